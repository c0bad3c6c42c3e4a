// Forwards to kotlin.coroutines.EmptyCoroutineContext: EMPTY = INSTANCE.
package u2;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final EmptyCoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
