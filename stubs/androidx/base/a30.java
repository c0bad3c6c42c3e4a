package androidx.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Stand-in for Glide's animated GIF drawable (com.bumptech.glide.load.resource.gif.GifDrawable,
 * R8 name {@code a30}). Plays the GIF with android.graphics.Movie while running ({@link #b} is
 * isRunning); where Movie cannot decode it, or animation is disabled, it shows the first frame.
 */
public final class a30 extends Drawable implements Animatable {

    /** isRunning */
    public boolean b;

    private final Movie movie;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Runnable nextFrame = this::invalidateSelf;
    private long startTime;

    public a30(Movie movie, Bitmap firstFrame) {
        this.movie = movie;
        this.firstFrame = firstFrame;
    }

    /** Decodes GIF bytes; null when they are neither a playable GIF nor a decodable image. */
    public static a30 fromBytes(byte[] data, boolean disableAnimation) {
        Movie movie = null;
        if (!disableAnimation) {
            try {
                movie = Movie.decodeByteArray(data, 0, data.length);
                if (movie != null && (movie.width() <= 0 || movie.height() <= 0)) {
                    movie = null;
                }
            } catch (Throwable ignored) {
                movie = null;
            }
        }
        Bitmap frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (movie == null && frame == null) {
            return null;
        }
        return new a30(movie, frame);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (movie != null && !bounds.isEmpty()) {
            int duration = movie.duration();
            int time = (b && duration > 0) ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0;
            movie.setTime(time);
            float sx = bounds.width() / (float) movie.width();
            float sy = bounds.height() / (float) movie.height();
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(sx, sy);
            movie.draw(canvas, 0, 0, paint);
            canvas.restoreToCount(save);
            if (b && duration > 0) {
                scheduleSelf(nextFrame, SystemClock.uptimeMillis() + 16);
            }
        } else if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, bounds, paint);
        }
    }

    @Override
    public void start() {
        if (!b) {
            b = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        b = false;
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return b;
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : (firstFrame != null ? firstFrame.getWidth() : -1);
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : (firstFrame != null ? firstFrame.getHeight() : -1);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
