package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.SettingRow's restart block: the row again, with its caller's flags. */
public final class SettingRowUpdate implements l3.e_2.ByInvoke {
    public final int titleRes;
    public final String key;
    public final Object onFocus;
    public final boolean first;
    public final Object content;
    public final int changed;
    public final int defaults;

    public SettingRowUpdate(int titleRes, String key, Object onFocus, boolean first, Object content, int changed, int defaults) {
        this.titleRes = titleRes;
        this.key = key;
        this.onFocus = onFocus;
        this.first = first;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.SettingRow(titleRes, key, (app.functions.Function1) onFocus, first, (app.lambda.ComposeLambda) content, Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
