package androidx.base;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cache cleaning, on demand: App sets the limit and the mode at start, then each cache (the app's
 * cache folder, its external cache folder, the WebView's folder) is trimmed only when it has grown
 * past the limit, oldest files first. Nothing runs on a timer.
 */
public final class wx0 {
    private static final String TAG = "CacheCleaner";
    /** Size a cache may reach before it is trimmed, in bytes. */
    public static long a;
    /** True once the on-demand mode is on. */
    public static boolean g;

    /** Sets the size limit of each cache. */
    public static void d() {
        a = 200L * 1024 * 1024;
    }

    /** Turns the on-demand mode on. */
    public static void c() {
        g = true;
    }

    /** Trims the app's cache folder when it is over the limit. */
    public static void b(Context context) {
        trim(context.getCacheDir());
    }

    /** Trims the app's external cache folder when it is over the limit. */
    public static void e(Context context) {
        trim(context.getExternalCacheDir());
    }

    /** Trims the WebView's folder when it is over the limit. */
    public static void f(Context context) {
        trim(new File(context.getApplicationInfo().dataDir, "app_webview"));
    }

    private static void trim(File dir) {
        if (!g || dir == null || !dir.isDirectory()) {
            return;
        }
        List<File> files = new ArrayList<>();
        collect(dir, files);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= a) {
            return;
        }
        Collections.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        long freed = 0;
        for (File file : files) {
            if (total - freed <= a) {
                break;
            }
            long size = file.length();
            if (file.delete()) {
                freed += size;
            }
        }
        Log.d(TAG, "已清理 " + dir.getName() + ": " + (freed / 1024) + "KB");
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }
}
