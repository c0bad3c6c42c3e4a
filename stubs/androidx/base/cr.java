package androidx.base;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's simple target used for GIF loads (com.bumptech.glide.request.target
 * .SimpleTarget, R8 name {@code cr}): {@link #a} gets the resource, {@link #d} the error drawable,
 * {@link #h} is called when the load is cleared.
 */
public abstract class cr<R> implements Target<R> {

    @Override
    public abstract void a(R resource, d11 transition);

    @Override
    public void d(Drawable errorDrawable) {
    }

    @Override
    public void h(Drawable placeholder) {
    }
}
