package app.icons;

/** The slider's easing: the launcher's standard curve. */
public final class MotionEasing {
    public static final l.r_2 standard = AnimationTokens.standardEasing;

    private MotionEasing() {
    }
}
