// Forwards to kotlin.ResultKt: createFailure, throwOnFailure.
package app.support;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
