package app.wallpaper2;

import app.diagnostics.DisplayEntry;
import app.home.AppMenu;
import app.home.LauncherViewModel;
import app.installer.FolderEntry;
import app.installer.InputLabels;

/**
 * An app menu entry with two values: kind 0 the kind of device plugged into an input (the input, then the kind or
 * none), kind 1 a folder's new name (the folder, then the name). The menu closes first.
 */
public final class MenuPairAction implements l3.e_2 {
    public final LauncherViewModel vm;
    public final AppMenu menu;
    public final int kind;

    public MenuPairAction(LauncherViewModel vm, AppMenu menu, int kind) {
        this.vm = vm;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object g(Object first, Object second) {
        AppShelfKt.updateSelection(this.vm, this.menu, true);
        if (this.kind == 0) {
            DisplayEntry display = (DisplayEntry) first;
            InputLabels.setInputDevice(display.id, (InputLabels.Kind) second);
        } else {
            FolderEntry folder = (FolderEntry) first;
            String name = (String) second;
            m3.i_2.e(name, "name");
            this.vm.renameFolder(folder.getId(), name);
        }
        return W2.o_2.a;
    }
}
