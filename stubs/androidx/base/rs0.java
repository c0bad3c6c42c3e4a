package androidx.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's request manager (com.bumptech.glide.RequestManager, R8 name {@code rs0}):
 * starts loads ({@link #k}, {@link #l}: load; {@link #i}: asGif) and clears them ({@link #j}).
 * Made for an Activity, it drops results that arrive after the Activity is destroyed.
 */
public class rs0 {

    public final Glide glide;
    public final Context context;

    public rs0(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** load(model) */
    public fs0<Drawable> k(Object model) {
        return new fs0<Drawable>(this, false).D(model);
    }

    /** load(string) */
    public fs0<Drawable> l(String model) {
        return new fs0<Drawable>(this, false).D(model);
    }

    /** asGif() */
    public fs0<a30> i() {
        return new fs0<>(this, true);
    }

    /** clear(target): stops the target's load and clears what it shows. */
    public void j(Target<?> target) {
        glide.clear(target);
    }

    /** RequestManager.ClearTarget: stands for a view, to clear the load into that view. */
    public static final class b implements Target<Object> {

        public final View a;

        public b(View view) {
            this.a = view;
        }

        @Override
        public void a(Object resource, d11 transition) {
        }

        @Override
        public void d(Drawable errorDrawable) {
        }

        @Override
        public void h(Drawable placeholder) {
        }

        @Override
        public View getView() {
            return a;
        }
    }
}
