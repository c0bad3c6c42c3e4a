/*
 * Runs a remote-driven home screen built from tiles: eleven of them launch an app the user
 * assigns, one promotes a server-chosen app, and beside them sit a scrolling notice and clock,
 * network, bluetooth and battery icons. init() binds views, registers receivers and wake locks and
 * sets up the singleton managers in a fixed order. onResume and onPause start and stop the
 * wallpaper rotation and the marquee, and onDestroy undoes the registrations. Each assignable tile
 * maps to a type from 400 to 410, and that mapping is repeated in several tables that must stay in
 * step. Tiles are stored per type and drawn through loadRoundImage.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.a;
import androidx.base.dl0;
import androidx.base.eg0;
import androidx.base.eh0;
import androidx.base.fh0;
import androidx.base.ih0;
import androidx.base.il0;
import androidx.base.mv0;
import androidx.base.rk0;
import androidx.base.yq;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseHomeActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.NoticeBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.beanry.WeatherBean;
import com.github.tvbox.osc.controller.AppSelectionController;
import com.github.tvbox.osc.picasso.GlideRoundTransform;
import com.github.tvbox.osc.receiver.BootReceiver;
import com.github.tvbox.osc.server.ControlManager;
import com.github.tvbox.osc.util.AppUtils;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.BatteryStatusManager;
import com.github.tvbox.osc.util.BluetoothStatusManager;
import com.github.tvbox.osc.util.DownAPPManager;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.MacUtils;
import com.github.tvbox.osc.util.MyAppPreloader;
import com.github.tvbox.osc.util.OrientationManager;
import com.github.tvbox.osc.util.StartupAppManager;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.util.UploadManager;
import com.github.tvbox.osc.util.VpnDetector;
import com.github.tvbox.osc.util.WallpaperManager;
import com.github.tvbox.osc.util.WeatherManager;
import com.github.tvbox.osc.view.MarqueeTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomewinActivity extends BaseHomeActivity implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnLongClickListener {

    /**
     * Same value as KeyEvent.KEYCODE_MENU. onKeyDown compares the key code with it to open the app
     * picker for whichever tile has focus.
     */
    private static final int MENU_KEY = 82;
    private static final long LONG_CLICK_COOLDOWN = 500; // 长按事件冷却时间（毫秒）
    public static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;
    /**
     * Partial wake lock that registerReceive acquires with no timeout. onDestroy releases it only
     * if it is still held. The wakeLock field further down is a second, separate lock owned by
     * initPm.
     */
    private PowerManager.WakeLock mWakeLock;
    private ImageView img_desktop;
    /**
     * showImg reloads this from MMkvUtils on every call, so it holds the most recently cached
     * config, not the one present at startup.
     */
    private InitBean initBean;
    /**
     * Created during field initialisation, which runs on the thread that builds the activity.
     * mTimeRunnable's repeated posts therefore update tvTimeHour on that thread.
     */
    private Handler mTimeHandler = new Handler();
    private Runnable mTimeRunnable;
    private int currentItem = 0;

    private View viewRed;
    private MarqueeTextView gonggao;
    private ViewPager mViewPager;
    private String Mac;

    //网络状态和蓝牙
    private BluetoothStatusManager statusManager;
    private ImageView ivNetwork;

    //方向管理器
    private OrientationManager orientationManager;

    //虚拟按钮
    private LinearLayout lin_botton;


    //时钟
    private ImageView ivWeatherImg;
    private TextView tvTimeDay,tvTimeHour;
    private TextView tvCity;
    private TextView tvWeek;
    private TextView tvCityWeather;
    private WallpaperManager wallpaperManager;
    
    private WeatherManager weatherManager;
    private BatteryStatusManager batteryManager;
    private WallpaperManager.WallpaperCallback wallpaperCallback;
    private WallpaperManager.AuthCallback authCallback;
    private WallpaperManager.ConfigCallback configCallback;
    private WeatherManager.WeatherCallback weatherCallback;
    private BatteryStatusManager.BatteryCallback batteryCallback;

    private TextView tv1, tv2, tv3, tv4, tv13, tv23, tv33, tv43, tv40, tv6, tv61, tv62, tv63, tv7;
    private ImageView iv1, iv2, iv3, iv4, iv13, iv23, iv33, iv43, iv40, iv6, iv61, iv62, iv63;
    private LinearLayout ll4, ll40, ll5, ll50;
    /**
     * Package, URL and display name of the first promo entry returned by getAdv. All three stay
     * empty until a response with at least one entry arrives. startDownApk, the rl4 click and
     * eventBusListener read them to decide whether to download the promo app, launch it, or drop
     * its queued download.
     */
    private String downApkUrl1 = "";
    private String downApkPackName1 = "";
    private String downApkName1 = "";
    /**
     * startDownApk creates this lazily and onDestroy sets it back to null. The promo app's
     * download is always queued under id 10001, and eventBusListener uses the same id to remove
     * it.
     */
    private DownAPPManager manager;

    // 已解析应用信息
    private List<AppInfo> allAppInfo;

    //安装监听
    private BootReceiver installedReceiver;

    /**
     * Ids of every focusable tile and icon. initBottomImg, hideAppSelectionView, focusButtonById
     * and onKeyDown loop over this array to reset focusability or enabled state, so a new
     * focusable control must be added here as well as to the per-type tables.
     */
    private int[] iv = new int[]{
            R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4,
            R.id.rl13, R.id.rl23, R.id.rl33, R.id.rl43, R.id.rl6, R.id.rl61, R.id.rl62, R.id.rl63,
            R.id.rl40,
            R.id.iv_user, R.id.iv_cancel, R.id.iv_wjgl
    };

    /**
     * Tile type from 400 to 410 chosen through the menu-key path in showRv, with -1 meaning none
     * yet. saveAppSelection, resetAppSelectionView and the updateSelectedAppView methods read this
     * field rather than taking a parameter. It must therefore be set before their callbacks fire.
     */
    private int saveType = -1;
    
    // 防抖相关变量
    private long mExitTime = 0;
    private long lastLongClickTime = 0; // 上次长按事件时间
    private AlertDialog currentAppSelectionDialog = null; // 当前显示的应用选择对话框

    /**
     * Message 100002 carries one '@'-separated string. For example "A@B@C D@E" puts A into tvCity
     * and B into tvCityWeather; the third field is split on its space into tvTimeDay (C) and
     * tvWeek (D); E goes to tvTimeHour. A string with fewer than four fields, or no space in the
     * third, throws ArrayIndexOutOfBoundsException inside handleMessage.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100002:
                    String[] split = ((String) msg.obj).split("@");
                    tvCity.setText(split[0]);
                    tvCityWeather.setText(split[1]);
                    String[] split1 = split[2].split(" ");
                    tvTimeDay.setText(split1[0]);
                    tvWeek.setText(split1[1]);
                    tvTimeHour.setText(split[3]);
                    break;
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_homewin;
    }

    /**
     * Set-up order matters here. VpnDetector runs first, before any UI exists. The remaining steps
     * depend on the views that initView binds, and later network callbacks can trigger
     * refreshPageData. The two preloads come last so the home screen is built first.
     */
    @Override
    public void init() {
        // 检查VPN代理状态并处理
        VpnDetector.checkAndHandleVpnProxy(this, HawkConfig.zb_vpn);
        // Must come before initView. initView reaches initButtonDisplay through initBottomImg, and
        // initButtonDisplay dereferences appSelectionController, so swapping the two lines would
        // throw NullPointerException on the first launch. initPm likewise follows initView because
        // its showImg call draws into img_desktop.
        appSelectionController = new AppSelectionController(this);
        initView();
        registerReceive();
        initPm();
        ControlManager.get().startServer();
        
        // 初始化统一壁纸管理器
        initWallpaperManager();
        
        // 初始化状态管理器
        initStatusManager();
        
        // 初始化方向管理器
        initOrientationManager();
        
        // 初始化天气管理器
        initWeatherManager();
        
        // 初始化电池管理器
        initBatteryManager();
        
        // 初始化蓝牙管理器
        initBluetoothManager();
        
        // 应用UI初始化完成后再启动时间更新
        initTimeUpdate();
        
        // 预加载 MyAppActivity
        startMyAppPreload();
        
        // 预加载应用列表，避免首次点击长按按钮时的延迟
        loadAppList();
    }
    
    /**
     * 初始化统一壁纸管理器
     */
    @Override
    public void initWallpaperManager() {
        // 初始化WallpaperManager
        wallpaperManager = WallpaperManager.getInstance();
        // 注册壁纸回调监听
        wallpaperManager.registerCallback(wallpaperCallback = new WallpaperManager.WallpaperCallback() {
            // Redraws the wallpaper whenever the manager reports a new image path. The null check
            // covers a callback that arrives while ivScreensaver is not bound.
            // onWallpaperDataLoaded is left empty, so per-item data from the manager does not
            // change this screen.
            @Override
            public void onWallpaperChanged(String imagePath) {
                // 当壁纸改变时更新UI
                if (ivScreensaver != null) {
                    wallpaperManager.setWallpaperToImageView(imagePath, ivScreensaver, HomewinActivity.this);
                }
            }

            @Override
            public void onWallpaperDataLoaded(ReLevelBean wallpaperItem) {}
        });


        // 重新加载并应用轮播配置
        configureWallpaperSwitch();


        // 注册认证回调
        wallpaperManager.registerAuthCallback(authCallback = new WallpaperManager.AuthCallback() {
            // Login and registration outcomes from the wallpaper manager are only logged. This
            // screen keeps no state based on them.
            @Override
            public void onLoginSuccess(ReUserBean loginBean) {
                Log.d("HomewinActivity", "登录成功: " + loginBean.getUserId());
            }

            @Override
            public void onLoginError(String error) {
                Log.e("HomewinActivity", "登录失败: " + error);
            }

            @Override
            public void onRegisterSuccess() {
                Log.d("HomewinActivity", "注册成功");
            }

            @Override
            public void onRegisterError(String error) {
                Log.e("HomewinActivity", "注册失败: " + error);
            }
        });

        // 注册配置回调
        wallpaperManager.registerConfigCallback(configCallback = new WallpaperManager.ConfigCallback() {
            @Override
            public void onConfigUpdated(InitBean initBean) {
                // 配置已更新，重新处理配置
                Log.d("HomewinActivity", "配置已更新，重新处理配置");
                // A pushed config re-runs UploadManager processing and then showImg, so the
                // desktop logo follows a new uiLogo. showImg reads the config back from MMkvUtils
                // rather than using the initBean passed in here. Updates that arrive without a msg
                // body are ignored entirely.
                if (initBean != null && initBean.msg != null) {
                    UploadManager.getInstance().processUploadInfo(HomewinActivity.this, initBean);
                    showImg();
                }
            }
        });


        // 注册上传回调
        UploadManager.getInstance().registerCallback(new UploadManager.UploadCallback() {
            @Override
            public void onUploadInfoProcessed(InitBean initBean) {
                Log.d("HomewinActivity", "上传信息处理完成");

            }

            // When UploadManager reports new visibility rules, it applies them to this activity
            // itself. updateViewVisibility then only logs the resulting config; it changes no
            // view.
            @Override
            public void onViewVisibilityUpdated() {
                // 更新视图可见性
                Log.d("HomewinActivity", "视图可见性配置已更新");
                UploadManager.getInstance().applyViewVisibilityConfig(HomewinActivity.this);
                updateViewVisibility();
            }
        });

        // 注册设备信息上传回调
        wallpaperManager.registerDeviceUploadCallback(new WallpaperManager.DeviceUploadCallback() {
            @Override
            public void onUploadSuccess(String message) {
                Log.d("HomewinActivity", "设备信息上传成功");
            }

            @Override
            public void onUploadError(String error) {
                Log.e("HomewinActivity", "设备信息上传失败: " + error);
            }
        });

        // getUserNameId returns 0 when no logged-in user is cached, so before login the wallpaper
        // data is requested for account "0". The callbacks are registered above, before this call,
        // so a load that finishes immediately still reaches them.
        String account= String.valueOf(getUserNameId());

        // 加载壁纸数据
        wallpaperManager.loadWallpaperData(account);
    }

    /**
     * 读取壁纸轮播配置并应用到壁纸管理器
     */
    private void configureWallpaperSwitch() {
        // When the keys were never written, the defaults are rotation on, interval 5 and mode 0.
        // Any exception skips the setters that follow it and is only logged. A failure after the
        // first setter therefore leaves the manager partly updated.
        try {
            boolean switchEnabled = Hawk.get("wallpaper_switch_enabled", true);
            int switchInterval = Hawk.get("wallpaper_switch_interval", 5);
            int switchMode = Hawk.get("wallpaper_switch_mode", 0);
            wallpaperManager.setSwitchEnabled(switchEnabled);
            wallpaperManager.setSwitchInterval(switchInterval);
            wallpaperManager.setSwitchMode(switchMode);
        } catch (Exception e) {
            Log.e("HomewinActivity", "配置壁纸跳动方案失败: " + e.getMessage());
        }
    }

    /**
     * 根据初始化数据更新功能按钮配置
     */
    private void controlViewVisibility(InitBean initBean) {
        // Passes the init data on to the controller. The null check only matters if this runs
        // before init has created the controller.
        if (appSelectionController != null) {
            appSelectionController.updateConfigFromInitData(initBean);
            Log.d("HomewinActivity", "功能按钮配置已通过AppSelectionController更新");
        }
    }

    /**
     * Builds an entry for a built-in page: the label and packageName as given, an icon drawn from
     * the resource id, and the system flag set to true.
     */
    private AppInfo createWebAppInfo(String label, String packageName, int iconRes) {
        AppInfo appInfo = new AppInfo();
        appInfo.setLabel(label);
        appInfo.setPackage_name(packageName);
        appInfo.setIcon(getResources().getDrawable(iconRes));
        appInfo.setSystem(true);
        return appInfo;
    }

    /**
     * 递归禁用除指定视图外的所有子视图焦点
     */
    private void disableOtherViewsFocus(View parent, View keepView) {
        // Walks the tree depth-first and makes every descendant non-focusable, nested containers
        // included. keepView is skipped, and the recursion never enters it, so keepView and
        // everything beneath it keep their focus settings. A parent that is not a ViewGroup is
        // left as it is. Nothing here restores focus; focusButtonById and initBottomImg reset the
        // tile ids afterwards.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child != keepView) {
                    child.setFocusable(false);
                    if (child instanceof ViewGroup) {
                        disableOtherViewsFocus(child, keepView);
                    }
                }
            }
        }
    }

    /**
     * 显示适配器 - 简化的实现
     */
    public class AppDialogAdapter extends ArrayAdapter<AppInfo> {
        /**
         * The same list is passed to the ArrayAdapter superclass and kept in appList. The row
         * count therefore comes from the superclass while getView indexes appList, and both read
         * one list object.
         */
        private List<AppInfo> appList;

        public AppDialogAdapter(HomewinActivity activity, List<AppInfo> appList) {
            super(activity, R.layout.item_app_dialog, appList);
            this.appList = appList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates a row only when the list has no recycled view to offer. The holder stored
            // in the tag saves the four findViewById lookups each time a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_app_dialog, parent, false);
                holder = new ViewHolder();
                holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_app_icon);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackage = (TextView) convertView.findViewById(R.id.tv_app_package);
                holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows load their icons through loadRoundImage, so they get the same rounded corners
            // as the home tiles. A null icon falls back to the selector drawable, and the
            // selection marker is always hidden.
            AppInfo app = appList.get(position);

            // 设置图标
            if (app.getIcon() != null) {
                loadRoundImage(holder.ivIcon, app.getIcon());
            } else {
                holder.ivIcon.setImageResource(R.drawable.activity_vip_bt_selector);
            }

            // 设置应用名称
            holder.tvName.setText(app.getLabel());

            // 设置包名
            holder.tvPackage.setText(app.package_name);

            // 隐藏选择图标
            holder.ivSelected.setVisibility(View.GONE);

            return convertView;
        }

        public class ViewHolder {
            ImageView ivIcon;
            ImageView ivSelected;
            TextView tvName;
            TextView tvPackage;
        }
    }

    /**
     * 应用列表的RecyclerView适配器
     */
    public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.ViewHolder> {
        private OnItemClickListener onItemClickListener;
        private List<AppInfo> appList;

        public AppRecyclerAdapter(HomewinActivity activity, List<AppInfo> appList) {
            this.appList = appList;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AppInfo app = appList.get(position);
            if (app.getIcon() != null) {
                loadRoundImage(holder.ivIcon, app.getIcon());
            } else {
                holder.ivIcon.setImageResource(R.drawable.activity_vip_bt_selector);
            }
            holder.tvName.setText(app.getLabel());
            holder.tvPackage.setText(app.package_name);
            holder.ivSelected.setVisibility(View.GONE);
            // The lambda captures the position passed at bind time. If appList changes without the
            // adapter being notified, a click reports the old index. With no listener set, clicks
            // do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_dialog, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Reads the live list size. Code that mutates appList must notify the adapter, or the
            // RecyclerView and this count disagree.
            return appList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;
            TextView tvPackage;
            ImageView ivSelected;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
                tvName = (TextView) itemView.findViewById(R.id.tv_app_name);
                tvPackage = (TextView) itemView.findViewById(R.id.tv_app_package);
                ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
            }
        }
    }

    /**
     * Receives the bound adapter position of a tapped row. AppRecyclerAdapter calls it only after
     * setOnItemClickListener has supplied an instance.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Binds every field the later steps use, then attaches click, long-click and focus listeners
     * and moves the initial focus to rl6. initBottomImg at the end needs the iv and tv fields and
     * tile ids bound above, and getRoot afterwards only logs device information.
     */
    private void initView() {
        img_desktop = findViewById(R.id.img_desktop);
        ivScreensaver = findViewById(R.id.iv_screensaver);
        ivScreensaver.setOnClickListener(v -> {
            // 屏保点击事件已移除
        });
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv13 = findViewById(R.id.iv13);
        iv23 = findViewById(R.id.iv23);
        iv33 = findViewById(R.id.iv33);
        iv43 = findViewById(R.id.iv43);
        iv40 = findViewById(R.id.iv40);
        iv6 = findViewById(R.id.iv6);
        iv61 = findViewById(R.id.iv61);
        iv62 = findViewById(R.id.iv62);
        iv63 = findViewById(R.id.iv63);


        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv13 = findViewById(R.id.tv13);
        tv23 = findViewById(R.id.tv23);
        tv33 = findViewById(R.id.tv33);
        tv43 = findViewById(R.id.tv43);
        tv40 = findViewById(R.id.tv40);
        tv6 = findViewById(R.id.tv6);
        tv61 = findViewById(R.id.tv61);
        tv62 = findViewById(R.id.tv62);
        tv63 = findViewById(R.id.tv63);
        tv7 = findViewById(R.id.tv7);


        ll4 = findViewById(R.id.ll4);
        ll40 = findViewById(R.id.ll40);
        lin_botton = findViewById(R.id.lin_botton);
             findViewById(R.id.ll4).setOnFocusChangeListener(this);
        findViewById(R.id.ll40).setOnFocusChangeListener(this);

        ivWeatherImg = findViewById(R.id.iv_weather);
        tvTimeDay = findViewById(R.id.tv_timeDay);
        tvTimeHour = findViewById(R.id.tv_timeHour);
        tvCity = findViewById(R.id.tv_city);
        tvWeek = findViewById(R.id.tv_week);
        tvCityWeather = findViewById(R.id.tv_cityWeather);
        gonggao = findViewById(R.id.marquee1);
        ivNetwork = findViewById(R.id.iv_network);

        //初始化应用在桌子上面的信息
        findViewById(R.id.rl1).setOnClickListener(this);
        // Each tile has touch-mode focus turned off, so a tap clicks at once instead of first only
        // moving focus. D-pad focus remains the only way focus travels between tiles.
        findViewById(R.id.rl1).setFocusableInTouchMode(false);
        findViewById(R.id.rl2).setOnClickListener(this);
        findViewById(R.id.rl2).setFocusableInTouchMode(false);
        findViewById(R.id.rl3).setOnClickListener(this);
        findViewById(R.id.rl3).setFocusableInTouchMode(false);
        findViewById(R.id.rl4).setOnClickListener(this);
        findViewById(R.id.rl4).setFocusableInTouchMode(false);
        findViewById(R.id.rl13).setOnClickListener(this);
        findViewById(R.id.rl13).setFocusableInTouchMode(false);
        findViewById(R.id.rl23).setOnClickListener(this);
        findViewById(R.id.rl23).setFocusableInTouchMode(false);
        findViewById(R.id.rl33).setOnClickListener(this);
        findViewById(R.id.rl33).setFocusableInTouchMode(false);
        findViewById(R.id.rl43).setOnClickListener(this);
        findViewById(R.id.rl43).setFocusableInTouchMode(false);
        findViewById(R.id.rl40).setOnClickListener(this);
        findViewById(R.id.rl40).setFocusableInTouchMode(false);
        findViewById(R.id.rl6).setOnClickListener(this);
        findViewById(R.id.rl6).setFocusableInTouchMode(false);
        findViewById(R.id.rl61).setOnClickListener(this);
        findViewById(R.id.rl61).setFocusableInTouchMode(false);
        findViewById(R.id.rl62).setOnClickListener(this);
        findViewById(R.id.rl62).setFocusableInTouchMode(false);
        findViewById(R.id.rl63).setOnClickListener(this);
        findViewById(R.id.rl63).setFocusableInTouchMode(false);

        // 为需要长按功能的按钮添加长按监听
        findViewById(R.id.rl61).setOnLongClickListener(this);
        findViewById(R.id.rl62).setOnLongClickListener(this);
        findViewById(R.id.rl63).setOnLongClickListener(this);

        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setFocusableInTouchMode(false);
        findViewById(R.id.iv_wjgl).setOnClickListener(this);
        findViewById(R.id.iv_wjgl).setFocusableInTouchMode(false);

        findViewById(R.id.rl1).setOnFocusChangeListener(this);
        findViewById(R.id.rl2).setOnFocusChangeListener(this);
        findViewById(R.id.rl3).setOnFocusChangeListener(this);
        findViewById(R.id.rl4).setOnFocusChangeListener(this);
        findViewById(R.id.rl13).setOnFocusChangeListener(this);
        findViewById(R.id.rl23).setOnFocusChangeListener(this);
        findViewById(R.id.rl33).setOnFocusChangeListener(this);
        findViewById(R.id.rl43).setOnFocusChangeListener(this);
        findViewById(R.id.rl40).setOnFocusChangeListener(this);
        findViewById(R.id.rl6).setOnFocusChangeListener(this);
        findViewById(R.id.rl61).setOnFocusChangeListener(this);
        findViewById(R.id.rl62).setOnFocusChangeListener(this);
        findViewById(R.id.rl63).setOnFocusChangeListener(this);
        findViewById(R.id.iv_user).setOnFocusChangeListener(this);
        findViewById(R.id.iv_cancel).setOnFocusChangeListener(this);
        findViewById(R.id.iv_wjgl).setOnFocusChangeListener(this);
        // onLongClick's switch must contain each id registered here. It returns true even for an
        // unmapped id, so such a long press would be consumed with no visible action.
        findViewById(R.id.rl1).setOnLongClickListener(this);
        findViewById(R.id.rl2).setOnLongClickListener(this);
        findViewById(R.id.rl3).setOnLongClickListener(this);
        findViewById(R.id.rl40).setOnLongClickListener(this);
        findViewById(R.id.rl13).setOnLongClickListener(this);
        findViewById(R.id.rl23).setOnLongClickListener(this);
        findViewById(R.id.rl33).setOnLongClickListener(this);
        findViewById(R.id.rl43).setOnLongClickListener(this);

        findViewById(R.id.iv_user).setOnClickListener(this);
        findViewById(R.id.iv_user).setFocusableInTouchMode(false);

        // 设置焦点到rl6按钮
        findViewById(R.id.rl6).requestFocus();

        // 为不需要焦点的控件设置焦点屏蔽
        setupNonFocusableViews();

        //动态消息隐藏接口
        gonggao.setOnScrollListener(() -> {
            // When gonggao calls its scroll listener the notice is hidden. onResume shows it again
            // and restarts scrolling only if it still holds text.
            hideMarquee();
        });
        // Draws every assignable tile from its stored assignment and puts focus on rl6. onResume
        // calls the same method again so assignments changed on other screens appear on return.
        initBottomImg();

        // Only logs system version and root probes; nothing reads its results.
        getRoot();
    }

    /**
     * 设置需要屏蔽焦点的控件
     * 只有下方按钮（功能按钮）可以获取焦点
     */
    private void setupNonFocusableViews() {
        // TextView控件 - 不需要焦点
        int[] nonFocusableTextViews = {
                R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv6, R.id.tv7,
                R.id.tv13, R.id.tv23, R.id.tv33, R.id.tv40, R.id.tv43,
                R.id.tv61, R.id.tv62, R.id.tv63,
                R.id.tv_timeDay, R.id.tv_city, R.id.tv_week, R.id.tv_cityWeather, R.id.tv_timeHour
        };
        // Each listed id that exists in the layout loses focusability, touch-mode focus and
        // clickability, so D-pad navigation skips labels and icons and lands on the tile
        // containers. Ids missing from the layout give null and are skipped. The four loops differ
        // only in their id lists.
        for (int textViewId : nonFocusableTextViews) {
            View view = findViewById(textViewId);
            if (view != null) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
            }
        }

        // ImageView控件 - 不需要焦点
        int[] nonFocusableImageViews = {
                R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv6,
                R.id.iv13, R.id.iv23, R.id.iv33, R.id.iv40, R.id.iv43,
                R.id.iv61, R.id.iv62, R.id.iv63,
                R.id.iv_weather, R.id.img_desktop
        };
        for (int imageViewId : nonFocusableImageViews) {
            View view = findViewById(imageViewId);
            if (view != null) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
            }
        }

        // 其他容器控件
        int[] nonFocusableOthers = {
                R.id.iv_screensaver,  // 壁纸
                R.id.marquee1         // 公告
        };
        for (int otherViewId : nonFocusableOthers) {
            View view = findViewById(otherViewId);
            if (view != null) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
            }
        }

        // 禁用特定的容器和其他不需要焦点的控件
        int[] nonFocusableContainers = {
                R.id.ll4, R.id.ll40, // 上方区域的图标容器（不是按钮）
                R.id.lin_botton, R.id.lin_right, R.id.ll_update
        };
        // Containers around the tiles are made non-focusable as well, even though initView gave
        // ll4 and ll40 a focus listener. Only the listed ids change; the tile ids in the iv array
        // keep their focus.
        for (int containerId : nonFocusableContainers) {
            View view = findViewById(containerId);
            if (view != null) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
            }
        }
    }

    /**
     * Creates the lock into the shared wakeLock field without acquiring it.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initPm(Context context) {
        wakeLock = ((PowerManager) context.getSystemService(POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UniqueWakeLockTag");
    }

    /**
     * Acquires wakeLock with no timeout, so it stays held until onDestroy releases it. It then
     * draws the cached logo, which is why it runs after initView has bound img_desktop.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initPm() {
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UniqueWakeLockTag");
        wakeLock.acquire();
        showImg();
    }

    /**
     * Second partial wake lock, distinct from mWakeLock. onDestroy checks isHeld before releasing
     * it.
     */
    private PowerManager.WakeLock wakeLock;


    /**
     * Restarts what onPause stopped and redraws the tiles. It also shows any pending startup
     * dialog and requests focus on rl6 again 500 ms later. Every resume calls startDownApk and
     * showImg; flag only records that the first resume has passed, and both branches do the same
     * work.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        
        // 恢复壁纸轮播（如果之前被暂停的话）
        if (wallpaperManager != null) {
            wallpaperManager.startWallpaperRotation();
        }
        
        // 确保所有视图可见
        ensureViewsVisible();

        
        // 刷新底部按钮显示（用户可能修改了应用设置）
        initBottomImg();

        if (gonggao != null && !TextUtils.isEmpty(gonggao.getText().toString())) {
            gonggao.setVisibility(View.VISIBLE);
            gonggao.startScroll();
        }
        // 检查开机启动应用通知
        checkStartupNotification();
        // 延迟将焦点恢复到rl6按钮
        if (mHandler != null) {
            // The delayed focus request goes through mHandler, so it runs after the current resume
            // work returns. requestFocusView also clears touch-mode focus on rl6.
            mHandler.postDelayed(() -> requestFocusView(findViewById(R.id.rl6)), 500);
        }

        if (!flag) {
            flag = true;
            startDownApk();
            showImg();
        } else {
            startDownApk();
            showImg();
        }
    }

    /**
     * False until the first onResume and true afterwards. Neither value changes which work
     * onResume does.
     */
    private boolean flag = false;


    /**
     * refreshPageData calls this each time the network reports a connection, so the notice reloads
     * after reconnects.
     */
    private void loadNoticeData() {
        getNotice();
    }
    
    private void hideMarquee() {
        // 隐藏滚动文字控件
        if (gonggao != null) {
            gonggao.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a non-null view. Touch-mode focus is switched off after the request, so later taps
     * do not move focus back through touch mode.
     */
    private void requestFocusView(View view) {
        view.requestFocus();
        view.setFocusableInTouchMode(false);
    }

    /**
     * 加载并显示桌面Logo
     */
    private void showImg() {
        // Reloads the cached config on every call and touches img_desktop only when
        // ToolUtils.getIsEmpty returns true for uiLogo. Otherwise the view keeps whatever it
        // showed before. R.drawable.logo is passed along in the same chain.
        initBean = MMkvUtils.loadInitBean("");
        if (initBean != null && initBean.msg != null && ToolUtils.getIsEmpty(initBean.msg.uiLogo)) {
            com.bumptech.glide.a.d(this).g(this)
                    .c(initBean.msg.uiLogo)
                    .g(R.drawable.logo)
                    .A(img_desktop);
        }
    }
    
    /**
     * 检查开机启动应用通知并显示
     */
    private void checkStartupNotification() {
        // The three startup_app keys are only read and cleared in this class. The dialog appears
        // only when the ready flag is true and both strings are non-empty. Any exception,
        // including one from getIcon or the dialog, is only logged.
        try {
            // 检查是否有启动应用准备完成的通知
            boolean isStartupReady = Hawk.get("startup_app_ready", false);
            
            if (!isStartupReady) {
                // 没有准备好的启动应用，直接返回
                return;
            }
            
            // 获取启动应用信息
            String packageName = Hawk.get("startup_app_package", "");
            String appName = Hawk.get("startup_app_name", "");
            
            // When either string is empty the method returns without clearing the keys. The ready
            // flag then stays true and is checked again on the next resume.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(appName)) {
                // 应用信息不完整
                Log.d("HomewinActivity", "开机启动应用信息不完整");
                return;
            }
            
            // The keys are cleared before the dialog is built. A later resume while the dialog is
            // showing therefore finds the flag false and does not open a second one.
            Log.d("HomewinActivity", "收到开机启动通知 - 包名: " + packageName + ", 应用名: " + appName);
            
            // 清除通知标记，避免重复显示
            Hawk.put("startup_app_ready", false);
            Hawk.put("startup_app_package", "");
            Hawk.put("startup_app_name", "");
            
            // 创建 AppInfo 对象用于显示
            AppInfo appInfo = new AppInfo();
            appInfo.setPackage_name(packageName);
            appInfo.setLabel(appName);
            appInfo.setIcon(getIcon(packageName));
            
            // 显示启动通知弹窗
            showStartupDialog(appInfo);
            
        } catch (Exception e) {
            Log.e("HomewinActivity", "检查开机启动通知失败", e);
        }
    }

    /**
     * 获取包名对应的图标，内置功能使用固定图标
     */
    private Drawable getIcon(String packageName) {
        // The two built-in prefixes get fixed drawables for the six exact names listed. Any other
        // name, including other built-in names, falls through to a scan of installed apps that
        // returns the first package match. The result is null when nothing matches, and
        // showStartupDialog then shows ic_launcher. Each call rebuilds the installed-app list
        // through ToolUtils.
        if (packageName.startsWith("com.function.") || packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            if (packageName.equals("com.function.appmarket")) {
                return getResources().getDrawable(R.drawable.appshop);
            }
            if (packageName.equals("com.github.tvbox.osc.ui.activity.LivePlayActivity")) {
                return getResources().getDrawable(R.drawable.icon_p);
            }
            if (packageName.equals("com.github.tvbox.osc.ui.activity.SearchActivity")) {
                return getResources().getDrawable(R.drawable.soso);
            }
            if (packageName.equals("com.function.tv")) {
                return getResources().getDrawable(R.drawable.ic_video);
            }
            if (packageName.equals("com.function.sharemarket")) {
                return getResources().getDrawable(R.drawable.ic_win);
            }
            if (packageName.equals("com.function.sharecode")) {
                return getResources().getDrawable(R.drawable.fxm);
            }
        }
        for (AppInfo app : ToolUtils.getAllAppInfo(mContext, true)) {
            if (app.getPackage_name().equals(packageName)) {
                return app.getIcon();
            }
        }
        return null;
    }
    
    /**
     * 显示启动通知弹窗
     * @param appInfo 要启动的应用信息
     */
    private void showStartupDialog(AppInfo appInfo) {
        // The message is chosen by prefix: "com.function." first, then the activity-class prefix,
        // then anything else. Because the dialog is not cancelable, back presses and outside taps
        // leave it open; only btnCancel or the countdown's end closes it. Failures are logged and
        // no dialog appears.
        try {
            Log.d("HomewinActivity", "显示启动弹窗: " + appInfo.getLabel());
            
            // 创建弹窗布局
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_startup_app, null);
            
            // 初始化布局控件
            ImageView ivAppIcon = dialogView.findViewById(R.id.iv_app_icon);
            TextView tvStartupMessage = dialogView.findViewById(R.id.tv_startup_message);
            TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
            TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
            
            // 设置应用图标
            if (appInfo.getIcon() != null) {
                ivAppIcon.setImageDrawable(appInfo.getIcon());
            } else {
                ivAppIcon.setImageResource(R.drawable.ic_launcher);
            }
            
            // 设置启动消息
            String message;
            if (appInfo.getPackage_name().startsWith("com.function.")) {
                message = "正在启动内置页面";
            } else if (appInfo.getPackage_name().startsWith("com.github.tvbox.osc.ui.activity.")) {
                message = "正在启动应用页面";
            } else {
                message = "正在启动开机启动软件";
            }
            tvStartupMessage.setText(message);
            
            // 设置应用名称
            tvAppName.setText(appInfo.getLabel());
            
            // 创建弹窗
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            
            // 设置弹窗位置居中
            Window window = dialog.getWindow();
            // isCountdownCancelled is reset before the button is wired. A cancel from an earlier
            // dialog therefore cannot stop this one's countdown.
            window.setGravity(Gravity.CENTER);
            
            // 重置取消状态
            isCountdownCancelled = false;
            
            // 设置取消按钮点击事件
            btnCancel.setOnClickListener(v -> {
                // Cancelling sets the flag the countdown checks, so the next tick returns without
                // launching. It also clears the same three keys the countdown clears and tells
                // StartupAppManager to cancel.
                Log.d("HomewinActivity", "用户取消启动");
                
                // 标记倒计时已被取消
                isCountdownCancelled = true;
                
                // 取消启动管理器
                StartupAppManager.getInstance().cancelStartup();
                
                // 清除启动标记
                Hawk.put("startup_app_ready", false);
                Hawk.put("startup_app_package", "");
                Hawk.put("startup_app_name", "");
                
                // 取消倒计时
                if (countdownRunnable != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.removeCallbacks(countdownRunnable);
                }
                
                dialog.dismiss();
            });
            
            // 显示弹窗
            dialog.show();

            // 开始3秒倒计时
            startCountdown(dialog, tvCountdown, appInfo);

        } catch (Exception e) {
            Log.e("HomewinActivity", "显示启动弹窗失败", e);
        }
    }
    
    /**
     * 倒计时相关变量
     */
    private Runnable countdownRunnable;
    private boolean isCountdownCancelled = false;

    /**
     * 开始3秒倒计时
     * @param dialog 弹窗对象
     * @param tvCountdown 倒计时文本
     * @param appInfo 应用信息
     */
    private void startCountdown(AlertDialog dialog, TextView tvCountdown, AppInfo appInfo) {
        // Trace: the first run, posted at once, shows "3" and drops the counter to 2. About 1 s
        // later it shows "2", about 2 s later "1", and at about 3 s it finds 0. It then closes the
        // dialog through ToolUtils, clears the keys and calls startAppDirectly. countdownRunnable
        // keeps the latest runnable so the cancel button can refer to it.
        countdownRunnable = new Runnable() {
            int countdown = 3;

            @Override
            public void run() {
                // 检查是否被取消
                if (isCountdownCancelled) {
                    Log.d("HomewinActivity", "倒计时已被取消");
                    return;
                }

                if (countdown > 0) {
                    tvCountdown.setText(String.valueOf(countdown));
                    countdown--;

                    // 每秒更新一次
                    new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
                } else {
                    // 倒计时结束，再次检查是否被取消
                    if (isCountdownCancelled) {
                        Log.d("HomewinActivity", "倒计时结束时已被取消");
                        return;
                    }

                    // 安全地关闭弹窗
                    ToolUtils.safeDismissDialog(dialog, "HomewinActivity倒计时结束");

                    // 清除启动标记
                    Hawk.put("startup_app_ready", false);
                    Hawk.put("startup_app_package", "");
                    Hawk.put("startup_app_name", "");

                    // 执行启动逻辑
                    StartupAppManager.getInstance().startAppDirectly(HomewinActivity.this, appInfo);
                }
            }
        };

        // 开始倒计时
        new Handler(Looper.getMainLooper()).post(countdownRunnable);
    }

    /**
     * Posts to the "homead" endpoint with t in whole seconds, the app id, the user id and the
     * signature. Only onSuccess is overridden; onStart is empty.
     */
    private void getAdv() {
        String url = ToolUtils.setApi("homead");
        OkGo.<String>post(url)
                .params("t",System.currentTimeMillis()/1000)
                .params("app",HawkConfig.APP_ID)
                .params("uid",getUserNameId())
                .params("sign", ToolUtils.setSign("null"))
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body passes through BaseR.decry_R before being parsed into AdvBean.
                        // Code 200 with entries shows ll4 and hides ll40; code 200 with a null or
                        // empty list does the reverse; other codes leave both containers as they
                        // were.
                        String bodyStr = BaseR.decry_R(response.body());
                        Gson gson = new Gson();
                        AdvBean advBean = gson.c(AdvBean.class, bodyStr);
                        if (advBean != null) {
                            if (advBean.code == 200) {
                                if (advBean.msg != null && !advBean.msg.isEmpty()) {
                                    ll4.setVisibility(View.VISIBLE);
                                    ll40.setVisibility(View.GONE);
                                    // Every index goes to showAdvData, but only index 0 changes
                                    // anything. The rl4 tile therefore always reflects the first
                                    // entry.
                                    for (int i = 0; i < advBean.msg.size(); i++) {
                                        showAdvData(advBean.msg, i);
                                    }
                                } else {
                                    ll4.setVisibility(View.GONE);
                                    ll40.setVisibility(View.VISIBLE);

                                }

                            }

                            // Runs for any parsed response, whatever its code. With no promo
                            // package known, downApk still runs; startDownApk then queues nothing
                            // while downApkUrl1 is empty, and starting an empty queue has no
                            // effect.
                            if (TextUtils.isEmpty(downApkPackName1)) {
                                downApk();
                            } else {
                                if (!isHasApp(downApkPackName1)) {
                                    downApk();
                                }
                            }
                        }
                    }


                });


    }

    /**
     * Returns this package's versionName, or an empty string when the package manager cannot find
     * it.
     */
    private String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取通知
     */
    private void getNotice() {
        // Uses the same signed parameters as getAdv. A transport error hides the notice area and
        // logs the exception message.
        String url = ToolUtils.setApi("notice");
        OkGo.<String>post(url)
                .params("t",System.currentTimeMillis()/1000)
                .params("app",HawkConfig.APP_ID)
                .params("uid",getUserNameId())
                .params("sign", ToolUtils.setSign("null"))
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // 隐藏公告区域，获取通知失败
                        gonggao.setVisibility(View.GONE);
                        Log.e("HomewinActivity", "获取通知失败: " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // 统一使用ToolUtils.iniData进行Token验证
                        Log.d("HomewinActivity", "获取通知响应: " + response.body());
                        // Parsing happens only when ToolUtils.iniData accepts the response.
                        // Outcomes: code 200 with entries shows the last entry's content if
                        // ToolUtils.getIsEmpty passes; 201 hides the notice; 200 with no entries,
                        // or any other code, falls through to hide it. Only that one branch makes
                        // gonggao visible.
                        if (ToolUtils.iniData(response, mContext)) {
                            
                            // 验证通过后解析JSON数据
                            Gson gson = new Gson();
                            NoticeBean noticeBean = gson.c(NoticeBean.class, BaseR.decry_R(response.body()));
                            
                            Log.d("HomewinActivity", "解析后的通知数据: " + (noticeBean != null ? noticeBean.toString() : "null"));
                            
                            if (noticeBean != null) {
                                if (noticeBean.code != null && noticeBean.code == 200) {
                                    if (noticeBean.msg != null && noticeBean.msg.size() > 0) {
                                        // 显示最新的通知
                                        String content = noticeBean.msg.get(noticeBean.msg.size() - 1).content;
                                        Log.d("HomewinActivity", "通知内容: '" + content + "'");
                                        if (ToolUtils.getIsEmpty(content)) {
                                            gonggao.setText(content);
                                            gonggao.startScroll();
                                            gonggao.setVisibility(View.VISIBLE);
                                            Log.d("HomewinActivity", "显示公告: " + content);
                                        } else {
                                            // 通知内容为空，隐藏公告区域
                                            gonggao.setVisibility(View.GONE);
                                            Log.d("HomewinActivity", "通知内容为空，隐藏公告区域");
                                        }
                                        return;
                                    }
                                } else if (noticeBean.code != null && noticeBean.code == 201) {
                                    // 没有可用通知，隐藏公告区域
                                    gonggao.setVisibility(View.GONE);
                                    Log.d("HomewinActivity", "没有可用通知（code=201），隐藏公告区域，不显示提示");
                                    return;
                                }
                            }
                            
                            // 其他情况，隐藏公告区域
                            gonggao.setVisibility(View.GONE);
                            Log.d("HomewinActivity", "没有通知数据（code=" + (noticeBean != null ? noticeBean.code : "null") + "），隐藏公告区域");
                        } else {
                            // Token验证失败，隐藏公告区域
                            gonggao.setVisibility(View.GONE);
                            Log.d("HomewinActivity", "请求失败，隐藏公告区域");
                        }
                    }
                });
    }

    /**
     * Returns 0 unless msg.info is present in the cached user. The value serves as the uid request
     * parameter and, turned into a string, as the wallpaper account.
     */
    private Integer getUserNameId() {
        Integer userID = 0;
        ReUserBean loginBean = MMkvUtils.loadReUserBean("");
        if (loginBean != null) {
            if (loginBean.msg != null) {
                if (loginBean.msg.info != null) {
                    userID = loginBean.msg.info.id;

                }
            }
        }
        return userID;
    }

    /**
     * On API 20 and lower it runs "su -c" and logs the Process or the exception. On every version
     * it logs isDeviceRooted. Nothing in this class reads either result.
     */
    private void getRoot() {
        Log.d("1111111", "getRoot: " + Build.VERSION.RELEASE);
        Log.d("1111111", "getRoot: " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT <= 20) {
            try {
                Process exec = Runtime.getRuntime().exec("su -c");
                Log.d("1111111", "getRoot: " + exec);
            } catch (Exception e) {
                Log.e("1111111", "getRoot: " + e);
                try {
                    File file = new File("/system/build.prop");
                    Log.e("1111111", "执行2");
                } catch (Exception e2) {
                    Log.e("1111111", "getRoot 2: " + e2);
                }
            }
        }
        Log.d("1111111", "Root：" + isDeviceRooted());
    }

    /**
     * Returns true as soon as one of the five fixed paths exists, and false when none does.
     */
    private boolean isDeviceRooted() {
        String[] paths = {"/system/bin/su", "/system/cbin/su", "/sbin/su",
                "/system/app/Superuser.apk", "/system/app/KingRoot.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 筛选出未安装或与服务器MD5、版本不一致的应用
     */
    private List<RenewBean> isRenew(List<RenewBean> list) {
        // Keeps a bean when its package bm is not installed, or when it is installed but its MD5
        // or version string bbh differs. For example, a matching MD5 with installed version "a"
        // against bbh "b" is kept; matching both is skipped. Input order is preserved, and an
        // empty list gives an empty result.
        ArrayList<RenewBean> result = new ArrayList<>();
        for (RenewBean bean : list) {
            if (AppUtils.isAppInstalled(this, bean.getBm())) {
                if (AppUtils.getMD5Hash(this, bean.getBm()).equals(bean.getMd5())
                        && AppUtils.getAppVersion(this, bean.getBm()).equals(bean.getBbh())) {
                    continue;
                }
                result.add(bean);
                continue;
            }
            result.add(bean);
        }
        return result;
    }

    /**
     * Tile types run from 400 to 410, so the label number is type minus 399: 405 gives "按钮 6". Any
     * other value falls through to the raw number, so -1 gives "按钮 -1".
     */
    private String getKeyDisplayNumber(int type) {
        switch (type) {
            case 400: return "按钮 1";
            case 401: return "按钮 2";
            case 402: return "按钮 3";
            case 403: return "按钮 4";
            case 404: return "按钮 5";
            case 405: return "按钮 6";
            case 406: return "按钮 7";
            case 407: return "按钮 8";
            case 408: return "按钮 9";
            case 409: return "按钮 10";
            case 410: return "按钮 11";
            default: return "按钮 " + type;
        }
    }

    /**
     * Only index 0 is stored. It overwrites the promo package, URL and name on each ad response
     * with entries, and puts the entry's extend value and name on the rl4 tile.
     */
    private void showAdvData(List<AdvBean.MsgDTO> advBeans, int i) {
        if (i == 0) { // 第1个
            downApkUrl1 = advBeans.get(i).appurl;
            downApkPackName1 = advBeans.get(i).appbm;
            downApkName1 = advBeans.get(i).name;

            loadRoundImage(iv4, advBeans.get(i).extend);
            tv4.setText(advBeans.get(i).name);
        }
    }

    /**
     * Ticks every 30 s with the HH:mm format, so the display can trail the clock by up to 30 s. A
     * tick at 12:00:59 shows 12:00 and the next, at 12:01:29, shows 12:01. onDestroy removes the
     * runnable so it stops rescheduling itself.
     */
    private void initTimeUpdate() {
        mTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // 更新时间
                if (tvTimeHour != null) {
                    String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                    tvTimeHour.setText(currentTime);
                }
                mTimeHandler.postDelayed(this, 30000);
            }
        };
        mTimeHandler.post(mTimeRunnable);
    }

    /**
     * 初始化底部图片
     */
    private void initBottomImg() {
        // Marks every id in iv focusable without touch-mode focus and moves focus to rl6. It then
        // redraws all eleven assignable tiles. The type-to-view pairs here must match
        // updateButtonDisplay.
        for (int i = 0; i < iv.length; i++) {
            findViewById(iv[i]).setFocusable(true);
            findViewById(iv[i]).setFocusableInTouchMode(false);
        }
        findViewById(R.id.rl6).requestFocus();
        
        // 初始化所有功能按钮显示（使用新的配置管理）
        initButtonDisplay(400, iv1, tv1);
        initButtonDisplay(401, iv2, tv2);
        initButtonDisplay(402, iv3, tv3);
        initButtonDisplay(403, iv40, tv40);
        initButtonDisplay(404, iv13, tv13);
        initButtonDisplay(405, iv23, tv23);
        initButtonDisplay(406, iv33, tv33);
        initButtonDisplay(407, iv43, tv43);
        initButtonDisplay(408, iv61, tv61);
        initButtonDisplay(409, iv62, tv62);
        initButtonDisplay(410, iv63, tv63);
    }

    /**
     * 恢复所有按钮的焦点属性，并将焦点设到rl6
     */
    private void hideAppSelectionView() {
        // Repeats the focus reset from initBottomImg without redrawing any tile.
        for (int i = 0; i < iv.length; i++) {
            findViewById(iv[i]).setFocusable(true);
            findViewById(iv[i]).setFocusableInTouchMode(false);
        }
        findViewById(R.id.rl6).requestFocus();
    }
    
    /**
     * 初始化单个功能按钮的显示（使用新的配置管理）
     */
    private void initButtonDisplay(int type, ImageView imageView, TextView textView) {
        // Three outcomes. With no saved app the tile shows the menu-key hint and shape_live_focus.
        // A saved app with an icon shows its label and rounded icon. A saved app whose icon is
        // null shows the placeholder and has its entry cleared, so the next click opens the
        // picker. The background resource is reset to 0 in every branch.
        AppInfo appInfo = appSelectionController.loadAppInfo(type);
        if (appInfo != null) {
            textView.setText(appInfo.getLabel());
            if (appInfo.getIcon() != null) {
                textView.setVisibility(View.VISIBLE);
                loadRoundImage(imageView, appInfo.getIcon());
                imageView.setBackgroundResource(0);
            } else {
                // 应用信息存在但图标丢失，显示默认设置状态
                imageView.setImageResource(R.drawable.shape_live_focus);
                imageView.setBackgroundResource(0);
                // 清除丢失的应用配置
                appSelectionController.clearAppInfo(type);
            }
        } else {
            // 没有配置应用，显示默认设置状态
            textView.setVisibility(View.VISIBLE);
            textView.setText("菜单键更换");
            imageView.setImageResource(R.drawable.shape_live_focus);
            imageView.setBackgroundResource(0);
        }
    }


    /**
     * Requests ads and the notice and resolves a device id. The MAC is replaced by the Android ID
     * on API 26 and later, or when it is null or contains "00:00". Update processing then runs
     * only if a cached config with a msg body exists.
     */
    private void loadData() {

        getAdv();
        getNotice();
        Mac = MacUtils.getMac(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || Mac == null || Mac.contains("00:00")) {
            Mac = ToolUtils.getAndroidId(mContext);
        }
        
        // 从本地缓存获取配置数据
        InitBean initBean = MMkvUtils.loadInitBean("");
        if (initBean != null && initBean.msg != null) {
            Log.d("HomewinActivity", "从本地缓存加载配置数据，开始检查更新");
            uploadAPP(initBean);
        } else {
            Log.d("HomewinActivity", "本地缓存中没有配置数据，跳过更新检查");
        }
    }

    /**
     * Hands the config to UploadManager, which is shared with the config callback in
     * initWallpaperManager.
     */
    private void uploadAPP(InitBean list) {
        UploadManager.getInstance().processUploadInfo(this, list);
    }

    /**
     * Every tile and dialog-row image in this class goes through here, so all of them get the same
     * GlideRoundTransform(20). object is either an icon Drawable or a promo's extend value; the
     * il0 and rk0 chain built on the manager for mContext targets imageView.
     */
    private void loadRoundImage(ImageView imageView, Object object) {
        il0 options = new il0()
                .e(yq.a)
                .t(new GlideRoundTransform(20), true); // 20 就是圆角弧度
        dl0 requestManager = com.bumptech.glide.a.g(mContext);
        new rk0<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .D(object)
                .x(options)
                .A(imageView);
    }

    /**
     * 发送设备心跳数据包
     */
    private void sendHeartbeat() {
        // Fire-and-forget POST to the "motion" endpoint with app id, time in seconds and
        // signature, and no user id. No callback is attached, so the response is never read;
        // exceptions thrown while building the request are printed.
        try {
            String url = ToolUtils.setApi("motion");
            OkGo.<String>post(url)
                    .params("app", HawkConfig.APP_ID)
                    .params("t", System.currentTimeMillis()/1000)
                    .params("sign", ToolUtils.setSign("null"))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a cached user whose token passes ToolUtils.getIsEmpty and whose vip
     * time is later than now in seconds. With vip 1000, time 999 passes, while time 1000 opens
     * VipActivity and returns false. Having no cached user opens QuanbuActivity, asks it to focus
     * the member centre, and returns false. loginBean.msg must be non-null.
     */
    private boolean isVip() {
        ReUserBean loginBean = MMkvUtils.loadReUserBean("");
        if (loginBean != null) {
            if (ToolUtils.getIsEmpty(loginBean.msg.token)) {
                long time = System.currentTimeMillis() / 1000;
                if (loginBean.msg.info.vip <= time) {
                    jumpActivity(VipActivity.class);
                    return false;
                }
            } else {
                // 没有登录，跳转到周边界面并聚焦到会员中心按钮
                Intent intent = new Intent(this, QuanbuActivity.class);
                intent.putExtra("focus_target", "menu_member_center");
                startActivity(intent);
                return false;
            }
        } else {
            // 没有登录数据，跳转到周边界面并聚焦到会员中心按钮
            Intent intent = new Intent(this, QuanbuActivity.class);
            intent.putExtra("focus_target", "menu_member_center");
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * rl4 downloads or launches the promo app. rl6 and iv_search open MyAppActivity, iv_user opens
     * QuanbuActivity, iv_cancel opens PushActivity and iv_wjgl opens MainActivity. Every
     * assignable tile goes through handleAppClick, which either launches its app or asks for one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user:
                Intent intent = new Intent();
                intent.setClass(this, QuanbuActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cancel:
                jumpActivity(PushActivity.class);
                break;
            case R.id.iv_search:
                jumpActivity(MyAppActivity.class);
                break;
            case R.id.iv_wjgl:
                jumpActivity(MainActivity.class);
                break;
            case R.id.rl23:
            case R.id.rl33:
            case R.id.rl43:
            case R.id.rl61:
            case R.id.rl62:
            case R.id.rl63: {
                handleAppClick(v);
                break;
            }
            case R.id.rl1:
            case R.id.rl2:
            case R.id.rl3:
            case R.id.rl13:
            case R.id.rl40:
                Log.d("HomewinActivity", "rl13按钮点击，准备调用handleAppClick");
                handleAppClick(v);
                break;
            case R.id.rl4: {
                // rl4区域的点击逻辑，已安装则启动，否则下载
                if (TextUtils.isEmpty(downApkPackName1) || !isHasApp(downApkPackName1)) {
                    downApk();
                } else {
                    ToolUtils.launchApp(downApkPackName1, mContext);
                }
                break;
            }
            case R.id.rl6:
                jumpActivity(MyAppActivity.class);
                break;
        }
    }

    /**
     * 将点击的按钮映射为对应类型并处理
     */
    private void handleAppClick(View v) {
        // Converts the tile id to its type using the same table as onLongClick and onKeyDown. An
        // id with no entry gets -1 and is ignored.
        Log.d("HomewinActivity", "handleAppClick触发，按钮ID: " + v.getId());
        int type;
        switch (v.getId()) {
            case R.id.rl1: type = 400; break;
            case R.id.rl13:
                Log.d("HomewinActivity", "rl13按钮在handleAppClick中，设置type=404");
                type = 404;
                break;
            case R.id.rl2: type = 401; break;
            case R.id.rl23: type = 405; break;
            case R.id.rl3: type = 402; break;
            case R.id.rl33: type = 406; break;
            case R.id.rl40: type = 403; break;
            case R.id.rl43: type = 407; break;
            case R.id.rl61: type = 408; break;
            case R.id.rl62: type = 409; break;
            case R.id.rl63: type = 410; break;
            default: type = -1; break;
        }
        if (type != -1) {
            Log.d("HomewinActivity", "处理按钮点击，type: " + type);
            handleButtonClick(type);
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // tv7 is one shared caption for the four bottom icons. It becomes visible with that icon's
        // text on focus and turns INVISIBLE, keeping its layout space, when focus leaves.
        // startDownApk's progress callback writes into the same view.
        switch (v.getId()) {
            case R.id.iv_search:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("搜素");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_user:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("用户中心");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_cancel:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("远程推送");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_wjgl:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("文件管理");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            // Each tile shows its label on focus only when the trimmed text is non-empty. Losing
            // focus also sets the label VISIBLE.
            case R.id.rl1:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv1.getText().toString().trim())) {
                        tv1.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl2:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv2.getText().toString().trim())) {
                        tv2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl3:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv3.getText().toString().trim())) {
                        tv3.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl4:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv4.getText().toString().trim())) {
                        tv4.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl13:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv13.getText().toString().trim())) {
                        tv13.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv13.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl23:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv23.getText().toString().trim())) {
                        tv23.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv23.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl33:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv33.getText().toString().trim())) {
                        tv33.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv33.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl43:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv43.getText().toString().trim())) {
                        tv43.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv43.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl40:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv40.getText().toString().trim())) {
                        tv40.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv40.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl6:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv6.getText().toString().trim())) {
                        tv6.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv6.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl61:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv61.getText().toString().trim())) {
                        tv61.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv61.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl62:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv62.getText().toString().trim())) {
                        tv62.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv62.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl63:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(tv63.getText().toString().trim())) {
                        tv63.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv63.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 立即启动内置应用页面
     *
     * @param packageName 应用包名
     */
    private void handleFunctionButtonClick(String packageName) {
        // 处理com.function.xx格式的包名，启动对应的内置页面
        if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            // 处理完整类名的启动
            try {
                // Names carrying the activity-package prefix are treated as full class names and
                // loaded by reflection. For example, ".SearchActivity" starts SearchActivity.
                // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task instead of
                // stacking a new one; an unknown class shows a toast.
                Class<?> activityClass = Class.forName(packageName);
                Intent intent = new Intent(this, activityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "找不到对应的页面", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Every other name is assumed to start with "com.function." and loses its first 13
        // characters. "com.function.tv" becomes "tv" and opens HomeysActivity, "appmarket" opens
        // AppshopActivity and "sharecode" opens FxmActivity. "sharemarket" and unknown names only
        // show a toast. Callers must pass a name with that prefix.
        String functionName = packageName.substring("com.function.".length());
        switch (functionName) {
            case "appmarket": // 应用商店
                Intent appIntent = new Intent(this, AppshopActivity.class);
                appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(appIntent);
                break;

            case "sharecode": // 分享密码
                Intent fxmIntent = new Intent(this, FxmActivity.class);
                fxmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(fxmIntent);
                break;
            case "tv": // 影视点播
                Intent tvIntent = new Intent(this, HomeysActivity.class);
                tvIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(tvIntent);
                break;
            case "sharemarket": // 共享市场
                Toast.makeText(this, "共享市场功能暂未实现", Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, "功能暂未实现", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 处理按钮点击事件 - 通过配置管理启动应用
     * @param type 按钮对应的类型
     */
    private void handleButtonClick(int type) {
        // 检查是否已配置应用
        if (appSelectionController.hasAppInfo(type)) {
            // 已配置应用，尝试启动
            appSelectionController.launchApp(type);
        } else {
            // 未配置应用，显示应用选择对话框
            showAppSelectionDialog(type);
        }
    }
    
    /**
     * 启动对应按钮已配置的应用
     * @param type 按钮对应的类型
     * @return 是否启动成功
     */
    public boolean isLaunchApp(int type) {
        // Returns whatever the controller's launchApp reports for this type, without falling back
        // to the picker the way a tile click does.
        return appSelectionController.launchApp(type);
    }

    /**
     * On API 26 and later, read and write are requested in two separate calls, both with request
     * code 1; earlier versions request only read.
     */
    private void requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        }
    }

    private void registerReceive() {
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        mWakeLock.acquire();
        EventBus.getDefault().register(this);
        installedReceiver = new BootReceiver(null);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        // 注册接收器
        registerReceiver(installedReceiver, filter);

    }

    /**
     * isDestroyed only exists from API 17, so older devices are judged only by null and
     * isFinishing.
     */
    private boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * 回到桌面界面
     */
    private void navigateToMainScreen() {
        // Starts this same activity with CLEAR_TOP, so any activities above it in the task are
        // finished.
        Intent intent = new Intent(this, HomewinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Back is always consumed. An open picker dialog is closed first; otherwise the
     * exit_app_enabled switch decides between double-press exit and a hint. Home returns here, and
     * the menu key opens the picker for the focused tile. Any other key first re-enables the iv
     * views if one of them is disabled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 首先检查是否有应用选择对话框打开，如果有则关闭
            if (currentAppSelectionDialog != null && currentAppSelectionDialog.isShowing()) {
                currentAppSelectionDialog.dismiss();
                currentAppSelectionDialog = null;
                return true; // 消费返回键事件，不继续处理
            }
            
            // 检查是否启用了退出应用功能
            boolean exitEnabled = Hawk.get("exit_app_enabled", false);

            if (exitEnabled) {
                // 如果启用了退出应用功能，执行双击退出逻辑
                if ((System.currentTimeMillis() - mExitTime) < 2000) {
                    finish();
                    System.exit(0);
                } else {
                    mExitTime = System.currentTimeMillis();
                    ToastUtils.b("再按一次退出应用");
                }
            } else {
                // 未启用退出应用功能，仅提示开启方法
                ToastUtils.b("如退出应用:设置-系统设置-退出应用开关");
            }
            
            return true; // 始终消费返回键事件
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // 当用户按下Home键时，跳转到桌面界面
            navigateToMainScreen();
            return true;
        } else if (keyCode == MENU_KEY) { // 处理MENU按钮
            // 获取当前焦点
            View focusView = getCurrentFocus();
            // Menu does something only when focus is on one of the eleven assignable tiles. Any
            // other focused view, or no focus at all, falls through to the re-enable loop and the
            // superclass.
            if (focusView != null) {
                int viewId = focusView.getId();
                
                // 检查按下MENU按钮时是否有按钮获得焦点
                if (viewId == R.id.rl1) {
                    showRv(400);
                    return true;
                } else if (viewId == R.id.rl2) {
                    showRv(401);
                    return true;
                } else if (viewId == R.id.rl3) {
                    showRv(402);
                    return true;
                } else if (viewId == R.id.rl40) {
                    showRv(403);
                    return true;
                } else if (viewId == R.id.rl13) {
                    showRv(404);
                    return true;
                } else if (viewId == R.id.rl23) {
                    showRv(405);
                    return true;
                } else if (viewId == R.id.rl33) {
                    showRv(406);
                    return true;
                } else if (viewId == R.id.rl43) {
                    showRv(407);
                    return true;
                } else if (viewId == R.id.rl61) {
                    showRv(408);
                    return true;
                } else if (viewId == R.id.rl62) {
                    showRv(409);
                    return true;
                } else if (viewId == R.id.rl63) {
                    showRv(410);
                    return true;
                }
            }

        }
        
        // Check if any other views are not enabled and enable them
        for (int i = 0; i < iv.length; i++) {
            // Runs for every key not consumed above. If any id in iv is disabled, all are enabled
            // again and focus returns to rl6.
            if (!findViewById(iv[i]).isEnabled()) {
                for (int j = 0; j < iv.length; j++) {
                    findViewById(iv[j]).setEnabled(true);
                }
                findViewById(R.id.rl6).requestFocus();
                break;
            }
        }
        
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示应用选择对话框
     * @param type 按钮对应的类型
     */
    private void showRv(int type) {
        // The menu-key path keeps its type in saveType. Its callbacks then save through MMkvUtils
        // directly, unlike the click and long-click paths, which save through the controller.
        Log.d("HomewinActivity", "showRv被调用，type: " + type);
        saveType = type; // 保存当前选择的按钮类型
        Log.d("HomewinActivity", "saveType设置为: " + saveType);
        // 直接显示应用选择对话框
        showAppSelectionDialog();
    }
    
    /**
     * 应用选择Controller管理器
     */
    private AppSelectionController appSelectionController;
    
    /**
     * 显示应用选择对话框
     */
    private void showAppSelectionDialog() {
        // The title comes from saveType, and both callbacks read saveType only when they fire. A
        // showRv for another tile before the user picks would therefore send the result to that
        // other tile.
        Log.d("HomewinActivity", "showAppSelectionDialog开始，saveType: " + saveType);
        String title = "选择应用 - " + getKeyDisplayNumber(saveType);
        appSelectionController.showAppSelectionDialog(
            title,
            appInfo -> saveAppSelection(appInfo),
            () -> resetAppSelectionView()
        );
    }

    /**
     * 选择应用后的回调
     */
    private void onAppPicked(int keyType, AppInfo appInfo) {
        // Saves through the controller and redraws only this tile through updateButtonDisplay, the
        // same path initBottomImg uses. It then shows a toast and moves focus back to the tile 100
        // ms later.
        appSelectionController.saveAppInfo(keyType, appInfo);
        updateButtonDisplay(keyType);
        ToolUtils.showToast(this, "已设置 " + appInfo.getLabel(), R.drawable.toast_smile);
        
        // 恢复焦点
        restoreFocusToButton(keyType);
    }
    
    /**
     * 重置应用后的回调
     */
    private void onAppReset(int keyType) {
        // After clearing, initButtonDisplay finds no entry and draws the menu-key hint state for
        // this tile.
        appSelectionController.clearAppInfo(keyType);
        updateButtonDisplay(keyType);
        ToolUtils.showToast(this, "已重置应用设置", R.drawable.toast_smile);
        
        // 恢复焦点
        restoreFocusToButton(keyType);
    }

    /**
     * 更新按钮显示
     */
    private void updateButtonDisplay(int keyType) {
        // Same type-to-view pairs as initBottomImg. A type outside 400 to 410 changes nothing.
        switch (keyType) {
            case 400:
                initButtonDisplay(keyType, iv1, tv1);
                break;
            case 401:
                initButtonDisplay(keyType, iv2, tv2);
                break;
            case 402:
                initButtonDisplay(keyType, iv3, tv3);
                break;
            case 403:
                initButtonDisplay(keyType, iv40, tv40);
                break;
            case 404:
                initButtonDisplay(keyType, iv13, tv13);
                break;
            case 405:
                initButtonDisplay(keyType, iv23, tv23);
                break;
            case 406:
                initButtonDisplay(keyType, iv33, tv33);
                break;
            case 407:
                initButtonDisplay(keyType, iv43, tv43);
                break;
            case 408:
                initButtonDisplay(keyType, iv61, tv61);
                break;
            case 409:
                initButtonDisplay(keyType, iv62, tv62);
                break;
            case 410:
                initButtonDisplay(keyType, iv63, tv63);
                break;
        }
    }

    /**
     * 恢复焦点到指定按钮
     */
    private void restoreFocusToButton(int keyType) {
        // Posted 100 ms later on the main looper, so the request runs after the current dialog
        // callback has returned rather than inside it.
        Log.d("HomewinActivity", "开始恢复焦点到按钮: " + keyType);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            focusButtonById(keyType);
        }, 100);
    }

    /**
     * 恢复所有按钮的焦点属性，并让指定类型对应的按钮获取焦点
     */
    private void focusButtonById(int keyType) {
        // First restores focusable, non-touch-mode and clickable on every id in iv, then maps the
        // type to its tile with the same table as handleAppClick. The tile is marked selected and
        // asked for focus, with one more attempt if the first request fails. An unknown type only
        // logs an error.
        Log.d("HomewinActivity", "恢复所有按钮的焦点属性");
        for (int i = 0; i < iv.length; i++) {
            View view = findViewById(iv[i]);
            if (view != null) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(false);
                view.setClickable(true);
            }
        }

        View targetView;
        String targetName;
        switch (keyType) {
            case 400:
                targetView = findViewById(R.id.rl1);
                targetName = "rl1";
                break;
            case 401:
                targetView = findViewById(R.id.rl2);
                targetName = "rl2";
                break;
            case 402:
                targetView = findViewById(R.id.rl3);
                targetName = "rl3";
                break;
            case 403:
                targetView = findViewById(R.id.rl40);
                targetName = "rl40";
                break;
            case 404:
                targetView = findViewById(R.id.rl13);
                targetName = "rl13";
                break;
            case 405:
                targetView = findViewById(R.id.rl23);
                targetName = "rl23";
                break;
            case 406:
                targetView = findViewById(R.id.rl33);
                targetName = "rl33";
                break;
            case 407:
                targetView = findViewById(R.id.rl43);
                targetName = "rl43";
                break;
            case 408:
                targetView = findViewById(R.id.rl61);
                targetName = "rl61";
                break;
            case 409:
                targetView = findViewById(R.id.rl62);
                targetName = "rl62";
                break;
            case 410:
                targetView = findViewById(R.id.rl63);
                targetName = "rl63";
                break;
            default:
                targetView = null;
                targetName = "";
                break;
        }

        Log.d("HomewinActivity", "目标按钮: " + targetName + ", 是否存在: " + (targetView != null));
        if (targetView != null) {
            Log.d("HomewinActivity", "按钮可获取焦点: " + targetView.isFocusable()
                    + ", 可触摸获取焦点: " + targetView.isFocusableInTouchMode()
                    + ", 可见性: " + targetView.getVisibility());
            boolean focused = targetView.requestFocus();
            Log.d("HomewinActivity", "请求焦点结果: " + focused);
            View currentFocus = getCurrentFocus();
            Log.d("HomewinActivity", "当前焦点: " + (currentFocus != null
                    ? currentFocus.getClass().getSimpleName() + " ID:" + currentFocus.getId() : "null"));

            Log.d("HomewinActivity", "确保目标按钮焦点属性正确设置");
            targetView.setFocusable(true);
            targetView.setFocusableInTouchMode(false);
            targetView.setClickable(true);
            targetView.setSelected(true);

            // requestFocus returns false when the view cannot take focus at that moment. The
            // second result is only logged, and no further retries follow.
            if (!focused) {
                Log.w("HomewinActivity", "焦点请求失败，再次尝试请求焦点");
                Log.d("HomewinActivity", "再次请求焦点结果: " + targetView.requestFocus());
            }

            Log.d("HomewinActivity", "焦点属性验证 - 可获取焦点: " + targetView.isFocusable()
                    + ", 可触摸获取焦点: " + targetView.isFocusableInTouchMode()
                    + ", 可点击: " + targetView.isClickable()
                    + ", 已选中: " + targetView.isSelected());
            View finalFocus = getCurrentFocus();
            Log.d("HomewinActivity", "最终焦点: " + (finalFocus != null
                    ? finalFocus.getClass().getSimpleName() + " ID:" + finalFocus.getId() : "null"));
        } else {
            Log.e("HomewinActivity", "目标按钮不存在: " + targetName);
        }
    }

    /**
     * 重置应用选择视图
     */
    private void resetAppSelectionView() {
        // 清除保存的应用信息
        MMkvUtils.saveAppInfo(saveType, "");
        // With the entry blanked, updateSelectedAppView(-1) draws the default look for the
        // saveType tile. Focus returns to the same tile after 100 ms.
        Log.d("HomewinActivity", "应用信息已重置");
        
        // 更新UI显示
        updateSelectedAppView(-1); // -1 表示重置
        Log.d("HomewinActivity", "UI已更新");
        
        // 恢复焦点到对应的按钮
        restoreFocusToButton(saveType);
        
        // 显示重置成功提示
        ToolUtils.showToast(this, "已重置应用设置", R.drawable.toast_smile);
    }

    /**
     * 保存选择的应用信息
     * @param selectedApp 选择的应用信息
     */
    private void saveAppSelection(AppInfo selectedApp) {
        // 保存到MMKV
        MMkvUtils.saveAppInfo(saveType, selectedApp.getPackage_name() + "@" + selectedApp.getLabel());
        // The value stored just above is the package, "@", then the label. The tile is redrawn
        // from the AppInfo object rather than by reading the stored value back.
        Log.d("HomewinActivity", "应用信息已保存: " + selectedApp.getLabel());
        
        // 更新UI显示
        updateSelectedAppViewFromAppInfo(selectedApp);
        Log.d("HomewinActivity", "UI已更新");
        
        // 恢复焦点到对应的按钮
        restoreFocusToButton(saveType);
        
        // 显示保存成功提示
        ToolUtils.showToast(this, "已设置 " + selectedApp.getLabel(), R.drawable.toast_smile);
    }



    /**
     * 更新选中应用显示（基于AppInfo）
     * @param selectedAppInfo 选中的应用信息
     */
    private void updateSelectedAppViewFromAppInfo(AppInfo selectedAppInfo) {
        // A null app falls back to the reset drawing. Otherwise only the icon of the saveType tile
        // changes: a null icon clears the image. A type without a case goes to the reset path,
        // which also ignores unknown types.
        if (selectedAppInfo == null) {
            updateSelectedAppView(-1);
            return;
        }
        
        switch (saveType) {
            case 400:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv1, selectedAppInfo.getIcon());
                } else {
                    iv1.setImageDrawable(null);
                }
                break;
            case 401:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv2, selectedAppInfo.getIcon());
                } else {
                    iv2.setImageDrawable(null);
                }
                break;
            case 402:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv3, selectedAppInfo.getIcon());
                } else {
                    iv3.setImageDrawable(null);
                }
                break;
            case 403:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv40, selectedAppInfo.getIcon());
                } else {
                    iv40.setImageDrawable(null);
                }
                break;
            case 406:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv33, selectedAppInfo.getIcon());
                } else {
                    iv33.setImageDrawable(null);
                }
                break;
            case 404:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv13, selectedAppInfo.getIcon());
                } else {
                    iv13.setImageDrawable(null);
                }
                break;
            case 405:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv23, selectedAppInfo.getIcon());
                } else {
                    iv23.setImageDrawable(null);
                }
                break;
            case 433:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv33, selectedAppInfo.getIcon());
                } else {
                    iv33.setImageDrawable(null);
                }
                break;
            case 440:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv40, selectedAppInfo.getIcon());
                } else {
                    iv40.setImageDrawable(null);
                }
                break;
            case 407:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv43, selectedAppInfo.getIcon());
                } else {
                    iv43.setImageDrawable(null);
                }
                break;
            case 408:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv61, selectedAppInfo.getIcon());
                } else {
                    iv61.setImageDrawable(null);
                }
                break;
            case 409:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv62, selectedAppInfo.getIcon());
                } else {
                    iv62.setImageDrawable(null);
                }
                break;
            case 410:
                if (selectedAppInfo.getIcon() != null) {
                    loadRoundImage(iv63, selectedAppInfo.getIcon());
                } else {
                    iv63.setImageDrawable(null);
                }
                break;
            default:
                // 对于其他类型，使用原来的逻辑
                updateSelectedAppView(-1);
                break;
        }
    }
    
    /**
     * 更新选中应用显示
     * @param selectedIndex 选中的应用索引
     */
    private void updateSelectedAppView(int selectedIndex) {
        // -1 draws the menu-key hint and selector drawable for saveType. Any other value is an
        // index into allAppInfo, filled at startup by loadAppList. An out-of-range index returns
        // without any change: with ten apps, index 10 does nothing. A valid index stores
        // "package@label" before the tile is redrawn.
        if (selectedIndex == -1) {
            // 重置：恢复默认显示
            switch (saveType) {
                case 400:
                    tv1.setText("菜单键更换");
                    iv1.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv1.setBackgroundResource(0);
                    break;
                case 401:
                    tv2.setText("菜单键更换");
                    iv2.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv2.setBackgroundResource(0);
                    break;
                case 402:
                    tv3.setText("菜单键更换");
                    iv3.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv3.setBackgroundResource(0);
                    break;
                case 403:
                    tv40.setText("菜单键更换");
                    iv40.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv40.setBackgroundResource(0);
                    break;
                case 404:
                    tv13.setText("菜单键更换");
                    iv13.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv13.setBackgroundResource(0);
                    break;
                case 405:
                    tv23.setText("菜单键更换");
                    iv23.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv23.setBackgroundResource(0);
                    break;
                case 406:
                    tv33.setText("菜单键更换");
                    iv33.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv33.setBackgroundResource(0);
                    break;
                case 407:
                    tv43.setText("菜单键更换");
                    iv43.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv43.setBackgroundResource(0);
                    break;
                case 408:
                    tv61.setText("菜单键更换");
                    iv61.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv61.setBackgroundResource(0);
                    break;
                case 409:
                    tv62.setText("菜单键更换");
                    iv62.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv62.setBackgroundResource(0);
                    break;
                case 410:
                    tv63.setText("菜单键更换");
                    iv63.setImageResource(R.drawable.activity_vip_bt_selector);
                    iv63.setBackgroundResource(0);
                    break;
                default:
                    break;
            }
        } else {
            // 选择应用：更新显示
            if (selectedIndex < 0 || selectedIndex >= allAppInfo.size()) return;
            
            // 保存应用信息到MMKV
            MMkvUtils.saveAppInfo(saveType, allAppInfo.get(selectedIndex).package_name + "@" + allAppInfo.get(selectedIndex).getLabel());
            
            // Which tile is redrawn still depends on saveType, not on the index.
            switch (saveType) {
                case 400:
                    tv1.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv1, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 401:
                    tv2.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv2, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 402:
                    tv3.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv3, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 403:
                    tv40.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv40, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 404:
                    tv13.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv13, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 405:
                    tv23.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv23, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 406:
                    tv33.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv33, allAppInfo.get(selectedIndex).getIcon());
                    break;
                case 407:
                    tv43.setText(allAppInfo.get(selectedIndex).getLabel());
                    loadRoundImage(iv43, allAppInfo.get(selectedIndex).getIcon());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新选中应用显示（基于扩展应用列表）
     * @param selectedIndex 选中的应用索引
     * @param extendedApps 扩展的应用列表
     */
    private void updateSelectedAppViewFromExtendedList(int selectedIndex, List<AppInfo> extendedApps) {
        // -1 delegates to the reset in updateSelectedAppView. A valid index into extendedApps
        // redraws the saveType tile's label and icon for any type from 400 to 410. An out-of-range
        // index changes nothing, and this method stores nothing.
        if (selectedIndex == -1) {
            // 重置：调用旧的重置方法
            updateSelectedAppView(-1);
        } else {
            // 选择应用：更新显示
            if (selectedIndex >= 0 && selectedIndex < extendedApps.size()) {
                AppInfo selectedApp = extendedApps.get(selectedIndex);
                switch (saveType) {
                    case 400:
                        tv1.setText(selectedApp.getLabel());
                        loadRoundImage(iv1, selectedApp.getIcon());
                        break;
                    case 401:
                        tv2.setText(selectedApp.getLabel());
                        loadRoundImage(iv2, selectedApp.getIcon());
                        break;
                    case 402:
                        tv3.setText(selectedApp.getLabel());
                        loadRoundImage(iv3, selectedApp.getIcon());
                        break;
                    case 403:
                        tv40.setText(selectedApp.getLabel());
                        loadRoundImage(iv40, selectedApp.getIcon());
                        break;
                    case 404:
                        tv13.setText(selectedApp.getLabel());
                        loadRoundImage(iv13, selectedApp.getIcon());
                        break;
                    case 405:
                        tv23.setText(selectedApp.getLabel());
                        loadRoundImage(iv23, selectedApp.getIcon());
                        break;
                    case 406:
                        tv33.setText(selectedApp.getLabel());
                        loadRoundImage(iv33, selectedApp.getIcon());
                        break;
                    case 407:
                        tv43.setText(selectedApp.getLabel());
                        loadRoundImage(iv43, selectedApp.getIcon());
                        break;
                    case 408:
                        tv61.setText(selectedApp.getLabel());
                        loadRoundImage(iv61, selectedApp.getIcon());
                        break;
                    case 409:
                        tv62.setText(selectedApp.getLabel());
                        loadRoundImage(iv62, selectedApp.getIcon());
                        break;
                    case 410:
                        tv63.setText(selectedApp.getLabel());
                        loadRoundImage(iv63, selectedApp.getIcon());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Maps the tile id to its type and opens the picker for that tile. Returning true consumes the
     * long press, so no click follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        // 防抖：避免短时间内多次触发
        long currentTime = System.currentTimeMillis();
        Log.d("HomewinActivity", "onLongClick触发，按钮ID: " + view.getId() + ", 时间间隔: " + (currentTime - lastLongClickTime) + "ms");
        // Debounce of 500 ms. Presses at 1000 and 1300 ms leave the second ignored (300 < 500);
        // one at 1600 ms is accepted. An ignored press does not update lastLongClickTime.
        if (currentTime - lastLongClickTime < LONG_CLICK_COOLDOWN) {
            Log.d("HomewinActivity", "长按事件被忽略，时间间隔太短");
            return true;
        }
        lastLongClickTime = currentTime;
        
        int type = -1;
        switch (view.getId()) {
            case R.id.rl61: type = 408; break;
            case R.id.rl62: type = 409; break;
            case R.id.rl63: type = 410; break;
            case R.id.rl40: type = 403; break;
            case R.id.rl13: type = 404; break;
            case R.id.rl43: type = 407; break;
            case R.id.rl33: type = 406; break;
            case R.id.rl23: type = 405; break;
            case R.id.rl3: type = 402; break;
            case R.id.rl2: type = 401; break;
            case R.id.rl1: type = 400; break;
        }
        if (type != -1) {
            handleButtonLongClick(type); // 长按直接编辑应用
        }
        return true;
    }

    /**
     * 处理按钮长按事件 - 直接编辑应用
     * @param type 按钮对应的类型
     */
    private void handleButtonLongClick(int type) {
        // 所有按钮都直接显示应用选择对话框进行编辑
        showAppSelectionDialog(type);
    }
    
    /**
     * 显示应用选择对话框（编辑另存为第二个功能）
     * @param type 按钮对应的类型
     */
    private void showAppSelectionDialog(int type) {
        // The type is captured in both lambdas, so the pick or reset always goes to this tile
        // whatever saveType holds by then.
        String title = "选择应用 - " + getKeyDisplayNumber(type);
        appSelectionController.showAppSelectionDialog(
            title,
            appInfo -> onAppPicked(type, appInfo),
            () -> onAppReset(type)
        );
    }

    /**
     * The check and the request use the same array from eh0.a.a. When fh0.c passes, startDownApk
     * runs at once. Otherwise onGranted calls startDownApk only when its boolean is true, and
     * onDenied starts the intent from a.h with request code 1025 only when its boolean is true.
     * mContext must be an Activity for that cast.
     */
    private void downApk() {
        String[] permissions = eh0.a.a;
        if (fh0.c(this.mContext, ih0.b(permissions))) {
            // 已经获取到权限
            startDownApk();
        } else {
            // 请求权限
            mv0 request = new mv0(this.mContext);
            request.a(permissions);
            request.b(new eg0() {
                @Override
                public void onGranted(List<String> list, boolean z) {
                    if (z) {
                        startDownApk();

                    }
                }

                @Override
                public void onDenied(List<String> list, boolean z) {
                    if (z) {
                        Activity activity = (Activity) mContext;
                        // 权限被永久拒绝，跳转到设置界面
                        activity.startActivityForResult(a.h(activity, list), 1025);
                    }

                }
            });

        }

    }

    /**
     * The manager is kept across calls, but its listener is replaced each time. Each callback
     * moves to the UI thread through runOnUiThread and reacts only to id 10001, the promo
     * download.
     */
    private void startDownApk() {
        if (manager == null) {
            manager = new DownAPPManager(this);
        }
        /*
         * 设置监听(非必须)
         */
        manager.setOnDownListener(new DownAPPManager.OnDownListener() {
            @Override
            public void startDownListener(int types) {
                runOnUiThread(() -> {
                    // Start and end both keep tv4 hidden: the start sets its text to "下载中" and the
                    // end restores the promo name. Progress goes into tv7 as a bare number, so 42
                    // shows "42".
                    if (types == 10001) {
                        tv4.setVisibility(View.GONE);
                        tv4.setText("下载中");
                    }
                });

            }

            @Override
            public void endDownListener(int types) {
                runOnUiThread(() -> {

                    if (types == 10001) {
                        tv4.setVisibility(View.GONE);
                        tv4.setText(downApkName1);
                    }

                });
            }

            @Override
            public void precent(int per) {
                runOnUiThread(() -> {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText(per + "");

                });
            }
        });

        /*
         * 判断是否正在下载
         */
        if (manager.isDown()) {
            // A download already in progress stops the method here, so repeated resumes do not
            // queue the promo a second time.
            return;
        }

        /*
         * 添加一个下载(必须)
         * 可添加多个下载,下载是队列执行的
         */
        if (!TextUtils.isEmpty(downApkUrl1) && !isHasApp(downApkPackName1)) {
            // Queues the promo only when its URL is non-empty and its package is not installed.
            // Because the URL is checked first, isHasApp is never called while the URL is empty.
            manager.addDownUrl(10001, downApkUrl1);
        }

        /*
         * 开始下载(必须)
         * 如果没有添加下载或者没添加观察者
         * 则不会下载且该方法没有任何效果
         */
        manager.startDown();

    }

    /**
     * Built-in names with either prefix always count as installed. Other names are compared
     * exactly with the installed-app list. packageName must be non-null.
     */
    public boolean isHasApp(String packageName) {
        if (packageName.startsWith("com.function.")
                || packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            return true;
        }
        // This local list shadows the allAppInfo field, so the field filled by loadAppList is left
        // untouched.
        List<AppInfo> allAppInfo = ToolUtils.getAllAppInfo(mContext, true);
        for (AppInfo app : allAppInfo) {
            if (app.getPackage_name().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs with onResume: the marquee and wallpaper rotation stop here and restart on the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        
        if (gonggao != null) {
            gonggao.stopScroll();
        }
        
        // 暂停壁纸轮播
        if (wallpaperManager != null) {
            wallpaperManager.stopWallpaperRotation();
            Log.d("HomewinActivity", "onPause: 已暂停壁纸轮播");
        }
    }

    /**
     * Releases both wake locks and unregisters receivers and callbacks. It also destroys the
     * status and orientation managers and stops the clock runnable, which would otherwise keep
     * rescheduling itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceive();
        // Releasing a wake lock that is not held throws a RuntimeException, hence the isHeld
        // checks on both locks.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        manager = null;
        
        // 销毁状态管理器
        if (statusManager != null) {
            statusManager.destroy();
        }
        
        // 销毁方向管理器
        if (orientationManager != null) {
            orientationManager.destroy();
        }
        
        // 停止壁纸轮播
        if (wallpaperManager != null) {
            wallpaperManager.stopWallpaperRotation();
        }
        
        // 清理开机启动管理器资源
        StartupAppManager.getInstance().cleanup();
        
        // 取消注册壁纸回调
        if (wallpaperManager != null) {
            wallpaperManager.unregisterCallback(wallpaperCallback);
        
            // 取消注册认证回调
            wallpaperManager.unregisterAuthCallback(authCallback);
            
            // 取消注册配置回调
            wallpaperManager.unregisterConfigCallback(configCallback);
        }
        
        // 取消注册天气回调
        if (weatherManager != null) {
            weatherManager.unregisterCallback(weatherCallback);
        }
        
        // 取消注册电池回调
        if (batteryManager != null) {
            batteryManager.unregisterCallback(batteryCallback);
        }
        
        // 销毁蓝牙管理器
        if (statusManager != null) {
            statusManager.destroy();
        }
        
        // 清理Handler回调
        if (mTimeHandler != null) {
            // Without removing the runnable, mTimeHandler would keep posting it every 30 s after
            // the activity is gone.
            if (mTimeRunnable != null) {
                mTimeHandler.removeCallbacks(mTimeRunnable);
            }
        }
    }


    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered.
     * The null check covers the case where registerReceive did not get that far.
     */
    private void unRegisterReceive() {
        EventBus.getDefault().unregister(this);
        if (installedReceiver != null) {
            unregisterReceiver(installedReceiver);  // 注销广播接收器
        }
    }

    /**
     * 安装卸载后执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String str) {
        // Expects exactly two non-empty parts split on "==", the second equal to "安装". With
        // "package:p.q==安装", the "package:" prefix is stripped and p.q is compared with the promo
        // package. A match removes queued id 10001; any other package calls removeDownUrl(0).
        // Anything else is ignored. Delivery happens on the main thread.
        if (ToolUtils.getIsEmpty(str)) {
            if (str.split("==").length == 2 && ToolUtils.getIsEmpty(str.split("==")[0]) && ToolUtils.getIsEmpty(str.split("==")[1]) && str.split("==")[1].equals("安装")) {
                int type = 0;
                if (str.split("==")[0].replace("package:", "").equals(downApkPackName1)) {
                    type = 10001;
                }
                if (manager != null) manager.removeDownUrl(type);
            }

        }
    }


    /**
     * Runs only for configuration changes the activity handles itself. It logs and leaves views
     * and loaded data as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // 屏幕方向改变时只更新UI，不重新加载数据
        Log.d("HomewinActivity", "屏幕方向改变，但不需要重新加载数据");
    }
    
    /**
     * 初始化状态管理器
     */
    private void initStatusManager() {
        // Sets up the shared status singleton with this activity. Network changes redraw the icon
        // and, when connected, reload page data. Bluetooth changes redraw that icon from the info
        // they carry, and updateStatusDisplay draws the current state at once instead of waiting
        // for a callback.
        statusManager = BluetoothStatusManager.getInstance();
        statusManager.init(this);
        
        // 注册网络状态回调
        statusManager.registerNetworkCallback(new BluetoothStatusManager.NetworkCallback() {
            @Override
            public void onNetworkChanged(BluetoothStatusManager.NetworkInfo networkInfo) {
                // 在主线程中更新UI
                runOnUiThread(() -> {
                    // 更新网络状态显示
                    ImageView ivNetwork = findViewById(R.id.iv_network);
                    if (ivNetwork != null) {
                        statusManager.setNetworkDisplay(ivNetwork, networkInfo);
                    }
                    
                    // 如果网络已连接，刷新页面数据
                    if (networkInfo.isConnected) {
                        // Every reported connection triggers a fresh notice request through
                        // refreshPageData.
                        Log.d("HomewinActivity", "网络已连接，刷新页面数据: " + networkInfo.connectionType);
                        refreshPageData();
                    } else {
                        Log.d("HomewinActivity", "网络已断开");
                    }
                });
            }
        });
        
        // 注册蓝牙状态回调
        statusManager.registerCallback(new BluetoothStatusManager.BluetoothCallback() {
            @Override
            public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo bluetoothInfo) {
                // 在主线程中更新蓝牙状态显示
                runOnUiThread(() -> updateBluetoothDisplay(bluetoothInfo));
            }
        });
        
        // 初始化状态显示
        updateStatusDisplay();
    }
    
    /**
     * 初始化方向管理器
     */
    private void initOrientationManager() {
        // OrientationManager is a singleton set up with this activity; onDestroy calls its
        // destroy.
        orientationManager = OrientationManager.getInstance();
        orientationManager.init(this);

        Log.d("HomewinActivity", "方向管理器已初始化");
    }
    
    /**
     * 初始化天气管理器
     */
    private void initWeatherManager() {
        // WeatherManager 使用单例模式，初始化时获取实例
        weatherManager = WeatherManager.getInstance();
        
        // 注册天气回调监听器
        weatherManager.registerCallback(weatherCallback = new WeatherManager.WeatherCallback() {
            // This class draws no weather data: the callbacks only log. The callback is kept in
            // weatherCallback so onDestroy can unregister it.
            @Override
            public void onWeatherUpdated(WeatherBean weather) {
            }
            
            @Override
            public void onWeatherTextUpdated(String weatherText) {
                // 天气文本更新时的回调
                Log.d("HomewinActivity", "天气更新: " + weatherText);
            }
            
            @Override
            public void onWeatherError(String error) {
                Log.e("HomewinActivity", "天气获取失败: " + error);
            }
        });
        
        // 开始天气更新
        weatherManager.startWeatherUpdate();
    }
    
    /**
     * 初始化电池管理器
     */
    private void initBatteryManager() {
        // BatteryStatusManager 使用单例模式，初始化时获取实例
        batteryManager = BatteryStatusManager.getInstance();
        // Registers a callback that redraws the battery icon from the manager's current info. It
        // also schedules one redraw straight away, so the icon is correct before any change event.
        batteryManager.init(this);
        
        // 注册电池状态回调监听器
        batteryManager.registerCallback(batteryCallback = new BatteryStatusManager.BatteryCallback() {
            @Override
            public void onBatteryChanged(BatteryStatusManager.BatteryInfo batteryInfo) {
                // 在主线程中更新电池状态显示
                runOnUiThread(() -> {
                    // 更新电池图标显示
                    refreshBatteryIcon();
                    
                    Log.d("HomewinActivity", "电池状态更新: " + batteryInfo.toString());
                });
            }
        });
        
        // 初始化电池图标显示
        runOnUiThread(() -> {
            refreshBatteryIcon();
        });
    }
    
    /**
     * 初始化蓝牙管理器
     */
    private void initBluetoothManager() {
        // BluetoothStatusManager 使用单例模式，初始化时获取实例
        statusManager = BluetoothStatusManager.getInstance();
        // Fetches the same singleton initStatusManager already set up and calls init again. It
        // registers a further bluetooth callback that redraws from the manager's current info
        // rather than from the value passed in.
        statusManager.init(this);
        
        // 注册蓝牙状态回调监听器
        statusManager.registerCallback(new BluetoothStatusManager.BluetoothCallback() {
            @Override
            public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo bluetoothInfo) {
                // 在主线程中更新蓝牙状态显示
                runOnUiThread(() -> {
                    // 更新蓝牙状态显示
                    refreshBluetoothIcon();
                    
                    Log.d("HomewinActivity", "蓝牙状态更新: " + bluetoothInfo.toString());
                });
            }
        });
        
        // 初始化蓝牙图标显示
        runOnUiThread(() -> {
            refreshBluetoothIcon();
        });
    }
    
    /**
     * 刷新电池图标显示
     */
    private void refreshBatteryIcon() {
        // 获取电池图标视图 - 使用固定的电池图标ID
        ImageView ivBattery = findViewById(R.id.iv_battery_icon);
        // Reads the latest info from the manager, not from a callback argument. It does nothing
        // when the icon is missing from the layout or the manager is not set.
        if (ivBattery != null && batteryManager != null) {
            BatteryStatusManager.BatteryInfo batteryInfo = batteryManager.getCurrentBatteryInfo();
            batteryManager.setBatteryDisplay(ivBattery, batteryInfo);
        }
    }
    
    /**
     * 刷新蓝牙图标显示
     */
    private void refreshBluetoothIcon() {
        // 获取蓝牙图标视图 - 使用固定的蓝牙图标ID
        ImageView ivBluetooth = findViewById(R.id.iv_bluetooth);
        // Like refreshBatteryIcon, but for bluetooth: it reads current info from statusManager and
        // skips when the view or manager is missing.
        if (ivBluetooth != null && statusManager != null) {
            BluetoothStatusManager.BluetoothInfo bluetoothInfo = statusManager.getCurrentBluetoothInfo();
            statusManager.setBluetoothDisplay(ivBluetooth, bluetoothInfo);
        }
    }
    
    /**
     * 更新状态显示
     */
    private void updateStatusDisplay() {
        // 更新网络状态显示
        ImageView ivNetwork = findViewById(R.id.iv_network);
        // Called right after statusManager is assigned and set up, so statusManager is non-null
        // here. Each icon is skipped if the layout lacks it.
        if (ivNetwork != null) {
            BluetoothStatusManager.NetworkInfo networkInfo = statusManager.getCurrentNetworkInfo();
            statusManager.setNetworkDisplay(ivNetwork, networkInfo);
        }
        
        // 更新蓝牙状态显示
        ImageView ivBluetooth = findViewById(R.id.iv_bluetooth);
        if (ivBluetooth != null) {
            BluetoothStatusManager.BluetoothInfo bluetoothInfo = statusManager.getCurrentBluetoothInfo();
            statusManager.setBluetoothDisplay(ivBluetooth, bluetoothInfo);
        }
    }
    
    /**
     * 更新蓝牙状态显示
     */
    private void updateBluetoothDisplay(BluetoothStatusManager.BluetoothInfo bluetoothInfo) {
        // Uses the info delivered by the callback directly instead of asking the manager again.
        ImageView ivBluetooth = findViewById(R.id.iv_bluetooth);
        if (ivBluetooth != null && statusManager != null) {
            statusManager.setBluetoothDisplay(ivBluetooth, bluetoothInfo);
        }
    }
    
    /**
     * 确保所有视图可见
     */
    private void ensureViewsVisible() {
        // 确保主内容可见
        View mainContent = findViewById(android.R.id.content);
        // Makes the content root and the eleven assignable tiles visible and hides img_desktop.
        // rl4 and rl6 are not in the list, so their visibility is left as it was.
        if (mainContent != null) {
            mainContent.setVisibility(View.VISIBLE);
        }
        
        // 确保图片不可见
        if (img_desktop != null) {
            img_desktop.setVisibility(View.GONE);
        }
        
        // 确保其他可能被隐藏的视图可见
        int[] viewsToCheck = {
            R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl40,
            R.id.rl13, R.id.rl23, R.id.rl33, R.id.rl43,
            R.id.rl61, R.id.rl62, R.id.rl63
        };
        
        for (int viewId : viewsToCheck) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Only logs the current visibility config; the views are changed by UploadManager itself.
     */
    private void updateViewVisibility() {
        Log.d("HomewinActivity", "更新视图可见性: " + UploadManager.getInstance().getViewVisibilityConfig().toString());
    }

    /**
     * Handler() binds to the calling thread's looper, so the preload starts on the main thread 500
     * ms after init.
     */
    private void startMyAppPreload() {
        // 延迟一点时间再开始预加载，确保首个Activity渲染完成
        new Handler().postDelayed(() -> {
           runMyAppPreload();
        }, 500);
    }
    
    /**
     * Preload failures are logged and do not interrupt the home screen.
     */
    private void runMyAppPreload() {
        try {
            MyAppPreloader.getInstance().startPreload(this);
            Log.d("HomewinActivity", "MyAppActivity 预加载已启动");
        } catch (Exception e) {
            Log.e("HomewinActivity", "预加载 MyAppActivity 失败", e);
        }
    }
    
    /**
     * 预加载应用列表，避免首次点击长按按钮时的延迟
     */
    private void loadAppList() {
        // The list is later indexed by updateSelectedAppView. On an exception it is replaced with
        // an empty list, so those index checks return instead of failing.
        try {
            allAppInfo = ToolUtils.getAllAppInfo(this, true);
            Log.d("HomewinActivity", "应用列表加载完成，共 " + (allAppInfo != null ? allAppInfo.size() : 0) + " 个应用");
        } catch (Exception e) {
            Log.e("HomewinActivity", "加载应用列表失败", e);
            allAppInfo = new ArrayList<>();
        }
    }


    /**
     * Static. Its three arguments are ignored and it only logs.
     */
    public static void sendDataToShangchan(String device_id, String application_name, String version_number) {
        // 将设备信息上传整合到WallpaperManager中
        String msg = "设备信息上传已整合到WallpaperManager中，登录后自动发送";
        Log.d("HomewinActivity", msg);

    }

    /**
     * 刷新页面数据
     */
    private void refreshPageData() {
            // Reloads only the notice; ads, tiles and wallpaper stay as they are.
            loadNoticeData();
        Log.d("HomewinActivity", "页面数据已刷新");
    }

}
