// R8 lambda group of two-argument callbacks (Function2), one case per kind; built by AppShelfKt.
package A;

import app.home.LauncherViewModel;
import app.media.CatalogEditTask;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class y_2 implements l3.e_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public y_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object g(Object p1, Object p2) {
        switch (kind) {
            case 2: {
                // The open folder's tiles are reordered: the moved key goes next to the other one,
                // inside that folder only (CatalogEditTask's mode 1 on the view model's layout).
                if (first == null) {
                    return kotlin.Unit.INSTANCE;
                }
                LauncherViewModel vm = (LauncherViewModel) second;
                new CatalogEditTask(new FunctionReferenceImpl(0, vm, LauncherViewModel.class, "rebuildLayout",
                        "rebuildLayout()V", 0), (String) p1, (String) p2, 1).b();
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kind 3 is the app menu's context launch; its two arguments are the menu's
                // (OverlaysKt.AppMenu), which does not stand yet.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
