/*
 * Drives a settings screen whose left column has six menu entries; getDetailPanelId maps each to
 * one right-hand detail panel, which is shown when the entry is clicked or gains focus, and
 * updateMenuSelection highlights the chosen entry. The panels read and write playback options in
 * Hawk and the launcher theme and its password lock through MMkvUtils. They also show about and
 * update data from the cached InitBean, and run member login, registration and refresh over HTTP
 * requests whose replies are decrypted with BaseR.decry_R. init must run first: it creates the
 * pools used by executeNetworkTask, sizes fonts, wires listeners and reads stored state, and
 * onDestroy shuts the pools down. initBean, userData, isLogin and model are shared across these
 * flows, so the login, refresh and theme dialogs update the same fields the panels render from.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.av;
import androidx.base.c;
import androidx.base.em0;
import androidx.base.iu;
import androidx.base.ra;
import androidx.base.rd;
import androidx.base.sa;
import androidx.base.uh0;
import androidx.base.xu;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.a;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.beanry.UserInfoBean;
import com.github.tvbox.osc.dialog.PasswordDialog;
import com.github.tvbox.osc.event.RefreshEvent;
import com.github.tvbox.osc.ui.adapter.SelectDialogAdapter;
import com.github.tvbox.osc.ui.dialog.ApiDialog;
import com.github.tvbox.osc.ui.dialog.BackupDialog;
import com.github.tvbox.osc.ui.dialog.SelectDialog;
import com.github.tvbox.osc.ui.dialog.WeiXinDialog;
import com.github.tvbox.osc.util.AdvancedCleaner;
import com.github.tvbox.osc.util.AppManager;
import com.github.tvbox.osc.util.AppUtils;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.FastClickCheckUtil;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.MacUtils;
import com.github.tvbox.osc.util.OkGoHelper;
import com.github.tvbox.osc.util.PlayerHelper;
import com.github.tvbox.osc.util.SharedPreferencesUitls;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.util.UpdateManager;
import com.github.tvbox.osc.util.WallpaperManager;
import com.github.tvbox.osc.util.WiFiDialog;
import com.github.tvbox.osc.view.HomeDialog;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部设置界面Activity
 * 统一管理设备端所有设置功能
 */
public class QuanbuActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Log tag used by most of this class's log calls; the cleanup and renew-list paths log under
     * their own literal tags instead.
     */
    private static final String TAG = "QuanbuActivity";
    private static final boolean DEBUG_MODE = false;

    // UI组件引用
    private TextView tv_Button_name;
    /**
     * About-panel views bound in initAboutSettings; every write to them is null-checked, so a
     * layout without one of them is tolerated. activity_about_check is also rewritten by onMessage
     * with download progress.
     */
    private TextView activity_about_text;
    private TextView activity_about_version;
    private TextView activity_about_check;
    private TextView activity_about_mac;
    private TextView user_fan_kui;
    private TextView activity_about_auth;

    /**
     * Member-center views bound in initMemberCenterSettings and rewritten by initMemberCenterData,
     * LoginRegs and getUserInfo with the user name, points and VIP date.
     */
    private TextView tvUserMac;
    private TextView tvUserPoints;
    private TextView tvUserEndTime;
    private LinearLayout llUserRefresh;
    /**
     * Its text doubles as state: the refresh click handler compares it with 刷新 to choose between
     * refreshing user info and opening the login dialog, so every path that logs in or out also
     * rewrites it.
     */
    private TextView lluserRefreshtext;
    private ImageView ll_User_ads;

    // 数据
    private InitBean initBean;
    /**
     * Cached member record from MMkvUtils. getUserInfo copies server fields into it and writes it
     * back, so it must be non-null whenever getUserInfo's success path runs.
     */
    private ReUserBean userData;
    /**
     * Kept as a field rather than a parameter so the state carries across the nested reLoginReg
     * calls that each response callback starts.
     */
    private boolean isLogin = true;
    /**
     * Device identifier from getDeviceIdentifier; the quick-login button uses it as the fallback
     * account when no user name and password are stored.
     */
    private String Mac;

    // 用户相关
    private ImageView lvUserRefresh;
    private ImageView user_activity_pic;
    /**
     * Last login dialog built by showUserDialog, kept so a successful login in LoginRegs can
     * dismiss it.
     */
    private Dialog mDialog;

    // 关于页面相关
    private ImageView iv_AboutActivity_logo;

    // 界面相关变量
    private static final String AGREEMENT_ACCEPTED = "agreement_accepted";

    // 主题选择相关
    private int model;

    // 保存设置引用
    private TextView tvOpen;
    /**
     * Password status label; the password dialogs rewrite it after each change so it matches
     * MMkvUtils without a reload.
     */
    private TextView tvPwd;

    // 应用大小相关
    private float countSize, currentSize;

    // 线程池管理
    private ExecutorService networkExecutor;
    /**
     * Two-thread pool reached only through executeAppDataTask; onLowMemory discards it and builds
     * a new one.
     */
    private ExecutorService appDataExecutor;
    /**
     * Single thread, so tasks queued through executeUITask reach the main thread in the order they
     * were submitted.
     */
    private ExecutorService uiExecutor;

    // 焦点变化监听器
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus gain passes 1.05 and loss passes 1.00 to ra.a with 300 as the last argument,
            // and the returned object gets a BounceInterpolator before start.
            if (hasFocus) {
                ra.a(v, 1.05f, 1.05f, 300).setInterpolator(new BounceInterpolator()).start();
            } else {
                ra.a(v, 1.00f, 1.00f, 300).setInterpolator(new BounceInterpolator()).start();
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_quanbu;
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this activity; every message goes through the base handling and is then forwarded
     * unchanged to onMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler homeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMessage(msg);
        }
    };

    // ==================== 线程池管理方法 ====================
    
    /**
     * 初始化线程池
     */
    private void initThreadPools() {
        // 网络请求线程池 - 固定大小线程池
        networkExecutor = Executors.newFixedThreadPool(3);
        
        // 应用数据处理线程池
        appDataExecutor = Executors.newFixedThreadPool(2);
        
        // UI任务线程池 - 单线程确保UI更新顺序
        uiExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 关闭线程池
     */
    private void shutdownThreadPools() {
        // Each pool gets shutdown and then up to 2 seconds to drain, with shutdownNow on timeout
        // or interrupt. The three waits run one after another on the thread that calls onDestroy,
        // so teardown can block for up to about 6 seconds.
        if (networkExecutor != null && !networkExecutor.isShutdown()) {
            networkExecutor.shutdown();
            try {
                if (!networkExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    networkExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                networkExecutor.shutdownNow();
                // Restores the interrupted status that awaitTermination cleared when it threw, so
                // code further up can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
        
        if (appDataExecutor != null && !appDataExecutor.isShutdown()) {
            appDataExecutor.shutdown();
            try {
                if (!appDataExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    appDataExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                appDataExecutor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
        
        if (uiExecutor != null && !uiExecutor.isShutdown()) {
            uiExecutor.shutdown();
            try {
                if (!uiExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    uiExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                uiExecutor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 在网络线程池中执行任务
     */
    private void executeNetworkTask(Runnable task) {
        // When the pool is null or already shut down, the task is dropped silently instead of
        // being rejected with an exception.
        if (networkExecutor != null && !networkExecutor.isShutdown()) {
            networkExecutor.execute(task);
        }
    }

    /**
     * 在应用数据线程池中执行任务
     */
    private void executeAppDataTask(Runnable task) {
        // Same rule as executeNetworkTask: with no live pool the task is simply not run.
        if (appDataExecutor != null && !appDataExecutor.isShutdown()) {
            appDataExecutor.execute(task);
        }
    }

    /**
     * 在UI线程池中执行任务，Activity仍存活时切换到主线程执行
     */
    private void executeUITask(Runnable task) {
        if (uiExecutor != null && !uiExecutor.isShutdown()) {
            uiExecutor.execute(() -> {
                // The liveness check runs on the pool thread just before posting, so a task is
                // skipped once the activity is finishing or destroyed; it is not checked again
                // when the main thread later runs the posted task.
                if (!isFinishing() && !isDestroyed()) {
                    runOnUiThread(task);
                }
            });
        }
    }

    // ==================== 初始化和核心方法 ====================
    @Override
    public void init() {
        // 初始化线程池
        initThreadPools();
        
        // 设置字体大小
        adjustFontSizes();

        // 检查用户登录状态
        checkUserLoginStatus();

        // 加载更新信息
        loadUpdateAsync();
        // Sends the xzapp request through the network pool; requestRenewList may send it again
        // later when no app needs updating.
        unInstallDataAsync();

        // 设置OK键点击事件
        findViewById(R.id.tv_title).setOnClickListener(this);
        // iv_a1 leads to handleClearCache and clearCache to the reset-app confirmation; onClick
        // reaches both through handleFunctionClick because neither is a menu id.
        findViewById(R.id.iv_a1).setOnClickListener(this);
        findViewById(R.id.clearCache).setOnClickListener(this);
        
        // 为功能选项添加点击事件
        findViewById(R.id.btn_software_features_first).setOnClickListener(this);
        // These two ids are not menu entries, so handleMenuClick returns false for them and
        // handleFunctionClick handles them.
        findViewById(R.id.btn_system_settings_first).setOnClickListener(this);

        // 设置左侧菜单的焦点变化监听器
        setupMenuFocusListener(findViewById(R.id.menu_network_settings));
        // With these listeners, D-pad movement alone switches panels: gaining focus runs
        // showDetailPanelForFocus with the entry's id, so they belong only on views whose ids
        // getDetailPanelId knows.
        setupMenuFocusListener(findViewById(R.id.menu_auxiliary_features));
        setupMenuFocusListener(findViewById(R.id.menu_play_settings));
        setupMenuFocusListener(findViewById(R.id.menu_system_settings));
        setupMenuFocusListener(findViewById(R.id.menu_about));
        setupMenuFocusListener(findViewById(R.id.menu_member_center));

        // Click listeners cover OK presses and touches; onClick routes these ids to
        // handleMenuClick, which shows the panel and highlights the entry. The menu views are
        // dereferenced without a null check, so the layout must contain all six.
        findViewById(R.id.menu_network_settings).setOnClickListener(this);
        findViewById(R.id.menu_auxiliary_features).setOnClickListener(this);
        findViewById(R.id.menu_play_settings).setOnClickListener(this);
        findViewById(R.id.menu_system_settings).setOnClickListener(this);
        findViewById(R.id.menu_about).setOnClickListener(this);
        findViewById(R.id.menu_member_center).setOnClickListener(this);

        // 软件卸载点击事件
        View uninstallApp = findViewById(R.id.user_uninstall_app);
        // Optional views are null-checked because findViewById returns null when the layout lacks
        // them.
        if (uninstallApp != null) {
            uninstallApp.setOnClickListener(this);
        }
        
        // 远程推送点击事件
        View remotePush = findViewById(R.id.user_remote_push);
        if (remotePush != null) {
            remotePush.setOnClickListener(this);
        }
        
        // 退出应用开关点击事件
        View exitAppSwitch = findViewById(R.id.btn_exit_app_switch);
        if (exitAppSwitch != null) {
            exitAppSwitch.setOnClickListener(this);
        }
        
        // 网络设置点击事件
        View wifiSettings = findViewById(R.id.btn_network_settings_first);
        if (wifiSettings != null) {
            wifiSettings.setOnClickListener(this);
        }
        
        View wiredNetworkSettings = findViewById(R.id.btn_wired_network_settings);
        if (wiredNetworkSettings != null) {
            wiredNetworkSettings.setOnClickListener(this);
        }
        
        View bluetoothSettings = findViewById(R.id.btn_bluetooth_settings);
        if (bluetoothSettings != null) {
            bluetoothSettings.setOnClickListener(this);
        }

        // 初始化个人设置
        initPersonalSettings();

        // 初始化关于界面
        initAboutSettings();

        // 初始化会员中心
        initMemberCenterSettings();

        // 初始化播放设置
        initPlaySettings();

        // 检查是否需要显示特定面板
        String showDetail = getIntent().getStringExtra("show_detail");
        // The show_detail extra chooses the first panel: member_center and auxiliary_features are
        // recognized, and any other non-null value falls back to network settings, as a missing
        // extra does.
        if (showDetail != null) {
            if (showDetail.equals("member_center")) {
                showDetailPanelForFocus(R.id.menu_member_center);
            } else if (showDetail.equals("auxiliary_features")) {
                showDetailPanelForFocus(R.id.menu_auxiliary_features);
            } else {
                showDetailPanelForFocus(R.id.menu_network_settings);
            }
        } else {
            // 默认显示网络设置面板
            showDetailPanelForFocus(R.id.menu_network_settings);
        }

        // 初始化退出应用开关状态
        initExitAppSwitch();
    }

    /**
     * Each resume repeats loadUpdateAsync, so focus is reset from the focus_target extra and the
     * renew list is requested again every time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUpdateAsync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pools are shut down after super.onDestroy; any exception from the a.c(...).b() call is
        // ignored so System.gc() is still reached.
        shutdownThreadPools();
        try {
            a.c(mContext).b();
        } catch (Exception ignored) {
        }
        System.gc();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.w(TAG, "系统内存不足，执行内存清理");
        // Only the network and data pools are stopped here; shutdownNow interrupts their running
        // tasks and discards queued ones. initThreadPools then builds new instances of all three
        // pools, so later executeNetworkTask calls keep working.
        if (networkExecutor != null) {
            networkExecutor.shutdownNow();
            networkExecutor = null;
        }
        if (appDataExecutor != null) {
            appDataExecutor.shutdownNow();
            appDataExecutor = null;
        }
        try {
            a.c(mContext).b();
        } catch (Exception ignored) {
        }
        initThreadPools();
        System.gc();
    }

    /**
     * Despite its name, this sets the initial focus from the focus_target extra and then queues
     * requestRenewList. In init it runs before the menu focus listeners are attached, so the focus
     * request there does not switch panels; on later resumes a focus change caused here goes
     * through the listener and shows that entry's panel.
     */
    private void loadUpdateAsync() {
        // 根据焦点目标参数设置初始焦点
        String focusTarget = getIntent().getStringExtra("focus_target");
        if ("menu_auxiliary_features".equals(focusTarget)) {
            findViewById(R.id.menu_auxiliary_features).requestFocus();
        } else if ("menu_personal_settings".equals(focusTarget)) {
            // menu_personal_settings has no menu view of its own and is sent to the auxiliary
            // features entry.
            findViewById(R.id.menu_auxiliary_features).requestFocus();
        } else {
            // 默认焦点设置
            findViewById(R.id.menu_network_settings).requestFocus();
        }

        // The renew-list request is built and started on a network pool thread, not on the calling
        // thread.
        executeNetworkTask(this::requestRenewList);
    }

    /**
     * Sends a request to the URL ToolUtils.setApi builds for xzapp from a network pool thread; the
     * success callback is empty and convertResponse reads the whole body as a string.
     */
    private void unInstallDataAsync() {
        executeNetworkTask(() -> {
            String addressURL = ToolUtils.setApi("xzapp");
            uh0<String> stringPostRequest = new uh0<>(addressURL);
            stringPostRequest.execute(new c<String>() {
                @Override
                public void onSuccess(em0<String> response) {
                }

                @Override
                public String convertResponse(okhttp3.Response response) {
                    // OkHttp's body().string() reads the body to the end and closes it, so the
                    // body can be consumed only once.
                    return response.body().string();
                }
            });
        });
    }

    // ==================== 事件处理方法 ====================

    /**
     * 按钮点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Order matters: tv_title finishes the activity first, menu ids are tried before function
        // ids, and only ids that neither helper claims reach handleOtherClick.
        int id = v.getId();

        if (id == R.id.tv_title) {
            finish();
            return;
        }

        // 处理菜单点击
        if (handleMenuClick(id)) {
            return;
        }

        // 处理功能点击
        if (handleFunctionClick(id)) {
            return;
        }

        // 处理其他点击
        handleOtherClick(id);
    }

    /**
     * 处理菜单点击
     */
    private boolean handleMenuClick(int id) {
        // A -1 from getDetailPanelId means the id is not a menu entry, which lets onClick fall
        // through to handleFunctionClick.
        int detailPanelId = getDetailPanelId(id);
        if (detailPanelId != -1) {
            showDetailPanel(detailPanelId);
            updateMenuSelection(id);
            return true;
        }
        return false;
    }

    /**
     * 处理功能点击
     */
    private boolean handleFunctionClick(int id) {
        // 调试：检查clearCache的ID值
        Log.d(TAG, "handleFunctionClick called with id: " + id + ", R.id.clearCache = " + R.id.clearCache);
        
        // Returns true for each id it handles so onClick stops there; any other id returns false.
        switch (id) {
            case R.id.iv_a1:
                handleClearCache();
                return true;
            case R.id.clearCache:
                Log.d(TAG, "clearCache button clicked in handleFunctionClick");
                // Confirming this dialog calls resetApp, which opens a second confirmation of its
                // own before any data is deleted.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_reset_app)
                        .setMessage(R.string.dialog_reset_app_data)
                        .setNegativeButton(R.string.dialog_negative, null)
                        .setPositiveButton(R.string.dialog_positive, (dialog, which) -> resetApp())
                        .show();
                return true;
                
            case R.id.user_uninstall_app:
                // 跳转到软件卸载界面
                jumpActivity(AppgengxinActivity.class);
                return true;
                
            case R.id.user_remote_push:
                // 跳转到推送界面
                jumpActivity(PushActivity.class);
                return true;
                
            case R.id.btn_exit_app_switch:
                // 处理退出应用开关点击
                toggleExitAppSwitch();
                return true;
                
            case R.id.btn_network_settings_first:
                // 处理无线网络设置点击
                openWifiSettings();
                return true;
                
            case R.id.btn_wired_network_settings:
                // 处理有线网络设置点击
                openWiredNetworkSettings();
                return true;
                
            case R.id.btn_bluetooth_settings:
                // 处理蓝牙设置点击
                openBluetoothSettings();
                return true;
                
            case R.id.btn_system_settings_first:
                // 处理系统设置点击
                openSystemSettings();
                return true;
        }
        return false;
    }

    /**
     * 处理其他点击
     */
    private void handleOtherClick(int id) {
    }

    /**
     * Clears all six menu backgrounds before colouring the selected one, so only one entry stays
     * highlighted whichever was highlighted before. selectedId must exist in this layout, because
     * the final call dereferences findViewById without a check.
     */
    private void updateMenuSelection(int selectedId) {
        findViewById(R.id.menu_network_settings).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_auxiliary_features).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_play_settings).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_system_settings).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_about).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.menu_member_center).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // 设置当前菜单的背景颜色
        findViewById(selectedId).setBackgroundColor(getResources().getColor(R.color.color_1890FF));
    }

    /**
     * Maps each of the six menu ids to its detail panel id and returns -1 for any other id, which
     * handleMenuClick treats as not a menu click.
     */
    private int getDetailPanelId(int menuId) {
        if (menuId == R.id.menu_network_settings) {
            return R.id.detail_network_settings;
        } else if (menuId == R.id.menu_auxiliary_features) {
            return R.id.detail_auxiliary_features;
        } else if (menuId == R.id.menu_play_settings) {
            return R.id.detail_play_settings;
        } else if (menuId == R.id.menu_system_settings) {
            return R.id.detail_system_settings;
        } else if (menuId == R.id.menu_about) {
            return R.id.detail_about;
        } else if (menuId == R.id.menu_member_center) {
            return R.id.detail_member_center;
        }
        return -1;
    }

    private void showDetailPanel(int detailPanelId) {
        // Each of the six panel ids goes to xu.b paired with View.GONE before the chosen panel
        // alone is set to VISIBLE.
        xu.b(this, R.id.detail_network_settings, View.GONE, R.id.detail_auxiliary_features, View.GONE);
        xu.b(this, R.id.detail_play_settings, View.GONE, R.id.detail_system_settings, View.GONE);
        xu.b(this, R.id.detail_about, View.GONE, R.id.detail_member_center, View.GONE);

        findViewById(detailPanelId).setVisibility(View.VISIBLE);

        // 根据显示的面板类型设置相应的监听器
        if (detailPanelId == R.id.detail_system_settings) {
            // Runs each time the system panel is shown, including through focus; the method only
            // logs, so repeated calls have no other effect.
            setupSystemSettingsListeners();
        }
    }

    /**
     * Same result as a menu click: shows the entry's panel and highlights the entry. Ids outside
     * the six cases match no branch, so nothing happens for views outside the menu.
     */
    private void showDetailPanelForFocus(int menuId) {
        switch (menuId) {
            case R.id.menu_network_settings:
                showDetailPanel(R.id.detail_network_settings);
                updateMenuSelection(R.id.menu_network_settings);
                break;
            case R.id.menu_auxiliary_features:
                showDetailPanel(R.id.detail_auxiliary_features);
                updateMenuSelection(R.id.menu_auxiliary_features);
                break;
            case R.id.menu_play_settings:
                showDetailPanel(R.id.detail_play_settings);
                updateMenuSelection(R.id.menu_play_settings);
                break;
            case R.id.menu_system_settings:
                showDetailPanel(R.id.detail_system_settings);
                updateMenuSelection(R.id.menu_system_settings);
                break;
            case R.id.menu_about:
                showDetailPanel(R.id.detail_about);
                updateMenuSelection(R.id.menu_about);
                break;
            case R.id.menu_member_center:
                showDetailPanel(R.id.detail_member_center);
                updateMenuSelection(R.id.menu_member_center);
                break;
        }
    }

    private void setupMenuFocusListener(View menuView) {
        // 获得焦点时放大菜单、高亮并显示对应面板
        menuView.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus the entry gets the highlight colour and its panel; because
            // showDetailPanelForFocus also calls updateMenuSelection, the other entries are
            // cleared too. On blur only this view turns transparent, so once focus leaves the menu
            // no entry stays highlighted.
            if (hasFocus) {
                sa.d(ra.a(v, 1.1f, 1.1f, 200L));
                v.setBackgroundColor(getResources().getColor(R.color.color_1890FF));
                showDetailPanelForFocus(v.getId());
            } else {
                sa.d(ra.a(v, 1.0f, 1.0f, 200L));
                v.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        });
    }


    // ==================== 初始化方法 ====================
    /**
     * 初始化播放设置
     */
    private void initPlaySettings() {
        // 初始化播放设置的UI状态
        setupPlaySettingsListeners();
    }

    /**
     * 设置播放设置的点击事件监听器
     */
    private void setupPlaySettingsListeners() {
        // 首页线路选择
        View doubanLayout = findViewById(R.id.setting_llHomeRec_douBan_linear);
        // The home-recommendation rows are null-checked, while the player-core and ratio rows
        // below are dereferenced directly and must exist in the layout.
        if (doubanLayout != null) {
            doubanLayout.setOnClickListener(this::selectHomeRecDouban);
        }

        View recommendLayout = findViewById(R.id.setting_llHomeRec_recommend_linear);
        if (recommendLayout != null) {
            recommendLayout.setOnClickListener(this::selectHomeRecRecommend);
        }

        View historyLayout = findViewById(R.id.setting_llHomeRec_history_linear);
        if (historyLayout != null) {
            historyLayout.setOnClickListener(this::selectHomeRecHistory);
        }

        // 播放器内核选择
        findViewById(R.id.setting_playercore_system_linear).setOnClickListener(this::selectPlayerSystem);
        findViewById(R.id.setting_playercore_ijk_linear).setOnClickListener(this::selectPlayerIjk);
        findViewById(R.id.setting_playercore_exo_linear).setOnClickListener(this::selectPlayerExo);

        // 画面比例选择
        findViewById(R.id.setting_playeratio_default_linear).setOnClickListener(this::selectRatioDefault);
        findViewById(R.id.setting_playeratio_16_9_linear).setOnClickListener(this::selectRatio16x9);
        findViewById(R.id.setting_playeratio_4_3_linear).setOnClickListener(this::selectRatio4x3);
        findViewById(R.id.setting_playeratio_tianchong_linear).setOnClickListener(this::selectRatioFill);
        findViewById(R.id.setting_playeratio_yuanshi_linear).setOnClickListener(this::selectRatioOriginal);
        findViewById(R.id.setting_playeratio_caijian_linear).setOnClickListener(this::selectRatioCrop);

        // 为更多选项添加点击事件
        setupMoreSettingsListeners();

        // 初始化状态显示
        initPlaySettingsState();
    }

    // 首页线路：豆瓣热门
    private void selectHomeRecDouban(View view) {
        // After each selection exactly one of the three marks is visible. home_rec stores 0 for
        // this row, 1 for recommend and 2 for history, the same numbers initPlaySettingsState
        // reads back.
        View doubanView = findViewById(R.id.iv_setting_llHomeRec_douBan_linear);
        View recommendView = findViewById(R.id.iv_setting_llHomeRec_recommend_linear);
        View historyView = findViewById(R.id.iv_setting_llHomeRec_history_linear);
        if (doubanView != null) doubanView.setVisibility(View.VISIBLE);
        if (recommendView != null) recommendView.setVisibility(View.GONE);
        if (historyView != null) historyView.setVisibility(View.GONE);
        Hawk.put("home_rec", 0);
    }

    // 首页线路：推荐
    private void selectHomeRecRecommend(View view) {
        View doubanView = findViewById(R.id.iv_setting_llHomeRec_douBan_linear);
        View recommendView = findViewById(R.id.iv_setting_llHomeRec_recommend_linear);
        View historyView = findViewById(R.id.iv_setting_llHomeRec_history_linear);
        if (doubanView != null) doubanView.setVisibility(View.GONE);
        if (recommendView != null) recommendView.setVisibility(View.VISIBLE);
        if (historyView != null) historyView.setVisibility(View.GONE);
        Hawk.put("home_rec", 1);
    }

    // 首页线路：历史
    private void selectHomeRecHistory(View view) {
        View doubanView = findViewById(R.id.iv_setting_llHomeRec_douBan_linear);
        View recommendView = findViewById(R.id.iv_setting_llHomeRec_recommend_linear);
        View historyView = findViewById(R.id.iv_setting_llHomeRec_history_linear);
        if (doubanView != null) doubanView.setVisibility(View.GONE);
        if (recommendView != null) recommendView.setVisibility(View.GONE);
        if (historyView != null) historyView.setVisibility(View.VISIBLE);
        Hawk.put("home_rec", 2);
    }

    private void selectPlayerSystem(View view) {
        // The literals 0 and 8 passed to xu.b are the values of View.VISIBLE and View.GONE.
        // play_type stores 0 for the system core, 1 for IJK and 2 for EXO.
        xu.b(this, R.id.iv_setting_playercore_system_linear, 0, R.id.iv_setting_playercore_ijk_linear, 8);
        findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
        Hawk.put("play_type", 0);
    }

    private void selectPlayerIjk(View view) {
        xu.b(this, R.id.iv_setting_playercore_system_linear, 8, R.id.iv_setting_playercore_ijk_linear, 0);
        findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
        Hawk.put("play_type", 1);
    }

    private void selectPlayerExo(View view) {
        xu.b(this, R.id.iv_setting_playercore_system_linear, 8, R.id.iv_setting_playercore_ijk_linear, 8);
        findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.VISIBLE);
        Hawk.put("play_type", 2);
    }

    private void selectRatioDefault(View view) {
        // play_scale stores 0 to 5 in the order default, 16:9, 4:3, fill, original and crop; each
        // of the six handlers passes 0 (VISIBLE) for its own mark and 8 (GONE) for the other five.
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 0, R.id.iv_setting_playeratio_16_9_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
        Hawk.put("play_scale", 0);
    }

    private void selectRatio16x9(View view) {
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 0);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
        Hawk.put("play_scale", 1);
    }

    private void selectRatio4x3(View view) {
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 0, R.id.iv_setting_playeratio_tianchong_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
        Hawk.put("play_scale", 2);
    }

    private void selectRatioFill(View view) {
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 0);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
        Hawk.put("play_scale", 3);
    }

    private void selectRatioOriginal(View view) {
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 0, R.id.iv_setting_playeratio_caijian_linear, 8);
        Hawk.put("play_scale", 4);
    }

    private void selectRatioCrop(View view) {
        xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
        xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 0);
        Hawk.put("play_scale", 5);
    }

    /**
     * 设置更多设置选项的点击事件
     */
    private void setupMoreSettingsListeners() {
        // 渲染切换
        findViewById(R.id.llRender).setOnClickListener(this::showRenderTypeDialog);

        // 视图切换
        findViewById(R.id.llSearchView).setOnClickListener(this::showSearchViewDialog);

        // IJK解码选择
        findViewById(R.id.llMediaCodec).setOnClickListener(this::showMediaCodecEntry);

        // DNS选择
        findViewById(R.id.llDns).setOnClickListener(this::showDnsDialog);

        // 调试开关
        findViewById(R.id.llDebug).setOnClickListener(this::toggleDebugOption);

        // 解析WebVew
        findViewById(R.id.llParseWebVew).setOnClickListener(this::toggleParseWebView);

        // 备份与还原
        findViewById(R.id.llBackup).setOnClickListener(this::showBackupDialog);

        // 首页预览
        findViewById(R.id.showPreview).setOnClickListener(this::togglePreviewOption);

        // 首页数据源
        findViewById(R.id.llHomeApi).setOnClickListener(this::showSourceDialog);

        // 接口地址
        findViewById(R.id.llApi).setOnClickListener(this::showApiDialog);
    }

    /**
     * 初始化播放设置状态显示
     */
    private void initPlaySettingsState() {
        // 初始化首页线路状态
        int homeRec = Hawk.get("home_rec", 0);
        // Marks are rebuilt from Hawk with defaults of 0 for home_rec, 1 for play_type and 0 for
        // play_scale. A stored value outside a switch's cases matches no branch, so those marks
        // keep the visibility the layout declares.
        switch (homeRec) {
            case 0:
                // 豆瓣热门
                xu.b(this, R.id.iv_setting_llHomeRec_douBan_linear, 0, R.id.iv_setting_llHomeRec_recommend_linear, 8);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.GONE);
                break;
            case 1:
                // 推荐
                xu.b(this, R.id.iv_setting_llHomeRec_douBan_linear, 8, R.id.iv_setting_llHomeRec_recommend_linear, 0);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.GONE);
                break;
            case 2:
                // 历史
                xu.b(this, R.id.iv_setting_llHomeRec_douBan_linear, 8, R.id.iv_setting_llHomeRec_recommend_linear, 8);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.VISIBLE);
                break;
        }

        // 初始化播放器内核状态
        int playType = Hawk.get("play_type", 1);
        // The default of 1 makes IJK the marked core when play_type has never been stored.
        switch (playType) {
            case 0:
                // 系统播放器
                xu.b(this, R.id.iv_setting_playercore_system_linear, 0, R.id.iv_setting_playercore_ijk_linear, 8);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
                break;
            case 1:
                // IJK播放器
                xu.b(this, R.id.iv_setting_playercore_system_linear, 8, R.id.iv_setting_playercore_ijk_linear, 0);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
                break;
            case 2:
                // EXO播放器
                xu.b(this, R.id.iv_setting_playercore_system_linear, 8, R.id.iv_setting_playercore_ijk_linear, 8);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.VISIBLE);
                break;
        }

        // 初始化画面比例状态
        int playScale = Hawk.get("play_scale", 0);
        switch (playScale) {
            case 0:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 0, R.id.iv_setting_playeratio_16_9_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
                break;
            case 1:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 0);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
                break;
            case 2:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 0, R.id.iv_setting_playeratio_tianchong_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
                break;
            case 3:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 0);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 8);
                break;
            case 4:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 0, R.id.iv_setting_playeratio_caijian_linear, 8);
                break;
            case 5:
                xu.b(this, R.id.iv_setting_playeratio_default_linear, 8, R.id.iv_setting_playeratio_16_9_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_4_3_linear, 8, R.id.iv_setting_playeratio_tianchong_linear, 8);
                xu.b(this, R.id.iv_setting_playeratio_yuanshi_linear, 8, R.id.iv_setting_playeratio_caijian_linear, 0);
                break;
        }
    }

    /**
     * Reads the lock flag, password presence and theme model from MMkvUtils before wiring
     * listeners, so the labels and theme mark reflect storage when the panel first appears.
     */
    private void initPersonalSettings() {
        tvOpen = findViewById(R.id.tv_openPwd);
        tvPwd = findViewById(R.id.tv_setPwd);

        boolean is = MMkvUtils.getOpenPwd();
        if (tvOpen != null) {
            tvOpen.setText(is ? "开启中" : "未开启");
        }

        // 根据密码是否已设置来决定显示文案
        String pwd = MMkvUtils.getPwd();
        if (tvPwd != null) {
            // Only whether a password exists is shown; the stored password itself never reaches
            // the screen.
            if (TextUtils.isEmpty(pwd)) {
                tvPwd.setText("未设置");
            } else {
                tvPwd.setText("已设置");
            }
        }

        // model is the in-memory theme choice: the applyTheme handlers overwrite it before
        // confirmation, and showModelDialog's cancel path reloads it from storage.
        model = MMkvUtils.launcherModel();
        updateThemeSelection();

        // 设置所有点击事件
        setupThemeClickListeners();
        setupPasswordClickListeners();
    }

    private void updateThemeSelection() {
        ImageView left = findViewById(R.id.iv_left);
        ImageView right = findViewById(R.id.iv_right);
        ImageView leftxx = findViewById(R.id.iv_leftxx);
        ImageView three = findViewById(R.id.iv_three);

        if (left != null) left.setVisibility(View.GONE);
        if (right != null) right.setVisibility(View.GONE);
        if (leftxx != null) leftxx.setVisibility(View.GONE);
        if (three != null) three.setVisibility(View.GONE);

        // After all four marks are hidden, at most one is shown: model 2 marks iv_left, 1 marks
        // iv_right, 4 marks iv_leftxx and 3 marks iv_three; any other value leaves every mark
        // hidden.
        if (model == 2) {
            if (left != null) left.setVisibility(View.VISIBLE);
        } else if (model == 1) {
            if (right != null) right.setVisibility(View.VISIBLE);
        } else if (model == 4) {
            if (leftxx != null) leftxx.setVisibility(View.VISIBLE);
        } else if (model == 3) {
            if (three != null) three.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps 1 to the grid label; 0 and every other value give the list label, so an unexpected
     * stored search_view still displays a label.
     */
    private String getSearchView(int searchView) {
        switch (searchView) {
            case 0:
                return "列表视图";
            case 1:
                return "网格视图";
        }
        return "列表视图";
    }

    private void initAboutSettings() {
        activity_about_text = findViewById(R.id.activity_about_text);
        activity_about_version = findViewById(R.id.activity_about_version);
        activity_about_check = findViewById(R.id.activity_about_check);
        activity_about_mac = findViewById(R.id.activity_about_mac);
        user_fan_kui = findViewById(R.id.user_fan_kui);
        activity_about_auth = findViewById(R.id.activity_about_auth);
        iv_AboutActivity_logo = findViewById(R.id.iv_AboutActivity_logo);

        // 获取初始化数据
        initAboutData();

        // 设置点击事件
        setupAboutListeners();
    }

    /**
     * 初始化关于界面数据
     */
    @SuppressLint("SetTextI18n")
    private void initAboutData() {
        // 加载初始化数据
        initBean = MMkvUtils.loadInitBean("");

        // 设置应用关于信息
        String app_about = "<font color='#ff9b26'><big>" + getResources().getString(R.string.app_name) +
                "</big></font><font><small>是xxx旗下互联网电视平台，独家提供xxx所有栏目以及自制高清、超清视频点播和直播内容，" +
                "并为用户提供各类热门电影、电视剧、综艺、动漫等内容。</small></font>";

        // 如果有初始化数据，使用服务器提供的数据
        if (initBean != null) {
            // When appAbout passes ToolUtils.getIsEmpty it replaces the built-in text: with a | it
            // is split into heading and body, and without one the app name stays as the heading.
            if (ToolUtils.getIsEmpty(initBean.msg.appAbout)) {
                if (initBean.msg.appAbout.contains("|")) {
                    // The -1 limit keeps trailing empty fields, so Title| still yields two
                    // elements and index 1 exists. For A|B|C the heading is A and the body B; text
                    // after the second | is not shown.
                    String[] appAbouts = initBean.msg.appAbout.split("\\|", -1);
                    app_about = "<font color='#ff9b26'><big>" + appAbouts[0] +
                            "</big></font><font><small>" + appAbouts[1] + "</small></font>";
                } else {
                    app_about = "<font color='#ff9b26'><big>" + getResources().getString(R.string.app_name) +
                            "</big></font><font><small>" + initBean.msg.appAbout + "</small></font>";
                }
            }

            // Feedback text and logo come from the same InitBean; with no bean cached the feedback
            // line reads 暂无 and the logo keeps the image from the layout.
            if (ToolUtils.getIsEmpty(initBean.msg.uiGroup) && user_fan_kui != null) {
                user_fan_kui.setText(initBean.msg.uiGroup);
            }

            if (ToolUtils.getIsEmpty(initBean.msg.uiLogo) && iv_AboutActivity_logo != null) {
                a.d(this).g(this).c(initBean.msg.uiLogo).g(R.drawable.mlogo).A(iv_AboutActivity_logo);
            }
        } else {
            // 如果服务器数据为空，显示"暂无"
            if (user_fan_kui != null) {
                user_fan_kui.setText("暂无");
            }
        }

        // 设置关于文本
        if (activity_about_text != null) {
            // Html.fromHtml turns the font, big and small tags built above into styled spans.
            activity_about_text.setText(Html.fromHtml(app_about));
        }

        // 设置版本信息
        if (activity_about_version != null) {
            activity_about_version.setText(ToolUtils.getVersion(mContext) + ".Release");
        }

        // 获取设备标识
        String macAddress = getDeviceIdentifier();
        // Shows the value getDeviceIdentifier returns, which may be a MAC, an Android ID, a serial
        // or the Unknown Device text.
        if (activity_about_mac != null) {
            activity_about_mac.setText(macAddress);
        }

        // 获取应用版本信息
        getAppVersion(false);
    }

    /**
     * 设置关于界面的点击事件监听器
     */
    private void setupAboutListeners() {
        // 检查更新点击事件
        if (findViewById(R.id.ll_Update) != null) {
            // Passing true puts getAppVersion in manual mode, where it also starts the update flow
            // or shows the already-latest toast, not just the label.
            findViewById(R.id.ll_Update).setOnClickListener(v -> {
                // 检查更新
                getAppVersion(true);
            });
        }
    }

    private void initExitAppSwitch() {
        TextView statusText = findViewById(R.id.tv_exit_app_status);
        if (statusText != null) {
            // exit_app_enabled defaults to false, so the label reads 不可退出 until the switch is
            // toggled.
            boolean exitEnabled = Hawk.get("exit_app_enabled", false);
            statusText.setText(exitEnabled ? "可退出" : "不可退出");
        }
    }

    /**
     * 切换退出应用开关
     */
    private void toggleExitAppSwitch() {
        TextView statusText = findViewById(R.id.tv_exit_app_status);
        // The flag is flipped only when the status label exists; if the layout has no such label,
        // a click changes nothing.
        if (statusText != null) {
            // Reads, inverts and writes back in one step, so two clicks restore the original
            // value.
            boolean exitEnabled = !Hawk.get("exit_app_enabled", false);
            Hawk.put("exit_app_enabled", exitEnabled);
            statusText.setText(exitEnabled ? "可退出" : "不可退出");
            ToastUtils.b(exitEnabled ? "可退出应用" : "不可退出应用");
        }
    }

    private void getAppVersion(boolean is) {
        // is selects manual mode. With no cached InitBean or msg the method returns before doing
        // anything, so both the update label and the auth label keep their layout text.
        if (initBean == null || initBean.msg == null) return;

        // When the label exists the callback rewrites it; only in manual mode does it also call
        // manualCheckUpdate or show the already-latest toast. The auth label below is set right
        // after this call is made, without waiting for the callback.
        UpdateManager.getInstance().checkVersionStatus(QuanbuActivity.this, initBean, new UpdateManager.VersionCheckCallback() {
            @Override
            public void onVersionChecked(boolean needUpdate, String filepath) {
                // 更新关于界面的版本检查状态
                if (activity_about_check != null) {
                    activity_about_check.setText(needUpdate ? "是" : "否");
                }

                if (is) {
                    if (needUpdate) {
                        // 执行手动更新检查
                        UpdateManager.getInstance().manualCheckUpdate(QuanbuActivity.this, initBean);
                    } else {
                        ToolUtils.showToast(QuanbuActivity.this, "已是最新版本", R.drawable.toast_smile);
                    }
                }
            }
        });

        // 设置认证状态
        if (ToolUtils.getIsEmpty(initBean.msg.uiMode) && activity_about_auth != null) {
            // Only an exact lowercase y counts as yes; any other value that passes the check shows
            // 否.
            if (initBean.msg.uiMode.equals("y")) {
                activity_about_auth.setText("是");
            } else {
                activity_about_auth.setText("否");
            }
        }
    }

    /**
     * 获取设备标识符（MAC地址、Android ID或设备序列号）
     */
    private String getDeviceIdentifier() {
        // Tries three sources in order and returns the first usable one: a MAC that does not
        // contain 00:00, a non-empty Android ID, then a non-empty device serial. Both
        // 00:00:00:00:00:00 and AA:00:00:BB:CC:DD are rejected because each contains 00:00. Any
        // exception also ends in Unknown Device.
        try {
            // 尝试获取MAC地址
            String macAddress = MacUtils.getMac(true);

            // 检查MAC地址是否有效
            if (macAddress != null && !macAddress.contains("00:00") && !macAddress.isEmpty()) {
                return macAddress;
            }

            // MAC地址无效，尝试获取Android ID
            String androidId = ToolUtils.getAndroidId(this);
            if (androidId != null && !androidId.isEmpty()) {
                return androidId;
            }

            // 如果Android ID也无效，尝试获取设备序列号
            String deviceId = MacUtils.getDeviceSN();
            if (deviceId != null && !deviceId.isEmpty()) {
                return deviceId;
            }

            return "Unknown Device";

        } catch (Exception e) {
            av.d(e, new StringBuilder("获取设备标识符失败: "), TAG);
            return "Unknown Device";
        }
    }

    /**
     * 初始化会员中心界面
     */
    private void initMemberCenterSettings() {
        // Views are bound before Mac is read and initMemberCenterData runs, because that method
        // writes to these fields and the listeners set up afterwards read them.
        tvUserMac = findViewById(R.id.llUserMac);
        tvUserPoints = findViewById(R.id.llUserPrice);
        tvUserEndTime = findViewById(R.id.llUserEndTime);
        lvUserRefresh = findViewById(R.id.lv_user_Refresh);
        llUserRefresh = findViewById(R.id.ll_user_Refresh);
        lluserRefreshtext = findViewById(R.id.ll_user_Refresh_text);
        ll_User_ads = findViewById(R.id.ll_user_ads);
        user_activity_pic = findViewById(R.id.user_activity_pic);

        // 获取设备标识
        Mac = getDeviceIdentifier();

        // 初始化用户数据
        initMemberCenterData();

        // 设置点击事件
        setupMemberCenterListeners();
    }

    /**
     * 初始化会员中心数据
     */
    @SuppressLint("SetTextI18n")
    private void initMemberCenterData() {
        // 加载初始化数据
        initBean = MMkvUtils.loadInitBean("");
        // Reloads initBean from MMkvUtils, replacing the object initAboutData loaded earlier in
        // init; both calls pass the same empty key.
        if (initBean != null) {
            if (ToolUtils.getIsEmpty(initBean.msg.uiCommunity)) {
                if (initBean.msg.uiCommunity.contains("|")) {
                    // Only the part before the first | is shown: A|B displays A.
                    String[] tvButton = initBean.msg.uiCommunity.split("\\|");
                    if (tv_Button_name != null) {
                        tv_Button_name.setText(tvButton[0]);
                    }
                } else {
                    if (tv_Button_name != null) {
                        tv_Button_name.setText(initBean.msg.uiCommunity);
                    }
                }
            } else {
                // 如果uiCommunity为空，隐藏tv_Button_name
                if (tv_Button_name != null) {
                    tv_Button_name.setVisibility(View.GONE);
                }
            }

            // 设置广告图片
            if (ToolUtils.getIsEmpty(initBean.msg.uiButton3backg)) {
                // The banner goes through setNetworkBitmap, which does nothing when the ad view is
                // absent.
                setNetworkBitmap(initBean.msg.uiButton3backg);
            }
        }

        // 加载用户数据
        userData = MMkvUtils.loadReUserBean("");

        // The logged-in branch needs a stored bean whose token passes ToolUtils.getIsEmpty; every
        // other case, including no bean at all, shows the login prompt.
        if (userData != null && ToolUtils.getIsEmpty(userData.msg.token)) {
            // 已登录状态
            if (lluserRefreshtext != null) lluserRefreshtext.setText("刷新");
            if (lvUserRefresh != null) lvUserRefresh.setVisibility(View.VISIBLE);
            if (findViewById(R.id.fl_user_in) != null) findViewById(R.id.fl_user_in).setVisibility(View.VISIBLE);
            if (user_activity_pic != null) user_activity_pic.setVisibility(View.VISIBLE);
            if (findViewById(R.id.ll_user_logins) != null) findViewById(R.id.ll_user_logins).setVisibility(View.GONE);

            // 显示用户信息
            if (ToolUtils.getIsEmpty(MMkvUtils.loadUser())) {
                // The stored login name takes precedence over the server's display name whenever
                // it passes the check, so an account that logged in by name shows that name.
                if (tvUserMac != null) tvUserMac.setText("用户：" + MMkvUtils.loadUser());
            } else {
                if (tvUserMac != null) tvUserMac.setText("用户：" + userData.msg.info.name);
            }

            if (tvUserPoints != null) tvUserPoints.setText("积分：" + userData.msg.info.fen);
            if (tvUserEndTime != null) tvUserEndTime.setText("VIPS:" + ToolUtils.stampToDate(userData.msg.info.vip));

            // 获取最新用户信息
            getUserInfo(userData.msg.token, false);

            // 加载用户头像
            if (user_activity_pic != null) {
                a.d(this).g(this).c(userData.msg.info.pic).g(R.drawable.channel_user_avatar_default).A(user_activity_pic);
            }
        } else {
            // 未登录状态
            if (findViewById(R.id.fl_user_in) != null) findViewById(R.id.fl_user_in).setVisibility(View.GONE);
            if (user_activity_pic != null) user_activity_pic.setVisibility(View.GONE);
            if (findViewById(R.id.ll_user_logins) != null) findViewById(R.id.ll_user_logins).setVisibility(View.VISIBLE);
            if (findViewById(R.id.user_fragment_Logout) != null) findViewById(R.id.user_fragment_Logout).setVisibility(View.GONE);
            // Setting 登录 here makes the refresh button open the login dialog, because its handler
            // refreshes only when the text is 刷新.
            if (lluserRefreshtext != null) lluserRefreshtext.setText("登录");
        }
    }

    /**
     * 设置会员中心的点击事件监听器
     */
    private void setupMemberCenterListeners() {
        // 登录点击事件
        if (findViewById(R.id.ll_user_login) != null) {
            findViewById(R.id.ll_user_login).setOnClickListener(v -> showUserDialog());
        }

        // 快捷登录点击事件
        if (findViewById(R.id.ll_user_login2) != null) {
            // Quick login reuses the stored credentials when both are non-empty, otherwise the
            // device identifier with the fixed default password; reLoginReg then logs in and
            // registers first if the login is refused.
            findViewById(R.id.ll_user_login2).setOnClickListener(v -> {
                String user = MMkvUtils.loadUser();
                String pwd = MMkvUtils.loadPasswd();
                // loadUser and loadPasswd must return non-null values here, since equals is called
                // on them directly.
                if (!user.equals("") && !pwd.equals("")) {
                    reLoginReg(user, pwd);
                } else {
                    reLoginReg(Mac, "12345678");
                }
            });
        }

        // 刷新按钮点击事件
        if (llUserRefresh != null) {
            llUserRefresh.setOnClickListener(v -> {
                // The label text decides the action. 刷新 with a valid token refreshes in place with
                // toasts, 刷新 without one only reports that the data is current, and any other
                // text, such as 登录 or 手动登录, opens the login dialog.
                if (lluserRefreshtext != null && lluserRefreshtext.getText().toString().equals("刷新")) {
                    if (userData != null && ToolUtils.getIsEmpty(userData.msg.token)) {
                        if (lvUserRefresh != null) lvUserRefresh.setVisibility(View.VISIBLE);
                        getUserInfo(userData.msg.token, true);
                    } else {
                        ToolUtils.showToast(mContext, "已是最新数据", R.drawable.toast_smile);
                    }
                } else {
                    showUserDialog();
                }
            });
        }

        // 代金券点击事件
        if (findViewById(R.id.cashCoupon) != null) {
            findViewById(R.id.cashCoupon).setOnClickListener(v -> {
                // 跳转到会员卡界面
                jumpActivity(VipCardActivity.class);
            });
        }

        // 积分商城点击事件
        if (findViewById(R.id.pointsMall) != null) {
            findViewById(R.id.pointsMall).setOnClickListener(v -> {
                ToolUtils.showToast(mContext, "暂未开放", R.drawable.toast_smile);
            });
        }

        // 会员开通点击事件
        if (findViewById(R.id.ll_user_openVip) != null) {
            findViewById(R.id.ll_user_openVip).setOnClickListener(v -> {
                FastClickCheckUtil.check(v);
                if (initBean != null) {
                    // pay.state y leads to VipActivity and any other value to VipCardActivity; msg
                    // and pay are dereferenced directly, so a cached bean must carry both.
                    if (initBean.msg.pay.state.equals("y")) {
                        jumpActivity(VipActivity.class);
                    } else {
                        jumpActivity(VipCardActivity.class);
                    }
                } else {
                    ToolUtils.showToast(mContext, "暂未开放", R.drawable.toast_err);
                }
            });
        }

        // 广告点击事件
        if (ll_User_ads != null) {
            ll_User_ads.setOnClickListener(v -> {
                FastClickCheckUtil.check(v);
                // The dialog opens only when the bean has an ad image value that passes the check;
                // otherwise the coming-soon toast is shown.
                if (initBean != null && ToolUtils.getIsEmpty(initBean.msg.uiButtonadimg)) {
                    new WeiXinDialog(mContext).show();
                } else {
                    ToolUtils.showToast(mContext, "敬请期待", R.drawable.toast_err);
                }
            });
        }

        // 注销点击事件
        if (findViewById(R.id.user_fragment_Logout) != null) {
            findViewById(R.id.user_fragment_Logout).setOnClickListener(v -> {
                FastClickCheckUtil.check(v);
                // With a valid token, logout clears user, password and bean from MMkvUtils and
                // finishes the activity, so the next visit starts logged out; without one only the
                // bean is cleared and the screen stays.
                if (userData != null && ToolUtils.getIsEmpty(userData.msg.token)) {
                    if (findViewById(R.id.lv_user_Refresh) != null) findViewById(R.id.lv_user_Refresh).setVisibility(View.VISIBLE);
                    MMkvUtils.saveUser(null);
                    MMkvUtils.savePasswd(null);
                    MMkvUtils.saveReUserBean(null);
                    Toast.makeText(QuanbuActivity.this, "退出登录", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    MMkvUtils.saveReUserBean(null);
                    Toast.makeText(QuanbuActivity.this, "状态错误", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 系统设置面板显示时调用
     */
    private void setupSystemSettingsListeners() {
        Log.d(TAG, "setupSystemSettingsListeners called");
    }

    /**
     * 设置主题点击事件
     */
    private void setupThemeClickListeners() {
        // 辅助功能点击事件
        if (findViewById(R.id.btn_auxiliary_features_first) != null) {
            // Each theme row sets model to a fixed number and calls handleThemeChange:
            // btn_auxiliary_features_first picks 2, lin_left 1, lin_rightxx 4 and lin_three 3.
            findViewById(R.id.btn_auxiliary_features_first).setOnClickListener(this::applyThemeTwo);
        }

        if (findViewById(R.id.lin_left) != null) {
            findViewById(R.id.lin_left).setOnClickListener(this::applyThemeOne);
        }

        if (findViewById(R.id.lin_rightxx) != null) {
            findViewById(R.id.lin_rightxx).setOnClickListener(this::applyThemeFour);
        }

        if (findViewById(R.id.lin_three) != null) {
            findViewById(R.id.lin_three).setOnClickListener(this::applyThemeThree);
        }
    }

    /**
     * 设置密码相关点击事件
     */
    private void setupPasswordClickListeners() {
        // Each password row opens showSetPwdDialog in its own mode: set uses 1, change 3, clear 4
        // and the lock toggle 5, and each handler first checks whether a password is stored.
        if (findViewById(R.id.lin_setPwd) != null) {
            findViewById(R.id.lin_setPwd).setOnClickListener(this::onSetPwdClick);
        }

        if (findViewById(R.id.lin_openPwd) != null) {
            findViewById(R.id.lin_openPwd).setOnClickListener(this::onOpenPwdClick);
        }

        if (findViewById(R.id.lin_revise) != null) {
            findViewById(R.id.lin_revise).setOnClickListener(this::onChangeOldPwdClick);
        }

        if (findViewById(R.id.lin_clear) != null) {
            findViewById(R.id.lin_clear).setOnClickListener(this::onClearPwdClick);
        }
    }

    // ==================== 互动方法 ====================

    /**
     * 清理缓存功能
     */
    private void handleClearCache() {
        // The success toast appears before the background cleanup starts; the real outcome follows
        // in a second toast from showCleanResultToast or showClearErrorToast.
        FastClickCheckUtil.check(findViewById(R.id.iv_a1));
        Toast.makeText(mContext, "清理成功", Toast.LENGTH_SHORT).show();

        // 执行高级清理
        clearCache(this);
    }

    /**
     * 高级缓存清理
     */
    public void clearCache(Context context) {
        try {
            // 在子线程执行清理任务，避免阻塞UI
            new Thread(() -> {
                // Cleanup runs on a new plain thread instead of the pools, and both outcomes
                // return through runOnUiThread because the toasts are created on the main thread.
                try {
                    // 使用 AdvancedCleaner 进行清理
                    AdvancedCleaner.CleanResult result = AdvancedCleaner.performFullCleanup(context);

                    // 返回主线程显示结果
                    runOnUiThread(() -> {
                        showCleanResultToast(result, context);
                    });

                } catch (Exception e) {
                    runOnUiThread(() -> {
                        showClearErrorToast(context, e);
                    });
                    Log.e("ClearCache", "清理失败", e);
                }
            }).start();

        } catch (Exception e) {
            // Catches failures while creating or starting the thread; errors inside the cleanup
            // itself are handled by the inner catch.
            Toast.makeText(context, "启动清理失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("ClearCache", "启动清理失败", e);
        }
    }

    /**
     * 显示清理结果
     */
    private static void showCleanResultToast(AdvancedCleaner.CleanResult result, Context context) {
        // A non-null error means the cleanup reported a failure. Otherwise the freed total from
        // getTotalSize is formatted with AdvancedCleaner.formatBytes for the toast, and the full
        // summary goes only to the log.
        if (result.getError() != null) {
            Toast.makeText(context, "清理失败: " + result.getError(), Toast.LENGTH_LONG).show();
        } else {
            // 显示详细结果
            String summary = result.getSummary();
            Toast.makeText(context,
                    "清理完成！" +
                            "释放空间: " + AdvancedCleaner.formatBytes(result.getTotalSize()),
                    Toast.LENGTH_LONG).show();

            Log.d("ClearCache", summary);
        }
    }

    /**
     * 显示清理错误
     */
    private static void showClearErrorToast(Context context, Exception e) {
        Toast.makeText(context, "清理过程中发生错误: " + e.getMessage(),
                Toast.LENGTH_LONG).show();
    }

    /**
     * 递归删除目录
     */
    private void deleteDir(File dir) {
        // Deletes depth first: children go before their parent because File.delete fails on a
        // directory that still has entries. Results of delete are not checked, so an entry that
        // cannot be removed is left in place silently.
        if (dir != null && dir.isDirectory()) {
            for (String child : dir.list()) {
                deleteDir(new File(dir, child));
            }
        }
        if (dir != null) {
            dir.delete();
        }
    }

    /**
     * 格式化文件大小
     */
    private String formatFileSize(long size) {
        // Values of 0 or less return the bare string 0 with no unit. Otherwise the unit index is
        // the integer part of log base 1024 of size: 1536 gives about 1.058, so index 1 and 1.5
        // KB; 1023 gives index 0 and 1,023 B.
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        NumberFormat format = new DecimalFormat("#,##0.#");
        // The pattern #,##0.# keeps at most one decimal and groups thousands; 1,572,864 bytes
        // reach index 2 and print as 1.5 MB.
        return format.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 备份与还原功能
     */
    private void showBackupDialog(View view) {
        BackupDialog backdlg = new BackupDialog(this);
        backdlg.show();
    }

    /**
     * 请求需要更新的应用列表，无需更新时请求卸载数据
     */
    private void requestRenewList() {
        // Requests the shopapp list and acts only on code 200: the msg field is parsed as a JSON
        // array of RenewBean, filtered by isRenew, and when nothing remains the xzapp request is
        // sent. Other codes are ignored without logging.
        String addressURL1 = ToolUtils.setApi("shopapp");
        uh0<String> stringPostRequest1 = new uh0<>(addressURL1);

        stringPostRequest1.execute(new c<String>() {
            @Override
            public void onSuccess(em0<String> response) {
                try {
                    // The payload is parsed as plain JSON here, whereas the login and user-info
                    // replies first go through BaseR.decry_R.
                    JSONObject object = new JSONObject(response.a);
                    if (object.getInt("code") == 200) {
                        String msg = object.getString("msg");
                        List<RenewBean> list2 = new Gson().fromJson(msg, new com.google.gson.reflect.TypeToken<List<RenewBean>>() {
                        }.getType());
                        List<RenewBean> list = isRenew(list2);
                        if (list.size() > 0) {
                            Log.e("onResume", "显示");
                        } else {
                            Log.e("onResume", "不显示,请求卸载数据");
                            unInstallDataAsync();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "JSON解析错误: " + e.getMessage());
                }
            }

            @Override
            public void onError(em0<String> response) {
                // Network failures are only logged; the screen shows nothing for them.
                Log.e(TAG, "网络请求错误: " + response.b.getMessage());
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return response.body().string();
            }
        });
    }

    /**
     * Keeps an entry when its package (getBm) is not installed, when the installed MD5 differs
     * from getMd5, or when the MD5 matches but the installed version differs from getBbh. Kept
     * entries get consecutive indexes from 0: for A not installed, B with the same MD5 and
     * version, and C with a different MD5, the result is A at 0 and C at 1.
     */
    private List<RenewBean> isRenew(List<RenewBean> list) {
        List<RenewBean> list2 = new ArrayList<>();
        int index = 0; // 初始化索引
        for (int i = 0; i < list.size(); ++i) {
            RenewBean renewBean = list.get(i);
            if (!AppUtils.isAppInstalled(this, renewBean.getBm())) {
                renewBean.setIndex(index++);
                list2.add(renewBean);
            } else if (AppUtils.getMD5Hash(this, renewBean.getBm()).equals(renewBean.getMd5())) {
                if (!AppUtils.getAppVersion(this, renewBean.getBm()).equals(renewBean.getBbh())) {
                    renewBean.setIndex(index++);
                    list2.add(renewBean);
                }
            } else {
                renewBean.setIndex(index++);
                list2.add(renewBean);
            }
        }
        return list2;
    }

    // ==================== 主题和密码功能 ====================

    private void onSetPwdClick(View view) {
        // 未设置密码时弹出设置密码对话框
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            showSetPwdDialog(1, "设置密码");
        } else {
            ToastUtils.a("已设置密码");
        }
    }

    /**
     * Both lock states open mode 5; only the dialog title differs, and showOpenPwdDialog later
     * reads the flag again to decide what to toggle.
     */
    private void onOpenPwdClick(View view) {
        // 未设置密码时提示先设置
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
        } else {
            boolean is = MMkvUtils.getOpenPwd();
            if (is) {
                showSetPwdDialog(5, "关闭密码");
            } else {
                showSetPwdDialog(5, "开启密码");
            }
        }
    }

    private void onChangeOldPwdClick(View view) {
        // 未设置密码时提示先设置
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
        } else {
            showSetPwdDialog(3, "输入旧密码");
        }
    }

    private void onClearPwdClick(View view) {
        // 未设置密码时提示先设置
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
        } else {
            showSetPwdDialog(4, "清理密码");
        }
    }

    /**
     * On confirm, performCleanup wipes Hawk first, then the new model is saved to MMkvUtils, every
     * activity is finished and StartActivity is launched, so the theme takes effect on a fresh
     * start. Cancel reloads model from storage and redraws the marks, undoing the value the
     * applyTheme handlers already wrote into the field.
     */
    private void showModelDialog() {
        HomeDialog.Builder builder = new HomeDialog.Builder(this);
        String string = "是否立即生效,立即生效会重新启动软件";
        builder.setTitle("提示");
        builder.setMessage(string);
        builder.setPositiveButton("立即生效", (dialog, which) -> {
            performCleanup();
            dialog.dismiss();
            MMkvUtils.saveLauncherModel(model);
            AppManager.getInstance().finishAllActivity();
            Intent ismain = new Intent(this, StartActivity.class);
            startActivity(ismain);
        });
        builder.setNeutralButton("取消", (dialog, which) -> {
            model = MMkvUtils.launcherModel();
            updateThemeSelection();
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * The message text depends on the current lock flag, but the positive button toggles the flag
     * read at click time, saves it and mirrors the result in tvOpen.
     */
    private void showOpenPwdDialog() {
        boolean is = MMkvUtils.getOpenPwd();
        String string = "";
        HomeDialog.Builder builder = new HomeDialog.Builder(this);
        if (!is) {
            string = "开启后，切换主题需要密码";
            builder.setTitle("提示");
            builder.setMessage(string);
        } else {
            string = "关闭后，切换主题不再需要密码";
            builder.setTitle("桌面密码关闭");
            builder.setMessage(string);
        }
        builder.setPositiveButton("确定开启密码", (dialog, which) -> {
            dialog.dismiss();
            boolean temp = !MMkvUtils.getOpenPwd();
            MMkvUtils.saveOpenPwd(temp);
            if (tvOpen != null) tvOpen.setText(temp ? "开启中" : "未开启");
        });
        builder.setNeutralButton("我点错了", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * num selects the mode: 1 saves a new non-empty password, 2 checks the password and opens the
     * theme confirmation, 3 checks the old one and opens a dialog for the new one, 4 checks and
     * then clears the password and turns the lock off, and any other value checks and opens the
     * lock toggle. On a mismatch the dialog stays open and ToastUtils.a is called with the error
     * text.
     */
    private void showSetPwdDialog(int num, String tip) {
        PasswordDialog.create(tip, new PasswordDialog.OnPasswordDialogListener() {
            @Override
            public void ok(PasswordDialog dialog, String pas) {
                if (num == 1) {
                    // An empty entry returns without saving or closing, so the user can type
                    // again.
                    if (TextUtils.isEmpty(pas)) return;
                    MMkvUtils.savePwd(pas);
                    ToastUtils.a("设置成功");
                    if (tvPwd != null) tvPwd.setText("已设置");
                    dialog.dismiss();
                } else if (num == 2) {
                    if (pas.equals(MMkvUtils.getPwd())) {
                        showModelDialog();
                        dialog.dismiss();
                    } else ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                } else if (num == 3) {
                    if (MMkvUtils.getPwd().equals(pas)) {
                        dialog.dismiss();
                        // The nested dialog saves the new password with no further check and
                        // leaves the lock flag as it was.
                        PasswordDialog.create("输入新密码", new PasswordDialog.OnPasswordDialogListener() {
                            @Override
                            public void ok(PasswordDialog dialog, String pas) {
                                MMkvUtils.savePwd(pas);
                                ToastUtils.a("修改成功");
                                dialog.dismiss();
                            }
                        }).show(getSupportFragmentManager(), null);
                    } else ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                } else if (num == 4) {
                    if (pas.equals(MMkvUtils.getPwd())) {
                        MMkvUtils.clearPwd();
                        ToastUtils.a("清理成功！");
                        // Clearing also turns the lock off and resets both labels, so they agree
                        // with the now-empty storage.
                        MMkvUtils.saveOpenPwd(false);
                        if (tvOpen != null) tvOpen.setText("未开启");
                        if (tvPwd != null) tvPwd.setText("未设置");
                        dialog.dismiss();
                    } else ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                } else {
                    if (MMkvUtils.getPwd().equals(pas)) {
                        showOpenPwdDialog();
                        dialog.dismiss();
                    } else ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                }
            }
        }).show(getSupportFragmentManager(), null);
    }

    // 主题点击事件
    private void applyThemeTwo(View view) {
        // The field is written before any confirmation; showModelDialog's cancel path is what
        // restores the stored value.
        model = 2;
        handleThemeChange();
    }

    private void applyThemeOne(View view) {
        model = 1;
        handleThemeChange();
    }

    private void applyThemeFour(View view) {
        model = 4;
        handleThemeChange();
    }

    private void applyThemeThree(View view) {
        model = 3;
        handleThemeChange();
    }

    private void handleThemeChange() {
        // A saved password must pass mode 2 before the change dialog opens, but only while the
        // lock is on.
        if (TextUtils.isEmpty(MMkvUtils.getPwd()) || !MMkvUtils.getOpenPwd()) {
            // 未设置密码时，直接显示生效弹窗
            showModelDialog();
        } else {
            // 已设置密码时，要求先输入密码
            boolean is = MMkvUtils.getOpenPwd();
            showSetPwdDialog(2, "输入密码");
        }
    }

    /**
     * 清空Hawk数据，并保留协议状态和自定义应用配置
     */
    private void performCleanup() {
        // Saves agreement_accepted plus the custom_app_N and custom_app_2_N keys (at most 19
        // entries) before Hawk.deleteAll and writes them back afterwards, so the theme restart
        // keeps these and loses every other Hawk setting. Any exception is swallowed.
        try {
            // 保存关键配置
            Map<Object, Object> configBackup = new HashMap<>();

            // 保存协议状态
            if (Hawk.contains(AGREEMENT_ACCEPTED)) {
                configBackup.put(AGREEMENT_ACCEPTED, Hawk.get(AGREEMENT_ACCEPTED));
            }

            // i runs from 0 through 8 inclusive, so nine keys of each pattern are checked.
            for (int i = 0; i <= 8; i++) {
                String key = "custom_app_" + i;
                if (Hawk.contains(key)) {
                    configBackup.put(key, Hawk.get(key));
                }
                String key2 = "custom_app_2_" + i;
                if (Hawk.contains(key2)) {
                    configBackup.put(key2, Hawk.get(key2));
                }
            }

            // 执行清理
            Hawk.deleteAll();

            // 恢复重要配置
            for (Map.Entry<Object, Object> entry : configBackup.entrySet()) {
                Hawk.put((String) entry.getKey(), entry.getValue());
            }

        } catch (Exception ignored) {
        }
    }
    /**
     * 重启应用方法
     */
    private void restartAppProcess() {
        // Starts the app's own launch intent in a new, cleared task, then finishes this task and
        // kills the current process; the kill runs even when no launch intent is found.
        Log.d(TAG, "Restarting app...");
        try {
            Intent restartIntent = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            if (restartIntent != null) {
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(restartIntent);
                Log.d(TAG, "App restart intent sent");
            } else {
                Log.e(TAG, "Failed to get launch intent");
            }

            finishAndRemoveTask();
            android.os.Process.killProcess(android.os.Process.myPid());

        } catch (Exception e) {
            Log.e(TAG, "Error during app restart", e);
        }
    }

    /**
     * 重置应用方法
     */
    private void resetApp() {
        Log.d(TAG, "resetApp called");
        try {
            // Deletion happens only in the positive callback: Hawk, the config SharedPreferences
            // and SharedPreferencesUitls are cleared, the reset toast is shown, and
            // restartAppProcess is posted 1000 ms later on the main looper.
            new AlertDialog.Builder(this)
                    .setTitle("重置应用")
                    .setMessage("此操作将清除所有应用数据，确定要继续吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        Log.d(TAG, "User confirmed reset");
                        Hawk.deleteAll();
                        Log.d(TAG, "Hawk data cleared");

                        // 清理SharedPreferences
                        getSharedPreferences("config", MODE_PRIVATE).edit().clear().apply();
                        Log.d(TAG, "SharedPreferences cleared");

                        // 清理SharedPreferencesUitls
                        SharedPreferencesUitls.cleanAll(QuanbuActivity.this);
                        Log.d(TAG, "SharedPreferences data cleared");

                        Toast.makeText(QuanbuActivity.this, "应用正在重置...", Toast.LENGTH_SHORT).show();

                        // 重启应用
                        new Handler(Looper.getMainLooper()).postDelayed(QuanbuActivity.this::restartAppProcess, 1000);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } catch (Exception e) {
            Log.e(TAG, "Error in resetApp", e);
            e.printStackTrace();
            Toast.makeText(this, "重置失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        v.getId();
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling is not blocked.
        return false;
    }

    // ==================== 用户登录相关 ====================

    private void showUserDialog() {
        // Both buttons pass an endpoint name, user_logon or user_reg, and the two fields to
        // requestServer, which reads the fields' text only when a button is pressed.
        WiFiDialog.Builder builder = new WiFiDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.user_form, null);
        final EditText user_name_et = view.findViewById(R.id.user_name_et);
        final EditText user_pass_et = view.findViewById(R.id.user_pass_et);
        builder.setContentView(view);
        builder.setPositiveButton("登录", (dialog, which) -> requestServer("user_logon", user_name_et, user_pass_et));
        builder.setNeutralButton("注册", (dialog, which) -> requestServer("user_reg", user_name_et, user_pass_et));
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Validates before any request: an empty name, a trimmed name shorter than 5 characters, or an
     * empty password stops with an error toast and no loading indicator. abcd is rejected and
     * abcde passes.
     */
    private void requestServer(String add, EditText user_name_et, EditText user_pass_et) {
        String userName = user_name_et.getText().toString().trim();
        String userPwd = user_pass_et.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToolUtils.showToast(mContext, "您还没输入账号", R.drawable.toast_err);
            return;
        }
        if (userName.length() < 5) {
            ToolUtils.showToast(mContext, "输入的账号小于6位", R.drawable.toast_err);
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            ToolUtils.showToast(mContext, "您还没输入密码", R.drawable.toast_err);
            return;
        }
        // The loading text matches the endpoint; LoginRegs closes the indicator again from its
        // callbacks.
        if (add.equals("user_reg")) {
            ToolUtils.loadingShow_tv(mContext, R.string.is_registing);
        } else {
            ToolUtils.loadingShow_tv(mContext, R.string.is_loading);
        }

        LoginRegs(add, userName, userPwd);
    }

    private void LoginRegs(String add, String userName, String userPwd) {
        // The request is built on a new thread. The sign input joins user, account, password and
        // markcode as a query string in that order, without t; for user abcde and password p1 it
        // begins user=abcde&account=abcde&password=p1&markcode= followed by the Android ID.
        new Thread(() -> {
            String addressURL = ToolUtils.setApi(add);
            uh0<String> stringPostRequest = new uh0<>(addressURL);
            stringPostRequest
                    .params("user", userName, new boolean[0])
                    .params("account", userName, new boolean[0])
                    .params("password", userPwd, new boolean[0])
                    .params("markcode", ToolUtils.getAndroidId(this), new boolean[0])
                    .params("t", System.currentTimeMillis() / 1000, new boolean[0])
                    .params("sign", ToolUtils.setSign("user=" + userName + "&account=" + userName + "&password=" + userPwd + "&markcode=" + ToolUtils.getAndroidId(this)), new boolean[0])
                    .execute(new c<String>() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(em0<String> response) {
                            try {
                                // The reply is decrypted with BaseR.decry_R and parsed as JSON;
                                // any code other than 200 clears the stored bean and shows the
                                // server's msg.
                                JSONObject object = new JSONObject(BaseR.decry_R(response.a));
                                if (object.getInt("code") == 200) {
                                    // Login success saves name and password, stores the parsed
                                    // bean in MMkvUtils and userData, switches the panel to its
                                    // logged-in views and closes the login dialog.
                                    if (add.equals("user_logon")) {
                                        MMkvUtils.saveUser(userName);
                                        MMkvUtils.savePasswd(userPwd);
                                        ToolUtils.showToast(mContext, "登录成功", R.drawable.toast_smile);
                                        ReUserBean ReUserBean = new Gson().c(ReUserBean.class, BaseR.decry_R(response.a));
                                        if (ToolUtils.getIsEmpty(MMkvUtils.loadUser())) {
                                            if (tvUserMac != null) tvUserMac.setText("用户：" + MMkvUtils.loadUser());
                                        } else {
                                            if (tvUserMac != null) tvUserMac.setText("用户：" + ReUserBean.msg.info.name);
                                        }
                                        if (tvUserPoints != null) tvUserPoints.setText("积分：" + ReUserBean.msg.info.fen);
                                        if (tvUserEndTime != null) tvUserEndTime.setText("VIPS:" + ToolUtils.stampToDate(ReUserBean.msg.info.vip));
                                        MMkvUtils.saveReUserBean(ReUserBean);
                                        userData = ReUserBean;
                                        if (lluserRefreshtext != null) lluserRefreshtext.setText("刷新");
                                        if (findViewById(R.id.fl_user_in) != null) findViewById(R.id.fl_user_in).setVisibility(View.VISIBLE);
                                        if (user_activity_pic != null) user_activity_pic.setVisibility(View.VISIBLE);
                                        if (findViewById(R.id.ll_user_logins) != null) findViewById(R.id.ll_user_logins).setVisibility(View.GONE);
                                        if (mDialog != null && mDialog.isShowing())
                                            mDialog.dismiss();
                                    } else {
                                        // A successful registration does not log in by itself: the
                                        // bean is cleared and the same credentials go to
                                        // user_logon. The early return skips loadingClose_Tv here,
                                        // so the indicator stays up until the login callback
                                        // closes it.
                                        MMkvUtils.saveReUserBean(null);
                                        LoginRegs("user_logon", userName, userPwd);
                                        return;
                                    }
                                    if (findViewById(R.id.lv_user_Refresh) != null) findViewById(R.id.lv_user_Refresh).setVisibility(View.GONE);
                                } else {
                                    MMkvUtils.saveReUserBean(null);
                                    ToolUtils.showToast(mContext, object.getString("msg"), R.drawable.toast_err);
                                }
                            } catch (JSONException e) {
                                MMkvUtils.saveReUserBean(null);
                                e.printStackTrace();
                            }
                            // Reached after every outcome except a successful registration,
                            // including the JSON error path, so the loading indicator is closed in
                            // each of those cases.
                            ToolUtils.loadingClose_Tv();
                        }

                        @Override
                        public void onError(em0<String> response) {
                            // 网络请求失败
                            ToolUtils.loadingClose_Tv();
                            Log.e(TAG, "登录注册网络请求失败: " + response.b.getMessage());
                            ToolUtils.showToast(mContext, "网络连接失败，请检查网络设置", R.drawable.toast_err);
                        }

                        @Override
                        public String convertResponse(okhttp3.Response response) {
                            return response.body().string();
                        }
                    });
        }).start();
    }

    /**
     * Does nothing when the ad view is absent; initMemberCenterData calls it with the banner value
     * from InitBean.
     */
    public void setNetworkBitmap(String photoUrl) {
        if (ll_User_ads != null) {
            a.d(this).g(this).c(photoUrl).g(R.drawable.button3).A(ll_User_ads);
        }
    }

    private void reLoginReg(String userName, String userPwd) {
        // isLogin picks the endpoint: true sends user_logon, false sends user_reg. It starts true
        // and is set back to true when a registration fails, so the next quick login logs in.
        String addressURL = ToolUtils.setApi(!isLogin ? "user_reg" : "user_logon");
        // Unlike LoginRegs, this request is set up on the calling thread, with no loading
        // indicator and no onError override.
        uh0<String> stringPostRequest = new uh0<>(addressURL);
        stringPostRequest
                .params("user", userName, new boolean[0])
                .params("account", userName, new boolean[0])
                .params("password", userPwd, new boolean[0])
                .params("markcode", ToolUtils.getAndroidId(mContext), new boolean[0])
                .params("t", System.currentTimeMillis() / 1000, new boolean[0])
                .params("sign", ToolUtils.setSign("user=" + userName + "&account=" + userName + "&password=" + userPwd + "&markcode=" + ToolUtils.getAndroidId(mContext)), new boolean[0])
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        try {
                            JSONObject object = new JSONObject(BaseR.decry_R(response.a));
                            if (object.getInt("code") == 200) {
                                // Trace for a new device: the login fails with a code other than
                                // 114, so isLogin becomes false and a registration is sent; the
                                // registration returns 200, isLogin is reset and the login is sent
                                // again; that login returns 200, so credentials and bean are saved
                                // and initMemberCenterData redraws the panel from storage.
                                if (isLogin) {
                                    MMkvUtils.saveUser(userName);
                                    MMkvUtils.savePasswd(userPwd);
                                    MMkvUtils.saveReUserBean(new Gson().c(ReUserBean.class, BaseR.decry_R(response.a)));
                                    initMemberCenterData();
                                } else {
                                    isLogin = true;
                                    reLoginReg(userName, userPwd);
                                    MMkvUtils.saveReUserBean(null);
                                }
                            } else {
                                if (isLogin) {
                                    // A failed login with code 114 stops and shows the server's
                                    // msg; only other failure codes lead to a registration
                                    // attempt.
                                    if (object.getInt("code") == 114) {
                                        Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        isLogin = false;
                                        reLoginReg(userName, userPwd);
                                    }
                                } else {
                                    isLogin = true;
                                    Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return response.body().string();
                    }
                });
    }

    /**
     * 检查用户登录状态
     */
    private void checkUserLoginStatus() {
        try {
            Log.d(TAG, "=== 开始检查用户登录状态 ===");
            
            // 检查用户是否已登录
            ReUserBean userBean = MMkvUtils.loadReUserBean("");
            // Auto login runs when no bean is stored or its token fails ToolUtils.getIsEmpty, the
            // reverse of the logged-in test in initMemberCenterData. Any exception is logged so
            // init continues.
            if (userBean == null || !ToolUtils.getIsEmpty(userBean.msg.token)) {
                Log.d(TAG, "用户未登录，开始自动注册登录");
                performAutoLogin();
            } else {
                Log.d(TAG, "用户已登录");
            }
        } catch (Exception e) {
            Log.e(TAG, "检查用户登录状态失败", e);
        }
    }

    /**
     * 执行自动登录
     */
    private void performAutoLogin() {
        Log.d(TAG, "=== 开始执行自动注册登录 ===");
        
        // 获取MAC地址信息
        String macAddress = MacUtils.getMac(true);
        // A null MAC, or one containing 00:00, is replaced by the Android ID, which becomes the
        // account name passed to WallpaperManager with the fixed default password.
        if (macAddress == null || macAddress.contains("00:00")) {
            macAddress = ToolUtils.getAndroidId(this);
            rd.c("MAC地址获取失败，使用Android ID: ", macAddress, TAG);
        }
        
        Log.d(TAG, "开始自动注册登录，用户名: " + macAddress);
        
        // 通过WallpaperManager进行自动登录
        WallpaperManager.getInstance().performAutoLogin(this, macAddress, "12345678");
    }
    /**
     * 获取用户信息
     */
    @SuppressLint("SetTextI18n")
    private void getUserInfo(String token, boolean isRefresh) {
        // Refreshes name, points and VIP from get_info; the sign covers only token=<token>, and t
        // travels beside it. Callers pass userData's token, so userData is non-null when the reply
        // is handled.
        String addressURL = ToolUtils.setApi("get_info");
        uh0<String> stringPostRequest = new uh0<>(addressURL);
        stringPostRequest
                .params("token", token, new boolean[0])
                .params("t", System.currentTimeMillis() / 1000, new boolean[0])
                .params("sign", ToolUtils.setSign("token=" + token), new boolean[0])
                .execute(new c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        // Handling moves to the main thread because it writes views and shows
                        // toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object = new JSONObject(BaseR.decry_R(response.a));
                                    if (object.getInt("code") == 200) {
                                        UserInfoBean userInfoBean = new Gson().c(UserInfoBean.class, BaseR.decry_R(response.a));
                                        // Only vip, fen and name are copied into the existing
                                        // bean, which keeps its token and picture, and the merged
                                        // bean is saved back.
                                        userData.msg.info.vip = userInfoBean.msg.vip;
                                        userData.msg.info.fen = userInfoBean.msg.fen;
                                        userData.msg.info.name = userInfoBean.msg.name;
                                        
                                        if (ToolUtils.getIsEmpty(MMkvUtils.loadUser())) {
                                            if (tvUserMac != null) tvUserMac.setText("用户：" + MMkvUtils.loadUser());
                                        } else {
                                            if (tvUserMac != null) tvUserMac.setText("用户：" + userData.msg.info.name);
                                        }
                                        if (tvUserPoints != null) tvUserPoints.setText("积分：" + userInfoBean.msg.fen);
                                        if (tvUserEndTime != null) tvUserEndTime.setText("VIPS:" + ToolUtils.stampToDate(userData.msg.info.vip));
                                        MMkvUtils.saveReUserBean(userData);
                                        if (isRefresh) Toast.makeText(QuanbuActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
                                        
                                        if (findViewById(R.id.lv_user_Refresh) != null) findViewById(R.id.lv_user_Refresh).setVisibility(View.GONE);
                                    } else {
                                        if (isRefresh) Toast.makeText(QuanbuActivity.this, "您的账号在其他设备登录！您已被迫下线", Toast.LENGTH_SHORT).show();
                                        // Any non-200 code is treated as a lost session: the bean
                                        // is cleared and the label becomes 手动登录, which is not 刷新,
                                        // so the next refresh click opens the login dialog.
                                        if (lluserRefreshtext != null) lluserRefreshtext.setText("手动登录");
                                        MMkvUtils.saveReUserBean(null);
                                        if (findViewById(R.id.fl_user_in) != null) findViewById(R.id.fl_user_in).setVisibility(View.GONE);
                                        if (user_activity_pic != null) user_activity_pic.setVisibility(View.GONE);
                                        if (findViewById(R.id.ll_user_logins) != null) findViewById(R.id.ll_user_logins).setVisibility(View.VISIBLE);
                                        if (findViewById(R.id.user_fragment_Logout) != null) findViewById(R.id.user_fragment_Logout).setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    // A parse failure also clears the stored bean, though the
                                    // views keep showing the old data until the panel is reloaded.
                                    if (isRefresh) Toast.makeText(QuanbuActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
                                    MMkvUtils.saveReUserBean(null);
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(em0<String> response) {
                        // 网络请求失败
                        Log.e(TAG, "获取用户信息失败: " + response.b.getMessage());
                        // Network failures keep the current bean and views; only a refresh the
                        // user started shows a toast.
                        if (isRefresh) {
                            Toast.makeText(QuanbuActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return response.body().string();
                    }
                });
    }

    /**
     * 打开蓝牙设置
     */
    private void openBluetoothSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            // resolveActivity returns null when no installed app handles the settings action, so
            // the toast replaces a failing startActivity; the catch covers errors while launching.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "无法打开蓝牙设置", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "打开蓝牙设置失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 打开系统设置
     */
    private void openSystemSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "无法打开系统设置", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "打开系统设置失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 打开WiFi设置
     */
    private void openWifiSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "无法打开无线网络设置", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "打开无线网络设置失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 打开有线网络设置
     */
    private void openWiredNetworkSettings() {
        // Tries ACTION_WIFI_IP_SETTINGS first and falls back to ACTION_WIRELESS_SETTINGS; the
        // toast appears only when neither resolves.
        try {
            // 尝试打开有线网络设置
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_IP_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // 如果WiFi IP设置不可用，尝试打开通用网络设置
                intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "无法打开有线网络设置", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "打开有线网络设置失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 计算适当的字体大小缩放因子
     * @param sizeInInches 屏幕对角线尺寸（英寸）
     * @param widthPixels 屏幕宽度（像素）
     * @param heightPixels 屏幕高度（像素）
     * @return 字体大小缩放因子
     */
    private float calculateFontScale(float sizeInInches, float widthPixels, float heightPixels) {
        // 基础缩放因子
        float baseScale = 1.0f;
        
        // 根据屏幕对角线尺寸调整
        if (sizeInInches <= 7.0f) {
            // 7英寸及以下设备，字体缩小
            baseScale = 0.8f;
        } else if (sizeInInches <= 10.0f) {
            // 7-10英寸设备，保持默认
            baseScale = 1.0f;
        } else if (sizeInInches <= 15.0f) {
            // 10-15英寸设备，字体适当放大
            baseScale = 1.2f;
        } else if (sizeInInches <= 24.0f) {
            // 15-24英寸设备，字体进一步放大
            baseScale = 1.5f;
        } else {
            // 24英寸以上设备（如电视），字体大幅放大
            baseScale = 2.0f;
        }
        
        // 根据分辨率进一步调整
        float resolutionScale = 1.0f;
        // The size bands above give 0.8 up to 7, 1.0 up to 10, 1.2 up to 15, 1.5 up to 24 and 2.0
        // beyond, with inclusive bounds. Width then adds 1.3 from 3840, 1.1 from 1920, 1.0 from
        // 1280 and 0.9 below that.
        if (widthPixels >= 3840) {
            // 4K分辨率，进一步放大
            resolutionScale = 1.3f;
        } else if (widthPixels >= 1920) {
            // 1080p分辨率，适当放大
            resolutionScale = 1.1f;
        } else if (widthPixels >= 1280) {
            // 720p分辨率，保持默认
            resolutionScale = 1.0f;
        } else {
            // 低于720p，缩小
            resolutionScale = 0.9f;
        }
        
        // The result is the product of the two factors: a size of 12 at 1280 wide gives 1.2 times
        // 1.0, which is 1.2, and 30 at 3840 gives 2.0 times 1.3, which is 2.6. The full range is
        // 0.72 to 2.6.
        return baseScale * resolutionScale;
    }

    /**
     * 应用字体大小到指定的控件
     * @param fontScale 字体大小缩放因子
     */
    private void applyFontSizes(float fontScale) {
        try {
            // 获取基础字体大小（从dimens.xml中获取）
            float baseTitleSize = getResources().getDimension(R.dimen.ts_34) / getResources().getDisplayMetrics().density;
            // getDimension returns pixels, so dividing by density turns the ts_ dimensions back
            // into dp-sized numbers, and setTextSize(float) reads them as sp. A 34 dp dimension at
            // density 2.0 is 68 px, becomes 34 again, and with scale 0.88 is set as about 29.9 sp.
            float baseMenuSize = getResources().getDimension(R.dimen.ts_24) / getResources().getDisplayMetrics().density;
            float baseContentSize = getResources().getDimension(R.dimen.ts_20) / getResources().getDisplayMetrics().density;
            float baseSmallSize = getResources().getDimension(R.dimen.ts_16) / getResources().getDisplayMetrics().density;
            
            // 应用缩放因子
            float titleSize = baseTitleSize * fontScale;
            float menuSize = baseMenuSize * fontScale;
            float contentSize = baseContentSize * fontScale;
            float smallSize = baseSmallSize * fontScale;
            
            // 应用到标题
            TextView titleView = findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setTextSize(titleSize);
            }
            
            // 应用到左侧菜单项
            applyFontSizeToViewGroup(findViewById(R.id.menu_network_settings), menuSize);
            // Menu entries and panels are containers, so applyFontSizeToViewGroup walks each one
            // and resizes every TextView inside it, including Buttons and other TextView
            // subclasses.
            applyFontSizeToViewGroup(findViewById(R.id.menu_auxiliary_features), menuSize);
            applyFontSizeToViewGroup(findViewById(R.id.menu_play_settings), menuSize);
            applyFontSizeToViewGroup(findViewById(R.id.menu_system_settings), menuSize);
            applyFontSizeToViewGroup(findViewById(R.id.menu_about), menuSize);
            applyFontSizeToViewGroup(findViewById(R.id.menu_member_center), menuSize);
            
            // 应用到右侧内容区域
            applyFontSizeToViewGroup(findViewById(R.id.detail_network_settings), contentSize);
            applyFontSizeToViewGroup(findViewById(R.id.detail_auxiliary_features), contentSize);
            applyFontSizeToViewGroup(findViewById(R.id.detail_play_settings), contentSize);
            applyFontSizeToViewGroup(findViewById(R.id.detail_system_settings), contentSize);
            applyFontSizeToViewGroup(findViewById(R.id.detail_about), contentSize);
            applyFontSizeToViewGroup(findViewById(R.id.detail_member_center), contentSize);
            
            Log.d(TAG, "字体大小已调整 - 标题: " + titleSize + ", 菜单: " + menuSize + ", 内容: " + contentSize + ", 小字: " + smallSize);
            
        } catch (Exception e) {
            Log.e(TAG, "应用字体大小失败", e);
        }
    }
    
    /**
     * 递归应用字体大小到ViewGroup及其所有子TextView
     * @param viewGroup 父容器
     * @param textSize 文字大小
     */
    private void applyFontSizeToViewGroup(android.view.View viewGroup, float textSize) {
        if (viewGroup == null) return;
        
        // A null root, as when an id is missing from the layout, returns at once; a TextView is
        // resized and ends the branch, a ViewGroup recurses into each child, and any other View is
        // left alone.
        if (viewGroup instanceof TextView) {
            ((TextView) viewGroup).setTextSize(textSize);
        } else if (viewGroup instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) viewGroup;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFontSizeToViewGroup(group.getChildAt(i), textSize);
            }
        }
    }

    /**
     * 调整字体大小以适应不同屏幕尺寸
     * 根据屏幕尺寸和分辨率动态调整字体
     */
    private void adjustFontSizes() {
        // Runs first in init's view setup, and a failure only logs so the rest of init continues.
        try {
            // 获取屏幕信息
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float widthPixels = dm.widthPixels;
            float heightPixels = dm.heightPixels;
            float density = dm.density;
            
            // 计算屏幕对角线尺寸（英寸）
            float widthInches = widthPixels / (density * 160.0f);  // 160 is the base density
            // The diagonal is estimated from density: pixels divided by density times 160 give
            // dp-based inches, not the panel's physical size. For 1920 by 1080 at density 2.0 that
            // is 6 by 3.375, a diagonal of about 6.88, so calculateFontScale returns 0.8 times
            // 1.1, which is 0.88.
            float heightInches = heightPixels / (density * 160.0f);
            float sizeInInches = (float) Math.sqrt(widthInches * widthInches + heightInches * heightInches);
            
            // 获取适当的字体大小缩放因子
            float fontScale = calculateFontScale(sizeInInches, widthPixels, heightPixels);
            
            Log.d(TAG, "屏幕尺寸: " + widthPixels + "x" + heightPixels + ", 密度: " + density + ", 对角线: " + sizeInInches + "英寸, 字体缩放: " + fontScale);
            
            // 应用字体大小调整
            applyFontSizes(fontScale);
            
        } catch (Exception e) {
            Log.e(TAG, "调整字体大小失败", e);
        }
    }

    // ==================== 更多setting的点击事件实现 ====================

    /**
     * 显示渲染类型选择对话框
     */
    private void showRenderTypeDialog(View view) {
        // play_render defaults to 0 and the dialog offers 0 and 1, named by
        // PlayerHelper.getRenderName; choosing one saves it, updates the label, calls
        // PlayerHelper.init and closes the dialog.
        int currentRender = Hawk.get("play_render", 0);
        List<Integer> renderTypes = new ArrayList<>();
        renderTypes.add(0);
        renderTypes.add(1);

        SelectDialog<Integer> dialog = new SelectDialog<>(this);
        dialog.setTip("请选择默认渲染方式");
        dialog.setAdapter(new SelectDialogAdapter.SelectDialogInterface<Integer>() {
            @Override
            public void click(Integer value, int pos) {
                Hawk.put("play_render", value);
                TextView tvRenderType = findViewById(R.id.tvRenderType);
                if (tvRenderType != null) {
                    tvRenderType.setText(PlayerHelper.getRenderName(value));
                }
                PlayerHelper.init();
                dialog.dismiss();
            }

            @Override
            public String getDisplay(Integer val) {
                return PlayerHelper.getRenderName(val);
            }
        }, new DiffUtil.ItemCallback<Integer>() {
            @Override
            public boolean areItemsTheSame(@NonNull Integer oldItem, @NonNull Integer newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Integer oldItem, @NonNull Integer newItem) {
                return oldItem.equals(newItem);
            }
        }, renderTypes, currentRender);
        dialog.show();
    }

    /**
     * 显示搜索视图选择对话框
     */
    private void showSearchViewDialog(View view) {
        // search_view holds 0 or 1, and getSearchView supplies both the dialog rows and the label,
        // so any other stored value is shown as the list view.
        int currentSearchView = Hawk.get("search_view", 0);
        List<Integer> searchViews = new ArrayList<>();
        searchViews.add(0);
        searchViews.add(1);

        SelectDialog<Integer> dialog = new SelectDialog<>(this);
        dialog.setTip("请选择搜索视图");
        dialog.setAdapter(new SelectDialogAdapter.SelectDialogInterface<Integer>() {
            @Override
            public void click(Integer value, int pos) {
                Hawk.put("search_view", value);
                TextView tvSearchView = findViewById(R.id.tvSearchView);
                if (tvSearchView != null) {
                    tvSearchView.setText(getSearchView(value));
                }
            }

            @Override
            public String getDisplay(Integer val) {
                return getSearchView(val);
            }
        }, new DiffUtil.ItemCallback<Integer>() {
            @Override
            public boolean areItemsTheSame(@NonNull Integer oldItem, @NonNull Integer newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Integer oldItem, @NonNull Integer newItem) {
                return oldItem.equals(newItem);
            }
        }, searchViews, currentSearchView);
        dialog.show();
    }

    /**
     * 显示MediaCodec选择入口
     */
    private void showMediaCodecEntry(View view) {
        List<IJKCode> ijkCodes = ApiConfig.get().getIjkCodes();
        // With no IJK codes loaded, loadConfig(true, ...) starts and the dialog opens from its
        // success callback; retry and error are empty, so a failed load shows no message.
        if (ijkCodes == null || ijkCodes.size() == 0) {
            // 没有IJK解码配置时先加载配置
            ApiConfig.get().loadConfig(true, new ApiConfig.LoadConfigCallback() {
                @Override
                public void success() {
                    showMediaCodecDialog();
                }

                @Override
                public void retry() {
                }

                @Override
                public void error(String msg) {
                }
            }, this);
        } else {
            showMediaCodecDialog();
        }
    }

    /**
     * 显示DNS选择对话框
     */
    private void showDnsDialog(View view) {
        // doh_url is an index into OkGoHelper.dnsHttpsList, not a URL: a click stores pos and
        // shows the list entry at that index, and the stored index preselects that row the next
        // time.
        int dohUrl = Hawk.get("doh_url", 0);
        SelectDialog<String> dialog = new SelectDialog<>(this);
        dialog.setTip("请选择安全DNS");
        dialog.setAdapter(new SelectDialogAdapter.SelectDialogInterface<String>() {
            @Override
            public void click(String value, int pos) {
                Hawk.put("doh_url", pos);
                TextView tvDns = findViewById(R.id.tvDns);
                if (tvDns != null) {
                    tvDns.setText(OkGoHelper.dnsHttpsList.get(pos));
                }
                dialog.dismiss();
            }

            @Override
            public String getDisplay(String val) {
                return val;
            }
        }, new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        }, OkGoHelper.dnsHttpsList, dohUrl);
        dialog.show();
    }

    /**
     * 切换调试选项
     */
    private void toggleDebugOption(View view) {
        // Reads, inverts and writes debug_open, then reads it again for the label, so the label
        // shows what Hawk now holds.
        boolean debugOpen = Hawk.get("debug_open", false);
        Hawk.put("debug_open", !debugOpen);
        TextView tvDebugOpen = findViewById(R.id.tvDebugOpen);
        if (tvDebugOpen != null) {
            tvDebugOpen.setText(Hawk.get("debug_open", false) ? "【开】" : "【关】");
        }
    }

    /**
     * 切换Parse WebView选项
     */
    private void toggleParseWebView(View view) {
        // parse_webview defaults to true, shown as the system WebView; switching it to false
        // selects XWalkView and triggers the compatibility warning toast.
        boolean parseWebView = !Hawk.get("parse_webview", true);
        Hawk.put("parse_webview", parseWebView);
        TextView tvParseWebView = findViewById(R.id.tvParseWebView);
        if (tvParseWebView != null) {
            tvParseWebView.setText(Hawk.get("parse_webview", true) ? "系统自带" : "XWalkView");
        }

        if (!parseWebView) {
            Toast.makeText(this, "注意: XWalkView只适用于部分低Android版本，Android5.0以上推荐使用系统自带", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 切换首页预览选项
     */
    private void togglePreviewOption(View view) {
        // show_preview defaults to true; as in the debug toggle, the label is read back from Hawk
        // after the write.
        boolean showPreview = Hawk.get("show_preview", true);
        Hawk.put("show_preview", !showPreview);
        TextView showPreviewText = findViewById(R.id.showPreviewText);
        if (showPreviewText != null) {
            showPreviewText.setText(Hawk.get("show_preview", true) ? "开启" : "关闭");
        }
    }

    /**
     * 显示首页数据源选择对话框
     */
    private void showSourceDialog(View view) {
        // The preselected row is the current home source's index in the list, found with equals,
        // or 0 when there is no home source or it is not in the list. The choice goes to
        // ApiConfig.setSourceBean and is not stored here.
        FastClickCheckUtil.check(view);
        List<SourceBean> sites = ApiConfig.get().getSourceBeanList();

        Log.d(TAG, "首页数据来源点击，sites数量: " + (sites != null ? sites.size() : "null"));

        if (sites != null && sites.size() > 0) {
            SourceBean home = ApiConfig.get().getHomeSourceBean();
            int defaultSelected = 0;
            if (home != null) {
                int homeIndex = sites.indexOf(home);
                if (homeIndex >= 0) defaultSelected = homeIndex;
            }

            SelectDialog<SourceBean> dialog = new SelectDialog<>(this);
            dialog.setTip("请选择首页数据源");

            dialog.setAdapter(new SelectDialogAdapter.SelectDialogInterface<SourceBean>() {
                @Override
                public void click(SourceBean value, int pos) {
                    ApiConfig.get().setSourceBean(value);
                    dialog.dismiss();
                }

                @Override
                public String getDisplay(SourceBean val) {
                    return val.getName();
                }
            }, new DiffUtil.ItemCallback<SourceBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
                    // Rows are the same item only when they are the same object; their contents
                    // are compared by getKey.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
                    return oldItem.getKey().equals(newItem.getKey());
                }
            }, sites, defaultSelected);
            dialog.show();
        } else {
            Toast.makeText(this, "没有可用的数据源", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示接口地址设置对话框
     */
    private void showApiDialog(View view) {
        // iu.b().j receives the dialog before it is shown. An empty api leaves api_url as it was,
        // while RefreshEvent(8) is passed to iu.b().f after every change either way.
        ApiDialog dialog = new ApiDialog(this);
        iu.b().j(dialog);
        dialog.setOnListener(new ApiDialog.OnListener() {
            @Override
            public void onchange(String api) {
                if (!api.isEmpty()) {
                    Hawk.put("api_url", api);
                }
                iu.b().f(new RefreshEvent(8));
            }
        });
        dialog.show();
    }

    /**
     * Handles messages forwarded by homeHandler: 16 and 4 show error toasts, 1001 stores the total
     * size and 1002 the current size before redrawing the percentage. obj must be a boxed Float
     * for the casts. With a total of 200.0 and a current of 50.0, (50/200)*100 gives 25, shown as
     * 正在下载更新 25%, so 1001 has to arrive before 1002.
     */
    @SuppressLint("WrongConstant")
    private void onMessage(Message message) {
        if (message != null) {
            switch (message.what) {
                case 16:
                    Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "服务器内部异常", Toast.LENGTH_LONG).show();
                    break;
                case 1001:
                    countSize = (float) message.obj;
                    break;
                case 1002:
                    currentSize = (float) message.obj;
                    if (activity_about_check != null) {
                        activity_about_check.setText("正在下载更新 " + (int) ((currentSize / countSize) * 100) + "%");
                    }
                    break;
            }
        }
    }

    /**
     * 显示IJK解码选择对话框
     */
    private void showMediaCodecDialog() {
        // Preselects the row whose getName equals the stored ijk_codec; when no codec name
        // matches, row 0 is selected.
        List<IJKCode> ijkCodes = ApiConfig.get().getIjkCodes();
        if (ijkCodes != null && ijkCodes.size() != 0) {
            // 获取当前选中的解码器
            String ijkCodec = Hawk.get("ijk_codec", "");
            int selectedIndex = 0;
            for (int i = 0; i < ijkCodes.size(); i++) {
                if (ijkCodec.equals(ijkCodes.get(i).getName())) {
                    selectedIndex = i;
                    break;
                }
            }

            SelectDialogAdapter.SelectDialogInterface<IJKCode> ijkListener = new SelectDialogAdapter.SelectDialogInterface<IJKCode>() {
                @Override
                public void click(IJKCode val, int defaultPos) {
                    String codecName = val.getName();
                    // The codec name is stored rather than its index, and the same name is shown
                    // in the toast and the label.
                    Hawk.put("ijk_codec", codecName);
                    Toast.makeText(QuanbuActivity.this, codecName, Toast.LENGTH_LONG).show();
                    
                    // 更新显示
                    TextView tvMediaCodec = findViewById(R.id.tvMediaCodec);
                    if (tvMediaCodec != null) {
                        tvMediaCodec.setText(codecName);
                    }
                }

                @Override
                public String getDisplay(IJKCode v) {
                    return v.getName();
                }
            };
            
            DiffUtil.ItemCallback<IJKCode> ijkCallback = new DiffUtil.ItemCallback<IJKCode>() {
                @Override
                public boolean areItemsTheSame(@NonNull IJKCode oldItem, @NonNull IJKCode newItem) {
                    // Rows are the same item only when they are the same object; their contents
                    // are compared by getName.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull IJKCode oldItem, @NonNull IJKCode newItem) {
                    return oldItem.getName().equals(newItem.getName());
                }
            };
            
            SelectDialog<IJKCode> dialog = new SelectDialog<>(this);
            dialog.setTip("请选择IJK解码");
            dialog.setAdapter(ijkListener, ijkCallback, ijkCodes, selectedIndex);
            dialog.show();
        } else {
            Toast.makeText(this, "没有可用的解码器", Toast.LENGTH_SHORT).show();
        }
    }
}
