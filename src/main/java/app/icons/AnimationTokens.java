package app.icons;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;

/**
 * The launcher's easing curves for its tweens (fades, slides, focus rings, menu scale), as the files'
 * easing type (l.r_2, an Easing under each of their names for it).
 */
public final class AnimationTokens {
    /** Focus and colour changes: fast out, slow in. */
    public static final l.r_2 standardEasing = (EasingKt.getFastOutSlowInEasing())::transform;
    public static final l.r_2 defaultEasing = standardEasing;
    public static final l.r_2 easing = standardEasing;
    public static final l.r_2 EASING = standardEasing;
    /** Panels that slide in: a long, soft landing. */
    public static final l.r_2 emphasizedEasing = (new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f))::transform;
    /** Menus and PIN pads scaling in: decelerating. */
    public static final l.r_2 scaleEasing = (new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f))::transform;
    public static final l.r_2 easeInOut = (new CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f))::transform;
    /** A small overshoot (a pressed tile springing back). */
    public static final l.r_2 bumpEasing = (new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f))::transform;
    /** Quick fades out. */
    public static final l.r_2 fastEasing = (EasingKt.getLinearOutSlowInEasing())::transform;
    /** Slow fades in. */
    public static final l.r_2 slowEasing = (new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f))::transform;
    /** The films over the shelf fading in and out. */
    public static final l.r_2 filmEasing = (new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f))::transform;

    private AnimationTokens() {
    }

    public static l.r_2 easing() {
        return easing;
    }
}
