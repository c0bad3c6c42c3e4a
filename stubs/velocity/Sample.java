// Stands for compose ui's DataPointAtTime (one sample of VelocityTracker1D); compile-only, see VelocityState.
package velocity;

public abstract class Sample {
}
