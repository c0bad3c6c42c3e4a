// Forwards to kotlin.io.FilesKt: J = appendText (UTF-8).
package i3;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class l_2 {
    private l_2() {
    }

    public static void J(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }
}
