package app.icons;

import androidx.compose.animation.core.Easing;

/** The screensaver settings' easing: the launcher's standard curve. */
public final class AppEasing {
    public static final Easing standard = AnimationTokens.standardEasing;

    private AppEasing() {
    }
}
