/*
 * Runs a TV-style home screen: tiles that launch apps the user picked, an advertised app, and
 * several feature screens, plus a weather and clock strip, a notice marquee and a rotating
 * screensaver image. init binds views, registers receivers and wake locks, and starts the weather
 * fetch. Network-connect callbacks call loadData, which fetches config, ads and notices from the
 * remote API and may log the user in, register them and report device details. Tile slots 1 to 8
 * are stored through MMkvUtils as "package@label" strings; MENU or a long press on a slot tile
 * opens the rvtc app picker, whose item click writes into the slot held in saveType. A shared
 * Handler delivers weather text and runs a self-reposting screensaver Runnable, which onPause
 * stops and onResume restarts.
 */
package com.github.tvbox.osc.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.c;
import androidx.base.c40;
import androidx.base.ce0;
import androidx.base.dp;
import androidx.base.e8;
import androidx.base.ed0;
import androidx.base.ks0;
import androidx.base.lh0;
import androidx.base.li0;
import androidx.base.n4;
import androidx.base.or;
import androidx.base.os;
import androidx.base.ph0;
import androidx.base.pq;
import androidx.base.qe0;
import androidx.base.sw;
import androidx.base.uk;
import androidx.base.vm0;
import androidx.base.yd0;
import androidx.base.ye0;
import androidx.base.zd0;
import androidx.base.zg0;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.bean.RenewBean;
import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.NoticeBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.picasso.GlideRoundTransform;
import com.github.tvbox.osc.receiver.BootReceiver;
import com.github.tvbox.osc.receiver.NetworkChange;
import com.github.tvbox.osc.ui.adapter.DestTopAdapter;
import com.github.tvbox.osc.util.AppUtils;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.DownAPPManager;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.MacUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.view.HomeDialog;
import com.github.tvbox.osc.view.MarqueeTextView;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, focus and long-click listeners itself, so each callback is one switch on
 * the view id over the tiles registered in initView.
 */
public class TwoDeskTopActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener {
    /**
     * Last config read back from MMkvUtils; showImg reassigns it on each call.
     */
    private InitBean initBean;

    /**
     * Device identifier used as the username for automatic login or registration in getAppIni;
     * loadData sets it to a MAC address or, failing that, the Android ID.
     */
    private String Mac;
    private LinearLayout ll4, ll40, ll5, ll50;
    private LinearLayout lin_botton;
    private ImageView iv1, iv2, iv3, iv4, iv6, iv61, iv62, iv63, iv40, iv43, iv13, iv33, iv23, img_desktop,
            ivNetwork, ivScreensaver, ivWeatherImg;
    private TvRecyclerView rvtc;
    private TextView tv1, tv2, tv3, tv4, tv6, tv61, tv62, tv63, tv7, tv40, tv43, tv13, tv33, tv23, tvCity, tvWeek, tvTimeDay, tvTimeHour,
            tvCityWeather;
    private View viewRed;
    private BootReceiver installedReceiver;

    /**
     * Two partial wake locks: wakeLock from initPm and mWakeLock from registerReceive; both are
     * acquired without a timeout and released in onDestroy if still held.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Level data from getMyBanner; its msg list supplies the screensaver images that mRunnable
     * cycles through.
     */
    private ReLevelBean LevelBean;

    /**
     * Download URL, package and display name of the first ad entry from getAdv; an empty package
     * name means there is no ad app to check or download.
     */
    private String downApkUrl1 = "";
    private String downApkPackName1 = "";
    /**
     * Index into LevelBean.msg of the screensaver image currently shown.
     */
    private int currentItem = 0;
    private String downApkName1 = "";
    /**
     * Installed-app list behind destTopAdapter; saveAppSelection indexes it by adapter position,
     * so loadRvData replaces it together with the adapter data.
     */
    List<AppInfo> allAppInfo;
    DestTopAdapter destTopAdapter;
    private MarqueeTextView gonggao;
    /**
     * Slot number, 1 to 8, whose app the picker will replace; -1 until showRv first sets it.
     */
    private int saveType = -1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_two_desk_top;
    }

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * the main thread; it also carries the delayed posts of mRunnable and the focus and WebView
     * posts.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 100002 comes from loadCityWeather with "@"-separated parts: city label,
            // weather phrase with temperature, date and weekday joined by a space, and time.
            if (msg.what == 100002) {
                // String.split drops the empty piece after the final "@", leaving four parts; the
                // code expects all four and a space inside split[2].
                String[] split = ((String) msg.obj).split("@");
                tvCity.setText(split[0]);
                tvCityWeather.setText(split[1]);
                String[] split1 = split[2].split(" ");
                tvTimeDay.setText(split1[0]);
                tvWeek.setText(split1[1]);
                tvTimeHour.setText(split[3]);
            }
        }
    };

    @Override
    public void init() {
        // When HawkConfig.zb_vpn is "0", a detected proxy or VPN sends the user to StartActivity
        // in a fresh task and finishes this one; isUseProxy runs first and short-circuits, so at
        // most one of the two toasts appears.
        if (HawkConfig.zb_vpn.equals("0")) {
            if (isUseProxy() || isUseVpn()) {
                Intent intent = new Intent(this, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
        // Views are bound before registerReceive, since its network callbacks update ivNetwork and
        // load data into these views.
        initView();
        // 注册广播接收器
        registerReceive();
        // initPm acquires wakeLock and shows the logo; loadCityWeather starts the first weather
        // fetch without waiting for mRunnable.
        initPm();
        loadCityWeather();
    }

    private void initView() {
        img_desktop = this.findViewById(R.id.img_desktop);
        ivScreensaver = this.findViewById(R.id.iv_screensaver);
        ivScreensaver.setOnClickListener(view -> {
        });

        rvtc = this.findViewById(R.id.rvtc);
        iv1 = this.findViewById(R.id.iv1);
        iv2 = this.findViewById(R.id.iv2);
        iv3 = this.findViewById(R.id.iv3);
        iv4 = this.findViewById(R.id.iv4);
        iv13 = this.findViewById(R.id.iv13);
        iv23 = this.findViewById(R.id.iv23);
        iv33 = this.findViewById(R.id.iv33);
        iv43 = this.findViewById(R.id.iv43);
        iv40 = this.findViewById(R.id.iv40);
        iv6 = this.findViewById(R.id.iv6);
        iv61 = this.findViewById(R.id.iv61);
        iv62 = this.findViewById(R.id.iv62);
        iv63 = this.findViewById(R.id.iv63);

        tv1 = this.findViewById(R.id.tv1);
        tv2 = this.findViewById(R.id.tv2);
        tv3 = this.findViewById(R.id.tv3);
        tv4 = this.findViewById(R.id.tv4);
        tv13 = this.findViewById(R.id.tv13);
        tv23 = this.findViewById(R.id.tv23);
        tv33 = this.findViewById(R.id.tv33);
        tv43 = this.findViewById(R.id.tv43);
        tv40 = this.findViewById(R.id.tv40);
        tv6 = this.findViewById(R.id.tv6);
        tv61 = this.findViewById(R.id.tv61);
        tv62 = this.findViewById(R.id.tv62);
        tv63 = this.findViewById(R.id.tv63);
        tv7 = this.findViewById(R.id.tv7);
        ll4 = this.findViewById(R.id.ll4);
        ll40 = this.findViewById(R.id.ll40);
        lin_botton = this.findViewById(R.id.lin_botton);

        ((LinearLayout) findViewById(R.id.ll4)).setOnFocusChangeListener(this);
        ((LinearLayout) findViewById(R.id.ll40)).setOnFocusChangeListener(this);


        ivWeatherImg = this.findViewById(R.id.iv_weather);
        tvTimeDay = this.findViewById(R.id.tv_timeDay);
        tvTimeHour = this.findViewById(R.id.tv_timeHour);
        tvCity = this.findViewById(R.id.tv_city);
        tvWeek = this.findViewById(R.id.tv_week);
        tvCityWeather = this.findViewById(R.id.tv_cityWeather);
        gonggao = this.findViewById(R.id.marquee1);
        ivNetwork = this.findViewById(R.id.iv_network);
        // Opens the system settings screen and falls back to Wi-Fi IP settings; resolveActivity
        // guards devices where neither intent has a handler, in which case the click does nothing.
        ivNetwork.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // 如果系统设置界面不可用，可以尝试打开Wi-Fi设置界面
                intent = new Intent(Settings.ACTION_WIFI_IP_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // Slot tiles rl1, rl2, rl3, rl40, rl13, rl23, rl33 and rl43 map to saved slots 1 to 8 in
        // that order; rl4 is the ad tile and the others open feature screens.
        this.findViewById(R.id.rl1).setOnClickListener(this);
        this.findViewById(R.id.rl2).setOnClickListener(this);
        this.findViewById(R.id.rl3).setOnClickListener(this);
        this.findViewById(R.id.rl4).setOnClickListener(this);
        this.findViewById(R.id.rl13).setOnClickListener(this);
        this.findViewById(R.id.rl23).setOnClickListener(this);
        this.findViewById(R.id.rl33).setOnClickListener(this);
        this.findViewById(R.id.rl43).setOnClickListener(this);
        this.findViewById(R.id.rl40).setOnClickListener(this);
        this.findViewById(R.id.rl6).setOnClickListener(this);//我的应用


        this.findViewById(R.id.rl61).setOnClickListener(this);//应用商城
        this.findViewById(R.id.rl62).setOnClickListener(this);//儿童关护
        this.findViewById(R.id.rl63).setOnClickListener(this);//分享码


        this.findViewById(R.id.iv_cancel).setOnClickListener(this);//推送

        this.findViewById(R.id.iv_wjgl).setOnClickListener(this);//文件管理

        // Focus listeners toggle captions and close the picker when a tile gains focus; see
        // onFocusChange.
        this.findViewById(R.id.rl1).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl2).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl3).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl4).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl13).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl23).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl33).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl43).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl40).setOnFocusChangeListener(this);
        this.findViewById(R.id.rl6).setOnFocusChangeListener(this);//我的应用
        this.findViewById(R.id.rl61).setOnFocusChangeListener(this);//应用商城
        this.findViewById(R.id.rl62).setOnFocusChangeListener(this);//儿童关护
        this.findViewById(R.id.rl63).setOnFocusChangeListener(this);//分享码
        this.findViewById(R.id.iv_user).setOnFocusChangeListener(this);//用户

        this.findViewById(R.id.iv_network).setOnFocusChangeListener(this);//网络
        this.findViewById(R.id.iv_cancel).setOnFocusChangeListener(this);//推送
        this.findViewById(R.id.iv_wjgl).setOnFocusChangeListener(this);//文件管理

        // Long press opens the app picker for the eight slot tiles only; rl4 and the feature tiles
        // keep plain click handling.
        this.findViewById(R.id.rl1).setOnLongClickListener(this);
        this.findViewById(R.id.rl2).setOnLongClickListener(this);
        this.findViewById(R.id.rl3).setOnLongClickListener(this);
        this.findViewById(R.id.rl40).setOnLongClickListener(this);

        this.findViewById(R.id.rl13).setOnLongClickListener(this);
        this.findViewById(R.id.rl23).setOnLongClickListener(this);
        this.findViewById(R.id.rl33).setOnLongClickListener(this);
        this.findViewById(R.id.rl43).setOnLongClickListener(this);

        this.findViewById(R.id.iv_user).setOnClickListener(this);//用户

        // rl6 is the default focus target; the back key, initBottomImg and hideAppSelectionView
        // return focus here after the picker closes.
        findViewById(R.id.rl6).requestFocus();
        // 公告滚动结束后隐藏
        gonggao.setOnScrollListener(() -> hideGonggao());
        // initRV creates destTopAdapter, which loadRvData and requestFirstRvFocus need before any
        // picker can open.
        initRV();
        initBottomImg();
        // getMyBanner fetches the screensaver data; on success it starts mRunnable after 1 ms.
        getMyBanner();

        getRoot();
    }

    /**
     * Logs the OS release and SDK level, and on SDK 20 or lower tries to start a su process and
     * logs what happens; it then logs the result of isDeviceRooted. None of these results change
     * how the activity behaves.
     */
    private void getRoot() {
        Log.d("1111111", "getRoot: " + Build.VERSION.RELEASE); //获取当前用户空间当前Android版本号
        int i = Build.VERSION.SDK_INT; //获取当前Android SDK的版本号
        Log.d("1111111", "getRoot: " + i);
        if (i <= 20) {
            try {
                Process process = Runtime.getRuntime().exec("su -c");
                Log.d("1111111", "getRoot: " + process);
                //getRuntime() 返回当前应用程序的Runtime对象
                //exec()    创建一个新的进程执行指定的命令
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
        Log.d("1111111", "Root：" + (isDeviceRooted()));
    }

    /**
     * Returns true as soon as one path in a fixed list of su binaries and superuser apps exists;
     * File.exists gives false for a missing or unreadable path instead of throwing.
     */
    private boolean isDeviceRooted() {
        String[] paths = {"/system/bin/su", "/system/cbin/su", "/sbin/su", "/system/app/Superuser.apk", "/system/app/KingRoot.apk"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * Opens the app picker for slot: records it in saveType so the next item click saves into that
     * slot, makes the menu views unfocusable so D-pad focus stays inside rvtc, and posts
     * requestFirstRvFocus. Does nothing while rvtc is not bound.
     */
    private void showRv(int slot) {
        if (null == rvtc) {
            return;
        }

        saveType = slot;

        rvtc.setVisibility(View.VISIBLE);
        //关闭菜单子view的默认焦点
        for (int i = 0; i < menuIds.length; i++) {
            findViewById(menuIds[i]).setFocusable(false);
        }
        // Posting defers the focus request until after the visibility change is laid out; asked
        // earlier, the view holder for position 0 could still be null.
        rvtc.post(() -> requestFirstRvFocus());
    }

    // 除 focusedView 外，使 parentView 下所有子 view 不可获得焦点
    private void disableOtherViewsFocus(View parentView, View focusedView) {
        if (parentView instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parentView;
            for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
                View childView = parentViewGroup.getChildAt(i);
                if (childView != focusedView) {
                    childView.setFocusable(false);
                    if (childView instanceof ViewGroup) {
                        disableOtherViewsFocus(childView, focusedView);
                    }
                }
            }
        }
    }

    //广告位设置显示
    private void showAdvData(List<AdvBean.MsgDTO> list, int i) {
        // Only the first entry (i == 0) is used: it fills the download fields and the rl4 tile
        // image and name, and later entries change nothing.
        if (i == 0) {
            downApkUrl1 = list.get(i).appurl;
            downApkPackName1 = list.get(i).appbm;
            downApkName1 = list.get(i).name;
            loadRoundImage(iv4, list.get(i).extend);
            tv4.setText(list.get(i).name);
        }
    }

    /**
     * Callers pass url as either a String path or an installed app's Drawable icon; options built
     * with GlideRoundTransform(20) are applied before the result goes into iv.
     */
    private void loadRoundImage(ImageView iv, Object url) {
        ph0 round = new ph0().e(dp.a).q(new GlideRoundTransform(20), true);
        lh0 requestManager = com.bumptech.glide.a.g(mContext);
        new zg0<Drawable>(requestManager.a, requestManager, Drawable.class, requestManager.b).A(url).u(round).x(iv);
    }

    //获取广告位图片
    private void getAdv() {
        // The request carries Unix time in seconds, the app id, the user id (0 when no user is
        // stored) and a signature from ToolUtils.setSign("null").
        String jsons = ToolUtils.setApi("homead");
        qe0<String> request = new qe0<String>(jsons)
                .params("t", System.currentTimeMillis() / 1000)
                .params("app", HawkConfig.APP_ID)
                .params("uid", getUserNameId())
                .params("sign", ToolUtils.setSign("null"));
        request.execute(new c<String>() {
            @Override
            public void onStart(com.lzy.okgo.request.base.c<String, ? extends com.lzy.okgo.request.base.c> request) {
            }

            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onSuccess(li0<String> response) {
                // The body goes through BaseR.decry_R and e8.a into an AdvBean; a null bean skips
                // both the layout change and the download check.
                AdvBean bean = e8.a(AdvBean.class, BaseR.decry_R(response.a));
                if (null != bean) {
                    if (bean.code == 200) {
                        List<AdvBean.MsgDTO> list = bean.msg;
                        if (null != list && !list.isEmpty()) {
                            // With ads, the ad tile container ll4 replaces ll40; with an empty or
                            // missing list it is the reverse.
                            ll4.setVisibility(View.VISIBLE);
                            ll40.setVisibility(View.GONE);
                            for (int i = 0; i < bean.msg.size(); i++) {
                                showAdvData(bean.msg, i);
                            }
                        } else {
                            ll4.setVisibility(View.GONE);
                            ll40.setVisibility(View.VISIBLE);
                        }
                    }
                    //广告应用未安装时下载
                    if (TextUtils.isEmpty(downApkPackName1) || isHasApp(downApkPackName1)) {
                    } else {
                        downApk();
                    }
                }
            }
        });
    }

    /**
     * Starts the ad download at once when the check on the permissions in yd0.a.a passes.
     * Otherwise a ks0 request asks for the same permissions, and the download starts only if all
     * are granted. When the denial carries the never flag, the intent built by uk.e is started for
     * a result with request code 1025.
     */
    private void downApk() {
        //权限处理
        String[] permissions = yd0.a.a;
        if (zd0.c(mContext, ce0.b(permissions))) {
            startDownApk();
        } else {
            ks0 permissionRequest = new ks0(mContext);
            permissionRequest.a(permissions);
            permissionRequest.b(new ed0() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    if (all) {
                        startDownApk();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Activity activity = (Activity) mContext;
                        activity.startActivityForResult(uk.e(activity, denied), 1025);

                    }
                }
            });
        }
    }

    /**
     * Download manager for the ad app, created lazily in startDownApk and dropped in onDestroy;
     * the update dialog creates its own instance instead.
     */
    private DownAPPManager manager;

    /**
     * True when the activity is gone or going away; isDestroyed exists only from API 17, so older
     * devices rely on the null and isFinishing checks.
     */
    private boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * Reuses one DownAPPManager and replaces its listener on each call. If a download is running
     * it returns after swapping the listener; otherwise it queues the ad URL under id 10001 when
     * the ad app is still missing and calls startDown, which also runs when nothing was queued,
     * for example on a resume with no ad.
     */
    private void startDownApk() {
        if (manager == null) {
            manager = new DownAPPManager(this);
        }
        manager.setOnDownListener(new DownAPPManager.OnDownListener() {
            @Override
            public void precent(int i) {
                // Views are updated through runOnUiThread so the listener can be invoked from any
                // thread.
                runOnUiThread(() -> {
                    tv7.setVisibility(View.VISIBLE);
                    // tv7 shows the raw progress number; onFocusChange also writes button captions
                    // into tv7, so moving focus replaces it.
                    tv7.setText("" + i);
                });
            }

            @Override
            public void endDownListener(int i) {
                runOnUiThread(() -> {
                    // 10001 is the id the ad download was queued under; events for other ids
                    // change nothing here.
                    if (i == 10001) {
                        tv4.setVisibility(View.GONE);
                        tv4.setText(downApkName1);
                    }
                });
            }

            @Override
            public void startDownListener(int i) {
                runOnUiThread(() -> {
                    if (i == 10001) {
                        tv4.setVisibility(View.GONE);
                        tv4.setText("下载中");
                    }
                });
            }
        });
        if (manager.isDown()) {
            return;
        }
        if (!TextUtils.isEmpty(downApkPackName1) && !isHasApp(downApkPackName1)) {
            manager.addDownUrl(10001, downApkUrl1);
        }
        manager.startDown();
    }

    /**
     * The main-screen controls toggled as a group: showRv and the long-click handler make them
     * unfocusable while the picker is open, and the back key, initBottomImg and
     * hideAppSelectionView make them focusable again.
     */
    private int[] menuIds = {R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl13, R.id.rl23, R.id.rl33, R.id.rl43, R.id.rl6, R.id.rl61, R.id.rl62, R.id.rl63, R.id.rl40,
            R.id.iv_user, R.id.iv_cancel, R.id.iv_wjgl, R.id.iv_network
    };

    //调用系统主页
    private void navigateToMainScreen() {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of this
        // screen instead of piling a new copy on top.
        Intent intent = new Intent(this, TwoDeskTopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK closes the picker and puts focus on rl6, then finishes the activity for launcher
        // models 1, 2 and 4; any other model keeps the screen and shows a toast. The key is
        // consumed in all these cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int themeId = MMkvUtils.launcherModel();
            if (null != rvtc) {
                rvtc.setVisibility(View.GONE);
                for (int i = 0; i < menuIds.length; i++) {
                    findViewById(menuIds[i]).setFocusable(true);
                }
                findViewById(R.id.rl6).requestFocus();
            }
            //主题逻辑
            if (themeId == 1) {
                finish();
            } else if (themeId == 2) {
                finish();
            } else if (themeId == 4) {
                finish();
            } else {
                ToastUtils.a("Win主题：这是最后一个页面了");
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Call the method to navigate to the main screen with a single click
            navigateToMainScreen();
            return true;
        } else if (keyCode == MENU_KEY) {
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                int focusedViewId = focusedView.getId();
                if (focusedViewId == R.id.rl1) {

                    showRv(1);
                    return true;
                } else if (focusedViewId == R.id.rl2) {

                    showRv(2);
                    return true;
                } else if (focusedViewId == R.id.rl3) {

                    showRv(3);
                    return true;
                } else if (focusedViewId == R.id.rl40) {

                    showRv(4);
                    return true;
                } else if (focusedViewId == R.id.rl13) {
                    showRv(5);
                    return true;
                } else if (focusedViewId == R.id.rl23) {
                    showRv(6);
                    return true;
                } else if (focusedViewId == R.id.rl33) {
                    showRv(7);
                    return true;
                } else if (focusedViewId == R.id.rl43) {
                    showRv(8);
                    return true;
                }

            }
        }

        //rv已关闭时恢复菜单可用
        for (int i = 0; i < menuIds.length; i++) {
            if (!findViewById(menuIds[i]).isEnabled() && rvtc.getVisibility() == View.GONE) {
                for (int j = 0; j < menuIds.length; j++) {
                    findViewById(menuIds[j]).setEnabled(true);
                }
                findViewById(R.id.rl6).requestFocus();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the eight slot tiles from MMkvUtils. A stored value is "package@label": the label
     * goes into the caption and the package selects an installed app's icon. When no installed app
     * matches, the slot is cleared so an uninstalled app disappears on the next refresh. An empty
     * slot shows the menu-key hint with no image. Slot 4 is drawn in iv40/tv40 and slots 5 to 8 in
     * iv13, iv23, iv33 and iv43.
     */
    private void initBottomImg() {
        //恢复菜单子view的焦点
        for (int i = 0; i < menuIds.length; i++) {
            findViewById(menuIds[i]).setFocusable(true);
        }
        findViewById(R.id.rl6).requestFocus();
        String position1 = MMkvUtils.loadAppInfo(1, "");
        String position2 = MMkvUtils.loadAppInfo(2, "");
        String position3 = MMkvUtils.loadAppInfo(3, "");
        String position4 = MMkvUtils.loadAppInfo(4, "");
        String position5 = MMkvUtils.loadAppInfo(5, "");
        String position6 = MMkvUtils.loadAppInfo(6, "");
        String position7 = MMkvUtils.loadAppInfo(7, "");
        String position8 = MMkvUtils.loadAppInfo(8, "");
        Drawable icon;
        if (!TextUtils.isEmpty(position1)) {
            // Example: a stored "com.example.app@Example" puts "Example" in tv1 and looks up the
            // icon of com.example.app.
            tv1.setText(position1.split("@")[1]);
            icon = getIcon(position1.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv1, icon);
                iv1.setBackgroundResource(R.drawable.bac_btn);
            } else {
                iv1.setImageDrawable(null);
                // With the value cleared, the next call takes the empty branch and shows the hint
                // text.
                MMkvUtils.saveAppInfo(1, "");//卸载应用 删除bean
            }

        } else {
            tv1.setVisibility(View.VISIBLE);
            tv1.setText("菜单键更换");
            iv1.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position2)) {
            tv2.setText(position2.split("@")[1]);
            icon = getIcon(position2.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv2, icon);
                iv2.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv2.setVisibility(View.VISIBLE);
                iv2.setImageDrawable(null);
                MMkvUtils.saveAppInfo(2, "");//卸载应用 删除bean
            }

        } else {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("菜单键更换");
            iv2.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position3)) {
            tv3.setText(position3.split("@")[1]);
            icon = getIcon(position3.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv3, icon);
                iv3.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv3.setVisibility(View.VISIBLE);
                iv3.setImageDrawable(null);
                MMkvUtils.saveAppInfo(3, "");//卸载应用 删除bean
            }
        } else {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("菜单键更换");
            iv3.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position4)) {
            tv40.setText(position4.split("@")[1]);
            icon = getIcon(position4.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv40, icon);
                iv40.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv40.setVisibility(View.VISIBLE);
                iv40.setImageDrawable(null);
                MMkvUtils.saveAppInfo(4, "");//卸载应用 删除bean
            }
        } else {
            tv40.setVisibility(View.VISIBLE);
            tv40.setText("菜单键更换");
            iv40.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position5)) {
            tv13.setText(position5.split("@")[1]);
            icon = getIcon(position5.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv13, icon);
                iv13.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv13.setVisibility(View.VISIBLE);
                iv13.setImageDrawable(null);
                MMkvUtils.saveAppInfo(5, "");//卸载应用 删除bean
            }

        } else {
            tv13.setVisibility(View.VISIBLE);
            tv13.setText("菜单键更换");
            iv13.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position6)) {
            tv23.setText(position6.split("@")[1]);
            icon = getIcon(position6.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv23, icon);
                iv23.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv23.setVisibility(View.VISIBLE);
                iv23.setImageDrawable(null);
                MMkvUtils.saveAppInfo(6, "");//卸载应用 删除bean
            }

        } else {
            tv23.setVisibility(View.VISIBLE);
            tv23.setText("菜单键更换");
            iv23.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position7)) {
            tv33.setText(position7.split("@")[1]);
            icon = getIcon(position7.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv33, icon);
                iv33.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv33.setVisibility(View.VISIBLE);
                iv33.setImageDrawable(null);
                MMkvUtils.saveAppInfo(7, "");//卸载应用 删除bean
            }

        } else {
            tv33.setVisibility(View.VISIBLE);
            tv33.setText("菜单键更换");
            iv33.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(position8)) {
            tv43.setText(position8.split("@")[1]);
            icon = getIcon(position8.split("@")[0]);

            if (icon != null) {
                loadRoundImage(iv43, icon);
                iv43.setBackgroundResource(R.drawable.bac_btn);
            } else {
                tv43.setVisibility(View.VISIBLE);
                iv43.setImageDrawable(null);
                MMkvUtils.saveAppInfo(8, "");//卸载应用 删除bean
            }

        } else {
            tv43.setVisibility(View.VISIBLE);
            tv43.setText("菜单键更换");
            iv43.setImageDrawable(null);
        }
    }

    /**
     * Linear search of ToolUtils.getAllAppInfo for the package, returning null when it is not
     * installed. Each call fetches the full app list, so initBottomImg runs up to eight such
     * scans.
     */
    private Drawable getIcon(String pkg) {
        Drawable reslt = null;
        List<AppInfo> data = ToolUtils.getAllAppInfo(mContext, true);
        for (AppInfo item : data) {
            if (item.getPackage_name().equals(pkg)) {
                reslt = item.getIcon();
                break;
            }
        }
        return reslt;
    }

    private ViewPager mViewPager;

    /**
     * Selects the endpoint in reLoginReg: true for login, false for registration. reLoginReg flips
     * it to turn a failed login into a registration and a successful registration back into a
     * login.
     */
    private boolean isLogin = true;

    //获取当前软件版本号
    private String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    //登录与注册
    private void reLoginReg(String userName, String passwd) {
        // The endpoint is read from isLogin when the request is built below, so flipping isLogin
        // before a recursive call switches between login and registration.
        c<String> callback = new c<String>() {
            @Override
            public void onSuccess(li0<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(BaseR.decry_R(response.a));
                    int code = jsonObject.getInt("code");
                    // Code 200 after a login stores the credentials and user bean, then reports
                    // the user id, app version and device details through DataSender. Code 200
                    // after a registration switches back to login mode and logs in with the same
                    // credentials.
                    if (code == 200) {
                        if (isLogin) {
                            MMkvUtils.saveUser(userName);
                            MMkvUtils.savePasswd(passwd);
                            Gson gson = new Gson();
                            ReUserBean userBean = gson.c(ReUserBean.class, BaseR.decry_R(response.a));
                            MMkvUtils.saveReUserBean(userBean);
                            String userId = String.valueOf(userBean.getUserId()); // 获取用户 ID
                            String appVersion = getAppVersion(mContext); // 获取当前 APP 版本号
                            Context context = getApplicationContext();
                            DataSender dataSender = new DataSender(context);
                            dataSender.sendDataToShangchan(userId, appVersion, userName); // 调用方法发送数据
                        } else {
                            isLogin = true;
                            reLoginReg(userName, passwd);
                            MMkvUtils.saveReUserBean(null);
                        }
                    } else {
                        // On a failed login, code 114 shows the returned message and hides
                        // mViewPager if it is set; any other code retries as a registration. A
                        // failed registration resets to login mode and shows the message, which
                        // ends the chain.
                        if (isLogin) {
                            if (jsonObject.getInt("code") == 114) {
                                ToolUtils.showToast(mContext, jsonObject.getString("msg"), R.drawable.toast_err);
                                if (null != mViewPager) {
                                    mViewPager.setVisibility(View.GONE);
                                }
                            } else {
                                isLogin = false;
                                reLoginReg(userName, passwd);
                            }
                        } else {
                            isLogin = true;
                            Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }

        };
        // The sign input repeats user, account, password, markcode and levelid in the order of the
        // params; t is sent but is not part of the signed string.
        String jsons = ToolUtils.setApi(isLogin ? "user_logon" : "user_reg");//user_reg 注册 user_logon 登录
        qe0<String> request = new qe0<String>(jsons)
                .params("user", userName).params("account", userName).params("password", passwd).params("markcode", ToolUtils.getAndroidId(mContext)).params("t", System.currentTimeMillis() / 1000).params("levelid", "0").params("sign", ToolUtils.setSign("user=" + userName + "&" + "account=" + userName + "&password=" + passwd + "&markcode=" + ToolUtils.getAndroidId(mContext) + "&levelid=0"));

        request.execute(callback);
    }

    //请求用户等级数据
    private void getMyBanner() {
        // When ToolUtils.iniData accepts the response, the level data goes into LevelBean and
        // mRunnable restarts after 1 ms; removing pending runs first keeps a single chain of
        // posts.
        c<String> callback = new c<String>() {
            @Override
            public void onSuccess(li0<String> response) {
                if (ToolUtils.iniData(response, mContext)) {
                    Gson gson = new Gson();
                    LevelBean = gson.c(ReLevelBean.class, BaseR.decry_R(response.a));
                    if (null != mHandler) {
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 1);
                    }
                }
            }

            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }

        };
        String jsons = ToolUtils.setApi("level");
        qe0<String> request = new qe0<String>(jsons)
                .params("t", System.currentTimeMillis() / 1000).params("sign", ToolUtils.setSign("null"));
        request.execute(callback);
    }

    /**
     * Same value as KeyEvent.KEYCODE_MENU.
     */
    private static final int MENU_KEY = 82;//菜单键

    @Override
    public void onResume() {
        // Each return to the screen reloads the picker data and slot tiles, restarts a marquee
        // that holds text, puts focus on rl6 after 500 ms and schedules mRunnable 60000 ms later.
        super.onResume();
        Log.e("onResume", "onResume");
        //切换到主页面了 加载数据
        loadRvData();

        initBottomImg();
        if (null != gonggao && !TextUtils.isEmpty(gonggao.getText().toString())) {
            gonggao.setVisibility(View.VISIBLE);
            gonggao.startScroll();
        }
        if (null != mHandler) {
            mHandler.postDelayed(() -> requestMyAppFocus(), 500);
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 60000);
        }
        // flag lets the first onResume, which follows init, pass; later resumes retry the ad
        // download and refresh the logo.
        if (!flag) {
            flag = true;
        } else {
            startDownApk();
            showImg();
        }


    }

    /**
     * Linear search of the installed apps for an exact package match; true on the first hit.
     */
    public boolean isHasApp(String downApkPackName1) {
        boolean reslt = false;
        List<AppInfo> data = ToolUtils.getAllAppInfo(mContext, true);
        for (AppInfo item : data) {
            if (item.getPackage_name().equals(downApkPackName1)) {
                reslt = true;
                break;
            }
        }
        return reslt;
    }

    /**
     * Set on the first onResume; see there.
     */
    private boolean flag = false;
    /**
     * Screensaver and weather loop. Each run advances currentItem cyclically, shows that entry's
     * image when ToolUtils.getIsEmpty accepts its path, reloads the weather and reposts itself
     * 600000 ms (10 minutes) later. With three entries the index goes 0, 1, 2, 0, so the first run
     * shows entry 1. When LevelBean or its list is missing, the run neither updates nor reposts,
     * and the loop waits for getMyBanner or onResume to post it again.
     */
    private final Runnable mRunnable = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void run() {
            if (null != LevelBean) {
                if (null != LevelBean.msg && LevelBean.msg.size() != 0) {
                    if (currentItem < LevelBean.msg.size() - 1) {
                        currentItem = currentItem + 1;
                    } else {
                        currentItem = 0;
                    }
                    String path = LevelBean.msg.get(currentItem).extend;
                    if (ToolUtils.getIsEmpty(path)) {
                        addScreensaver(LevelBean.msg.get(currentItem).extend, ivScreensaver);
                    }
                    loadCityWeather();
                    mHandler.postDelayed(this, 600000);
                }
            }
        }
    };

    /**
     * On API 26 and above, read and write storage are requested in two calls, both with request
     * code 1; below that only read is requested.
     */
    private void requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void initPm(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UniqueWakeLockTag");
    }

    @SuppressLint("InvalidWakeLockTag")
    private void initPm() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UniqueWakeLockTag");
        wakeLock.acquire();
        showImg();
    }

    /**
     * Shows an exit toast and returns true when isProxyNet finds an HTTP proxy in the system
     * properties.
     */
    private boolean isUseProxy() {
        if (isProxyNet(this)) {
            Toast.makeText(this, "请关闭代理或者VPN,APP已自动退出", Toast.LENGTH_LONG).show();
            return true;
        }

        return false;
    }

    /**
     * Reports user id, app version and device details to the "scsj" API; it holds only the
     * Context, which reLoginReg passes as the application context.
     */
    public static class DataSender {
        private Context context;

        public DataSender(Context context) {
            this.context = context;
        }

        /**
         * Below Android 6.0 the MAC comes from the WifiManager connection info. From 6.0 it scans
         * the network interfaces for wlan0 and formats its hardware address as upper-case hex
         * pairs joined by colons: bytes 0x0A and 0xFF give "0A:FF", since Formatter prints a
         * negative byte as unsigned. Returns an empty string when wlan0 is absent, has no hardware
         * address, or the interface listing throws.
         */
        private String getMacAddress() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // 旧版本（低于 Android 6.0）
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return wifiInfo.getMacAddress();
            } else {
                // Android 6.0 及以上版本
                try {
                    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface intf : interfaces) {
                        if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                        byte[] macBytes = intf.getHardwareAddress();
                        if (macBytes == null) {
                            return "";
                        }
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            res1.append(String.format("%02X:", b));
                        }
                        // Drops the colon added after the last byte; an empty byte array leaves an
                        // empty string.
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        return res1.toString();
                    }
                } catch (IOException ex) {
                    Log.e("MAC_ADDRESS", "Error getting MAC address: " + ex.getMessage());
                }
                return "";
            }
        }

        public void sendDataToShangchan(String userId, String appVersion, String userName) {
            // Fields sent: user id, app version, MAC, Build.MODEL, Android ID and
            // Build.MANUFACTURER, in an sw request built from the "scsj" API address.
            String jsons = ToolUtils.setApi("scsj");
            // 获取 MAC 地址
            String mac = getMacAddress();
            // 获取设备型号
            String deviceModel = android.os.Build.MODEL;
            // 获取 Android ID 作为唯一 ID
            String uniqueId = getAndroidId();
            String manufacturer = android.os.Build.MANUFACTURER;

            // 传递制造商信息
            sw<String> request = new sw<String>(jsons).params("user_id", userId).params("app_version", appVersion).params("mac_address", mac).params("device_model", deviceModel).params("unique_id", uniqueId)
                    .params("manufacturer", manufacturer);
            request.execute(new c<String>() {

                @Override
                public String convertResponse(Response response) throws Throwable {
                    return response.body().string();
                }

                @Override
                public void onSuccess(li0<String> response) {
                    try {
                        new JSONObject(BaseR.decry_R(response.a)).getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        }

        private String getAndroidId() {
            // Android ID from Settings.Secure for this device and signing key.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

    }

    /**
     * Acquires mWakeLock, registers this activity through os.b().i (undone by os.b().k in
     * unRegisterReceive), registers BootReceiver for package install and removal broadcasts, and
     * sets up network callbacks that update ivNetwork and reload remote data.
     */
    private void registerReceive() {

        // 获取WakeLock实例
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");

        mWakeLock.acquire();
        os.b().i(this);

        // 注册广播接收器
        installedReceiver = new BootReceiver(null);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs the package data scheme to
        // match them.
        filter.addDataScheme("package");
        registerReceiver(installedReceiver, filter);

        // Each connect callback reloads config, ads, notices, screensaver data and the logo, so
        // requests that failed while offline run again once the network returns. Mobile data shows
        // the same icon as Wi-Fi.
        NetworkChange.registerReceiver(this, new NetworkChange.NetStateChangeObserver() {
            @Override
            public void onDisconnect() {
                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_no);
                }
            }

            @Override
            public void onEhtConnect() {
                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_eth);
                }
                loadData();
                getMyBanner();
                showImg();
            }

            @Override
            public void onMobileConnect() {

                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_wifi);
                }
                loadData();
                getMyBanner();
                showImg();
            }

            @Override
            public void onWifiConnect() {

                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_wifi);
                }
                loadData();
                getMyBanner();
                showImg();
            }
        });

    }

    // 应用安装事件
    @vm0(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String message) {
        // Expects "<data>==<action>", for example "package:com.example.app==安装". It goes on only
        // when ToolUtils.getIsEmpty returns true for the message and for both parts and there are
        // exactly two parts. For the install action, the installed ad package removes download id
        // 10001 from the manager; any other package passes id 0.
        if (!ToolUtils.getIsEmpty(message)) {
            return;
        }
        String[] split = message.split("==");
        if (split.length != 2) {
            return;
        }
        if (!ToolUtils.getIsEmpty(split[0]) || !ToolUtils.getIsEmpty(split[1])) {
            return;
        }
        if (split[1].equals("安装")) {
            String pm = split[0].replace("package:", "");
            int dc = 0;
            if (pm.equals(downApkPackName1)) {
                //广告位安装
                dc = 10001;
            }
            if (null != manager) {
                manager.removeDownUrl(dc);
            }
        }
    }

    /**
     * Undoes the registrations made in registerReceive; the wake locks and network callback are
     * handled in onDestroy.
     */
    private void unRegisterReceive() {
        os.b().k(this);
        if (installedReceiver != null) {
            unregisterReceiver(installedReceiver);
        }

    }

    /**
     * Offers an update when ToolUtils.getIsEmpty accepts bean.msg.appBb and compareVersion ranks
     * it above the installed version. The dialog cannot be cancelled by back or an outside touch;
     * confirming downloads bean.msg.appNurl with its own DownAPPManager, and cancel dismisses it.
     */
    private void uploadAPP(InitBean bean) {

        if (null == bean || !ToolUtils.getIsEmpty(bean.msg.appBb)) {
            return;
        }
        String appBb = bean.msg.appBb;
        String curruntVersion = ToolUtils.getVersion(mContext);
        if (compareVersion(appBb, curruntVersion) > 0) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            HomeDialog dialog = new HomeDialog(this, R.style.DialogStyle);
            View inflate = inflater.inflate(R.layout.tv_exit_dialog_layout, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView) inflate.findViewById(R.id.tv_exit_msg)).setMovementMethod(new ScrollingMovementMethod());
            dialog.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(inflate);
            ((TextView) inflate.findViewById(R.id.tv_exit_msg)).setText(bean.msg.appNshow);
            View ok = inflate.findViewById(R.id.lv_exit_ok);
            View cancle = inflate.findViewById(R.id.lv_exit_cancle);
            // Up and down on one button move to the other while left and right stay put, so D-pad
            // focus cannot leave the two buttons.
            ok.setNextFocusUpId(R.id.lv_exit_cancle);
            ok.setNextFocusDownId(R.id.lv_exit_cancle);
            ok.setNextFocusLeftId(R.id.lv_exit_ok);
            ok.setNextFocusRightId(R.id.lv_exit_ok);

            cancle.setNextFocusUpId(R.id.lv_exit_ok);
            cancle.setNextFocusDownId(R.id.lv_exit_ok);
            cancle.setNextFocusLeftId(R.id.lv_exit_cancle);
            cancle.setNextFocusRightId(R.id.lv_exit_cancle);
            ok.setOnClickListener(
                    v -> {
                        //下载新版本
                        DownAPPManager manager = new DownAPPManager(mContext);
                        // Its own id, separate from the ad download's 10001.
                        int downId = 10003;
                        manager.addDownUrl(downId, bean.msg.appNurl);
                        TextView confirm = dialog.findViewById(R.id.tv_exit_confirm);
                        manager.setOnDownListener(new DownAPPManager.OnDownListener() {
                            @Override

                            public void startDownListener(int i) {
                                Log.d("UploadAPP", "Download started");  // 下载开始
                                (TwoDeskTopActivity.this).runOnUiThread(() -> {
                                    cancle.requestFocus();
                                    // Pins focus on cancel while downloading; ok is disabled after
                                    // startDown as well, so a second press cannot queue another
                                    // download.
                                    disableOtherViewsFocus(inflate, cancle);
                                });
                            }


                            @Override
                            public void endDownListener(int i) {
                                Log.d("UploadAPP", "Download ended, trying to dismiss dialog");  // 下载结束

                                (TwoDeskTopActivity.this).runOnUiThread(() -> {
                                    if (dialog != null && dialog.isShowing()) {
                                        Log.d("UploadAPP", "Dismissing dialog on main thread");  // 日志记录
                                        dialog.dismiss();
                                    } else {
                                        Log.d("UploadAPP", "Dialog is null or not showing, cannot dismiss");  // 日志记录
                                    }
                                    cancle.requestFocus();
                                    disableOtherViewsFocus(inflate, cancle);
                                });
                            }

                            @Override
                            public void precent(int i) {
                                (TwoDeskTopActivity.this).runOnUiThread(() -> confirm.setText(i + "%"));
                            }
                        });
                        manager.startDown();
                        ok.setEnabled(false);
                        ToastUtils.a("等我一下，我正在下载中...");
                    }
            );
            cancle.setOnClickListener(v -> dialog.dismiss());
            cancle.setVisibility(View.VISIBLE);
            dialog.show();
            requestFocusView(ok);
        }
    }

    /**
     * Compares dotted versions segment by segment: non-digits are stripped, leading zeros dropped,
     * a missing segment counts as empty, and the longer digit string wins before a lexical
     * compare. Positive means a is newer, negative older, 0 equal. Example: "1.10" against "1.9.0"
     * reaches "10" and "9", lengths 2 and 1, result 1; "1.0" against "1" gives 0 because "0"
     * becomes empty. Comparing lengths avoids parsing integers, so long segments cannot overflow.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Focuses the view and marks it focusable in touch mode as well.
     */
    private void requestFocusView(View ok) {
        ok.requestFocus();
        ok.setFocusableInTouchMode(true);
    }

    private void showImg() {
        // Reloads the cached InitBean and, when ToolUtils.getIsEmpty accepts its uiLogo, sends
        // that image through Glide into img_desktop with R.drawable.logo passed along the chain.
        initBean = MMkvUtils.loadInitBean("");
        if (null != initBean && null != initBean.msg) {
            if (ToolUtils.getIsEmpty(initBean.msg.uiLogo)) {
                com.bumptech.glide.a.d(this).h(this).c(initBean.msg.uiLogo).f(R.drawable.logo).x(img_desktop);
            }
        }
    }

    /**
     * Counts any interface that is up, has at least one address and is named tun0 or ppp0 as a
     * VPN, shows a toast and returns true. Any exception from the interface scan is logged and
     * yields false.
     */
    public boolean isUseVpn() {
        // 获取所有网络接口
        List<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (interfaces == null) {
                return false;
            }
            for (NetworkInterface intf : interfaces) {
                //检查网络接口是否已经启动并且处于活动状态。
                if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                    continue;
                }
                Log.d("-----", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                    Toast.makeText(mContext, "检测到Vpn或代理工具，APP已自动退出", Toast.LENGTH_LONG).show();
                    return true; // 存在VPN
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false; // 不存在VPN
    }

    /**
     * Builds the weather text on a background thread, since network access is not allowed on the
     * main thread, and hands it to mHandler as message 100002; any exception is dropped and the
     * previous text stays. weatherIcon starts at the same time on the calling thread.
     */
    public void loadCityWeather() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    or doc = c40.a().b();
                    // Builds "city@phrase-temperature@date weekday@time@": the first wrapper
                    // element's text minus its last 6 characters plus a suffix, then phrase and
                    // temperature, then the current date and weekday separated by a space, then
                    // HH:mm. The handler splits on that space.
                    String tenp = doc.R("wrapper").get(0).Q().a0().substring(0, doc.R("wrapper").get(0).Q().a0().length() - 6) + "天气" + "@" + doc.R("wrapper").get(0).R("phrase")
                            .get(0).a0() + "-" + doc.R("wrapper").get(0).R("temperature").get(0).a0() + "@" + ToolUtils.stampToDate(System.currentTimeMillis(), "yyyy年MM月dd日 EEEE") + "@" + ToolUtils.stampToDate(System.currentTimeMillis(), "HH:mm") + "@";
                    Message message = new Message();
                    message.what = 100002;    // 自己定义的消息标识
                    message.obj = tenp;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                }

            }
        }).start();
        weatherIcon();
    }

    /**
     * Loads a page in an off-screen WebView with JavaScript on; once loading ends it hands the
     * view to n4.d and expects a JSON array string back, loading element 0 as the weather icon. On
     * API 19 and above the WebView is destroyed through mHandler.post, so destroy runs after the
     * callback returns; below 19 nothing is evaluated.
     */
    private void weatherIcon() {
        WebView imgweb = new WebView(this);
        WebSettings settings = imgweb.getSettings();
        settings.setJavaScriptEnabled(true);
        imgweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //这里可以先对已经加载好的html文档进行解析。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n4.d(view, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s != null) {
                                JSONArray array = null;
                                try {
                                    array = new JSONArray(s);
                                    String path = null;
                                    try {
                                        path = array.getString(0);
                                        com.bumptech.glide.a.g(mContext).c(path).x(ivWeatherImg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            mHandler.post(view::destroy);
                        }
                    });
                }
            }
        });
        imgweb.loadUrl("http://waptianqi.2345.com/");
    }

    /**
     * Stores the tapped app as "package@label" under the slot in saveType and closes the picker;
     * position indexes allAppInfo, which loadRvData keeps equal to the adapter's data.
     */
    private void saveAppSelection(com.chad.library.adapter.base.a adapter, View view, int position) {
        MMkvUtils.saveAppInfo(saveType, allAppInfo.get(position).package_name + "@" + allAppInfo.get(position).getLabel());
        hideAppSelectionView();
        updateSelectedAppView(position);
    }

    private void updateSelectedAppView(int position) {
    }

    @Override
    public void onClick(View v) {
        // Slot tiles launch their saved app; an empty slot opens the picker for that slot instead.
        switch (v.getId()) {
            case R.id.iv_user://个人中心 设置
                Intent intent1 = new Intent();
                intent1.putExtra("TYPE", "1");
                intent1.setClass(this, UserActivity.class);
                startActivity(intent1);
                break;

            case R.id.iv_cancel://推送
                findViewById(R.id.rvtc).setVisibility(View.GONE);
                jumpActivity(PushActivity.class);
                break;

            case R.id.iv_wjgl://文件管理
                findViewById(R.id.rvtc).setVisibility(View.GONE);
                jumpActivity(MainActivity.class);
                break;
            case R.id.rl1:
                // On API 21 and above the focus lock from showRv is applied a second time; below
                // 21 only showRv runs, which already does the same.
                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(1);
                    if (!isLaunch) {
                        showRv(1);
                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(1)) {
                        showRv(1);
                    }
                }
                break;
            case R.id.rl2:
                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(2);
                    if (!isLaunch) {
                        showRv(2);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }

                    }
                } else {
                    if (!isLaunchApp(2)) {
                        showRv(2);
                    }
                }
                break;
            case R.id.rl3:

                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(3);
                    if (!isLaunch) {
                        showRv(3);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(3)) {
                        showRv(3);
                    }
                }
                break;
            case R.id.rl40:

                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(4);
                    if (!isLaunch) {
                        showRv(4);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(4)) {
                        showRv(4);
                    }
                }
                break;
            case R.id.rl4:

                // The ad tile launches the ad app when it is installed and otherwise starts its
                // download.
                if (!TextUtils.isEmpty(downApkPackName1) && isHasApp(downApkPackName1)) {
                    ToolUtils.launchApp(downApkPackName1, mContext);
                } else {
                    downApk();
                }

                break;

            case R.id.rl13:

                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(5);
                    if (!isLaunch) {
                        showRv(5);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(5)) {
                        showRv(5);
                    }
                }
                break;
            case R.id.rl23:

                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(6);
                    if (!isLaunch) {
                        showRv(6);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(6)) {
                        showRv(6);
                    }
                }
                break;
            case R.id.rl33:

                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(7);
                    if (!isLaunch) {
                        showRv(7);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(7)) {
                        showRv(7);
                    }
                }
                break;
            case R.id.rl43:
                if (Build.VERSION.SDK_INT >= 21) {
                    boolean isLaunch = isLaunchApp(8);
                    if (!isLaunch) {
                        showRv(8);

                        //关闭菜单子view的默认焦点
                        for (int i = 0; i < menuIds.length; i++) {
                            findViewById(menuIds[i]).setFocusable(false);
                        }
                    }
                } else {
                    if (!isLaunchApp(8)) {
                        showRv(8);
                    }
                }
                break;

            case R.id.rl6://我的应用
                findViewById(R.id.rvtc).setVisibility(View.GONE);
                jumpActivity(MyAppActivity.class);
                break;
            // rl61 and rl63 open only for a VIP user; isVip itself opens the VIP or user screen
            // otherwise.
            case R.id.rl61:
                if (isVip()) {
                    findViewById(R.id.rvtc).setVisibility(View.GONE);
                    jumpActivity(AppshopActivity.class);
                }

                break;
            case R.id.rl62:
                findViewById(R.id.rvtc).setVisibility(View.GONE);
                jumpActivity(JiazhangshezhiActivity.class);

                break;

            case R.id.rl63:
                if (isVip()) {
                    findViewById(R.id.rvtc).setVisibility(View.GONE);
                    jumpActivity(FxmActivity.class);
                }
                break;

            case R.id.iv_search:
                findViewById(R.id.rvtc).setVisibility(View.GONE);
                jumpActivity(MyAppActivity.class);
                break;
        }
    }

    /**
     * Returns true when the stored user has a token accepted by ToolUtils.getIsEmpty and a vip
     * expiry, in Unix seconds, later than now. An expired VIP opens VipActivity and a missing
     * login opens UserActivity, and both return false. Example: vip equal to now plus 3600 gives
     * true for the next hour.
     */
    private boolean isVip() {
        ReUserBean bean = MMkvUtils.loadReUserBean("");
        if (null != bean && ToolUtils.getIsEmpty(bean.msg.token)) {
            long times = System.currentTimeMillis() / 1000;
            if (bean.msg.info.vip > times) {
                return true;
            } else {
                jumpActivity(VipActivity.class);
            }
        } else {
            jumpActivity(UserActivity.class);
        }

        return false;
    }

    /**
     * Launches the package part of the slot's "package@label" value and returns true; an empty
     * slot returns false so the caller opens the picker. The true result does not depend on
     * whether ToolUtils.launchApp succeeds.
     */
    public boolean isLaunchApp(int slot) {
        String am = MMkvUtils.loadAppInfo(slot, "");
        if (TextUtils.isEmpty(am)) {
            return false;
        }
        ToolUtils.launchApp(am.split("@")[0], mContext);
        return true;
    }

    /**
     * Calls the "motion" API with app id, time and signature, passing no callback; any exception
     * while building or sending is logged.
     */
    private void sendHeartbeat() {
        try {
            String jsons = ToolUtils.setApi("motion");
            qe0<String> request = new qe0<String>(jsons)
                    .params("app", HawkConfig.APP_ID)
                    .params("t", System.currentTimeMillis() / 1000)
                    .params("sign", ToolUtils.setSign("null"));
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A long press on a slot tile opens its picker and makes each menu view visible and
     * unfocusable. Returning true consumes the event, so the tile's onClick does not also run and
     * launch the saved app.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:
                showRv(1);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }
                }

                break;
            case R.id.rl2:
                showRv(2);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl3:
                showRv(3);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl40:
                showRv(4);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl13:
                showRv(5);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl23:
                showRv(6);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl33:
                showRv(7);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
            case R.id.rl43:
                showRv(8);
                for (int i = 0; i < menuIds.length; i++) {
                    View viewById = findViewById(menuIds[i]);
                    if (null != viewById) {
                        viewById.setVisibility(View.VISIBLE);
                        viewById.setFocusable(false);
                    }

                }
                break;
        }

        return true;
    }

    @Override
    public void onPause() {
        // Stops the marquee and the mRunnable loop while the screen is hidden; onResume restarts
        // both.
        super.onPause();
        if (null != gonggao) {
            gonggao.stopScroll();
        }
        if (null != mHandler) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * User id from the stored ReUserBean, or 0 when no user or user info is stored; requests send
     * it as uid.
     */
    private Integer getUserNameId() {
        ReUserBean bean = MMkvUtils.loadReUserBean("");
        if (null != bean && null != bean.msg) {
            if (null != bean.msg.info) {
                return bean.msg.info.id;
            }
        }
        return 0;
    }

    /**
     * Issues the config, ad and notice requests, then picks the device id: on API 26 and above, or
     * when MacUtils gives null or a value containing "00:00", the Android ID replaces the MAC.
     */
    private void loadData() {
        {
            getAppIni();//获取配置
            getAdv();//获取广告
            getNotice();//通知
            Mac = MacUtils.getMac(true);
            if (Build.VERSION.SDK_INT >= 26 || Mac == null || Mac.contains("00:00")) {
                //无法获取有效MAC时改用Android ID
                String androidId = ToolUtils.getAndroidId(mContext);
                Mac = androidId;
            }
        }
    }

    /**
     * Returns the entries whose package is not installed or whose installed MD5 or version differs
     * from the entry's values; matching installs are left out, and empty input gives an empty
     * list.
     */
    private List<RenewBean> isRenew(List<RenewBean> renewList) {

        // 遍历要更新的应用列表
        ArrayList<RenewBean> needUpdate = new ArrayList<>();

        for (RenewBean renewBean : renewList) {
            if (AppUtils.isAppInstalled(this, renewBean.getBm())) {
                String md5Hash = AppUtils.getMD5Hash(this, renewBean.getBm());
                String versionCode = AppUtils.getAppVersion(this, renewBean.getBm());

                if (!md5Hash.equals(renewBean.getMd5()) || !versionCode.equals(renewBean.getBbh())) {
                    needUpdate.add(renewBean);
                }
            } else {
                // 添加没有安装应用
                needUpdate.add(renewBean);
            }
        }
        return needUpdate;
    }

    @Override
    public void onDestroy() {
        // Releases what init set up: receiver registrations, both wake locks if still held, the ad
        // download manager reference and the network callback.
        super.onDestroy();
        unRegisterReceive();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        manager = null;
        NetworkChange.unRegisterReceiver(this);
    }

    /**
     * Skips the load once the activity is finishing or destroyed, since Glide refuses to start a
     * load for a destroyed activity.
     */
    private void addScreensaver(String path, ImageView iv) {
        if (isDestroy(this)) {
            return;
        }
        com.bumptech.glide.a.d(this).h(this).c(path).b().i(0, 0).C(pq.b()).o(false).e(dp.a).k(ye0.HIGH).x(iv);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.rl1:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv1.getText().toString().trim())) {
                        tv1.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl2:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv2.getText().toString().trim())) {
                        tv2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl3:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv3.getText().toString().trim())) {
                        tv3.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv3.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl4:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv4.getText().toString().trim())) {
                        tv4.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl40:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv40.getText().toString().trim())) {
                        tv40.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv40.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl13:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv13.getText().toString().trim())) {
                        tv13.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv13.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl23:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv23.getText().toString().trim())) {
                        tv23.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv23.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl33:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv33.getText().toString().trim())) {
                        tv33.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv33.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl43:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv43.getText().toString().trim())) {
                        tv43.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv43.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl6:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv6.getText().toString().trim())) {
                        tv6.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv6.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl61:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv61.getText().toString().trim())) {
                        tv61.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv61.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl62:

                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv62.getText().toString().trim())) {
                        tv62.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv62.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl63:
                if (hasFocus) {
                    rvtc.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv63.getText().toString().trim())) {
                        tv63.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv63.setVisibility(View.VISIBLE);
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
            case R.id.iv_search:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("搜索");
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
            case R.id.iv_network:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("系统设置");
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


        }
    }

    /**
     * Fetches config with uid, time and a "pay" signature. On a code 200 response it may log in or
     * register depending on logonWay, then offers an update, caches the bean for showImg and
     * refreshes the logo.
     */
    private void getAppIni() {
        String jsons = ToolUtils.setApi("ini") + "&pay";
        qe0<String> request = new qe0<String>(jsons).params("uid", getUserNameId()).params("t", System.currentTimeMillis() / 1000).params("sign", ToolUtils.setSign("pay"));
        request.execute(new c<String>() {


            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onSuccess(li0<String> response) {
                if (ToolUtils.iniData(response, mContext)) {
                    Gson gson = new Gson();
                    InitBean bean = gson.c(InitBean.class, BaseR.decry_R(response.a));
                    if (bean.code == 200) {
                        if (ToolUtils.getIsEmpty(bean.msg.logonWay)) {
                            // "0" logs in with the stored credentials if both exist; "1" does
                            // nothing; "2" uses stored credentials or else logs in with Mac and a
                            // fixed password, which reLoginReg turns into a registration if that
                            // login fails.
                            switch (bean.msg.logonWay) {
                                case "0":
                                    if (!MMkvUtils.loadUser().equals("") && !MMkvUtils.loadPasswd().equals("")) {
                                        reLoginReg(MMkvUtils.loadUser(), MMkvUtils.loadPasswd());
                                    }

                                    break;
                                case "1":

                                    break;
                                case "2":
                                    if (!MMkvUtils.loadUser().equals("") && !MMkvUtils.loadPasswd().equals("")) {
                                        reLoginReg(MMkvUtils.loadUser(), MMkvUtils.loadPasswd());
                                    } else {
                                        reLoginReg(Mac, "12345678");
                                    }
                                    break;
                            }
                        }
                        uploadAPP(bean);
                        MMkvUtils.saveInitBean(bean);
                        showImg();


                    }
                }
            }

            // Request errors leave the cached InitBean and the screen as they are.
            @Override
            public void onError(li0<String> response) {
            }


        });
    }

    /**
     * Same value as View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.
     */
    public static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;

    //通知公告
    private void getNotice() {
        // Shows the last entry of the notice list in the marquee and starts it scrolling, provided
        // ToolUtils.getIsEmpty accepts that entry's content.
        c<String> callback = new c<String>() {
            @Override
            public void onSuccess(li0<String> response) {
                if (ToolUtils.iniData(response, mContext)) {
                    Gson gson = new Gson();
                    NoticeBean bean = gson.c(NoticeBean.class, BaseR.decry_R(response.a));
                    if (null != bean && bean.msg.size() > 0) {
                        if (ToolUtils.getIsEmpty(bean.msg.get(bean.msg.size() - 1).content)) {
                            gonggao.setText(bean.msg.get(bean.msg.size() - 1).content);
                            gonggao.startScroll();
                        }
                    }
                }
            }

            @Override
            public String convertResponse(Response response) throws Throwable {
                return response.body().string();
            }

        };
        String jsons = ToolUtils.setApi("notice");
        qe0<String> request = new qe0<String>(jsons).params("t", System.currentTimeMillis() / 1000).params("app", HawkConfig.APP_ID).params("uid", getUserNameId()).params("sign", ToolUtils.setSign("null"));
        request.execute(callback);
    }

    /**
     * Sets up the picker as a 3-column grid with focusable items and hand-written D-pad movement,
     * wires item clicks to saveAppSelection and loads the installed-app list.
     */
    private void initRV() {

        destTopAdapter = new DestTopAdapter(this);
        rvtc.setLayoutManager(new V7GridLayoutManager(mContext, 3));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter content changes.
        rvtc.setHasFixedSize(true); // 如果所有的 item 布局相同，将该标志设置为 true
        // 设置 TvRecyclerView 为可聚焦
        rvtc.setFocusable(true);
        rvtc.setFocusableInTouchMode(true);

        rvtc.setAdapter(destTopAdapter);
        // Each item is made focusable as it attaches, so D-pad focus can land on any attached
        // item.
        rvtc.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // 确保每个 item 都是可聚焦的
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        // 设置方向键监听，确保焦点能够正确切换
        rvtc.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                View focusedItem = rvtc.getFocusedChild();
                // With items but no focused child, the first keypress only focuses child 0.
                if (focusedItem == null && 0 < destTopAdapter.getItemCount()) {
                    // 如果没有焦点，自动设置焦点为第一个 item
                    rvtc.getChildAt(0).requestFocus();
                    return true;
                }

                int currentPosition = rvtc.getChildAdapterPosition(focusedItem);
                // An unknown position leaves the key to default handling.
                if (currentPosition == -1) return false;
                // BACK inside the grid closes it and returns focus to rl6.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideAppSelectionView();
                    return true;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP: // 上方向键
                        if (currentPosition >= 3) {
                            rvtc.findViewHolderForAdapterPosition(currentPosition - 3).itemView.requestFocus();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN: // 下方向键
                        int nextDownPosition = currentPosition + 3;
                        if (nextDownPosition < destTopAdapter.getItemCount()) {
                            rvtc.findViewHolderForAdapterPosition(nextDownPosition).itemView.requestFocus();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT: // 左方向键
                        if (currentPosition > 0) {
                            rvtc.findViewHolderForAdapterPosition(currentPosition - 1).itemView.requestFocus();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT: // 右方向键
                        if (currentPosition < destTopAdapter.getItemCount() - 1) {
                            rvtc.findViewHolderForAdapterPosition(currentPosition + 1).itemView.requestFocus();
                        }
                        return true;
                }
            }
            return false;
        });
        // 设置 item 点击事件

        destTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            saveAppSelection(adapter, view, position);
        });


        loadRvData();
    }

    /**
     * Loads the installed apps through ToolUtils.loadAppInfo and, in the callback, replaces the
     * adapter data and allAppInfo together so positions stay aligned. Does nothing until initRV
     * has created the adapter.
     */
    private void loadRvData() {
        if (null == destTopAdapter) {
            return;
        }

        ToolUtils.loadAppInfo(mContext, datas -> {
            destTopAdapter.setNewData(datas);
            allAppInfo = datas;
        });
    }

    /**
     * Reads the JVM proxy properties; a proxy counts only with a non-empty host and a port other
     * than -1, the default used when no port is set.
     */
    private boolean isProxyNet(Context ctx) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort", "-1");
        int proxyPort = Integer.parseInt(portStr);
        boolean exists = (proxyAddress != null && !"".equals(proxyAddress) && (proxyPort != -1));
        return exists;
    }

    /**
     * Puts focus on the rl6 tile; onResume posts this 500 ms late so it runs after the resumed
     * layout.
     */
    private void requestMyAppFocus() {
        View focusView = findViewById(R.id.rl6);
        requestFocusView(focusView);
    }

    /**
     * Closes the picker and reverses showRv: the menu views become focusable again and rl6 takes
     * focus.
     */
    private void hideAppSelectionView() {
        rvtc.setVisibility(View.GONE);
        for (int j = 0; j < menuIds.length; j++) {
            findViewById(menuIds[j]).setFocusable(true);
        }
        findViewById(R.id.rl6).requestFocus();
    }

    private void hideGonggao() {
        if (null != gonggao) {
            gonggao.setVisibility(View.GONE);

        }
    }

    /**
     * Focuses the first grid item when the adapter has items; if its view holder is not laid out
     * yet, rvtc itself takes focus and the key listener moves focus to child 0 on the next key.
     * With no items nothing changes.
     */
    private void requestFirstRvFocus() {
        int itemCount = destTopAdapter.getItemCount();
        if (0 < itemCount) {
            RecyclerView.ViewHolder viewHolder = rvtc.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                viewHolder.itemView.requestFocus();
            } else {
                rvtc.requestFocus();
            }
        }
    }
}
