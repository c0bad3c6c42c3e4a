/*
 * Renders an optional note beside an info icon inside a glass-styled row, and hands a
 * ProgressTicker to A.b_2.g keyed on the text, the visible flag and the current width. When text
 * is null nothing is emitted. Two objects are cached per text and shared by the rest of the code:
 * an offset made by l.d_2.a(0.0F) and a width holder A.s0_2(0). The ticker, the width callback on
 * the text and the GraphicsLayerOffsetAction applied to the text all use them. The overflows flag
 * is derived from that width; it is fed to the ticker and picks the width modifier of the box.
 */
package app.wallpaper2;

import app.icons.AppColors;
import app.icons.AppTypography;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.task.GlassUtils;

/**
 * Holds the note text, the visible flag and enterExitState; e reads all three on every call.
 */
public final class AnimatedNoteVisibility implements l3.f_2 {
    public final String text;
    public final boolean visible;
    public final A.l0_2 enterExitState;

    public AnimatedNoteVisibility(String text, boolean visible, A.l0_2 enterExitState) {
        this.text = text;
        this.visible = visible;
        this.enterExitState = enterExitState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Only obj2 is read, cast to the composer; obj and obj3 are ignored.
        A.v_2 composer = (A.v_2) obj2;
        String text = this.text;
        if (text != null) {
            F0.c_2 density = (F0.c_2) composer.j(l0.k0_2.h);
            // A fresh offset starting at 0 replaces the value from N() when f(text) is true or N()
            // returned the empty marker, and is passed to i0; the width holder below follows the
            // same rule.
            boolean changed = composer.f(text);
            Object objN = composer.N();
            Object emptyMarker = A.o_2.a;
            if (changed || objN == emptyMarker) {
                objN = l.d_2.a(0.0F);
                composer.i0(objN);
            }
            l.c_2 offset = (l.c_2) objN;
            boolean changed2 = composer.f(text);
            Object objN2 = composer.N();
            if (changed2 || objN2 == emptyMarker) {
                objN2 = new A.s0_2(0);
                composer.i0(objN2);
            }
            A.s0_2 textWidth = (A.s0_2) objN2;
            float maxWidth = 500;
            // The 500 limit goes through density.C to get the pixel limit that textWidth.h() is
            // compared with.
            int maxWidthPx = density.C(maxWidth);
            boolean visible = this.visible;
            // The text only scrolls when hidden state is off and it is wider than the limit.
            boolean overflows;
            // If C gives 1000, textWidth.h() is 1200 and visible is true, overflows is true; a
            // width of exactly 1000 gives false, since the test is strict.
            if (visible && textWidth.h() > maxWidthPx) {
                overflows = true;
            } else {
                overflows = false;
            }
            Boolean visibleKey = visible;
            Integer widthKey = textWidth.h();
            // Single | rather than || makes every check call run on each pass, even when an
            // earlier one already returned true.
            boolean changed3 = composer.f(textWidth) | composer.g(overflows) | composer.h(offset) | composer.d(maxWidthPx) | composer.f(density);
            A.l0_2 enterExitState = this.enterExitState;
            boolean fE = changed3 | composer.f(enterExitState);
            Object objN3 = composer.N();
            if (fE || objN3 == emptyMarker) {
                // Rebuilt when any check over its six non-null inputs returns true or the slot
                // holds the empty marker.
                objN3 = new ProgressTicker(overflows, offset, maxWidthPx, density, enterExitState, textWidth, null);
                composer.i0(objN3);
            }
            // visibleKey and widthKey are boxed, so A.b_2.g receives them as objects alongside
            // text.
            A.b_2.g(text, visibleKey, widthKey, (l3.e_2) objN3, composer);
            M.m_2 modifierApplyLiquidGlass = GlassUtils.applyLiquidGlass(androidx.compose.foundation.layout.d_2.j(0.0F, 560, 1), 22);
            float verticalPadding = 10;
            M.m_2 modifierPadded = androidx.compose.foundation.layout.a_2.h(modifierApplyLiquidGlass, 14, verticalPadding, 18, verticalPadding);
            M.d_2 centerVertically = M.b_2.r;
            r.D_2 rowPolicy = r.C_2.a(r.f_2.g(verticalPadding), centerVertically, composer, 54);
            long compositeKeyHash = composer.T;
            // XOR of the high and low 32 bits folds the 64-bit T into an int; T =
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
            A.B0_2 compositionLocals = composer.l();
            M.m_2 modifierScoped = a.a_2.L(composer, modifierPadded);
            k0.w_2 constructor = k0.e_2.b;
            // Node setup order is b0, then k(constructor) when S_3 is true or l0 otherwise, then
            // measure policy, locals, hash and modifier; the hash is written only when S_3 is set
            // or N() differs from it.
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            k0.d_2 setMeasurePolicy = k0.e_2.e;
            A.b_2.x(composer, rowPolicy, setMeasurePolicy);
            k0.d_2 setCompositionLocals = k0.e_2.d;
            A.b_2.x(composer, compositionLocals, setCompositionLocals);
            k0.d_2 setCompositeKeyHash = k0.e_2.f;
            if (composer.S_3 || !m3.i_2.a(composer.N(), hash)) {
                A.k_2.F(hash, composer, hash, setCompositeKeyHash);
            }
            k0.d_2 setModifier = k0.e_2.c;
            A.b_2.x(composer, modifierScoped, setModifier);
            long j = AppColors.foreground;
            SymbolIcons.Icon(IconGlyph.Info, j, 16, null, 0.0F, composer, 438, 24);
            // Overflowing text gets a box of width maxWidth; otherwise the box takes d_2.k with
            // M.b_2.u and false.
            M.m_2 modifierBox = o3.a_2.B(overflows ? androidx.compose.foundation.layout.d_2.i(M.j_2.a, maxWidth)
                    : androidx.compose.foundation.layout.d_2.k(M.b_2.u, false));
            i0.C_2 boxPolicy = r.k_2.d(M.b_2.k);
            long compositeKeyHash2 = composer.T;
            int hash2 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));
            A.B0_2 compositionLocals2 = composer.l();
            M.m_2 modifierScoped2 = a.a_2.L(composer, modifierBox);
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.x(composer, boxPolicy, setMeasurePolicy);
            A.b_2.x(composer, compositionLocals2, setCompositionLocals);
            if (composer.S_3 || !m3.i_2.a(composer.N(), hash2)) {
                A.k_2.F(hash2, composer, hash2, setCompositeKeyHash);
            }
            A.b_2.x(composer, modifierScoped2, setModifier);
            androidx.compose.ui.text.TextStyle textStyle = u0.L_2.a(AppTypography.bodyStyle, j, 0L, null, 0L, null, 0, 16777214);
            M.m_2 modifierK = androidx.compose.foundation.layout.d_2.k(M.b_2.t, true);
            boolean changed4 = composer.f(textWidth);
            Object objN4 = composer.N();
            if (changed4 || objN4 == emptyMarker) {
                // Cached on textWidth, the holder whose h() feeds overflows and widthKey above.
                objN4 = new A.I0_2(12, textWidth);
                composer.i0(objN4);
            }
            M.m_2 modifierC = androidx.compose.ui.layout.a_2.c(modifierK, (l3.c_2) objN4);
            boolean changed5 = composer.h(offset);
            Object objN5 = composer.N();
            if (changed5 || objN5 == emptyMarker) {
                objN5 = new GraphicsLayerOffsetAction(offset, 3);
                composer.i0(objN5);
            }
            n.H_2.b(text, androidx.compose.foundation.layout.a_2.c(modifierC, (l3.c_2) objN5), textStyle, 3, false, 1, 0, composer, 1794048, 904);
            // The two p(true) calls pair with the two b0 calls, closing the box first and then the
            // row.
            composer.p(true);
            composer.p(true);
        }
        return W2.o_2.a;
    }
}
