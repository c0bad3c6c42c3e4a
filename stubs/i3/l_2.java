// Forwards to kotlin.io.FilesKt: J = appendText (UTF-8), M = extension, N = nameWithoutExtension, P = writeText (UTF-8).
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

    public static String M(File file) {
        return FilesKt.getExtension(file);
    }

    public static String N(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static void P(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
