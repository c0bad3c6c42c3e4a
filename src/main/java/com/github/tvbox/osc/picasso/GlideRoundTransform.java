/*
 * Copies a bitmap onto a same-sized ARGB_8888 bitmap with rounded corners. The radius is given in
 * dp and turned into pixels once, in the constructor; transform hands the source to roundCrop,
 * which fills a rounded rectangle from the source through a shader.
 */
package com.github.tvbox.osc.picasso;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.base.ah;
import androidx.base.dh;

import java.security.MessageDigest;

public class GlideRoundTransform extends dh {
    private float radius = 0f;

    /**
     * Example: with a display density of 2.0 and dp 8, the radius is 16 pixels.
     */
    public GlideRoundTransform(int dp) {
        super();
        // 将dp转为实际像素值
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(ah pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output keeps the source's width and height.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(ah pool, Bitmap source) {
        if (source == null) return null;

        // A bitmap from pool.b is tried first; a new one is created only if that returns null.
        Bitmap result = pool.b(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 使用dp转换后的radius
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public String getId() {
        // The radius is rounded, so 16.4 gives the class name followed by 16.
        return getClass().getName() + Math.round(radius);
    }
}
