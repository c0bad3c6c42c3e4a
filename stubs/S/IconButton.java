// Forwards to the statics R8 merged into S.f_2 under the name the files give them: render = Canvas(modifier, onDraw).
package S;

public final class IconButton {
    private IconButton() {
    }

    public static void render(Object modifier, Object onDraw, androidx.compose.runtime.Composer composer, int changed) {
        f_2.a(modifier, onDraw, composer, changed);
    }
}
