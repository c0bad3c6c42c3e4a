package app.media;

/** The kind of a wallpaper item (see ItemInfo). */
public enum ItemKind {
    Live,
    Video,
    Catalog,
    Daily,
    Photo,
    Builtin,
    Auto,
    Source
}
