// Forwards to kotlin.coroutines.jvm.internal.SuspendLambda: o = invokeSuspend, l = create, g = invoke (through l3.e_2 and the like).
package d3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object o(Object result);

    public abstract Continuation l(Continuation completion, Object value);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return l(completion, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Continuation<?> completion) {
        return l(completion, null);
    }
}
