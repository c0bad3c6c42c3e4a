package androidx.base;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Glide's option base shared by request options and request builders
 * (com.bumptech.glide.request.BaseRequestOptions, R8 name {@code lg}). Each setter records that
 * it was set, so that {@code fs0.x(options)} (apply) copies only what those options set.
 */
@SuppressWarnings("unchecked")
public abstract class lg<T extends lg<T>> {

    public BitmapTransformation transformation;
    public boolean transformationSet;
    public fw diskCacheStrategy;
    public Boolean skipMemoryCache;
    public Boolean onlyRetrieveFromCache;
    public Boolean dontAnimate;
    public ip0 priority;
    public int overrideWidth;
    public int overrideHeight;
    public boolean overrideSet;
    public int placeholderId;
    public Drawable placeholderDrawable;
    public boolean placeholderSet;
    public int errorId;
    public boolean errorSet;
    public final Map<Option<?>, Object> options = new LinkedHashMap<>();

    /** centerCrop() */
    public T b() {
        return t(new CenterCrop(), true);
    }

    /** diskCacheStrategy(strategy) */
    public T e(fw strategy) {
        this.diskCacheStrategy = strategy;
        return (T) this;
    }

    /** dontAnimate() */
    public T f() {
        this.dontAnimate = Boolean.TRUE;
        return (T) this;
    }

    /** error(resourceId) */
    public T g(int resourceId) {
        this.errorId = resourceId;
        this.errorSet = true;
        return (T) this;
    }

    /** onlyRetrieveFromCache(true): no network, only the memory and disk caches. */
    public T i() {
        this.onlyRetrieveFromCache = Boolean.TRUE;
        return (T) this;
    }

    /** override(width, height); 0 leaves the size to the target. */
    public T k(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.overrideSet = true;
        return (T) this;
    }

    /** placeholder(resourceId) */
    public T l(int resourceId) {
        this.placeholderId = resourceId;
        this.placeholderDrawable = null;
        this.placeholderSet = true;
        return (T) this;
    }

    /** placeholder(drawable) */
    public T m(Drawable drawable) {
        this.placeholderDrawable = drawable;
        this.placeholderId = 0;
        this.placeholderSet = true;
        return (T) this;
    }

    /** priority(priority) */
    public T n(ip0 priority) {
        this.priority = priority;
        return (T) this;
    }

    /** set(option, value) */
    public <Y> T p(Option<Y> option, Y value) {
        options.put(option, value);
        return (T) this;
    }

    /** skipMemoryCache(skip) */
    public T r(boolean skip) {
        this.skipMemoryCache = skip;
        return (T) this;
    }

    /** transform(transformation, isRequired): replaces an earlier transformation (also centerCrop). */
    public T t(BitmapTransformation transformation, boolean isRequired) {
        this.transformation = transformation;
        this.transformationSet = true;
        return (T) this;
    }

    /** Copies what {@code other} has set onto these options (Glide's apply). */
    protected void applyFrom(lg<?> other) {
        if (other.transformationSet) {
            transformation = other.transformation;
            transformationSet = true;
        }
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.skipMemoryCache != null) {
            skipMemoryCache = other.skipMemoryCache;
        }
        if (other.onlyRetrieveFromCache != null) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if (other.dontAnimate != null) {
            dontAnimate = other.dontAnimate;
        }
        if (other.priority != null) {
            priority = other.priority;
        }
        if (other.overrideSet) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
            overrideSet = true;
        }
        if (other.placeholderSet) {
            placeholderId = other.placeholderId;
            placeholderDrawable = other.placeholderDrawable;
            placeholderSet = true;
        }
        if (other.errorSet) {
            errorId = other.errorId;
            errorSet = true;
        }
        options.putAll(other.options);
    }
}
