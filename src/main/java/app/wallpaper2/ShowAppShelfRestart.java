package app.wallpaper2;

import app.home.LauncherViewModel;

/** ShowAppShelf's restart: composes the shelf again with the same arguments and the original changed bits. */
public final class ShowAppShelfRestart implements l3.e_2 {
    public final LauncherViewModel vm;
    public final l3.e_2 onLaunch;
    public final l3.c_2 onOpen;
    public final l3.c_2 onAppInfo;
    public final l3.c_2 onUninstall;
    public final l3.a_2 onStartScreensaver;
    public final int changed;

    public ShowAppShelfRestart(LauncherViewModel vm, l3.e_2 onLaunch, l3.c_2 onOpen, l3.c_2 onAppInfo,
            l3.c_2 onUninstall, l3.a_2 onStartScreensaver, int changed) {
        this.vm = vm;
        this.onLaunch = onLaunch;
        this.onOpen = onOpen;
        this.onAppInfo = onAppInfo;
        this.onUninstall = onUninstall;
        this.onStartScreensaver = onStartScreensaver;
        this.changed = changed;
    }

    @Override
    public final Object g(Object composer, Object force) {
        ((Integer) force).intValue();
        AppShelfKt.ShowAppShelf(this.vm, this.onLaunch, this.onOpen, this.onAppInfo, this.onUninstall,
                this.onStartScreensaver, (A.v_2) composer, A.b_2.A(this.changed | 1));
        return W2.o_2.a;
    }
}
