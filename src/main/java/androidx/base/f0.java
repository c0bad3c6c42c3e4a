package androidx.base;

/** String helper: a number between a prefix and a suffix. */
public final class f0 {
    /** Returns {@code prefix + value + suffix}, e.g. ("未知(", 5, ")") gives "未知(5)". */
    public static String b(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
