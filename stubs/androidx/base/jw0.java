package androidx.base;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's custom target (com.bumptech.glide.request.target.CustomTarget, R8 name
 * {@code jw0}): the caller gets the loaded resource in {@link #a} at its original size, or the
 * error drawable in {@link #d}.
 */
public abstract class jw0<R> implements Target<R> {

    @Override
    public abstract void a(R resource, d11 transition);

    @Override
    public void d(Drawable errorDrawable) {
    }

    @Override
    public void h(Drawable placeholder) {
    }
}
