// Forwards to the statics R8 merged into S.f_2 under the name the files give them: canvas = Canvas(modifier, onDraw),
// closeFinally = kotlin.io.CloseableKt.closeFinally.
package app.geometry;

public final class IconButton {
    private IconButton() {
    }

    public static void canvas(Object modifier, Object onDraw, androidx.compose.runtime.Composer composer, int changed) {
        S.f_2.a(modifier, onDraw, composer, changed);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        S.f_2.k(closeable, cause);
    }
}
