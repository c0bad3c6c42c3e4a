/*
 * Adapts an l3.e_2 call g(composer, changed) into one of three composables selected by kind. Kind
 * 0 shows AerialPanel.SystemSettingsPage and kind 1 AerialPanel.InputSourcePage, both with first
 * as the LauncherViewModel, flag, and second as an l3.c_2 callback. Any other kind calls
 * AppMenus.appIconItem with first as an AppEntry and second as a modifier. The incoming changed
 * value is cast but not used; the flags come from A.b_2.A with a fixed argument.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.home.LauncherViewModel;
import app.installer.AppEntry;
import app.wallpaper2.AppMenus;

public final class ComposeBridge implements l3.e_2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * The changed argument is not stored; only kind, first, flag and second reach g.
     */
    public ComposeBridge(Object first, boolean flag, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) this.first;
                    l3.c_2 callback = (l3.c_2) this.second;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.A(1);
                    AerialPanel.SystemSettingsPage(launcherViewModel, this.flag, callback, composer, flags);
                    break;
                }
            case 1:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) this.first;
                    l3.c_2 callback = (l3.c_2) this.second;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.A(1);
                    AerialPanel.InputSourcePage(launcherViewModel, this.flag, callback, composer, flags);
                    break;
                }
            default:
                {
                    AppEntry appEntry = (AppEntry) this.first;
                    M.m_2 modifier = (M.m_2) this.second;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Uses 385 where the two page branches use 1, so the app icon item gets its
                    // own flags value.
                    int flags = A.b_2.A(385);
                    AppMenus.appIconItem(appEntry, this.flag, modifier, composer, flags);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
