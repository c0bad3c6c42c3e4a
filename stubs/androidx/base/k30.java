package androidx.base;

import com.bumptech.glide.load.Option;

/**
 * Stand-in for Glide's GIF decode options (com.bumptech.glide.load.resource.gif.GifOptions, R8
 * name {@code k30}). {@link #b} is "disable animation": when set to true an animated GIF is shown
 * as its first frame.
 */
public final class k30 {

    public static final Option<Boolean> b =
            new Option<>("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

    private k30() {
    }
}
