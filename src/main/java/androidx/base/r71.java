package androidx.base;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrezo.home.base.App;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * WallpaperManager (R8 name r71), one per process: holds the wallpaper list of the vendor API
 * ("level"), the current wallpaper and its rotation, keeps local copies of the wallpapers, and is
 * also the app's login centre (automatic login by device id, init config, device info upload).
 */
public final class r71 {

    /** Told the new URL whenever the shown wallpaper changes. */
    public interface i {
        void b(String url);
    }

    /** Progress of {@link #g}: localizing the wallpaper list. */
    public interface j {
        void onProgress(int current, int total);

        void onComplete();

        void onMessage(String message);
    }

    /** Result of the automatic login started by {@link #s}. */
    public interface a {
        void onLoginSuccess(ReUserBean user);

        void onLoginFailed(String message);
    }

    /** Told when a new wallpaper list has been loaded by {@link #r}. */
    public interface b {
        void a(ReLevelBean data);
    }

    public static final String KEY_SELECTED_INDEX = "user_selected_wallpaper_index";
    public static final String KEY_CURRENT_URL = "current_wallpaper_url";
    public static final String KEY_CURRENT_INDEX = "current_wallpaper_index";
    public static final String KEY_INTERVAL = "wallpaper_switch_interval";

    private static r71 instance;

    /** The wallpaper list, null until loaded. */
    public ReLevelBean a_3;
    /** Index of the shown wallpaper in {@link #a_3}. */
    public int b_3;
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The rotation task: switches to the next wallpaper and schedules itself again. */
    public final Runnable d = new Runnable() {
        @Override
        public void run() {
            if (!m) {
                return;
            }
            if (!o) {
                h();
            }
            c.removeCallbacks(this);
            c.postDelayed(this, j);
        }
    };
    /** Wallpaper change listeners ({@link i}). */
    public final ArrayList e = new ArrayList();
    /** URL of the shown wallpaper. */
    public String f;
    /** Set when {@link #f} has changed and the screens still have to show it. */
    public boolean g;
    /** Image views that show the wallpaper (screensavers of the open screens). */
    public final List<ImageView> h = new CopyOnWriteArrayList<>();
    /** Set while a wallpaper or skin settings screen is in front. */
    public boolean i;
    /** Rotation interval in ms. */
    public long j;
    /** True while the rotation is scheduled. */
    public boolean m;
    /** Time of the last switch (ms), 0 before the first. */
    public long n;
    /** True while the UI switching is paused (the rotation task then skips switching). */
    public boolean o;
    /** Wallpaper list observers ({@link b}). */
    public final ArrayList s = new ArrayList();
    /** Login callbacks ({@link a}). */
    public final List<a> q = new CopyOnWriteArrayList<>();

    private final Random random = new Random();

    private r71() {
        j = Hawk.get(KEY_INTERVAL, 5 * 60 * 1000L);
        f = Hawk.get(KEY_CURRENT_URL, "");
        b_3 = Hawk.get(KEY_CURRENT_INDEX, 0);
    }

    public static synchronized r71 j() {
        if (instance == null) {
            instance = new r71();
        }
        return instance;
    }

    // ---------------------------------------------------------------- wallpapers

    /** True in random (rotating) mode, that is when the user has not fixed a wallpaper. */
    public final boolean x() {
        return Hawk.get(KEY_SELECTED_INDEX, -1) == -1;
    }

    /** Starts the rotation; with {@code now} the next wallpaper is shown at once. */
    public final void y(boolean now) {
        if (now) {
            h();
        }
        c.removeCallbacks(d);
        c.postDelayed(d, j);
        m = true;
        Log.d("WallpaperManager", "壁纸轮播已启动，间隔: " + (j / 1000 / 60) + "分钟");
    }

    /** Stops the rotation. */
    public final void z() {
        c.removeCallbacks(d);
        m = false;
    }

    /** Stores the shown wallpaper (URL and index), taking it from the list when no URL is set. */
    public final void B() {
        if ((f == null || f.isEmpty()) && a_3 != null && a_3.msg != null
                && b_3 >= 0 && b_3 < a_3.msg.size()) {
            f = a_3.msg.get(b_3).extend;
            g = true;
        }
        Hawk.put(KEY_CURRENT_URL, f == null ? "" : f);
        Hawk.put(KEY_CURRENT_INDEX, b_3);
    }

    /** Switches to the next wallpaper of the list (a random other one in random mode). */
    public final void h() {
        if (a_3 == null || a_3.msg == null || a_3.msg.isEmpty()) {
            Log.d("WallpaperManager", "没有壁纸数据，无法切换");
            return;
        }
        int size = a_3.msg.size();
        if (x() && size > 1) {
            int next = random.nextInt(size - 1);
            b_3 = next >= b_3 ? next + 1 : next;
        } else {
            b_3 = (b_3 + 1) % size;
        }
        String url = a_3.msg.get(b_3).extend;
        String local = o(b_3);
        f = local != null ? local : url;
        g = true;
        n = System.currentTimeMillis();
        B();
        Log.d("WallpaperManager", "切换壁纸: " + b_3 + ", URL: " + f);
        notifyListeners(f);
    }

    private void notifyListeners(final String url) {
        c.post(() -> {
            for (Object listener : new ArrayList<Object>(e)) {
                if (listener instanceof i) {
                    ((i) listener).b(url);
                }
            }
        });
    }

    /** Loads the wallpaper list of the user from the vendor API. */
    public final void r(String uid) {
        String levelUrl = AppUtils.getApiUrl("level");
        ((bp0) ((bp0) ((bp0) new bp0<String>(levelUrl)
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("uid", uid, new boolean[0]))
                .params("sign", AppUtils.p("null"), new boolean[0]))
                .execute(new TextCallback() {
                    @Override
                    public void onSuccess(rt0<String> response) {
                        if (!AppUtils.g(response, null)) {
                            return;
                        }
                        ReLevelBean bean = null;
                        try {
                            bean = new Gson().fromJson(SearchPageState.decode(response.a), ReLevelBean.class);
                        } catch (JsonSyntaxException e) {
                            // An error reply carries its text in msg, not the list.
                        }
                        if (bean == null || bean.code == null || bean.code != 200 || bean.msg == null) {
                            Log.w("WallpaperManager", "壁纸列表加载失败");
                            return;
                        }
                        a_3 = bean;
                        if (b_3 < 0 || b_3 >= bean.msg.size()) {
                            b_3 = 0;
                        }
                        for (Object observer : new ArrayList<Object>(s)) {
                            if (observer instanceof b) {
                                ((b) observer).a(bean);
                            }
                        }
                    }
                });
    }

    /** Folder of the local wallpaper copies. */
    private static File dir() {
        Context context = App.instance;
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "wallpapers");
    }

    /** Makes sure the folder of the local copies exists. */
    public static void f() {
        File dir = dir();
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("WallpaperManager", "无法创建壁纸目录: " + dir);
        }
    }

    /** Total size in bytes of the local copies. */
    public static long k() {
        long total = 0;
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        return total;
    }

    private File localFile(int index) {
        return localFile(a_3, index);
    }

    private File localFile(ReLevelBean data, int index) {
        if (data == null || data.msg == null || index < 0 || index >= data.msg.size()) {
            return null;
        }
        String url = data.msg.get(index).extend;
        if (url == null || url.isEmpty()) {
            return null;
        }
        String name = AppUtils.p(url);
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        return new File(dir(), name);
    }

    /** True when the wallpaper at the index has a local copy. */
    public final boolean p(int index) {
        File file = localFile(index);
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Path of the local copy of the wallpaper at the index, null when there is none. */
    public final String o(int index) {
        return p(index) ? localFile(index).getAbsolutePath() : null;
    }

    /** Number of wallpapers of the list that have a local copy. */
    public final int m() {
        if (a_3 == null || a_3.msg == null) {
            return 0;
        }
        int count = 0;
        for (int k = 0; k < a_3.msg.size(); k++) {
            if (p(k)) {
                count++;
            }
        }
        return count;
    }

    /** Downloads the wallpapers that have no local copy yet, off the main thread. */
    public final void g(final j callback) {
        final ReLevelBean data = a_3;
        if (data == null || data.msg == null) {
            if (callback != null) {
                callback.onMessage("壁纸数据为空");
            }
            return;
        }
        new Thread(() -> {
            f();
            OkHttpClient client = new OkHttpClient();
            int total = data.msg.size();
            String error = null;
            for (int k = 0; k < total; k++) {
                File target = localFile(data, k);
                if (target != null && !(target.isFile() && target.length() > 0)) {
                    File part = new File(target.getPath() + ".part");
                    try {
                        r21.download(client, data.msg.get(k).extend, part);
                        if (!part.renameTo(target)) {
                            part.delete();
                        }
                    } catch (Exception ex) {
                        part.delete();
                        error = "壁纸下载失败: " + ex.getMessage();
                        Log.w("WallpaperManager", error);
                    }
                }
                if (callback != null) {
                    callback.onProgress(k + 1, total);
                }
            }
            if (callback != null) {
                if (error != null) {
                    callback.onMessage(error);
                }
                callback.onComplete();
            }
        }).start();
    }

    // ---------------------------------------------------------------- login centre

    public final void t(a callback) {
        if (callback != null && !q.contains(callback)) {
            q.add(callback);
        }
    }

    public final void C(a callback) {
        q.remove(callback);
    }

    /** Logs in with the device id; an unknown account is registered first and then logged in. */
    public final void s(Context context, String identity, String key) {
        s(context, identity, key, null);
    }

    /** As {@link #s(Context, String, String)}; the last user_logon reply is also handed on to {@code reply}. */
    public final void s(Context context, String identity, String key, z0<String> reply) {
        login(identity, key, true, reply);
    }

    private void login(final String account, final String password, final boolean registerIfMissing, final z0<String> reply) {
        accountRequest("user_logon", account, password).execute(new AccountReply() {
            @Override
            public void onSuccess(rt0<String> response) {
                if (!AppUtils.g(response, null)) {
                    loginFailed("数据异常");
                    return;
                }
                String json = SearchPageState.decode(response.a);
                ReUserBean bean = null;
                try {
                    bean = new Gson().fromJson(json, ReUserBean.class);
                } catch (JsonSyntaxException e) {
                    // An error reply carries its text in msg, not the user object.
                }
                if (bean != null && bean.code != null && bean.code == 200 && bean.msg != null) {
                    Prefs.d().edit()
                            .putString(AccountManager.KEY_USER_BEAN, json)
                            .putString(AccountManager.KEY_USER, account)
                            .putString(AccountManager.KEY_PASSWD, password)
                            .apply();
                    Log.d("WallpaperManager", "自动登录成功: " + account);
                    for (a callback : q) {
                        callback.onLoginSuccess(bean);
                    }
                    if (reply != null) {
                        reply.onSuccess(response);
                    }
                    return;
                }
                String msg = message(json);
                if (registerIfMissing && msg.contains("不存在")) {
                    register(account, password, reply);
                } else {
                    loginFailed(msg);
                    if (reply != null) {
                        reply.onSuccess(response);
                    }
                }
            }
        });
    }

    private void register(final String account, final String password, final z0<String> reply) {
        accountRequest("user_reg", account, password).execute(new AccountReply() {
            @Override
            public void onSuccess(rt0<String> response) {
                String json = AppUtils.g(response, null) ? SearchPageState.decode(response.a) : null;
                String msg = json != null ? message(json) : "数据异常";
                if (json != null && (json.contains("\"code\":200") || msg.contains("已存在"))) {
                    login(account, password, false, reply);
                } else {
                    loginFailed(msg);
                }
            }
        });
    }

    /** Request of the vendor API's account actions (user_logon, user_reg): the device id is user, account and machine code. */
    private static bp0<String> accountRequest(String action, String account, String password) {
        String signData = "user=" + account + "&account=" + account + "&password=" + password + "&markcode=" + account;
        return new bp0<String>(AppUtils.getApiUrl(action))
                .params("user", account, new boolean[0])
                .params("account", account, new boolean[0])
                .params("password", password, new boolean[0])
                .params("markcode", account, new boolean[0])
                .params("sign", AppUtils.p(signData), new boolean[0]);
    }

    /** Reply of an account action: a failed request is a failed login. */
    private abstract class AccountReply extends TextCallback {
        @Override
        public void onError(rt0<String> response) {
            loginFailed(response.b != null ? String.valueOf(response.b.getMessage()) : "网络错误");
        }
    }

    private static String message(String json) {
        try {
            return new org.json.JSONObject(json).optString("msg", "");
        } catch (Exception e) {
            return "";
        }
    }

    private void loginFailed(String message) {
        Log.w("WallpaperManager", "自动登录失败: " + message);
        for (a callback : q) {
            callback.onLoginFailed(message);
        }
    }

    /** Loads the app's init config ("ini") and stores it. */
    public final void i(Context context) {
        ((bp0) ((bp0) new bp0<String>(AppUtils.getApiUrl("ini"))
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("sign", AppUtils.p("null"), new boolean[0]))
                .execute(new TextCallback() {
                    @Override
                    public void onSuccess(rt0<String> response) {
                        if (!AppUtils.g(response, null)) {
                            return;
                        }
                        InitBean bean = null;
                        try {
                            bean = new Gson().fromJson(SearchPageState.decode(response.a), InitBean.class);
                        } catch (JsonSyntaxException e) {
                            // An error reply carries its text in msg, not the config.
                        }
                        if (bean != null && bean.code != null && bean.code == 200) {
                            AccountManager.m(bean);
                            Log.d("WallpaperManager", "init接口配置已保存");
                        }
                    }
                });
    }

    /** Uploads this device's information ("scsj") for the logged-in user. */
    public final void D(Context context) {
        ReUserBean user = AccountManager.getUser();
        if (user == null || user.msg == null || user.msg.info == null) {
            return;
        }
        ((bp0) ((bp0) ((bp0) ((bp0) ((bp0) ((bp0) ((bp0) new bp0<String>(AppUtils.getApiUrl("scsj"))
                .params("uid", user.msg.info.id, new boolean[0]))
                .params("token", user.msg.token, new boolean[0]))
                .params("markcode", android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), new boolean[0]))
                .params("version", AppUtils.f(context), new boolean[0]))
                .params("model", Build.MODEL, new boolean[0]))
                .params("brand", Build.BRAND, new boolean[0]))
                .params("android", Build.VERSION.RELEASE, new boolean[0]))
                .execute(new TextCallback() {
                    @Override
                    public void onSuccess(rt0<String> response) {
                        Log.d("WallpaperManager", "设备信息已上传");
                    }
                });
    }
}
