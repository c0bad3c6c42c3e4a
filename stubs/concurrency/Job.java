// Stands for kotlinx.coroutines.Job under the name the files give it and is one: cancel() = cancel(null).
package concurrency;

public interface Job extends kotlinx.coroutines.Job {
    default void cancel() {
        cancel((java.util.concurrent.CancellationException) null);
    }
}
