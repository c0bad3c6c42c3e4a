// Stands for kotlinx.coroutines.CoroutineScope under a name the files give it and is one: context = coroutineContext.
package app.coroutine;

public interface Scope extends kotlinx.coroutines.CoroutineScope {
    default kotlin.coroutines.CoroutineContext context() {
        return getCoroutineContext();
    }
}
