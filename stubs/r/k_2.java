// Forwards to foundation.layout's BoxKt: d = maybeCachedBoxMeasurePolicy(alignment, false) (the inlined Box's policy),
// a = Box(modifier) without content.
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class k_2 {
    private k_2() {
    }

    public static MeasurePolicy d(Alignment alignment) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
    }

    public static void a(Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
