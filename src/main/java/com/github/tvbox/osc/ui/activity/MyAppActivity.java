/*
 * Shows a TV launcher grid of installed non-system apps followed by built-in function tiles, opens
 * the chosen entry, and lets the user reorder or uninstall entries from a long-press menu. init
 * wires the wallpaper manager callbacks and looks up views. It then fills the DestTopAdapter
 * either straight from MyAppPreloader or from a package scan on the single-thread executorService;
 * that scan's result returns to the UI thread, where addFunctionButtons appends tiles and
 * restoreAppPositions applies the order saved in SharedPreferences. Each successful reorder writes
 * that order back as a JSON map from entry key to index. Package Intents delivered through
 * EventBus and server config updates trigger reloads guarded by isLoadingApps, while mHandler
 * carries delayed focus requests, the debounced reload and two message codes.
 */
package com.github.tvbox.osc.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.ds0;
import androidx.base.fi0;
import androidx.base.il0;
import androidx.base.rk0;
import androidx.base.ro0;
import androidx.base.yq;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.receiver.BootReceiver;
import com.github.tvbox.osc.ui.adapter.DestTopAdapter;
import com.github.tvbox.osc.ui.adapter.SystemAppAdapter;
import com.github.tvbox.osc.util.FastClickCheckUtil;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.MacUtils;
import com.github.tvbox.osc.util.MyAppPreloader;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.util.UploadManager;
import com.github.tvbox.osc.util.WallpaperManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的应用
 */
public class MyAppActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MyAppActivity";

    /**
     * Installed apps left after system apps are filtered out, before tiles are appended;
     * setupPreloadedData hands this same list to the adapter, while loadAppInfoListAsync gives the
     * adapter a copy made by addFunctionButtons.
     */
    private List<AppInfo> appInfoList;
    private boolean flag = false;
    /**
     * When lin or any view inside it holds focus 20 ms after a DPAD_UP, message 100001 finishes
     * the activity.
     */
    private RelativeLayout lin;           // 布局：主容器
    private TvRecyclerView rv;             // TV版RecyclerView (主要内容区域)
    private DestTopAdapter destTopAdapter; // 应用列表适配器
    private ImageView ivScreensaver;       // 屏保/壁纸ImageView
    private FrameLayout promptOverlay; // 全局浮动提示层
    // 长按菜单
    private PopupWindow contextMenuPopup;
    /**
     * Set when the long-press menu opens; the menu actions themselves use the app and position
     * captured in their own lambdas, not these fields.
     */
    private AppInfo currentLongPressApp;
    private int currentLongPressPosition;

    // 应用安装/卸载广播接收器
    private BootReceiver installedReceiver;
    /**
     * True from the start of loadAppInfoListAsync until its result is handed to the adapter; it
     * blocks overlapping loads, and onResume and controlViewVisibility check it before asking for
     * another.
     */
    private boolean isLoadingApps = false; // 应用列表加载状态
    // 管理器实例
    private WallpaperManager wallpaperManager;
    /**
     * Kept in fields so onDestroy can unregister exactly the callback instances that initManagers
     * registered.
     */
    private WallpaperManager.WallpaperCallback wallpaperCallback;
    private WallpaperManager.AuthCallback authCallback;
    private WallpaperManager.ConfigCallback configCallback;
    /**
     * SharedPreferences file and key holding the saved order: a JSON object mapping each getAppKey
     * value to that entry's index in the grid.
     */
    private static final String PREF_NAME = "app_positions";
    private static final String KEY_APP_POSITIONS = "app_positions_json";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 添加管理功能按钮到应用列表
    private List<AppInfo> addFunctionButtons(List<AppInfo> appList) {
        // Returns a new list with the given apps first and the tiles after them, so the caller's
        // list is left as it was. Six tiles are always added (system folder, cleanup, boot launch,
        // file manager, remote push, desktop settings). The rest appear only when the matching
        // UploadManager config field equals exactly 1, and xsDszb adds two tiles at once.
        // restoreAppPositions runs afterwards in every caller, so this order holds only for
        // entries that have no saved position.
        List<AppInfo> result = new ArrayList<>(appList);

        // 添加系统文件夹（始终显示）
        AppInfo systemFolder = createFunctionButton("系统文件夹", "com.function.systemfolder", R.drawable.xtwjj, "systemfolder");
        result.add(systemFolder);
        //根据配置显示或者隐藏
        UploadManager.ViewVisibilityConfig config = UploadManager.getInstance().getViewVisibilityConfig();
            // 应用市场
            if (config.xsYysc == 1) {
                AppInfo appMarket = createFunctionButton("应用市场", "com.function.appmarket", R.drawable.appshop, "yysc");
                result.add(appMarket);
            }

            // 直播
            if (config.xsQhzt == 1) {
                // This package string is an activity class name, so handleFunctionButtonClick
                // starts it by reflection instead of going through its switch; the search tile
                // below works the same way.
                AppInfo liveStream = createFunctionButton("直播", "com.github.tvbox.osc.ui.activity.LivePlayActivity", R.drawable.icon_p, "dszb");
                result.add(liveStream);
            }
        if (config.xsDszb == 1) {
            // 搜索
            AppInfo tv = createFunctionButton("搜索", "com.github.tvbox.osc.ui.activity.SearchActivity", R.drawable.soso, "dszb");
            result.add(tv);

            // 影视
            AppInfo hbo = createFunctionButton("影视", "com.function.tv", R.drawable.ic_video, "dszb");
            result.add(hbo);
        }
        // 共享市场
        if (config.xsYsdb == 1) {
            AppInfo shareMarket = createFunctionButton("共享市场", "com.function.sharemarket", R.drawable.ic_win, "ysdb");
            result.add(shareMarket);
        }
        // 分享码（分享功能）
        if (config.xsFxm == 1) {
            AppInfo shareCode = createFunctionButton("分享码", "com.function.sharecode", R.drawable.fxm, "fxm");
            result.add(shareCode);
        }
        // 一键清理（系统维护）
        AppInfo cleanup = createFunctionButton("一键清理", "com.function.cleanup", R.drawable.ql, "yjql");
        result.add(cleanup);

        // 开机直达
        AppInfo bootLaunch = createFunctionButton("开机直达", "com.function.quickaccess", R.drawable.kjzd, "kjzd");
        result.add(bootLaunch);

        // 文件管理
        AppInfo fileManager = createFunctionButton("文件管理", "com.function.filemanager", R.drawable.ic_folder1, "wjgl");
        result.add(fileManager);


        // 远程推送（推送功能）
        AppInfo remotePush = createFunctionButton("远程推送", "com.function.remotepush", R.drawable.sm, "ycts");
        result.add(remotePush);

        // 桌面设置（主题切换）
        AppInfo themeSwitch = createFunctionButton("桌面设置", "com.function.theme", R.drawable.sz, "qhzt");
        result.add(themeSwitch);


        if (config.xsHyzx == 1) {
            // 会员中心（VIP功能）
            AppInfo vipCenter = createFunctionButton("会员中心", "com.function.member", R.drawable.grzx, "hyzx");
            result.add(vipCenter);
        }

        return result;
    }

    /**
     * 设置视图可见性
     */
    private void setViewVisibility(int viewId, int visibility) {
        // Ignores ids that are not in the current layout, since findViewById then returns null.
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // 创建功能按钮（key 参数未使用）
    private AppInfo createFunctionButton(String name, String packageName, int iconResId, String key) {
        // Builds a tile that isFunctionButton recognises: the system flag set here plus a package
        // string starting with com.function. or the activity package. That package string is also
        // what handleFunctionButtonClick dispatches on and what getAppKey turns into the
        // saved-order key.
        AppInfo appInfo = new AppInfo();
        appInfo.setLabel(name);
        appInfo.setPackage_name(packageName);
        appInfo.setIcon(getResources().getDrawable(iconResId));
        appInfo.setSystem(true); // 标记为系统应用类型，便于区分
        return appInfo;
    }


    @Override
    public void init() {
        // Order matters: initManagers must run first so wallpaperManager exists for initView, and
        // initView must assign rv before either branch below sets an adapter on it.
        // usePreloadedData is evaluated a second time below rather than reusing hasPreloadedData.
        initManagers();

        // 首先检查MyAppPreloader是否有预加载的数据
        boolean hasPreloadedData = usePreloadedData();
        if (hasPreloadedData) {
            Log.d("MyAppActivity", "使用预加载的数据，跳过重新加载");
        } else {
            // Only requested when nothing was preloaded, passing the value from
            // MacUtils.getMac(true).
            wallpaperManager.getAppIni(this,MacUtils.getMac(true));
        }
        initClickListeners();
        registerReceive();
        initView();

        // 如果有预加载数据，直接使用；否则异步加载
        if (usePreloadedData()) {
            setupPreloadedData();
        } else {
            // 初始化适配器
            destTopAdapter = new DestTopAdapter(this);
            // The adapter must exist before loadAppInfoListAsync runs, because both of its paths
            // call setNewData on it.
            rv.setAdapter(destTopAdapter);

            // 异步加载应用列表（避免阻塞UI）
            loadAppInfoListAsync();
        }
    }

    private void initClickListeners() {
    }


    // 判断当前应用是否是系统应用
    private boolean isSystemApp(String packageName) {
        // A package counts as system when FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is set or its
        // sourceDir lies under /system/. An unknown package throws NameNotFoundException, which is
        // logged like any other exception and yields false, so such apps stay in the user grid. It
        // runs on worker threads from loadSystemApps and from the full app scan.
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            
            // 检查是否是系统应用的多种方式
            boolean isSystemFlag = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isUpdatedSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            boolean isSystemDir = applicationInfo.sourceDir.startsWith("/system/");
            
            // 特殊处理：检查是否是预装应用
            boolean isPreInstalledApp = applicationInfo.sourceDir.startsWith("/data/app/") && 
                                       (isSystemFlag || isUpdatedSystemApp);
            
            boolean isSystemApp = isSystemFlag || isUpdatedSystemApp || isSystemDir || isPreInstalledApp;
            
            // 添加调试日志
            Log.d("MyAppActivity", "检查系统应用 - 包名: " + packageName + 
                  ", FLAG_SYSTEM: " + isSystemFlag + 
                  ", FLAG_UPDATED_SYSTEM_APP: " + isUpdatedSystemApp + 
                  ", 系统目录: " + isSystemDir + 
                  ", 预装应用: " + isPreInstalledApp + 
                  ", 最终结果: " + isSystemApp + 
                  ", 标志: " + applicationInfo.flags + 
                  ", 路径: " + applicationInfo.sourceDir);
            
            return isSystemApp;
        } catch (Exception e) {
            Log.w("MyAppActivity", "检查系统应用失败 - 包名: " + packageName, e);
        }
        return false;
    }

    // 通知（应用生命周期）
    private void registerReceive() {
        Log.d("MyAppActivity", "registerReceive method called");
        // Both registrations share one try, so if EventBus registration throws, the package
        // receiver is never created and installedReceiver stays null; unRegisterReceive checks
        // only that field.
        try {
            //注册EventBus和BootReceiver
            EventBus.getDefault().register(this);
            // The filter needs the package data scheme because package added and removed
            // broadcasts carry a package: URI, and a filter without a scheme does not match
            // Intents that have data.
            installedReceiver = new BootReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            registerReceiver(installedReceiver, filter);
            Log.d("MyAppActivity", "EventBus registered and BootReceiver registered successfully");
        } catch (Exception e) {
            Log.e("MyAppActivity", "Failed to register EventBus or BootReceiver: " + e.getMessage());
        }
    }

    // 反注册
    private void unRegisterReceive() {
        // Called from onDestroy; EventBus is unregistered unconditionally, the broadcast receiver
        // only if it was created.
        EventBus.getDefault().unregister(this);
        if (installedReceiver != null) {
            unregisterReceiver(installedReceiver);
        }
    }

    // 通知（应用生命周期事件监听）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(Intent intent) {
        // Runs on the main thread for any Intent posted on EventBus; only package added, removed
        // or replaced actions with a data URI lead to a reload. Each such event cancels what is
        // pending and schedules a new load 500 ms later, so three installs 100 ms apart cause one
        // load about 500 ms after the last. removeCallbacksAndMessages(null) also drops every
        // other pending mHandler task, including focus requests and message 100001.
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) ||
                Intent.ACTION_PACKAGE_REMOVED.equals(action) ||
                Intent.ACTION_PACKAGE_REPLACED.equals(action)) {

            // 应用安装或卸载时，重新加载应用列表
            if (intent.getData() != null) {
                // 清除之前的延迟任务，避免重复执行
                mHandler.removeCallbacksAndMessages(null);

                // 延迟执行，避免频繁操作
                mHandler.postDelayed(() -> {
                    // 应用包变化时，重新加载应用列表
                    loadAppInfoListAsync();
                }, 500);
            }
        }
    }

    private void initView() {
        // Assigns lin, rv and ivScreensaver; later steps such as setupPreloadedData, onKeyDown and
        // the wallpaper loaders depend on these fields.
        lin = findViewById(R.id.lin);
        rv = findViewById(R.id.rv);

        // 初始化ImageView
        ivScreensaver = findViewById(R.id.iv_screensaver);

        // 冻结首页壁纸 - 避免频繁加载
        if (ivScreensaver != null && wallpaperManager != null) {
            // Captures the home wallpaper URL once; later wallpaper change callbacks are only
            // logged, and only onResume reads the URL again.
            String homeWallpaper = wallpaperManager.getCurrentWallpaperUrl();
            if (homeWallpaper != null && !homeWallpaper.isEmpty()) {
                frozenWallpaperUrl = homeWallpaper;
                Log.d("MyAppActivity", "initView时立即设置首页壁纸: " + frozenWallpaperUrl);
                loadFrozenWallpaperImmediate();
            }
        }
        // 设置RecyclerView布局 - 根据屏幕尺寸计算列数
        int columnCount = calculateColumnCount();
        // The span count is fixed here from the screen size at creation; onKeyDown reads it back
        // from the layout manager for its row-edge checks.
        rv.setLayoutManager(new V7GridLayoutManager(mContext, columnCount));
        Log.d(TAG, "设置RecyclerView列数为: " + columnCount);
        rv.setHasFixedSize(true);

        rv.setFocusable(true);
        rv.setFocusableInTouchMode(true);

        // 使用TV版的焦点变化监听器
        rv.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            // Cancelling first stops a running scale animation, so the new one starts from the
            // current scale during fast focus changes.
            v.animate().cancel();
            if (hasFocus) {
                v.animate().scaleX(1.005f).scaleY(1.005f).setDuration(150)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            } else {
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        });

        // The title acts as a back control; onClick finishes the activity when it is clicked.
        findViewById(R.id.tv_title).setOnClickListener(this);

        // 设置手势检测器
        setupGestureDetector();

    }

    /**
     * 根据屏幕尺寸计算RecyclerView列数
     * 关键规则：竖屏时设置列数为3
     *
     * @return 计算出的列数
     */
    private int calculateColumnCount() {
        // 获取屏幕尺寸
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Works in dp, pixels divided by density. Example: a 1920x1080 pixel screen at density 1.5
        // is 1280x720 dp, landscape, so calculateTVColumnCount returns 6; a 1080x1920 pixel screen
        // is portrait and gets 3 whatever its width. Equal width and height counts as landscape.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        float screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;

        // 判断是否为竖屏（高>宽为竖屏）
        boolean isPortrait = screenHeightDp > screenWidthDp;

        Log.d(TAG, "屏幕尺寸 - 宽度: " + screenWidthDp + "dp, 高度: " + screenHeightDp + "dp");
        Log.d(TAG, "是否为竖屏: " + isPortrait);

        // 关键规则：竖屏时设置列数为3
        if (isPortrait) {
            Log.d(TAG, "竖屏模式：设置列数为3");
            return 3;
        }


        // 横屏或TV模式：根据屏幕宽度动态计算列数
        int calculatedColumnCount = calculateTVColumnCount(screenWidthDp);

        Log.d(TAG, "横屏模式：设置列数为" + calculatedColumnCount);

        return calculatedColumnCount;
    }

    /**
     * TV模式列数计算
     */
    private int calculateTVColumnCount(float screenWidthDp) {
        // Thresholds are inclusive lower bounds: exactly 1280 dp gives 6, 1279 dp gives 5, and
        // anything below 1024 dp gives 4.
        if (screenWidthDp >= 1920) {
            return 8;
        } else if (screenWidthDp >= 1280) {
            return 6;
        } else if (screenWidthDp >= 1024) {
            return 5;
        } else {
            return 4;
        }
    }

    /**
     * Collects custom_app_0 to custom_app_8 and custom_app_2_0 to custom_app_2_8 from Hawk, at
     * most 18 entries, skipping keys Hawk does not hold; executeCleanup repeats the same two loops
     * inline.
     */
    private Map<String, Object> backupCustomAppSettings() {
        Map<String, Object> customSettings = new HashMap<>();
        // 备份自定义应用设置
        for (int i = 0; i <= 8; i++) {
            String key = "custom_app_" + i;
            if (Hawk.contains(key)) {
                customSettings.put(key, Hawk.get(key));
            }
        }
        for (int i = 0; i <= 8; i++) {
            String key = "custom_app_2_" + i;
            if (Hawk.contains(key)) {
                customSettings.put(key, Hawk.get(key));
            }
        }
        return customSettings;
    }

    /**
     * Queued on executorService, so it waits behind any app scan already running there; it returns
     * at once, and the result toast arrives later through runOnUiThread.
     */
    private void executeCleanup() {
        // 使用单线程池执行器
        boolean[] cleanupSuccess = {true};
        String[] errorMessage = {null};
        executorService.execute(() -> {
            try {
                // 只清理Hawk数据库内容，保留用户协议
                // 保存协议和自定义设置
                Map<String, Object> backupData = new HashMap<>();
                // Hawk.deleteAll below wipes every key, so the agreement flag and the custom app
                // keys are copied out first and written back afterwards; every other Hawk setting
                // is lost. If deleteAll or a put throws, the catch records failure and any keys
                // not yet written back stay missing.
                if (Hawk.contains(AGREEMENT_ACCEPTED)) {
                    backupData.put(AGREEMENT_ACCEPTED, Hawk.get(AGREEMENT_ACCEPTED));
                }
                // 备份自定义应用设置
                for (int i = 0; i <= 8; i++) {
                    String key = "custom_app_" + i;
                    if (Hawk.contains(key)) backupData.put(key, Hawk.get(key));
                }
                for (int i = 0; i <= 8; i++) {
                    String key = "custom_app_2_" + i;
                    if (Hawk.contains(key)) backupData.put(key, Hawk.get(key));
                }

                // 执行清理
                Hawk.deleteAll();

                // 恢复保存的数据
                for (Map.Entry<String, Object> entry : backupData.entrySet())
                    Hawk.put(entry.getKey(), entry.getValue());

                // 辅助清理
                System.gc();
                // The gc calls are only requests to the runtime and do not affect the reported
                // outcome.
                Runtime.getRuntime().gc();
            } catch (Exception e) {
                cleanupSuccess[0] = false;
                errorMessage[0] = e.getMessage();
                Log.e("MyAppActivity", "清理出错: " + errorMessage[0], e);
            } finally {
                // finally guarantees the toast for both outcomes, and runOnUiThread moves it to
                // the UI thread since this block runs on the executor thread.
                runOnUiThread(() -> showCleanupResult(cleanupSuccess));
            }
        });
    }

    /**
     * Hawk key kept across executeCleanup; whatever is stored under it survives the wipe.
     */
    private static final String AGREEMENT_ACCEPTED = "agreement_accepted";

    private void showCleanupResult(boolean[] cleanupSuccess) {
        if (cleanupSuccess[0]) {
            ToolUtils.showToast(mContext, "清理成功", R.drawable.toast_smile);
        } else {
            ToolUtils.showToast(mContext, "清理失败", R.drawable.toast_err);
        }
    }

    /**
     * Deletes the disk cache directory, the app's cache directories and .apk files under the app
     * data directory and two fixed system paths. Every helper from clearCache on catches and logs
     * its own exceptions, so false comes back only when ToolUtils.getDiskCacheDir or
     * ToolUtils.deleteDir throws; a file that could not be deleted does not change the result.
     */
    private boolean performCleanupOperations(Map<String, Object> backupData) {
        boolean allSuccess = true;
        try {
            // 清理缓存目录
            File cacheDir = new File(ToolUtils.getDiskCacheDir(mContext));
            ToolUtils.deleteDir(cacheDir);
            // 清理应用内部缓存
            clearCache(this);
            // 清理应用安装文件目录下的APK文件
            deleteApkFilesInDataDir(this);
            // 清理packageinstaller目录下的APK文件
            deleteApkFilesInPackageInstallerDir();
            // 清理temp目录下的APK文件
            deleteApkFilesIntemp();
        } catch (Exception e) {
            Log.e("MyAppActivity", "清理出错: " + e.getMessage(), e);
            allSuccess = false;
        }
        return allSuccess;
    }

    // 格式化文件大小
    private String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        // digitGroups is the base-1024 exponent: 1536 gives log10(1536)/log10(1024) ≈ 1.06,
        // truncated to 1, so 1536/1024 = 1.5 prints as 1.5 KB; 1023 gives 0 and prints 1,023 B.
        // Zero and negative sizes return 0 with no unit.
        int digitGroups = (int) (Math.log10(value) / Math.log10(1024));
        NumberFormat format = new DecimalFormat("#,##0.#");
        return format.format(value / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // 缩放动画
    private void animateView(View view, float scale) {
        // Animates from the current scale to the given absolute scale over 500 ms; passing 1.0f
        // returns the view to normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    // 请求焦点
    private void requestFocusView(View view) {
        view.requestFocus();
        view.setFocusableInTouchMode(true);
    }


    /**
     * Depth-first: children are removed before their directory, because File.delete fails on a
     * non-empty directory. The first child that cannot be deleted ends the walk with false and
     * leaves later siblings in place. A null argument returns false, a plain file is deleted
     * directly, and the passed directory itself is removed too.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir != null && dir.delete();
    }

    // 清理应用缓存
    public void clearCache(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; deleteDir then
        // just returns false. Both results are ignored, so partial deletion goes unreported.
        try {
            // 删除应用内部缓存
            deleteDir(context.getCacheDir());
            // 删除外部缓存
            deleteDir(context.getExternalCacheDir());
        } catch (Exception e) {
            Log.e("MyAppActivity", "清理缓存出错", e);
        }
    }

    // 清理data目录下的APK文件
    private void deleteApkFilesInDataDir(Context context) {
        try {
            // 获取应用data目录
            File dataDir = context.getFilesDir().getParentFile();
            // getFilesDir().getParentFile() is the app's own data directory; .apk files at any
            // depth under it are removed, including inside its cache and files folders.
            if (dataDir != null && dataDir.isDirectory()) {
                deleteApkFilesRecursive(dataDir);
            }
        } catch (Exception e) {
            Log.e("MyAppActivity", "删除data目录APK文件出错", e);
        }
    }

    // 清理packageinstaller目录下的APK文件
    private void deleteApkFilesInPackageInstallerDir() {
        // When the directory is missing nothing happens; when it cannot be listed, listFiles
        // returns null and deleteApkFilesRecursive does nothing.
        try {
            // 删除指定目录下的APK文件
            File packageInstallerDir = new File("/data/user_de/0/com.android.packageinstaller/no_backup/");
            if (packageInstallerDir.exists() && packageInstallerDir.isDirectory()) {
                deleteApkFilesRecursive(packageInstallerDir);
            }
        } catch (Exception e) {
            Log.e("MyAppActivity", "删除packageinstaller目录APK文件出错", e);
        }
    }

    // 清理temp目录下的APK文件
    private void deleteApkFilesIntemp() {
        // Same pattern as the packageinstaller cleanup, applied to another fixed directory.
        try {
            // 删除指定目录下的APK文件
            File packageInstallerDir = new File("/data/local/temp-gniyn/");
            if (packageInstallerDir.exists() && packageInstallerDir.isDirectory()) {
                deleteApkFilesRecursive(packageInstallerDir);
            }
        } catch (Exception e) {
            Log.e("MyAppActivity", "删除temp目录APK文件出错", e);
        }
    }

    // 递归删除APK文件
    private void deleteApkFilesRecursive(File dir) {
        // Only names ending exactly in .apk are deleted, so case matters and app.APK is kept.
        // Directories are recursed into but never removed. A failing entry is skipped and the loop
        // continues; listFiles returning null for an unreadable directory ends that branch.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    if (file.isDirectory()) {
                        deleteApkFilesRecursive(file); // 递归处理子目录
                    } else if (file.getName().endsWith(".apk")) {
                        if (file.delete()) {
                            Log.d("MyAppActivity", "删除 APK 文件: " + file.getAbsolutePath());
                        }
                    }
                } catch (Exception ignored) {
                    // 忽略异常，继续处理其他文件
                }
            }
        }
    }

    /**
     * 处理功能按钮点击
     */
    private void handleFunctionButtonClick(AppInfo appInfo) {
        // Two dispatch schemes share the package field: a full class name under
        // com.github.tvbox.osc.ui.activity. is loaded with Class.forName and started directly, and
        // every other tile is matched by the suffix after com.function.
        String packageName = appInfo.getPackage_name();
        Log.d("MyAppActivity", "功能按钮点击: " + appInfo.getLabel() + ", packageName: " + packageName);
        
        // 检查是否是Activity类名（以com.github.tvbox.osc.ui.activity开头）
        if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            try {
                // 尝试直接启动Activity
                Class<?> activityClass = Class.forName(packageName);
                Intent intent = new Intent(this, activityClass);
                startActivity(intent);
                Log.d("MyAppActivity", "成功跳转到Activity: " + packageName);
                return;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.e("MyAppActivity", "找不到对应的Activity: " + packageName, e);
                Toast.makeText(this, "找不到对应的页面", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        // 功能按钮处理逻辑
        String functionName = packageName.substring("com.function.".length());
        // Only tiles accepted by isFunctionButton reach this method and activity names returned
        // above, so the remaining package starts with com.function.; for example
        // com.function.cleanup becomes cleanup and runs executeCleanup.
        Log.d("MyAppActivity", "处理功能按钮: " + functionName);

        switch (functionName) {
            case "theme":
                // 切换主题
                Log.d("MyAppActivity", "执行切换主题功能");
                jumpActivity(QuanbuActivity.class);
                break;
            case "appmarket":
                // 应用市场
                Log.d("MyAppActivity", "执行应用市场功能，检查VIP权限");
                // isVip opens the VIP or member screen by itself when access is refused, so the
                // cases here only act on true.
                if (isVip()) {
                    jumpActivity(AppshopActivity.class);
                }
                break;
            case "quickaccess":
                Log.d("MyAppActivity", "执行开机直达功能");
                jumpActivity(ZhidaActivity.class);
                break;
            case "sharemarket":
                // 共享市场：仅检查VIP权限
                Log.d("MyAppActivity", "执行共享市场功能，检查VIP权限");
                isVip();
                break;
            case "uninstall":
                // 应用卸载
                Log.d("MyAppActivity", "执行应用卸载功能");
                jumpActivity(AppgengxinActivity.class);
                break;
            case "systemfolder":
                // 系统文件夹 - 显示系统应用
                Log.d("MyAppActivity", "执行系统文件夹功能");
                showSystemFolderDialog();
                break;
            case "settings":
                // 系统设置
                Log.d("MyAppActivity", "执行系统设置功能");
                // Falls back to the Wi-Fi IP settings screen when no activity handles the general
                // settings Intent; if neither resolves, nothing is shown.
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                if (settingsIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(settingsIntent);
                } else {
                    // 备用方案
                    Intent wifiIntent = new Intent(Settings.ACTION_WIFI_IP_SETTINGS);
                    if (wifiIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(wifiIntent);
                    }
                }
                break;
            case "cleanup":
                // 一键清理
                Log.d("MyAppActivity", "执行一键清理功能");
                executeCleanup();
                break;
            case "member":
                // 会员中心
                Log.d("MyAppActivity", "执行会员中心功能，检查VIP权限");
                if (isVip()) {
                    Intent memberIntent = new Intent(this, QuanbuActivity.class);
                    memberIntent.putExtra("show_detail", "member_center");
                    startActivity(memberIntent);
                }
                break;
            case "sharecode":
                // 分享码
                Log.d("MyAppActivity", "执行分享码功能，检查VIP权限");
                if (isVip()) {
                    jumpActivity(FxmActivity.class);
                }
                break;
            case "remotepush":
                // 远程推送
                Log.d("MyAppActivity", "执行远程推送功能");
                jumpActivity(PushActivity.class);
                break;
            case "filemanager":
                // 文件管理
                Log.d("MyAppActivity", "执行文件管理功能");
                jumpActivity(MainActivity.class);
                break;
            case "tv":
                // 影视直播
                Log.d("MyAppActivity", "执行影视直播功能，检查VIP权限");
                if (isVip()) {
                    jumpActivity(HomeysActivity.class);
                }
                break;
            // Any suffix without a matching case ends here and only shows a toast.
            default:
                // 其他功能暂时显示提示
                Log.d("MyAppActivity", "未知功能按钮: " + functionName);
                android.widget.Toast.makeText(this,
                        "功能开发中",
                        android.widget.Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 检查VIP权限：未登录跳转会员中心，已过期跳转VIP页面
     */
    private boolean isVip() {
        // Reads the stored user through MMkvUtils. A user counts as logged in when a bean exists
        // and ToolUtils.getIsEmpty accepts its token; the vip field is then compared with the
        // current Unix time in seconds, so vip = 1000 with now = 2000 is expired and opens
        // VipActivity. Without a login it opens QuanbuActivity focused on the member centre entry.
        // Both refusals start an activity and return false.
        ReUserBean userBean = MMkvUtils.loadReUserBean("");
        if (userBean != null && ToolUtils.getIsEmpty(userBean.msg.token)) {
            long now = System.currentTimeMillis() / 1000;
            if (userBean.msg.info.vip.intValue() <= now) {
                jumpActivity(VipActivity.class);
                return false;
            }
            return true;
        }
        Intent intent = new Intent(this, QuanbuActivity.class);
        intent.putExtra("focus_target", "menu_member_center");
        startActivity(intent);
        return false;
    }

    /**
     * 显示系统文件夹对话框
     */
    private void showSystemFolderDialog() {
        // 创建对话框
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_system_folder);
        dialog.setTitle("系统文件夹");

        // 初始化视图
        GridView gridView = dialog.findViewById(R.id.grid_system_apps);
        // The dialog is stored as the grid's tag so the item click handler, attached later in the
        // UI-thread callback, can find and dismiss it.
        gridView.setTag(dialog);
        TextView tvEmpty = dialog.findViewById(R.id.tv_empty);

        // 加载系统应用
        loadSystemApps(gridView, tvEmpty);

        // 设置对话框属性
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * 加载系统应用
     */
    private void loadSystemApps(GridView gridView, TextView tvEmpty) {
        // Queries on a plain background thread and posts the result with runOnUiThread. An
        // exception during the query is logged and the list collected so far, possibly partial,
        // unsorted or empty, is still shown; an empty list shows tv_empty instead of the grid.
        new Thread(() -> {
            List<AppInfo> systemApps = new ArrayList<>();
            try {
                PackageManager pm = getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                // Returns one entry per launcher activity, so a package with two launcher
                // activities appears twice.
                List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
                for (ResolveInfo resInfo : resInfos) {
                    String packageName = resInfo.activityInfo.packageName;
                    String label = resInfo.loadLabel(pm).toString();

                    // 添加更详细的调试信息
                    Log.d("MyAppActivity", "检查应用 - 包名: " + packageName + ", 名称: " + label);

                    if (isSystemApp(packageName)) {
                        Log.d("MyAppActivity", "发现系统应用 - 包名: " + packageName + ", 名称: " + label);

                        AppInfo appInfo = new AppInfo();
                        appInfo.setLabel(label);
                        appInfo.setPackage_name(packageName);
                        appInfo.setIcon(resInfo.loadIcon(pm));
                        appInfo.setSystem(true);
                        systemApps.add(appInfo);
                    }
                }

                Log.d("MyAppActivity", "系统应用总数: " + systemApps.size());

                // 按名称排序
                Collections.sort(systemApps, (app1, app2) -> app1.getLabel().compareTo(app2.getLabel()));

            } catch (Exception e) {
                Log.e("MyAppActivity", "加载系统应用失败", e);
            }

            // 在主线程更新UI
            runOnUiThread(() -> {
                if (systemApps.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);

                    // 创建适配器
                    SystemAppAdapter adapter = new SystemAppAdapter(MyAppActivity.this, systemApps);
                    gridView.setAdapter(adapter);

                    // 添加调试信息
                    Log.d("MyAppActivity", "GridView适配器设置完成，应用数量: " + systemApps.size());

                    // 设置点击事件
                    gridView.setOnItemClickListener((parent, view, position, id) -> {
                        // systemApps is the same list the adapter was built from, so the click
                        // position indexes it directly.
                        AppInfo clickedApp = systemApps.get(position);
                        Log.d("MyAppActivity", "系统应用点击 - 位置: " + position + ", 应用: " + (clickedApp != null ? clickedApp.getLabel() : "null"));

                        if (clickedApp != null && clickedApp.getPackage_name() != null) {
                            // 启动应用
                            try {
                                String packageName = clickedApp.getPackage_name();
                                String appName = clickedApp.getLabel();
                                
                                Log.d("MyAppActivity", "尝试启动应用 - 包名: " + packageName + ", 名称: " + appName);
                                
                                // 获取包管理器
                                PackageManager pm = getPackageManager();
                                
                                // 首先检查应用是否已安装
                                try {
                                    // Installation is checked again at click time because the
                                    // package may have been removed while the dialog was open;
                                    // NameNotFoundException shows a toast and keeps the dialog
                                    // open.
                                    pm.getPackageInfo(packageName, 0);
                                    Log.d("MyAppActivity", "应用已安装，包名: " + packageName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Log.w("MyAppActivity", "应用未安装: " + packageName);
                                    Toast.makeText(MyAppActivity.this, "应用未安装: " + appName, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                
                                // 尝试获取启动Intent
                                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task; the
                                // dialog is dismissed only after startActivity returns without
                                // throwing.
                                if (launchIntent != null) {
                                    Log.d("MyAppActivity", "找到启动Intent，开始启动应用");
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(launchIntent);
                                    Log.d("MyAppActivity", "应用启动命令已发送");
                                    
                                    // 关闭对话框
                                    Object dialogTag = gridView.getTag();
                                    if (dialogTag instanceof Dialog) {
                                        ((Dialog) dialogTag).dismiss();
                                    }
                                } else {
                                    Log.w("MyAppActivity", "无法找到应用的启动Intent - 包名: " + packageName);
                                    
                                    // 尝试手动创建Intent
                                    Log.d("MyAppActivity", "尝试手动创建Intent");
                                    // Fallback when the package has no launch Intent: a
                                    // MAIN/LAUNCHER Intent limited to that package, started only
                                    // if resolveActivity finds a handler.
                                    Intent manualIntent = new Intent(Intent.ACTION_MAIN);
                                    manualIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    manualIntent.setPackage(packageName);
                                    manualIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    
                                    if (manualIntent.resolveActivity(pm) != null) {
                                        startActivity(manualIntent);
                                        
                                        // 关闭对话框
                                        Object dialogTag = gridView.getTag();
                                        if (dialogTag instanceof Dialog) {
                                            ((Dialog) dialogTag).dismiss();
                                        }
                                    } else {
                                        Toast.makeText(MyAppActivity.this, "无法启动应用: " + appName, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("MyAppActivity", "启动应用失败: " + clickedApp.getLabel(), e);
                                Toast.makeText(MyAppActivity.this, "启动失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.w("MyAppActivity", "应用信息为空或包名为空");
                            Toast.makeText(MyAppActivity.this, "应用信息无效", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }).start();
    }

    private void onSwipeLeft() {
        Log.d("MyAppActivity", "检测到左滑手势");
    }

    private void onSwipeRight() {
        // Reached from a right fling detected in setupGestureDetector; it closes this screen.
        Log.d("MyAppActivity", "检测到右滑手势，返回主页");
        finish();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
        }

    }

    @Override
    public void onResume() {
        // With items already loaded, it only moves focus to the first grid item after 100 ms so
        // the grid can lay out; before layout findViewHolderForAdapterPosition returns null and
        // that attempt is skipped. The reload branch runs only when no adapter exists and no load
        // is in progress. The wallpaper is checked on every resume.
        super.onResume();
        // 只有在需要时才刷新应用列表，避免不必要的重新加载
        if (destTopAdapter != null && destTopAdapter.getData() != null && !destTopAdapter.getData().isEmpty()) {
            // 延迟设置焦点，确保RecyclerView完全布局
            mHandler.postDelayed(() -> {
                try {
                    // 获取第一个应用项并设置焦点
                    RecyclerView.ViewHolder firstHolder = rv.findViewHolderForAdapterPosition(0);
                    if (firstHolder != null && firstHolder.itemView != null) {
                        firstHolder.itemView.requestFocus();
                        firstHolder.itemView.setFocusable(true);
                        firstHolder.itemView.setFocusableInTouchMode(true);
                        Log.d("MyAppActivity", "onResume: 焦点已设置到第一个应用");
                    }
                } catch (Exception e) {
                    Log.e("MyAppActivity", "onResume设置焦点时出错: " + e.getMessage());
                }
            }, 100);
        } else if (destTopAdapter == null && !isLoadingApps) {
            // 只有在适配器为空且不在加载时才重新加载
            loadAppInfoListAsync();
        }
        
        // 同步首页壁纸
        syncHomeWallpaperOnResume();
    }

    /**
     * 同步首页壁纸到占位ImageView - onResume中触发，壁纸变更或ImageView为空时刷新
     */
    private void syncHomeWallpaperOnResume() {
        // Three cases: a new non-empty URL replaces frozenWallpaperUrl and reloads; the same URL
        // reloads only when the ImageView has no drawable, for instance after a failed load; a
        // null or empty URL clears both the image and the stored URL, so the next non-empty URL
        // counts as a change.
        if (wallpaperManager == null || ivScreensaver == null) {
            return;
        }

        String newWallpaperUrl = wallpaperManager.getCurrentWallpaperUrl();
        if (newWallpaperUrl != null && !newWallpaperUrl.isEmpty()) {
            // 首页壁纸地址变化时重新加载
            if (!newWallpaperUrl.equals(frozenWallpaperUrl)) {
                Log.d("MyAppActivity", "检测到首页壁纸变更，从: " + frozenWallpaperUrl + " 到: " + newWallpaperUrl);
                frozenWallpaperUrl = newWallpaperUrl;
                loadFrozenWallpaperImmediate();
            } else if (ivScreensaver.getDrawable() == null) {
                // 如果URL相同但ImageView为空，也需要重新加载
                Log.d("MyAppActivity", "壁纸ImageView为空，重新加载首页壁纸: " + newWallpaperUrl);
                loadFrozenWallpaperImmediate();
            }
        } else {
            // 如果首页壁纸为空，清空MyAppActivity的壁纸
            Log.d("MyAppActivity", "首页暂无壁纸，清空MyAppActivity壁纸");
            ivScreensaver.setImageDrawable(null);
            frozenWallpaperUrl = null;
        }
    }

    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Thresholds are in pixels and pixels per second: a fling with diffX 150, diffY 40 and
            // velocityX 300 passes both and, being positive, finishes the activity, while diffX 90
            // is ignored. Flings where vertical movement dominates return false.
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;
            private static final int SWIPE_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // onFling can receive a null first event, so both events are checked before use.
                if (e1 == null || e2 == null) return false;

                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // 检测水平滑动
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            // 向右滑动 - 返回主页
                            onSwipeRight();
                        } else {
                            // 向左滑动
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }
    /**
     * Created in initView through setupGestureDetector; onTouchEvent passes every touch to it.
     */
    private GestureDetector gestureDetector;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops horizontal focus from wrapping between rows: returning true consumes the key so
        // focus stays put. With span 6, position 12 is in column 0 and LEFT is blocked, and
        // position 11 ends a row and RIGHT is blocked. Columns come from adapter positions, which
        // matches the grid only while each item fills exactly one span.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            V7GridLayoutManager layoutManager = (V7GridLayoutManager) rv.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            View focusedView = rv.findFocus();
            if (focusedView == null) {
                return super.onKeyDown(keyCode, event);
            }
            int position;
            try {
                position = rv.getChildAdapterPosition(focusedView);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return super.onKeyDown(keyCode, event);
            }
            // -1 is RecyclerView's NO_POSITION, meaning the focused view is not a bound grid item,
            // so default handling runs.
            if (position == -1) {
                return super.onKeyDown(keyCode, event);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (position % spanCount == 0) {
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                int itemCount = rv.getAdapter().getItemCount();
                if ((position + 1) % spanCount == 0) {
                    return true;
                } else if (position >= itemCount - (itemCount % spanCount)
                        && position == itemCount - 1) {
                    // The last item cannot move right even in the middle of a row: with 14 items
                    // and span 6, itemCount % spanCount = 2, so the last row starts at 12, and
                    // position 13 is both in it and the final item.
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (mHandler != null) {
                // DPAD_UP is not consumed; the check runs 20 ms later, after default handling has
                // moved focus, and message 100001 finishes the activity if lin then has focus,
                // which hasFocus also reports for descendants.
                mHandler.sendEmptyMessageDelayed(100001, 20);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the gesture detector first; a recognised horizontal fling is consumed
        // there.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so posted
     * tasks and messages run on the UI thread. Message 100001 comes from onKeyDown and 100002
     * starts the prompt exit animation; eventBusListener and onDestroy clear all of its pending
     * work.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (what == 100001) {
                if (lin != null && lin.hasFocus()) {
                    finish();
                }
            } else if (what == 100002) {
                if (promptOverlay != null) {
                    animatePromptOut();
                }
            }
        }
    };

    /**
     * One worker thread: cleanup tasks and full app scans run one after another in submission
     * order. Tasks already queued still complete after onDestroy calls shutdown.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();


    /**
     * 提示层退出动画
     **/
    private void animatePromptOut() {
        // 创建平移X动画
        ObjectAnimator translationX = ObjectAnimator.ofFloat(promptOverlay, "translationX", 0f, -promptOverlay.getWidth());

        //创建缩放消失动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(promptOverlay, "scaleX", 1f, 0f);
        // Slides the overlay left by its own width while shrinking it to zero over 1000 ms; a view
        // not yet laid out has width 0 and only shrinks. At the end it is set GONE, and scale and
        // translation keep their end values.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(promptOverlay, "scaleY", 1f, 0f);

        // 合并动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, scaleX, scaleY);
        animatorSet.setDuration(1000); // 设置动画持续时间
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                promptOverlay.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        // Undoes init: the wallpaper view and the three callbacks are removed from the manager so
        // it stops calling into this activity, the receivers are unregistered, and pending handler
        // work is dropped.
        super.onDestroy();
        if (wallpaperManager != null && ivScreensaver != null) {
            wallpaperManager.unregisterImageView(ivScreensaver);
            Log.d(TAG, "已取消注册ivScreensaver");
        }
        unRegisterReceive();
        //回收
        if (mHandler != null) {
            // Without this, the delayed focus tasks and the 500 ms reload could still run after
            // destruction.
            mHandler.removeCallbacksAndMessages(null); // 清除所有的消息和回调
        }
        if (promptOverlay != null) {
            promptOverlay.clearAnimation(); // 清除动画
            ViewGroup parent = (ViewGroup) promptOverlay.getParent();
            if (parent != null) {
                parent.removeView(promptOverlay); // 从父容器中移除
            }
        }

        if (executorService != null && !executorService.isShutdown()) {
            // shutdown lets a running cleanup or scan finish; its runOnUiThread callback can still
            // arrive after this point.
            executorService.shutdown(); // 尝试优雅地关闭线程池
        }
        if (wallpaperManager != null) {
            wallpaperManager.unregisterCallback(wallpaperCallback);
            wallpaperManager.unregisterAuthCallback(authCallback);
            wallpaperManager.unregisterConfigCallback(configCallback);
        }
    }

    /**
     * 配置壁纸跳动方案 - 用于首页切换壁纸时的配置
     */
    private void configureWallpaperSwitch() {
        // Defaults apply when Hawk holds nothing: enabled true, interval 5, mode 0. All three
        // reads happen before any setter, so a stored value of another type makes the cast throw,
        // the error is logged and the manager is left unchanged.
        try {
            // 从配置中获取跳动参数
            boolean enabled = Hawk.get("wallpaper_switch_enabled", true);
            int interval = Hawk.get("wallpaper_switch_interval", 5);
            int mode = Hawk.get("wallpaper_switch_mode", 0);

            wallpaperManager.setSwitchEnabled(enabled);
            wallpaperManager.setSwitchInterval(interval);
            wallpaperManager.setSwitchMode(mode);

        } catch (Exception e) {
            Log.e(TAG, "配置壁纸跳动方案失败: " + e.getMessage());
        }
    }

    // 获取用户ID
    private Integer getUserNameId() {
        // Returns 0 when no user is stored or when msg or info is missing.
        ReUserBean userBean = MMkvUtils.loadReUserBean("");
        return userBean != null && userBean.msg != null && userBean.msg.info != null ? userBean.msg.info.id : 0;
    }

    /**
     * 应用长按菜单功能实现
     */

    private void showContextMenu(View view, AppInfo appInfo, int position) {
        // Opens a full-screen transparent PopupWindow whose overlay closes it when clicked; the
        // actual menu sits in menu_container. The popup is focusable so DPAD keys reach its items,
        // and focus starts on pin-to-top. Each action hides the menu before running, so its toast
        // and list change appear without the overlay.
        currentLongPressApp = appInfo;
        currentLongPressPosition = position;

        // 创建菜单视图
        LayoutInflater inflater = LayoutInflater.from(this);
        View menuView = inflater.inflate(R.layout.dialog_app_context_menu_with_overlay, null);
        
        // 获取覆盖背景和菜单容器
        View overlayBackground = menuView.findViewById(R.id.overlay_background);
        LinearLayout menuContainer = menuView.findViewById(R.id.menu_container);
        
        // 设置菜单项
        TextView menuPinTop = menuView.findViewById(R.id.menu_pin_top);
        TextView menuMoveUp = menuView.findViewById(R.id.menu_move_up);
        TextView menuMoveDown = menuView.findViewById(R.id.menu_move_down);
        TextView menuUninstall = menuView.findViewById(R.id.menu_uninstall);
        TextView menuCancel = menuView.findViewById(R.id.menu_cancel);

        // 设置菜单可见性
        if (isFunctionButton(appInfo)) {
            // Function tiles cannot be uninstalled, so that entry is hidden for them while the
            // move actions stay available.
            menuUninstall.setVisibility(View.GONE);
        }
        
        // 设置覆盖背景点击事件（点击空白处关闭）
        overlayBackground.setOnClickListener(v -> hideContextMenu());
        
        // 设置菜单项点击事件
        menuPinTop.setOnClickListener(v -> {
            hideContextMenu();
            pinToTop(appInfo, position);
        });

        menuMoveUp.setOnClickListener(v -> {
            hideContextMenu();
            moveUp(appInfo, position);
        });

        menuMoveDown.setOnClickListener(v -> {
            hideContextMenu();
            moveDown(appInfo, position);
        });

        menuUninstall.setOnClickListener(v -> {
            hideContextMenu();
            uninstallApp(appInfo);
        });

        menuCancel.setOnClickListener(v -> hideContextMenu());

        // 创建PopupWindow作为覆盖层
        contextMenuPopup = new PopupWindow(menuView, 
            ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.MATCH_PARENT, 
            true);
        contextMenuPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        contextMenuPopup.setOutsideTouchable(true);
        contextMenuPopup.setFocusable(true);
        
        // 显示在视图中心
        contextMenuPopup.showAtLocation(view, android.view.Gravity.CENTER, 0, 0);
        
        // 设置第一个菜单项为焦点，使其可以被选中
        menuPinTop.requestFocus();
    }

    private void hideContextMenu() {
        // Clearing the field lets the next long press create a fresh popup; calling this when
        // nothing is showing does nothing.
        if (contextMenuPopup != null && contextMenuPopup.isShowing()) {
            contextMenuPopup.dismiss();
            contextMenuPopup = null;
        }
    }

    private void pinToTop(AppInfo appInfo, int position) {
        List<AppInfo> currentList = destTopAdapter.getData();
        if (currentList != null && position >= 0 && position < currentList.size()) {
            // Remove then insert at 0 shifts the entries above down by one: [a,b,c,d] with
            // position 2 becomes [c,a,b,d]. position is the index captured at long-press time, and
            // the new order is saved at once.
            currentList.add(0, currentList.remove(position));
            destTopAdapter.notifyDataSetChanged();
            onAppPositionChanged();
            ToolUtils.showToast(mContext, "已置顶: " + appInfo.getLabel(), R.drawable.toast_smile);
        }
    }

    private void moveUp(AppInfo appInfo, int position) {
        List<AppInfo> currentList = destTopAdapter.getData();
        if (currentList != null && position > 0 && position < currentList.size()) {
            // Swaps with the previous entry: [a,b,c] at position 2 gives [a,c,b]. Position 0 or an
            // out-of-range index only shows the at-top toast.
            currentList.add(position - 1, currentList.remove(position));
            destTopAdapter.notifyDataSetChanged();
            onAppPositionChanged();
            ToolUtils.showToast(mContext, "已向上移动: " + appInfo.getLabel(), R.drawable.toast_smile);
        } else {
            ToolUtils.showToast(mContext, "已在顶部", R.drawable.toast_smile);
        }
    }

    private void moveDown(AppInfo appInfo, int position) {
        List<AppInfo> currentList = destTopAdapter.getData();
        if (currentList != null && position >= 0 && position < currentList.size() - 1) {
            // position must be below size - 1: with three items, positions 0 and 1 can move and 2
            // shows the at-bottom toast; [a,b,c] at 0 gives [b,a,c].
            currentList.add(position + 1, currentList.remove(position));
            destTopAdapter.notifyDataSetChanged();
            onAppPositionChanged();
            ToolUtils.showToast(mContext, "已向下移动: " + appInfo.getLabel(), R.drawable.toast_smile);
        } else {
            ToolUtils.showToast(mContext, "已在底部", R.drawable.toast_smile);
        }
    }

    private void uninstallApp(AppInfo appInfo) {
        if (appInfo.getPackage_name() != null) {
            try {
                // ACTION_DELETE with a package: URI asks the system to show its uninstall
                // confirmation; the toast appears as soon as that screen opens, whether or not the
                // user confirms.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + appInfo.getPackage_name()));
                startActivity(intent);
                ToolUtils.showToast(mContext, "正在卸载: " + appInfo.getLabel(), R.drawable.toast_smile);
            } catch (Exception e) {
                ToolUtils.showToast(mContext, "卸载失败", R.drawable.toast_err);
                Log.e("MyAppActivity", "卸载应用失败", e);
            }
        }
    }

    // 当应用位置发生变化时，如移动或置顶
    private void onAppPositionChanged() {
        // Saves the whole current adapter list, so every entry's index is rewritten, not only the
        // moved one.
        if (destTopAdapter != null && destTopAdapter.getData() != null) {
            saveAppPositions(destTopAdapter.getData());
        }
    }

    // 保存应用位置到SharedPreferences
    private void saveAppPositions(List<AppInfo> appList) {
        try {
            SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // 将应用位置信息转换为Map
            Map<String, Integer> positionMap = new HashMap<>();
            for (int i = 0; i < appList.size(); i++) {
                AppInfo app = appList.get(i);
                String key = getAppKey(app);
                // Each entry maps getAppKey to its index, for example
                // {"cleanup":7,"com.example.player":0}; entries sharing a key keep the last index
                // written. apply updates the in-memory preferences at once and writes the file in
                // the background.
                positionMap.put(key, i);
            }

            // 使用Gson进行JSON序列化
            Gson gson = new Gson();
            String json = gson.toJson(positionMap);
            editor.putString(KEY_APP_POSITIONS, json);
            editor.apply();

            Log.d("MyAppActivity", "应用位置已保存: " + positionMap.size() + " 个应用");
        } catch (Exception e) {
            Log.e("MyAppActivity", "保存应用位置失败", e);
        }
    }

    // 获取应用的唯一标识
    private String getAppKey(AppInfo app) {
        // Keys: com.function.cleanup gives cleanup, an activity tile keeps its full class name, an
        // installed app uses its package name, and an entry with no package falls back to its
        // label. A null app gives the empty string.
        if (app == null) return "";

        if (isFunctionButton(app)) {
            String packageName = app.getPackage_name();
            if (packageName != null && packageName.startsWith("com.function.")) {
                return packageName.substring("com.function.".length());
            }
        }

        return app.getPackage_name() != null ? app.getPackage_name() : app.getLabel();
    }

    /**
     * 检查应用是否是功能按钮
     * @param appInfo 应用信息
     * @return 是否是功能按钮
     */
    private boolean isFunctionButton(AppInfo appInfo) {
        // The system flag alone is not enough, since loadSystemApps sets it on real system apps as
        // well; the package prefix is what marks a tile. The result drives click routing, hiding
        // the uninstall entry and building order keys.
        return appInfo != null && appInfo.isSystem() && 
               (appInfo.getPackage_name().startsWith("com.function.") ||
                appInfo.getPackage_name().startsWith("com.github.tvbox.osc.ui.activity."));
    }

    // 冻结的首页壁纸URL，避免频繁加载
    private String frozenWallpaperUrl = null;
    
    /**
     * 加载冻结的首页壁纸到ImageView
     */
    private void loadFrozenWallpaper() {
        // Fallback used when loadFrozenWallpaperImmediate fails; it requests the same URL with
        // different request options and, on failure, only logs and leaves the current image. The
        // isDestroyed check stops a late result from touching a closed screen.
        if (frozenWallpaperUrl != null && !frozenWallpaperUrl.isEmpty()) {
            try {
                // 只从缓存加载壁纸
                il0 cacheOptions = new il0()
                        .b()
                        .r(false)
                        .e(yq.b)
                        .i()
                        .l()
                        .f();
                
                rk0<Drawable> request = com.bumptech.glide.a.d(this)
                        .g(this)
                        .c(frozenWallpaperUrl)
                        .x(cacheOptions);
                request.B(new ro0<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, ds0<? super Drawable> transition) {
                                if (ivScreensaver != null && !isDestroyed()) {
                                    ivScreensaver.setImageDrawable(resource);
                                    Log.d(TAG, "MyAppActivity成功显示冻结壁纸: " + frozenWallpaperUrl);
                                }
                            }
                            
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                Log.d(TAG, "MyAppActivity冻结壁纸缓存不存在，保持空白");
                            }
                        }, request);
                        
            } catch (Exception e) {
                Log.e(TAG, "MyAppActivity冻结壁纸加载异常", e);
            }
        }
    }
    
    /**
     * 立即加载首页壁纸到首页壁纸ImageView，失败时改用缓存加载
     */
    private void loadFrozenWallpaperImmediate() {
        // Loads frozenWallpaperUrl with IMMEDIATE priority into ivScreensaver. Both a reported
        // load failure and an exception while building the request fall through to
        // loadFrozenWallpaper, so one call can issue two requests. A null or empty URL does
        // nothing.
        if (frozenWallpaperUrl == null || frozenWallpaperUrl.isEmpty()) {
            return;
        }
        
        try {
            // 直接使用Glide加载首页壁纸到首页壁纸ImageView，立即加载优先级
            il0 immediateOptions = new il0()
                    .b()
                    .r(false)
                    .e(yq.a)
                    .l()
                    .f()
                    .n(fi0.IMMEDIATE);
            
            rk0<Drawable> request = com.bumptech.glide.a.d(this)
                    .g(this)
                    .c(frozenWallpaperUrl)
                    .x(immediateOptions);
            request.B(new ro0<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, ds0<? super Drawable> transition) {
                            // The result can arrive after the activity is gone, so isDestroyed is
                            // checked before the image is set.
                            if (ivScreensaver != null && !isDestroyed()) {
                                ivScreensaver.setImageDrawable(resource);
                                Log.d(TAG, "MyAppActivity成功显示首页壁纸: " + frozenWallpaperUrl);
                            }
                        }
                        
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.w(TAG, "MyAppActivity加载首页壁纸失败，尝试备用方案: " + frozenWallpaperUrl);
                            // 如果立即加载失败，再尝试从冻结壁纸加载
                            loadFrozenWallpaper();
                        }
                    }, request);
            
        } catch (Exception e) {
            Log.e(TAG, "MyAppActivity立即壁纸加载异常，尝试备用方案", e);
            // 如果立即加载失败，再尝试从冻结壁纸加载
            loadFrozenWallpaper();
        }
    }

    // 同步首页壁纸到占位ImageView - 冻结首页当前壁纸
    private void syncHomeWallpaper() {
        // On the call from initManagers during init, ivScreensaver is not yet assigned, so it
        // returns at once and initView does the first load. When it does run, a null URL is stored
        // too, so a later non-empty URL counts as a change in onResume.
        if (ivScreensaver != null && wallpaperManager != null) {
            // 获取首页当前壁纸并冻结显示
            String homeWallpaper = wallpaperManager.getCurrentWallpaperUrl();
            
            // 冻结首页壁纸，不再接收首页的更新
            frozenWallpaperUrl = homeWallpaper;
            
            if (frozenWallpaperUrl != null && !frozenWallpaperUrl.isEmpty()) {
                // 立即加载冻结的壁纸
                Log.d(TAG, "MyAppActivity冻结首页壁纸: " + frozenWallpaperUrl);
                loadFrozenWallpaperImmediate();
            } else {
                // 首页壁纸为空时，MyAppActivity也保持空白
                Log.d(TAG, "首页暂无壁纸，MyAppActivity保持空白");
            }
        }
    }

    /**
     * 设置预加载数据
     */
    private void setupPreloadedData() {
        // Copies the preloader's list and shows it as given, reordered by restoreAppPositions; no
        // tiles are appended on this path and the preloader is not cleared here.
        // controlViewVisibility runs before destTopAdapter is created, so it passes on the config
        // but cannot request a reload.
        MyAppPreloader preloader = MyAppPreloader.getInstance();
        
        // 使用预加载的应用列表
        appInfoList = new ArrayList<>(preloader.getPreloadedAppList());
        
        // 使用预加载的配置数据
        com.github.tvbox.osc.beanry.InitBean config = preloader.getPreloadedInitData();
        if (config != null) {
            controlViewVisibility(config);
        }
        
        // 恢复自定义排列顺序
        restoreAppPositions(appInfoList);
        
        // 初始化适配器并更新数据
        destTopAdapter = new DestTopAdapter(this);
        // The adapter receives appInfoList itself, so reorders made through the adapter also
        // change appInfoList.
        destTopAdapter.setNewData(appInfoList);
        rv.setAdapter(destTopAdapter);
        
        // 设置适配器监听器
        setupAdapterListeners();
        
        Log.d("MyAppActivity", "使用预加载数据完成，应用数量: " + appInfoList.size() + "，已恢复自定义位置");
    }
    
    /**
     * 是否有可用的预加载数据
     */
    private boolean usePreloadedData() {
        // True only when the preloader reports data and its list is non-null and non-empty; the
        // check in loadAppInfoListAsync also accepts an empty list.
        MyAppPreloader preloader = MyAppPreloader.getInstance();
        return preloader.isPreloaded() && 
               preloader.getPreloadedAppList() != null && 
               !preloader.getPreloadedAppList().isEmpty();
    }
    
    /**
     * 异步加载应用列表
     */
    private void loadAppInfoListAsync() {
        // 避免重复加载
        if (isLoadingApps) {
            Log.d("MyAppActivity", "应用列表正在加载中，跳过重复加载");
            return;
        }
        
        // Set before either path, so a second call during a scan returns early; each path clears
        // it right after setNewData.
        isLoadingApps = true;
        
        // 优先使用MyAppPreloader的预加载数据
        MyAppPreloader preloader = MyAppPreloader.getInstance();
        // Preloaded path: runs synchronously on the calling thread, adds tiles, restores the order
        // and then clears the preloader, so the next reload does a full package scan.
        if (preloader.isPreloaded() && preloader.getPreloadedAppList() != null) {
            Log.d("MyAppActivity", "使用预加载的应用数据");
            appInfoList = new ArrayList<>(preloader.getPreloadedAppList());
            
            // 添加管理功能按钮
            List<AppInfo> appListWithFunctions = addFunctionButtons(appInfoList);
            
            restoreAppPositions(appListWithFunctions);
            
            // 在主线程更新UI
            destTopAdapter.setNewData(appListWithFunctions);
            isLoadingApps = false;
            
            // 设置适配器监听器
            setupAdapterListeners();
            
            // 显示RecyclerView并设置焦点
            showRecyclerViewSmoothly();
            
            // 清理预加载数据
            preloader.clearPreloadedData();
            return;
        }
        
        // 如果预加载数据不可用，则正常加载
        Log.d("MyAppActivity", "预加载数据不可用，开始正常加载");
        // Full path: ToolUtils.loadAppAllInfo is started on the executor thread; its callback
        // filters the list, then switches to the UI thread for all adapter work.
        executorService.execute(() -> {
            ToolUtils.loadAppAllInfo(mContext, new ToolUtils.loadAllAppInfo() {
                @Override
                public void loadAllAppInfo(List<AppInfo> apps) {
                    appInfoList = new ArrayList<>();
                    for (AppInfo app : apps) {
                        // Null entries and every package isSystemApp accepts are dropped;
                        // isSystemApp queries PackageManager once per app on the callback's
                        // thread.
                        if (app != null && !isSystemApp(app.getPackage_name())) {
                            appInfoList.add(app);
                        }
                    }
                    
                    // 在主线程更新UI
                    runOnUiThread(() -> {
                        // 添加管理功能按钮
                        List<AppInfo> appListWithFunctions = addFunctionButtons(appInfoList);
                        
                        // 恢复自定义排列顺序
                        restoreAppPositions(appListWithFunctions);
                        
                        destTopAdapter.setNewData(appListWithFunctions);
                        isLoadingApps = false;
                        
                        // 设置适配器监听器
                        setupAdapterListeners();
                        
                        // 显示RecyclerView并设置焦点
                        showRecyclerViewSmoothly();
                    });
                }
            });
        });
    }
    
    /**
     * 平滑显示RecyclerView
     */
    private void showRecyclerViewSmoothly() {
        // Focus is requested in two tries: 150 ms after the data is set and, if the first item has
        // no view holder yet, once more 200 ms later; if it is still missing then, focus stays
        // wherever rv placed it. Nothing is scheduled when the adapter is empty.
        if (rv == null) return;
        
        // 立即显示RecyclerView
        rv.setVisibility(View.VISIBLE);

        // 确保RecyclerView能够接收焦点
        if (destTopAdapter != null && destTopAdapter.getData() != null && !destTopAdapter.getData().isEmpty()) {
            // 延迟设置焦点，确保RecyclerView完全布局
            mHandler.postDelayed(() -> {
                try {
                    // 确保RecyclerView获得焦点
                    rv.requestFocus();
                    rv.requestFocusFromTouch();
                    
                    // 获取第一个应用项并设置焦点
                    RecyclerView.ViewHolder firstHolder = rv.findViewHolderForAdapterPosition(0);
                    if (firstHolder != null && firstHolder.itemView != null) {
                        firstHolder.itemView.requestFocus();
                        // 确保itemView可以获得焦点
                        firstHolder.itemView.setFocusable(true);
                        firstHolder.itemView.setFocusableInTouchMode(true);
                        Log.d("MyAppActivity", "焦点已设置到第一个应用");
                    } else {
                        // 如果第一个项还没有布局完成，再次延迟尝试
                        mHandler.postDelayed(() -> {
                            RecyclerView.ViewHolder retryHolder = rv.findViewHolderForAdapterPosition(0);
                            if (retryHolder != null && retryHolder.itemView != null) {
                                retryHolder.itemView.requestFocus();
                                retryHolder.itemView.setFocusable(true);
                                retryHolder.itemView.setFocusableInTouchMode(true);
                                Log.d("MyAppActivity", "延迟焦点设置成功");
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    Log.e("MyAppActivity", "设置焦点时出错: " + e.getMessage());
                }
            }, 150);
        }
    }
    
    /**
     * 设置适配器监听器
     */
    private void setupAdapterListeners() {
        // Called after each data load, and each call replaces the previous listeners. Both
        // listeners read the adapter list at event time, so positions match the current order
        // after moves.
        if (destTopAdapter == null) return;
        
        // 添加点击事件监听器
        destTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            FastClickCheckUtil.check(view);
            List<AppInfo> currentList = destTopAdapter.getData();
            if (currentList == null || position < 0 || position >= currentList.size()) {
                return;
            }
            AppInfo appInfo = currentList.get(position);
            if (appInfo != null) {
                // Tiles go to handleFunctionButtonClick; every other entry is launched by package
                // name through ToolUtils.launchApp.
                if (isFunctionButton(appInfo)) {
                    handleFunctionButtonClick(appInfo);
                } else {
                    if (appInfo.getPackage_name() != null) {
                        ToolUtils.launchApp(appInfo.getPackage_name(), mContext);
                    }
                }
            }
        });
        
        // 添加长按事件监听器
        destTopAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Returns true only when the menu was shown; an out-of-range position or a null entry
            // returns false.
            List<AppInfo> currentList = destTopAdapter.getData();
            if (currentList == null || position < 0 || position >= currentList.size()) {
                return false;
            }
            AppInfo appInfo = currentList.get(position);
            if (appInfo != null) {
                showContextMenu(view, appInfo, position);
                return true;
            }
            return false;
        });
    }

    /**
     * 恢复应用列表的自定义位置
     * @param appList 要恢复位置的应用列表
     */
    private void restoreAppPositions(List<AppInfo> appList) {
        // Rebuilds the list in place, so callers keep using the same list object. For each index i
        // from 0 to size-1 it takes the first remaining entry saved at i; entries with no saved
        // index, or one never reached, keep their relative order at the end. Example: saved {b:0,
        // a:1, c:9} on [a,b,c,d] gives [b,a,c,d], since i stops at 3. A missing or empty save, or
        // a parse error, leaves the list unchanged.
        try {
            SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
            String json = prefs.getString(KEY_APP_POSITIONS, null);
            
            if (json == null || json.isEmpty()) {
                Log.d("MyAppActivity", "没有保存的应用位置信息");
                return;
            }
            
            // 使用Gson反序列化位置信息
            Type type = new TypeToken<Map<String, Integer>>() {}.getType();
            Map<String, Integer> positionMap = new Gson().fromJson(json, type);
            
            if (positionMap == null || positionMap.isEmpty()) {
                Log.d("MyAppActivity", "应用位置信息为空");
                return;
            }
            
            // 创建新的有序列表
            List<AppInfo> orderedList = new ArrayList<>();
            List<AppInfo> remainingList = new ArrayList<>(appList);
            
            // 按保存的位置顺序重新排列
            for (int i = 0; i < appList.size(); i++) {
                AppInfo targetApp = null;
                for (AppInfo app : remainingList) {
                    String appKey = getAppKey(app);
                    Integer savedPosition = positionMap.get(appKey);
                    // The Integer is unboxed for an int comparison. When two entries are saved at
                    // the same index, only the first still remaining is taken for that i, and the
                    // other moves to the tail.
                    if (savedPosition != null && savedPosition == i) {
                        targetApp = app;
                        break;
                    }
                }
                if (targetApp != null) {
                    orderedList.add(targetApp);
                    remainingList.remove(targetApp);
                }
            }

            // 添加剩余的应用（新安装的应用）
            orderedList.addAll(remainingList);
            
            // 更新原列表
            appList.clear();
            appList.addAll(orderedList);
            
            Log.d("MyAppActivity", "应用位置已恢复: " + orderedList.size() + " 个应用");
            
        } catch (Exception e) {
            Log.e("MyAppActivity", "恢复应用位置失败", e);
        }
    }
    

    /**
     * Registers three callbacks with the manager from WallpaperManager.getInstance and keeps each
     * in a field for onDestroy. The wallpaper callback only logs, so the background does not
     * follow live wallpaper changes; onResume is where a new URL is picked up. The config callback
     * can fire whenever the manager reports new config and passes it to controlViewVisibility.
     */
    private void initManagers() {
        wallpaperManager = WallpaperManager.getInstance();
        wallpaperManager.registerCallback(wallpaperCallback = new WallpaperManager.WallpaperCallback() {
            @Override
            public void onWallpaperChanged(String newWallpaperUrl) {
                // MyAppActivity完全冻结壁纸，不接收壁纸变化通知
                Log.d(TAG, "收到壁纸变化通知: " + newWallpaperUrl + "，但MyAppActivity保持冻结壁纸");
            }

            @Override
            public void onWallpaperDataLoaded(ReLevelBean response) {
            }
        });

        // 配置壁纸跳动方案用于首页切换壁纸
        configureWallpaperSwitch();

        // 注册登录和注册回调
        wallpaperManager.registerAuthCallback(authCallback = new WallpaperManager.AuthCallback() {
            @Override
            public void onLoginSuccess(ReUserBean response) {
                // The auth callbacks only log; the login state that isVip checks comes from
                // MMkvUtils, not from these callbacks.
                Log.d(TAG, "登录成功: " + response.getUserId());
            }

            @Override
            public void onLoginError(String errorMessage) {
                Log.e(TAG, "登录失败: " + errorMessage);
            }

            @Override
            public void onRegisterSuccess() {
                Log.d(TAG, "注册成功");

            }

            @Override
            public void onRegisterError(String errorMessage) {
                Log.e(TAG, "注册失败: " + errorMessage);
            }
        });

        // 注册配置回调，处理服务端返回的配置数据
        wallpaperManager.registerConfigCallback(configCallback = new WallpaperManager.ConfigCallback() {
            @Override
            public void onConfigUpdated(InitBean initBean) {
                Log.d(TAG, "配置已更新，重新处理配置");
                // 重新处理配置
                if (initBean != null && initBean.msg != null) {
                    controlViewVisibility(initBean);
                }
            }
        });
        // 首页壁纸处理
            syncHomeWallpaper();
            }

    // 视图显隐性处理
    private void controlViewVisibility(InitBean initBean) {
        // processUploadInfo receives the config before any reload is requested, so a reload that
        // rebuilds tiles through addFunctionButtons runs after it. No reload is requested before
        // the adapter exists or while another load is in progress.
        UploadManager.getInstance().processUploadInfo(this, initBean);
        if (destTopAdapter != null && !isLoadingApps) {
            loadAppInfoListAsync();
        }
    }

}
