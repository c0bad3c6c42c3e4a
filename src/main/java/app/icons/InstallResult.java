package app.icons;

import android.util.LruCache;

/** The glyph cache: entries kept up to a total size (SymbolIcons.glyphCache, 2 MiB). */
public final class InstallResult extends LruCache<Object, Object> {
    public InstallResult(int maxSize) {
        super(maxSize);
    }
}
