/*
 * Runs one of two captured blocks, chosen by kind, on top of kotlin.coroutines.Continuation. Block
 * 0 renders a glass image from the captured image, size holder, bounds and density through
 * GlassRenderer and returns it. Block 1 saves a home JPEG and a frost PNG into
 * WallpaperRepository's directory, writes the cache key, logs any failure and refreshes the
 * repository. g always goes through l to get a fresh instance bound to the given completion, then
 * runs o on it.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.util.Log;

import app.media.WallpaperRepository;

import java.io.File;
import java.io.FileOutputStream;

public final class BackdropBakeTask extends d3.i_2 implements l3.e_2 {
    // Selects which of the captured blocks this lambda runs.
    public final int kind;
    /**
     * Holds the image in block 0; in block 1 the copy made by l receives the scope here, which is
     * why this field alone is not final.
     */
    public Object source;
    public final Object key;
    public final Object primary;
    public final Object secondary;

    /**
     * Constructor for block 0; the bounds go into key, the density into primary and the size
     * holder into secondary.
     */
    public BackdropBakeTask(T.h_2 image, S.c_2 bounds, F0.c_2 density, A.l0_2 size, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.source = image;
        this.key = bounds;
        this.primary = density;
        this.secondary = size;
    }

    @Override
    public final Object g(Object first, Object second) {
        int kind = this.kind;
        w3.z_2 scope = (w3.z_2) first;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) second;
        switch (kind) {
            case 0:
                return ((BackdropBakeTask) l(completion, scope)).o(W2.o_2.a);
            default:
                {
                    BackdropBakeTask task = (BackdropBakeTask) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    task.o(unit);
                    return unit;
                }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object scope) {
        switch (kind) {
            case 0:
                return new BackdropBakeTask((T.h_2) this.source, (S.c_2) key, (F0.c_2) primary, (A.l0_2) secondary, completion);
            default:
                {
                    BackdropBakeTask task = new BackdropBakeTask((String) key, (Bitmap) primary, (Bitmap) secondary, completion);
                    task.source = scope;
                    return task;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                S0.b_2.G(result);
                // The size is read from the holder when the block runs, not when it was created,
                // and the glass radius is converted through the captured density.
                return GlassRenderer.render(GlassRenderer.prepare((T.h_2) this.source),
                        ((S.e_2) ((A.l0_2) secondary).getValue()).a, (S.c_2) key,
                        ((F0.c_2) primary).p(GlassRenderer.glassRadius), 0.0F, false);
            default:
                {
                    kotlin.Unit unit = W2.o_2.a;
                    S0.b_2.G(result);
                    String cacheKey = (String) key;
                    Bitmap home = (Bitmap) primary;
                    Bitmap frost = (Bitmap) secondary;
                    Object outcome;
                    try {
                        File directory = WallpaperRepository.directory();
                        // The old key is deleted before either image is rewritten, so a failure
                        // partway through leaves no key beside incomplete images.
                        new File(directory, "key").delete();
                        FileOutputStream homeStream = new FileOutputStream(new File(WallpaperRepository.directory(), "home.jpg"));
                        try {
                            // JPEG at quality 95 for the home image; the PNG below is lossless, so
                            // its quality argument has no effect.
                            home.compress(Bitmap.CompressFormat.JPEG, 95, homeStream);
                        } catch (Throwable e) {
                            // The stream and the error go to S.f_2.k before the error is rethrown
                            // to the outer catch, which turns it into the logged failure.
                            S.f_2.k(homeStream, e);
                            throw e;
                        }
                        homeStream.close();
                        FileOutputStream frostStream = new FileOutputStream(new File(WallpaperRepository.directory(), "frost.png"));
                        try {
                            frost.compress(Bitmap.CompressFormat.PNG, 100, frostStream);
                        } catch (Throwable e) {
                            S.f_2.k(frostStream, e);
                            throw e;
                        }
                        frostStream.close();
                        // The key is written last so it only exists once both images are complete.
                        i3.l_2.P(new File(WallpaperRepository.directory(), "key"), cacheKey);
                        outcome = unit;
                    } catch (Throwable e) {
                        // Any throwable from the directory lookup, file creation, compression or
                        // key write ends up here as the outcome instead of propagating.
                        outcome = S0.b_2.m(e);
                    }
                    Throwable failure = W2.k_2.a(outcome);
                    if (failure != null) {
                        Log.w("AerialWallpaper", "could not keep the baked backdrop", failure);
                    }
                    // Runs whether or not saving succeeded, so the repository is refreshed even
                    // after a logged failure.
                    WallpaperRepository.refresh();
                    return unit;
                }
        }
    }

    /**
     * Constructor for block 1; source stays unset until l stores the scope in it.
     */
    public BackdropBakeTask(String cacheKey, Bitmap home, Bitmap frost, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.key = cacheKey;
        this.primary = home;
        this.secondary = frost;
    }
}
