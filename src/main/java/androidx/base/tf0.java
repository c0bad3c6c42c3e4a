package androidx.base;

/** Log text helper: a builder of a text joined around a number (errors are logged by {@link ErrorLog}). */
public final class tf0 {
    /** A builder holding {@code prefix + value + suffix}. */
    public static StringBuilder b(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
