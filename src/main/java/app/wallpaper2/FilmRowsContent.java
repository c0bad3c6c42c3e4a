/*
 * Draws a full-screen overlay that lists entries as rows of tiles. It runs as the
 * AnimatedVisibility content lambda e, which takes the visibility scope, the composer and the
 * changed flags. A dimmed full-size box wraps a scrollable, padded column; the column holds the
 * title and then one row for each chunk of rowSize entries. Layout sizes, shared states and
 * callbacks come from fields set at construction. Each tile reuses a focus requester from the
 * shared cache keyed by package name, so the same requester object comes back on every call. Nodes
 * open as box, column, then each row, and close in reverse order.
 */
package app.wallpaper2;


import app.aerial2.AerialPanel;
import app.icons.IconSet;
import app.installer.AppEntry;
import app.installer.UiActionLambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FilmRowsContent implements l3.f_2 {
    public final l3.a_2 modifier;
    public final String title;
    public final List rows;
    public final int rowSize;
    public final float spacing;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean showTitle;
    public final A.l0_2 selectedState;
    public final l3.e_2 onFilmClick;
    public final A.l0_2 pressedState;
    public final l3.e_2 onFilmLongClick;
    /**
     * Map from package name to focus requester, shared with the caller; this class adds entries on
     * a miss and never removes any.
     */
    public final HashMap cache;

    public FilmRowsContent(l3.a_2 modifier, String title, List rows, int rowSize, float spacing, float cardWidth, float cardHeight, boolean showTitle, A.l0_2 selectedState, l3.e_2 onFilmClick, A.l0_2 pressedState, l3.e_2 onFilmLongClick, HashMap cache) {
        this.modifier = modifier;
        this.title = title;
        this.rows = rows;
        this.rowSize = rowSize;
        this.spacing = spacing;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.showTitle = showTitle;
        this.selectedState = selectedState;
        this.onFilmClick = onFilmClick;
        this.pressedState = pressedState;
        this.onFilmLongClick = onFilmLongClick;
        this.cache = cache;
    }

    /**
     * Each node is opened in the same sequence: build its policy and modifier, create or reuse the
     * node, then set the measure policy, the locals, the key hash and the modifier. The row loop
     * repeats this for every chunk.
     */
    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        k.w_2 animatedVisibilityScope = (k.w_2) scopeArg;
        A.v_2 composer = (A.v_2) composerArg;
        Integer changed = (Integer) changedArg;
        m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        M.m_2 fillMaxSize = androidx.compose.foundation.layout.d_2.c;
        M.m_2 backgroundModifier = androidx.compose.foundation.a_2.a(AerialPanel.withDismissClick(fillMaxSize, this.modifier), T.u_2.c(0.45F, T.u_2.b), T.q_2.a);
        i0.C_2 boxPolicy = r.k_2.d(M.b_2.h);
        long boxHash = composer.T;
        // Folds the 64-bit hash into an int by XOR of its high and low halves; for example,
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int boxKey = (int) (boxHash ^ boxHash >>> 32);
        A.B0_2 boxLocals = composer.l();
        M.m_2 boxModifier = a.a_2.L(composer, backgroundModifier);
        k0.f_2.d.getClass();
        k0.w_2 nodeFactory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.x(composer, boxPolicy, setMeasurePolicy);
        k0.d_2 setLocals = k0.e_2.d;
        A.b_2.x(composer, boxLocals, setLocals);
        k0.d_2 setKeyHash = k0.e_2.f;
        // The key hash is written when S_3 is set or when the stored value differs from boxKey, so
        // an unchanged key is not written again.
        if (composer.S_3 || !m3.i_2.a(composer.N(), boxKey)) {
            A.k_2.F(boxKey, composer, boxKey, setKeyHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.x(composer, boxModifier, setModifier);
        M.m_2 scrollModifier = n.u_2.L(fillMaxSize, n.u_2.G(composer));
        float padding = 56;
        M.m_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(scrollModifier, padding, padding, padding, 48);
        r.r_2 columnPolicy = r.p_2.a(r.f_2.b, M.b_2.t, composer, 0);
        long columnHash = composer.T;
        int columnKey = (int) (columnHash ^ columnHash >>> 32);
        A.B0_2 columnLocals = composer.l();
        M.m_2 columnModifier = a.a_2.L(composer, paddedModifier);
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, columnPolicy, setMeasurePolicy);
        A.b_2.x(composer, columnLocals, setLocals);
        if (composer.S_3 || !m3.i_2.a(composer.N(), columnKey)) {
            A.k_2.F(columnKey, composer, columnKey, setKeyHash);
        }
        A.b_2.x(composer, columnModifier, setModifier);
        androidx.compose.ui.text.TextStyle titleStyle = IconSet.placeholder;
        M.j_2 modifierCompanion = M.j_2.a;
        // The trailing 7 is the Kotlin default-argument mask, which marks the first three padding
        // values as defaulted, so only the fourth value, 36, applies.
        M.m_2 titleModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, 0.0F, 0.0F, 36, 7);
        n.H_2.b(this.title, titleModifier, titleStyle, 2, false, 1, 0, composer, 1597872, 936);
        // The Y calls and the later p calls must stay balanced. Each row ends with p(false) then
        // p(true), and the method ends with p(false) and two p(true) calls, one each for the
        // column and the box.
        composer.Y(-564812321);
        // One row of tiles per chunk of rowSize films
        ArrayList chunks = X2.o_2.j0(this.rows, this.rowSize);
        int size = chunks.size();
        int index = 0;
        // If chunks is empty, the loop body never runs and only the title is drawn inside the
        // column.
        while (index < size) {
            Object chunk = chunks.get(index);
            index++;
            Iterable row = (List) chunk;
            r.d_2 arrangement = r.f_2.g(this.spacing);
            // Each row gets 50 on the fourth side, using the same mask as the title's padding.
            M.m_2 rowPaddingModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, 0.0F, 0.0F, 50, 7);
            r.D_2 rowPolicy = r.C_2.a(arrangement, M.b_2.q, composer, 0);
            long rowHash = composer.T;
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            A.B0_2 rowLocals = composer.l();
            M.m_2 rowModifier = a.a_2.L(composer, rowPaddingModifier);
            k0.f_2.d.getClass();
            k0.w_2 rowNodeFactory = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(rowNodeFactory);
            } else {
                composer.l0();
            }
            A.b_2.x(composer, rowPolicy, k0.e_2.e);
            A.b_2.x(composer, rowLocals, k0.e_2.d);
            k0.d_2 rowSetKeyHash = k0.e_2.f;
            if (composer.S_3 || !m3.i_2.a(composer.N(), rowKey)) {
                A.k_2.F(rowKey, composer, rowKey, rowSetKeyHash);
            }
            A.b_2.x(composer, rowModifier, k0.e_2.c);
            composer.Y(-2069514601);
            // Each element of a chunk is cast to AppEntry, so a rows list holding any other type
            // throws ClassCastException here.
            for (AppEntry entry : (Iterable<AppEntry>) row) {
                String key = entry.packageName;
                Map cacheMap = this.cache;
                // On a miss, a new requester is stored under the package name. Two entries with
                // the same package name therefore share one requester.
                Object cached = cacheMap.get(key);
                if (cached == null) {
                    cached = new androidx.compose.ui.focus.FocusRequester();
                    cacheMap.put(key, cached);
                }
                androidx.compose.ui.focus.FocusRequester tileState = (androidx.compose.ui.focus.FocusRequester) cached;
                A.l0_2 selectedState = this.selectedState;
                // Using | instead of || makes both checks run on every pass, even when the first
                // one already reports a change.
                boolean selectChanged = composer.f(selectedState) | composer.h(entry);
                Object selectValue = composer.N();
                Object empty = A.o_2.a;
                // The select callback is rebuilt only when the selection state or the entry
                // changed, or when the slot holds the A.o_2.a marker. Otherwise the object from N
                // is reused.
                if (selectChanged || selectValue == empty) {
                    selectValue = new A.L0_2(entry, 5, selectedState);
                    composer.i0(selectValue);
                }
                l3.a_2 onSelect = (l3.a_2) selectValue;
                l3.e_2 onFilmClick = this.onFilmClick;
                boolean clickChanged = composer.f(onFilmClick) | composer.h(entry);
                Object clickValue = composer.N();
                if (clickChanged || clickValue == empty) {
                    clickValue = new A.K0_2(onFilmClick, 4, entry);
                    composer.i0(clickValue);
                }
                l3.c_2 onClick = (l3.c_2) clickValue;
                A.l0_2 pressedState = this.pressedState;
                boolean pressChanged = composer.f(pressedState) | composer.h(entry);
                l3.e_2 onFilmLongClick = this.onFilmLongClick;
                // The long-click callback depends on three inputs: the entry, the pressed state
                // and the long-click handler. A change in any of them rebuilds it.
                boolean longClickChanged = pressChanged | composer.f(onFilmLongClick);
                Object longClickValue = composer.N();
                if (longClickChanged || longClickValue == empty) {
                    longClickValue = new UiActionLambda(entry, onFilmLongClick, pressedState, 3);
                    composer.i0(longClickValue);
                }
                l3.c_2 onLongClick = (l3.c_2) longClickValue;
                // Size, focus requester and showTitle come from the fields and the cache. The
                // three callbacks are the ones rebuilt or reused above.
                TileKt.tile(entry, this.cardWidth, this.cardHeight, tileState, this.showTitle, false, null, onSelect, onClick, onLongClick, null, false, false, false, composer, 1769472, 15360);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.p(false);
        composer.p(true);
        composer.p(true);
        return W2.o_2.a;
    }
}
