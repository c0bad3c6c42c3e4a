/*
 * Makes a small blurred copy of a bitmap. The source is scaled to 320 by 180, and its int pixels
 * are blurred in place by three CatalogUtils.boxBlur passes. The result is written into a fresh
 * mutable ARGB_8888 copy, which is returned. g builds a new task through l with the given
 * continuation and runs o on it. Both variant values take the same steps.
 */
package app.media;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

public final class BlurBitmapTask extends d3.i_2 implements l3.e_2 {
    public final int variant;
    public final Bitmap bitmap;

    /**
     * variant picks the branch in g, l and o, and l carries it into the new instance.
     */
    public BlurBitmapTask(Bitmap bitmap, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.bitmap = bitmap;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument goes to l but is not kept, so only the bitmap and variant
                // reach the new task.
                return ((BlurBitmapTask) l((Continuation) obj2, obj)).o(W2.o_2.a);
            default:
                return ((BlurBitmapTask) l((Continuation) obj2, obj)).o(W2.o_2.a);
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new BlurBitmapTask(this.bitmap, continuation, 0);
            default:
                return new BlurBitmapTask(this.bitmap, continuation, 1);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.variant) {
            case 0:
                S0.b_2.G(obj);
                Bitmap bitmap = this.bitmap;
                m3.i_2.e(bitmap, "b");
                int width = 320;
                int height = 180;
                // Aspect ratio is not kept: a 1920 by 1080 source shrinks by one sixth both ways,
                // but a square source is squashed.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 320, 180, true);
                m3.i_2.d(scaled, "createScaledBitmap(...)");
                int radius = 7;
                // 320 times 180 is 57600, one ARGB int per pixel, with a row stride of 320.
                int[] pixels = new int[57600];
                scaled.getPixels(pixels, 0, 320, 0, 0, 320, 180);
                // Three box-blur passes over the downscaled pixels
                for (int i = 0; i < 3; i++) {
                    // Repeating a box blur gives a smoother, near-Gaussian falloff than a single
                    // pass of the same radius.
                    CatalogUtils.boxBlur(pixels, width, height, radius);
                }
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // setPixels needs a mutable bitmap, hence the mutable copy.
                Bitmap copy = scaled.copy(config, true);
                // createScaledBitmap can return the source itself when the sizes already match. So
                // the intermediate is freed only when it is neither the source nor the copy, and
                // the caller's bitmap is never recycled here.
                if (copy != scaled && scaled != bitmap) {
                    scaled.recycle();
                }
                copy.setPixels(pixels, 0, 320, 0, 0, 320, 180);
                return copy;
            default:
                S0.b_2.G(obj);
                Bitmap bitmap2 = this.bitmap;
                m3.i_2.e(bitmap2, "b");
                int width2 = 320;
                int height2 = 180;
                Bitmap scaled2 = Bitmap.createScaledBitmap(bitmap2, 320, 180, true);
                m3.i_2.d(scaled2, "createScaledBitmap(...)");
                int radius2 = 7;
                int[] pixels2 = new int[57600];
                scaled2.getPixels(pixels2, 0, 320, 0, 0, 320, 180);
                for (int i = 0; i < 3; i++) {
                    CatalogUtils.boxBlur(pixels2, width2, height2, radius2);
                }
                Bitmap.Config config2 = Bitmap.Config.ARGB_8888;
                Bitmap copy2 = scaled2.copy(config2, true);
                if (copy2 != scaled2 && scaled2 != bitmap2) {
                    scaled2.recycle();
                }
                copy2.setPixels(pixels2, 0, 320, 0, 0, 320, 180);
                return copy2;
        }
    }
}
