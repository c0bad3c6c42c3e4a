// Forwards to the statics R8 merged into S0.b_2 under the readable names the files give them: BackHandler(enabled,
// onBack), border(modifier, width, color, shape).
package app.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class Failures {
    private Failures() {
    }

    public static void BackHandler(boolean enabled, Object onBack, Composer composer, int changed) {
        S0.b_2.a(enabled, onBack, composer, changed);
    }

    public static M.m_2 border(Object modifier, float width, long color, Shape shape) {
        return S0.b_2.f(modifier, width, color, shape);
    }
}
