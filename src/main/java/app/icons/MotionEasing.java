package app.icons;

import androidx.compose.animation.core.Easing;

/** The slider's easing: the launcher's standard curve. */
public final class MotionEasing {
    public static final Easing standard = AnimationTokens.standardEasing;

    private MotionEasing() {
    }
}
