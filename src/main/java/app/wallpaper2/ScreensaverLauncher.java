package app.wallpaper2;

import java.util.List;

import app.functions.Action;
import app.main.Composer;

/**
 * The restart of two sheets: AppMenus.showUnhideSheet (open, the hidden apps, unhide, dismiss) and PinScreens.pinDialog
 * (open, the PIN mode, done, dismiss); composes the sheet again with the same arguments.
 */
public final class ScreensaverLauncher implements l3.e_2 {
    public final boolean open;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final boolean pin;

    public ScreensaverLauncher(boolean open, List apps, l3.c_2 onUnhide, l3.a_2 onDismiss, int changed) {
        this.open = open;
        this.first = apps;
        this.second = onUnhide;
        this.third = onDismiss;
        this.changed = changed;
        this.pin = false;
    }

    public ScreensaverLauncher(boolean open, LockMode mode, Action onDone, Action onDismiss, int changed) {
        this.open = open;
        this.first = mode;
        this.second = onDone;
        this.third = onDismiss;
        this.changed = changed;
        this.pin = true;
    }

    @Override
    public final Object g(Object composer, Object force) {
        ((Integer) force).intValue();
        int changed = A.b_2.A(this.changed | 1);
        if (this.pin) {
            PinScreens.pinDialog(this.open, (LockMode) this.first, (Action) this.second, (Action) this.third,
                    (Composer) composer, changed);
        } else {
            AppMenus.showUnhideSheet(this.open, (List) this.first, (l3.c_2) this.second, (l3.a_2) this.third,
                    (A.v_2) composer, changed);
        }
        return W2.o_2.a;
    }
}
