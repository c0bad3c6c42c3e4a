// Forwards to kotlin.ResultKt: createFailure (also toFailure), rethrowIfFailure = throwOnFailure.
package results;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void rethrowIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
