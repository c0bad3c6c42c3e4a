package app.wallpaper2;

import app.home.AppMenu;
import app.home.LauncherViewModel;
import app.installer.AppEntry;
import app.installer.FolderEntry;

/**
 * The app menu's move into a folder (kind 1): the tile of the key goes into the chosen folder, or into a new one when
 * none is chosen; the menu closes and the folder's tile is the one the focus comes back to.
 */
public final class MenuStateAction implements l3.e_2 {
    public final LauncherViewModel vm;
    public final AppMenu menu;
    public final A.l0_2 pressedPackage;
    public final int kind;

    public MenuStateAction(LauncherViewModel vm, AppMenu menu, A.l0_2 pressedPackage, int kind) {
        this.vm = vm;
        this.menu = menu;
        this.pressedPackage = pressedPackage;
        this.kind = kind;
    }

    @Override
    public final Object g(Object first, Object second) {
        // The menu hands over the tile's key (its entry, from some rows).
        String key = first instanceof AppEntry ? ((AppEntry) first).packageName : (String) first;
        m3.i_2.e(key, "key");
        FolderEntry target = (FolderEntry) second;
        String folderId = this.vm.createFolder(key, target != null ? target.getId() : null);
        AppShelfKt.updateSelection(this.vm, this.menu, true);
        // A refused move gives the key back.
        if (!folderId.equals(key)) {
            this.pressedPackage.setValue("folder:" + folderId);
        }
        return W2.o_2.a;
    }
}
