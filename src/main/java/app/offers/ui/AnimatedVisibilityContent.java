/*
 * Renders one of three animated-visibility bodies, chosen by kind and fed by target. Kinds 0 and 1
 * emit a single layout whose modifier passes target, an l3.a_2, to AerialPanel.dismissOnClick and
 * applies a color built from 0.28F or 0.25F. Any other kind treats target as a String and emits a
 * node holding a Power icon followed by that message, both in AppColors.textPrimary. Every branch
 * returns W2.o_2.a.
 */
package app.offers.ui;

import A.B0_2;

import app.aerial2.AerialPanel;
import app.task.GlassUtils;
import app.icons.AppColors;
import app.icons.GradientEntry;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;

import n.H_2;

import u0.L_2;

public final class AnimatedVisibilityContent implements l3.f_2 {
    public final int kind;
    /**
     * Holds an l3.a_2 for kinds 0 and 1 and a String for every other kind; a mismatch fails with
     * ClassCastException inside e.
     */
    public final Object target;

    public AnimatedVisibilityContent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    l3.a_2 onDismiss = (l3.a_2) this.target;
                    k.w_2 animatedVisibilityScope = (k.w_2) scopeArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                    // Kind 1 repeats this call with 0.25F in place of 0.28F, and that factor is
                    // the only difference between the two cases.
                    r.k_2.a(androidx.compose.foundation.a_2.a(AerialPanel.dismissOnClick(androidx.compose.foundation.layout.d_2.c, onDismiss),
                            T.u_2.c(0.28F, T.u_2.b), T.q_2.a), composer, 0);
                    break;
                }
            case 1:
                {
                    l3.a_2 onDismiss = (l3.a_2) this.target;
                    k.w_2 animatedVisibilityScope = (k.w_2) scopeArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                    r.k_2.a(androidx.compose.foundation.a_2.a(AerialPanel.dismissOnClick(androidx.compose.foundation.layout.d_2.c, onDismiss),
                            T.u_2.c(0.25F, T.u_2.b), T.q_2.a), composer, 0);
                    break;
                }
            default:
                {
                    String message = (String) this.target;
                    k.w_2 animatedVisibilityScope = (k.w_2) scopeArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                    M.m_2 modifier = androidx.compose.foundation.layout.a_2.f(GlassUtils.applyLiquidGlass(androidx.compose.foundation.layout.d_2.j(0.0F,
                            640, 1), 22), 20, 12);
                    M.d_2 alignment = M.b_2.r;
                    r.D_2 measurePolicy = r.C_2.a(r.f_2.g(10), alignment, composer, 54);
                    long compositeKey = composer.T;
                    // Folds the 64-bit key into an int as key ^ (key >>> 32), since >>> binds
                    // tighter than ^; for key 0x0000000100000002 the low word 2 XOR the high word
                    // 1 gives 3.
                    int compositeKeyHash = (int) (compositeKey ^ compositeKey >>> 32);
                    B0_2 localMap = composer.l();
                    M.m_2 materializedModifier = a.a_2.L(composer, modifier);
                    k0.f_2.d.getClass();
                    k0.w_2 nodeFactory = k0.e_2.b;
                    composer.b0();
                    // composer.S_3 picks between creating a new node with nodeFactory and calling
                    // composer.l0(); the same flag later forces the key hash to be written.
                    if (composer.S_3) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    A.b_2.x(composer, measurePolicy, k0.e_2.e);
                    A.b_2.x(composer, localMap, k0.e_2.d);
                    k0.d_2 setCompositeKeyHash = k0.e_2.f;
                    // The hash is written only when S_3 is set or composer.N() no longer equals
                    // compositeKeyHash, so an unchanged hash skips the update.
                    if (composer.S_3 || !m3.i_2.a(composer.N(), compositeKeyHash)) {
                        A.k_2.F(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    A.b_2.x(composer, materializedModifier, k0.e_2.c);
                    long color = AppColors.textPrimary;
                    SymbolIcons.Icon(IconGlyph.Power, color, 16, null, 0.0F, composer, 438, 24);
                    H_2.b(message, null, L_2.a(GradientEntry.style, color, 0L, null, 0L, null, 0, 16777214), 2, false, 2, 0, composer, 1597440,
                            938);
                    // Pairs with composer.b0() above; the icon and the text are emitted between
                    // the two calls.
                    composer.p(true);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
