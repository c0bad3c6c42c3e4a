// Stands for foundation.gestures' ScrollingLogic conversions and NestedScrollScope as UiActionLambda kind 10 reads
// them: toPoint, fromFloat, toFloat, consume(pointer, delta, source), pointer. The served scrollable keeps its own.
package gestures;

public abstract class Session {
    public Object pointer;

    public abstract long toPoint(long value);

    public abstract long fromFloat(float value);

    public abstract float toFloat(long value);

    public abstract long consume(Object pointer, long delta, int source);
}
