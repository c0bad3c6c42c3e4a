// Forwards to foundation.layout's ColumnKt under the name PinScreens gives it: measurePolicy = columnMeasurePolicy
// (arrangement, horizontal alignment).
package app.layouts;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class Layouts {
    private Layouts() {
    }

    public static LayoutPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return new LayoutPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
