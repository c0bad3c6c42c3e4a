package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.OptionRow's restart block: the row again, with its caller's flags. */
public final class OptionRowUpdate implements l3.e_2.ByInvoke {
    public final String label;
    public final boolean selected;
    public final Object onFocus;
    public final Object onClick;
    public final int changed;
    public final int defaults;

    public OptionRowUpdate(String label, boolean selected, Object onFocus, Object onClick, int changed, int defaults) {
        this.label = label;
        this.selected = selected;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.OptionRow(label, selected, (app.functions.Action) onFocus, (app.functions.Action) onClick, Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
