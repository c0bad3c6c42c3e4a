/*
 * Fills a Pressable row for the network status pill from a GlassPressState. The pressed value keys
 * a PressEffects built from onClick and the state. The same pressed check picks both the
 * background target, Palette.pillActive or T.u_2.f, passed to k.X_2.a with Motion.standardEasing,
 * and the content colour shared by every glyph, dot and text. Two layout nodes are emitted: the
 * row itself and a box around the switches glyph.
 */
package app.wallpaper2;

import java.time.LocalDateTime;

import app.diagnostics.NetworkInfo;
import app.icons.SymbolIcons;
import app.icons.IconGlyph;
import app.icons.Motion;
import app.icons.Palette;
import app.icons.TextStyles;
import app.input.PressEffects;
import app.task.GlassPressState;

/** Pressable pill: connection glyph, optional activity dot and time, then the switches glyph. */
public final class NetworkStatusPill implements l3.g_2 {
    /**
     * Handed to PressEffects together with the press state; a change reported for it rebuilds that
     * object.
     */
    public final l3.c_2 onClick;
    public final NetworkInfo networkInfo;
    /**
     * When true, the row adds text made by WidgetLayout.timeText from lastUpdated, styled as
     * TextStyles.pillLabel in the content colour.
     */
    public final boolean showLabel;
    public final LocalDateTime lastUpdated;
    /**
     * When true, a shape filled with Palette.badge and aligned to M.b_2.j is added inside the
     * switches box.
     */
    public final boolean showSwitches;

    public NetworkStatusPill(l3.c_2 onClick, NetworkInfo networkInfo, boolean showLabel, LocalDateTime lastUpdated, boolean showSwitches) {
        super();
        this.onClick = onClick;
        this.networkInfo = networkInfo;
        this.showLabel = showLabel;
        this.lastUpdated = lastUpdated;
        this.showSwitches = showSwitches;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        r.n_2 rowScope = (r.n_2) obj;
        GlassPressState state = (GlassPressState) obj2;
        A.v_2 composer = (A.v_2) obj3;
        m3.i_2.e(rowScope, "$this$Pressable");
        m3.i_2.e(state, "state");
        Boolean pressed = state.getPressed();
        l3.c_2 onClick = this.onClick;
        // PressEffects is rebuilt when the check on onClick or on the state reports true, or when
        // the stored object is the marker A.o_2.a.
        boolean localChanged = composer.f(onClick) | composer.h(state);
        Object composerObject = composer.N();
        if (localChanged || composerObject == A.o_2.a) {
            composerObject = new PressEffects(onClick, state, null, 2);
            composer.i0(composerObject);
        }
        A.b_2.f(composer, pressed, (l3.e_2) composerObject);
        // The colour held by the returned value fills the pill on the T.q_2.a shape further down.
        A.m1_2 background = k.X_2.a(state.getPressed() ? Palette.pillActive : T.u_2.f, l.d_2.k(160, 2, Motion.standardEasing), "pill-bg", composer, 432);
        long contentColor = state.getPressed() ? Palette.pillActiveContent : T.u_2.c(0.9f, T.u_2.c);
        w.d_2 shape = w.e_2.a();
        M.j_2 modifierBase = M.j_2.a;
        M.m_2 clipped = androidx.compose.ui.graphics.a_2.b(modifierBase, shape, 518143);
        long backgroundColor = ((T.u_2) background.getValue()).a;
        T.M_2 rectangle = T.q_2.a;
        M.m_2 pillModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.a(clipped,
                backgroundColor, rectangle), 34), 14, 0);
        M.d_2 centerVertically = M.b_2.r;
        r.D_2 rowPolicy = r.C_2.a(r.f_2.g(10), centerVertically, composer, 54);
        long key = composer.T;
        // Xor-folds the 64-bit key into an int; the inner box repeats this with its own key.
        int compositeHash = (int) (key ^ key >>> 32);
        A.B0_2 localMap = composer.l();
        M.m_2 materialized = a.a_2.L(composer, pillModifier);
        k0.f_2.d.getClass();
        k0.w_2 factory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.x(composer, rowPolicy, setMeasurePolicy);
        k0.d_2 setLocals = k0.e_2.d;
        A.b_2.x(composer, localMap, setLocals);
        k0.d_2 setCompositeHash = k0.e_2.f;
        if (composer.S_3 || !m3.i_2.a(composer.N(), compositeHash)) {
            A.k_2.F(compositeHash, composer, compositeHash, setCompositeHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.x(composer, materialized, setModifier);
        NetworkInfo info = this.networkInfo;
        // Kind ordinal 0 maps to Wifi, 1 to Ethernet and 2 to Offline; any other ordinal throws
        // W2.d_2.
        int ordinal = info.kind.ordinal();
        IconGlyph icon;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new W2.d_2(0);
                }
                icon = IconGlyph.Offline;
            } else {
                icon = IconGlyph.Ethernet;
            }
        } else {
            icon = IconGlyph.Wifi;
        }
        float glyphSize = 17;
        // Only this glyph receives info.strength; the switches glyph below is given 0.
        SymbolIcons.Icon(icon, contentColor, glyphSize, null, info.strength, composer, 384, 8);
        // The activity indicator appears only when info.active is true, and it is drawn in the
        // content colour.
        if (info.active) {
            composer.Y(1751484931);
            WidgetLayout.ActivityIndicator(contentColor, null, 0L, composer, 0, 6);
        } else {
            composer.Y(-1578850293);
        }
        composer.p(false);
        if (this.showLabel) {
            composer.Y(-1538500693);
            n.H_2.b(WidgetLayout.timeText(this.lastUpdated, composer), null, u0.L_2.a(TextStyles.pillLabel, contentColor, 0L, null, 0L, null, 0, 16777214), 0, false, 0, 0, composer,
                    0, 1018);
        } else {
            composer.Y(-1578850293);
        }
        composer.p(false);
        // The switches box reuses the node factory and the setters captured for the row, and is
        // given the plain base modifier.
        i0.C_2 boxPolicy = r.k_2.d(M.b_2.h);
        long key2 = composer.T;
        int compositeHash2 = (int) (key2 ^ key2 >>> 32);
        A.B0_2 localMap2 = composer.l();
        M.m_2 materialized2 = a.a_2.L(composer, modifierBase);
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, boxPolicy, setMeasurePolicy);
        A.b_2.x(composer, localMap2, setLocals);
        if (composer.S_3 || !m3.i_2.a(composer.N(), compositeHash2)) {
            A.k_2.F(compositeHash2, composer, compositeHash2, setCompositeHash);
        }
        A.b_2.x(composer, materialized2, setModifier);
        SymbolIcons.Icon(IconGlyph.Switches, contentColor, glyphSize, null, 0.0f, composer, 390, 24);
        if (this.showSwitches) {
            composer.Y(1329444901);
            M.e_2 topEnd = M.b_2.j;
            r.k_2.a(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.a.a(topEnd),
                    3, -2), 7), w.e_2.a, 518143), Palette.badge, rectangle), composer, 0);
        } else {
            composer.Y(1288885989);
        }
        composer.p(false);
        // The two p(true) calls match the two b0 calls: the first closes the box, the second the
        // row.
        composer.p(true);
        composer.p(true);
        return W2.o_2.a;
    }
}
