/*
 * Screen for binding installed apps or in-app pages to eleven keys: a boot-direct button (key 10)
 * and digit keys 1–9 and 0 (keys 11–20). Each key shows the bound app's icon. A click launches the
 * bound app, or opens a selection dialog if nothing is bound. A long press opens a delete
 * confirmation. AppSelectionController stores the bindings and receives the init config fetched
 * from the network at startup. A two-tab detail area is switched by menu clicks, menu focus or
 * horizontal flings, and all three paths keep currentTabIndex in step through showDetailPanel.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.dl0;
import androidx.base.em0;
import androidx.base.il0;
import androidx.base.ra;
import androidx.base.rk0;
import androidx.base.sa;
import androidx.base.uh0;
import androidx.base.yq;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.a;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.controller.AppSelectionController;
import com.github.tvbox.osc.picasso.GlideRoundTransform;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

public class ZhidaActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    private String downApkUrl1 = "";
    private String downApkUrl2 = "";
    private String downApkPackName1 = "";
    private String downApkPackName2 = "";
    private String downApkName1 = "";
    private String downApkName2 = "";

    // UI组件引用
    private TvRecyclerView rv;
    private ImageView iv10, iv11, iv12, iv13, iv14, iv15, iv16, iv17, iv18, iv19, iv20;

    // 详情栏标签页管理
    private int currentTabIndex = 0;
    /**
     * Array position is the tab index used by currentTabIndex: 0 is the quick-access panel and 1
     * is the key-shortcuts panel. The next/previous switching walks this array, so its order sets
     * the swipe order.
     */
    private final int[] tabIds = {
            R.id.detail_quick_access_settings,
            R.id.detail_key_shortcuts
    };

    /**
     * Bound to the looper of the thread that constructs the activity. Messages sent to it are
     * passed straight to the default handling with no case of their own.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    // ==================== 初始化方法 ====================

    @Override
    public int getLayoutResID() {
        return R.layout.activity_zhida;
    }

    /**
     * Order matters here. The controller is created first because initBottomImg and loadConfig
     * both read from it. showDetailPanel runs before any focus change so the first panel and
     * currentTabIndex 0 are set from the start.
     */
    @Override
    public void init() {
        // 初始化应用选择控制器
        appSelectionController = new AppSelectionController(this);

        // 初始化按钮点击事件
        findViewById(R.id.rl10).setOnClickListener(this);
        // Only the eleven key buttons get long-click listeners; the title and menu items respond
        // to clicks alone.
        findViewById(R.id.rl10).setOnLongClickListener(this);
        findViewById(R.id.rl11_key).setOnClickListener(this);
        findViewById(R.id.rl12_key).setOnClickListener(this);
        findViewById(R.id.rl13_key).setOnClickListener(this);
        findViewById(R.id.rl14_key).setOnClickListener(this);
        findViewById(R.id.rl15_key).setOnClickListener(this);
        findViewById(R.id.rl16_key).setOnClickListener(this);
        findViewById(R.id.rl17_key).setOnClickListener(this);
        findViewById(R.id.rl18_key).setOnClickListener(this);
        findViewById(R.id.rl19_key).setOnClickListener(this);
        findViewById(R.id.rl20_key).setOnClickListener(this);
        findViewById(R.id.rl11_key).setOnLongClickListener(this);
        findViewById(R.id.rl12_key).setOnLongClickListener(this);
        findViewById(R.id.rl13_key).setOnLongClickListener(this);
        findViewById(R.id.rl14_key).setOnLongClickListener(this);
        findViewById(R.id.rl15_key).setOnLongClickListener(this);
        findViewById(R.id.rl16_key).setOnLongClickListener(this);
        findViewById(R.id.rl17_key).setOnLongClickListener(this);
        findViewById(R.id.rl18_key).setOnLongClickListener(this);
        findViewById(R.id.rl19_key).setOnLongClickListener(this);
        findViewById(R.id.rl20_key).setOnLongClickListener(this);

        // 初始化UI组件引用
        rv = findViewById(R.id.rv);
        // Each iv field sits at the same key number as its rl button (iv10 for rl10, iv11 for
        // rl11_key and so on), which getImageViewByKey and initBottomImg rely on.
        iv10 = findViewById(R.id.iv10);
        iv11 = findViewById(R.id.iv11_key);
        iv12 = findViewById(R.id.iv12_key);
        iv13 = findViewById(R.id.iv13_key);
        iv14 = findViewById(R.id.iv14_key);
        iv15 = findViewById(R.id.iv15_key);
        iv16 = findViewById(R.id.iv16_key);
        iv17 = findViewById(R.id.iv17_key);
        iv18 = findViewById(R.id.iv18_key);
        iv19 = findViewById(R.id.iv19_key);
        iv20 = findViewById(R.id.iv20_key);

        // 初始化标题栏点击监听
        findViewById(R.id.tv_title).setOnClickListener(this);
        
        // 初始化菜单项点击监听
        findViewById(R.id.menu_quick_access_settings).setOnClickListener(this);
        findViewById(R.id.menu_key_shortcuts).setOnClickListener(this);
        
        // 初始化焦点监听器 - 仅用于更新详情栏和简单动画
        setupFocusListeners();
        
        // 初始化手势识别器
        initGestureDetector();
        
        // 初始化详情栏
        showDetailPanel(R.id.detail_quick_access_settings);

        // 初始化按钮图标
        initBottomImg();

        // 加载配置
        loadConfig();
    }

    // ==================== 详情栏管理逻辑 ====================

    // 显示指定的详情栏
    private static void showDetailPanelFor(ZhidaActivity activity, int targetTabId) {
        activity.showDetailPanel(targetTabId);
    }

    // 实例方法：隐藏所有详情栏，显示指定的
    private void showDetailPanel(int targetTabId) {
        // Both panels are hidden before the target is shown, so exactly one panel is visible
        // afterwards when targetTabId is one of the two panel ids.
        findViewById(R.id.detail_quick_access_settings).setVisibility(View.GONE);
        findViewById(R.id.detail_key_shortcuts).setVisibility(View.GONE);
        findViewById(targetTabId).setVisibility(View.VISIBLE);
        
        // 更新当前标签页索引
        if (targetTabId == R.id.detail_quick_access_settings) {
            // An id outside the two panels leaves currentTabIndex unchanged, so the swipe position
            // still refers to the last known tab.
            currentTabIndex = 0;
        } else if (targetTabId == R.id.detail_key_shortcuts) {
            currentTabIndex = 1;
        }
    }

    // ==================== 标签页切换逻辑 ====================

    // 手势识别器
    private GestureDetector gestureDetector;
    
    // 初始化手势识别器
    private void initGestureDetector() {
        // Only flings are handled; plain taps and scrolls fall through to the default false return
        // of the listener.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 判断是否为水平滑动且滑动速度足够
                if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 1000) {
                    // A fling counts only if its horizontal speed is above its vertical speed and
                    // above 1000 pixels per second. For example, velocityX -1500 with velocityY
                    // 300 is a left fling and moves to the next tab. velocityX 800 is ignored, and
                    // the method returns false.
                    if (velocityX > 0) {
                        // 向右滑动，切换到前一个标签页
                        previousTab(ZhidaActivity.this);
                    } else {
                        // 向左滑动，切换到后一个标签页
                        nextTab(ZhidaActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    
    // 切换到下一个标签页
    private static void nextTab(ZhidaActivity activity) {
        activity.switchToNextTab();
    }
    
    // 切换到前一个标签页
    private static void previousTab(ZhidaActivity activity) {
        activity.switchToPreviousTab();
    }
    
    // 实例方法：切换到下一个标签页
    private void switchToNextTab() {
        // No wraparound: with two tabs, a left fling on index 1 does nothing and the index stays
        // within 0..tabIds.length-1.
        if (currentTabIndex < tabIds.length - 1) {
            currentTabIndex++;
            showDetailPanel(tabIds[currentTabIndex]);
        }
    }
    
    // 实例方法：切换到前一个标签页
    private void switchToPreviousTab() {
        // Mirror of switchToNextTab. A right fling on index 0 leaves the panel as it is.
        if (currentTabIndex > 0) {
            currentTabIndex--;
            showDetailPanel(tabIds[currentTabIndex]);
        }
    }
    
    // 触摸事件处理
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Every touch is fed to the gesture detector first. The default activity handling runs
        // only when the detector did not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ==================== 统一的配置初始化接口 ====================

    // 控制各个按钮的可见性
    private void controlViewVisibility(InitBean initBean) {
        // Receives either the server's InitBean or, after a failed request, a freshly constructed
        // one. Either way the controller gets a config object and never null.
        if (appSelectionController != null) {
            appSelectionController.updateConfigFromInitData(initBean);
            Log.d("ZhidaActivity", "功能按钮配置已通过AppSelectionController更新");
        }
    }

    private AppSelectionController appSelectionController;

    private Integer getUserNameId() {
        // Reads the saved user record and digs through msg.info. Any missing level falls back to
        // id 0, so the config request still goes out for users who are not logged in.
        ReUserBean bean = MMkvUtils.loadReUserBean("");
        if (bean != null && bean.msg != null && bean.msg.info != null) {
            return bean.msg.info.id;
        }
        return 0;
    }

    // 加载配置的入口方法
    private void loadConfig() {
        getAppIni();                     // 从网络获取配置
    }

    // 从网络获取应用初始化配置
    private void getAppIni() {
        // The request carries three query params: the user id, the current time in whole seconds
        // (12345678 ms becomes 12345), and a value from ToolUtils.setSign("pay").
        String url = ToolUtils.setApi("ini") + "&pay";
        new uh0<String>(url)
                .params("uid", getUserNameId().intValue(), new boolean[0])
                .params("t", System.currentTimeMillis() / 1000, new boolean[0])
                .params("sign", ToolUtils.setSign("pay"), new boolean[0])
                .execute(new androidx.base.c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        // The body is decoded only when ToolUtils.iniData accepts the response. It
                        // then passes through BaseR.decry_R before becoming an InitBean.
                        if (ToolUtils.iniData(response, mContext)) {
                            InitBean initBean = new Gson().c(InitBean.class, BaseR.decry_R(response.a));
                            // A parsed config is applied only when its code is 200. Any other code
                            // leaves the buttons with whatever the controller already had, unlike
                            // onError, which applies an empty InitBean.
                            if (initBean != null && initBean.code == 200) {
                                applyInitConfig(ZhidaActivity.this, initBean);
                            }
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws IOException {
                        // A missing body becomes an empty string rather than null, so later
                        // handlers always get a String.
                        return response.body() != null ? response.body().string() : "";
                    }

                    @Override
                    public void onError(em0<String> response) {
                        InitBean initBean = new InitBean();
                        applyInitConfig(ZhidaActivity.this, initBean);
                    }
                });
    }

    // 应用初始化配置
    private static void applyInitConfig(ZhidaActivity activity, InitBean initBean) {
        activity.controlViewVisibility(initBean);
    }

    // 检查应用是否已安装
    public boolean isHasApp(String pkg_name) {
        // Entries with either prefix are internal functions or pages rather than packages, so they
        // count as present without a lookup. pkg_name must be non-null or startsWith throws.
        if (pkg_name.startsWith("com.function.") || pkg_name.startsWith("com.github.tvbox.osc.ui.activity.")) {
            return true;
        }
        // Otherwise it does a linear scan of the installed app list, matching the exact package
        // name. No match, including an empty list, returns false.
        List<AppInfo> allAppInfo = ToolUtils.getAllAppInfo(mContext, true);
        for (AppInfo appInfo : allAppInfo) {
            if (appInfo.getPackage_name().equals(pkg_name)) {
                return true;
            }
        }
        return false;
    }

    // ==================== 按键处理逻辑 ====================

    // 处理点击事件
    @Override
    public void onClick(View view) {
        // Keys 10–20 go to handleKeyClick. The title closes the screen, and the two menu items
        // switch the detail panel directly, just as their focus listeners do.
        int id = view.getId();
        if (id == R.id.rl10) {
            handleKeyClick(10);
        } else if (id == R.id.rl11_key) {
            handleKeyClick(11);
        } else if (id == R.id.rl12_key) {
            handleKeyClick(12);
        } else if (id == R.id.rl13_key) {
            handleKeyClick(13);
        } else if (id == R.id.rl14_key) {
            handleKeyClick(14);
        } else if (id == R.id.rl15_key) {
            handleKeyClick(15);
        } else if (id == R.id.rl16_key) {
            handleKeyClick(16);
        } else if (id == R.id.rl17_key) {
            handleKeyClick(17);
        } else if (id == R.id.rl18_key) {
            handleKeyClick(18);
        } else if (id == R.id.rl19_key) {
            handleKeyClick(19);
        } else if (id == R.id.rl20_key) {
            handleKeyClick(20);
        } else if (id == R.id.tv_title) {
            finish();
        } else if (id == R.id.menu_quick_access_settings) {
            showDetailPanel(R.id.detail_quick_access_settings);
        } else if (id == R.id.menu_key_shortcuts) {
            showDetailPanel(R.id.detail_key_shortcuts);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A key with a saved binding is launched through the controller, and a failed launch is only
     * logged, with no message to the user. A key without a binding opens the chooser so it can be
     * assigned.
     */
    private void handleKeyClick(int keyNumber) {
        // 检查是否已选择应用
        if (appSelectionController.hasAppInfo(keyNumber)) {
            // 已选择应用，直接启动
            boolean success = appSelectionController.launchApp(keyNumber);
            if (success) {
                Log.d("ZhidaActivity", "按键" + keyNumber + "应用启动成功");
            } else {
                Log.d("ZhidaActivity", "按键" + keyNumber + "应用启动失败");
            }
        } else {
            // 未选择应用，显示应用选择对话框
            showAppSelectionDialog(keyNumber);
        }
    }

    // 处理功能按钮点击：应用内页面直接跳转，"com.function." 前缀按功能名跳转
    private void handleFunctionButtonClick(String function) {
        // Full class names under the activity package are loaded by reflection. A name that
        // doesn't resolve shows a toast instead of crashing.
        if (function.startsWith("com.github.tvbox.osc.ui.activity.")) {
            try {
                Class<?> activityClass = Class.forName(function);
                Intent intent = new Intent(this, activityClass);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target if it is
                // already in the task, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "找不到对应的页面", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 去掉 "com.function." 前缀
        String functionName = function.substring(13);
        // The prefix "com.function." is 13 characters, so "com.function.tv" gives "tv" and opens
        // HomeysActivity. An input shorter than 13 characters would throw from substring.
        switch (functionName) {
            case "appmarket": {
                Intent intent = new Intent(this, AppshopActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }
            case "sharecode": {
                Intent intent = new Intent(this, FxmActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }
            case "tv": {
                Intent intent = new Intent(this, HomeysActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }
            case "sharemarket":
                Toast.makeText(this, "共享市场功能暂未实现", Toast.LENGTH_SHORT).show();
                break;
            // Any other function name only shows a toast; nothing is started.
            default:
                Toast.makeText(this, "功能暂未实现", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // ==================== 按键处理逻辑 ====================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a 20 ms delay a DPAD_DOWN key posts message 100001 to mHandler. The key still goes
        // on to the default handling below, since this branch does not return.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (mHandler != null) {
              mHandler.sendEmptyMessageDelayed(100001, 20);
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen only if the list is already hidden. Otherwise it hides the
            // list and moves focus to the boot-direct button. Either way the event is consumed by
            // returning true.
            if (rv.getVisibility() == View.GONE) {
                finish();
            }
            if (rv != null) {
                rv.setVisibility(View.GONE);
                findViewById(R.id.rl10).requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            navigateToMainScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 跳转到主界面
    private void navigateToMainScreen() {
        // launcherModel 1 opens HomedbActivity. 2 and every other value open HomeActivity.
        int launcherModel = MMkvUtils.launcherModel();
        Intent intent;
        if (launcherModel == 1) {
            intent = new Intent(this, HomedbActivity.class);
        } else if (launcherModel == 2) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // CLEAR_TOP drops the activities above an existing home instance, so pressing home returns
        // to it rather than piling up screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // ==================== 应用选择和切换逻辑 ====================

    // 恢复按钮焦点
    public static void restoreButtonFocus(int keyNumber, View view) {
        requestButtonFocus(view, keyNumber);
    }

    // 通用的焦点恢复方法
    private void restoreFocusToButton(int keyNumber) {
        // Key numbers 11 to 25 each map to a view. Any other number leaves buttonView null and the
        // method does nothing.
        View buttonView = null;
        
        // 根据按键号获取按钮视图
        switch (keyNumber) {
            case 11:
                buttonView = findViewById(R.id.iv1);
                break;
            case 12:
                buttonView = findViewById(R.id.iv2);
                break;
            case 13:
                buttonView = findViewById(R.id.iv3);
                break;
            case 14:
                buttonView = findViewById(R.id.iv4);
                break;
            case 15:
                buttonView = findViewById(R.id.iv10);
                break;
            case 16:
                buttonView = findViewById(R.id.iv11_key);
                break;
            case 17:
                buttonView = findViewById(R.id.iv12_key);
                break;
            case 18:
                buttonView = findViewById(R.id.iv13_key);
                break;
            case 19:
                buttonView = findViewById(R.id.iv14_key);
                break;
            case 20:
                buttonView = findViewById(R.id.iv15_key);
                break;
            case 21:
                buttonView = findViewById(R.id.iv16_key);
                break;
            case 22:
                buttonView = findViewById(R.id.iv17_key);
                break;
            case 23:
                buttonView = findViewById(R.id.iv18_key);
                break;
            case 24:
                buttonView = findViewById(R.id.iv19_key);
                break;
            case 25:
                buttonView = findViewById(R.id.iv20_key);
                break;
        }
        
        if (buttonView != null) {
            // 使用post确保在布局完成后恢复焦点
            final View finalButtonView = buttonView;
            // Posting defers the focus request until the view's queued layout work has run, so
            // focus lands on a laid-out view.
            finalButtonView.post(() -> restoreButtonFocus(keyNumber, finalButtonView));
        }
    }

    // 请求按钮焦点
    private static void requestButtonFocus(View view, int keyNumber) {
        view.requestFocus();
        Log.d("ZhidaActivity", "焦点已恢复到按钮" + keyNumber);
    }

    // 显示应用选择对话框
    private void showAppSelectionDialog(int keyNumber) {
        // 使用AppSelectionController进行应用选择
        appSelectionController.showAppSelectionDialog(
            "选择应用 - " + getKeyDisplayNumber(keyNumber),
            appInfo -> onAppSelected(this, keyNumber, appInfo),
            () -> {
                // 清除应用信息（重置为空）
                appSelectionController.clearAppInfo(keyNumber);
                updateImageView(keyNumber, null);
                ToolUtils.showToast(this, "已重置应用设置", R.drawable.toast_smile);
            }
        );
    }

    // 应用选择回调
    private static void onAppSelected(ZhidaActivity activity, int keyNumber, AppInfo appInfo) {
        // Runs when the user picks an app in the dialog opened by showAppSelectionDialog.
        activity.saveSelectedApp(keyNumber, appInfo);
    }

    // 保存选择的应用信息
    private void saveSelectedApp(int keyNumber, AppInfo appInfo) {
        // 保存应用信息
        appSelectionController.saveAppInfo(keyNumber, appInfo);
        // The binding is persisted before the icon is refreshed, so the display reflects what was
        // stored.
        Log.d("ZhidaActivity", "应用信息已保存: " + appInfo.getLabel());
        updateImageView(keyNumber, appInfo);
        ToolUtils.showToast(this, "已设置 " + appInfo.getLabel(), R.drawable.toast_smile);
    }

    // ==================== 长按删除逻辑 ====================

    @Override
    public boolean onLongClick(View view) {
        // Returns -1 for any view that is not one of the eleven key buttons, and then no dialog is
        // shown.
        int keyNumber = getKeyNumberFromViewId(view.getId());
        if (keyNumber != -1) {
            showDeleteConfirmDialog(keyNumber);
        }
        // Always returns true, so a long press is consumed and does not also fire the click that
        // would launch or open the chooser.
        return true;
    }

    // 显示删除确认对话框
    private void showDeleteConfirmDialog(int keyNumber) {
        String keyName = getKeyDisplayNumber(keyNumber);
        // The controller gets the key number and its display name. The passed lambda only blanks
        // the key's icon, and when it runs is decided by the controller.
        appSelectionController.showDeleteConfirmDialog(keyNumber, keyName, () -> {
            // 清除按键图标
            ImageView imageView = getImageViewByKey(keyNumber);
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
        });
    }

    // ==================== 应用列表适配器 ====================

    public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.ViewHolder> {

        /**
         * Rows are read straight from this list at bind time, and getItemCount reports its size.
         */
        private List<AppInfo> appList;
        private OnItemClickListener onItemClickListener;

        public AppRecyclerAdapter(ZhidaActivity activity, List<AppInfo> appList) {
            this.appList = appList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_app_dialog, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the app icon or, if the icon is null, the plus placeholder. It also
            // shows the label and package name, and the selected marker is always hidden.
            AppInfo appInfo = appList.get(position);

            // 设置应用图标
            if (appInfo.getIcon() != null) {
                // The Drawable argument makes the call bind to the Drawable overload of
                // loadRoundImage, with the smaller rounding value.
                ZhidaActivity.showRoundImage(ZhidaActivity.this, holder.ivIcon, appInfo.getIcon());
            } else {
                holder.ivIcon.setImageResource(R.drawable.focus_shortcut_plus);
            }

            // 设置应用名称
            holder.tvName.setText(appInfo.getLabel());

            // 设置包名
            holder.tvPackage.setText(appInfo.package_name);

            // 隐藏选中标识
            holder.ivSelected.setVisibility(View.GONE);

            // 设置点击事件
            holder.itemView.setOnClickListener(view -> {
                // The position is captured when the row is bound, and nothing happens on click
                // until setOnItemClickListener has been called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;
            TextView tvPackage;
            ImageView ivSelected;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_app_icon);
                tvName = itemView.findViewById(R.id.tv_app_name);
                tvPackage = itemView.findViewById(R.id.tv_app_package);
                ivSelected = itemView.findViewById(R.id.iv_selected);
            }
        }
    }

    // ==================== 按键映射逻辑 ====================

    // 获取按键显示编号
    private String getKeyDisplayNumber(int keyNumber) {
        // Key 10 is the boot-direct button, 11–19 are digits 1–9, and 20 is digit 0. For example,
        // 20 gives "数字 0 键", while an unknown 7 just gives "7".
        switch (keyNumber) {
            case 10:
                return "开机直达";
            case 11:
                return "数字 1 键";
            case 12:
                return "数字 2 键";
            case 13:
                return "数字 3 键";
            case 14:
                return "数字 4 键";
            case 15:
                return "数字 5 键";
            case 16:
                return "数字 6 键";
            case 17:
                return "数字 7 键";
            case 18:
                return "数字 8 键";
            case 19:
                return "数字 9 键";
            case 20:
                return "数字 0 键";
            default:
                return String.valueOf(keyNumber);
        }
    }

    // 根据ViewId获取按键号
    private int getKeyNumberFromViewId(int viewId) {
        // Inverse of the id checks in onClick. It starts at -1 so unknown views are easy to
        // reject.
        int keyNumber = -1;
        if (viewId == R.id.rl10) keyNumber = 10;
        else if (viewId == R.id.rl11_key) keyNumber = 11;
        else if (viewId == R.id.rl12_key) keyNumber = 12;
        else if (viewId == R.id.rl13_key) keyNumber = 13;
        else if (viewId == R.id.rl14_key) keyNumber = 14;
        else if (viewId == R.id.rl15_key) keyNumber = 15;
        else if (viewId == R.id.rl16_key) keyNumber = 16;
        else if (viewId == R.id.rl17_key) keyNumber = 17;
        else if (viewId == R.id.rl18_key) keyNumber = 18;
        else if (viewId == R.id.rl19_key) keyNumber = 19;
        else if (viewId == R.id.rl20_key) keyNumber = 20;
        return keyNumber;
    }

    // 根据按键号获取ImageView
    private ImageView getImageViewByKey(int keyNumber) {
        // Returns the cached field for keys 10–20 and null for anything else. Callers check for
        // null before touching the view.
        switch (keyNumber) {
            case 10: return iv10;
            case 11: return iv11;
            case 12: return iv12;
            case 13: return iv13;
            case 14: return iv14;
            case 15: return iv15;
            case 16: return iv16;
            case 17: return iv17;
            case 18: return iv18;
            case 19: return iv19;
            case 20: return iv20;
            default: return null;
        }
    }

    // ==================== 按钮样式初始化 ====================

    private void initBottomImg() {
        // 初始化每个按键的显示状态
        initKeyDisplay(10, iv10);
        // One call per key, 10 through 20, so every button reflects its saved binding on startup.
        initKeyDisplay(11, iv11);
        initKeyDisplay(12, iv12);
        initKeyDisplay(13, iv13);
        initKeyDisplay(14, iv14);
        initKeyDisplay(15, iv15);
        initKeyDisplay(16, iv16);
        initKeyDisplay(17, iv17);
        initKeyDisplay(18, iv18);
        initKeyDisplay(19, iv19);
        initKeyDisplay(20, iv20);
    }

    // 初始化按键显示
    private void initKeyDisplay(int keyNumber, ImageView imageView) {
        // A saved binding with a usable icon shows that icon. A binding without an icon is deleted
        // and the button is blanked, so a key left without an icon at startup loses its binding.
        AppInfo appInfo = appSelectionController.loadAppInfo(keyNumber);
        if (appInfo != null && appInfo.getIcon() != null) {
            loadRoundImage(imageView, appInfo.getIcon());
        } else {
            imageView.setImageDrawable(null);
            if (appInfo != null) {
                // 清除无效应用数据
                appSelectionController.clearAppInfo(keyNumber);
            }
        }
    }

    // ==================== 界面更新逻辑 ====================

    // 更新ImageView显示
    private void updateImageView(int keyNumber, AppInfo appInfo) {
        // Refreshes only when there is a view, an app and an icon. With a null app, as in the
        // reset path, the current image is left as it is.
        ImageView imageView = getImageViewByKey(keyNumber);
        if (imageView != null && appInfo != null && appInfo.getIcon() != null) {
            loadRoundImage(imageView, appInfo.getIcon());
        }
    }

    // ==================== 圆角图片加载逻辑 ====================

    // 显示圆角图片
    private static void showRoundImage(ZhidaActivity activity, ImageView imageView, Drawable icon) {
        activity.loadRoundImage(imageView, icon);
    }

    // 加载圆角图片
    private void loadRoundImage(ImageView imageView, Object resourceIcon) {
        // The generic overload builds its request from the context-level request manager and
        // passes 20 to GlideRoundTransform. The Drawable overload goes through the activity and
        // passes 15.
        il0 options = new il0()
                .e(yq.a)
                .t(new GlideRoundTransform(20), true);
        dl0 requestManager = a.g(mContext);
        new rk0<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .D(resourceIcon)
                .x(options)
                .A(imageView);
    }

    private void loadRoundImage(ImageView imageView, Drawable drawable) {
        // A null drawable leaves the ImageView unchanged rather than clearing it.
        if (drawable != null) {
            a.d(this)
                    .g(this)
                    .b(drawable)
                    .x(new il0()
                            .e(yq.b)
                            .t(new GlideRoundTransform(15), true)
                            .r(true))
                    .A(imageView);
        }
    }

    // ==================== 统一的UI管理逻辑 ====================

    // 请求视图焦点并允许触摸模式下获取焦点
    private void requestFocusView(View view) {
        view.requestFocus();
        view.setFocusableInTouchMode(true);
    }
    
    /**
     * 设置焦点监听器，获得焦点时放大菜单项并显示对应详情栏
     */
    private void setupFocusListeners() {
        // 快捷访问与快捷键菜单
        findViewById(R.id.menu_quick_access_settings).setOnFocusChangeListener((view, hasFocus) -> {
            // Gaining focus also switches the detail panel, so moving D-pad focus onto a menu item
            // shows its panel with no click needed. Losing focus only runs the 1.0 call with the
            // view.
            if (hasFocus) {
                sa.d(ra.a(view, 1.1f, 1.1f, 200));
                showDetailPanelFor(ZhidaActivity.this, R.id.detail_quick_access_settings);
            } else {
                sa.d(ra.a(view, 1.0f, 1.0f, 200));
            }
        });
        
        // Same pattern for the shortcuts menu, which targets tab index 1 via showDetailPanel.
        findViewById(R.id.menu_key_shortcuts).setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                sa.d(ra.a(view, 1.1f, 1.1f, 200));
                showDetailPanelFor(ZhidaActivity.this, R.id.detail_key_shortcuts);
            } else {
                sa.d(ra.a(view, 1.0f, 1.0f, 200));
            }
        });
    }
}
