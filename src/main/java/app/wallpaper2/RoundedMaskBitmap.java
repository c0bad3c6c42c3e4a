/*
 * When b is called, produces a width x height ARGB bitmap. A rounded rect covering the whole
 * bitmap is filled with a colour derived from seamColor, then a rounded rect inset by seamGap on
 * every side is drawn with CLEAR, leaving a ring seamGap thick. The bitmap then goes through
 * BitmapBlur.b and is wrapped in T.h_2.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.task.BitmapBlur;

// Builds a translucent rounded-rect frame whose inset rounded rect is cleared.
public final class RoundedMaskBitmap implements l3.a_2 {
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final float seamGap;
    public final float seamColor;

    public RoundedMaskBitmap(int width, int height, float cornerRadius, float seamGap, float seamColor) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.seamGap = seamGap;
        this.seamColor = seamColor;
    }

    @Override // l3.a_2
    public final Object b() {
        Bitmap.Config cfArgb8888 = Bitmap.Config.ARGB_8888;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(this.width, this.height, cfArgb8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        long baseColor = T.u_2.c;
        // seamColor is a float that T.u_2.c combines with the base colour; T.q_2.r converts the
        // result into the int that Paint takes.
        paint.setColor(T.q_2.r(T.u_2.c(this.seamColor, baseColor)));

        S.c_2 outerRect = new S.c_2(0.0f, 0.0f, this.width, this.height);
        float cornerRadius = this.cornerRadius;
        canvas.drawPath(BitmapBlur.roundedRect(outerRect, cornerRadius, 0.0f, 12).path, paint);

        // Example: width 200, height 100 and seamGap 4 give an inner rect of (4, 4, 196, 96); with
        // cornerRadius 16 the inner radius is 12, so both corner curves share the centre (16, 16).
        S.c_2 innerRect = new S.c_2(this.seamGap, this.seamGap, width - this.seamGap, height - this.seamGap);
        Path path = BitmapBlur.roundedRect(innerRect, cornerRadius - this.seamGap, 0.0f, 12).path;
        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes every covered pixel fully transparent whatever the paint colour, so
        // clearPaint needs no colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, clearPaint);

        return new T.h_2(BitmapBlur.b(bitmapCreateBitmap));
    }
}
