// Forwards to the foundation statics R8 merged into one class (n.H_2) under the readable names the files give them:
// text = BasicText, spacer = Spacer, stringResource = stringResource(id), image = Image(bitmap) with no content
// description and an explicit content scale (Fit).
package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;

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

    public static String stringResource(int id, Composer composer) {
        return n.H_2.N(id, composer);
    }

    /** Image(bitmap, null, modifier, contentScale = Fit); its alignment, alpha, colour filter and filter quality are
     *  the defaults (bits 3, 5, 6, 7). */
    public static void image(ImageBitmap bitmap, Object modifier, Composer composer, int changed) {
        n.H_2Composables.image(T.h_2.real(bitmap), null, n.H_2.modifier(modifier), Alignment.Companion.getCenter(),
                ContentScale.Companion.getFit(), 1f, null, 1, composer, changed, 0xe8);
    }
}
