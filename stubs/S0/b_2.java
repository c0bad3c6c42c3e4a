// Forwards to kotlin.ResultKt, R8-merged with Compose statics: m = createFailure, G = throwOnFailure, a = BackHandler(enabled,
// onBack) (the served one, through the host's app.back.BackHandlers), f = border(modifier, width, color, shape).
package S0;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void a(boolean enabled, Object onBack, androidx.compose.runtime.Composer composer, int changed) {
        app.back.BackHandlers.backHandler(enabled, (kotlin.jvm.functions.Function0<?>) onBack, composer, changed);
    }

    public static M.m_2 f(Object modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return M.m_2.of(b_2Modifiers.border(M.m_2.real(modifier), width, color, shape));
    }
}
