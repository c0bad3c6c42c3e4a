// Forwards to kotlin.text.StringsKt: startsWith, endsWith.
package text;

import kotlin.text.StringsKt;

public final class StringParse {
    private StringParse() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
