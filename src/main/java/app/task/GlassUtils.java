/*
 * Static helpers for the glass effect: a per-backdrop colour cache, a colour filter, edge drawing
 * through a keyed bitmap cache, shader placement, and a composable that tracks the current and
 * previous backdrop. GlassDrawBehindLambda locks edgeCache while it reads and fills it, and calls
 * updateShaderMatrix and drawGlassBackground. normalizeChannel repeats the filter's arithmetic for
 * a single averaged channel.
 */
package app.task;

import A.l0_2;
import A.m1_2;

import kotlin.Triple;

import app.aerial2.AerialPanel;

import l3.Function0;
import l3.Function2;

import m3.Intrinsics;

import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import java.util.WeakHashMap;

public abstract class GlassUtils {
    public static final WeakHashMap edgeCache;
    public static final T.w_2 edgeColorFilter;

    static {
        WeakHashMap weakHashMap = new WeakHashMap<>();
        edgeCache = weakHashMap;
        // Row-major 4 x 5 Android colour matrix: red, green and blue each become 0.48 x value + 14
        // on the 0 to 255 scale and alpha is kept, so black becomes 14 and white 136.4.
        float[] colorMatrix = {0.48f, 0.0f, 0.0f, 0.0f, 14.0f, 0.0f, 0.48f, 0.0f, 0.0f, 14.0f, 0.0f, 0.0f, 0.48f, 0.0f, 14.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        T.w_2 colorFilterWrapper = new T.w_2(colorMatrixColorFilter);
        colorFilterWrapper.b = colorMatrix;
        edgeColorFilter = colorFilterWrapper;
    }

    public static final void drawGlassBackground(V.d_2 drawScope, long size, float cornerRadius, boolean vertical) {
        int width = AerialPanel.roundFloat(Float.intBitsToFloat((int) (size >> 32)));
        int height = AerialPanel.roundFloat(Float.intBitsToFloat((int) (size & 0xffffffffL)));
        // If either dimension rounds to 0 or below, drawing is skipped and no edge bitmap is
        // requested.
        if (width <= 0 || height <= 0) {
            return;
        }
        A.k_2.m(drawScope, glassEdgeBitmap(cornerRadius, drawScope.p((float) 1.2), width, height, vertical), 0L, 0L, (long) width << 32 | 0xffffffffL & height, 0.0f, null, 0, 1006);
    }

    public static final T.h_2 glassEdgeBitmap(float cornerRadius, float strokeWidth, int width, int height, boolean vertical) {
        // The key lists every GlassEdgeBitmap input, so changing the size, radius, stroke width or
        // vertical flag gives a different key.
        return (T.h_2) BitmapBlur.getOrCreate(X2.n_2.J(new Object[]{"glass-edge", width, height, cornerRadius, strokeWidth, vertical}), new GlassEdgeBitmap(cornerRadius, strokeWidth, width, height, vertical));
    }

    public static final int alphaColor(float alpha) {
        return T.q_2.r(T.u_2.c(alpha, T.u_2.c));
    }

    public static M.m_2 applyLiquidGlass(M.m_2 modifier, float strength) {
        Intrinsics.checkNotNullParameter(modifier, "$this$liquidGlass");
        GlassEffect glassEffect = new GlassEffect(strength, true);
        return modifier.d(new M.h_2(glassEffect));
    }

    public static final void updateShaderMatrix(long size, long offset, BitmapShader bitmapShader, T.h_2 backdrop) {
        Matrix matrix = new Matrix();
        matrix.setScale((float) (int) (size >> 32) / backdrop.a.getWidth(), (float) (int) (size & 0xffffffffL) / backdrop.a.getHeight());
        // The translation runs after the scale, so the offset applies in drawing units: with
        // offset (100, 50) the element's origin samples the scaled backdrop at (100, 50).
        matrix.postTranslate(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        bitmapShader.setLocalMatrix(matrix);
    }

    // Averages a channel sum over 144 pixels and applies the same transform as edgeColorFilter
    public static final float normalizeChannel(float sum) {
        return n.u_2.l(sum / 144.0f * 0.48f + 14.0f, 0.0f, 255.0f) / 255.0f;
    }

    public static final Triple rememberGlassParams(T.h_2 backdrop, A.v_2 composer) {
        // Three slots are read in turn, each via composer.N(), and only when it returns A.o_2.a is
        // the value created and handed to composer.i0: a state holding the backdrop, a state
        // holding null, and l.d_2.a(1.0f).
        Object currentValue = composer.N();
        Object empty = A.o_2.a;
        if (currentValue == empty) {
            currentValue = A.b_2.s(backdrop);
            composer.i0(currentValue);
        }
        m1_2 currentState = (l0_2) currentValue;
        Object previousValue = composer.N();
        if (previousValue == empty) {
            previousValue = A.b_2.s(null);
            composer.i0(previousValue);
        }
        m1_2 previousState = (l0_2) previousValue;
        Object animatableValue = composer.N();
        if (animatableValue == empty) {
            animatableValue = l.d_2.a(1.0f);
            composer.i0(animatableValue);
        }
        l.c_2 animatable = (l.c_2) animatableValue;
        // The SuspendTask is rebuilt when composer.h reports a change in backdrop or animatable,
        // and is passed to A.b_2.f with backdrop as its key.
        boolean changed = composer.h(backdrop) | composer.h(animatable);
        Object effect = composer.N();
        if (changed || effect == empty) {
            effect = new SuspendTask(backdrop, animatable, currentState, previousState, null, 0);
            composer.i0(effect);
        }
        A.b_2.f(composer, backdrop, (Function2) effect);
        T.h_2 current = (T.h_2) currentState.getValue();
        T.h_2 previous = (T.h_2) previousState.getValue();
        // The Triple holds the current state's value, the previous state's value and a
        // GlassAlphaAction over animatable, which is rebuilt only when animatable changes.
        boolean animatableChanged = composer.h(animatable);
        Object alphaAction = composer.N();
        if (animatableChanged || alphaAction == empty) {
            alphaAction = new GlassAlphaAction(animatable, 0);
            composer.i0(alphaAction);
        }
        Function0 action = (Function0) alphaAction;
        return new Triple(current, previous, action);
    }
}
