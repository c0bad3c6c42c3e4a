/*
 * Holds copyFrame's state across a suspension (a bitmap, a size key, the latest result and a
 * label). Resuming stores the result, sets the label's sign bit and calls copyFrame again with
 * this object.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class BitmapContinuation extends d3.c_2 {

    public Bitmap bitmap;
    public long sizeKey;
    public Object result;
    public int label;

    public BitmapContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        int flags = label;
        label = flags | Integer.MIN_VALUE; // set the sign bit
        return WallpaperFilmKt.copyFrame(null, 0, 0, this);
    }
}
