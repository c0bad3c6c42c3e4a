// Forwards to animation-core's AnimateAsStateKt: b = animateFloatAsState(target, spec, label) (the default threshold,
// no listener; the caller's changed bits are the real function's), c = animateIntOffsetAsState(target, spec) (the
// target a packed long); the states under the files' name, A.m1_2.
package l;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;

public final class f_2 {
    private f_2() {
    }

    /** visibilityThreshold (bit 4) and finishedListener (bit 16) take their defaults. */
    @SuppressWarnings("unchecked")
    public static A.m1_2 b(float target, AnimationSpec<?> spec, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        return A.m1_2.of(AnimateAsStateKt.animateFloatAsState(target, (AnimationSpec<Float>) spec, 0.01f, label, null,
                composer, changed, 20));
    }

    public static A.m1_2 c(long target, AnimationSpec<?> spec, androidx.compose.runtime.Composer composer) {
        return A.m1_2.of(Anim.intOffsetState(target, spec, composer, 0));
    }
}
