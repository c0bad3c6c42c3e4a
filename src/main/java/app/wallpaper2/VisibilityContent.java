/*
 * Builds, inside an AnimatedVisibility scope, a scrim whose background comes from T.u_2.b at 0.35
 * and which calls onDismiss on click. The scrim holds a sized panel with a title, a subtitle that
 * depends on whether entries is empty, and a weighted grid with four entries per row. Each box,
 * column and row node goes through the same steps on the composer: fold the key, read locals,
 * materialize the modifier, start a node, then set policy, locals, key and modifier. Each card
 * calls onEntryClick with its entry, and only the first card asks for focus.
 */
package app.wallpaper2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial2.AerialPanel;
import app.cards.CardContent;
import app.installer.AppEntry;
import app.surfaces.Surfaces;
import app.theme.TextStyles;

import java.util.ArrayList;
import java.util.List;

public final class VisibilityContent implements l3.f_2 {
    public final l3.a_2 onDismiss;
    public final List entries;
    public final l3.c_2 onEntryClick;
    public final androidx.compose.ui.focus.FocusRequester firstItemFocus;

    public VisibilityContent(l3.a_2 onDismiss, List entries, l3.c_2 onEntryClick, androidx.compose.ui.focus.FocusRequester firstItemFocus) {
        this.onDismiss = onDismiss;
        this.entries = entries;
        this.onEntryClick = onEntryClick;
        this.firstItemFocus = firstItemFocus;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        k.w_2 animatedVisibilityScope = (k.w_2) obj;
        A.v_2 composer = (A.v_2) obj2;
        Integer num = (Integer) obj3;
        m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        M.m_2 scrimModifier = androidx.compose.foundation.a_2.a(AerialPanel.withDismissClick(androidx.compose.foundation.layout.d_2.c, this.onDismiss),
                T.u_2.c(0.35f, T.u_2.b), T.q_2.a);
        i0.C_2 boxPolicy = r.k_2.d(M.b_2.l);
        long keyHash = composer.T;
        // Folds the 64-bit compound key into an int by XOR-ing its two halves; for example
        // 0x0000000100000002 gives 3.
        int key = (int) (keyHash ^ keyHash >>> 32);
        A.B0_2 locals = composer.l();
        M.m_2 materialized = a.a_2.L(composer, scrimModifier);
        k0.f_2.d.getClass();
        k0.w_2 factory = k0.e_2.b;
        composer.b0();
        // While the composer is inserting (S_3), a node is created from factory; otherwise l0 is
        // called so that the current node is used again.
        if (composer.S_3) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        k0.d_2 setPolicy = k0.e_2.e;
        A.b_2.x(composer, boxPolicy, setPolicy);
        k0.d_2 setLocals = k0.e_2.d;
        A.b_2.x(composer, locals, setLocals);
        k0.d_2 setKey = k0.e_2.f;
        // The key is written when inserting or when the stored value differs from it, so an
        // unchanged node skips the write.
        if (composer.S_3 || !m3.i_2.a(composer.N(), key)) {
            A.k_2.F(key, composer, key, setKey);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.x(composer, materialized, setModifier);
        M.j_2 modifierRoot = M.j_2.a;
        M.m_2 panelSize = androidx.compose.foundation.layout.d_2.e(AerialPanel.withSwipeInput(androidx.compose.foundation.layout.d_2.i(modifierRoot, 660)),
                480);
        float panelInset = 28;
        // The same 28 is passed to Surfaces.panel and to the outer padding call, so changing one
        // without the other makes them differ.
        M.m_2 panelModifier = androidx.compose.foundation.layout.a_2.e(Surfaces.panel(panelSize, panelInset), panelInset);
        r.b_2 columnArrangement = r.f_2.b;
        M.c_2 columnAlignment = M.b_2.t;
        r.r_2 columnPolicy = r.p_2.a(columnArrangement, columnAlignment, composer, 0);
        long columnKeyHash = composer.T;
        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
        A.B0_2 columnLocals = composer.l();
        M.m_2 columnMaterialized = a.a_2.L(composer, panelModifier);
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, columnPolicy, setPolicy);
        A.b_2.x(composer, columnLocals, setLocals);
        if (composer.S_3 || !m3.i_2.a(composer.N(), columnKey)) {
            A.k_2.F(columnKey, composer, columnKey, setKey);
        }
        A.b_2.x(composer, columnMaterialized, setModifier);
        n.H_2.b(n.H_2.N(2131492956, composer), null, TextStyles.title, 0, false, 0, 0, composer, 384, 1018);
        List list = this.entries;
        // An empty list selects a different subtitle resource from a non-empty one. The title and
        // the grid are built either way.
        String subtitle = n.H_2.N(list.isEmpty() ? 2131492954 : 2131492955, composer);
        androidx.compose.ui.text.TextStyle subtitleStyle = TextStyles.subtitle;
        float rowSpacing = 20;
        n.H_2.b(subtitle, androidx.compose.foundation.layout.a_2.i(modifierRoot, 0.0f, 4, 0.0f, rowSpacing, 5), subtitleStyle, 0, false, 0, 0, composer, 432,
                1016);
        if (!(1.0f > 0.0)) {
            s.a_2.a("invalid weight; must be greater than zero");
        }
        // Weight 1 lets the grid take the space left in the column after the title and the
        // subtitle.
        M.m_2 weighted = n.u_2.L(new LayoutWeightElement(1.0f, false), n.u_2.G(composer));
        float gridPadding = 8;
        M.m_2 gridModifier = androidx.compose.foundation.layout.a_2.f(weighted, gridPadding, gridPadding);
        r.r_2 gridPolicy = r.p_2.a(columnArrangement, columnAlignment, composer, 0);
        long gridKeyHash = composer.T;
        int gridKey = (int) (gridKeyHash ^ gridKeyHash >>> 32);
        A.B0_2 gridLocals = composer.l();
        M.m_2 gridMaterialized = a.a_2.L(composer, gridModifier);
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, gridPolicy, setPolicy);
        A.b_2.x(composer, gridLocals, setLocals);
        if (composer.S_3 || !m3.i_2.a(composer.N(), gridKey)) {
            A.k_2.F(gridKey, composer, gridKey, setKey);
        }
        A.b_2.x(composer, gridMaterialized, setModifier);
        composer.Y(350509586);
        // four entries per row
        ArrayList rows = X2.o_2.j0(list, 4);
        // Example: 10 entries give rows of 4, 4 and 2; an empty list gives no rows, and the grid
        // stays empty.
        int size = rows.size();
        int position = 0;
        int rowIndex = 0;
        while (position < size) {
            Object row = rows.get(position);
            position++;
            int nextRowIndex = rowIndex + 1;
            // A negative index can only come from an overflowing counter; in that case S.f_2.b0
            // runs and a null throw follows.
            if (rowIndex < 0) {
                S.f_2.b0();
                throw null;
            }
            Iterable rowEntries = (List) row;
            r.d_2 spacing = r.f_2.g(rowSpacing);
            M.m_2 rowModifier = androidx.compose.foundation.layout.a_2.i(modifierRoot, 0.0f, 0.0f, 0.0f, 18, 7);
            // Cards in a row are spaced by 20, the same value as the gap under the subtitle.
            r.D_2 rowPolicy = r.C_2.a(spacing, M.b_2.q, composer, 6);
            long rowKeyHash = composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            A.B0_2 rowLocals = composer.l();
            M.m_2 rowMaterialized = a.a_2.L(composer, rowModifier);
            k0.f_2.d.getClass();
            k0.w_2 rowFactory = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(rowFactory);
            } else {
                composer.l0();
            }
            A.b_2.x(composer, rowPolicy, k0.e_2.e);
            A.b_2.x(composer, rowLocals, k0.e_2.d);
            k0.d_2 rowSetKey = k0.e_2.f;
            if (composer.S_3 || !m3.i_2.a(composer.N(), rowKey)) {
                A.k_2.F(rowKey, composer, rowKey, rowSetKey);
            }
            A.b_2.x(composer, rowMaterialized, k0.e_2.c);
            composer.Y(1631515092);
            int column = 0;
            for (Object item : rowEntries) {
                int nextColumn = column + 1;
                if (column < 0) {
                    S.f_2.b0();
                    throw null;
                }
                AppEntry appEntry = (AppEntry) item;
                l3.c_2 callback = this.onEntryClick;
                // The click action is remembered and rebuilt only when the callback or the entry
                // has changed, or when nothing has been stored yet, so recompositions keep the
                // same action object.
                boolean changed = composer.f(callback) | composer.h(appEntry);
                Object remembered = composer.N();
                if (changed || remembered == A.o_2.a) {
                    remembered = new EntryClickAction(callback, appEntry, 0);
                    composer.i0(remembered);
                }
                // Only the card at row 0, column 0 receives firstItemFocus; all other cards get
                // null.
                AerialPanel.ClickableCard((l3.a_2) remembered, null, false, rowIndex == 0 && column == 0 ? this.firstItemFocus : null, 1.1f, null,
                        I.k_2.e(2069819585, new CardContent(1, appEntry), composer), composer, 1597440, 38);
                column = nextColumn;
            }
            // Closes the row's group opened by Y(1631515092), then the row node.
            composer.p(false);
            composer.p(true);
            rowIndex = nextRowIndex;
        }
        // Closes the group opened before the loop, then the grid, column and scrim nodes, in
        // reverse order of opening. Leaving out any of these calls would leave the composer
        // unbalanced.
        composer.p(false);
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return W2.o_2.a;
    }
}
