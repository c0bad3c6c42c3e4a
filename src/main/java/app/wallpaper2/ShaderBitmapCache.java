/*
 * Builds blurred tile images and caches them per source image and size. getOrCreate checks the
 * cache under the map's lock, renders outside the lock on a miss, then takes the lock again to
 * store the result. getCached only looks up, and evictStale drops each entry whose size key
 * differs from currentKey. The outer WeakHashMap holds source images weakly, so an inner map can
 * go once its source is no longer reachable elsewhere.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import app.task.BitmapBlur;

public abstract class ShaderBitmapCache {

    public static volatile long currentKey = 0;

    public static final WeakHashMap cacheMap = new WeakHashMap();

    public static final A.s0_2 cacheLock = new A.s0_2(0);

    public static T.h_2 getOrCreate(T.h_2 back, int w, int h, float radius, float highlightAngleDeg) {
        m3.i_2.e(back, "back");
        // Width in the high 32 bits, height in the low 32 bits.
        long composite = (((long) w) << 32) | ((long) h);
        WeakHashMap map = cacheMap;
        T.h_2 cached;
        synchronized (map) {
            HashMap map2 = (HashMap) map.get(back);
            cached = map2 != null ? (T.h_2) map2.get(composite) : null;
        }
        if (cached != null) return cached;

        C1.m_2 ringSpec = TileKt.ringSpec;
        Bitmap name = T.i_2.a(back);
        // The source is scaled to exactly w by h and clamped at its edges; for example, a 400 by
        // 200 source for a 200 by 100 tile gives scale 0.5 on both axes. Paint flags 3 combine
        // anti-aliasing and bitmap filtering.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas shaderCanvas = new Canvas(output);
        Paint grayPaint = new Paint(3);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader grayShader = new BitmapShader(
            name,
            tileMode,
            tileMode
        );
        Matrix scale = new Matrix();
        float scaleX = (float) w / name.getWidth();
        float scaleY = (float) h / name.getHeight();
        scale.setScale(scaleX, scaleY);
        grayShader.setLocalMatrix(scale);
        grayPaint.setShader(grayShader);
        // Draws the scaled source through the path from BitmapBlur.d for the full rectangle and
        // radius, then lays the tileRim image on top, before the whole bitmap goes to
        // BitmapBlur.b.
        shaderCanvas.drawPath(BitmapBlur.d(new S.c_2(0.0f, 0.0f, (float) w, (float) h), radius, 0.0f, 12).a, grayPaint);
        shaderCanvas.drawBitmap(T.i_2.a(TileKt.tileRim(w, h, radius, highlightAngleDeg, 0.07f)), 0.0f, 0.0f, null);
        Bitmap blurred = BitmapBlur.b(output);
        T.h_2 result = new T.h_2(blurred);
        // Two callers that miss together both render; the later put replaces the earlier image,
        // and each caller gets its own result.
        synchronized (map) {
            Object existing = map.get(back);
            if (existing == null) {
                existing = new HashMap(2);
                map.put(back, existing);
            }
            ((Map) existing).put(composite, result);
            return result;
        }
    }

    public static T.h_2 getCached(T.h_2 back, int w, int h) {
        m3.i_2.e(back, "back");
        // Same packing as getOrCreate, so both find the same entry; for example, 200 by 100 gives
        // 858993459300.
        long composite = (((long) w) << 32) | ((long) h);
        WeakHashMap map = cacheMap;
        synchronized (map) {
            HashMap map2 = (HashMap) map.get(back);
            return map2 != null ? (T.h_2) map2.get(Long.valueOf(composite)) : null;
        }
    }

    public static void evictStale() {
        WeakHashMap map = cacheMap;
        synchronized (map) {
            // Example: with currentKey packed from 200 by 100, only 200 by 100 images survive
            // under every source. A currentKey matching no size empties all inner maps, though
            // their sources stay as keys.
            final long key = currentKey;
            for (HashMap map2 : (Collection<HashMap>) map.values()) {
                Iterator it = map2.keySet().iterator();
                while (it.hasNext()) {
                    if (((Long) it.next()).longValue() != key) it.remove();
                }
            }
        }
    }
}
