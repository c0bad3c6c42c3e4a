// Forwards to kotlin.text.StringsKt: a0 = startsWith, b0 = toIntOrNull, V = endsWith, W = equals ignoring case, d0 = toLongOrNull.
package u3;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean a0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean V(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean W(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static Integer b0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long d0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
