/*
 * Saved state for WallpaperRepository.setLiveBackdrop. o stores the resumed value in input and
 * sets the sign bit of label. It then calls setLiveBackdrop again with a null first argument and
 * this object.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapContinuation extends d3.c_2 {
    public Bitmap bitmap;
    public WallpaperRepository repository;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public BitmapContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setLiveBackdrop(null, this);
    }
}
