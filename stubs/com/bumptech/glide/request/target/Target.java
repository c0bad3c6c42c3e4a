package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import androidx.base.d11;

/**
 * Stand-in for Glide's target (com.bumptech.glide.request.target.Target): what a load delivers
 * to, on the main thread. {@link #a} onResourceReady, {@link #d} onLoadFailed, {@link #h}
 * onLoadCleared.
 */
public interface Target<R> {

    void a(R resource, d11 transition);

    void d(Drawable errorDrawable);

    void h(Drawable placeholder);

    /** The view this target draws into, or null; a new load into the same view replaces the old one. */
    default android.view.View getView() {
        return null;
    }
}
