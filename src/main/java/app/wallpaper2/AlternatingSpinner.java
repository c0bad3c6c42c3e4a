/*
 * Renders a spinner for a nullable pair whose first value is an integer counter; a null pair only
 * opens and closes its group. With a pair, it keeps one animatable created by l.d_2.a(0.0f) and
 * hands a SpinEffect built from the visible flag and that animatable to A.b_2.f. It then applies a
 * LayerBlocks built from the animatable and a parity sign to the fill modifier, and draws with a
 * block built from the pair. Each of these three objects is rebuilt only when its input checks
 * report true or the object read back is the marker A.o_2.a.
 */
package app.wallpaper2;


import app.motion.SpinEffect;

/** Draws the spinner, reversing its direction on every other value of the paired counter. */
public final class AlternatingSpinner implements l3.f_2 {
    public final boolean visible;

    public AlternatingSpinner(boolean z) {
        this.visible = z;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        W2.h_2 pair = (W2.h_2) obj;
        A.v_2 composer = (A.v_2) obj2;
        kotlin.Unit unit = W2.o_2.a;
        if (pair != null) {
            composer.Y(-1237563719);
            Object rememberedAnimatable = composer.N();
            Object emptyMarker = A.o_2.a;
            if (rememberedAnimatable == emptyMarker) {
                rememberedAnimatable = l.d_2.a(0.0f);
                composer.i0(rememberedAnimatable);
            }
            l.c_2 animatable = (l.c_2) rememberedAnimatable;
            boolean z = this.visible;
            boolean effectChanged = composer.g(z) | composer.h(animatable);
            Object effect = composer.N();
            if (effectChanged || effect == emptyMarker) {
                effect = new SpinEffect(z, animatable, null);
                composer.i0(effect);
            }
            A.b_2.f(composer, unit, (l3.e_2) effect);
            int intValue = ((Number) pair.h).intValue();
            // Even counts give 1.0f and odd counts -1.0f; for -3 the remainder is -1, the
            // correction adds 2 to make 1, so the sign is -1.0f.
            int remainder = intValue % 2;
            // floor modulo, so negative counts alternate the same way
            float f = remainder + (((remainder ^ 2) & (-remainder | remainder)) >> 31 & 2) == 0 ? 1.0f : -1.0f;
            M.m_2 fill = androidx.compose.foundation.layout.d_2.c;
            boolean layerChanged = composer.h(animatable) | composer.c(f);
            Object layerBlock = composer.N();
            if (layerChanged || layerBlock == emptyMarker) {
                layerBlock = new LayerBlocks(animatable, f, 6);
                composer.i0(layerBlock);
            }
            M.m_2 modifier = androidx.compose.ui.graphics.a_2.a(fill, (l3.c_2) layerBlock);
            boolean drawChanged = composer.h(pair);
            Object drawBlock = composer.N();
            if (drawChanged || drawBlock == emptyMarker) {
                drawBlock = new A.I0_2(14, pair);
                composer.i0(drawBlock);
            }
            S.f_2.a(modifier, (l3.c_2) drawBlock, composer, 0);
        } else {
            composer.Y(-1270761836);
        }
        composer.p(false);
        return unit;
    }
}
