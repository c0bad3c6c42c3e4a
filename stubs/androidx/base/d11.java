package androidx.base;

/**
 * Stand-in for Glide's transition passed to a target with the loaded resource
 * (com.bumptech.glide.request.transition.Transition, R8 name {@code d11}). The loader passes
 * null, as Glide does for a load without animation.
 */
public interface d11<R> {
}
