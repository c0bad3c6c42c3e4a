/*
 * Builds ahead of time the data an app grid needs: a singleton runs loading on one background
 * thread and hands the results to the main thread. startPreload reads the cached InitBean and asks
 * ToolUtils for installed apps. It drops those whose package name is null or starts with a
 * platform or vendor prefix, then appends built-in function entries chosen by
 * AppSelectionController's config. On the main thread it creates the adapter, copies the list and
 * inflates the layout, then flips the state flags. Callers read the getters once isPreloaded() is
 * true; clearPreloadedData resets state so startPreload can run again, and destroy also stops the
 * executor.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.controller.AppSelectionController;
import com.github.tvbox.osc.ui.adapter.DestTopAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MyAppActivity 预加载器
 * 用于提前加载 MyAppActivity 内容
 */
public class MyAppPreloader {
    /**
     * Preference key whose value is a JSON object mapping an app key, as built by getAppKey, to
     * its saved zero-based grid position.
     */
    private static final String KEY_APP_POSITIONS = "app_positions_json";
    private static final String PREF_NAME = "app_positions";
    private static final String TAG = "MyAppPreloader";
    /**
     * Lazily created shared instance; getInstance is synchronized so concurrent first calls create
     * only one.
     */
    private static MyAppPreloader instance;

    // 预加载的配置数据
    private InitBean preloadedInitData;
    /**
     * Device apps after filtering plus the built-in entries, copied on the main thread; null until
     * preload finishes or after clearing.
     */
    private List<AppInfo> preloadedAppList;
    /**
     * Inflated without a parent, so it carries no layout params until a caller attaches it.
     */
    private View preloadedView;
    private DestTopAdapter preloadedAdapter;

    // 预加载状态
    private boolean isPreloading = false;
    /**
     * isPreloading blocks a second run while one is pending; isPreloaded stays true until
     * clearPreloadedData, so startPreload does nothing after a success.
     */
    private boolean isPreloaded = false;

    // 线程池用于后台初始化
    private ExecutorService executorService;
    /**
     * Bound to the main looper so the adapter and view are created on the UI thread.
     */
    private Handler mainHandler;

    private MyAppPreloader() {
        // One worker thread means preload tasks run one at a time in submission order.
        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized MyAppPreloader getInstance() {
        if (instance == null) {
            instance = new MyAppPreloader();
        }
        return instance;
    }

    /**
     * 开始预加载
     */
    public void startPreload(Context context) {
        // A failed run clears isPreloading without setting isPreloaded, so a later call can retry.
        if (isPreloading || isPreloaded) {
            Log.d(TAG, "预加载已在进行中或已完成，跳过");
            return;
        }

        Log.d(TAG, "开始预加载 MyAppActivity 内容");
        // destroy shuts the executor down, and submitting to a shut-down executor throws, so a
        // fresh one is made here.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        // Set before submitting so a call arriving before the task starts is skipped.
        isPreloading = true;

        // 在后台线程中初始化数据
        executorService.execute(() -> {
            preloadInBackground(context);
        });
    }

    /**
     * 在后台线程中进行预加载
     */
    private void preloadInBackground(Context context) {
        // Exceptions thrown while the posted main-thread task runs are caught by that task's own
        // try, not this one.
        try {
            // 加载初始化数据
            loadInitData(context);

            // 加载应用列表
            ToolUtils.loadAppAllInfo(context, new ToolUtils.loadAllAppInfo() {
                @Override
                public void loadAllAppInfo(List<AppInfo> appInfos) {
                    // 过滤掉系统应用并添加内置应用
                    List<AppInfo> filteredApps = new ArrayList<>();
                    for (AppInfo appInfo : appInfos) {
                        // A null package name counts as system, so such entries are dropped with
                        // platform and vendor apps.
                        if (appInfo != null && !isSystemApp(appInfo.getPackage_name())) {
                            filteredApps.add(appInfo);
                        }
                    }
                    // Built-in entries are appended after the device apps, so they sit at the tail
                    // of the list.
                    addBuiltInApps(filteredApps, context);

                    // 在主线程中更新UI
                    mainHandler.post(() -> {
                        try {
                            // 创建Adapter
                            preloadedAdapter = new DestTopAdapter(context);
                            preloadedAppList = new ArrayList<>(filteredApps);

                            // 预创建视图
                            LayoutInflater inflater = LayoutInflater.from(context);
                            // Inflation needs the main thread, which is why it happens inside the
                            // posted task rather than on the worker.
                            preloadedView = inflater.inflate(R.layout.activity_my_app, null);

                            // 设置预加载完成标志
                            isPreloaded = true;
                            // Flags flip only after adapter, list and view are all assigned, so
                            // isPreloaded true means those three getters return non-null.
                            isPreloading = false;
                            Log.d(TAG, "MyAppActivity 预加载完成，应用数量: " + preloadedAppList.size() + "，内置应用配置已由AppSelectionController统一管理");

                        } catch (Exception e) {
                            Log.e(TAG, "预加载失败", e);
                            // isPreloaded stays false, allowing a retry; fields assigned before
                            // the throw keep their values.
                            isPreloading = false;
                        }
                    });
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "预加载过程出错", e);
            isPreloading = false;
        }
    }

    /**
     * 加载初始化数据
     */
    private void loadInitData(Context context) {
        try {
            // A null result is stored as is; only a thrown exception stores an empty InitBean
            // instead.
            InitBean initBean = MMkvUtils.loadInitBean("");
            preloadedInitData = initBean;

            // The visibility hook runs only when both the bean and its msg are present.
            if (initBean != null && initBean.msg != null) {
                // 应用显示控制
                controlViewVisibility(initBean);
            }

        } catch (Exception e) {
            Log.e(TAG, "加载配置数据失败", e);
            preloadedInitData = new InitBean();
        }
    }

    /**
     * 控制视图可见性（当前为空实现）
     */
    private void controlViewVisibility(InitBean initBean) {
    }

    /**
     * 获取预加载的Adapter
     */
    public DestTopAdapter getPreloadedAdapter() {
        return preloadedAdapter;
    }

    /**
     * 获取预加载的应用列表
     */
    public List<AppInfo> getPreloadedAppList() {
        return preloadedAppList;
    }

    /**
     * 获取预加载的初始化数据
     */
    public InitBean getPreloadedInitData() {
        // Assigned on the worker thread before the app list loads, so it can be non-null while
        // isPreloaded is still false.
        return preloadedInitData;
    }

    /**
     * 获取预加载的视图
     */
    public View getPreloadedView() {
        return preloadedView;
    }

    /**
     * 是否已预加载完成
     */
    public boolean isPreloaded() {
        return isPreloaded;
    }

    /**
     * 清理预加载数据
     */
    public void clearPreloadedData() {
        Log.d(TAG, "清理预加载数据");
        // Releases this object's references and resets both flags, which lets startPreload run
        // again.
        preloadedView = null;
        preloadedAdapter = null;
        preloadedAppList = null;
        preloadedInitData = null;
        isPreloaded = false;
        isPreloading = false;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (executorService != null && !executorService.isShutdown()) {
            // shutdown lets an already queued preload finish rather than interrupting it.
            executorService.shutdown();
        }
        clearPreloadedData();
    }

    /**
     * 检查包名是否属于系统或厂商应用（包名为空时视为系统应用）
     */
    private boolean isSystemApp(String packageName) {
        if (packageName == null) {
            return true;
        }

        // 系统及厂商应用包名前缀
        String[] systemAppPrefixes = {
            "android.", "com.android.", "com.google.android.",
            "com.qualcomm.", "com.mediatek.", "com.samsung.",
            "com.huawei.", "com.xiaomi.", "com.oppo.",
            "com.vivo.", "com.oneplus.", "com.meizu.",
            "com.letv.", "com.coolpad.", "com.gionee.",
            "com.zte.", "com.lenovo.", "com.tcl.",
            "com.hisense.", "com.skyworth.", "com.tcl.",
            "com.hisense.", "com.skyworth.", "com.haier.",
            "com.konka.", "com.changhong.", "com.coocaa.",
            "com.philips.", "com.sony.", "com.lg.",
            "com.panasonic.", "com.sharp.", "com.toshiba.",
            "com.jvc.", "com.sanyo.", "com.mitsubishi.",
            "com.hitachi.", "com.fujitsu.", "com.nec.",
            "com.pioneer.", "com.denon.", "com.marantz.",
            "com.onkyo.", "com.yamaha.", "com.harman.",
            "com.bose.", "com.klipsch.", "com.polk.",
            "com.definitive.", "com.martinlogan.", "com.bowers",
            "com.kef.", "com.dynaudio.", "com.focal.",
            "com.paradigm.", "com.psb.", "com.energy.",
            "com.mirage.", "com.athena.", "com.epos.",
            "com.definitive.", "com.martinlogan.", "com.bowers",
            "com.kef.", "com.dynaudio.", "com.focal.",
            "com.paradigm.", "com.psb.", "com.energy.",
            "com.mirage.", "com.athena.", "com.epos."
        };

        // Linear prefix scan: com.android.settings matches the second prefix and returns true,
        // while com.github.tvbox.osc matches none and returns false.
        for (String prefix : systemAppPrefixes) {
            if (packageName.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 根据AppSelectionController的配置动态添加内置应用到预加载列表
     */
    private void addBuiltInApps(List<AppInfo> appList, Context context) {

        // 系统文件夹
        appList.add(createFunctionButton("系统文件夹", "com.function.systemfolder", R.drawable.xtwjj, context));

        // 使用AppSelectionController管理所有内置应用
        AppSelectionController appSelectionController = new AppSelectionController(context);
        // Each optional entry is added only when its flag equals exactly 1. With every flag at 1
        // this appends 13 entries; with all at 0, only the 6 unconditional ones.
        AppSelectionController.PageVisibilityConfig config = appSelectionController.getConfig();

        // 应用市场
        if (config.xsYysc == 1) {
            appList.add(createFunctionButton("应用市场", "com.function.appmarket", R.drawable.appshop, context));
        }

        // 直播内置应用
        if (config.xsQhzt == 1) {
            // Its package name is an activity class name, which isFunctionButton recognizes
            // through its second prefix.
            appList.add(createFunctionButton("直播", "com.github.tvbox.osc.ui.activity.LivePlayActivity", R.drawable.icon_p, context));
        }

        // 搜索和影视内置应用
        if (config.xsDszb == 1) {
            appList.add(createFunctionButton("搜索", "com.github.tvbox.osc.ui.activity.SearchActivity", R.drawable.soso, context));
            // One flag, xsDszb, controls both entries, so both appear or neither does.
            appList.add(createFunctionButton("影视", "com.function.tv", R.drawable.ic_video, context));
        }
        // 共享市场内置应用
        if (config.xsYsdb == 1) {
            appList.add(createFunctionButton("共享市场", "com.function.sharemarket", R.drawable.ic_win, context));
        }

        // 分享码内置应用
        if (config.xsFxm == 1) {
            appList.add(createFunctionButton("分享码", "com.function.sharecode", R.drawable.fxm, context));
        }

        // 一键清理功能
        appList.add(createFunctionButton("一键清理", "com.function.cleanup", R.drawable.ql, context));
        // 开机直达功能
        appList.add(createFunctionButton("开机直达", "com.function.quickaccess", R.drawable.kjzd, context));
        // 文件管理功能
        appList.add(createFunctionButton("文件管理", "com.function.filemanager", R.drawable.ic_folder1, context));
        // 远程推送功能
        appList.add(createFunctionButton("远程推送", "com.function.remotepush", R.drawable.sm, context));
        // 桌面设置功能
        appList.add(createFunctionButton("桌面设置", "com.function.theme", R.drawable.sz, context));

        // 会员中心
        if (config.xsHyzx == 1) {
            // Appended after the fixed entries, so when shown it is always the last item.
            appList.add(createFunctionButton("会员中心", "com.function.member", R.drawable.grzx, context));
        }
    }

    /**
     * 创建功能按钮
     */
    private AppInfo createFunctionButton(String label, String packageName, int iconRes, Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.setLabel(label);
        appInfo.setPackage_name(packageName);
        appInfo.setIcon(context.getResources().getDrawable(iconRes));
        // setSystem(true) is what isFunctionButton checks alongside the package prefix.
        appInfo.setSystem(true); // 标记为系统应用
        return appInfo;
    }

    /**
     * 获取应用的唯一标识符
     */
    private String getAppKey(AppInfo appInfo) {
        // Example: com.function.cleanup yields cleanup; the SearchActivity entry is a function
        // button without that prefix, so it keeps its full name; a non-system entry with a null
        // package name falls back to its label.
        if (appInfo == null) return "";

        // 对于功能按钮，移除com.function.前缀
        if (isFunctionButton(appInfo)) {
            String pkg = appInfo.getPackage_name();
            if (pkg != null && pkg.startsWith("com.function.")) {
                return pkg.substring("com.function.".length());
            }
        }

        // 其他应用使用packageName或label
        return appInfo.getPackage_name() != null ? appInfo.getPackage_name() : appInfo.getLabel();
    }

    /**
     * 判断是否为功能按钮
     */
    private boolean isFunctionButton(AppInfo appInfo) {
        // isSystem is tested first, so non-system entries never reach the startsWith calls.
        return appInfo != null && appInfo.isSystem() &&
                (appInfo.getPackage_name().startsWith("com.function.") ||
                        appInfo.getPackage_name().startsWith("com.github.tvbox.osc.ui.activity."));
    }

    /**
     * 根据保存的位置信息恢复应用顺序，没有位置信息的应用排在后面
     */
    private void restoreAppPositions(List<AppInfo> appList, Context context) {
        try {
            String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_APP_POSITIONS, null);
            if (json == null || json.isEmpty()) {
                Log.d(TAG, "没有保存的应用位置信息");
                return;
            }

            // TypeToken captures the generic Map<String, Integer> type Gson needs to build the
            // map.
            Type type = new TypeToken<Map<String, Integer>>() {}.getType();
            Map<String, Integer> positions = new Gson().fromJson(json, type);
            if (positions == null || positions.isEmpty()) {
                Log.d(TAG, "应用位置信息为空");
                return;
            }

            List<AppInfo> orderedApps = new ArrayList<>();
            List<AppInfo> remainingApps = new ArrayList<>(appList);
            // Fills slots 0 to size-1, each taking the first remaining app saved at that slot.
            // Example: apps A, cleanup, theme with saved {cleanup:0, theme:2} give cleanup, theme,
            // A; slot 1 matches nothing and adds nothing. Apps with no saved position, or one at
            // or past the list size, join the tail in their original order.
            for (int i = 0; i < appList.size(); i++) {
                // 查找保存位置为 i 的应用
                AppInfo found = null;
                for (AppInfo appInfo : remainingApps) {
                    Integer position = positions.get(getAppKey(appInfo));
                    if (position != null && position == i) {
                        found = appInfo;
                        break;
                    }
                }
                if (found != null) {
                    orderedApps.add(found);
                    // Removing the match means two apps sharing a key and position cannot both be
                    // placed; the second joins the tail.
                    remainingApps.remove(found);
                }
            }
            orderedApps.addAll(remainingApps);
            // The caller's list is rewritten in place, so references to it stay valid.
            appList.clear();
            appList.addAll(orderedApps);
            Log.d(TAG, "预加载时应用位置已恢复: " + orderedApps.size() + " 个应用");
        } catch (Exception e) {
            // An error thrown before the clear leaves the list in its original order.
            Log.e(TAG, "预加载时恢复应用位置失败", e);
        }
    }

    /**
     * 获取内置应用的配置（已废弃，请使用 AppSelectionController.getConfig() 替代）
     */
    public int[] getBuiltInAppConfig() {
        Log.w(TAG, "getBuiltInAppConfig方法已废弃，请使用AppSelectionController.getConfig()");
        // A new six-element array is returned on each call, with only the fifth element set to 1.
        return new int[]{
            0,
            0,
            0,
            0,
            1,
            0
        };
    }

}
