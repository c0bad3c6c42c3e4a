package androidx.base;

import com.jalrezo.home.base.App;

import java.io.File;

/**
 * Files behind a jar URL: f gives the local copy a URL names (a file:// or plain path, else the
 * cache file named after the URL's last part), d deletes a file or folder.
 */
public final class nc0 {

    public static File f(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.startsWith("file://")) {
            return new File(url.substring(7));
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            return null;
        }
        return new File(App.instance.getCacheDir(), name);
    }

    public static void d(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                d(child);
            }
        }
        file.delete();
    }
}
