/*
 * Keeps one shared instance that fetches a wallpaper list from the server, rotates through it on a
 * main-thread Handler, and pushes the chosen URL to registered WallpaperCallbacks and ImageViews.
 * It also runs an automatic login-or-register flow: on success it saves the user, fetches app
 * configuration (merged with locally kept display settings) and uploads device details, and it
 * reports each outcome to its own callback list. currentWallpaperUrl and isWallpaperLoaded are
 * shared by the rotation, ImageView registration and both setWallpaperToImageView overloads.
 * isLoginInProgress and isRegAfterLoginTried tie the chained login and register requests into one
 * flow. Rotation does nothing until loadWallpaperData has stored a non-empty list, and a listener
 * only hears about a request if it is registered before that request finishes.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import androidx.base.c;
import androidx.base.em0;
import androidx.base.ey;
import androidx.base.fi0;
import androidx.base.ms;
import androidx.base.rk0;
import androidx.base.uh0;
import androidx.base.yq;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance is created through getInstance. Its callback and ImageView lists are
 * ArrayLists that are walked both from request callbacks and from the main-thread handler.
 */
public class WallpaperManager {
    private static final String TAG = "WallpaperManager";
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still share
     * one object.
     */
    private static WallpaperManager instance;
    
    // 基础壁纸数据
    private ReLevelBean levelBean;
    /**
     * Index into levelBean.msg for the wallpaper shown now. Sequential mode wraps it to 0 once it
     * reaches the last index, and destroy resets it to 0.
     */
    private int currentItem = 0;
    /**
     * Notified when wallpaper data arrives and whenever the current wallpaper changes. Null
     * entries are skipped while iterating, and registerCallback rejects duplicates.
     */
    private List<WallpaperCallback> callbacks = new ArrayList<>();
    
    // 当前壁纸状态和已注册的ImageView
    private String currentWallpaperUrl = "";
    /**
     * Set to true whenever a URL is adopted as current. Nothing in this class sets it back to
     * false, destroy included.
     */
    private boolean isWallpaperLoaded = false;
    /**
     * Views that syncCurrentWallpaperToAll refreshes on every switch. Duplicates are rejected with
     * contains before adding.
     */
    private List<ImageView> registeredImageViews = new ArrayList<>();
    
    // 壁纸切换设置
    private long switchInterval = 5 * 60 * 1000; // 默认5分钟，单位毫秒
    /**
     * Only 0 selects random order. Any other value, not just 1, takes the sequential branch in
     * switchToNextWallpaper.
     */
    private int switchMode = 0; // 0:随机, 1:顺序
    /**
     * Read only by mRunnable at each tick. Disabling it stops the wallpaper from changing, but the
     * runnable keeps rescheduling itself.
     */
    private boolean isSwitchEnabled = true; // 是否启用自动切换
    /**
     * Stops startWallpaperRotation from posting a second timer. Only stopWallpaperRotation clears
     * it.
     */
    private boolean isRotationRunning = false; // 轮播是否正在运行
    /**
     * Zero means rotation has never started. Otherwise it holds the time of the last accepted
     * switch, so that a restart can resume the remaining part of the interval.
     */
    private long lastSwitchTime = 0; // 上次切换时间

    // 回调接口
    public interface WallpaperCallback {
        /**
         * Called after each successful wallpaper list fetch, with the newly built bean, before
         * rotation is started.
         */
        void onWallpaperDataLoaded(ReLevelBean levelBean);
        /**
         * Receives the new URL from a timed switch, from setCurrentWallpaperIndex, from
         * syncCurrentWallpaper and, for a single listener, from syncToNewPage.
         */
        void onWallpaperChanged(String wallpaperUrl);
    }

    /**
     * Driven by autoLoginReg. A successful registration fires onRegisterSuccess and is then
     * followed by a login that reports separately.
     */
    public interface AuthCallback {
        void onRegisterSuccess();
        void onRegisterError(String error);
        void onLoginSuccess(ReUserBean userBean);
        void onLoginError(String error);
    }

    /**
     * getAppIni delivers the merged bean, while forceUpdateAppIni delivers the server bean
     * unchanged.
     */
    public interface ConfigCallback {
        void onConfigUpdated(InitBean initBean);
    }

    /**
     * Fired once per sendDeviceDataToServer request, with either the decrypted body or an error
     * text.
     */
    public interface DeviceUploadCallback {
        void onUploadSuccess(String response);
        void onUploadError(String error);
    }

    /**
     * Each list is deduplicated on register and walked by its notify method; a callback that
     * throws is logged and the rest still run.
     */
    private List<AuthCallback> authCallbacks = new ArrayList<>();
    private List<ConfigCallback> configCallbacks = new ArrayList<>();
    private List<DeviceUploadCallback> deviceUploadCallbacks = new ArrayList<>();
    /**
     * Set when performAutoLogin starts a flow. It is cleared only at terminal outcomes: login
     * success, disabled account, a second login failure, a registration error, a parse error or a
     * network error.
     */
    private volatile boolean isLoginInProgress = false;
    /**
     * Allows only one switch from a failed login to registration per flow. performAutoLogin resets
     * it and login success clears it.
     */
    private volatile boolean isRegAfterLoginTried = false;

    /**
     * Bound to the main looper, so the timed switch, and the ImageView loads it triggers, run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after every tick whether or not switching is enabled, so only
     * stopWallpaperRotation ends the cycle.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSwitchEnabled) {
                switchToNextWallpaper();
            }
            // switchInterval is read again at each repost, so a value changed by setSwitchInterval
            // applies from the next scheduled tick on.
            mHandler.postDelayed(this, switchInterval);
        }
    };

    /**
     * Private so that callers go through getInstance.
     */
    private WallpaperManager() {
    }

    /**
     * 获取Android ID (用作唯一标识)
     */
    private String getAndroidId(Context context) {
        // A null context yields an empty ID instead of an exception; the same convention applies
        // to getAppVersion and getMacAddress.
        if (context == null) {
            return "";
        }
        
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e(TAG, "获取Android ID失败", e);
            return "";
        }
    }

    /**
     * 获取当前应用版本号
     */
    private String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        
        try {
            // Flag 0 requests only the basic package info, which is enough to read versionName.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "获取应用版本号失败", e);
            return "";
        }
    }

    /**
     * Synchronized so two threads racing on the first call cannot each create an instance.
     */
    public static synchronized WallpaperManager getInstance() {
        if (instance == null) {
            instance = new WallpaperManager();
        }
        return instance;
    }

    /**
     * 获取MAC地址
     */
    private String getMacAddress(Context context) {
        // The result stays "" when the context is null, no address is found or the lookup throws.
        if (context == null) return "";
        
        String macAddress = "";
        
        // Android 6.0以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        macAddress = wifiInfo.getMacAddress();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "获取MAC地址失败 (Android < 6.0)", e);
            }
        } else {
            // Android 6.0及以上 - 通过网络接口获取
            try {
                // Scans every interface, keeps only one named wlan0 (case-insensitive) and takes
                // the first of those with a non-null hardware address.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (!intf.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes exactly two uppercase hex digits followed by a colon,
                        // so six bytes build 18 characters.
                        builder.append(String.format("%02X:", b));
                    }
                    // Dropping the trailing colon leaves the usual form, for example 17 characters
                    // for a six-byte address.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    macAddress = builder.toString();
                    break;
                }
            } catch (IOException e) {
                Log.e(TAG, "获取MAC地址失败 (Android >= 6.0)", e);
            }
        }
        
        return macAddress;
    }

    /**
     * 获取用户ID
     */
    private Integer getUserNameId() {
        // Reads the saved user; any missing level of msg.info gives 0, and that 0 becomes the uid
        // sent by getAppIni and forceUpdateAppIni.
        ReUserBean userBean = MMkvUtils.loadReUserBean("");
        if (userBean != null && userBean.msg != null && userBean.msg.info != null) {
            return userBean.msg.info.id;
        }
        return 0;
    }

    /**
     * 检查Activity是否销毁
     */
    private boolean isDestroy(Activity mActivity) {
        // An Activity counts as unusable when it is null, finishing, or (on API 17 and up)
        // destroyed; before API 17 only the first two checks apply.
        return mActivity == null || mActivity.isFinishing() || 
               (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * 判断壁纸缓存是否有效
     */
    private boolean isWallpaperCacheValid(String wallpaperUrl) {
        // Any exception while reading Hawk makes the cache count as invalid, so the caller takes
        // the network path.
        try {
            // 检查是否启用缓存功能
            boolean cacheEnabled = Hawk.get("wallpaper_cache_enabled", true);
            if (!cacheEnabled) {
                return false;
            }

            // 获取缓存时间设置(小时)
            int cacheDuration = Hawk.get("wallpaper_cache_duration", 12);
            // Hours to milliseconds: the default 12 gives 12 × 3,600,000 = 43,200,000 ms.
            long cacheDurationMs = cacheDuration * 60 * 60 * 1000L; // 转换为毫秒

            // 检查缓存是否过期
            long lastUpdateTime = Hawk.get("wallpaper_last_update_time", 0L);
            long currentTime = System.currentTimeMillis();

            // With no stored time the default 0 makes the elapsed time the whole epoch offset, so
            // the first check always fails.
            if (currentTime - lastUpdateTime > cacheDurationMs) {
                return false;
            }

            // 检查URL是否匹配
            String cachedUrl = Hawk.get("wallpaper_cache_url", "");
            // Valid only if the URL is the one last recorded by updateWallpaperCacheInfo and that
            // record is still within the duration.
            return wallpaperUrl.equals(cachedUrl);
        } catch (Exception e) {
            Log.d(TAG, "检查壁纸缓存有效性失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 从缓存加载壁纸
     */
    private void loadWallpaperFromCache(String wallpaperUrl, ImageView imageView, Activity mActivity) {
        // Issues the same request chain as loadWallpaperFromNetwork but does not touch the cache
        // record, so the expiry keeps counting from the last network load.
        Log.d(TAG, "从缓存加载壁纸: " + wallpaperUrl);
        ((rk0) ((rk0) ((rk0) ((rk0) ((rk0) com.bumptech.glide.a.d(mActivity).e(mActivity).c(wallpaperUrl).b())
                .k(0, 0)).F(ms.b()).r(false)).e(yq.a)).n(fi0.HIGH)).A(imageView);
    }

    /**
     * 从网络加载壁纸
     */
    private void loadWallpaperFromNetwork(String wallpaperUrl, ImageView imageView, Activity mActivity) {
        // The record is written before the request is issued, so the URL counts as cached for the
        // next duration whatever the load then does.
        Log.d(TAG, "从网络加载壁纸: " + wallpaperUrl);
        
        // 更新缓存信息
        updateWallpaperCacheInfo(wallpaperUrl);

        ((rk0) ((rk0) ((rk0) ((rk0) ((rk0) com.bumptech.glide.a.d(mActivity).e(mActivity).c(wallpaperUrl).b())
                .k(0, 0)).F(ms.b()).r(false)).e(yq.a)).n(fi0.HIGH)).A(imageView);
    }

    /**
     * 智能合并配置数据：保留用户自定义的设置，更新其他基础配置
     */
    private InitBean mergeInitData(InitBean newBean) {
        // Server values win except for logonWay and the xs_ display fields, which keep their
        // stored values when present.
        try {
            InitBean oldBean = MMkvUtils.loadInitBean("");
            // With nothing stored yet there is nothing to preserve, so the server bean is returned
            // as is.
            if (oldBean == null) {
                Log.d(TAG, "没有现有配置数据，使用新数据");
                return newBean; // 如果没有旧数据，直接使用新数据
            }

            // 创建合并后的新对象
            InitBean mergedBean = new InitBean();
            mergedBean.code = newBean.code;
            // The merged bean shares the same msg object as newBean, so the assignments below also
            // change newBean.msg.
            mergedBean.msg = newBean.msg;

            // 合并msg对象
            if (newBean.msg != null) {
                InitBean.MsgDTO mergedMsg = mergedBean.msg;

                // 保留用户的logonWay设置
                if (oldBean.msg != null && oldBean.msg.logonWay != null && !oldBean.msg.logonWay.isEmpty()) {
                    mergedMsg.logonWay = oldBean.msg.logonWay;
                    Log.d(TAG, "保留用户登录方式设置: " + oldBean.msg.logonWay);
                }

                if (oldBean.msg != null) {
                    // 保留用户的自定义显示设置
                    if (oldBean.msg.xs_yysc != null) mergedMsg.xs_yysc = oldBean.msg.xs_yysc;
                    if (oldBean.msg.xs_dszb != null) mergedMsg.xs_dszb = oldBean.msg.xs_dszb;
                    if (oldBean.msg.xs_ysdb != null) mergedMsg.xs_ysdb = oldBean.msg.xs_ysdb;
                    if (oldBean.msg.xs_fxm != null) mergedMsg.xs_fxm = oldBean.msg.xs_fxm;
                    if (oldBean.msg.xs_qhzt != null) mergedMsg.xs_qhzt = oldBean.msg.xs_qhzt;
                    if (oldBean.msg.xs_hyzx != null) mergedMsg.xs_hyzx = oldBean.msg.xs_hyzx;

                    Log.d(TAG, "智能合并配置完成，保留了用户自定义设置");
                }
            }

            return mergedBean;
        } catch (Exception e) {
            Log.d(TAG, "合并配置数据时出错，使用新数据: " + e.getMessage());
            // Any exception during the merge falls back to the server bean.
            return newBean; // 出错时使用新数据
        }
    }

    /**
     * 通知配置更新回调
     */
    private void notifyConfigUpdated(InitBean initBean) {
        // Each call is wrapped separately, so one failing listener does not keep the remaining
        // ones from being notified.
        for (ConfigCallback callback : configCallbacks) {
            try {
                callback.onConfigUpdated(initBean);
            } catch (Exception e) {
                Log.e(TAG, "通知配置更新回调失败", e);
            }
        }
    }
    
    /**
     * 通知设备信息上传失败回调
     */
    private void notifyDeviceUploadError(String error) {
        for (DeviceUploadCallback callback : deviceUploadCallbacks) {
            try {
                callback.onUploadError(error);
            } catch (Exception e) {
                Log.e(TAG, "通知设备信息上传失败回调失败", e);
            }
        }
    }
    
    /**
     * 通知设备信息上传成功回调
     */
    private void notifyDeviceUploadSuccess(String response) {
        for (DeviceUploadCallback callback : deviceUploadCallbacks) {
            try {
                callback.onUploadSuccess(response);
            } catch (Exception e) {
                Log.e(TAG, "通知设备信息上传成功回调失败", e);
            }
        }
    }
    
    /**
     * 通知登录失败回调
     */
    private void notifyLoginError(String error) {
        for (AuthCallback callback : authCallbacks) {
            try {
                callback.onLoginError(error);
            } catch (Exception e) {
                Log.e(TAG, "通知登录失败回调失败", e);
            }
        }
    }
    
    /**
     * 通知登录成功回调
     */
    private void notifyLoginSuccess(ReUserBean userBean) {
        for (AuthCallback callback : authCallbacks) {
            try {
                callback.onLoginSuccess(userBean);
            } catch (Exception e) {
                Log.e(TAG, "通知登录成功回调失败", e);
            }
        }
    }
    
    /**
     * 通知注册失败回调
     */
    private void notifyRegisterError(String error) {
        for (AuthCallback callback : authCallbacks) {
            try {
                callback.onRegisterError(error);
            } catch (Exception e) {
                Log.e(TAG, "通知注册失败回调失败", e);
            }
        }
    }
    
    /**
     * 通知注册成功回调
     */
    private void notifyRegisterSuccess() {
        for (AuthCallback callback : authCallbacks) {
            try {
                callback.onRegisterSuccess();
            } catch (Exception e) {
                Log.e(TAG, "通知注册成功回调失败", e);
            }
        }
    }
    
    /**
     * 上传设备信息到服务器
     */
    private void sendDeviceDataToServer(Context context, ReUserBean userBean) {
        // Needs both a context and a saved msg.info, because the user id is read from it.
        if (context == null || userBean == null || userBean.msg == null || userBean.msg.info == null) {
            Log.w(TAG, "上下文或用户数据为空，跳过设备信息上传");
            return;
        }

        String userId = String.valueOf(userBean.msg.info.id);
        String version = getAppVersion(context);
        Log.d(TAG, "开始上传设备信息 - 用户ID: " + userId + ", 版本: " + version + ", 用户: " + userBean.msg.info.name);

        // 获取设备信息
        String macAddress = getMacAddress(context);
        String deviceModel = Build.MODEL;
        String uniqueId = getAndroidId(context);
        String manufacturer = Build.MANUFACTURER;
        
        Log.d(TAG, "设备信息 - MAC: " + macAddress + ", 型号: " + deviceModel + 
              ", AndroidID: " + uniqueId + ", 制造商: " + manufacturer);

        // The endpoint is built from the "scsj" key; the six device fields below are sent as
        // request parameters.
        String api = ToolUtils.setApi("scsj");
        
        ey<String> request = new ey<>(api);
        request.params("user_id", userId)
               .params("app_version", version)
               .params("mac_address", macAddress)
               .params("device_model", deviceModel)
               .params("unique_id", uniqueId)
               .params("manufacturer", manufacturer);
        
        request.execute(new c<String>() {
            @Override
            public void onSuccess(em0<String> response) {
                try {
                    // The body is passed through BaseR.decry_R first; only a code of 200 in the
                    // result counts as success.
                    String decryptedResponse = BaseR.decry_R(response.a);
                    JSONObject jsonObject = new JSONObject(decryptedResponse);
                    if (jsonObject.getInt("code") == 200) {
                        Log.d(TAG, "设备信息上传成功");
                        // 通知上传成功回调
                        notifyDeviceUploadSuccess(decryptedResponse);
                    } else {
                        // optString falls back to a default text when the reply has no msg field.
                        String errorMsg = jsonObject.optString("msg", "上传失败");
                        Log.e(TAG, "设备信息上传失败: " + errorMsg);
                        // 通知上传失败回调
                        notifyDeviceUploadError("上传失败: " + errorMsg);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "解析设备信息上传响应失败", e);
                    notifyDeviceUploadError("解析响应失败: " + e.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "处理设备信息上传响应失败", e);
                    notifyDeviceUploadError("处理响应失败: " + e.getMessage());
                }
            }

            @Override
            public String convertResponse(Response response) throws Throwable {
                // A response without a body yields null here instead of reading it.
                if (response.body() != null) {
                    return response.body().string();
                } else {
                    return null;
                }
            }

            @Override
            public void onError(em0<String> response) {
                Throwable throwable = response.b;
                // A missing throwable is replaced by a fixed message so listeners always get text.
                String error = throwable != null ? throwable.getMessage() : "网络请求失败";
                Log.e(TAG, "设备信息上传网络请求失败: " + error);
                notifyDeviceUploadError("网络请求失败: " + error);
            }
        });
    }

    /**
     * 获取应用配置并缓存
     */
    public void getAppIni(Context context, String name) {
        // Appends "&pay" to the ini endpoint. uid comes from getUserNameId (0 when nobody is
        // saved), t is Unix seconds, and the signature is built from "pay".
        String api = ToolUtils.setApi("ini") + "&" + "pay";
        uh0<String> request = new uh0<>(api);
        request.params("uid",getUserNameId())
               .params("t", System.currentTimeMillis() / 1000)
               .params("sign", ToolUtils.setSign("pay"));
        request.execute(new c<String>() {
            @Override
            public void onSuccess(em0<String> response) {
                // ToolUtils.iniData decides whether the response is handled at all; any code other
                // than 200 is dropped without notifying anyone.
                if (ToolUtils.iniData(response,context)) {
                    InitBean initBean = new Gson().c(InitBean.class,BaseR.decry_R(response.a));
                    if (initBean.code==200){
                        // 使用智能合并，保留用户的自定义设置
                        InitBean mergedInitBean = mergeInitData(initBean);
                        MMkvUtils.saveInitBean(mergedInitBean);
                        // 通知配置更新回调
                        notifyConfigUpdated(mergedInitBean);
                        Log.d(TAG, "应用配置获取成功并已智能合并保存");
                    }
                }
            }
            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }
            @Override
            public void onError(em0<String> response) {
                // Only logs; config listeners are not told about the failure.
                Log.e(TAG, "获取应用配置失败: " + response.b.getMessage());
            }
        });
    }

    /**
     * 强制获取应用配置(会完全覆盖本地设置)
     */
    public void forceUpdateAppIni(Context context, String name) {
        // Sends the same request as getAppIni; the only difference is below, where the server bean
        // is saved without merging.
        String api = ToolUtils.setApi("ini") + "&" + "pay";
        uh0<String> request = new uh0<>(api);
        request.params("uid",getUserNameId())
               .params("t", System.currentTimeMillis() / 1000)
               .params("sign", ToolUtils.setSign("pay"));
        request.execute(new c<String>() {
            @Override
            public void onSuccess(em0<String> response) {
                if (ToolUtils.iniData(response,context)) {
                    InitBean initBean = new Gson().c(InitBean.class,BaseR.decry_R(response.a));
                    if (initBean.code==200){
                        // 强制更新，完全覆盖本地设置
                        MMkvUtils.saveInitBean(initBean);
                        // 通知配置更新回调
                        notifyConfigUpdated(initBean);
                        Log.d(TAG, "应用配置强制更新成功并已完全覆盖保存");
                    }
                }
            }
            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }
            @Override
            public void onError(em0<String> response) {
                // Only logs, as in getAppIni.
                Log.e(TAG, "强制更新应用配置失败: " + response.b.getMessage());
            }
        });
    }

    /**
     * 加载壁纸数据
     */
    public void loadWallpaperData(String uid) {
        // Fetches the level list for the given uid; on success it replaces levelBean, notifies
        // callbacks and tries to start rotation.
        Log.d(TAG, "开始加载壁纸数据，uid: " + uid);
        
        String api = ToolUtils.setApi("level");
        uh0<String> request = new uh0<>(api);
        
        request.params("t", System.currentTimeMillis() / 1000)
               .params("uid", uid)
               .params("sign", ToolUtils.setSign("null"))
               .execute(new c<String>() {
                   @Override
                   public void onSuccess(em0<String> response) {
                       if (ToolUtils.iniData(response,null)) {
                           // The whole list is replaced but currentItem is kept. In sequential
                           // mode an index at or past the new last position wraps to 0 on the next
                           // switch: with 5 old items, index 4 and 3 new items, the next index is
                           // 0.
                           levelBean = new Gson().c(ReLevelBean.class,
                                   BaseR.decry_R(response.a));
                           Log.d(TAG, "壁纸数据加载成功，数量: " + 
                                 (levelBean != null && levelBean.msg != null ? levelBean.msg.size() : 0));
                           
                           // 通知回调
                           for (WallpaperCallback callback : callbacks) {
                               if (callback != null) {
                                   callback.onWallpaperDataLoaded(levelBean);
                               }
                           }
                           
                           // 启动自动轮播
                           startWallpaperRotation();
                       }
                   }
                   
                   @Override
                   public String convertResponse(Response response) throws Throwable {
                       return response.body().string();
                   }
                   
                   @Override
                   public void onError(em0<String> response) {
                       Log.e(TAG, "壁纸数据加载失败: " + response.c());
                       super.onError(response);
                   }
               });
    }

    /**
     * 开始壁纸轮播
     */
    public void startWallpaperRotation() {
        // Returns before setting isRotationRunning, so a call made before data arrives does not
        // block the start that follows loadWallpaperData.
        if (levelBean == null || levelBean.msg == null || levelBean.msg.isEmpty()) {
            return;
        }
        
        if (isRotationRunning) {
            Log.d(TAG, "壁纸轮播已在运行中，跳过重新启动");
            return;
        }
        
        // 计算剩余时间，而不是每次都从头开始
        long currentTime = System.currentTimeMillis();
        long adjustedDelay = switchInterval;
        
        // A first start waits the full interval and counts from now.
        if (lastSwitchTime == 0) {
            // 第一次启动，使用完整间隔
            adjustedDelay = switchInterval;
            lastSwitchTime = currentTime;
            Log.d(TAG, "首次启动壁纸轮播，切换间隔: " + (switchInterval / 1000 / 60) + "分钟");
        } else {
            // 计算距离上次切换过了多长时间
            long elapsedTime = currentTime - lastSwitchTime;
            // Example with 5 minutes: restarted 2 minutes after the last switch, 180,000 ms remain
            // and the wait resumes at 3 minutes. After 4 min 55 s only 5,000 ms remain, so a full
            // new interval starts. An elapsed time longer than the interval gives a negative value
            // and also starts a full interval.
            long remainingTime = switchInterval - elapsedTime;
            
            if (remainingTime >= 10000) {
                // 如果剩余时间不少于10秒，继续上次的计时
                adjustedDelay = remainingTime;
                long remainingSeconds = remainingTime / 1000;
                Log.d(TAG, "恢复壁纸轮播，剩余时间: " + (remainingSeconds / 60) + "分钟" + (remainingSeconds % 60) + "秒");
            } else {
                // 如果剩余时间太少，开始新的完整间隔
                adjustedDelay = switchInterval;
                lastSwitchTime = currentTime;
                Log.d(TAG, "剩余时间太少，开始新的完整轮播周期: " + (switchInterval / 1000 / 60) + "分钟");
            }
        }
        
        // Removing first guarantees that only one mRunnable is pending on the handler.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, adjustedDelay);
        isRotationRunning = true;
    }

    /**
     * 切换到下一张壁纸
     */
    private void switchToNextWallpaper() {
        // Without a non-empty list there is nothing to choose from, and neither lastSwitchTime nor
        // the listeners change.
        if (levelBean == null || levelBean.msg == null || levelBean.msg.isEmpty()) {
            return;
        }
        
        // 根据切换模式选择下一张壁纸
        if (switchMode == 0) {
            // 随机模式
            double d = Math.random();
            double size = levelBean.msg.size();
            Double.isNaN(size);
            Double.isNaN(size);
            // Math.random is in [0,1), so the index lies in 0 to size−1: with 4 items and d = 0.73
            // the product 2.92 gives index 2. The same index as before can come up again.
            currentItem = (int) (d * size);
        } else {
            // 顺序模式
            if (currentItem < levelBean.msg.size() - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }
        }
        
        // 获取当前壁纸URL
        String wallpaperUrl = levelBean.msg.get(currentItem).extend;
        // If ToolUtils.getIsEmpty rejects the URL, currentItem has still moved, but the URL, the
        // switch time, the views and the listeners stay unchanged.
        if (ToolUtils.getIsEmpty(wallpaperUrl)) {
            Log.d(TAG, "切换到壁纸: " + currentItem + ", URL: " + wallpaperUrl + ", 模式: " + (switchMode == 0 ? "随机" : "顺序"));
            
            // 更新当前壁纸URL
            currentWallpaperUrl = wallpaperUrl;
            isWallpaperLoaded = true;
            
            // 记录切换时间
            lastSwitchTime = System.currentTimeMillis();
            
            // 立即同步到所有已注册的ImageView
            syncCurrentWallpaperToAll();
            
            // 通知回调
            for (WallpaperCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWallpaperChanged(wallpaperUrl);
                }
            }
        }
    }

    /**
     * 停止壁纸轮播
     */
    public void stopWallpaperRotation() {
        Log.d(TAG, "停止壁纸轮播");
        // lastSwitchTime is kept, so a later startWallpaperRotation resumes from the time left in
        // the interval.
        mHandler.removeCallbacks(mRunnable);
        isRotationRunning = false;
    }
    
    /**
     * 设置切换间隔(分钟)
     */
    public void setSwitchInterval(int minutes) {
        // Computed in int, so the value holds for up to 35,791 minutes; 10 minutes gives 600,000
        // ms. Nothing is rescheduled here, so a timer that is already pending still uses the old
        // delay.
        switchInterval = minutes * 60 * 1000;
        Log.d(TAG, "设置壁纸切换间隔: " + minutes + "分钟");
    }
    
    /**
     * 设置切换模式
     * @param mode 0:随机, 1:顺序
     */
    public void setSwitchMode(int mode) {
        // Only the next switch is affected; the current wallpaper does not change.
        switchMode = mode;
        Log.d(TAG, "设置壁纸切换模式: " + (mode == 0 ? "随机" : "顺序"));
    }
    
    /**
     * 启用/禁用自动切换
     */
    public void setSwitchEnabled(boolean enabled) {
        // Does not stop or start the handler; mRunnable checks this flag at each tick.
        isSwitchEnabled = enabled;
        Log.d(TAG, "设置壁纸自动切换: " + (enabled ? "启用" : "禁用"));
    }

    /**
     * 注册回调
     */
    public void registerCallback(WallpaperCallback callback) {
        // Duplicates are detected with contains, so adding the same listener twice keeps a single
        // entry.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
    
    /**
     * 注册登录回调
     */
    public void registerAuthCallback(AuthCallback callback) {
        if (callback != null && !authCallbacks.contains(callback)) {
            authCallbacks.add(callback);
        }
    }
    
    /**
     * 注册配置更新回调
     */
    public void registerConfigCallback(ConfigCallback callback) {
        if (callback != null && !configCallbacks.contains(callback)) {
            configCallbacks.add(callback);
        }
    }
    
    /**
     * 注册设备上传回调
     */
    public void registerDeviceUploadCallback(DeviceUploadCallback callback) {
        if (callback != null && !deviceUploadCallbacks.contains(callback)) {
            deviceUploadCallbacks.add(callback);
        }
    }

    /**
     * 立即同步当前壁纸到新页面
     */
    public void syncToNewPage(WallpaperCallback callback) {
        // Sends the current URL only to the given listener, for a page that registers after the
        // last switch.
        if (callback != null) {
            String currentUrl = getCurrentWallpaperUrl();
            if (ToolUtils.getIsEmpty(currentUrl)) {
                Log.d(TAG, "同步壁纸到新页面: " + currentItem + ", URL: " + currentUrl);
                callback.onWallpaperChanged(currentUrl);
            }
        }
    }

    /**
     * 取消回调
     */
    public void unregisterCallback(WallpaperCallback callback) {
        // Unlike the other unregister methods there is no null check; ArrayList.remove(null)
        // simply finds nothing to remove.
        callbacks.remove(callback);
    }
    
    /**
     * 取消登录回调
     */
    public void unregisterAuthCallback(AuthCallback callback) {
        if (callback != null) {
            authCallbacks.remove(callback);
        }
    }
    
    /**
     * 取消配置更新回调
     */
    public void unregisterConfigCallback(ConfigCallback callback) {
        if (callback != null) {
            configCallbacks.remove(callback);
        }
    }
    
    /**
     * 取消设备上传回调
     */
    public void unregisterDeviceUploadCallback(DeviceUploadCallback callback) {
        if (callback != null) {
            deviceUploadCallbacks.remove(callback);
        }
    }

    /**
     * 获取当前壁纸数据
     */
    public ReLevelBean getLevelBean() {
        return levelBean;
    }
    
    /**
     * 获取当前壁纸索引
     */
    public int getCurrentWallpaperIndex() {
        return currentItem;
    }

    /**
     * 设置当前壁纸索引
     */
    public void setCurrentWallpaperIndex(int index) {
        // Out-of-range indexes and missing data are ignored. A valid index notifies listeners but
        // leaves currentWallpaperUrl and the registered views as they were.
        if (levelBean != null && levelBean.msg != null && index >= 0 && index < levelBean.msg.size()) {
            this.currentItem = index;
            
            // 通知当前壁纸变化
            String wallpaperUrl = levelBean.msg.get(currentItem).extend;
            if (ToolUtils.getIsEmpty(wallpaperUrl)) {
                Log.d(TAG, "同步壁纸到索引: " + currentItem + ", URL: " + wallpaperUrl);
                for (WallpaperCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onWallpaperChanged(wallpaperUrl);
                    }
                }
            }
        }
    }

    /**
     * 销毁管理器
     */
    public void destroy() {
        // Clears only the wallpaper listeners and data. Auth, config and upload listeners,
        // registered views, currentWallpaperUrl and lastSwitchTime all survive.
        stopWallpaperRotation();
        callbacks.clear();
        levelBean = null;
        currentItem = 0;
    }
    
    /**
     * 执行自动登录注册流程
     */
    public void performAutoLogin(Context ctx, String markcode, String pwd) {
        // 防止重复请求
        if (isLoginInProgress) {
            // Login and register requests chain into one another, so a second flow started in the
            // middle would interleave with the first.
            Log.d(TAG, "登录注册正在进行中，跳过重复调用");
            return;
        }
        Log.d(TAG, "开始执行自动登录注册");
        // 检查用户是否已登录
        ReUserBean reUserBean = MMkvUtils.loadReUserBean("");
        // Uses the same msg.info test as getUserNameId; a saved user with info present skips the
        // flow entirely.
        boolean isLoggedIn = reUserBean != null && reUserBean.msg != null && reUserBean.msg.info != null;
        if (isLoggedIn) {
            Log.d(TAG, "用户已登录，跳过自动登录");
            return;
        }
        // 设置登录注册进行中标记
        isLoginInProgress = true;
        // The fallback allowance is reset so that each new flow can try registration once after a
        // failed login.
        isRegAfterLoginTried = false;
        // 从缓存获取用户名和密码
        String user = MMkvUtils.loadUser();
        String password = MMkvUtils.loadPasswd();
        // Saved credentials lead to a login; otherwise the markcode and pwd arguments are used to
        // register.
        if (!user.isEmpty() && !password.isEmpty()) {
            Log.d(TAG, "使用保存的用户名密码登录: " + user);
            // 立即执行登录
            autoLoginReg(ctx, user, password, true);
        } else {
            // 没有保存的账号，使用MAC地址注册
            Log.d(TAG, "使用MAC地址和默认密码注册: " + markcode);
            // 立即执行注册
            autoLoginReg(ctx, markcode, pwd, false);
        }
    }
    
    /**
     * 自动登录注册请求方法
     */
    public void autoLoginReg(Context context, String user, String password, boolean isLogin) {
        // The isLogin flag selects the endpoint key and decides how every reply is handled below.
        String apiUrl = isLogin ? "user_logon" : "user_reg";
        Log.d(TAG, "执行" + (isLogin ? "登录" : "注册") + "操作: " + user);
        
        String api = ToolUtils.setApi(apiUrl);
        uh0<String> request = new uh0<>(api);
        
        // The user value is sent as both user and account. The markcode parameter is
        // ToolUtils.getAndroidId, not the markcode argument, and the signature string repeats the
        // same values in the same order with levelid=0 but leaves out t.
        request.params("user", user)
               .params("account", user)
               .params("password", password)
               .params("markcode", ToolUtils.getAndroidId(context))
               .params("t", System.currentTimeMillis() / 1000)
               .params("levelid", "0")
               .params("sign", ToolUtils.setSign("user=" + user + "&account=" + user + "&password=" + password + "&markcode=" + ToolUtils.getAndroidId(context) + "&levelid=0"));
        
        request.execute(new c<String>() {
            @Override
            public void onSuccess(em0<String> response) {
                try {
                    String decryptedResponse = BaseR.decry_R(response.a);
                    JSONObject jsonObject = new JSONObject(decryptedResponse);
                    
                    if (jsonObject.getInt("code") == 200) {
                        // 请求成功
                        if (isLogin) {
                            // 保存用户名和密码
                            MMkvUtils.saveUser(user);
                            MMkvUtils.savePasswd(password);
                            
                            // 保存用户信息
                            ReUserBean userBean = new Gson().c(ReUserBean.class, BaseR.decry_R(response.a));
                            // Saved before getAppIni runs, so getUserNameId can read the new
                            // user's id for the config request.
                            MMkvUtils.saveReUserBean(userBean);
                            Log.d(TAG, "登录成功: " + user);
                            
                            // 通知管理器登录成功
                            notifyLoginSuccess(userBean);
                            
                            // 获取应用配置
                            getAppIni(context, user);
                            
                            // 上传设备信息
                            sendDeviceDataToServer(context, userBean);
                            
                            // 登录成功，重置标记
                            isRegAfterLoginTried = false;
                            // Both flags are cleared only here and at the error exits, which ends
                            // the flow.
                            isLoginInProgress = false;
                        } else {
                            // 注册成功
                            Log.d(TAG, "注册成功，开始登录: " + user);
                            
                            // 通知管理器注册成功
                            notifyRegisterSuccess();
                            
                            // 获取应用配置
                            getAppIni(context, user);
                            
                            // 注册成功后登录
                            autoLoginReg(context, user, password, true);
                        }
                    } else {
                        // getString throws when the reply has no msg field, which lands in the
                        // JSONException handler below.
                        String errorMsg = jsonObject.getString("msg");
                        Log.e(TAG, (isLogin ? "登录" : "注册") + "失败: " + errorMsg);
                        
                        if (isLogin) {
                            // Code 114 ends the flow. Any other login failure falls through to a
                            // registration attempt with the same credentials, once per flow.
                            if (jsonObject.getInt("code") == 114) {
                                // 账号被禁用
                                // 通知管理器登录失败
                                notifyLoginError("账号被禁用: " + errorMsg);
                                // 禁用错误，重置标记
                                isLoginInProgress = false;
                            } else if (isRegAfterLoginTried) {
                                // Reached when a login fails again after the one registration
                                // attempt. The flow ends with a login error, and the allowance is
                                // reset for later flows.
                                isRegAfterLoginTried = false;
                                notifyLoginError("登录失败: " + errorMsg);
                                isLoginInProgress = false;
                            } else {
                                // 登录失败，尝试注册
                                Log.d(TAG, "登录失败，尝试注册: " + user);
                                // Marks the single allowed fallback before sending the register
                                // request with the same credentials.
                                isRegAfterLoginTried = true;
                                autoLoginReg(context, user, password, false);
                            }
                        } else {
                            // 注册失败
                            if (errorMsg.contains("已存在")) {
                                // 账号已存在，直接尝试登录
                                Log.d(TAG, "账号已存在，直接尝试登录: " + user);
                                // Does not change isRegAfterLoginTried. In a flow that began with
                                // registration, the path register (exists) → login fails →
                                // register (exists) → login fails stops at the second failure.
                                autoLoginReg(context, user, password, true);
                            } else {
                                // 其他注册错误
                                // 通知管理器注册失败
                                notifyRegisterError("注册失败: " + errorMsg);
                                // 注册错误，重置标记
                                isLoginInProgress = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are always reported as login errors, including replies to a
                    // register request.
                    Log.e(TAG, "解析登录注册响应失败", e);
                    // 通知管理器系统错误
                    notifyLoginError("解析响应失败");
                    // 异常错误，重置标记
                    isLoginInProgress = false;
                }
            }
            
            @Override
            public String convertResponse(Response response) throws Throwable {
                if (response.body() != null) {
                    return response.body().string();
                } else {
                    return null;
                }
            }
            
            @Override
            public void onError(em0<String> response) {
                // Network failures are reported to the login or register listener according to the
                // request type, and the flow then ends.
                Throwable throwable = response.b;
                String error = throwable != null ? throwable.getMessage() : "网络请求失败";
                Log.e(TAG, (isLogin ? "登录" : "注册") + "网络请求失败: " + error);
                // 通知管理器网络错误
                if (isLogin) {
                    notifyLoginError("网络请求失败: " + error);
                } else {
                    notifyRegisterError("网络请求失败: " + error);
                }
                // 网络错误，重置标记
                isLoginInProgress = false;
            }
        });
    }

    /**
     * 注册ImageView，用于壁纸同步
     */
    public void registerImageView(ImageView imageView) {
        // A new view immediately shows the current wallpaper, if there is one, through the Context
        // overload.
        if (imageView != null && !registeredImageViews.contains(imageView)) {
            registeredImageViews.add(imageView);
            Log.d(TAG, "注册ImageView用于壁纸同步，当前注册数量: " + registeredImageViews.size());
            
            // 如果当前有壁纸URL，立即设置到新的ImageView
            if (isWallpaperLoaded && !currentWallpaperUrl.isEmpty()) {
                setWallpaperToImageView(currentWallpaperUrl, imageView, imageView.getContext());
            }
        }
    }

    /**
     * 取消注册ImageView
     */
    public void unregisterImageView(ImageView imageView) {
        if (imageView != null) {
            // Only stops future syncs; whatever the view already shows stays.
            registeredImageViews.remove(imageView);
            Log.d(TAG, "取消注册ImageView，当前注册数量: " + registeredImageViews.size());
        }
    }

    /**
     * 设置壁纸到ImageView - 支持Activity Context
     */
    public void setWallpaperToImageView(String wallpaperUrl, ImageView imageView, Activity activity) {
        // A finishing or destroyed Activity, a null or blank URL, or a null view makes this return
        // without touching the global state.
        if (isDestroy(activity) || wallpaperUrl == null || wallpaperUrl.trim().isEmpty() || imageView == null) {
            return;
        }

        // 更新全局状态
        if (!wallpaperUrl.equals(currentWallpaperUrl)) {
            currentWallpaperUrl = wallpaperUrl;
            isWallpaperLoaded = true;
            Log.d(TAG, "更新全局壁纸状态: " + wallpaperUrl);
        }

        // 判断是否需要从缓存加载
        if (isWallpaperCacheValid(wallpaperUrl)) {
            loadWallpaperFromCache(wallpaperUrl, imageView, activity);
        } else {
            loadWallpaperFromNetwork(wallpaperUrl, imageView, activity);
        }
    }

    /**
     * 设置壁纸到ImageView - 支持任意Context
     */
    public void setWallpaperToImageView(String wallpaperUrl, ImageView imageView, Context context) {
        // Does no cache check and no cache record update, and logs any exception thrown while
        // building the request.
        if (wallpaperUrl == null || wallpaperUrl.trim().isEmpty() || imageView == null || context == null) {
            return;
        }

        // 更新全局状态
        if (!wallpaperUrl.equals(currentWallpaperUrl)) {
            currentWallpaperUrl = wallpaperUrl;
            isWallpaperLoaded = true;
            Log.d(TAG, "更新全局壁纸状态 (Context): " + wallpaperUrl);
        }

        // 使用Glide加载壁纸
        try {
            ((rk0) ((rk0) com.bumptech.glide.a.d(context).f(context).c(wallpaperUrl).e(yq.a)).n(fi0.HIGH))
                    .F(ms.b()).A(imageView);
        } catch (Exception e) {
            Log.e(TAG, "加载壁纸失败: " + wallpaperUrl, e);
        }
    }

    /**
     * 通知回调同步当前壁纸
     */
    public void syncCurrentWallpaper() {
        // Notifies listeners only; registered views are refreshed by syncCurrentWallpaperToAll.
        String currentUrl = getCurrentWallpaperUrl();
        if (ToolUtils.getIsEmpty(currentUrl)) {
            Log.d(TAG, "同步当前壁纸: " + currentItem + ", URL: " + currentUrl);
            for (WallpaperCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWallpaperChanged(currentUrl);
                }
            }
        }
    }

    /**
     * 同步当前壁纸到所有已注册的ImageView
     */
    public void syncCurrentWallpaperToAll() {
        // Iterates over a copy, so changes to the registered list during the loop do not affect
        // it.
        if (isWallpaperLoaded && !currentWallpaperUrl.isEmpty()) {
            Log.d(TAG, "同步当前壁纸到所有注册的ImageView，数量: " + registeredImageViews.size());
            for (ImageView imageView : new ArrayList<>(registeredImageViews)) {
                if (imageView != null && imageView.getContext() != null) {
                    // The URL passed equals currentWallpaperUrl, so the global-state update inside
                    // the call is skipped.
                    setWallpaperToImageView(currentWallpaperUrl, imageView, imageView.getContext());
                }
            }
        }
    }

    /**
     * 获取当前壁纸URL
     */
    public String getCurrentWallpaperUrl() {
        return currentWallpaperUrl;
    }

    /**
     * 检查壁纸是否已加载
     */
    public boolean isWallpaperLoaded() {
        return isWallpaperLoaded;
    }

    /**
     * 更新壁纸缓存信息
     */
    private void updateWallpaperCacheInfo(String wallpaperUrl) {
        // Writes the two keys that isWallpaperCacheValid reads back. A failure is logged at debug
        // level and the previous record stays.
        try {
            Hawk.put("wallpaper_cache_url", wallpaperUrl);
            Hawk.put("wallpaper_last_update_time", System.currentTimeMillis());
            Log.d(TAG, "更新壁纸缓存信息: " + wallpaperUrl);
        } catch (Exception e) {
            Log.d(TAG, "更新壁纸缓存信息失败: " + e.getMessage());
        }
    }
}
