package app.ui.screen;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;

import app.functions.Action;
import app.functions.Function4;
import app.main.Composer;
import app.offers.ui.ChoiceRow;
import app.task.GlassPressState;

/**
 * ScreenComposablesKt.OptionRow's card content: the option's label, checked when selected; while the
 * card has focus, its onFocus runs once (when it is given).
 */
public final class OptionRowContent implements l3.g_2.ByInvoke {
    public final Action onFocus;
    public final boolean selected;
    public final String label;

    public OptionRowContent(Action onFocus, boolean selected, String label) {
        this.onFocus = onFocus;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        boolean focused = ((GlassPressState) state).isFocused();
        Action onFocus = this.onFocus;
        EffectsKt.DisposableEffect(focused, effectScope -> {
            if (focused && onFocus != null) {
                onFocus.invoke();
            }
            return (DisposableEffectResult) () -> { };
        }, Composer.real(composer), 0);
        new ChoiceRow(label, selected).k(scope, state, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
