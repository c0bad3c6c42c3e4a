package androidx.base;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.beanry.SiteBean;

/**
 * The app's stored settings ("appMMkvUtils"): the vendor API's base URL, the saved account, the
 * app's init config, the site list, the home layout choices and the settings password. Everything
 * lives in the same store as {@link Prefs}; beans are kept as JSON.
 */
public final class AccountManager {
    /** Key of the vendor API's base URL (App logs it as "appMMkvUtils储存的MMM"). */
    public static final String KEY_BASE_URL = "MMM";
    /** Base URL used when none is stored: the vendor API host the earlier build's code calls. */
    public static final String DEFAULT_BASE_URL = "http://www.box-service.example";

    public static final String KEY_USER_BEAN = "ReUserBean";
    public static final String KEY_INIT_BEAN = "InitBean";
    public static final String KEY_SITE_BEAN = "SiteBean";
    public static final String KEY_USER = "user";
    public static final String KEY_PASSWD = "passwd";
    public static final String KEY_OPEN_PWD = "openPwd";
    public static final String KEY_PWD = "pwd";
    public static final String KEY_LAUNCHER_MODEL = "LAUNCHER_MODEL";
    public static final String KEY_BOTTOM_STYLE = "SELECTED_BOTTOM_STYLE";
    public static final String KEY_BOTTOM_SIZE = "SELECTED_BOTTOM_SIZE";

    /** The stored base URL of the vendor API, without a trailing slash. */
    public static String a() {
        String url = Prefs.getString(KEY_BASE_URL, "");
        if (url == null || url.isEmpty()) {
            // The host's setting talrora.api.base points an unconfigured install at another server.
            url = System.getProperty("talrora.api.base", DEFAULT_BASE_URL);
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** Whether the settings password protection is switched on. */
    public static boolean b() {
        return Prefs.d().getBoolean(KEY_OPEN_PWD, false);
    }

    /** The settings password, "" when none is set. */
    public static String c() {
        return Prefs.getString(KEY_PWD, "");
    }

    /** Bottom bar icon size: 0 small, 1 medium, 2 large. */
    public static int d() {
        return Prefs.a(KEY_BOTTOM_SIZE, 1);
    }

    /**
     * Bottom bar style: 0 default, 1 apple, 2 huawei, 3 win, 4 trapezoid, 6 none. The desktop style
     * is this stored bottom bar style, so switching the desktop style and switching the bottom
     * style are the same setting.
     */
    public static int getCurrentStyle() {
        return Prefs.a(KEY_BOTTOM_STYLE, 0);
    }

    /** Middle (content) layout of the home screen, or def when none is stored. */
    public static int f(int def) {
        return Prefs.a(KEY_LAUNCHER_MODEL, def);
    }

    /** The app's init config (screensaver images, notices, ...), null when none is stored. */
    public static InitBean getInitBean() {
        return fromJson(KEY_INIT_BEAN, InitBean.class);
    }

    /** The saved password, "" when none is saved. */
    public static String i() {
        return Prefs.getString(KEY_PASSWD, "");
    }

    /** The logged-in account, null when none is stored. */
    public static ReUserBean getUser() {
        return fromJson(KEY_USER_BEAN, ReUserBean.class);
    }

    /** The saved user name, "" when none is saved. */
    public static String l() {
        return Prefs.getString(KEY_USER, "");
    }

    /** Stores the app's init config; null removes it. */
    public static void m(InitBean bean) {
        toJson(KEY_INIT_BEAN, bean);
    }

    /** Stores the middle layout of the home screen. */
    public static void p(int layout) {
        Prefs.c(layout, KEY_LAUNCHER_MODEL);
    }

    /** Stores the site list; null removes it. */
    public static void q(SiteBean bean) {
        toJson(KEY_SITE_BEAN, bean);
    }

    /** Saves the login reply (null removes it) with the user name and password. */
    public static void save(ReUserBean bean, String user, String passwd) {
        SharedPreferences.Editor editor = Prefs.d().edit();
        if (bean == null) {
            editor.remove(KEY_USER_BEAN);
        } else {
            editor.putString(KEY_USER_BEAN, new Gson().toJson(bean));
        }
        editor.putString(KEY_USER, user);
        editor.putString(KEY_PASSWD, passwd);
        editor.apply();
    }

    private static <T> T fromJson(String key, Class<T> type) {
        String json = Prefs.getString(key, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static void toJson(String key, Object bean) {
        SharedPreferences.Editor editor = Prefs.d().edit();
        if (bean == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(bean));
        }
        editor.apply();
    }
}
