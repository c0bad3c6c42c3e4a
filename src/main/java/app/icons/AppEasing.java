package app.icons;

/** The screensaver settings' easing: the launcher's standard curve. */
public final class AppEasing {
    public static final l.r_2 standard = AnimationTokens.standardEasing;

    private AppEasing() {
    }
}
