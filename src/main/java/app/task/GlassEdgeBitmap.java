/*
 * Factory that draws the glass edge into a new ARGB_8888 bitmap of the given size and returns it
 * blurred and wrapped in T.h_2. It first fills a rounded rectangle with a vertical gradient that
 * fades from alpha 0.1 to transparent at half the fill height. It then strokes an inset rounded
 * outline over it with a diagonal four-stop alpha gradient.
 */
package app.task;

import l3.Function0;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class GlassEdgeBitmap implements l3.a_2.ByInvoke {
    public final float radius;
    public final float strokeWidth;
    public final boolean vertical;
    public final int width;
    public final int height;

    public GlassEdgeBitmap(float radius, float strokeWidth, int width, int height, boolean vertical) {
        this.width = width;
        this.height = height;
        this.vertical = vertical;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        int width = this.width;
        int height = this.height;
        boolean vertical = this.vertical;
        float radius = this.radius;
        // When not vertical, the shape extends radius past the bottom so the lower corners fall
        // outside the bitmap: height 100 and radius 20 give 120, with the fill reaching
        // transparent at 60.
        float fillHeight = !vertical ? height + radius : height;
        Path fillPath = BitmapBlur.roundedRect(new S.c_2(0.0f, 0.0f, width, fillHeight), radius, 0.0f, 12).a;
        Paint paint = new Paint(1);
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, fillHeight, new int[]{GlassUtils.alphaColor(0.1f), 0}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP));
        canvas.drawPath(fillPath, paint);
        float strokeWidth = this.strokeWidth;
        // Inset by half the stroke so the outline stays inside the bitmap
        float inset = strokeWidth / 2;
        // The outline's corner radius shrinks by the same inset so the outline follows the fill's
        // curve.
        Path strokePath = BitmapBlur.roundedRect(new S.c_2(inset, inset, width - inset, fillHeight - inset), radius - inset, 0.0f, 12).a;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(strokeWidth);
        paint2.setShader(new LinearGradient(0.0f, 0.0f, width, fillHeight, new int[]{GlassUtils.alphaColor(0.55f), GlassUtils.alphaColor(0.1f), GlassUtils.alphaColor(0.06f), GlassUtils.alphaColor(0.3f)}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawPath(strokePath, paint2);
        return new T.h_2(BitmapBlur.blur(bitmapCreateBitmap));
    }
}
