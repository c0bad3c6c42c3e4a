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
}
