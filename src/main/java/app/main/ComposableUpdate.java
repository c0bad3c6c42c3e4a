// Stands for the restart blocks R8 grouped into one class (a kind each) for ScreenComposablesKt's composables: run again
// with the scope's composer and the caller's changed bits marked forced (updateChangedFlags(changed | 1)). Kind 5
// restarts RemoteAccessCard, 6 SectionHeader, 7 BooleanOptions.
package app.main;

import app.ui.screen.ScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdate implements l3.e_2.ByInvoke {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposableUpdate(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = ComposeHelper.updateChangedFlags(changed | 1);
        switch (kind) {
            case 5:
                ScreenComposablesKt.RemoteAccessCard((String) first, (app.canvas.BackdropInfo) second, (Composer) composer,
                        flags);
                break;
            case 6:
                ScreenComposablesKt.SectionHeader((String) first, (app.functions.Action) second, (Composer) composer, flags);
                break;
            case 7:
                ScreenComposablesKt.BooleanOptions((app.functions.Function1) first, (app.functions.Action) second,
                        (Composer) composer, flags);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
