package app.wallpaper2;

import androidx.compose.runtime.MutableState;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;

import app.home.LauncherViewModel;

/**
 * Two shelf effects. The first (keyed on window focus, the panel's visibility and the reload flag): once the window
 * has the focus again and no reload runs, the shelf leaves manual scrolling, so the focus drives the scroll again.
 * The second (keyed on whether settings are open): the shelf's picture under the settings veil
 * (ShelfEffects.snapshotShelf).
 */
public final class ShelfEffect implements l3.e_2 {
    public final boolean flag;
    public final LauncherViewModel vm;
    public final A.l0_2 state;
    public final List tiles;
    public final HashMap focusRequesters;
    public final Object layer;

    public ShelfEffect(boolean windowFocused, LauncherViewModel vm, A.l0_2 manualScroll, List tiles,
            HashMap focusRequesters, Continuation completion) {
        this.flag = windowFocused;
        this.vm = vm;
        this.state = manualScroll;
        this.tiles = tiles;
        this.focusRequesters = focusRequesters;
        this.layer = null;
    }

    public ShelfEffect(boolean isSettings, A.l0_2 snapshot, W.c_2 layer, Continuation completion) {
        this.flag = isSettings;
        this.vm = null;
        this.state = snapshot;
        this.tiles = null;
        this.focusRequesters = null;
        this.layer = layer;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        if (this.vm == null) {
            return ShelfEffects.snapshotShelf(this.flag, this.layer, (MutableState) this.state, (Continuation) continuation);
        }
        if (this.flag && !this.vm.isReloading()) {
            this.state.setValue(Boolean.FALSE);
        }
        return W2.o_2.a;
    }
}
