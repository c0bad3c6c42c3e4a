/*
 * Carries runPulse's state holder, latest result and label between suspensions.
 */
package app.wallpaper2;

/* Continuation of runPulse */
public final class StateContinuation extends d3.c_2 {

    public l.c_2 stateHolder;
    public Object result;
    public int label;

    public StateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        int flags = label;
        label = flags | Integer.MIN_VALUE; // set the sign bit
        // runPulse's return value is discarded, and this method always returns the
        // COROUTINE_SUSPENDED marker.
        ClockScreenKt.runPulse(null, this);
        return c3.a_2.COROUTINE_SUSPENDED;
    }
}
