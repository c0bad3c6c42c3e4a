/*
 * Handles a key event for the launcher and returns TRUE when it consumes the key. Any key except
 * Back first clears backPressedState. When tag is non-null, D-pad keys move the selection and
 * confirm or Back keys clear the search query; every other key is swallowed except Home. When tag
 * is null, only Menu and TV Input are acted on, and both change the controller's overlayState.
 */
package app.wallpaper2;

import android.view.KeyEvent;

import app.home.ControlCenter;
import app.home.Folder;
import app.home.HomePageState;
import app.home.LauncherViewModel;
import app.home.HomeDestination;
import app.home.Screen;

public final class KeyEventHandler implements l3.c_2 {
    public final String tag;
    public final LauncherViewModel controller;
    public final int step;
    public final HomeDestination currentPage;
    public final int backStackDepth;
    public final boolean isRoot;
    public final A.l0_2 backPressedState;
    public final A.l0_2 exitArmed;

    public KeyEventHandler(String tag, LauncherViewModel controller, int step, HomeDestination currentPage, int backStackDepth, boolean isRoot, A.l0_2 backPressedState, A.l0_2 exitArmed) {
        this.tag = tag;
        this.controller = controller;
        this.step = step;
        this.currentPage = currentPage;
        this.backStackDepth = backStackDepth;
        this.isRoot = isRoot;
        this.backPressedState = backPressedState;
        this.exitArmed = exitArmed;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent keyevent = ((c0.b_2) obj).a;
        m3.i_2.e(keyevent, "e");
        // KEYCODE_BACK is 4. Every other key resets the back-pressed flag, so a flag left by an
        // earlier Back does not survive a later different key.
        if (keyevent.getKeyCode() != 4) {
            this.backPressedState.setValue(Boolean.FALSE);
        }
        String str = this.tag;
        Boolean bool = Boolean.FALSE;
        if (str != null) {
            int code = keyevent.getKeyCode();
            // Actions fire only when S.f_2.E returns 2. In this branch, other events are still
            // consumed unless the key is KEYCODE_HOME (3).
            if (S.f_2.E(keyevent) == 2) {
                Boolean bool2;
                // Back (4), Enter (66) and numpad Enter (160) clear the search query, the same as
                // D-pad center (23) in the switch.
                if (code != 4 && code != 66 && code != 160) {
                    switch (code) {
                        // Up and down move by step and left and right move by one. For example,
                        // with step 5, Up moves the selection by -5 and Right moves it by 1.
                        case 19:
                            this.controller.moveSelection(-this.step);
                            break;
                        case 20:
                            this.controller.moveSelection(this.step);
                            break;
                        case 21:
                            this.controller.moveSelection(-1);
                            break;
                        case 22:
                            this.controller.moveSelection(1);
                            break;
                        case 23:
                            this.controller.setSearchQuery(null);
                            break;
                        default:
                            return bool;
                    }
                } else {
                    this.controller.setSearchQuery(null);
                }
                bool2 = Boolean.TRUE;
                return bool2;
            }
            if (code != 3) {
                return Boolean.TRUE;
            }
            return bool;
        }
        if (S.f_2.E(keyevent) == 2) {
            int code = keyevent.getKeyCode();
            // 82 is KEYCODE_MENU. 178 is KEYCODE_TV_INPUT, which opens the control center on
            // Screen.Inputs unless isRoot is set.
            if (code != 82) {
                if (code == 178) {
                    if (this.isRoot) {
                        return bool;
                    }
                    this.controller.overlayState.setValue(new ControlCenter(Screen.Inputs, 2));
                    return Boolean.TRUE;
                }
            } else if (m3.i_2.a(this.currentPage, HomePageState.INSTANCE) && !((Boolean) this.exitArmed.getValue()).booleanValue() && this.backStackDepth >= 0) {
                // Menu is left unhandled on the home page while exitArmed is false and
                // backStackDepth is zero or more.
                return bool;
            } else {
                if (this.currentPage instanceof Folder) {
                    return bool;
                }
                LauncherViewModel navigationController = this.controller;
                // Menu toggles the control center: open it, or go back home if it is already shown
                HomeDestination nextPage = HomePageState.INSTANCE;
                // If the control center is already the current page, nextPage stays home, so
                // pressing Menu twice closes what the first press opened.
                if (!(this.currentPage instanceof ControlCenter)) {
                    nextPage = new ControlCenter(null, 3);
                }
                navigationController.overlayState.setValue(nextPage);
                return Boolean.TRUE;
            }
        }
        return bool;
    }
}
