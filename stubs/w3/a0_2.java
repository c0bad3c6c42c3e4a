// Stands for kotlinx.coroutines.CompletableDeferred under its short name and is one: c = completeExceptionally (the
// files hand it a Throwable).
package w3;

import kotlinx.coroutines.CompletableDeferred;

public interface a0_2 extends CompletableDeferred<Object> {
    default boolean c(Throwable exception) {
        return completeExceptionally(exception);
    }
}
