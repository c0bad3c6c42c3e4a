/*
 * A composable body for a slider row holding an icon, a part drawn by GraphicsLayerAction and a
 * text label, all coloured by whether pressState reports a press. The press picks both the
 * background and content colours from Palette, the background and level are animated through the
 * composer, and pointer input goes to a SliderInputHandler built from state and onValueChange. The
 * handler and the draw action are kept in composer slots and rebuilt only when their inputs
 * change.
 */
package app.offers.ui;

import A.B0_2;
import A.l0_2;
import A.m1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.icons.IconGlyph;
import app.icons.MotionEasing;
import app.icons.Palette;
import app.icons.SymbolIcons;
import app.icons.TextStyles;
import app.task.GlassPressState;

import k.Q_2;
import k.X_2;

import l.L_2;

import n.H_2;

public final class SliderContent implements l3.g_2 {
    public final float level;
    public final l0_2 state;
    public final l3.c_2 onValueChange;
    public final IconGlyph icon;
    public final String label;

    public SliderContent(final float level, final l0_2 state, final l3.c_2 onValueChange, final IconGlyph icon, final String label) {
        this.level = level;
        this.state = state;
        this.onValueChange = onValueChange;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object k(final Object o, final Object o2, final Object o3, final Object o4) {

        final r.n_2 scope = (r.n_2) o;
        final GlassPressState pressState = (GlassPressState) o2;
        final A.v_2 composer = (A.v_2) o3;
        ((Integer) o4).intValue();
        final long background;
        // The pressed and released states each pick their own surface colour, and the change
        // between them is animated under the label slider-bg using MotionEasing.standard.
        if (pressState.isPressed()) {
            background = Palette.pressedSurface;
        } else {
            background = Palette.surface;
        }
        final m1_2 backgroundColor = X_2.a(background, l.d_2.k(140, 2, MotionEasing.standard), "slider-bg", composer, 432);

        final long content;
        if (pressState.isPressed()) {
            content = Palette.pressedContent;
        } else {
            content = Palette.content;
        }
        final L_2 spring = l.d_2.j(1.0f, 700.0f, null, 4);
        // The level is animated under slider-level with a spring built from 1.0 and 700.0. The
        // icon below receives the raw level, while the draw action reads this animated state.
        final m1_2 levelState = l.f_2.b(this.level, spring, "slider-level", composer, 3120);
        final M.m_2 modifier = androidx.compose.foundation.layout.d_2.b(M.j_2.a, 1.0f);
        // A new handler is built when either composer.f check on state or onValueChange returns
        // true, or when the slot holds the empty marker A.o_2.a. Otherwise the stored handler is
        // reused.
        final boolean inputChanged = composer.f(state) | composer.f(onValueChange);
        Object handler = composer.N();
        final Object empty = A.o_2.a;
        if (inputChanged || handler == empty) {
            handler = new SliderInputHandler(onValueChange, state, 0);
            composer.i0(handler);
        }

        final kotlin.Unit unit = W2.o_2.a;
        final M.m_2 modifier2 = e0.z_2.a(modifier, unit, (PointerInputEventHandler) handler);
        final float corner = 14;
        final M.m_2 modifier3 = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(modifier2, w.e_2.b(corner), 518143), ((T.u_2) backgroundColor.getValue()).a, T.q_2.a), 40), corner, 0);
        final M.d_2 alignment = M.b_2.r;
        final r.D_2 rowPolicy = r.C_2.a(r.f_2.g(12), alignment, composer, 54);
        final long key = composer.T;
        // Folds the 64-bit composer.T into an int the same way as the column key: high half XOR
        // low half, then cast.
        final int compositeKey = (int)(key ^ key >>> 32);
        final B0_2 locals = composer.l();
        final M.m_2 materialized = a.a_2.L(composer, modifier3);
        k0.f_2.d.getClass();

        final k0.w_2 factory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        }
        else {
            composer.l0();
        }
        A.b_2.x(composer, rowPolicy, k0.e_2.e);
        A.b_2.x(composer, locals, k0.e_2.d);
        final k0.d_2 setCompositeKey = k0.e_2.f;
        if (composer.S_3 || !m3.i_2.a(composer.N(), compositeKey)) {
            A.k_2.F(compositeKey, composer, compositeKey, setCompositeKey);
        }
        A.b_2.x(composer, materialized, k0.e_2.c);
        SymbolIcons.Icon(this.icon, content, 18, null, this.level, composer, 384, 8);

        final M.m_2 modifier4 = androidx.compose.foundation.layout.d_2.d(Q_2.k(), 6);
        // The draw action is cached the same way, with a new GraphicsLayerAction built when the
        // composer.e check on the content colour or the composer.f check on levelState returns
        // true.
        final boolean drawChanged = composer.e(content) | composer.f(levelState);
        Object onDraw = composer.N();
        if (drawChanged || onDraw == empty) {
            onDraw = new GraphicsLayerAction(content, levelState, 0);
            composer.i0(onDraw);
        }

        S.f_2.a(modifier4, (l3.c_2) onDraw, composer, 0);

        // The label style is built from TextStyles.body and the same content colour as the icon,
        // so both follow the press state.
        final androidx.compose.ui.text.TextStyle textStyle = u0.L_2.a(TextStyles.body, content, 0L, null, 0L, null, 6, 16744446);
        final M.m_2 modifier5 = androidx.compose.foundation.layout.d_2.j(28, 0.0f, 2);
        H_2.b(this.label, modifier5, textStyle, 0, false, 0, 0, composer, 48, 1016);

        composer.p(true);
        return unit;
    }
}
