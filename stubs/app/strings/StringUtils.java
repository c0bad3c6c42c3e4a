// Stands for the string concatenation Kotlin compiles a template into: withPrefix(prefix, value) = prefix + value.
package app.strings;

public final class StringUtils {
    private StringUtils() {
    }

    public static String withPrefix(String prefix, Object value) {
        return prefix + value;
    }
}
