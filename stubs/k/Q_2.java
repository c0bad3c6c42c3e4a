// Forwards to the hash helpers R8 outlined: e = (hash + Float.hashCode(value)) * factor, f = (hash + value.hashCode()) * factor;
// a = an animation's isFinishedFromNanos(playTime); k = Modifier.weight(1f) in a Row (the rows' title and slider track).
package k;

public final class Q_2 {
    private Q_2() {
    }

    /** Whether the animation has ended at this play time. */
    public static boolean a(l.T_2 animation, long playTimeNanos) {
        return animation.isFinishedFromNanos(playTimeNanos);
    }

    /** Modifier.weight(1f) in a Row. */
    public static M.m_2 k() {
        return app.animation.TextDefaults.rowWeight();
    }

    /** (hash + Float.hashCode(value)) * factor */
    public static int e(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** (hash + value.hashCode()) * factor */
    public static int f(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}
