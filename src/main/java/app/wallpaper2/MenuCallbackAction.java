package app.wallpaper2;

import app.home.AppMenu;
import app.home.LauncherViewModel;
import app.installer.AppEntry;

/**
 * An app menu entry handed on to the shelf's caller (kind 0 the app's info, kind 1 its uninstall): the menu closes,
 * then the callback gets the tile of the key, when it is still on the home.
 */
public final class MenuCallbackAction implements l3.c_2 {
    public final l3.c_2 callback;
    public final LauncherViewModel vm;
    public final AppMenu menu;
    public final int kind;

    public MenuCallbackAction(l3.c_2 callback, LauncherViewModel vm, AppMenu menu, int kind) {
        this.callback = callback;
        this.vm = vm;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        // The menu hands over the tile's key (its entry, from some rows).
        String key = obj instanceof AppEntry ? ((AppEntry) obj).packageName : (String) obj;
        m3.i_2.e(key, "key");
        AppShelfKt.updateSelection(this.vm, this.menu, true);
        AppEntry entry = this.vm.findEntry(key);
        if (entry != null) {
            this.callback.a(entry);
        }
        return W2.o_2.a;
    }
}
