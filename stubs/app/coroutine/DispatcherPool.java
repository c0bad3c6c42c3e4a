// Stands for kotlinx.coroutines.Dispatchers under a name the files give it: io = IO.
package app.coroutine;

public final class DispatcherPool {
    public static final kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherPool() {
    }
}
