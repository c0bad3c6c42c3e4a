// Forwards to animation's rememberSplineBasedDecay (of Float).
package k;

public final class a0_2 {
    private a0_2() {
    }

    public static l.t_2 a(androidx.compose.runtime.Composer composer) {
        return l.Anim.splineDecay(composer, 0);
    }
}
