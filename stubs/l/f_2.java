// Forwards to animation-core's AnimateAsStateKt: b = animateFloatAsState(target, spec, label) (the default threshold,
// no listener; the caller's changed bits are the real function's), c = animateIntOffsetAsState(target, spec) (the
// target a packed long).
package l;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;

public final class f_2 {
    private f_2() {
    }

    /** visibilityThreshold (bit 4) and finishedListener (bit 16) take their defaults. */
    @SuppressWarnings("unchecked")
    public static State<Float> b(float target, AnimationSpec<?> spec, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(target, (AnimationSpec<Float>) spec, 0.01f, label, null, composer,
                changed, 20);
    }

    public static State<?> c(long target, AnimationSpec<?> spec, androidx.compose.runtime.Composer composer) {
        return Anim.intOffsetState(target, spec, composer, 0);
    }
}
