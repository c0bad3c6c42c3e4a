// Forwards to kotlin.Result's boxed helper: exceptionOrNull (of a value or a kotlin.Result.Failure).
package app.core;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
