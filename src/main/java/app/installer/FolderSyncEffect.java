package app.installer;

import kotlin.coroutines.Continuation;

import app.home.AppMenu;
import app.home.Folder;
import app.home.HomeDestination;
import app.home.LauncherViewModel;

/**
 * Keyed on the push installer's status key (PushInstaller.getStatusMessage()): when a push app's download ends without
 * an install (its APK already cached, or the install failed), its menu opens on the install methods, at the place the
 * download was started from (PushInstaller.lastSource), inside the push folder when that is open. Closing the menu
 * clears the key (AppShelfKt.updateSelection).
 */
public final class FolderSyncEffect implements l3.e_2 {
    public final String key;
    public final LauncherViewModel vm;
    public final int kind;

    public FolderSyncEffect(String key, LauncherViewModel vm, Continuation completion, int kind) {
        this.key = key;
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        String key = this.key;
        if (key != null && this.vm.findEntry(key) != null) {
            HomeDestination overlay = this.vm.getOverlay();
            String inFolder = overlay instanceof Folder && "push".equals(((Folder) overlay).id) ? "push" : null;
            this.vm.overlayState.setValue(new AppMenu(key, (S.c_2) PushInstaller.lastSource.getValue(), inFolder, true));
        }
        return W2.o_2.a;
    }
}
