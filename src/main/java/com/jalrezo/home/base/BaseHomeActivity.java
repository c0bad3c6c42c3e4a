/*
 * Gives home-screen activities a wallpaper view backed by the shared WallpaperApiManager instance.
 * onCreate picks a URL (the Hawk-saved user choice first, then the manager's current URL) and
 * loads it with Glide. It then adds a change listener to the manager's list and either requests
 * the level list or resumes the existing data. onPause stops rotation and onResume restarts it,
 * either with the remaining time or by applying the user-selected index. onDestroy undoes the
 * registrations so the manager holds no reference to the destroyed view or listener. A broadcast
 * receiver clears preload data and schedules a reload on the activity's handler.
 */
package com.jalrezo.home.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.base.bp0;
import androidx.base.d00;
import androidx.base.fw;
import androidx.base.ip0;
import androidx.base.kj0;
import androidx.base.AccountManager;
import androidx.base.AppUtils;
import androidx.base.p30;
import androidx.base.qs0;
import androidx.base.WallpaperApiManager;
import androidx.base.WallpaperListCallback;
import androidx.base.tf;
import androidx.base.ErrorLog;
import androidx.base.uf;
import androidx.base.WallpaperSwitchListener;
import androidx.base.wf;
import androidx.base.xf;

import com.talrora.app.R;
import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public abstract class BaseHomeActivity extends BaseActivity {

    // 壁纸管理相关
    public WallpaperApiManager wallpaperManager;
    /**
     * Main wallpaper view; it is null when the layout has no such id, so every use below is
     * guarded.
     */
    public ImageView screensaverView;
    /**
     * Never loaded here; it only receives the same scale type as screensaverView in
     * updateScaleType.
     */
    public ImageView newScreensaverView; // 新壁纸ImageView（用于左右滑动动画）
    /**
     * Created and added to the manager's listeners in onCreate, then removed and set to null in
     * onDestroy.
     */
    public WallpaperSwitchListener screensaverCallback;
    
    // 主线程Handler
    public Handler handler;

    // 静态壁纸加载标志
    public boolean loadingWallpaper = false;

    // 重新预加载广播接收器
    public final BroadcastReceiver reloadReceiver = new ReloadReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before any findViewById below, so the views are looked up only after the superclass
        // has finished its own creation.
        super.onCreate(savedInstanceState);
        
        // 初始化主线程Handler
        handler = new Handler(Looper.getMainLooper());

        // 注册重新预加载广播接收器
        IntentFilter filter = new IntentFilter("com.jalrezo.home.RELOAD_MYAPP_PRELOAD");
        // Paired with unregisterReceiver in onDestroy; registering on every create without that
        // call would leave a stale receiver pointing at a dead activity.
        registerReceiver(reloadReceiver, filter);
        Log.d("BaseHomeActivity", "已注册重新预加载广播接收器");

        // 初始化壁纸管理器
        wallpaperManager = WallpaperApiManager.getInstance();
        // 初始化壁纸ImageView
        screensaverView = findViewById(R.id.iv_screensaver);
        // May be null; updateScaleType checks it separately.
        newScreensaverView = findViewById(R.id.iv_screensaver_new); // 获取新壁纸ImageView
        
        // 初始化壁纸ImageView为透明（等待网络壁纸加载完成）
        if (screensaverView != null) {
            // Cleared so nothing, not even a default drawable, shows until a Glide load completes.
            screensaverView.setImageDrawable(null);
            screensaverView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            Log.d("BaseHomeActivity", "壁纸ImageView初始化为透明，等待网络壁纸加载");
        }

        // 设置初始的 ScaleType（横竖屏兼容）
        updateScaleType();
        
        Log.d("BaseHomeActivity", getClass().getSimpleName() + " 使用左右滑动动画切换壁纸，不使用全局同步");
        
        // 优先使用用户选择的壁纸，如果没有则使用当前壁纸
        String userSelectedWallpaperUrl = Hawk.get("user_selected_wallpaper_url", "");
        String currentUrl = wallpaperManager.currentUrl;
        
        // 优先使用用户选择的壁纸URL
        String wallpaperUrlToUse = userSelectedWallpaperUrl;
        // Null and empty are treated alike: with the Hawk key absent the default "" is returned,
        // so the manager's currentUrl is used.
        if (wallpaperUrlToUse == null || wallpaperUrlToUse.isEmpty()) {
            wallpaperUrlToUse = currentUrl;
        }
        
        // No load is started for a finishing or destroyed activity, or when there is no view to
        // load into.
        if (screensaverView != null && isAlive()) {
            if (wallpaperUrlToUse != null && !wallpaperUrlToUse.isEmpty()) {
                Log.d("BaseHomeActivity", "使用" + (userSelectedWallpaperUrl != null && !userSelectedWallpaperUrl.isEmpty() ? "用户保存的" : "当前") + "壁纸URL: " + wallpaperUrlToUse);
                // 异步加载壁纸
                if (isAlive() && screensaverView != null) {
                    // 检查是否为GIF URL
                    if (isGifUrl(wallpaperUrlToUse)) {
                        // Glide is bound to the application context, so this request is not
                        // cancelled by this activity's lifecycle; the isAlive check above is the
                        // only guard.
                        com.bumptech.glide.a.h(this.getApplicationContext())
                                    .i()
                                    .D(wallpaperUrlToUse)
                                    .e(fw.a)
                                    .n(ip0.HIGH)
                                    .C(new wf(this, wallpaperUrlToUse))
                                    .A(screensaverView);
                        Log.d("BaseHomeActivity", "开始加载GIF壁纸: " + wallpaperUrlToUse);
                    } else {
                        // 使用Glide加载壁纸（非GIF）
                        com.bumptech.glide.a.h(this.getApplicationContext())
                                    .l(wallpaperUrlToUse)
                                    .e(fw.a)
                                    .n(ip0.HIGH)
                                    .C(new xf(this, wallpaperUrlToUse))
                                    .A(screensaverView);
                        Log.d("BaseHomeActivity", "开始加载静态壁纸: " + wallpaperUrlToUse);
                    }
                }
            }
        }

        // 3. 注册壁纸变更监听器
        screensaverCallback = new WallpaperSwitchListener(this);
        // Raw list owned by the manager. A new WallpaperSwitchListener is built on every onCreate,
        // so contains finds a duplicate only if that class's equality says so.
        ArrayList listeners = wallpaperManager.wallpaperListeners;
        if (!listeners.contains(screensaverCallback)) {
            listeners.add(screensaverCallback);
        }

        // 4. 初始化后台壁纸数据并立即显示第一张
        String userId = "0";
        // userId stays "0" when there is no user, any part of the bean chain is null, or the
        // lookup throws.
        try {
            ReUserBean user = AccountManager.getUser();
            if (user != null && user.msg != null && user.msg.info != null) {
                userId = String.valueOf(user.msg.info.id);
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("获取用户ID失败: "), "BaseHomeActivity");
        }

        Log.d("BaseHomeActivity", "开始初始化后台壁纸数据，用户ID: " + userId);
        // The list is requested only when the manager holds no level data. Otherwise the existing
        // data is reused, and either startRotation(false) or saveCurrent() is called depending on isRandomMode().
        if (wallpaperManager.wallpaperData == null) {
            // 没有壁纸数据时，从后台请求壁纸列表
            Log.d("WallpaperManager", "开始加载壁纸数据并立即切换，uid: " + userId);
            // The level list is requested only while the manager has no data. The t parameter is
            // whole seconds, so 12345678 ms becomes 12345. The response is handed to a
            // WallpaperListCallback built around the same manager.
            String levelUrl = AppUtils.getApiUrl("level");
            ((bp0) ((bp0) ((bp0) new bp0<>(levelUrl)
                    .params("t", System.currentTimeMillis() / 1000L, new boolean[0]))
                    .params("uid", userId, new boolean[0]))
                    .params("sign", AppUtils.p("null"), new boolean[0]))
                    .execute(new WallpaperListCallback(wallpaperManager));
            Log.d("BaseHomeActivity", "没有壁纸数据，开始从后台加载并立即显示第一张壁纸");
        } else if (wallpaperManager.isRandomMode()) {
            // Existing data in random mode: rotation resumes through the manager with argument
            // false.
            wallpaperManager.startRotation(false);
            Log.d("BaseHomeActivity", "已有壁纸数据，启动轮播");
        } else {
            // Fixed mode: no rotation; the manager's current wallpaper is saved and reapplied.
            wallpaperManager.saveCurrent();
            Log.d("BaseHomeActivity", "固定壁纸模式，同步当前壁纸");
        }

        if (handler != null) {
            // The tf task runs 2 seconds later on the main thread; removeCallbacksAndMessages in
            // onDestroy cancels it if the activity dies first.
            handler.postDelayed(new tf(0, this), 2000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停壁纸轮播，避免在后台时继续切换壁纸
        if (wallpaperManager != null) {
            // Rotation stops whenever the activity leaves the foreground; onResume is responsible
            // for restarting it.
            wallpaperManager.stopRotation();
            Log.d("BaseHomeActivity", "onPause: 暂停壁纸轮播");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Random mode restores rotation or the user's pick; any other mode, or a missing manager,
        // falls to the else branch.
        if (wallpaperManager != null && wallpaperManager.isRandomMode()) {
            ReLevelBean levelBean = wallpaperManager.wallpaperData;
            // Without loaded level entries nothing is restored, and only the log line below runs.
            if (levelBean != null && levelBean.msg != null && !levelBean.msg.isEmpty()) {
                // 从Hawk获取用户选择的壁纸索引
                int userSelectedIndex = Hawk.get("user_selected_wallpaper_index", -1);
                // -1 is the sentinel for no user selection, and it is also what Hawk returns when
                // the key is absent.
                boolean userHasSelectedWallpaper = (userSelectedIndex != -1);
                
                if (userHasSelectedWallpaper) {
                    // 显示用户手动选择的固定壁纸
                    int fixedIndex = userSelectedIndex;
                    // An index outside the loaded list is ignored silently; with 3 entries, a
                    // saved index of 5 changes nothing.
                    if (fixedIndex >= 0 && fixedIndex < wallpaperManager.wallpaperData.msg.size()) {
                        wallpaperManager.currentIndex = fixedIndex;
                        String fixedUrl = wallpaperManager.wallpaperData.msg.get(fixedIndex).extend;
                        // An entry with an empty extend URL is skipped, and currentIndex keeps the
                        // new value.
                        if (AppUtils.isNotEmpty(fixedUrl)) {
                            Log.d("WallpaperManager", "恢复时显示用户选择的固定壁纸: " + wallpaperManager.currentIndex + ", URL: " + fixedUrl);
                            wallpaperManager.currentUrl = fixedUrl;
                            // The changed flag is set before saveCurrent so the save sees the new
                            // URL as a change.
                            wallpaperManager.currentUrlChanged = true;
                            wallpaperManager.saveCurrent();
                            
                            // 通知所有壁纸监听器
                            for (WallpaperApiManager.WallpaperChangeListener listener : (ArrayList<WallpaperApiManager.WallpaperChangeListener>) wallpaperManager.wallpaperListeners) {
                                if (listener != null) {
                                    listener.onWallpaperChanged(fixedUrl);
                                }
                            }
                        }
                    }
                } else if (wallpaperManager.rotating) {
                    // The rotating flag stops a second rotationTask from being posted while one is
                    // already scheduled.
                    Log.d("WallpaperManager", "轮播已在运行，无需重复启动");
                } else {
                    long currentTime = System.currentTimeMillis();
                    long lastSwitch = wallpaperManager.lastSwitchTime;
                    long delay;
                    
                    // 首次启动（上次切换时间为0）时使用完整的切换间隔
                    if (lastSwitch == 0) {
                        // First start: the wait is a full interval and the switch time is stamped
                        // now, so the next resume measures from this point.
                        delay = wallpaperManager.switchInterval;
                        wallpaperManager.lastSwitchTime = currentTime;
                        Log.d("WallpaperManager", "首次启动壁纸轮播，切换间隔: " + (wallpaperManager.switchInterval / 1000 / 60) + "分钟");
                    } else {
                        long timeSinceLastSwitch = currentTime - lastSwitch;
                        // 从剩余时间开始
                        delay = Math.max(0, wallpaperManager.switchInterval - timeSinceLastSwitch);
                        Log.d("WallpaperManager", "恢复壁纸轮播 - 上次切换: " + (timeSinceLastSwitch / 1000) + "秒前, 剩余时间: " + (delay / 1000) + "秒");
                    }
                    
                    // Removing first guarantees at most one pending rotationTask on the manager's
                    // handler.
                    wallpaperManager.handler.removeCallbacks(wallpaperManager.rotationTask);
                    wallpaperManager.handler.postDelayed(wallpaperManager.rotationTask, delay);
                    // Set after posting, so the rotating check above sees rotation as already
                    // running on the next resume.
                    wallpaperManager.rotating = true;
                    Log.d("WallpaperManager", "壁纸轮播已恢复，延迟: " + (delay / 1000) + "秒");
                }
            }
            Log.d("BaseHomeActivity", "onResume: 恢复壁纸轮播");
        } else {
            // 固定壁纸时，仅确保UI显示当前壁纸
            if (wallpaperManager != null) {
                // In fixed mode only the current wallpaper is reapplied; no timer is touched.
                wallpaperManager.saveCurrent();
            }
            Log.d("BaseHomeActivity", "onResume: 同步当前壁纸显示");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 注销重新预加载广播接收器（避免内存泄漏）
        try {
            if (reloadReceiver != null) {
                // Android throws if the receiver is not registered; the catch logs this so the
                // rest of the cleanup still runs.
                unregisterReceiver(reloadReceiver);
                Log.d("BaseHomeActivity", "已注销重新预加载广播接收器");
            }
        } catch (Exception e) {
            Log.e("BaseHomeActivity", "注销广播接收器失败", e);
        }

        // 清理Handler
        if (handler != null) {
            // A null token removes every pending runnable on this handler, including the delayed
            // tf and uf tasks.
            handler.removeCallbacksAndMessages(null);
        }

        if (wallpaperManager != null) {
            // The manager comes from getInstance, so stopping rotation here affects every other
            // user of the same instance.
            wallpaperManager.stopRotation();
            if (screensaverView != null) {
                // Drops this activity's view from the manager's view list so the manager keeps no
                // reference to a destroyed view.
                wallpaperManager.wallpaperViews.remove(screensaverView);
                Log.d("BaseHomeActivity", getClass().getSimpleName() + " 已取消注册ivScreensaver");
            }
            if (screensaverCallback != null) {
                wallpaperManager.wallpaperListeners.remove(screensaverCallback);
                // Set to null so the listener object is no longer referenced from this activity.
                screensaverCallback = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换时，重新根据屏幕方向设置图片缩放模式
        updateScaleType();
        Log.d("BaseHomeActivity", getClass().getSimpleName() + " 屏幕方向已改变，已更新壁纸显示模式");
    }

    /**
     * 根据屏幕方向更新壁纸图片的缩放类型
     * 横屏模式：使用 FIT_XY 显示模式（拉伸填充整个屏幕）
     * 竖屏模式：使用 CENTER_CROP（裁剪填充，保持比例但可能裁剪）
     */
    public final void updateScaleType() {
        // When the main view is missing, newScreensaverView is left unchanged even if it exists.
        if (screensaverView == null) {
            return;
        }
        
        // 判断当前屏幕方向
        int orientation = getResources().getConfiguration().orientation;
        // Only landscape gets FIT_XY; portrait and an undefined orientation both fall to
        // CENTER_CROP.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏：使用 FIT_XY 显示模式，拉伸填充整个屏幕
            screensaverView.setScaleType(ImageView.ScaleType.FIT_XY);
            // 同时设置新壁纸ImageView的ScaleType
            if (newScreensaverView != null) {
                newScreensaverView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            Log.d("BaseHomeActivity", getClass().getSimpleName() + " 横屏模式：壁纸使用 FIT_XY 显示模式");
        } else {
            // 竖屏：使用 CENTER_CROP，保持比例并裁剪填充
            screensaverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 同时设置新壁纸ImageView的ScaleType
            if (newScreensaverView != null) {
                newScreensaverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            Log.d("BaseHomeActivity", getClass().getSimpleName() + " 竖屏模式：壁纸使用 CENTER_CROP 显示模式（保持比例，不拉伸）");
        }
    }

    // 重新预加载广播接收器：清除旧的预加载数据后延迟重新预加载
    private class ReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked even though the filter has only this action, so any other intent delivered
            // here is ignored.
            if ("com.jalrezo.home.RELOAD_MYAPP_PRELOAD".equals(intent.getAction())) {
                Log.d("BaseHomeActivity", "收到重新预加载广播，清除旧数据并重新预加载");

                // If clearing throws, the exception is logged and no reload is scheduled.
                try {
                    // 1. 清除旧的预加载数据
                    kj0.b().a();
                    Log.d("BaseHomeActivity", "已清除旧的预加载数据");

                    // 2. 0.5秒后重新预加载
                    if (handler != null) {
                        // Posted on the activity's handler, so onDestroy cancels a reload still
                        // waiting out its 500 ms.
                        handler.postDelayed(new uf(0, BaseHomeActivity.this), 500L);
                    }

                } catch (Exception e) {
                    Log.e("BaseHomeActivity", "重新预加载失败", e);
                }
            }
        }
    }

    /**
     * 判断Activity是否处于存活状态
     */
    public final boolean isAlive() {
        // isDestroyed exists only from API 17, so on older versions only isFinishing decides.
        return !isFinishing() && (Build.VERSION.SDK_INT < 17 || !isDestroyed());
    }

    /**
     * 判断URL是否为GIF类型
     * @param url 壁纸URL
     * @return 是否为GIF
     */
    public final boolean isGifUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // 检查URL是否以.gif结尾（不区分大小写）
        String lowerUrl = url.toLowerCase();
        // Matches a .gif ending or .gif followed by a query, in any case: "a/B.GIF" and
        // "x.gif?w=1" are true, while "x.gif#top" is false.
        return lowerUrl.endsWith(".gif") || lowerUrl.contains(".gif?");
    }
    
    /**
     * 加载静态壁纸（包括静态WebP）
     * @param url 壁纸URL
     */
    public final void loadStaticWallpaper(String url) {
        // The flag is cleared on the early return as well as the normal path, so it never stays
        // set after this call.
        if (!isAlive() || screensaverView == null) {
            // 重置加载标志
            loadingWallpaper = false;
            return;
        }
        
        // 使用Glide加载壁纸，加载完成后设置透明背景
        com.bumptech.glide.a.h(this.getApplicationContext())
                    .l(url)
                    .e(fw.a)
                    .n(ip0.HIGH)
                    .C(new qs0<Drawable>() {
                        @Override
                        public boolean a(p30 e) {
                            return false;
                        }
                        
                        @Override
                        public void b(Drawable resource) {
                            // 壁纸加载完成后，将ImageView设置为透明
                            if (screensaverView != null) {
                                // Runs only when Glide reports a successful load; a failure leaves
                                // the background unchanged.
                                screensaverView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                            }
                        }
                    })
                    .A(screensaverView);
        // 重置加载标志
        loadingWallpaper = false;
        // Glide loads asynchronously, so this log and the flag reset above happen when the request
        // is started, not when the image arrives.
        d00.b("✅ 静态壁纸直接加载完成: ", url, "BaseHomeActivity");
    }
}
