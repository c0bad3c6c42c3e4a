// Stands for animation-core's TargetBasedAnimation as an infinite transition's inlined frame loop (MultiStepLambda
// kind 4, which nothing in the program builds) reads it: c = the target value, c(playTime) = the value at a play
// time, isFinishedFromNanos whether it has ended. The served InfiniteTransition runs its own loop.
package l;

public abstract class T_2 {
    public Object c;

    public abstract Object c(long playTimeNanos);

    /** Whether the animation has ended at this play time (k.Q_2.a). */
    public abstract boolean isFinishedFromNanos(long playTimeNanos);
}
