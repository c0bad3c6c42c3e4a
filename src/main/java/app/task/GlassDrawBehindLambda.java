/*
 * Draw-behind callback that paints a glass panel into a draw scope in one of three ways. It takes
 * the fallback path when the edge shader or layer is missing or when the size check against 0L
 * holds: the image is drawn with IconColors.TRANSPARENT, then the glass edge. In lite mode it
 * draws the image with the backdrop's average colour, computed once per backdrop and kept in
 * GlassUtils.edgeCache, then the edge. Otherwise it re-records the layer held by cacheDrawer only
 * when offset, size or amount differ from the values in three mutable refs kept across calls, and
 * draws that layer on every call.
 */
package app.task;

import T.O_2;

import W2.Unit;

import app.aerial.settings.AerialSettings;
import app.icons.IconColors;

import l3.Function0;
import l3.Function1;

import m3.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;

import java.util.WeakHashMap;

/**
 * GlassDrawLambda's mode 0 builds one instance per cache build; sizeCache, cachedSize and
 * cachedAmount are mutated here and carry values from one draw to the next.
 */
public final class GlassDrawBehindLambda implements l3.c_2.ByInvoke {
    public final GlassSize state;
    public final BitmapShader edgeShader;
    public final O_2 layer;
    public final T.h_2 image;
    public final float elevation;
    public final boolean inverted;
    public final T.h_2 backdrop;
    public final Function0 amountSource;
    public final m3.r_2 sizeCache;
    public final m3.q_2 cachedSize;
    public final m3.o_2 cachedAmount;
    public final W.c_2 cacheDrawer;
    public final BitmapShader highlightShader;
    public final T.h_2 highlightBitmap;
    public final int width;
    public final int height;

    public GlassDrawBehindLambda(GlassSize state, BitmapShader edgeShader, T.r_2 layer, T.h_2 image, int width, int height, float elevation, boolean inverted, T.h_2 backdrop, Function0 amountSource, m3.r_2 sizeCache, m3.q_2 cachedSize, m3.o_2 cachedAmount, W.c_2 cacheDrawer, BitmapShader highlightShader, T.h_2 highlightBitmap) {
        this.state = state;
        this.edgeShader = edgeShader;
        this.layer = layer;
        this.image = image;
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.inverted = inverted;
        this.backdrop = backdrop;
        this.amountSource = amountSource;
        this.sizeCache = sizeCache;
        this.cachedSize = cachedSize;
        this.cachedAmount = cachedAmount;
        this.cacheDrawer = cacheDrawer;
        this.highlightShader = highlightShader;
        this.highlightBitmap = highlightBitmap;
    }

    @Override
    public final Object invoke(Object receiver) {
        GlassSize glassSize = this.state;
        BitmapShader bitmapShader = this.edgeShader;
        O_2 brushBase = this.layer;
        T.h_2 image = this.image;
        int width = this.width;
        int height = this.height;
        float elevation = this.elevation;
        boolean inverted = this.inverted;
        T.h_2 backdrop = this.backdrop;
        Function0 amountSource = this.amountSource;
        m3.r_2 sizeCache = this.sizeCache;
        m3.q_2 cachedSize = this.cachedSize;
        m3.o_2 cachedAmount = this.cachedAmount;
        W.c_2 cacheDrawer = this.cacheDrawer;
        BitmapShader highlightShader = this.highlightShader;
        T.h_2 highlightBitmap = this.highlightBitmap;
        V.d_2 drawScope = (V.d_2) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        long offset = glassSize.offset;
        long size = glassSize.size;
        // edgeShader and layer both come from the optional backdrop bitmap in GlassDrawLambda, so
        // a missing backdrop sends every draw to the fallback branch.
        if (bitmapShader != null && brushBase != null && !F0.k_2.a(size, 0L)) {
            AerialSettings aerialSettings = AerialSettings.INSTANCE;
            if (AerialSettings.shouldUseLiteEffects()) {
                // width and height packed into one long
                long packedSize = (long) width << 32 | height & 0xffffffffL;
                // Lookup and fill share one synchronized block, so concurrent draws store the
                // colour for a backdrop at most once; as a WeakHashMap key, the backdrop does not
                // keep its own entry alive.
                WeakHashMap weakHashMap = GlassUtils.edgeCache;
                T.u_2 averageColor;
                synchronized (weakHashMap) {
                    Object cached = weakHashMap.get(backdrop);
                    if (cached == null) {
                        // Average colour of a 16x9 thumbnail of the backdrop, cached per backdrop
                        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(T.i_2.a(backdrop), 16, 9, true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
                        float red = 0.0f;
                        float green = 0.0f;
                        float blue = 0.0f;
                        // Sums each channel over all 16 x 9 = 144 pixels; for an all-white
                        // thumbnail red sums to 36720, which normalizeChannel averages to 255 and
                        // maps to 0.48 x 255 + 14 = 136.4, about 0.535.
                        for (int row = 0; row < 9; row++) {
                            for (int column = 0; column < 16; column++) {
                                int pixel = bitmapCreateScaledBitmap.getPixel(column, row);
                                red += (float) Color.red(pixel);
                                green += (float) Color.green(pixel);
                                blue += (float) Color.blue(pixel);
                            }
                        }
                        long colorValue = T.q_2.a(GlassUtils.normalizeChannel(red), GlassUtils.normalizeChannel(green), GlassUtils.normalizeChannel(blue), 1.0f, U.d_2.e);
                        T.u_2 color = new T.u_2(colorValue);
                        weakHashMap.put(backdrop, color);
                        cached = color;
                    }
                    averageColor = (T.u_2) cached;
                }
                long colorValue = averageColor.a;
                // A.k_2.m gets the image, the packed width and height, and the average colour
                // wrapped in T.n_2; the glass edge follows, with elevation as its cornerRadius and
                // inverted as its vertical argument.
                A.k_2.m(drawScope, image, 0L, 0L, packedSize, 0.0f, new T.n_2(colorValue), 0, 878);
                GlassUtils.drawGlassBackground(drawScope, drawScope.b(), elevation, inverted);
            } else {
                // The amount is read on every draw because it is one of the three values that
                // decide whether to re-record.
                float amount = ((Number) amountSource.invoke()).floatValue();
                Object cachedOffset = sizeCache.i;
                boolean sameOffset;
                // While sizeCache holds null, the offset counts as changed.
                if (cachedOffset == null) {
                    sameOffset = false;
                } else {
                    sameOffset = S.b_2.b(((S.b_2) cachedOffset).a, offset);
                }
                // Record the layer again only when offset, size or amount changed
                if (!sameOffset || !F0.k_2.a(cachedSize.h, size) || cachedAmount.h != amount) {
                    sizeCache.i = new S.b_2(offset);
                    cachedSize.h = size;
                    cachedAmount.h = amount;
                    // The matrix must be updated before recording, because layer wraps this same
                    // shader and the new content should sample the backdrop at the new offset and
                    // size.
                    GlassUtils.updateShaderMatrix(size, offset, bitmapShader, backdrop);
                    androidx.compose.ui.unit.LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                    GlassDrawContent glassDrawContent = new GlassDrawContent(image, width, height, highlightShader, highlightBitmap, amount, brushBase, elevation, inverted, size, offset);
                    // The recording uses the width and height captured at construction, not the
                    // current size: 300 x 200 puts 300 in the high 32 bits and 200 in the low
                    // ones.
                    cacheDrawer.g(drawScope, layoutDirection, (long) width << 32 | height & 0xffffffffL, glassDrawContent);
                }
                // S.f_2.t receives cacheDrawer on every draw, whether or not it was just
                // re-recorded.
                S.f_2.t(drawScope, cacheDrawer);
            }
        } else {
            // Fallback path: the same image call as lite mode, but with IconColors.TRANSPARENT in
            // place of the average colour.
            long packedSize = (long) width << 32 | height & 0xffffffffL;
            long transparent = IconColors.TRANSPARENT;
            A.k_2.m(drawScope, image, 0L, 0L, packedSize, 0.0f, new T.n_2(transparent), 0, 878);
            GlassUtils.drawGlassBackground(drawScope, drawScope.b(), elevation, inverted);
        }
        return Unit.INSTANCE;
    }
}
