// Forwards to foundation.layout's Spacer under the name PressableRowContent gives it: spacer(modifier).
package rows;

import androidx.compose.foundation.layout.SpacerKt;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
