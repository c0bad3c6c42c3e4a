/*
 * Produces a copy of a bitmap with each corner rounded by its own radius. roundedCorners first
 * brings the source into an alpha-capable config through getAlphaSafeBitmap. It then fills a
 * rounded-rect path with a shader over that bitmap onto a cleared result of the same size. The
 * drawing runs under BITMAP_DRAWABLE_LOCK, which is a real ReentrantLock only on the models in
 * MODELS_REQUIRING_BITMAP_LOCK and a do-nothing NoLock elsewhere.
 */
package com.github.tvbox.osc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.base.ah;
import androidx.base.ai0;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class RoundTransformationUtils {

    /**
     * Devices that require synchronization to ensure Bitmap/BitmapDrawable are thread safe.
     */
    private static final Set<String> MODELS_REQUIRING_BITMAP_LOCK =
            new HashSet<>(
                    Arrays.asList(
                            "XT1085",
                            "XT1092",
                            "XT1093",
                            "XT1094",
                            "XT1095",
                            "XT1096",
                            "XT1097",
                            "XT1098",
                            "XT1031",
                            "XT1028",
                            "XT937C",
                            "XT1032",
                            "XT1008",
                            "XT1033",
                            "XT1035",
                            "XT1034",
                            "XT939G",
                            "XT1039",
                            "XT1040",
                            "XT1042",
                            "XT1045",
                            "XT1063",
                            "XT1064",
                            "XT1068",
                            "XT1069",
                            "XT1072",
                            "XT1077",
                            "XT1078",
                            "XT1079"));

    /**
     * Chosen once at class load from Build.MODEL. A listed model gets one ReentrantLock shared by
     * every call, and any other model gets NoLock.
     */
    private static final Lock BITMAP_DRAWABLE_LOCK =
            MODELS_REQUIRING_BITMAP_LOCK.contains(Build.MODEL)
                    ? new ReentrantLock()
                    : new NoLock();

    private static void clear(Canvas canvas) {
        // Detaches the result bitmap from the canvas once drawing is done, so the canvas no longer
        // references it.
        canvas.setBitmap(null);
    }

    @NonNull
    private static Bitmap.Config getAlphaSafeConfig(@NonNull Bitmap inBitmap) {
        // RGBA_F16 is kept only where that config exists (API 26 and up) and the input uses it.
        // Every other input, for example RGB_565, maps to ARGB_8888. Both configs carry the alpha
        // needed for transparent corners.
        if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
            return Bitmap.Config.RGBA_F16;
        }

        return Bitmap.Config.ARGB_8888;
    }

    private static Bitmap getAlphaSafeBitmap(@NonNull ah pool, @NonNull Bitmap maybeAlphaSafe) {
        Bitmap.Config safeConfig = getAlphaSafeConfig(maybeAlphaSafe);
        // An input already in the safe config is returned as is and no copy is made.
        // roundedCorners relies on this identity to decide whether to pass the bitmap to pool.a
        // afterwards.
        if (safeConfig.equals(maybeAlphaSafe.getConfig())) {
            return maybeAlphaSafe;
        }

        Bitmap argbBitmap = pool.b(maybeAlphaSafe.getWidth(), maybeAlphaSafe.getHeight(), safeConfig);
        // Copies the pixels at the origin with no paint, so the copy matches the source in size
        // and content but uses the safe config.
        new Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0 /*left*/, 0 /*top*/, null /*paint*/);

        return argbBitmap;
    }

    /**
     * add rounded corner
     *
     * @param pool         bitmap pool used to obtain and recycle bitmaps
     * @param toTransform  source bitmap, not to be null.
     * @param leftTopRadius left top
     * @param rightTopRadius right top
     * @param leftBottomRadius left bottom
     * @param rightBottomRadius right bottom
     * @return rounded corner bitmap
     */
    public static Bitmap roundedCorners(@NonNull ah pool, @NonNull Bitmap toTransform,
                                        int leftTopRadius,
                                        int rightTopRadius,
                                        int leftBottomRadius,
                                        int rightBottomRadius) {
        // A radius of zero is allowed and leaves that corner square, while a negative value fails
        // these checks before any bitmap work starts.
        ai0.a("leftTopRadius must be greater than 0.", leftTopRadius >= 0);
        ai0.a("rightTopRadius must be greater than 0.", rightTopRadius >= 0);
        ai0.a("leftBottomRadius must be greater than 0.", leftBottomRadius >= 0);
        ai0.a("rightBottomRadius must be greater than 0.", rightBottomRadius >= 0);
        final Bitmap.Config config = getAlphaSafeConfig(toTransform);

        Bitmap safeToTransform = getAlphaSafeBitmap(pool, toTransform);
        // The result is the same size as the alpha-safe source, so the shader maps pixel for pixel
        // and the path rectangle covers the whole image.
        Bitmap result = pool.b(safeToTransform.getWidth(), safeToTransform.getHeight(), config);
        result.setHasAlpha(true);

        BitmapShader shader = new BitmapShader(safeToTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        final RectF rectF = new RectF(0, 0, result.getWidth(), result.getHeight());
        BITMAP_DRAWABLE_LOCK.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clearing to transparent first makes every pixel outside the rounded path fully
            // transparent, whatever the bitmap held before.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            Path path = new Path();
            // Radii go in as x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so rightBottomRadius comes before leftBottomRadius despite the
            // parameter order. For example, radii 12, 12, 0, 0 round only the two top corners.
            path.addRoundRect(rectF, new float[]{
                    leftTopRadius, leftTopRadius,
                    rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius,
                    leftBottomRadius, leftBottomRadius
            }, Path.Direction.CW);

            canvas.drawPath(path, paint);
            clear(canvas);
        } finally {
            BITMAP_DRAWABLE_LOCK.unlock();
        }

        // Only a converted copy made by getAlphaSafeBitmap is passed to pool.a, and the caller's
        // own bitmap is left alone.
        if (!safeToTransform.equals(toTransform)) {
            pool.a(safeToTransform);
        }

        return result;
    }

    private RoundTransformationUtils() {
    }

    /**
     * On unlisted models lock and unlock do nothing and both tryLock forms report success at once.
     * newCondition throws instead.
     */
    public static final class NoLock implements Lock {
        @Override
        public void lock() {
        }

        @Override
        public void lockInterruptibly() {
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, @NonNull TimeUnit unit) {
            return true;
        }

        @Override
        public void unlock() {
        }

        @Override
        @NonNull
        public Condition newCondition() {
            throw new UnsupportedOperationException("Should not be called");
        }
    }
}
