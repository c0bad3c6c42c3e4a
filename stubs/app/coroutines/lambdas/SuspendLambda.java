// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under another spelling: the same class as
// coroutines.SuspendLambda (create completion first).
package app.coroutines.lambdas;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends coroutines.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
