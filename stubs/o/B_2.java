// Stands for foundation.gestures' DragGestureNode as R8 merged its drag handling into DeferredAction kind 9, which
// nothing builds: E its drag offset (packed), B its drag events' channel (compile-only; the served node is internal).
package o;

public abstract class B_2 {
    public long E;
    public y3.q_2 B;
}
