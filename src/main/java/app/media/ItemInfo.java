package app.media;

/** One item of the wallpaper and screensaver lists: its id, kind, display name and, for a file, its path. */
public final class ItemInfo {
    public final String id;
    public final ItemKind kind;
    public final String name;
    public final String path;

    public ItemInfo(String id, ItemKind kind, String name, String path) {
        this.id = id;
        this.kind = kind;
        this.name = name;
        this.path = path;
    }

    // Equal items are the same album entry, so a list of them read again stays equal (the screensaver's slideshow
    // keeps its order while the album is unchanged).
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemInfo)) return false;
        ItemInfo item = (ItemInfo) other;
        return id.equals(item.id) && kind == item.kind && java.util.Objects.equals(name, item.name)
                && java.util.Objects.equals(path, item.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, kind, name, path);
    }
}
