package app.media;

import android.content.Context;

/**
 * What CacheSizeLoader's remote address (its default kind) refreshes after starting the server. No file shows what
 * it syncs: the wallpaper store beside it (WallpaperStore) is read only by a kind that nothing builds, so a refresh
 * has nothing to bring up to date.
 */
public final class WallpaperSync {
    public static final WallpaperSync shared = new WallpaperSync();

    private WallpaperSync() {
    }

    public void refresh(Context context) {
    }
}
