// compile-only: named by CacheSizeLoader kind 4, which nothing builds; no caller shows what it stores (the wallpaper
// entries it loads, before the repository's catalogue).
package app.media;

import android.content.Context;

import java.util.List;

public final class WallpaperStore {
    public static final WallpaperStore shared = new WallpaperStore();

    private WallpaperStore() {
    }

    public List load(Context context) {
        throw new IllegalStateException("CacheSizeLoader kind 4");
    }
}
