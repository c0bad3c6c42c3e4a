package androidx.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Stand-in for Glide's rounded corners transformation
 * (com.bumptech.glide.load.resource.bitmap.RoundedCorners, R8 name {@code t30}): corners of the
 * given radius in pixels, outside them transparent.
 */
public final class t30 extends BitmapTransformation {

    public final int a;

    public t30(int roundingRadius) {
        this.a = roundingRadius;
    }

    @Override
    public Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), a, a, paint);
        canvas.setBitmap(null);
        return result;
    }
}
