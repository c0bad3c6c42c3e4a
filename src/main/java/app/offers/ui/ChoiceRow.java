/*
 * Draws one selectable row inside a pressable: a full-width rounded surface whose background
 * animates with focus, the title text, and a check icon when the row is checked. k receives the
 * pressable scope, the GlassPressState, the composer and change flags, and builds the row node on
 * the composer.
 */
package app.offers.ui;

import A.B0_2;
import A.m1_2;

import app.task.GlassPressState;
import app.icons.AnimationTokens;
import app.icons.IconColors;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.icons.TextStyles;

import k.Q_2;
import k.X_2;

import n.H_2;

import u0.L_2;

public final class ChoiceRow implements l3.g_2 {
    public final String title;
    /**
     * When true, a Check icon is drawn after the title in the same content color.
     */
    public final boolean checked;

    public ChoiceRow(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    @Override
    public final Object k(Object first, Object second, Object third, Object fourth) {
        r.n_2 pressableScope = (r.n_2) first;
        GlassPressState pressState = (GlassPressState) second;
        A.v_2 composer = (A.v_2) third;
        Integer changedFlags = (Integer) fourth;
        m3.i_2.e(pressableScope, "$this$Pressable");
        m3.i_2.e(pressState, "state");
        // Only the background animates (140 with standardEasing, keyed choice-bg). contentColor
        // below switches at once, so text and icon change color before the background finishes its
        // transition.
        m1_2 background = X_2.a(pressState.isFocused() ? IconColors.focusedBackground : T.u_2.f,
                l.d_2.k(140, 2, AnimationTokens.standardEasing), "choice-bg", composer, 432);
        long contentColor = pressState.isFocused() ? IconColors.focusedContent : IconColors.content;
        M.m_2 rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.d_2.b(M.j_2.a,
                1.0F), w.e_2.b(12), 518143), ((T.u_2) background.getValue()).a, T.q_2.a), 44), 14, 0);
        M.d_2 centerVertically = M.b_2.r;
        r.D_2 rowPolicy = r.C_2.a(r.f_2.a, centerVertically, composer, 48);
        long keyHash = composer.T;
        // Folds the 64-bit key into an int by XORing its high and low halves, e.g.
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        B0_2 localMap = composer.l();
        M.m_2 materialized = a.a_2.L(composer, rowModifier);
        k0.f_2.d.getClass();
        k0.w_2 constructor = k0.e_2.b;
        composer.b0();
        // constructor is passed to k only when S_3 is set; otherwise l0 is called. Measure policy,
        // local map, composite key and modifier are then applied in that order.
        if (composer.S_3) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, rowPolicy, k0.e_2.e);
        A.b_2.x(composer, localMap, k0.e_2.d);
        k0.d_2 setCompositeKey = k0.e_2.f;
        // The composite key is written only when S_3 is set or the value from N() differs, so an
        // unchanged key causes no write.
        if (composer.S_3 || !m3.i_2.a(composer.N(), compositeKey)) {
            A.k_2.F(compositeKey, composer, compositeKey, setCompositeKey);
        }
        A.b_2.x(composer, materialized, k0.e_2.c);
        androidx.compose.ui.text.TextStyle titleStyle = L_2.a(TextStyles.bodyLarge, contentColor, 0L, null, 0L, null, 0, 16777214);
        M.m_2 titleModifier = Q_2.k();
        H_2.b(title, titleModifier, titleStyle, 0, false, 0, 0, composer, 0, 1016);
        // Each branch opens a group under its own key. p(false) then closes whichever group was
        // opened, and p(true) closes the row node.
        if (this.checked) {
            composer.Y(-196394952);
            SymbolIcons.Icon(IconGlyph.Check, contentColor, 16, null, 0.0F, composer, 390, 24);
        } else {
            composer.Y(-1838143413);
        }
        composer.p(false);
        composer.p(true);
        return W2.o_2.a;
    }
}
