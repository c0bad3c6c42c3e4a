// Forwards to the foundation statics R8 merged into one class (n.H_2) under the readable names the files give them:
// text = BasicText, spacer = Spacer, getString = stringResource(id).
package app.text;

import androidx.compose.runtime.Composer;

public final class ViewTagHelper {
    private ViewTagHelper() {
    }

    public static void text(String text, Object modifier, Object style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        n.H_2.b(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void spacer(Composer composer, Object modifier) {
        n.H_2.h(composer, modifier);
    }

    public static String getString(int id, Composer composer) {
        return n.H_2.N(id, composer);
    }
}
