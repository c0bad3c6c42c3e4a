package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;
import app.main.Composer;

/** ScreenComposablesKt.SectionTitle's restart block: the title again, with its caller's flags. */
public final class SectionTitleUpdate implements l3.e_2.ByInvoke {
    public final int titleRes;
    public final int changed;

    public SectionTitleUpdate(int titleRes, int changed) {
        this.titleRes = titleRes;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ScreenComposablesKt.SectionTitle(titleRes, Composer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
