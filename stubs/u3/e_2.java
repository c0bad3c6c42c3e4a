// Forwards to kotlin.text.StringsKt: e0 = contains, m0 = isBlank, w0 = substringBefore, A0 = trim(chars), z0 = trim, v0 = substringBefore(char), y0 = take, p0 = removePrefix (prefix first), f0 = dropLast, s0 = split(chars), x0 = trim (of a String).
package u3;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String v0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String y0(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String p0(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean e0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String w0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String A0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static String f0(String text, int count) {
        return StringsKt.dropLast(text, count);
    }

    public static java.util.List<String> s0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String x0(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
