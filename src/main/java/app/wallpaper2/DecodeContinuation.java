/*
 * Holds runFrameLoop's state across suspensions: a decoder, a bitmap, four callbacks, the frame
 * size and key, the latest result and a label.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class DecodeContinuation extends d3.c_2 {

    public o1.q_2 decoder;
    public Bitmap bitmap;
    public l3.a_2 block1;
    public l3.a_2 block2;
    public l3.a_2 block3;
    public l3.e_2 block4;
    public int width;
    public int height;
    public long frameKey;
    public Object result;
    public int label;

    public DecodeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        int flags = label;
        label = flags | Integer.MIN_VALUE; // set the sign bit
        // The other four arguments are passed as null, so only this object carries values into the
        // resumed call.
        return WallpaperFilmKt.runFrameLoop(null, null, null, null, this);
    }
}
