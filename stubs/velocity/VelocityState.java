// Stands for compose ui's VelocityTracker (input.pointer.util) as R8 merged it into UiActionLambda's fling kind, which
// nothing builds: its two axis trackers and the last event time (compile-only; the served tracker is internal there).
package velocity;

public abstract class VelocityState {
    public AxisTracker xTracker;
    public AxisTracker yTracker;
    public long timestamp;
}
