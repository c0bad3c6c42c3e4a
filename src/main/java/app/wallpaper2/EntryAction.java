package app.wallpaper2;

import kotlin.jvm.functions.Function1;

import app.installer.AppEntry;

/**
 * A row of the app menu (DeviceSettingsPanel): hands the tile's key to the row's callback (move, hide, info, photo,
 * input, power, uninstall, download, the folder's own rows). Every kind does the same; the kind only tells the rows
 * apart.
 */
public final class EntryAction implements l3.a_2 {
    public final Function1 callback;
    public final AppEntry entry;
    public final int kind;

    public EntryAction(Function1 callback, AppEntry entry, int kind) {
        this.callback = callback;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.callback.invoke(this.entry.packageName);
        return W2.o_2.a;
    }
}
