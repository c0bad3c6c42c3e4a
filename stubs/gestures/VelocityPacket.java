// Stands for foundation.gestures' DragEvent.DragStopped (the fling velocity, a packed Velocity) as UiActionLambda
// kind 11 sends it.
package gestures;

public final class VelocityPacket {
    public final long velocity;

    public VelocityPacket(long velocity) {
        this.velocity = velocity;
    }
}
