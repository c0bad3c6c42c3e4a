// Forwards to kotlin.ResultKt: createFailure.
package S0;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
