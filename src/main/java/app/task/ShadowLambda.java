package app.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.wallpaper2.WeightedSpacing;

import kotlin.jvm.functions.Function0;

/**
 * TileKt.cachedTileShadow's factory: a focused tile's drop shadow, a dark rounded plate of the
 * tile's size spread by spread and blurred over it, with the padding it needs around the tile (the
 * caller draws it shifted back by that padding).
 */
public final class ShadowLambda implements l3.a_2.ByInvoke {
    public final float spread;
    public final int width;
    public final int height;
    public final float radius;

    public ShadowLambda(float spread, int width, int height, float radius) {
        this.spread = spread;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public Object invoke() {
        int pad = (int) Math.ceil(2 * spread) + 1;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width + 2 * pad), Math.max(1, height + 2 * pad), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x73000000);
        // The shadow falls a little below the tile.
        float drop = spread / 2;
        canvas.drawRoundRect(new RectF(pad - spread / 2, pad + drop - spread / 2, pad + width + spread / 2, pad + drop + height + spread / 2),
                radius + spread / 2, radius + spread / 2, paint);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BitmapBlur.blur(pixels, w, h, Math.max(1, Math.round(spread)));
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return new WeightedSpacing(new T.h_2(bitmap), pad);
    }
}
