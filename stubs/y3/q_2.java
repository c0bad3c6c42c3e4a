// Stands for kotlinx.coroutines' BufferedChannel as DeferredAction kind 9, which nothing builds, reads it: t =
// trySend (compile-only; Channel's trySend returns a value class Java cannot name).
package y3;

public abstract class q_2 {
    public abstract Object t(Object element);
}
