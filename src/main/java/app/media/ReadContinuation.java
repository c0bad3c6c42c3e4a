/*
 * Saved state for WallpaperRepository.savePhoto. o stores the resumed value in input, sets the
 * sign bit of label, and calls savePhoto with null and itself.
 */
package app.media;

import java.io.InputStream;

public final class ReadContinuation extends d3.c_2 {
    public InputStream stream;
    public E3.a_2 lock;
    public int count;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public ReadContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePhoto(null, this);
    }
}
