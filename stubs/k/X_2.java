// Forwards to animation's animateColorAsState(target, spec, label) (colour as packed long); the state's value is read
// as the files' boxed colour, T.u_2 (an A.m1_2).
package k;

import androidx.compose.animation.core.AnimationSpec;

public final class X_2 {
    private X_2() {
    }

    public static A.m1_2 a(long target, AnimationSpec<?> spec, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        return A.m1_2.of(l.Anim.colorState(target, spec, label, composer, changed));
    }
}
