// Forwards to foundation.layout's ColumnKt: a = columnMeasurePolicy(arrangement, alignment) (the inlined Column's policy).
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class p_2 {
    private p_2() {
    }

    public static r_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new r_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
