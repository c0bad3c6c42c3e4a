/*
 * Draws a rounded-rectangle outline into a bitmap larger than the tile, blurs it with
 * app.task.BitmapBlur, and returns it together with its margin as an IndicatorStyle. Three paths
 * are stroked in order: shadow, gradient border and inner glow. Each comes from
 * TileKt.roundRectPath with the same radius and size but a different fourth argument.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/* Renders the blurred outline bitmap with a gradient border */
public final class ShadowBitmapFactory implements l3.a_2 {

    public final float padding;
    public final float strokeWidth;
    public final float shadowBlur;
    public final int width;
    public final int height;
    public final float cornerRadius;

    public ShadowBitmapFactory(float padding, float strokeWidth, float shadowBlur, float cornerRadius, int width, int height) {
        this.padding = padding;
        this.strokeWidth = strokeWidth;
        this.shadowBlur = shadowBlur;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object b() {
        float two = (float) 2;
        float strokePad = strokeWidth / two;
        float stroked = padding + strokePad;
        float shadowSpread = padding + strokeWidth + shadowBlur;
        // Example: padding 4, strokeWidth 2 and shadowBlur 6 give stroked 5, shadowSpread 12 and
        // bmpPad ceil(19) = 19, so a 100 × 60 tile gets a 138 × 98 bitmap. Rounding up keeps the
        // int size and the float translation equal.
        float bmpPad = (float) Math.ceil(shadowSpread + shadowBlur + 1f);
        int bmpW = width + (int) bmpPad * 2;
        int bmpH = height + (int) bmpPad * 2;

        Bitmap bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // After this shift, paths use tile coordinates, and points down to −bmpPad still fall
        // inside the bitmap.
        canvas.translate(bmpPad, bmpPad);

        float radius = cornerRadius;

        Paint shadowPaint = TileKt.strokePaint(two * shadowBlur, T.u_2.c(0.3f, T.u_2.b));
        canvas.drawPath(TileKt.roundRectPath(radius, width, height, shadowSpread), shadowPaint);

        Path borderPath = TileKt.roundRectPath(radius, width, height, stroked);
        Paint borderPaint = TileKt.strokePaint(strokeWidth, T.u_2.c);
        // Diagonal gradient from (−stroked, −stroked) to (width + stroked, height + stroked), with
        // stops at 0, 0.45 and 1 and clamped beyond them.
        borderPaint.setShader(new LinearGradient(-stroked, -stroked, (float) width + stroked, (float) height + stroked, new int[]{T.q_2.r(T.u_2.c), T.q_2.r(T.u_2.c(0.78f, T.u_2.c)), T.q_2.r(T.u_2.c(0.94f, T.u_2.c))}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawPath(borderPath, borderPaint);

        // This works out to padding − 0.75 × shadowBlur; with the example values it is 4 − 4.5 =
        // −0.5.
        Path glowPath = TileKt.roundRectPath(radius, width, height, stroked - strokePad - (0.75f * shadowBlur));
        Paint glowPaint = TileKt.strokePaint(shadowBlur, T.u_2.c(0.35f, T.u_2.c));
        canvas.drawPath(glowPath, glowPaint);

        Bitmap blurred = app.task.BitmapBlur.blur(bitmap);
        T.h_2 result = new T.h_2(blurred);

        return new IndicatorStyle(result, bmpPad);
    }
}
