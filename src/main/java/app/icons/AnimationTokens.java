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

    private AnimationTokens() {
    }

    public static Easing easing() {
        return easing;
    }
}
