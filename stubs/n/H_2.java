// Forwards to foundation statics R8 merged into one class (app.widgets/app.text/text ViewTagHelper are the same class
// under readable names): b = BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines; R8 dropped the
// null onTextLayout, colour and auto-size, whose bits the caller still sets), h = Spacer(modifier), c = BoxWithConstraints(modifier,
// contentAlignment, content), N = stringResource(id), O = stringResource(id, formatArgs) (the host's, by id).
package n;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

public final class H_2 {
    private H_2() {
    }

    public static void b(String text, Object modifier, Object style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        H_2Composables.text(text, modifier(modifier), style == null ? TextStyle.Companion.getDefault() : (TextStyle) style,
                null, overflow, softWrap, maxLines, minLines, null, null, composer, changed, defaults);
    }

    public static String N(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String O(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static void h(Composer composer, Object modifier) {
        SpacerKt.Spacer(modifier(modifier), composer, 0);
    }

    /** Box(modifier, contentAlignment, content); a null alignment is the default one (TopStart). */
    public static void c(Object modifier, Object alignment, Object content, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier(modifier),
                (Alignment) alignment, false, androidx.compose.foundation.layout.c_2.content(content), composer, changed,
                (alignment == null ? 2 : 0) | 4);
    }

    /** The served modifier for the files' one (a left-out one is the empty Modifier). */
    public static Modifier modifier(Object modifier) {
        return modifier == null ? Modifier.Companion : M.m_2.real(modifier);
    }
}
