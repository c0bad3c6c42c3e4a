package androidx.base;

/**
 * The desktop (bottom bar) style of the home screen. The style is the stored bottom bar style, so
 * switching the desktop style and switching the bottom style are the same setting.
 */
public final class StyleManager {
    private StyleManager() {
    }

    /** The current style: 0 default, 1 apple, 2 huawei, 3 win, 4 trapezoid (see {@link ne0#e()}). */
    public static int getCurrentStyle() {
        return ne0.e();
    }
}
