// Forwards to kotlin.text.StringsKt: startsWith (case-sensitive).
package app.text;

import kotlin.text.StringsKt;

public final class StringParse {
    private StringParse() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
