package app.icons;

import androidx.compose.animation.core.Easing;

/** The network pill's easing: the launcher's standard and emphasized curves. */
public final class Motion {
    public static final Easing standardEasing = AnimationTokens.standardEasing;
    public static final Easing emphasizedEasing = AnimationTokens.emphasizedEasing;

    private Motion() {
    }
}
