// Forwards to foundation.layout's BoxKt: d = maybeCachedBoxMeasurePolicy(alignment, false) (the inlined Box's policy),
// a = Box(modifier) without content.
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class k_2 {
    private k_2() {
    }

    public static m_2 d(Alignment alignment) {
        return new m_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, false), alignment);
    }

    public static void a(Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
