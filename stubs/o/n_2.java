// Stands for foundation.gestures' DragEvent.DragDelta (a packed offset) as DeferredAction kind 9, which nothing
// builds, makes it (compile-only; the served event is internal).
package o;

public final class n_2 {
    public final long a;

    public n_2(long delta) {
        this.a = delta;
    }
}
