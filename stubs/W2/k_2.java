// Forwards to kotlin.Result's boxed helpers: a = exceptionOrNull (of a value or a kotlin.Result.Failure). An instance
// is a runCatching result as a lambda hands it on boxed (value: the result or its kotlin.Result.Failure).
package W2;

import kotlin.Result;

public final class k_2 {
    public final Object value;

    public k_2(Object value) {
        this.value = value;
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
