package app.wallpaper2;

import java.util.Map;
import kotlin.coroutines.Continuation;

import app.home.ControlCenter;
import app.home.Folder;
import app.home.HomeDestination;
import app.home.HomePageState;
import app.home.LauncherViewModel;
import app.home.Screen;
import app.update.AppUpdater;

/**
 * The shelf's overlay checks. Kind 0 (keyed on the update offer's dismissal, the unlock state and the overlay): the
 * update offer's page closes once the offer is dismissed. Kind 1 (keyed on the overlay and the folders): an open
 * folder that no longer has tiles closes.
 */
public final class OverlayStateEffect implements l3.e_2 {
    public final HomeDestination overlay;
    public final LauncherViewModel vm;
    public final int kind;

    public OverlayStateEffect(HomeDestination overlay, LauncherViewModel vm, Continuation completion, int kind) {
        this.overlay = overlay;
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        HomeDestination overlay = this.overlay;
        LauncherViewModel vm = this.vm;
        if (this.kind == 0) {
            if (overlay instanceof ControlCenter && ((ControlCenter) overlay).page == Screen.UpdateOffer
                    && (Boolean) AppUpdater.dismissed.getValue()) {
                vm.overlayState.setValue(HomePageState.INSTANCE);
            }
        } else if (overlay instanceof Folder) {
            Map folders = vm.getFolders();
            String id = ((Folder) overlay).id;
            // The quick-pick list is built for its folder while it is open, so only the others can run empty.
            if (!"quick-pick".equals(id) && !"personalize".equals(id) && folders.get(id) == null) {
                vm.overlayState.setValue(HomePageState.INSTANCE);
            }
        }
        return W2.o_2.a;
    }
}
