package androidx.base;

/** Stand-in for Glide's load failure (com.bumptech.glide.load.engine.GlideException, R8 name {@code p30}). */
public final class p30 extends Exception {

    public p30(String message) {
        super(message);
    }

    public p30(String message, Throwable cause) {
        super(message, cause);
    }
}
