/*
 * Runs one of three no-argument actions, chosen by kind, over first, second and flag. Kind 0 opens
 * the update control center and starts an update check when flag is false. Kind 1 toggles a
 * DeviceOption with the opposite of flag. Other kinds act as a back step over an
 * app.wallpaper2.Screen state, returning to Main or running the given action.
 */
package app.offers.ui;

import A.l0_2;

import app.diagnostics.DeviceOption;
import app.home.ControlCenter;
import app.home.LauncherViewModel;
import app.home.Screen;
import app.update.UpdateManager;

import android.content.Context;

public final class StateUpdateAction implements l3.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public StateUpdateAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    LauncherViewModel launcherViewModel = (LauncherViewModel) first;
                    Context context = (Context) second;
                    if (!flag) {
                        ControlCenter controlCenter = new ControlCenter(Screen.Update, 2);
                        launcherViewModel.overlayState.setValue(controlCenter);
                        String tag = UpdateManager.TAG;
                        m3.i_2.e(context, "context");
                        // checkForUpdates is called with false each time; a true flag skips both
                        // the overlay change and the check.
                        UpdateManager.checkForUpdates(context, false);
                    }
                    return unit;
                }
            // toggleOption receives !flag, the opposite of the stored flag.
            case 1:
                ((LauncherViewModel) first).toggleOption((DeviceOption) second, !flag);
                return unit;
            default:
                {
                    l3.a_2 action = (l3.a_2) first;
                    l0_2 pageState = (l0_2) second;
                    // On InstallMethod with flag set the action runs at once. Otherwise any page
                    // other than Main goes back to Main, and only Main runs the action;
                    // InstallMethod with flag false therefore just sets Main.
                    if ((app.wallpaper2.Screen) pageState.getValue() == app.wallpaper2.Screen.InstallMethod && flag) {
                        action.b();
                    } else {
                        app.wallpaper2.Screen page = (app.wallpaper2.Screen) pageState.getValue();
                        app.wallpaper2.Screen mainPage = app.wallpaper2.Screen.Main;
                        if (page != mainPage) {
                            pageState.setValue(mainPage);
                        } else {
                            action.b();
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes kind at 1, so first is the view model and second is the option.
     */
    public StateUpdateAction(LauncherViewModel launcherViewModel, DeviceOption option, boolean flag) {
        this.kind = 1;
        this.first = launcherViewModel;
        this.second = option;
        this.flag = flag;
    }
}
