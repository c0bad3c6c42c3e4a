// Forwards to kotlinx.coroutines under the names the files give them, called with the caller's continuation: runWith =
// withContext, runScoped = coroutineScope (the block gets its scope under the files' names), isActive = a context's
// job is active.
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class Coroutines {
    private Coroutines() {
    }

    @SuppressWarnings("unchecked")
    public static Object runWith(CoroutineContext context, Object block, Continuation<?> continuation) {
        return BuildersKt.withContext(context, A.b_2.launched(block), (Continuation<Object>) continuation);
    }

    @SuppressWarnings("unchecked")
    public static Object runScoped(Object block, Continuation<?> continuation) {
        return CoroutineScopeKt.coroutineScope(A.b_2.launched(block), (Continuation<Object>) continuation);
    }

    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
