package app.wallpaper2;

import app.installer.AppEntry;

/** A tile of the hidden apps list (VisibilityContent): hands the tile's entry to the list's callback (unhide). */
public final class EntryClickAction implements l3.a_2 {
    public final l3.c_2 callback;
    public final AppEntry entry;
    public final int kind;

    public EntryClickAction(l3.c_2 callback, AppEntry entry, int kind) {
        this.callback = callback;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.callback.a(this.entry);
        return W2.o_2.a;
    }
}
