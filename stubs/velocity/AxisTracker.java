// Stands for compose ui's VelocityTracker1D as R8 merged it (its sample ring and count); compile-only, see VelocityState.
package velocity;

public abstract class AxisTracker {
    public Sample[] samples;
    public int count;

    public abstract float computeVelocity(float maximumVelocity);
}
