package androidx.base;

/**
 * String joining the compiler outlined: appends both parts to the given builder and returns the
 * text.
 */
public final class StringOutlines {

    private StringOutlines() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
