// Forwards to kotlin.math.MathKt, R8-merged with app helpers: m0 = roundToInt, i = the focusable card, O = a tile's focus sound, L = a scrim's modifier whose tap dismisses.
package o3;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** O = the focus sound a tile plays when it gains focus (the system's key click, unless the UI sounds are off). */
    public static void O() {
        app.aerial2.AerialPanel.playSound(android.media.AudioManager.FX_KEY_CLICK, app.sound.SoundKind.Move);
    }

    /** i = the app's focusable card (AerialPanel.ClickableCard). */
    public static void i(Object onClick, Object modifier, boolean enabled,
            androidx.compose.ui.focus.FocusRequester focusRequester, float focusedScale, Object onFocusChange, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.aerial2.AerialPanel.ClickableCard(onClick, modifier, enabled, focusRequester, focusedScale, onFocusChange,
                content, composer, changed, defaults);
    }

    public static int m0(float value) {
        return MathKt.roundToInt(value);
    }

    @SuppressWarnings("unchecked")
    public static M.m_2 L(Object modifier, Object onDismiss) {
        return M.m_2.of(a_2Modifiers.dismissOnTap(M.m_2.real(modifier), (kotlin.jvm.functions.Function0<Object>) onDismiss));
    }

    /** Compile-only: v = an app helper on the view model (NavigationAction kind 10, which nothing builds, shows no more). */
    public static void v(Object viewModel) {
        throw new UnsupportedOperationException("compile-only: NavigationAction kind 10");
    }
}
