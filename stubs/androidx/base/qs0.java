package androidx.base;

/**
 * Stand-in for Glide's request listener (com.bumptech.glide.request.RequestListener, R8 name
 * {@code qs0}): {@link #a} onLoadFailed, returning true when it has handled the failure (the
 * target then gets no error drawable); {@link #b} onResourceReady. Both are called on the main
 * thread, before the target.
 */
public interface qs0<R> {

    boolean a(p30 e);

    void b(R resource);
}
