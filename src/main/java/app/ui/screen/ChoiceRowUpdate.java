package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.ChoiceRow's restart block: the row again, with its caller's flags. */
public final class ChoiceRowUpdate implements l3.e_2.ByInvoke {
    public final int titleRes;
    public final String key;
    public final Object onFocus;
    public final java.util.List options;
    public final Object selected;
    public final Object onSelect;
    public final boolean first;
    public final int changed;
    public final int defaults;

    public ChoiceRowUpdate(int titleRes, String key, Object onFocus, java.util.List options, Object selected, Object onSelect, boolean first, int changed, int defaults) {
        this.titleRes = titleRes;
        this.key = key;
        this.onFocus = onFocus;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.ChoiceRow(titleRes, key, (app.functions.Function1) onFocus, options, selected, (app.functions.Function1) onSelect, first,
                Composer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
