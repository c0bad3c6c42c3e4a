// Stands for a suspend block as SuspendTask's last kind runs it: run(continuation) = invoke.
package app.work;

public interface Worker extends kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> {
    default Object run(kotlin.coroutines.Continuation<? super Object> continuation) {
        return invoke(continuation);
    }
}
