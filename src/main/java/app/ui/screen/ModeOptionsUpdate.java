package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.ScreensaverModeOptions' restart block: the options again, with its caller's flags. */
public final class ModeOptionsUpdate implements l3.e_2.ByInvoke {
    public final int changed;
    public final Object onMore;

    public ModeOptionsUpdate(int changed, Object onMore) {
        this.changed = changed;
        this.onMore = onMore;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.ScreensaverModeOptions((app.functions.Action) onMore, Composer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
