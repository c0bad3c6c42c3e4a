package app.storage;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The voice command "一键清理": empties the app's caches and tells how much it freed. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Deletes what the internal and external cache folders hold; returns the bytes freed. */
    public static long clearAppCache(Context context) {
        return clear(context.getCacheDir()) + clear(context.getExternalCacheDir());
    }

    private static long clear(File dir) {
        long freed = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return 0;
        for (File f : files) {
            if (f.isDirectory()) {
                freed += clear(f);
                f.delete();
            } else {
                long len = f.length();
                if (f.delete()) freed += len;
            }
        }
        return freed;
    }

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = bytes;
        int i = -1;
        do {
            v /= 1024;
            i++;
        } while (v >= 1024 && i < units.length - 1);
        return String.format(Locale.US, "%.1f %s", v, units[i]);
    }
}
