// Forwards to animation's animateColorAsState(target, spec, label) (colour as packed long); the state's value is read
// as the files' boxed colour, T.u_2.
package k;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;

public final class X_2 {
    private X_2() {
    }

    public static State<T.u_2> a(long target, AnimationSpec<?> spec, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        return l.Anim.colorState(target, spec, label, composer, changed);
    }
}
