// Stands for the restart block of ScreenComposablesKt.InfoCard: run again with the scope's composer, the caller's
// changed bits marked forced and its defaults.
package app.main;

import app.ui.screen.ScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdate implements l3.e_2.ByInvoke {
    public final String title;
    public final Object content;
    public final int changed;
    public final int defaults;

    public ScopeUpdate(String title, Object content, int changed, int defaults) {
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ScreenComposablesKt.InfoCard(title, (app.lambda.ComposeLambda) content, (Composer) composer,
                ComposeHelper.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
