package app.wallpaper2;

import androidx.compose.runtime.MutableState;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;

import app.home.HomeDestination;
import app.home.LauncherViewModel;

/**
 * Keyed on the reload flag and the overlay: SelectionUpdateJob puts the remote's focus back on the shelf (the tile
 * pressed last, the focused one, or the one at the focus index) once the home is shown again.
 */
public final class OverlayFocusEffect implements l3.e_2 {
    public final LauncherViewModel vm;
    public final HomeDestination overlay;
    public final List tiles;
    public final A.l0_2 pressedPackage;
    public final A.l0_2 focusedPackage;
    public final A.l0_2 focusDetached;
    public final androidx.compose.ui.focus.FocusRequester statusFocus;
    public final A.l0_2 pressedIndex;
    public final A.l0_2 focusIndex;
    public final HashMap focusRequesters;

    public OverlayFocusEffect(LauncherViewModel vm, HomeDestination overlay, List tiles, A.l0_2 pressedPackage,
            A.l0_2 focusedPackage, A.l0_2 focusDetached, androidx.compose.ui.focus.FocusRequester statusFocus, A.l0_2 pressedIndex, A.l0_2 focusIndex,
            HashMap focusRequesters, Continuation completion) {
        this.vm = vm;
        this.overlay = overlay;
        this.tiles = tiles;
        this.pressedPackage = pressedPackage;
        this.focusedPackage = focusedPackage;
        this.focusDetached = focusDetached;
        this.statusFocus = statusFocus;
        this.pressedIndex = pressedIndex;
        this.focusIndex = focusIndex;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return new SelectionUpdateJob(vm, overlay, tiles, (MutableState) pressedPackage, (MutableState) focusedPackage,
                (MutableState) focusDetached, statusFocus, (MutableState) pressedIndex, (MutableState) focusIndex,
                focusRequesters).run((Continuation) continuation);
    }
}
