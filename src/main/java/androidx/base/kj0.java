package androidx.base;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.beanry.InitBean;

import java.util.List;

/**
 * PreloadDataManager (R8 name kj0), one per process: data the home screen loads ahead for
 * MyAppActivity (its app list, the init config and the wallpaper URL), used once and cleared.
 */
public final class kj0 {

    private static kj0 instance;

    /** True once the preload is complete. */
    public volatile boolean d;
    /** The preloaded apps. */
    public List<AppInfo> g;
    /** The preloaded init config. */
    public InitBean h;
    /** The preloaded wallpaper URL. */
    public String i;

    public static synchronized kj0 b() {
        if (instance == null) {
            instance = new kj0();
        }
        return instance;
    }

    /** Drops the preloaded data. */
    public final synchronized void a() {
        d = false;
        g = null;
        h = null;
        i = null;
    }
}
