// Forwards to foundation.layout's RowKt under the name ScreenComposablesKt gives it: rowMeasurePolicy.
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class Rows {
    private Rows() {
    }

    public static ScrollState rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new ScrollState(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
