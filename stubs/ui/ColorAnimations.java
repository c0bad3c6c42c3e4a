// Forwards to animation's animateColorAsState under the name PressableRowContent gives it: animate = k.X_2.a.
package ui;

import androidx.compose.animation.core.AnimationSpec;

public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static A.m1_2 animate(long target, AnimationSpec<?> spec, String label,
            androidx.compose.runtime.Composer composer, int changed) {
        return k.X_2.a(target, spec, label, composer, changed);
    }
}
