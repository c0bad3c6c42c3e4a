// Forwards to foundation.layout's Spacer under the name SymbolIcons gives it: a = Spacer(modifier), which with a draw
// modifier is the inlined Canvas.
package app.ui;

import androidx.compose.foundation.layout.SpacerKt;

public final class IconKt {
    private IconKt() {
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
