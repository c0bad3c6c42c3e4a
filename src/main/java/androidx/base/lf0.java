package androidx.base;

import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * The stored vendor data as the player home reads it: the init config (f), the wallpaper /
 * screensaver list loaded by the wallpaper manager (h) and the logged-in account (i).
 */
public final class lf0 {

    public static InitBean f() {
        return AccountManager.getInitBean();
    }

    public static ReLevelBean h() {
        return WallpaperApiManager.getInstance().wallpaperData;
    }

    public static ReUserBean i() {
        return AccountManager.getUser();
    }
}
