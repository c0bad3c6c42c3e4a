// Forwards to foundation.layout's RowKt: a = rowMeasurePolicy(arrangement, alignment) (the inlined Row's policy).
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class C_2 {
    private C_2() {
    }

    public static D_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new D_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
