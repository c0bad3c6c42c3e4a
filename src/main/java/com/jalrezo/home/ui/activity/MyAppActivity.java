/*
 * Shows a remote-friendly grid of installed apps over a wallpaper that follows the home screen,
 * with three built-in function tiles always placed first. init finds the views, picks a grid style
 * and loads the wallpaper. It then fills the list from data preloaded in kj0, or through loadApps
 * on a single background thread. onResume reloads the list when install or uninstall events have
 * set hasAppChanges, when the package permission arrives, or when the list is still empty.
 * onKeyDown routes remote keys to a side drawer, a per-app context menu, edge shake feedback or an
 * exit on the top row. App order is stored as a key-to-index JSON map and reapplied on each load.
 */
package com.jalrezo.home.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.base.a30;
import androidx.base.b50;
import androidx.base.c50;
import androidx.base.cr;
import androidx.base.d00;
import androidx.base.d11;
import androidx.base.df0;
import androidx.base.e00;
import androidx.base.ej0;
import androidx.base.ez0;
import androidx.base.fs0;
import androidx.base.fw;
import androidx.base.ga;
import androidx.base.gh0;
import androidx.base.gz0;
import androidx.base.ht;
import androidx.base.hy;
import androidx.base.ip0;
import androidx.base.j50;
import androidx.base.j6;
import androidx.base.ji0;
import androidx.base.jw0;
import androidx.base.k30;
import androidx.base.ki0;
import androidx.base.kj0;
import androidx.base.lg;
import androidx.base.li0;
import org.greenrobot.eventbus.EventBus;
import androidx.base.AccountManager;
import androidx.base.ni0;
import androidx.base.oi0;
import androidx.base.AppUtils;
import androidx.base.pi0;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.qi0;
import androidx.base.r21;
import androidx.base.WallpaperApiManager;
import androidx.base.ri0;
import androidx.base.rs0;
import androidx.base.sj;
import androidx.base.ErrorLog;
import androidx.base.ti0;
import androidx.base.tw;
import androidx.base.u21;
import androidx.base.ui0;
import androidx.base.v21;
import androidx.base.vl;
import androidx.base.wm0;
import androidx.base.ws0;
import androidx.base.xx;
import androidx.base.y40;
import androidx.base.y50;
import androidx.base.z9;
import androidx.base.zd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.receiver.BootReceiver;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Only the title view is registered with this click listener, so onClick has a single case.
 */
public class MyAppActivity extends BaseActivity implements View.OnClickListener {

    public TvRecyclerView appRecyclerView;
    /**
     * The adapter's h list is the list actually on screen, built-in tiles included; key handling,
     * the context menu, saveAppPositions and showAppList all index into it by adapter position.
     */
    public ht appAdapter;
    /**
     * Contents depend on the path that filled it: the preload branch of init stores the list with
     * the built-in tiles prepended, while the preload branch of loadApps keeps only the preloaded
     * apps here and hands a separate list with tiles to the adapter.
     */
    public List<AppInfo> appList;
    /**
     * Re-entry guard for loadApps: set before a load starts and cleared by the preload branch and
     * by the forced reload in onResume, so a second call while true returns at once.
     */
    public boolean isLoading = false;
    public BootReceiver bootReceiver;

    private static final int MSG_KEY = 100002;
    /**
     * Bound to the looper of the thread that builds the activity; every delayed focus, drawer and
     * list task below is posted here, and onDestroy removes whatever is still pending.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_KEY) {}
        }
    };

    /**
     * One worker thread, so a background list load and a cleanup task queued later run one after
     * the other, never in parallel; it is shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 动态壁纸相关
    public ImageView screensaverView;
    public FrameLayout wallpaperContainer;
    /**
     * URL of the wallpaper shown now; onResume compares it with the manager's current URL to
     * detect a change, and the static, GIF-fallback and frozen loaders read this field instead of
     * taking a parameter.
     */
    public String wallpaperUrl = null;
    public WallpaperApiManager wallpaperManager;
    // 为true时下一次静态壁纸加载不转到GIF加载
    private boolean skipGifRedirect = false;
    // 权限说明对话框是否正在显示
    private boolean permissionDialogShowing = false;

    // 右侧抽屉相关
    public FrameLayout drawerContainer;
    /**
     * The sliding child of drawerContainer; open and close animate its translationX between its
     * own width and zero.
     */
    public LinearLayout drawerPanel;
    public TvRecyclerView drawerRecyclerView;
    public xx drawerAdapter;
    /**
     * Set true as soon as the slide-in starts but false only when the slide-out ends, so for the
     * 300 ms of a close animation keys are still routed to the drawer branch of onKeyDown.
     */
    public boolean isDrawerOpen = false;
    public static final int DEFAULT_POSITION = 0;

    // 手势检测
    public GestureDetector gestureDetector;

    // 焦点记忆
    public int savedFocusPosition = -1;

    // 应用变化标志（用于标记是否有应用安装/卸载）
    public boolean hasAppChanges = false;

    // 上下文菜单
    public android.widget.PopupWindow menuPopup;

    // EventBus应用变化监听器已通过@py0注解方式注册

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_app;
    }

    /**
     * Order matters: the views must be found before scale type, margins and grid style are
     * applied, and margins run before updateLayoutStyle so the style's side padding is the one
     * that stays. Receivers are registered before the permission check, so even when that check
     * returns early there is a registration for onDestroy to undo.
     */
    @Override
    public final void init() {
        // 初始化视图
        RelativeLayout ll_cxph = findViewById(R.id.lin);
        appRecyclerView = findViewById(R.id.rv);
        screensaverView = findViewById(R.id.iv_screensaver); // 动态壁纸背景（与首页相同）
        wallpaperContainer = findViewById(R.id.wallpaper_container);

        // 根据屏幕方向设置壁纸缩放模式
        updateWallpaperScaleType();

        // 清除RecyclerView左右边距与padding
        applyLayoutMargins();

        // 根据样式设置RecyclerView布局
        updateLayoutStyle();

        // 性能优化：设置RecyclerView性能参数
        appRecyclerView.setHasFixedSize(true);
        
        // 根据性能等级优化RecyclerView
        if (appRecyclerView != null) {
            // Maps the level to a view cache size: level 0 gives 2 cached views, level 2 gives 10,
            // and any other value, for example 1, gives 5.
            int performanceLevel = wm0.a(this);
            int cacheSize = wm0.a(this);
            int viewCacheSize = (cacheSize == 0) ? 2 : (cacheSize == 2) ? 10 : 5;
            appRecyclerView.setItemViewCacheSize(viewCacheSize);
            
            // 根据性能等级优化关键参数
            if (performanceLevel == 0) { // LOW
                // At level 0 nested scrolling and item animations are switched off to reduce
                // per-frame work while the grid scrolls.
                appRecyclerView.setNestedScrollingEnabled(false);
                appRecyclerView.setHasFixedSize(true);
                appRecyclerView.setItemAnimator(null);
            } else if (performanceLevel == 1) { // MEDIUM
                appRecyclerView.setHasFixedSize(true);
            }
            
            Log.d("PerformanceOptimizer", "RecyclerView优化完成，性能等级: ".concat(wm0.b(performanceLevel)));
        }

        // 确保RecyclerView可以获取焦点用于遥控器操作
        appRecyclerView.setFocusable(true);
        appRecyclerView.setFocusableInTouchMode(true);
        // The flag is read once here and captured by the listener, so a later change to the
        // underlying setting takes effect only when the activity is created again.
        boolean isFocusEnabled = wm0.c(this);
        appRecyclerView.setOnFocusChangeListener(new ti0(isFocusEnabled));

        // Set up touch/click listeners
        View titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setOnClickListener(this);
        }

        // Deferred by 200 ms on the handler; if the activity is destroyed first, onDestroy drops
        // it unrun.
        handler.postDelayed(new gz0(5, this), 200);

        // 初始化动态壁纸
        wallpaperManager = WallpaperApiManager.getInstance();
        
        // 优先使用预加载数据中的壁纸URL，否则使用当前壁纸URL
        if (screensaverView != null && wallpaperManager != null) {
            // A URL held by the preloader wins over the manager's current URL; an empty string
            // counts as absent.
            String preloadWallpaperUrl = kj0.b().i;
            
            if (preloadWallpaperUrl != null && !preloadWallpaperUrl.isEmpty()) {
                wallpaperUrl = preloadWallpaperUrl;
                d00.c(new StringBuilder("✓ 使用预加载的壁纸URL: "), wallpaperUrl, "MyAppActivity");
            } else {
                wallpaperUrl = wallpaperManager.currentUrl;
                d00.c(new StringBuilder("使用当前壁纸URL: "), wallpaperUrl, "MyAppActivity");
            }
            
            // With no URL from either source the background stays blank until onResume finds a
            // current URL and loads it.
            if (wallpaperUrl != null && !wallpaperUrl.isEmpty()) {
                d00.c(new StringBuilder("MyAppActivity冻结首页壁纸: "), wallpaperUrl, "MyAppActivity");
                applyWallpaperUrl(wallpaperUrl);
            } else {
                Log.d("MyAppActivity", "首页暂无壁纸，MyAppActivity保持空白");
            }
        }

        // 延迟初始化抽屉
        handler.postDelayed(new j50(1, this), 200);

        // 注册EventBus和广播接收器，用于监听应用安装/卸载事件
        Log.d("MyAppActivity", "registerReceive method called");
        // A failure here is only logged; the screen keeps working but gets no install or uninstall
        // updates, and onDestroy still calls unregister.
        try {
            // 注册EventBus用于接收应用变化事件
            EventBus.getDefault().register(this);
            
            // 注册广播接收器用于接收应用安装/卸载事件
            bootReceiver = new BootReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry their package as a package: URI, so without this data
            // scheme the filter would match none of the three actions.
            filter.addDataScheme("package");
            registerReceiver(bootReceiver, filter);
            
            Log.d("MyAppActivity", "EventBus registered and BootReceiver registered successfully");
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Failed to register EventBus or BootReceiver: "), "MyAppActivity");
        }

        // 检查Android 11及以上版本的权限
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above a missing package permission stops init here, which skips the
            // list, the adapter and the two tasks posted at the end; onResume later builds the
            // adapter and loads once the permission is granted.
            if (!hasAllPackagesPermission()) {
                showPermissionDialog();
                return; // 如果没有权限，不继续后续操作
            }
        }

        // 检查预加载数据，避免重复加载
        kj0 preloadDataManager = kj0.b();
        // Preloaded data counts only when its ready flag d is set and its list g is non-null and
        // non-empty.
        boolean hasPreloadData = preloadDataManager.d && preloadDataManager.g != null && !preloadDataManager.g.isEmpty();
        
        if (hasPreloadData) {
            // 使用预加载的数据
            kj0 preloadedData = kj0.b();
            // 添加系统文件夹等内置应用
            appList = prependBuiltInApps(new ArrayList<>(preloadedData.g));
            // 处理预加载的InitBean
            if (preloadedData.h != null) {
                // handleInitBean ends with a conditional loadApps, but appAdapter is not yet
                // assigned on this path during a first init, so that call is skipped here.
                handleInitBean(preloadedData.h);
            }
            // 恢复保存的应用顺序
            restoreAppPositions(appList);
            // 直接使用预加载的数据，不显示进度条
            appAdapter = new ht(this);
            appAdapter.g(appList);
            appRecyclerView.setAdapter(appAdapter);
            if (appAdapter != null) {
                appAdapter.setOnItemClickListener(new ki0(this));
                appAdapter.setOnItemLongClickListener(new li0(this));
            }
            showAppList();
            // 清除预加载数据
            preloadedData.a();
            Log.d("MyAppActivity", "✓ 使用预加载数据完成，应用数量: " + appList.size());
        } else {
            // The adapter is attached empty before loadApps, because loadApps' preload branch
            // calls appAdapter.g and needs an existing adapter.
            appAdapter = new ht(this);
            appRecyclerView.setAdapter(appAdapter);
            // 没有预加载数据，正常加载
            loadApps();
        }

        handler.postDelayed(new ni0(this, 0), 100);

        handler.postDelayed(new y40(1, this), 500);
    }

    /**
     * Clears only the horizontal margins and start/end padding and keeps top and bottom;
     * updateLayoutStyle runs after this in both init and onConfigurationChanged and sets its own
     * side padding for styles 1 and 2.
     */
    public final void applyLayoutMargins() {
        if (appRecyclerView == null) {
            return;
        }

        // 获取屏幕尺寸
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenOrientation = getResources().getConfiguration().orientation;

        // 获取RecyclerView的布局参数
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appRecyclerView.getLayoutParams();
        // Without margin layout params there is nothing to clear, and the view keeps its current
        // layout.
        if (params == null) {
            return;
        }

        // 统一模式：外边距由根布局控制，此处清除RecyclerView的左右边距与padding
        Log.d("MyAppActivity", "统一模式：移除RecyclerView左右边距与padding（由根布局2dp控制外边距）");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 17) {
            j6.b(params);
            df0.a(params);
        } else {
            params.leftMargin = 0;
            params.rightMargin = 0;
        }
        // Relative padding clears start and end, so right-to-left layouts lose their side padding
        // as well.
        if (sdkInt >= 17) {
            TvRecyclerView tvRecyclerView = appRecyclerView;
            tvRecyclerView.setPaddingRelative(0, tvRecyclerView.getPaddingTop(), 0, appRecyclerView.getPaddingBottom());
        } else {
            View recyclerView = appRecyclerView;
            recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, appRecyclerView.getPaddingBottom());
        }

        // 应用布局参数
        appRecyclerView.setLayoutParams(params);
    }

    /**
     * Back first closes an open drawer and is consumed there; only a second press leaves the
     * screen.
     */
    @Override
    public final void onBackPressed() {
        // 如果抽屉已打开，先关闭抽屉
        if (isDrawerOpen) {
            Log.d("MyAppActivity", "返回键/悬浮框返回：抽屉已打开，先关闭抽屉");
            closeDrawer();
            return;
        }

        // 向下滑动动画返回
        Log.d("MyAppActivity", "🎬 返回键退出：应用向底部滑出（500ms）");
        super.onBackPressed();
        // Called after super so the slide-out animation replaces the default exit transition of
        // the finishing activity.
        overridePendingTransition(R.anim.stay, R.anim.test_slide_out_very_slow);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.test_slide_out_very_slow); // 向下滑动动画
        }
    }

    /**
     * The theme is set before super.onCreate so it applies to the window and to the inflated
     * layout; a failure is only logged and the default theme stays.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } catch (Exception e) {
            Log.e("MyAppActivity", "\u8bbe\u7f6e\u4e3b\u9898\u5931\u8d25", e);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Video and wallpaper views in the container are torn down first, before the ImageView's
        // Glide load is cleared.
        hy.g(wallpaperContainer);

        // 清除壁纸ImageView上的Glide加载
        ImageView imageView = screensaverView;
        if (imageView != null && imageView.getContext() != null) {
            try {
                Context context = imageView.getContext();
                // Glide refuses to start or clear requests bound to a destroyed activity, so this
                // check keeps it from being called on one.
                if (context instanceof Activity
                        && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
                    Log.d("DynamicWallpaperHelper", "Activity\u5df2\u9500\u6bc1\uff0c\u8df3\u8fc7Glide\u6e05\u9664");
                } else {
                    rs0 requestManager = Glide.with(context);
                    requestManager.j(new rs0.b(imageView));
                }
            } catch (Exception e) {
                Log.e("DynamicWallpaperHelper", "\u6e05\u9664Glide\u52a0\u8f7d\u5931\u8d25", e);
            }
        }

        if (wallpaperManager != null && screensaverView != null) {
            // Removing the view from the manager's list stops the shared wallpaper manager from
            // updating a view of this finished screen.
            wallpaperManager.wallpaperViews.remove(screensaverView);
            Log.d("MyAppActivity", "\u5df2\u53d6\u6d88\u6ce8\u518civScreensaver");
        }

        EventBus.getDefault().unregister(this);
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
        if (handler != null) {
            // A null token removes every pending callback and message, so delayed focus or drawer
            // tasks never touch views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        if (isDrawerOpen) {
            closeDrawer();
        }
        drawerAdapter = null;

        if (wallpaperManager != null) {
            wallpaperManager.wallpaperListeners.remove(new MyAppWallpaperListener());
            wallpaperManager.removeLoginCallback(new MyAppWallpaperCallback());
            wallpaperManager.listObservers.remove(new MyAppWallpaperObserver());
        }
    }

    /**
     * Pausing the video here and restarting it in onResume keeps a hidden screen from decoding
     * video in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // 暂停视频壁纸
        if (wallpaperContainer != null) {
            VideoView videoView = hy.a(wallpaperContainer);
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                Log.d("DynamicWallpaperHelper", "\u6682\u505c\u89c6\u9891\u58c1\u7eb8");
            }
        }
        // In random mode switching is paused while this screen is in front (onResume sets the flag
        // true) and resumed here when it leaves.
        if (wallpaperManager != null && wallpaperManager.isRandomMode()) {
            wallpaperManager.switchPaused = false;
            Log.d("WallpaperManager", "\u6062\u590dUI\u58c1\u7eb8\u5207\u6362");
            Log.d("MyAppActivity",
                    "onPause: \u68c0\u6d4b\u5230\u968f\u673a\u58c1\u7eb8\u6a21\u5f0f\uff0c\u5df2\u6062\u590dUI\u58c1\u7eb8\u5207\u6362");
        }
    }

    /**
     * Checks run in a fixed order and the first match returns: missing permission with an empty
     * list shows the dialog, granted permission with an empty list loads, a pending install or
     * uninstall forces a reload, and otherwise the list is loaded if empty or refocused if shown.
     * Each early return also skips the wallpaper sync at the end.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (wallpaperManager != null && wallpaperManager.isRandomMode()) {
            wallpaperManager.switchPaused = true;
            Log.d("WallpaperManager", "\u6682\u505cUI\u58c1\u7eb8\u5207\u6362");
            Log.d("MyAppActivity",
                    "onResume: \u68c0\u6d4b\u5230\u968f\u673a\u58c1\u7eb8\u6a21\u5f0f\uff0c\u5df2\u6682\u505cUI\u58c1\u7eb8\u5207\u6362");
        }

        // Android 11及以上：权限授予后重新加载应用列表
        if (Build.VERSION.SDK_INT >= 30) {
            if (!hasAllPackagesPermission()) {
                if (appList == null || appList.isEmpty()) {
                    showPermissionDialog();
                    return;
                }
            } else if (appList == null || appList.isEmpty()) {
                Log.d("MyAppActivity",
                        "onResume: \u6743\u9650\u5df2\u6388\u4e88\uff0c\u91cd\u65b0\u52a0\u8f7d\u5e94\u7528\u5217\u8868");
                // If init stopped at the permission check, no adapter exists yet, and loadApps'
                // preload branch needs one.
                if (appAdapter == null) {
                    appAdapter = new ht(this);
                    appRecyclerView.setAdapter(appAdapter);
                }
                loadApps();
                return;
            }
        }

        // 有应用安装/卸载时重新加载列表
        if (hasAppChanges) {
            Log.d("MyAppActivity",
                    "\u68c0\u6d4b\u5230\u5e94\u7528\u53d8\u5316\uff0c\u91cd\u65b0\u52a0\u8f7d\u5e94\u7528\u5217\u8868");
            // The list is cleared so the already-has-data guard in loadApps passes, and isLoading
            // is reset so its re-entry guard does too; the flag is cleared first so the next
            // resume does not reload again.
            hasAppChanges = false;
            if (appList != null) {
                appList.clear();
            }
            isLoading = false;
            loadApps();
            return;
        }

        if ((appAdapter == null || appList == null || appList.isEmpty()) && !isLoading) {
            Log.d("MyAppActivity", "onResume: \u5e94\u7528\u5217\u8868\u672a\u52a0\u8f7d\uff0c\u5f00\u59cb\u52a0\u8f7d");
            loadApps();
        } else if (appAdapter != null && appAdapter.h != null && !appAdapter.h.isEmpty()) {
            // The list is already on screen; focus is restored 150 ms later, after the resumed
            // view has laid out.
            handler.postDelayed(new y50(1, this), 150);
        }

        // 同步首页壁纸
        if (wallpaperManager != null && screensaverView != null) {
            // Sync cases: a changed URL is stored and loaded; the same URL with an empty ImageView
            // and not a video is reloaded; a video resumes its visible VideoView; a GIF restarts
            // its animation when its b flag is false. An empty current URL clears everything.
            String currentUrl = wallpaperManager.currentUrl;
            if (currentUrl != null && !currentUrl.isEmpty()) {
                if (!currentUrl.equals(wallpaperUrl)) {
                    Log.d("MyAppActivity",
                            "\u68c0\u6d4b\u5230\u9996\u9875\u58c1\u7eb8\u53d8\u66f4\uff0c\u4ece: " + wallpaperUrl
                            + " \u5230: " + currentUrl);
                    wallpaperUrl = currentUrl;
                    applyWallpaperUrl(currentUrl);
                } else if (screensaverView.getDrawable() == null && !isVideoUrl(currentUrl)) {
                    Log.d("MyAppActivity",
                            "\u58c1\u7eb8ImageView\u4e3a\u7a7a\uff0c\u91cd\u65b0\u52a0\u8f7d\u9996\u9875\u58c1\u7eb8: "
                            .concat(currentUrl));
                    applyWallpaperUrl(currentUrl);
                } else if (isVideoUrl(currentUrl)) {
                    // 恢复视频壁纸播放
                    if (wallpaperContainer != null) {
                        VideoView videoView = hy.a(wallpaperContainer);
                        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                            videoView.start();
                            Log.d("DynamicWallpaperHelper", "\u6062\u590d\u89c6\u9891\u58c1\u7eb8\u64ad\u653e");
                        }
                    }
                } else if (isGifUrl(currentUrl)) {
                    // 恢复GIF动画播放
                    if (screensaverView != null && screensaverView.getDrawable() != null) {
                        Drawable drawable = screensaverView.getDrawable();
                        // The a30 check keeps the restart to animated drawables; a static drawable
                        // on the view is left alone.
                        if (drawable instanceof a30) {
                            a30 gifDrawable = (a30) drawable;
                            if (!gifDrawable.b) {
                                gifDrawable.start();
                                Log.d("MyAppActivity", "\u2705 \u6062\u590dGIF\u52a8\u753b\u64ad\u653e");
                            }
                        }
                    }
                }
            } else {
                Log.d("MyAppActivity",
                        "\u9996\u9875\u6682\u65e0\u58c1\u7eb8\uff0c\u6e05\u7a7aMyAppActivity\u58c1\u7eb8");
                hy.g(wallpaperContainer);
                screensaverView.setImageDrawable(null);
                wallpaperUrl = null;
            }
        }
    }

    /**
     * 接收EventBus事件，监听应用安装/卸载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // 应用卸载
            if (data != null) {
                String packageName = data.getSchemeSpecificPart();
                d00.b("收到应用卸载广播 - 包名: ", packageName, "MyAppActivity");
                // 标记应用已卸载，下次onResume时刷新列表
                hasAppChanges = true;
                Log.d("MyAppActivity", "设置hasUninstalledApp=true，下次onResume时刷新列表");
                // 通知首页重新预加载并刷新，保持同步
                sendReloadBroadcast();
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            // 应用安装或更新
            if (data != null) {
                String packageName = data.getSchemeSpecificPart();
                d00.b("收到应用安装/更新广播 - 包名: ", packageName, "MyAppActivity");
                // 设置标志位，下次 onResume 时刷新应用列表
                hasAppChanges = true;
                Log.d("MyAppActivity", "设置hasUninstalledApp=true，下次onResume时刷新列表");
                // 通知首页重新预加载并刷新，保持同步
                sendReloadBroadcast();
            }
        }
    }

    /**
     * 加载应用列表
     */
    public final void loadApps() {
        if (isLoading) {
            Log.d("MyAppActivity", "应用列表正在加载中，跳过重复加载");
            return;
        }

        // 如果列表已有数据，跳过重复加载
        if (appList != null && !appList.isEmpty()) {
            Log.d("MyAppActivity", "应用列表已有数据（" + appList.size() + "个），跳过重复加载");
            return;
        }

        isLoading = true;

        // 优先使用预加载的数据
        kj0 preloadDataManager = kj0.b();
        // Unlike init, an empty preloaded list is accepted here and yields a display list with
        // only the three built-in tiles.
        if (preloadDataManager.d && preloadDataManager.g != null) {
            Log.d("MyAppActivity", "使用预加载的应用数据");
            // 直接使用预加载的数据
            appList = new ArrayList<>(preloadDataManager.g);
            // Positions are restored on the display list, tiles included, because the saved map
            // also holds keys for the built-in tiles.
            ArrayList<AppInfo> displayList = prependBuiltInApps(appList);
            // 恢复保存的应用顺序
            restoreAppPositions(displayList);
            appAdapter.g(displayList);
            isLoading = false;
            // 如果有数据就显示列表
            showAppList();
            preloadDataManager.a();
            return;
        }

        Log.d("MyAppActivity", "预加载数据不可用，开始正常加载");
        // 否则正常加载
        executor.execute(new ez0(6, this));
    }

    /**
     * 在应用列表前添加内置应用（系统文件夹、内置应用、插件市场）
     */
    public final ArrayList<AppInfo> prependBuiltInApps(List<AppInfo> apps) {
        ArrayList<AppInfo> result = new ArrayList<>();
        result.add(createBuiltInApp(R.drawable.xtwjj, "\u7cfb\u7edf\u6587\u4ef6\u5939", "com.function.systemfolder"));
        result.add(createBuiltInApp(R.drawable.app_icon, "\u5185\u7f6e\u5e94\u7528", "com.function.quickapps"));
        result.add(createBuiltInApp(R.drawable.ic_plugin_market, "\u63d2\u4ef6\u5e02\u573a", "com.function.pluginmarket"));
        result.addAll(apps);
        return result;
    }

    /**
     * 创建内置功能按钮
     */
    public final AppInfo createBuiltInApp(int iconRes, String label, String packageName) {
        AppInfo appInfo = new AppInfo();
        appInfo.setLabel(label);
        appInfo.setPackage_name(packageName);
        appInfo.setIcon(getResources().getDrawable(iconRes));
        appInfo.setSystem(true);
        return appInfo;
    }

    /**
     * 设置应用列表（删除进度条，直接显示）
     */
    public final void showAppList() {
        if (appRecyclerView == null) {
            return;
        }
        // 无论何时调用，都立即显示列表
        appRecyclerView.setVisibility(View.VISIBLE);

        // 确保在显示 appRecyclerView 后再获取焦点
        if (appAdapter != null && appAdapter.h != null && !appAdapter.h.isEmpty()) {
            // 使用延迟确保 appRecyclerView 可见后再获取焦点
            handler.postDelayed(new tw(1, this), 250);
        }
    }

    /**
     * 显示应用权限说明对话框（Android 11及以上）
     */
    public final void showPermissionDialog() {
        if (Build.VERSION.SDK_INT < 30 || permissionDialogShowing) {
            return;
        }
        permissionDialogShowing = true;
        new AlertDialog.Builder(this)
                .setTitle("\u9700\u8981\u5e94\u7528\u5217\u8868\u6743\u9650")
                .setMessage("\u4e3a\u4e86\u663e\u793a\u5df2\u5b89\u88c5\u7684\u5e94\u7528\uff0c\u9700\u8981\u6388\u4e88\"\u67e5\u770b\u6240\u6709\u5e94\u7528\"\u6743\u9650\u3002\n\n\u8bf7\u70b9\u51fb\"\u53bb\u8bbe\u7f6e\"\uff0c\u7136\u540e\u5728\u8bbe\u7f6e\u4e2d\u627e\u5230\"\u67e5\u770b\u6240\u6709\u5e94\u7528\"\u5e76\u5f00\u542f\u3002")
                .setPositiveButton("\u53bb\u8bbe\u7f6e", new ui0(0, this))
                .setNegativeButton("\u53d6\u6d88", new ji0(this, 0))
                .setCancelable(false)
                .setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface dialog) {
                        permissionDialogShowing = false;
                    }
                })
                .show();
    }

    /**
     * 检查是否能获取到已安装应用列表（QUERY_ALL_PACKAGES）
     */
    public final boolean hasAllPackagesPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(131072);
                if (installedPackages != null && installedPackages.size() > 1) {
                    Log.d("MyAppActivity",
                            "QUERY_ALL_PACKAGES \u6743\u9650\u5df2\u6388\u4e88\uff0c\u83b7\u53d6\u5230\u7684\u5e94\u7528\u6570\u91cf: "
                            + installedPackages.size());
                    return true;
                }
                Log.w("MyAppActivity",
                        "QUERY_ALL_PACKAGES \u6743\u9650\u53ef\u80fd\u672a\u6388\u4e88\uff0c\u83b7\u53d6\u5230\u7684\u5e94\u7528\u6570\u91cf: "
                        + (installedPackages != null ? installedPackages.size() : 0));
                return false;
            } catch (SecurityException e) {
                Log.w("MyAppActivity",
                        "QUERY_ALL_PACKAGES \u6743\u9650\u672a\u6388\u4e88\uff08SecurityException\uff09: "
                        + e.getMessage());
                return false;
            } catch (Exception e) {
                zd.a(e, new StringBuilder("\u68c0\u67e5 QUERY_ALL_PACKAGES \u6743\u9650\u65f6\u51fa\u9519: "),
                        "MyAppActivity");
                return false;
            }
        }
        return true;
    }

    /**
     * 处理初始化配置：更新功能按钮配置并检查更新
     */
    public final void handleInitBean(InitBean initBean) {
        v21 uploadManager = v21.a();
        Log.d("UploadManager", "\u5f00\u59cb\u5904\u7406\u4e0a\u4f20\u4fe1\u606f");
        InitBean.MsgDTO msg;
        if (initBean != null && (msg = initBean.msg) != null) {
            try {
                String xsYysc = msg.xs_yysc;
                // A missing value becomes 0, except xs_qhzt, which defaults to 1. A non-numeric
                // value throws at that field, so fields before it keep their new values, later
                // ones keep the old ones, and uploadManager.b() is skipped; for example xs_yysc
                // "1" with xs_dszb "x" sets a to 1 and leaves b through f unchanged.
                uploadManager.a = xsYysc != null ? Integer.parseInt(xsYysc) : 0;
                String xsDszb = msg.xs_dszb;
                uploadManager.b = xsDszb != null ? Integer.parseInt(xsDszb) : 0;
                String xsYsdb = msg.xs_ysdb;
                uploadManager.c = xsYsdb != null ? Integer.parseInt(xsYsdb) : 0;
                String xsFxm = msg.xs_fxm;
                uploadManager.d = xsFxm != null ? Integer.parseInt(xsFxm) : 0;
                String xsQhzt = msg.xs_qhzt;
                uploadManager.e = xsQhzt != null ? Integer.parseInt(xsQhzt) : 1;
                String xsHyzx = msg.xs_hyzx;
                uploadManager.f = xsHyzx != null ? Integer.parseInt(xsHyzx) : 0;
                Log.d("UploadManager",
                        "\u529f\u80fd\u6309\u94ae\u914d\u7f6e\u5df2\u66f4\u65b0 - \u5e94\u7528\u5e02\u573a:" + uploadManager.a
                        + ", \u76f4\u64ad:" + uploadManager.b + ", \u5171\u4eab\u5e02\u573a:" + uploadManager.c
                        + ", \u5206\u4eab\u7801:" + uploadManager.d + ", \u5207\u6362\u4e3b\u9898:" + uploadManager.e
                        + ", \u4f1a\u5458\u4e2d\u5fc3:" + uploadManager.f);
                uploadManager.b();
            } catch (NumberFormatException e) {
                Log.e("UploadManager", "\u89e3\u6790\u529f\u80fd\u6309\u94ae\u914d\u7f6e\u5931\u8d25", e);
            }

            // 检查更新
            u21 updateManager = u21.d();
            Log.d("UpdateManager", "=== \u5f00\u59cb\u68c0\u67e5\u66f4\u65b0 ===");
            if (initBean.msg == null) {
                Log.d("UpdateManager", "\u914d\u7f6e\u6570\u636e\u4e3a\u7a7a\uff0c\u8df3\u8fc7\u66f4\u65b0\u68c0\u67e5");
            } else {
                Log.d("UpdateManager",
                        e00.a("UpdateManager",
                        "\u914d\u7f6e\u6570\u636e\u5b58\u5728\uff0c\u5f00\u59cb\u68c0\u67e5\u7248\u672c\u4fe1\u606f",
                        "appBb\u5b57\u6bb5\u503c: ").append(initBean.msg.appBb).toString());
                Log.d("UpdateManager", "appNshow\u5b57\u6bb5\u503c: " + initBean.msg.appNshow);
                d00.c(new StringBuilder("appNurl\u5b57\u6bb5\u503c: "), initBean.msg.appNurl, "UpdateManager");
                if (AppUtils.isNotEmpty(initBean.msg.appBb)) {
                    String latestVersion = initBean.msg.appBb;
                    String currentVersion = AppUtils.f(this);
                    Log.d("UpdateManager", "=== \u8be6\u7ec6\u7248\u672c\u6bd4\u8f83\u4fe1\u606f ===");
                    Log.d("UpdateManager", "\u539f\u59cb\u6700\u65b0\u7248\u672c: " + latestVersion);
                    Log.d("UpdateManager", "\u539f\u59cb\u5f53\u524d\u7248\u672c: " + currentVersion);
                    // Both sides are lowercased before comparing, so segments that are not numbers
                    // compare without regard to case.
                    String currentLower = currentVersion.toLowerCase();
                    String latestLower = latestVersion.toLowerCase();
                    Log.d("UpdateManager", "\u8f6c\u6362\u540e\u5f53\u524d\u7248\u672c: " + currentLower);
                    Log.d("UpdateManager", "\u8f6c\u6362\u540e\u6700\u65b0\u7248\u672c: " + latestLower);
                    Log.d("UpdateManager", "\u7248\u672c\u6bd4\u8f83\u7ed3\u679c: " + compareVersions(latestLower, currentLower));
                    // A positive result means the server version is newer; with latest 1.2.10 and
                    // current 1.2.9 the third segment gives 10 against 9, so a download is
                    // started.
                    if (compareVersions(latestLower, currentLower) > 0) {
                        Log.d("UpdateManager",
                                "\u2705 \u53d1\u73b0\u65b0\u7248\u672c: " + latestLower + " (\u5f53\u524d: " + currentLower + ")");
                        Context applicationContext = getApplicationContext();
                        String appNurl = initBean.msg.appNurl;
                        String appNshow = initBean.msg.appNshow;
                        try {
                            // The stored status works as a lock: downloading or ready blocks a
                            // second download, otherwise status, version, description and URL are
                            // saved before the thread starts, with null description or URL stored
                            // as empty strings.
                            String updateStatus = Hawk.get("update.status", "");
                            if (!"downloading".equals(updateStatus) && !"ready".equals(updateStatus)) {
                                Hawk.put("update.status", "downloading");
                                Hawk.put("update.version", latestLower);
                                Hawk.put("update.desc", appNshow == null ? "" : appNshow);
                                Hawk.put("update.url", appNurl != null ? appNurl : "");
                                // 后台静默下载新版本
                                new Thread(new r21(updateManager, appNurl, applicationContext)).start();
                            } else {
                                Log.d("UpdateManager",
                                        "\u5df2\u6709\u4e0b\u8f7d\u4efb\u52a1\u6216\u5df2\u51c6\u5907\u5b89\u88c5\uff0c\u8df3\u8fc7\u542f\u52a8");
                            }
                        } catch (Exception e) {
                            Log.e("UpdateManager", "\u542f\u52a8\u9759\u9ed8\u4e0b\u8f7d\u5931\u8d25", e);
                        }
                    } else {
                        Log.d("UpdateManager",
                                "\u274c \u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c: " + currentLower + " >= " + latestLower);
                    }
                } else {
                    Log.d("UpdateManager",
                            "\u274c \u6ca1\u6709\u65b0\u7248\u672c\u4fe1\u606f - appBb\u5b57\u6bb5\u4e3a\u7a7a");
                }
                Log.d("UpdateManager", "=== \u66f4\u65b0\u68c0\u67e5\u5b8c\u6210 ===");
            }

            // 通知处理完成回调
            for (v21.a callback : (ArrayList<v21.a>) uploadManager.g) {
                try {
                    callback.a();
                } catch (Exception e) {
                    Log.e("UploadManager",
                            "\u901a\u77e5\u4e0a\u4f20\u4fe1\u606f\u5904\u7406\u5b8c\u6210\u56de\u8c03\u5931\u8d25", e);
                }
            }
            Log.d("UploadManager", "\u4e0a\u4f20\u4fe1\u606f\u5904\u7406\u5b8c\u6210");
        } else {
            Log.w("UploadManager", "\u914d\u7f6e\u6570\u636e\u4e3a\u7a7a\uff0c\u8df3\u8fc7\u5904\u7406");
        }
        // Ends by asking for a list load when an adapter exists and nothing is loading; loadApps
        // itself still returns early when the list is already filled.
        if (appAdapter != null && !isLoading) {
            loadApps();
        }
    }

    /**
     * 按点分段比较版本号，数字段按数值比较
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 显示右侧抽屉（系统应用抽屉）
     */
    public final void showDrawer() {
        if (isDrawerOpen || drawerContainer == null || drawerPanel == null) {
            return;
        }

        // 保存当前焦点位置
        try {
            if (appRecyclerView != null) {
                View currentFocus = appRecyclerView.findFocus();
                if (currentFocus != null
                        && (savedFocusPosition = appRecyclerView.getChildAdapterPosition(currentFocus)) != -1) {
                    Log.d("MyAppActivity", "保存焦点位置: " + savedFocusPosition);
                } else {
                    savedFocusPosition = 0;
                }
            } else {
                savedFocusPosition = 0;
            }
        } catch (Exception e) {
            Log.e("MyAppActivity", "保存焦点位置失败", e);
            savedFocusPosition = 0;
        }

        isDrawerOpen = true;
        drawerContainer.setVisibility(View.VISIBLE);

        // 从右侧滑入动画
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(drawerPanel, "translationX",
                drawerPanel.getWidth(), 0f);
        slideIn.setDuration(300);
        slideIn.setInterpolator(new AccelerateDecelerateInterpolator());
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 延迟恢复焦点，确保RecyclerView已完全渲染
                handler.postDelayed(new androidx.base.e(4, MyAppActivity.this), 100);
            }
        });
        slideIn.start();

        Log.d("MyAppActivity", "显示抽屉");
    }

    /**
     * 关闭右侧抽屉
     */
    public final void closeDrawer() {
        if (!isDrawerOpen || drawerContainer == null || drawerPanel == null) {
            return;
        }

        View panel = drawerPanel;

        // 向右滑出动画
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(panel, "translationX",
                0f, panel.getWidth());
        slideOut.setDuration(300);
        slideOut.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                View drawer = drawerContainer;
                if (drawer != null) {
                    drawer.setVisibility(View.GONE);
                }
                isDrawerOpen = false;

                // 关闭抽屉后恢复焦点到之前的位置
                handler.postDelayed(new b50(2, MyAppActivity.this), 100);
            }
        });
        slideOut.start();

        Log.d("MyAppActivity", "隐藏抽屉");
    }

    /**
     * 显示应用的上下文菜单
     */
    public final void showAppMenu(int position, View anchor, AppInfo appInfo) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.caidan_app, null);
        View overlayBackground = menuView.findViewById(R.id.overlay_background);
        LinearLayout menuContainer = menuView.findViewById(R.id.menu_container);
        TextView pinTopItem = menuView.findViewById(R.id.menu_pin_top);
        TextView moveUpItem = menuView.findViewById(R.id.menu_move_up);
        TextView moveDownItem = menuView.findViewById(R.id.menu_move_down);
        TextView uninstallItem = menuView.findViewById(R.id.menu_uninstall);
        TextView cancelItem = menuView.findViewById(R.id.menu_cancel);

        // 内置应用不可卸载
        if (isBuiltIn(appInfo)) {
            uninstallItem.setVisibility(View.GONE);
        }

        overlayBackground.setOnClickListener(new ga(2, this));
        pinTopItem.setOnClickListener(new oi0(this, appInfo, position));
        moveUpItem.setOnClickListener(new pi0(this, appInfo, position));
        moveDownItem.setOnClickListener(new qi0(this, appInfo, position));
        uninstallItem.setOnClickListener(new ri0(0, this, appInfo));
        cancelItem.setOnClickListener(new gh0(1, this));

        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        menuPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        menuPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        pinTopItem.requestFocus();
    }

    /**
     * 关闭上下文菜单
     */
    public final void dismissAppMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
            menuPopup = null;
        }
    }

    /**
     * 根据样式更新RecyclerView布局
     */
    public final void updateLayoutStyle() {
        int layoutStyle = Hawk.get("myapp_layout_style", 1);
        View titleLayout = findViewById(R.id.simple_layout_header); // 使用ID引用

        // 获取屏幕密度用于计算dp转换
        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float screenWidthDp = screenWidth / density;

        if (layoutStyle == 2) {
            // 长风格：根据应用宽度自动确定列数，左右边距30dp
            int sideMarginDp = 30; // 左右各30dp
            int appWidthDp = 160; // 应用图标占位宽度

            // 计算可用宽度（总宽度 - 左右边距）
            float availableWidthDp = screenWidthDp - (sideMarginDp * 2);

            // 计算可以放下的图标数量
            int columns = (int) (availableWidthDp / appWidthDp);

            // 确保最小列数为4，最大列数为6
            if (columns < 4) {
                columns = 4; // 最小4列
            } else if (columns > 6) {
                columns = 6; // 最大6列
            }

            // 使用V7GridLayoutManager支持遥控器滚动
            appRecyclerView.setLayoutManager(new V7GridLayoutManager(currentActivity, columns));

            // 设置左右边距
            int sideMarginPx = (int) (sideMarginDp * density);

            appRecyclerView.setPadding(sideMarginPx, 0, sideMarginPx, 0);
            // With clipToPadding off, items scroll under the side padding instead of being cut off
            // at its edge.
            appRecyclerView.setClipToPadding(false);

            // 确保标题布局可见
            if (titleLayout != null) {
                titleLayout.setVisibility(View.VISIBLE);
            }

            Log.d("MyAppActivity", "设置RecyclerView为简约长风格，" + columns + "列，左右边距" + sideMarginDp + "dp，屏幕宽度: " + screenWidthDp + "dp");
        } else if (layoutStyle == 1) {
            // 简约风格：根据应用宽度自动确定列数，左右边距40dp
            int sideMarginDp = 40; // 左右各40dp
            int appWidthDp = 110; // 每个应用图标占位宽度（dp）

            // 计算可用宽度（总宽度 - 左右边距）
            float availableWidthDp = screenWidthDp - (sideMarginDp * 2);

            // 计算可以放下的图标数量
            int columns = (int) (availableWidthDp / appWidthDp);

            // 确保最小列数为5，最大列数为7
            if (columns < 5) {
                columns = 5; // 最小5列
            } else if (columns > 7) {
                columns = 7; // 最大7列
            }

            // 使用V7GridLayoutManager支持遥控器滚动
            appRecyclerView.setLayoutManager(new V7GridLayoutManager(currentActivity, columns));

            // 设置左右边距
            int sideMarginPx = (int) (sideMarginDp * density);

            appRecyclerView.setPadding(sideMarginPx, 0, sideMarginPx, 0);
            appRecyclerView.setClipToPadding(false);

            // 确保标题布局可见
            if (titleLayout != null) {
                titleLayout.setVisibility(View.VISIBLE);
            }

            Log.d("MyAppActivity", "设置RecyclerView为简约布局，" + columns + "列，左右边距" + sideMarginDp + "dp，屏幕宽度: " + screenWidthDp + "dp");
        } else {
            // 网格风格：根据屏幕方向设置不同列数
            int columns;
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns = 6; // 横屏：6列
                Log.d("MyAppActivity", "横屏模式：6列");
            } else {
                columns = 4; // 竖屏：4列
                Log.d("MyAppActivity", "竖屏模式：4列");
            }

            appRecyclerView.setLayoutManager(new V7GridLayoutManager(currentActivity, columns));

            // 移除内边距
            appRecyclerView.setPadding(0, 0, 0, 0);

            // 隐藏标题布局
            if (titleLayout != null) {
                titleLayout.setVisibility(View.GONE);
            }

            e00.b("设置RecyclerView为网格布局，列数: ", columns, "MyAppActivity");
        }
    }

    // 处理遥控器按键事件
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理返回键和虚拟遥控器返回键（键值111）
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == 111) {
            onBackPressed();
            return true;
        }

        // 抽屉打开时的按键处理
        if (isDrawerOpen) {
            // If the drawer list or its adapter is not set up yet, the key is reported unhandled
            // and super is not called.
            if (drawerRecyclerView == null || drawerAdapter == null) {
                return false;
            }

            // 处理抽屉项目点击
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU) {
                try {
                    View currentFocus = drawerRecyclerView.findFocus();
                    if (currentFocus != null) {
                        int position = drawerRecyclerView.getChildAdapterPosition(currentFocus);
                        if (position != -1 && drawerAdapter != null) {
                            List<AppInfo> drawerItems = drawerAdapter.b;
                            // The position is checked against the drawer list size, so a focus
                            // left on a row from an older list cannot index past its end.
                            if (drawerItems != null && position < drawerItems.size()) {
                                AppInfo appInfo = drawerItems.get(position);
                                if (appInfo != null) {
                                    Log.d("MyAppActivity", "遥控器确定键点击抽屉项目: " + appInfo.getLabel());
                                    // 检查是否为内置应用（包括系统文件夹）
                                    if (isBuiltIn(appInfo)) {
                                        handleFunctionClick(appInfo);
                                    } else if (appInfo.getPackage_name() != null) {
                                        // 启动外部应用
                                        String packageName = appInfo.getPackage_name();
                                        AppUtils.k(currentActivity, packageName);
                                    }
                                    closeDrawer();
                                    return true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLog.log(e, new StringBuilder("处理抽屉项目点击失败: "), "MyAppActivity");
                }
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // 关闭抽屉
                closeDrawer();
                return true;
            }

            // Right is consumed so focus cannot leave the drawer through its open edge.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 抽屉内不处理右键
                return true;
            }

            // 抽屉打开时，其它按键不处理
            return false;
        } else {
            // 抽屉未打开时，检测菜单键（键值82）
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                // Only a focused item with a valid position inside the adapter's list opens the
                // menu; anything else falls through to the checks below.
                if (appRecyclerView != null && appAdapter != null) {
                    View currentFocus = appRecyclerView.findFocus();
                    if (currentFocus != null) {
                        try {
                            int position = appRecyclerView.getChildAdapterPosition(currentFocus);
                            if (position != -1 && appAdapter.h != null && position >= 0 && position < appAdapter.h.size()) {
                                AppInfo appInfo = appAdapter.h.get(position);
                                if (appInfo != null) {
                                    Log.d("MyAppActivity", "菜单键显示上下文菜单: " + appInfo.getLabel());
                                    showAppMenu(position, currentFocus, appInfo);
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            Log.e("MyAppActivity", "菜单键处理失败", e);
                        }
                    }
                }
            }

            // 抽屉未打开时，左右方向键正常处理
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 检查当前是否在RecyclerView的焦点上
                int spanCount = ((V7GridLayoutManager) appRecyclerView.getLayoutManager()).getSpanCount();
                View currentFocus = appRecyclerView.findFocus();
                if (currentFocus == null) {
                    return super.onKeyDown(keyCode, event);
                }
                int focusedPosition;
                try {
                    focusedPosition = appRecyclerView.getChildAdapterPosition(currentFocus);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    return super.onKeyDown(keyCode, event);
                }
                if (focusedPosition == -1) {
                    return super.onKeyDown(keyCode, event);
                }

                // 检查边界
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // 检查是否在左边界（每行的第一个）
                    boolean isLeftBoundary = (focusedPosition % spanCount == 0);
                    if (isLeftBoundary) {
                        // 触发边界抖动提示
                        shakeView(currentFocus, "left");
                        Log.d("MyAppActivity", "已到达左边界，触发抖动提示");
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    int itemCount = appRecyclerView.getAdapter().getItemCount();
                    // 检查是否在右边界（每行的最后一个）
                    boolean isRightBoundary = ((focusedPosition + 1) % spanCount == 0);
                    // 如果是最后一行的末尾
                    boolean isLastRowLastItem = (focusedPosition >= itemCount - (itemCount % spanCount)) &&
                            (focusedPosition == itemCount - 1);

                    if (isRightBoundary || isLastRowLastItem) {
                        // 触发边界抖动提示
                        shakeView(currentFocus, "right");
                        Log.d("MyAppActivity", "已到达右边界，触发抖动提示");
                        return true;
                    }
                }
            }

            // 检查方向键下（边界检测）
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                View currentFocus = appRecyclerView.findFocus();
                if (currentFocus != null && appRecyclerView.getLayoutManager() != null) {
                    int focusedPosition = appRecyclerView.getChildAdapterPosition(currentFocus);
                    if (focusedPosition != -1) {
                        int spanCount = ((V7GridLayoutManager) appRecyclerView.getLayoutManager()).getSpanCount();
                        int itemCount = appRecyclerView.getAdapter().getItemCount();

                        // 检查是否在底部行
                        int lastRowStartIndex = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
                        boolean isLastRow = focusedPosition >= lastRowStartIndex;

                        if (isLastRow) {
                            // 触发下边界抖动提示
                            shakeView(currentFocus, "down");
                            Log.d("MyAppActivity", "已到达下边界，触发抖动提示");
                            return true;
                        }
                    }
                }
            }

            // 检查方向键上（第一行按上键退出）
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                View currentFocus = appRecyclerView.findFocus();
                if (currentFocus != null && appRecyclerView.getLayoutManager() != null) {
                    int focusedPosition = appRecyclerView.getChildAdapterPosition(currentFocus);
                    if (focusedPosition != -1) {
                        int spanCount = ((V7GridLayoutManager) appRecyclerView.getLayoutManager()).getSpanCount();

                        // 检查是否在顶部行
                        if (focusedPosition < spanCount) {
                            Log.d("MyAppActivity", "🎬 第一行按上键退出：应用向底部滑出（500ms）");
                            finish();
                            overridePendingTransition(R.anim.stay, R.anim.test_slide_out_very_slow);
                            return true;
                        }
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 边界抖动动画
     */
    public static void shakeView(View view, String direction) {
        view.animate().cancel();
        String property;
        float offset;
        switch (direction) {
            case "down":
                property = "translationY";
                offset = -15.0f;
                break;
            case "left":
                property = "translationX";
                offset = 15.0f;
                break;
            case "right":
                property = "translationX";
                offset = -15.0f;
                break;
            default:
                return;
        }
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, property,
                0.0f, offset, -offset * 0.6f, offset * 0.3f, 0.0f);
        shake.setDuration(300);
        shake.setInterpolator(new AccelerateDecelerateInterpolator());
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后复位
                if ("translationX".equals(property)) {
                    view.setTranslationX(0.0f);
                } else {
                    view.setTranslationY(0.0f);
                }
            }
        });
        shake.start();
        Log.d("MyAppActivity", "🔥 边界抖动动画：" + direction + "边界 "
                + ("left".equals(direction) ? "➡️" : "right".equals(direction) ? "⬅️" : "⬆️"));
    }

    // 处理触屏事件
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // 处理Configuration变化（确保横竖屏切换时壁纸显示模式正确）
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 横竖屏切换时，更新壁纸显示模式
        updateWallpaperScaleType();

        // 更新布局边距
        applyLayoutMargins();

        // 更新RecyclerView布局（根据旋转方向调整列数）
        if (appRecyclerView != null) {
            updateLayoutStyle();
            Log.d("MyAppActivity", "屏幕方向已改变，已更新壁纸显示模式和RecyclerView布局");
        }
    }

    /**
     * 更新壁纸 ImageView 的缩放类型
     * 横屏使用 FIT_XY，竖屏使用 CENTER_CROP（保持比例，不拉伸）
     */
    public final void updateWallpaperScaleType() {
        if (screensaverView == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏模式
            screensaverView.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.d("MyAppActivity", "横屏模式：壁纸使用 FIT_XY 显示模式");
        } else {
            // 竖屏模式：CENTER_CROP，保持比例不拉伸
            screensaverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Log.d("MyAppActivity", "竖屏模式：壁纸使用 CENTER_CROP 显示模式（保持比例，不拉伸）");
        }
    }

    /**
     * 发送重新预加载广播给首页（保持数据同步）
     */
    public final void sendReloadBroadcast() {
        try {
            Intent intent = new Intent("com.jalrezo.home.RELOAD_MYAPP_PRELOAD");
            sendBroadcast(intent);
            Log.d("MyAppActivity", "✓ 已发送重新预加载广播给首页");
        } catch (Exception e) {
            Log.e("MyAppActivity", "发送重新预加载广播失败", e);
        }
    }
    
    /**
     * 保存应用位置顺序
     */
    public final void saveAppPositions() {
        if (appAdapter != null && appAdapter.h != null) {
            try {
                SharedPreferences.Editor editor = getSharedPreferences("app_positions", MODE_PRIVATE).edit();
                
                // 保存每个应用的位置（使用唯一标识 packageName）
                Map<String, Integer> positionMap = new HashMap<>();
                for (int i = 0; i < appAdapter.h.size(); i++) {
                    AppInfo app = appAdapter.h.get(i);
                    String key = getPackageKey(app);
                    positionMap.put(key, i);
                }
                
                // 将位置映射保存为 JSON
                Gson gson = new Gson();
                String json = gson.toJson(positionMap);
                editor.putString("app_positions_json", json);
                editor.apply();
                
                Log.d("MyAppActivity", "应用位置已保存: " + positionMap.size() + " 个应用");
            } catch (Exception e) {
                Log.e("MyAppActivity", "保存应用位置失败", e);
            }
            
            // 保存后通知首页重新预加载并刷新，保持数据同步
            sendReloadBroadcast();
            Log.d("MyAppActivity", "✓ 应用位置已保存，已通知首页重新预加载");
        }
    }
    
    /**
     * 判断是否为内置应用（系统文件夹、设置等功能按钮或内部页面）
     */
    public static boolean isBuiltIn(AppInfo app) {
        if (app == null) return false;
        if (!app.isSystem()) return false;
        // 检查包名是否以 com.function. 或内部页面包名开头
        return app.getPackage_name().startsWith("com.function.") || app.getPackage_name().startsWith("com.jalrezo.home.ui.activity.");
    }
    
    /**
     * 获取应用的唯一标识（用于保存顺序）
     */
    public static String getPackageKey(AppInfo app) {
        if (app == null) return "";
        // 对于内置功能按钮，使用功能标识
        if (isBuiltIn(app)) {
            String packageName = app.getPackage_name();
            if (packageName != null && packageName.startsWith("com.function.")) {
                return packageName.substring("com.function.".length()); // 返回功能标识，如 "systemfolder", "settings"
            }
        }
        // 其它应用优先使用包名，如果没有则使用标签
        return app.getPackage_name() != null ? app.getPackage_name() : app.getLabel();
    }
    
    /**
     * 恢复应用位置顺序
     */
    public final void restoreAppPositions(List<AppInfo> appList) {
        try {
            SharedPreferences prefs = getSharedPreferences("app_positions", MODE_PRIVATE);
            String json = prefs.getString("app_positions_json", null);
            
            if (json == null || json.isEmpty()) {
                // 没有保存的位置，使用默认顺序
                Log.d("MyAppActivity", "没有保存的应用位置信息");
                return;
            }
            
            // 解析 JSON 获取位置映射
            Type type = new StringIntMapType().getType();
            Gson gson = new Gson();
            Map<String, Integer> positionMap = gson.fromJson(json, type);
            // A stored map that parses to null or is empty leaves the list in its current order.
            if (positionMap == null || positionMap.isEmpty()) {
                Log.d("MyAppActivity", "应用位置信息为空");
                return;
            }
            
            // 按照保存的位置重新排序
            List<AppInfo> reorderedList = new ArrayList<>();
            List<AppInfo> remainingApps = new ArrayList<>(appList);
            
            for (int i = 0; i < appList.size(); i++) {
                AppInfo foundApp = null;
                for (AppInfo app : remainingApps) {
                    Integer savedPos = positionMap.get(getPackageKey(app));
                    if (savedPos != null && savedPos == i) {
                        foundApp = app;
                        break;
                    }
                }
                
                if (foundApp != null) {
                    reorderedList.add(foundApp);
                    remainingApps.remove(foundApp);
                }
            }
            
            // 添加剩余的应用（新安装的应用或没有保存位置的应用）
            reorderedList.addAll(remainingApps);
            
            // 更新列表
            appList.clear();
            appList.addAll(reorderedList);
            
            Log.d("MyAppActivity", "应用位置已恢复: " + reorderedList.size() + " 个应用");
        } catch (Exception e) {
            Log.e("MyAppActivity", "恢复应用位置失败", e);
        }
    }

    /**
     * 处理内置功能按钮点击
     */
    public final void handleFunctionClick(AppInfo appInfo) {
        String packageName = appInfo.getPackage_name();
        Log.d("MyAppActivity",
                "\u529f\u80fd\u6309\u94ae\u70b9\u51fb: " + appInfo.getLabel() + ", packageName: " + packageName);

        // 内部页面：直接按类名跳转
        if (packageName.startsWith("com.jalrezo.home.ui.activity.")) {
            try {
                Class<?> activityClass = Class.forName(packageName);
                startActivity(new Intent(this, activityClass));
                Log.d("MyAppActivity", "\u6210\u529f\u8df3\u8f6c\u5230Activity: ".concat(packageName));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.e("MyAppActivity", "\u627e\u4e0d\u5230\u5bf9\u5e94\u7684Activity: ".concat(packageName), e);
                Toast.makeText(this, "\u627e\u4e0d\u5230\u5bf9\u5e94\u7684\u9875\u9762", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        String function = packageName.substring("com.function.".length());
        Log.d("MyAppActivity", "\u5904\u7406\u529f\u80fd\u6309\u94ae: " + function);
        switch (function) {
            case "appmarket": {
                Log.d("MyAppActivity", "\u6267\u884c\u5e94\u7528\u5e02\u573a\u529f\u80fd\uff0c\u68c0\u67e5VIP\u6743\u9650");
                if (checkVip()) {
                    launchActivity(AppshopActivity.class);
                }
                break;
            }
            case "pluginmarket": {
                Log.d("MyAppActivity", "\u6267\u884c\u63d2\u4ef6\u5e02\u573a\u529f\u80fd");
                launchActivity(PluginMarketActivity.class);
                break;
            }
            case "servertest": {
                Log.d("MyAppActivity", "\u670d\u52a1\u5668\u6d4b\u8bd5\u529f\u80fd\u5df2\u79fb\u9664");
                Toast.makeText(this, "\u6b64\u529f\u80fd\u5df2\u79fb\u9664", Toast.LENGTH_SHORT).show();
                break;
            }
            case "sharecode": {
                Log.d("MyAppActivity", "\u6267\u884c\u5206\u4eab\u7801\u529f\u80fd\uff0c\u68c0\u67e5VIP\u6743\u9650");
                if (checkVip()) {
                    launchActivity(FxmActivity.class);
                }
                break;
            }
            case "member": {
                Log.d("MyAppActivity",
                        "\u6267\u884c\u4f1a\u5458\u4e2d\u5fc3\u529f\u80fd\uff0c\u8df3\u8f6c\u5230\u8bbe\u7f6e\u4e2d\u5fc3");
                Intent intent = new Intent(this, QuanbushezhiActivity.class);
                intent.putExtra("focus_target", "member");
                startActivity(intent);
                break;
            }
            case "uninstall": {
                Log.d("MyAppActivity", "\u6267\u884c\u5e94\u7528\u5378\u8f7d\u529f\u80fd");
                launchActivity(AppshopActivity.class);
                break;
            }
            case "systemfolder": {
                Log.d("MyAppActivity", "\u6267\u884c\u7cfb\u7edf\u6587\u4ef6\u5939\u529f\u80fd");
                Log.d("MyAppActivity", "\u663e\u793a\u7cfb\u7edf\u5e94\u7528\u62bd\u5c49");
                // The drawer is shown at once, without waiting for the background task started
                // just before.
                new Thread(new c50(2, this)).start();
                showDrawer();
                break;
            }
            case "tv": {
                Log.d("MyAppActivity", "\u6267\u884c\u76f4\u64ad\u529f\u80fd\uff0c\u68c0\u67e5VIP\u6743\u9650");
                if (checkVip()) {
                    Toast.makeText(this, "\u64ad\u653e\u5668\u529f\u80fd\u5df2\u79fb\u9664", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "xtzm": {
                Log.d("MyAppActivity", "\u6267\u884c\u6700\u5c0f\u5316\u5e94\u7528\u529f\u80fd");
                try {
                    moveTaskToBack(true);
                    Log.d("MyAppActivity", "\u6700\u5c0f\u5316\u5e94\u7528\u6210\u529f");
                } catch (Exception e) {
                    Log.e("MyAppActivity", "\u6700\u5c0f\u5316\u5e94\u7528\u5931\u8d25: " + e.getMessage());
                    Toast.makeText(this, "\u6700\u5c0f\u5316\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "theme": {
                Log.d("MyAppActivity", "\u6267\u884c\u5207\u6362\u4e3b\u9898\u529f\u80fd");
                launchActivity(QuanbushezhiActivity.class);
                break;
            }
            case "quickaccess": {
                Log.d("MyAppActivity",
                        "\u6267\u884c\u5f00\u673a\u542f\u52a8\u529f\u80fd\uff0c\u8df3\u8f6c\u5230\u8bbe\u7f6e\u4e2d\u5fc3");
                Intent intent = new Intent(this, QuanbushezhiActivity.class);
                intent.putExtra("focus_target", "startup");
                startActivity(intent);
                break;
            }
            case "sharemarket": {
                Log.d("MyAppActivity", "\u6267\u884c\u5171\u4eab\u5e02\u573a\u529f\u80fd\uff0c\u68c0\u67e5VIP\u6743\u9650");
                checkVip();
                break;
            }
            case "cleanup": {
                Log.d("MyAppActivity", "\u6267\u884c\u4e00\u952e\u6e05\u7406\u529f\u80fd");
                // One-element arrays act as holders the background task can write to;
                // showCleanupResult later reads success[0].
                boolean[] success = {true};
                String[] message = {null};
                executor.execute(new vl(this, success, message, 1));
                break;
            }
            case "remotepush": {
                Log.d("MyAppActivity",
                        "\u6267\u884c\u8fdc\u7a0b\u63a8\u9001\u529f\u80fd\uff0c\u8df3\u8f6c\u5230\u8bbe\u7f6e\u4e2d\u5fc3");
                Intent intent = new Intent(this, QuanbushezhiActivity.class);
                intent.putExtra("focus_target", "push");
                startActivity(intent);
                break;
            }
            case "filemanager": {
                Log.d("MyAppActivity",
                        "\u6267\u884c\u6587\u4ef6\u7ba1\u7406\u529f\u80fd\uff0c\u8df3\u8f6c\u5230\u8bbe\u7f6e\u4e2d\u5fc3");
                Intent intent = new Intent(this, QuanbushezhiActivity.class);
                intent.putExtra("focus_target", "file");
                startActivity(intent);
                break;
            }
            case "quickapps": {
                Log.d("MyAppActivity", "\u6267\u884c\u5feb\u5e94\u7528\u6587\u4ef6\u5939\u529f\u80fd");
                ArrayList<AppInfo> quickApps = new ArrayList<>();
                // These flags are set by handleInitBean; only a value of 1 adds its tile. Eight
                // tiles are always present, so with all three flags at 1 the drawer has 11
                // entries, and with only the share-code flag it has 9.
                v21 uploadManager = v21.a();
                int showAppMarket = uploadManager.a;
                int showShareCode = uploadManager.d;
                int showMemberCenter = uploadManager.f;
                quickApps.add(createBuiltInApp(R.drawable.fhsy, "\u8fd4\u56de\u7cfb\u7edf\u684c\u9762",
                        "com.function.xtzm"));
                if (showAppMarket == 1) {
                    quickApps.add(createBuiltInApp(R.drawable.appshop, "\u5e94\u7528\u5e02\u573a",
                            "com.function.appmarket"));
                }
                quickApps.add(createBuiltInApp(R.drawable.qing, "\u8f7b\u5e94\u7528",
                        "com.jalrezo.home.ui.activity.QingYingYongActivity"));
                quickApps.add(createBuiltInApp(R.drawable.ic_folder1, "\u6587\u4ef6\u7ba1\u7406",
                        "com.function.filemanager"));
                quickApps.add(createBuiltInApp(R.drawable.ic_bg_history, "\u65e5\u5386",
                        "com.jalrezo.home.ui.activity.ShijianActivity"));
                quickApps.add(createBuiltInApp(R.drawable.kjzd, "\u5f00\u673a\u76f4\u8fbe", "com.function.quickaccess"));
                if (showShareCode == 1) {
                    quickApps.add(createBuiltInApp(R.drawable.fxm, "\u5206\u4eab\u7801", "com.function.sharecode"));
                }
                quickApps.add(createBuiltInApp(R.drawable.sm, "\u8fdc\u7a0b\u63a8\u9001", "com.function.remotepush"));
                if (showMemberCenter == 1) {
                    quickApps.add(createBuiltInApp(R.drawable.grzx, "\u4f1a\u5458\u4e2d\u5fc3", "com.function.member"));
                }
                quickApps.add(createBuiltInApp(R.drawable.ql, "\u4e00\u952e\u6e05\u7406", "com.function.cleanup"));
                quickApps.add(createBuiltInApp(R.drawable.sz, "\u8bbe\u7f6e\u4e2d\u5fc3", "com.function.theme"));
                TextView drawerTitle = findViewById(R.id.drawer_title);
                if (drawerTitle != null) {
                    drawerTitle.setText("\u5185\u7f6e\u5e94\u7528");
                }
                // When the drawer adapter does not exist yet the new tiles are not loaded, and
                // showDrawer returns at once if the drawer views are also unset.
                if (drawerAdapter != null) {
                    drawerAdapter.a(quickApps);
                    Log.d("MyAppActivity",
                            "\u5feb\u5e94\u7528\u62bd\u5c49\u6570\u636e\u5df2\u52a0\u8f7d\uff0c\u9879\u76ee\u6570\u91cf: "
                            + quickApps.size());
                }
                showDrawer();
                break;
            }
            case "settings": {
                Log.d("MyAppActivity", "\u6267\u884c\u7cfb\u7edf\u8bbe\u7f6e\u529f\u80fd");
                Intent intent = new Intent("android.settings.SETTINGS");
                // resolveActivity checks for a handler first, so no ActivityNotFoundException is
                // thrown; when neither the settings action nor the fallback resolves, nothing
                // opens.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    break;
                }
                Intent fallbackIntent = new Intent("android.settings.WIFI_IP_SETTINGS");
                if (fallbackIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(fallbackIntent);
                }
                break;
            }
            default: {
                Log.d("MyAppActivity", "\u672a\u77e5\u529f\u80fd\u6309\u94ae: ".concat(function));
                Toast.makeText(this, "\u529f\u80fd\u5f00\u53d1\u4e2d", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * 检查登录与VIP状态，未登录跳转会员中心，VIP过期跳转开通页面
     */
    private boolean checkVip() {
        ReUserBean userBean = AccountManager.getUser();
        if (userBean != null && AppUtils.isNotEmpty(userBean.msg.token)) {
            long now = System.currentTimeMillis() / 1000L;
            if (userBean.msg.info.vip.intValue() <= now) {
                launchActivity(VipActivity.class);
                return false;
            }
            return true;
        }
        Intent intent = new Intent(this, QuanbushezhiActivity.class);
        intent.putExtra("focus_target", "menu_member_center");
        startActivity(intent);
        return false;
    }

    /**
     * 显示一键清理结果
     */
    public static void showCleanupResult(MyAppActivity activity, boolean[] success) {
        if (success[0]) {
            Toast.makeText(activity.currentActivity, "\u6e05\u7406\u6210\u529f", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.currentActivity, "\u6e05\u7406\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    /** Packages left out of the app list: none, or this app itself. */
    public final boolean isExcludedPackage(String packageName) {
        return packageName == null || packageName.equals(getPackageName());
    }

    /**
     * 判断应用是否为系统应用或预装应用
     */
    public final boolean isSystemApp(String packageName) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            int flags = applicationInfo.flags;
            boolean isSystemFlag = (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isUpdatedSystemFlag = (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            boolean hasSystemFlag = isSystemFlag || isUpdatedSystemFlag;
            boolean inSystemDir = applicationInfo.sourceDir.startsWith("/system/");
            boolean isPreinstalled = applicationInfo.sourceDir.startsWith("/data/app/") && hasSystemFlag;
            boolean result = hasSystemFlag || inSystemDir || isPreinstalled;
            Log.d("MyAppActivity",
                    "\u68c0\u67e5\u7cfb\u7edf\u5e94\u7528 - \u5305\u540d: " + packageName + ", FLAG_SYSTEM: " + isSystemFlag
                    + ", FLAG_UPDATED_SYSTEM_APP: " + isUpdatedSystemFlag + ", \u7cfb\u7edf\u76ee\u5f55: " + inSystemDir
                    + ", \u9884\u88c5\u5e94\u7528: " + isPreinstalled + ", \u6700\u7ec8\u7ed3\u679c: " + result
                    + ", \u6807\u5fd7: " + applicationInfo.flags + ", \u8def\u5f84: " + applicationInfo.sourceDir);
            return result;
        } catch (Exception e) {
            Log.w("MyAppActivity", "\u68c0\u67e5\u7cfb\u7edf\u5e94\u7528\u5931\u8d25 - \u5305\u540d: " + packageName, e);
            return false;
        }
    }

    /**
     * 加载静态图片壁纸（带磨砂效果）
     */
    public final void loadBlurWallpaper() {
        boolean skipGif = skipGifRedirect;
        skipGifRedirect = false;
        if (wallpaperUrl == null || wallpaperUrl.isEmpty()) {
            return;
        }

        // 隐藏遮罩层（因为加载的是图片，不是视频）
        View overlay = findViewById(R.id.wallpaper_overlay);
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }

        // 检查是否是GIF URL，如果是则使用GIF播放逻辑
        if (isGifUrl(wallpaperUrl) && !skipGif) {
            Log.d("MyAppActivity", "检测到GIF URL，转到GIF加载方法");
            loadGifWallpaper(wallpaperUrl);
            return;
        }

        // 普通静态图片加载（JPG/PNG等）：隐藏视频容器，显示ImageView
        hy.g(wallpaperContainer);
        if (screensaverView != null) {
            screensaverView.setVisibility(View.VISIBLE);
        }

        try {
            ws0 baseOptions = (ws0) new ws0()
                    .b()
                    .r(false)
                    .e(fw.a)
                    .m(null);
            baseOptions = (ws0) baseOptions.f();
            
            baseOptions = (ws0) baseOptions.n(ip0.HIGH);
            baseOptions = (ws0) baseOptions.p(k30.b, Boolean.TRUE);

            // 应用磨砂效果（根据设置或性能等级决定）
            boolean blurEnabled = false;
            // A null default tells an unset preference apart from one set to false; only when
            // unset does the performance level decide, with level 2 or above turning blur on.
            Boolean blurSetting = Hawk.get("blur_effect_enabled", null);
            if (blurSetting != null) {
                blurEnabled = blurSetting;
            } else if (wm0.a(this) >= 2) {
                // 默认逻辑：高性能设备默认开启，低端和中端设备默认关闭
                blurEnabled = true;
            }
            lg optionsRequest = blurEnabled ? (ws0) baseOptions.t(new sj(this), true) : baseOptions;
            fs0<Drawable> loadRequest =
                    Glide.with(getApplicationContext())
                            .l(wallpaperUrl)
                            .x(optionsRequest);

            loadRequest.B(new jw0() {
                @Override
                public void a(Object resource, d11 transition) {
                    Drawable drawable = (Drawable) resource;
                    if (screensaverView != null && !isDestroyed()) {
                        // The drawable is set through runOnUiThread, and only while the view
                        // exists and the activity is not destroyed.
                        runOnUiThread(new z9(1, MyAppActivity.this, drawable));
                    }
                }

                @Override
                public void d(Drawable errorDrawable) {
                    Log.w("MyAppActivity", "MyAppActivity加载壁纸失败，尝试备用方案: " + wallpaperUrl);
                    showFrozenWallpaper();
                }
            }, loadRequest);
        } catch (Exception e) {
            Log.e("MyAppActivity", "MyAppActivity模糊壁纸加载异常，尝试备用方案", e);
            showFrozenWallpaper();
        }
    }

    /**
     * 加载GIF动态壁纸
     */
    public final void loadGifWallpaper(String gifUrl) {
        if (gifUrl == null || gifUrl.isEmpty() || screensaverView == null) {
            return;
        }

        // 隐藏视频容器，显示ImageView
        hy.g(wallpaperContainer);
        screensaverView.setVisibility(View.VISIBLE);

        // 显示遮罩层（与视频一致）
        View overlay = findViewById(R.id.wallpaper_overlay);
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }

        try {
            // 使用Glide加载GIF
            fs0<a30> loadRequest =
                    (fs0<a30>) ((fs0<a30>)
                            Glide.with(getApplicationContext())
                                    .i()
                                    .D(gifUrl)
                            .e(fw.a))
                            .n(ip0.HIGH); // 高优先级

            loadRequest.B(new cr() {
                @Override
                public void a(Object resource, d11 transition) {
                    a30 gifDrawable = (a30) resource;
                    // The animation is started before the drawable goes into the view, and both
                    // are skipped once the activity is destroyed.
                    if (screensaverView != null && !isDestroyed()) {
                        // 开始播放GIF动画
                        gifDrawable.start();
                        
                        screensaverView.setImageDrawable(gifDrawable);
                        d00.c(new StringBuilder("✅ GIF壁纸加载成功并开始播放: "), gifUrl, "MyAppActivity");
                    }
                }

                @Override
                public void d(Drawable errorDrawable) {
                    // GIF加载失败，尝试作为普通图片加载
                    Log.e("MyAppActivity", "GIF壁纸加载失败，尝试作为普通图片加载: " + gifUrl);
                    if (!isDestroyed()) {
                        skipGifRedirect = true;
                        loadBlurWallpaper();
                    }
                }

                @Override
                public void h(Drawable placeholder) {
                }
            }, loadRequest);
        } catch (Exception e) {
            Log.e("MyAppActivity", "GIF壁纸加载异常: " + e.getMessage());
            // 加载异常，尝试作为普通图片加载
            skipGifRedirect = true;
            loadBlurWallpaper();
        }
    }

    /**
     * 判断URL是否为GIF文件
     */
    public final boolean isGifUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        return lowerUrl.endsWith(".gif") || lowerUrl.contains(".gif?");
    }

    /**
     * 判断URL是否为视频文件
     */
    public static boolean isVideoUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        return lowerUrl.endsWith(".mp4") || lowerUrl.contains(".mp4?") || lowerUrl.endsWith(".m4v") || lowerUrl.contains(".m4v?")
                || lowerUrl.endsWith(".webm") || lowerUrl.contains(".webm?") || lowerUrl.endsWith(".3gp") || lowerUrl.contains(".3gp?");
    }

    /**
     * 显示冻结壁纸（模糊壁纸加载失败时的备用方案）
     */
    public final void showFrozenWallpaper() {
        if (wallpaperUrl == null || wallpaperUrl.isEmpty()) {
            return;
        }

        try {
            ws0 cachedRequestOptions = (ws0) new ws0()
                    .b()
                    .r(false)
                    .e(fw.b)
                    .i();
            cachedRequestOptions = (ws0) cachedRequestOptions.m(null);
            fs0<Drawable> frozenRequest =
                    Glide.with(getApplicationContext())
                            .l(wallpaperUrl)
                            .x(cachedRequestOptions.f());

            frozenRequest.B(new jw0() {
                @Override
                public void a(Object resource, d11 transition) {
                    Drawable drawable = (Drawable) resource;
                    if (screensaverView != null && !isDestroyed()) {
                        screensaverView.setImageDrawable(drawable);
                        d00.c(new StringBuilder("MyAppActivity成功显示冻结壁纸: "), wallpaperUrl, "MyAppActivity");
                    }
                }

                @Override
                public void d(Drawable errorDrawable) {
                    Log.d("MyAppActivity", "MyAppActivity冻结壁纸缓存不存在，保持空白");
                }
            }, frozenRequest);
        } catch (Exception e) {
            Log.e("MyAppActivity", "MyAppActivity冻结壁纸加载异常", e);
        }
    }

    /**
     * 应用壁纸URL（根据类型选择加载方式）
     */
    public final void applyWallpaperUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }

        // 检查设备性能：低端设备强制将动态壁纸降级为静态图片
        if (wm0.a(this) == 0) {
            Log.d("MyAppActivity", "低端设备：将动态壁纸降级为静态图片加载");
            skipGifRedirect = true;
            loadBlurWallpaper();
            return;
        }

        // 判断是否为视频URL
        if (isVideoUrl(url)) {
            Log.d("MyAppActivity", "加载视频壁纸: ".concat(url));
            // The overlay is shown for video as for GIF, while the static loader hides it.
            if (!url.isEmpty() && wallpaperContainer != null) {
                // 显示遮罩层
                View overlay = findViewById(R.id.wallpaper_overlay);
                if (overlay != null) {
                    overlay.setVisibility(View.VISIBLE);
                }

                // 使用系统默认播放器加载视频
                hy.f(this, url, wallpaperContainer, screensaverView,
                        new ej0(this, url));
            } else {
                Log.w("MyAppActivity", "视频壁纸加载失败：参数无效");
            }
        } else if (isGifUrl(url)) {
            Log.d("MyAppActivity", "加载GIF壁纸: ".concat(url));
            loadGifWallpaper(url);
        } else {
            // 加载静态壁纸
            Log.d("MyAppActivity", "加载静态壁纸: ".concat(url));
            loadBlurWallpaper();
        }
    }
}
