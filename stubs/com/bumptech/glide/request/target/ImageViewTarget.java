package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.base.d11;

/**
 * Stand-in for Glide's ImageView target (com.bumptech.glide.request.target.ImageViewTarget):
 * shows the placeholder while loading, then the image (starting it when animated), or the error
 * drawable.
 */
public class ImageViewTarget implements Target<Object> {

    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void a(Object resource, d11 transition) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
        }
    }

    @Override
    public void d(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void h(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public View getView() {
        return view;
    }
}
