package support;

// Forwards to kotlin.ResultKt: createFailure (a failed Result's boxed value), throwOnFailure.
public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
