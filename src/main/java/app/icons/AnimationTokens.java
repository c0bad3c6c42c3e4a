package app.icons;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** The launcher's easing curves for its tweens (fades, slides, focus rings, menu scale). */
public final class AnimationTokens {
    /** Focus and colour changes: fast out, slow in. */
    public static final Easing standardEasing = EasingKt.getFastOutSlowInEasing();
    public static final Easing defaultEasing = standardEasing;
    public static final Easing easing = standardEasing;
    public static final Easing EASING = standardEasing;
    /** Panels that slide in: a long, soft landing. */
    public static final Easing emphasizedEasing = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
    /** Menus and PIN pads scaling in: decelerating. */
    public static final Easing scaleEasing = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
    public static final Easing easeInOut = new CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f);
    /** A small overshoot (a pressed tile springing back). */
    public static final Easing bumpEasing = new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f);
    /** Quick fades out. */
    public static final Easing fastEasing = EasingKt.getLinearOutSlowInEasing();
    /** Slow fades in. */
    public static final Easing slowEasing = new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f);
    /** The films over the shelf fading in and out. */
    public static final Easing filmEasing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);

    private AnimationTokens() {
    }

    public static Easing easing() {
        return easing;
    }
}
