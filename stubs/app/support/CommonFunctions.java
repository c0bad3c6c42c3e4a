// Forwards to the statics R8 merged into S0.b_2 under the readable names the files give them: throwOnFailure (Result),
// border(modifier, width, color, shape).
package app.support;

import androidx.compose.ui.graphics.Shape;

public final class CommonFunctions {
    private CommonFunctions() {
    }

    public static void throwOnFailure(Object result) {
        S0.b_2.G(result);
    }

    public static M.m_2 border(Object modifier, float width, long color, Shape shape) {
        return S0.b_2.f(modifier, width, color, shape);
    }
}
