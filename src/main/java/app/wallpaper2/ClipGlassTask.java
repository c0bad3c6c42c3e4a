/*
 * Runs one of five captured blocks, chosen by kind, on top of kotlin.coroutines.Continuation.
 * Block 0 renders a one-pixel glass-coloured image through GlassRenderer; block 1 resets shown and
 * busy to false and the index to 0; blocks 2 and 3 forward a key and a value to a handler; block 4
 * returns a blurred 320 by 180 bitmap, loaded from its cache file or built and then saved. The
 * three fields mean different things per block, and l rebuilds each block from them in the same
 * order the constructors store them.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.diagnostics.DiagLog;
import app.task.BitmapBlur;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

public final class ClipGlassTask extends d3.i_2 implements l3.e_2 {
    // Selects which of the captured blocks this lambda runs.
    public final int kind;
    public final Object value;
    /**
     * Not final because block 4's copy stores the scope here after construction; in blocks 0, 2
     * and 3 it holds the first constructor argument.
     */
    public Object handler;
    public final Object key;

    /**
     * Constructor for block 1: value is the shown flag, handler the index and key the busy flag.
     */
    public ClipGlassTask(A.l0_2 shown, A.s0_2 index, A.l0_2 busy, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.value = shown;
        this.handler = index;
        this.key = busy;
    }

    @Override
    public final Object g(Object first, Object second) {
        // Blocks 1, 2 and 3 return the unit value; block 0 returns the rendered image and block 4
        // the bitmap.
        int kind = this.kind;
        w3.z_2 scope = (w3.z_2) first;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) second;
        switch (kind) {
            case 0:
                return ((ClipGlassTask) l(completion, scope)).o(W2.o_2.a);
            case 1:
                {
                    ClipGlassTask task = (ClipGlassTask) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    task.o(unit);
                    return unit;
                }
            case 2:
                {
                    ClipGlassTask task = (ClipGlassTask) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    task.o(unit);
                    return unit;
                }
            case 3:
                {
                    ClipGlassTask task = (ClipGlassTask) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    task.o(unit);
                    return unit;
                }
            default:
                return ((ClipGlassTask) l(completion, scope)).o(W2.o_2.a);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object scope) {
        switch (kind) {
            case 0:
                // Blocks 0, 2 and 3 use the general constructor, which stores first, second and
                // third into handler, key and value, so arguments are passed in that order.
                return new ClipGlassTask((S.c_2) this.handler, (F0.c_2) key, (A.l0_2) value, completion, 0);
            case 1:
                return new ClipGlassTask((A.l0_2) value, (A.s0_2) this.handler, (A.l0_2) key, completion);
            case 2:
                return new ClipGlassTask((l3.e_2) this.handler, (String) key, (LinkedHashMap) value, completion, 2);
            case 3:
                return new ClipGlassTask((l3.e_2) this.handler, (String) key, (String) value, completion, 3);
            default:
                {
                    ClipGlassTask task = new ClipGlassTask((File) key, (Bitmap) value, completion);
                    task.handler = scope;
                    return task;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        switch (kind) {
            case 0:
                {
                    S0.b_2.G(result);
                    // One pixel filled with GlassRenderer.glassColor is the image handed to the
                    // renderer, with 1.2 converted through the density as an extra width and true
                    // as the last flag, unlike the false passed by BackdropBakeTask.
                    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(GlassRenderer.glassColor);
                    T.h_2 image = new T.h_2(bitmap);
                    long size = ((S.e_2) ((A.l0_2) value).getValue()).a;
                    S.c_2 bounds = (S.c_2) this.handler;
                    F0.c_2 density = (F0.c_2) key;
                    return GlassRenderer.render(image, size, bounds, density.p(GlassRenderer.glassRadius),
                            density.p((float) 1.2), true);
                }
            case 1:
                {
                    S0.b_2.G(result);
                    A.l0_2 shown = (A.l0_2) value;
                    Boolean no = Boolean.FALSE;
                    // All three are reset together: shown and busy to false and the index to 0.
                    shown.setValue(no);
                    ((A.s0_2) this.handler).i(0);
                    ((A.l0_2) key).setValue(no);
                    return unit;
                }
            case 2:
                {
                    S0.b_2.G(result);
                    ((l3.e_2) this.handler).g((String) key, m3.i_2.a(((LinkedHashMap) value).get("pinned"), "1"));
                    return unit;
                }
            case 3:
                {
                    S0.b_2.G(result);
                    ((l3.e_2) this.handler).g((String) key, (String) value);
                    return unit;
                }
            default:
                {
                    S0.b_2.G(result);
                    File file = (File) key;
                    Bitmap bitmap;
                    // A cached file skips the blur entirely; BitmapFactory.decodeFile returns null
                    // when the file cannot be decoded, so this block can return null.
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.getPath());
                    } else {
                        long started = System.nanoTime();
                        Bitmap source = (Bitmap) value;
                        Bitmap scaled = Bitmap.createScaledBitmap(source, 320, 180, true);
                        // 57600 is 320 times 180, one int per pixel, read row by row with a stride
                        // of 320.
                        int[] pixels = new int[57600];
                        scaled.getPixels(pixels, 0, 320, 0, 0, 320, 180);
                        // Three passes over the same array, each given 7 as its last argument, so
                        // blurring compounds.
                        for (int pass = 0; pass < 3; pass++) {
                            BitmapBlur.blur(pixels, 320, 180, 7);
                        }
                        // copy gives a mutable ARGB_8888 bitmap, which setPixels needs to write
                        // the blurred pixels back.
                        bitmap = scaled.copy(Bitmap.Config.ARGB_8888, true);
                        if (bitmap != scaled) {
                            scaled.recycle();
                        }
                        bitmap.setPixels(pixels, 0, 320, 0, 0, 320, 180);
                        // Nanoseconds divided by 1000000 with integer division, so 12500000 ns is
                        // logged as 12 ms.
                        DiagLog.logLine("clip glass made in " + (System.nanoTime() - started) / 1000000 + " ms");
                        Object outcome;
                        try {
                            // A failed save is only logged; the blurred bitmap is still returned,
                            // and since the file may then be missing, a later run builds it again.
                            FileOutputStream stream = new FileOutputStream(file);
                            boolean compressed;
                            try {
                                compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            } catch (Throwable e) {
                                S.f_2.k(stream, e);
                                throw e;
                            }
                            stream.close();
                            outcome = compressed;
                        } catch (Throwable e) {
                            outcome = S0.b_2.m(e);
                        }
                        Throwable failure = W2.k_2.a(outcome);
                        if (failure != null) {
                            Log.w("AerialWallpaper", "could not keep the clip's glass", failure);
                        }
                    }
                    return bitmap;
                }
        }
    }

    /**
     * Constructor for block 4: key is the cache file and value the source bitmap; handler is set
     * later by l.
     */
    public ClipGlassTask(File file, Bitmap bitmap, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = 4;
        this.key = file;
        this.value = bitmap;
    }

    /**
     * General constructor for blocks 0, 2 and 3, with kind passed explicitly.
     */
    public ClipGlassTask(Object first, Object second, Object third, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.handler = first;
        this.key = second;
        this.value = third;
    }
}
