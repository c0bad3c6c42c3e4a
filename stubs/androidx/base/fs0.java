package androidx.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's request builder (com.bumptech.glide.RequestBuilder, R8 name {@code fs0}):
 * a model plus options, sent with {@link #A(ImageView)} (into an ImageView) or
 * {@link #B(Target, lg)} (into a target). {@code R} is the resource handed over: a Drawable, or
 * an {@link a30} for a GIF load ({@code rs0.i()}).
 */
public class fs0<R> extends lg<fs0<R>> {

    public final rs0 requestManager;
    /** asGif(): the resource is an {@link a30}. */
    public final boolean asGif;
    public Object model;
    public sx transition;
    public qs0<R> listener;

    public fs0(rs0 requestManager, boolean asGif) {
        this.requestManager = requestManager;
        this.asGif = asGif;
    }

    /** load(model): a URL or path String, Uri, File, resource id, Drawable or Bitmap. */
    public fs0<R> D(Object model) {
        this.model = model;
        return this;
    }

    /** apply(options) */
    public fs0<R> x(lg<?> options) {
        if (options != null && options != this) {
            applyFrom(options);
        }
        return this;
    }

    /** transition(options) */
    public fs0<R> F(sx transitionOptions) {
        this.transition = transitionOptions;
        return this;
    }

    /** listener(listener): told before the target, on the main thread. */
    public fs0<R> C(qs0<R> requestListener) {
        this.listener = requestListener;
        return this;
    }

    /** into(imageView) */
    public Target<Object> A(ImageView view) {
        ImageViewTarget target = new ImageViewTarget(view);
        Glide.get(requestManager.context).start(this, target);
        return target;
    }

    /** into(target) with these options (Glide's into(target, listener, options, executor)). */
    @SuppressWarnings("rawtypes")
    public Target B(Target target, lg<?> options) {
        x(options);
        Glide.get(requestManager.context).start(this, target);
        return target;
    }
}
