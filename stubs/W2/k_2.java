// Forwards to kotlin.Result's boxed helpers: a = exceptionOrNull (of a value or a kotlin.Result.Failure).
package W2;

import kotlin.Result;

public final class k_2 {
    private k_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
