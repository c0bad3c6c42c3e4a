// Forwards to foundation.layout's RowKt under the name PinScreens gives it: measurePolicy = rowMeasurePolicy
// (arrangement, vertical alignment).
package app.layouts;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return new ColumnPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
