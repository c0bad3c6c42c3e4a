package app.media;

/** One wallpaper of the catalogue (catalogDir/index.json): its id ("catalog:…"), name, URL, cover and whether it moves (a video). */
public final class CatalogEntry {
    public final String id;
    public final String name;
    public final String url;
    public final String cover;
    public final boolean isVideo;

    public CatalogEntry(String id, String name, String url, String cover, boolean isVideo) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.isVideo = isVideo;
    }
}
