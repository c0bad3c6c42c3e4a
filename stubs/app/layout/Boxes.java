// Forwards to foundation.layout's BoxKt under the name ScreenComposablesKt gives it: boxMeasurePolicy(alignment) (the
// inlined Box's policy), box(modifier) = Box without content.
package app.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Boxes {
    private Boxes() {
    }

    public static r.m_2 boxMeasurePolicy(Alignment alignment) {
        return r.k_2.d(alignment);
    }

    public static void box(Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        r.k_2.a(modifier, composer, changed);
    }
}
