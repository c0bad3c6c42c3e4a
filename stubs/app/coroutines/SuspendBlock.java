// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under another spelling: the same class as
// coroutines.SuspendLambda (create completion first).
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends coroutines.SuspendLambda {
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
