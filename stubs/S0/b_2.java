// Forwards to kotlin.ResultKt (an R8-merged class): m = createFailure, G = throwOnFailure.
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
}
