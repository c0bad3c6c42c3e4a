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
 * The wallpaper manager (log tag WallpaperManager), one per process: holds the wallpaper list of the vendor API
 * ("level"), the current wallpaper and its rotation, keeps local copies of the wallpapers, and is
 * also the app's login centre (automatic login by device id, init config, device info upload).
 */
public final class WallpaperApiManager {

    /** Told the new URL whenever the shown wallpaper changes. */
    public interface WallpaperChangeListener {
        void onWallpaperChanged(String url);
    }

    /** Progress of {@link #localizeAll}: localizing the wallpaper list. */
    public interface LocalizeCallback {
        void onProgress(int current, int total);

        void onComplete();

        void onMessage(String message);
    }

    /** Result of the automatic login started by {@link #autoLogin}. */
    public interface LoginCallback {
        void onLoginSuccess(ReUserBean user);

        void onLoginFailed(String message);
    }

    /** Told when a new wallpaper list has been loaded by {@link #loadWallpaperList}. */
    public interface WallpaperListObserver {
        void onWallpaperListLoaded(ReLevelBean data);
    }

    public static final String KEY_SELECTED_INDEX = "user_selected_wallpaper_index";
    public static final String KEY_CURRENT_URL = "current_wallpaper_url";
    public static final String KEY_CURRENT_INDEX = "current_wallpaper_index";
    public static final String KEY_INTERVAL = "wallpaper_switch_interval";

    private static WallpaperApiManager instance;

    /** The wallpaper list, null until loaded. */
    public ReLevelBean wallpaperData;
    /** Index of the shown wallpaper in {@link #wallpaperData}. */
    public int currentIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The rotation task: switches to the next wallpaper and schedules itself again. */
    public final Runnable rotationTask = new Runnable() {
        @Override
        public void run() {
            if (!rotating) {
                return;
            }
            if (!switchPaused) {
                switchToNext();
            }
            handler.removeCallbacks(this);
            handler.postDelayed(this, switchInterval);
        }
    };
    /** Wallpaper change listeners ({@link WallpaperChangeListener}). */
    public final ArrayList wallpaperListeners = new ArrayList();
    /** URL of the shown wallpaper. */
    public String currentUrl;
    /** Set when {@link #currentUrl} has changed and the screens still have to show it. */
    public boolean currentUrlChanged;
    /** Image views that show the wallpaper (screensavers of the open screens). */
    public final List<ImageView> wallpaperViews = new CopyOnWriteArrayList<>();
    /** Set while a wallpaper or skin settings screen is in front. */
    public boolean settingsInFront;
    /** Rotation interval in ms. */
    public long switchInterval;
    /** True while the rotation is scheduled. */
    public boolean rotating;
    /** Time of the last switch (ms), 0 before the first. */
    public long lastSwitchTime;
    /** True while the UI switching is paused (the rotation task then skips switching). */
    public boolean switchPaused;
    /** Wallpaper list observers ({@link WallpaperListObserver}). */
    public final ArrayList listObservers = new ArrayList();
    /** Login callbacks ({@link LoginCallback}). */
    public final List<LoginCallback> loginCallbacks = new CopyOnWriteArrayList<>();

    private final Random random = new Random();

    private WallpaperApiManager() {
        switchInterval = Hawk.get(KEY_INTERVAL, 5 * 60 * 1000L);
        currentUrl = Hawk.get(KEY_CURRENT_URL, "");
        currentIndex = Hawk.get(KEY_CURRENT_INDEX, 0);
    }

    public static synchronized WallpaperApiManager getInstance() {
        if (instance == null) {
            instance = new WallpaperApiManager();
        }
        return instance;
    }

    // ---------------------------------------------------------------- wallpapers

    /** True in random (rotating) mode, that is when the user has not fixed a wallpaper. */
    public final boolean isRandomMode() {
        return Hawk.get(KEY_SELECTED_INDEX, -1) == -1;
    }

    /** Starts the rotation; with {@code now} the next wallpaper is shown at once. */
    public final void startRotation(boolean now) {
        if (now) {
            switchToNext();
        }
        handler.removeCallbacks(rotationTask);
        handler.postDelayed(rotationTask, switchInterval);
        rotating = true;
        Log.d("WallpaperManager", "壁纸轮播已启动，间隔: " + (switchInterval / 1000 / 60) + "分钟");
    }

    /** Stops the rotation. */
    public final void stopRotation() {
        handler.removeCallbacks(rotationTask);
        rotating = false;
    }

    /** Stores the shown wallpaper (URL and index), taking it from the list when no URL is set. */
    public final void saveCurrent() {
        if ((currentUrl == null || currentUrl.isEmpty()) && wallpaperData != null && wallpaperData.msg != null
                && currentIndex >= 0 && currentIndex < wallpaperData.msg.size()) {
            currentUrl = wallpaperData.msg.get(currentIndex).extend;
            currentUrlChanged = true;
        }
        Hawk.put(KEY_CURRENT_URL, currentUrl == null ? "" : currentUrl);
        Hawk.put(KEY_CURRENT_INDEX, currentIndex);
    }

    /** Switches to the next wallpaper of the list (a random other one in random mode). */
    public final void switchToNext() {
        if (wallpaperData == null || wallpaperData.msg == null || wallpaperData.msg.isEmpty()) {
            Log.d("WallpaperManager", "没有壁纸数据，无法切换");
            return;
        }
        int size = wallpaperData.msg.size();
        if (isRandomMode() && size > 1) {
            int next = random.nextInt(size - 1);
            currentIndex = next >= currentIndex ? next + 1 : next;
        } else {
            currentIndex = (currentIndex + 1) % size;
        }
        String url = wallpaperData.msg.get(currentIndex).extend;
        String local = localPath(currentIndex);
        currentUrl = local != null ? local : url;
        currentUrlChanged = true;
        lastSwitchTime = System.currentTimeMillis();
        saveCurrent();
        Log.d("WallpaperManager", "切换壁纸: " + currentIndex + ", URL: " + currentUrl);
        notifyListeners(currentUrl);
    }

    private void notifyListeners(final String url) {
        handler.post(() -> {
            for (Object listener : new ArrayList<Object>(wallpaperListeners)) {
                if (listener instanceof WallpaperChangeListener) {
                    ((WallpaperChangeListener) listener).onWallpaperChanged(url);
                }
            }
        });
    }

    /** Loads the wallpaper list of the user from the vendor API. */
    public final void loadWallpaperList(String uid) {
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
                        ReLevelBean bean = AppUtils.fromReply(response, ReLevelBean.class);
                        if (bean == null || bean.code == null || bean.code != 200 || bean.msg == null) {
                            Log.w("WallpaperManager", "壁纸列表加载失败");
                            return;
                        }
                        wallpaperData = bean;
                        if (currentIndex < 0 || currentIndex >= bean.msg.size()) {
                            currentIndex = 0;
                        }
                        for (Object observer : new ArrayList<Object>(listObservers)) {
                            if (observer instanceof WallpaperListObserver) {
                                ((WallpaperListObserver) observer).onWallpaperListLoaded(bean);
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
    public static void ensureLocalDir() {
        File dir = dir();
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("WallpaperManager", "无法创建壁纸目录: " + dir);
        }
    }

    /** Total size in bytes of the local copies. */
    public static long localCopiesSize() {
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
        return localFile(wallpaperData, index);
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
    public final boolean hasLocalCopy(int index) {
        File file = localFile(index);
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Path of the local copy of the wallpaper at the index, null when there is none. */
    public final String localPath(int index) {
        return hasLocalCopy(index) ? localFile(index).getAbsolutePath() : null;
    }

    /** Number of wallpapers of the list that have a local copy. */
    public final int localizedCount() {
        if (wallpaperData == null || wallpaperData.msg == null) {
            return 0;
        }
        int count = 0;
        for (int k = 0; k < wallpaperData.msg.size(); k++) {
            if (hasLocalCopy(k)) {
                count++;
            }
        }
        return count;
    }

    /** Downloads the wallpapers that have no local copy yet, off the main thread. */
    public final void localizeAll(final LocalizeCallback callback) {
        final ReLevelBean data = wallpaperData;
        if (data == null || data.msg == null) {
            if (callback != null) {
                callback.onMessage("壁纸数据为空");
            }
            return;
        }
        new Thread(() -> {
            ensureLocalDir();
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

    public final void addLoginCallback(LoginCallback callback) {
        if (callback != null && !loginCallbacks.contains(callback)) {
            loginCallbacks.add(callback);
        }
    }

    public final void removeLoginCallback(LoginCallback callback) {
        loginCallbacks.remove(callback);
    }

    /** Logs in with the device id; an unknown account is registered first and then logged in. */
    public final void autoLogin(Context context, String identity, String key) {
        autoLogin(context, identity, key, null);
    }

    /** As {@link #autoLogin(Context, String, String)}; the last user_logon reply is also handed on to {@code reply}. */
    public final void autoLogin(Context context, String identity, String key, z0<String> reply) {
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
                    for (LoginCallback callback : loginCallbacks) {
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
        for (LoginCallback callback : loginCallbacks) {
            callback.onLoginFailed(message);
        }
    }

    /** Loads the app's init config ("ini") and stores it. */
    public final void loadInitConfig(Context context) {
        ((bp0) ((bp0) new bp0<String>(AppUtils.getApiUrl("ini"))
                .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                .params("sign", AppUtils.p("null"), new boolean[0]))
                .execute(new TextCallback() {
                    @Override
                    public void onSuccess(rt0<String> response) {
                        if (!AppUtils.g(response, null)) {
                            return;
                        }
                        InitBean bean = AppUtils.fromReply(response, InitBean.class);
                        if (bean != null && bean.code != null && bean.code == 200) {
                            AccountManager.m(bean);
                            Log.d("WallpaperManager", "init接口配置已保存");
                        }
                    }
                });
    }

    /** Uploads this device's information ("scsj") for the logged-in user. */
    public final void uploadDeviceInfo(Context context) {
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
