package app.icons;

/** The network pill's easing: the launcher's standard and emphasized curves. */
public final class Motion {
    public static final l.r_2 standardEasing = AnimationTokens.standardEasing;
    public static final l.r_2 emphasizedEasing = AnimationTokens.emphasizedEasing;

    private Motion() {
    }
}
