package app.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.geometry.Rect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The tiles' and the glass layers' drawing helpers: a cache of drawn pieces keyed by their inputs,
 * rounded-rectangle paths, and the box blur that softens the drawn pieces.
 */
public final class BitmapBlur {
    /** Drawn pieces (rings, rims, shadows, glass edges) by key; the oldest go past 64. */
    private static final LinkedHashMap<Object, Object> cache = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            return size() > 64;
        }
    };

    /** The blur that softens a drawn piece as a whole (rings, shadows, glass edges). */
    private static final int SOFTEN_RADIUS = 3;

    private BitmapBlur() {
    }

    /** A rounded rectangle as an Android path (field a, also path). */
    public static final class RoundedPath {
        public final Path a;
        public final Path path;

        RoundedPath(Path path) {
            this.a = path;
            this.path = path;
        }
    }

    /** The cached piece for key, drawn by factory the first time. */
    public static Object getOrCompute(Object key, Function0<?> factory) {
        synchronized (cache) {
            Object value = cache.get(key);
            if (value != null) {
                return value;
            }
        }
        Object value = factory.invoke();
        synchronized (cache) {
            Object raced = cache.get(key);
            if (raced != null) {
                return raced;
            }
            cache.put(key, value);
        }
        return value;
    }

    public static Object getOrCreate(Object key, Function0<?> factory) {
        return getOrCompute(key, factory);
    }

    /** rect with its corners rounded by radius, as an Android path; the other arguments keep their defaults. */
    public static RoundedPath roundedRect(Object rect, float radius, float unused, int defaults) {
        Rect r = rect instanceof app.geometry.AnchorInfo ? ((app.geometry.AnchorInfo) rect).real() : (Rect) rect;
        Path path = new Path();
        path.addRoundRect(new RectF(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()), radius, radius, Path.Direction.CW);
        return new RoundedPath(path);
    }

    public static RoundedPath roundRect(Object rect, float radius, float unused, int defaults) {
        return roundedRect(rect, radius, unused, defaults);
    }

    public static RoundedPath d(Object rect, float radius, float unused, int defaults) {
        return roundedRect(rect, radius, unused, defaults);
    }

    /** pixels (w × h ARGB) blurred in place over radius. */
    public static void blur(int[] pixels, int w, int h, int radius) {
        app.media.CatalogUtils.boxBlur(pixels, w, h, radius);
    }

    /** A softened copy of bitmap. */
    public static Bitmap blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, SOFTEN_RADIUS);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public static Bitmap b(Bitmap bitmap) {
        return blur(bitmap);
    }

    /**
     * A soft white plate of width × height: a rectangle inset by inset, rounded by radius, blurred
     * over radius (the glass layers' light and the rings' glow).
     */
    public static Bitmap createBlurBitmap(float radius, int width, int height, float inset) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), radius, radius, paint);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, Math.max(0, Math.round(radius)));
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap blur(float radius, int width, int height, float inset) {
        return createBlurBitmap(radius, width, height, inset);
    }
}
