/*
 * Runs a TV home screen with a clock and weather, a scrolling notice, a rotating screensaver
 * image, four shortcut slots the user fills with installed apps, and one tile for an app offered
 * by the server. init binds views, takes wake locks and registers receivers. Each network-connect
 * callback then issues the requests whose responses fill those areas. Slot choices persist through
 * MMkvUtils as "package@label" strings keyed 1 to 4, and the saveType field tells the app grid
 * which slot the next pick fills. mHandler carries weather text from a background thread and
 * drives the screensaver cycle.
 */
package com.github.tvbox.osc.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.HttpCallback;
import androidx.base.HtmlParser;
import androidx.base.ArrayUtils;
import androidx.base.DiskCacheStrategy;
import androidx.base.JsonParser;
import androidx.base.PermissionCallback;
import androidx.base.PermissionRequest;
import androidx.base.GlideRequestManager;
import androidx.base.HttpResponse;
import androidx.base.WebViewEvaluator;
import androidx.base.HtmlElement;
import androidx.base.EventBusManager;
import androidx.base.RequestOptions;
import androidx.base.GlideTransitionOptions;
import androidx.base.ApiRequest;
import androidx.base.JsonPostRequest;
import androidx.base.PermissionSettingsIntent;
import androidx.base.Subscribe;
import androidx.base.PermissionConstants;
import androidx.base.Priority;
import androidx.base.PermissionChecker;
import androidx.base.GlideRequestBuilder;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.NoticeBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.picasso.GlideRoundTransform;
import com.github.tvbox.osc.receiver.BootReceiver;
import com.github.tvbox.osc.receiver.NetworkChange;
import com.github.tvbox.osc.ui.adapter.DestTopAdapter;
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
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, focus and long-click listener interfaces itself, so every event for every
 * tile and button goes through one switch on the view id.
 */
public class DeskTopActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener {
    public static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv6;
    private ImageView iv40;
    private TvRecyclerView rv;
    private InitBean initBean;
    private ReLevelBean LevelBean;
    /**
     * tv1, tv2, tv3 and tv40 label the four shortcut slots, and the fourth slot is rl40 with iv40.
     * tv4 labels the server download tile rl4. tv7 is shared: the icon buttons use it for their
     * focus hint and startDownApk uses it for download progress.
     */
    private TextView tvCity, tvWeek, tv1, tv2, tv3,tv4,tv6, tv7, tv40;
    private LinearLayout ll5,ll4,ll50,ll40, lin_botton;
    private ImageView ivWeatherImg, ivScreensaver, ivNetwork, img_desktop,ivBottom;
    private TextView tvCityWeather, tvTimeDay;
    private TextView tvTimeHour;
    /**
     * Two separate partial wake locks are held: this one comes from initPm and mWakeLock comes
     * from registerReceive. onDestroy releases each one only if it is still held.
     */
    private PowerManager.WakeLock  wakeLock;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Kept so weatherIcon can destroy the previous WebView before creating a new one, and so
     * onDestroy can destroy the last one.
     */
    private WebView weatherWebView;
    private ViewPager mViewPager;
    private MarqueeTextView gonggao;

    private DownAPPManager manager;

    private List<AppInfo> allAppInfo;
    private DestTopAdapter destTopAdapter;

    /**
     * Describe the first ad entry and are filled by showAdvData. They stay empty until an ad
     * response arrives, so until then downApk and the rl4 click treat the offered app as not
     * installed.
     */
    private String downApkUrl1 = "",downApkPackName1="",downApkName1="";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_desk_top;
    }

    @Override
    public void init() {
        // With HawkConfig.zb_vpn set to "0", a detected HTTP proxy or a tun0/ppp0 interface sends
        // the user back to StartActivity in a fresh task. finish() only schedules closing, so the
        // setup below still runs on this instance.
        if(HawkConfig.zb_vpn.equals("0")){
            if(isUseProxy()||isUseVpn()){
                Intent intent = new Intent(this, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
        initView();
        registerReceive();
        initPm();
        loadCityWeather();
        // Moves ivBottom 5 pixels down and back over three seconds. A repeat count of 2 gives
        // three passes in all, about nine seconds. onPause cancels the animation and later resumes
        // start it again.
        animator = ObjectAnimator.ofFloat(ivBottom, "translationY", 0f, 5f, 0f);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(2);
        animator.start();

    }


    /**
     * The partial wake lock has no timeout, so the CPU stays awake from here until onDestroy
     * releases it. The logo is then drawn from the cached init data.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initPm() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "UniqueWakeLockTag");
        wakeLock.acquire();

        showImg();
    }

    /**
     * Uses the InitBean cached by getAppIni. The first call shows the last saved logo, and later
     * calls pick up a changed one; these run after each successful ini response and on every
     * network connect. With no cache, no msg, or uiLogo failing the check, img_desktop keeps what
     * it already shows.
     */
    private void showImg() {
        initBean = MMkvUtils.loadInitBean("");
        if (initBean != null)
            if(initBean.msg!=null)
                if (ToolUtils.getIsEmpty(initBean.msg.uiLogo)) {
                    com.bumptech.glide.a.d(this)
                            .h(this)
                            .load(initBean.msg.uiLogo)
                            .f(R.drawable.logo)
                            .into(img_desktop);
                }
    }

    /**
     * Binds every view, makes this activity the listener for the tiles and icon buttons, then
     * fills the app grid and the shortcut slots and requests the screensaver list. Only rl1, rl2,
     * rl3 and rl40 get a long-click listener, so only the four shortcut slots can be reassigned by
     * a long press.
     */
    private void initView() {
        ivBottom = findViewById(R.id.iv_bottom);
        img_desktop = findViewById(R.id.img_desktop);
        ivScreensaver = findViewById(R.id.iv_screensaver);
        // An empty listener still marks the screensaver view clickable, so clicks on it are
        // consumed without any action.
        ivScreensaver.setOnClickListener(v -> {
        });
        rv = findViewById(R.id.rv);

        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv40 = findViewById(R.id.iv40);
        iv6 = findViewById(R.id.iv6);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv40 = findViewById(R.id.tv40);
        tv6 = findViewById(R.id.tv6);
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
        ivNetwork.setOnClickListener(this);
        findViewById(R.id.rl1).setOnClickListener(this);
        findViewById(R.id.rl2).setOnClickListener(this);
        findViewById(R.id.rl3).setOnClickListener(this);
        findViewById(R.id.rl4).setOnClickListener(this);
        findViewById(R.id.rl40).setOnClickListener(this);
        findViewById(R.id.rl6).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.rl1).setOnFocusChangeListener(this);
        findViewById(R.id.rl2).setOnFocusChangeListener(this);
        findViewById(R.id.rl3).setOnFocusChangeListener(this);
        findViewById(R.id.rl4).setOnFocusChangeListener(this);
        findViewById(R.id.rl40).setOnFocusChangeListener(this);
        findViewById(R.id.rl6).setOnFocusChangeListener(this);
        findViewById(R.id.iv_cancel).setOnFocusChangeListener(this);
        findViewById(R.id.iv_network).setOnFocusChangeListener(this);
        findViewById(R.id.iv_bottom).setOnFocusChangeListener(this);
        findViewById(R.id.rl1).setOnLongClickListener(this);
        findViewById(R.id.rl2).setOnLongClickListener(this);
        findViewById(R.id.rl3).setOnLongClickListener(this);
        findViewById(R.id.rl40).setOnLongClickListener(this);

        // Initial D-pad focus goes to the first shortcut slot; initBottomImg and onResume move it
        // there again.
        findViewById(R.id.rl1).requestFocus();


        // Hides the notice when the marquee invokes its scroll callback. onResume shows it and
        // starts scrolling again as long as it still holds text.
        gonggao.setOnScrollListener(() -> {
            if (gonggao != null)
                gonggao.setVisibility(View.GONE);
        });
        // The grid is set up before the slots are filled. getRoot only writes to the log.
        initRV();
        initBottomImg();
        //加载滚动图片
        getMyBanner();
        getRoot();
    }


    /**
     * Returns the installed versionName, or an empty string if the package lookup fails.
     * DataSender reports this value as app_version after a login.
     */
    private String getAppVersion(Context context){
        String APPVersionName = "";
        try {
            APPVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return APPVersionName;
    }

    /**
     * Rebuilds the four shortcut tiles from storage, after first undoing the focus lock that
     * opening the picker puts on the tiles. Each stored value is "package@label", with the package
     * at index 0 and the label at index 1, so every stored value must contain '@'. For
     * "pkg.name@Player" the label becomes "Player" and the icon is looked up for pkg.name. When
     * that package no longer has an icon, the slot is cleared in storage and the next call shows
     * it empty.
     */
    private void initBottomImg() {
        for (int i = 0; i < iv.length; i++) {
            findViewById(iv[i]).setFocusable(true);
        }
        ivBottom.setFocusable(true);
        findViewById(R.id.rl1).requestFocus();


        String tv1str = MMkvUtils.loadAppInfo(1,"");
        String tv2str = MMkvUtils.loadAppInfo(2,"");
        String tv3str = MMkvUtils.loadAppInfo(3,"");
        String tv4str = MMkvUtils.loadAppInfo(4,"");

        if(!TextUtils.isEmpty(tv1str)){
            tv1.setText(tv1str.split("@")[1] );
            Drawable icon= getIcon(tv1str.split("@")[0]);

            if(icon!=null){
                tv1.setVisibility(View.VISIBLE);
                loadRoundImage(iv1,icon);
                iv1.setBackgroundResource(R.drawable.bac_btn);
            }else {
                iv1.setImageDrawable(null);
                MMkvUtils.saveAppInfo(1,"");

            }
        }else {
            // An empty slot keeps its label hidden but sets the hint text "long press OK to change
            // app". onFocusChange shows any non-empty label when rl1 gains focus, so the hint
            // appears only while the slot is focused.
            tv1.setVisibility(View.GONE);
            tv1.setText("长按OK更换应用");
            iv1.setImageDrawable(null);
        }

        if(!TextUtils.isEmpty(tv2str)){
            tv2.setText(tv2str.split("@")[1] );
            Drawable icon= getIcon(tv2str.split("@")[0]);
            if(icon!=null){
                loadRoundImage(iv2,icon);
                iv2.setBackgroundResource(R.drawable.bac_btn);

            }else {
                tv2.setVisibility(View.GONE);
                iv2.setImageDrawable(null);
                MMkvUtils.saveAppInfo(2,"");

            }
        }else {
            tv2.setVisibility(View.GONE);
            tv2.setText("长按OK更换应用");
            iv2.setImageDrawable(null);

        }
        if(!TextUtils.isEmpty(tv3str)){
            tv3.setText(tv3str.split("@")[1] );

            Drawable icon= getIcon(tv3str.split("@")[0]);
            if(icon!=null){
                loadRoundImage(iv3,icon);
                iv3.setBackgroundResource(R.drawable.bac_btn);

            }else {
                tv3.setVisibility(View.GONE);
                iv3.setImageDrawable(null);
                MMkvUtils.saveAppInfo(3,"");

            }
        }else {
            tv3.setVisibility(View.GONE);
            tv3.setText("长按OK更换应用");
            iv3.setImageDrawable(null);

        }
        if(!TextUtils.isEmpty(tv4str)){
            // Slot 4 is drawn into tv40 and iv40, the views of rl40. tv4 and iv4 belong to the
            // server download tile.
            tv40.setText(tv4str.split("@")[1] );
            Drawable icon= getIcon(tv4str.split("@")[0]);
            if(icon!=null){
                loadRoundImage(iv40,icon);
                iv40.setBackgroundResource(R.drawable.bac_btn);
            }else {
                tv40.setVisibility(View.GONE);
                iv40.setImageDrawable(null);
                MMkvUtils.saveAppInfo(4,"");

            }
        }else {
            tv40.setVisibility(View.GONE);
            tv40.setText("长按OK更换应用");
            iv40.setImageDrawable(null);
        }

    }


    /**
     * Does a linear search of the full installed-app list, which is fetched again on every call.
     * Returns the icon of the first entry whose package name matches, or null when none does,
     * which initBottomImg takes to mean the app was removed.
     */
    private Drawable getIcon(String packageName) {
        List<AppInfo> appList = ToolUtils.getAllAppInfo(mContext, true);
        for (int i = 0; i < appList.size(); i++) {
            if(appList.get(i).getPackage_name().equals(packageName)){
                return appList.get(i).getIcon();
            }
        }
        return null;
    }

    /**
     * Slot number the open app grid is picking for. It is -1 until showRv first sets it to a value
     * from 1 to 4. The grid click handler treats any value other than 1, 2 or 3 as slot 4.
     */
    private int saveType=-1;
    /**
     * Six-column grid of installed apps, shown only while a slot is being assigned. Adapter
     * positions index straight into allAppInfo, which works because loadRvData hands that same
     * list to the adapter.
     */
    private void initRV() {
        destTopAdapter = new DestTopAdapter(this);

        rv.setLayoutManager(new V7GridLayoutManager(mContext,6));
        rv.setHasFixedSize(true);
        rv.setAdapter(destTopAdapter);

        destTopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.a.i() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.a adapter, View view, int position) {

                // Saves the pick as "package@label" under the slot before updating the tile, so a
                // later initBottomImg redraws the same choice.
                MMkvUtils.saveAppInfo(saveType,allAppInfo.get(position).package_name+"@"+allAppInfo.get(position).getLabel());

                // Closing the grid restores the focusability that onClick or onLongClick removed.
                // The selected slot then gets focus and shows its new label and icon at once,
                // without waiting for the next initBottomImg.
                rv.setVisibility(View.GONE);
                for (int i = 0; i < iv.length; i++) {
                    findViewById(iv[i]).setFocusable(true);
                }
                ivBottom.setFocusable(true);

                findViewById(R.id.rl1).requestFocus();
                if(saveType==1) {
                    requestFocusView(findViewById(R.id.rl1));
                    tv1.setText(allAppInfo.get(position).getLabel());
                    tv1.setVisibility(View.VISIBLE);
                    iv1.setImageDrawable(allAppInfo.get(position).getIcon());
                    iv1.setBackgroundResource(R.drawable.bac_btn);

                }
                else if (saveType==2){
                    requestFocusView(findViewById(R.id.rl2));
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(allAppInfo.get(position).getLabel());
                    iv2.setImageDrawable(allAppInfo.get(position).getIcon());
                    iv2.setBackgroundResource(R.drawable.bac_btn);
                }
                else if (saveType==3){
                    requestFocusView(findViewById(R.id.rl3));
                    tv3.setVisibility(View.VISIBLE);
                    tv3.setText(allAppInfo.get(position).getLabel());
                    iv3.setImageDrawable(allAppInfo.get(position).getIcon());
                    iv3.setBackgroundResource(R.drawable.bac_btn);
                }else {
                    requestFocusView(findViewById(R.id.rl40));
                    tv40.setVisibility(View.VISIBLE);
                    tv40.setText(allAppInfo.get(position).getLabel());
                    iv40.setImageDrawable(allAppInfo.get(position).getIcon());
                    iv40.setBackgroundResource(R.drawable.bac_btn);
                }

            }
        });
        loadRvData();

    }

    /**
     * Loads the app list through a callback and hands it to the adapter through runOnUiThread.
     * Called at setup and on every resume, so installs and removals reach the grid. The null check
     * covers calls made before initRV has built the adapter.
     */
    private void loadRvData() {
        if(destTopAdapter==null)return;
        ToolUtils.loadAppInfo(mContext, new ToolUtils.loadAppInfo() {
            @Override
            public void loadAppInfo(List<AppInfo> mAppList) {
                allAppInfo = mAppList;
                runOnUiThread(()->    destTopAdapter.setNewData(allAppInfo));
            }
        });
    }

    /**
     * Starts this activity with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
     * instance on the back stack are closed. onKeyDown uses it for the HOME key.
     */
    private void navigateToMainScreen() {
        Intent intent = new Intent(this, DeskTopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * View ids whose focusability is switched together when the picker opens or closes. ivBottom
     * is not in the list and is toggled separately each time.
     */
    private int[] iv = new int[]{
            R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4,R.id.rl6, R.id.rl40, R.id.iv_network
    };

    /**
     * Releases what init and registerReceive acquired: the EventBus and package registrations, the
     * network receiver, the animator, both wake locks and the weather WebView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceive();
        manager=null;
        NetworkChange.unRegisterReceiver(this);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (weatherWebView != null) {
            weatherWebView.destroy();
            weatherWebView = null;
        }
    }

    /**
     * Device identifier used for device login in getAppIni; set by loadData.
     */
    private String Mac;
    /**
     * Package add/remove receiver, created in registerReceive and unregistered in
     * unRegisterReceive.
     */
    private BootReceiver installedReceiver;

    /**
     * Starts the init, ad and notice requests, then works out Mac. From API 26 the MacUtils value
     * is discarded, and a null value or one containing "00:00" also falls back to
     * ToolUtils.getAndroidId. So on those devices Mac is the Android ID.
     */
    private void loadData() {
        getAppIni();
        getAdv();
        getNotice();
        Mac = MacUtils.getMac(true);
        if (Build.VERSION.SDK_INT >= 26) {
            Mac = null;
        }
        if (Mac == null || Mac.contains("00:00"))
            Mac = ToolUtils.getAndroidId(mContext);
    }

    /**
     * Requests the app configuration with uid (0 when no user is cached), the Unix time in seconds
     * and a signature. On code 200 it may log in again, offers an update through uploadAPP, caches
     * the bean for showImg and redraws the logo.
     */
    private void getAppIni() {
        String iniUrl = ToolUtils.setApi("ini") + "&pay";
        ApiRequest<String> ini = new ApiRequest<>(iniUrl);
        ini.params("uid", getUserNameId(), new boolean[0]);
        ini.params("t", (System.currentTimeMillis()) / 1000, new boolean[0]);
        ini.params("sign", ToolUtils.setSign("pay"), new boolean[0]);
        ini.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response_) {
                if(ToolUtils.iniData(response_,mContext)){
                    InitBean iniBean = new Gson().c(InitBean.class, BaseR.decry_R(response_.body));
                    if (iniBean.code == 200) {
                        if (ToolUtils.getIsEmpty(iniBean.msg.logonWay)) {
                            // logonWay "0" logs in again only when both a user and a password are
                            // stored. "2" does the same, but falls back to Mac with a fixed
                            // password when they are not. Any other value skips login.
                            switch (iniBean.msg.logonWay) {
                                case "0":
                                    if (!MMkvUtils.loadUser().equals("") && !MMkvUtils.loadPasswd().equals("")) {
                                        reLoginReg(MMkvUtils.loadUser(), MMkvUtils.loadPasswd());
                                    }
                                    break;
                                case "2":
                                    //代表设备登录
                                    if (!MMkvUtils.loadUser().equals("") && !MMkvUtils.loadPasswd().equals("")) {
                                        reLoginReg(MMkvUtils.loadUser(), MMkvUtils.loadPasswd());
                                    } else {
                                        reLoginReg(Mac, "12345678");
                                    }
                                    break;
                            }
                        }
                        uploadAPP(iniBean);
                        MMkvUtils.saveInitBean(iniBean);
                        showImg();
                    }
                }
            }

            @Override
            public void onError(HttpResponse<String> response_) {
            }

            @Override
            public String convertResponse(Response response) {
                return response.body().string();
            }
        });


    }

    /**
     * True selects the user_logon endpoint and false selects user_reg. reLoginReg flips this flag
     * to move between the two.
     */
    private boolean isLogin = true;

    /**
     * Logs in or registers with the same credentials, chaining calls through isLogin. For example,
     * logon answers with a code other than 200 or 114, so isLogin becomes false and registration
     * runs. Registration answers 200, so isLogin returns to true and logon runs again; that logon
     * answers 200 and the user, password and user bean are saved. Code 114 on logon ends the chain
     * with an error toast, and a failed registration resets isLogin and shows the server message.
     */
    private void reLoginReg(String user, String password) {
        String loginUrl = ToolUtils.setApi(isLogin ? "user_logon" : "user_reg");
        ApiRequest<String> loginData = new ApiRequest<>(loginUrl);
        loginData.params("user", user, new boolean[0]);
        loginData.params("account", user, new boolean[0]);
        loginData.params("password", password, new boolean[0]);
        loginData.params("markcode", ToolUtils.getAndroidId(mContext), new boolean[0]);
        loginData.params("t", (System.currentTimeMillis()) / 1000, new boolean[0]);
        loginData.params("levelid", "0", new boolean[0]);
        // The signed string repeats the parameters in the same order, with levelid fixed at 0.
        loginData.params("sign", ToolUtils.setSign("user=" + user + "&account=" + user + "&password=" + password + "&markcode=" + ToolUtils.getAndroidId(mContext) + "&levelid=0"), new boolean[0]);
        loginData.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(BaseR.decry_R(response.body));
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        if (isLogin) {
                            MMkvUtils.saveUser(user);
                            MMkvUtils.savePasswd(password);
                            ReUserBean userBean = new Gson().c(ReUserBean.class, BaseR.decry_R(response.body));

                            // After a successful logon the user bean is cached, so getUserNameId
                            // returns its id for later requests. The device details are then
                            // posted through DataSender.
                            MMkvUtils.saveReUserBean(userBean);
                            String userId = String.valueOf(userBean.getUserId());
                            String iniVersion = getAppVersion(mContext);
                            Context context = getApplicationContext();
                            DataSender dataSender = new DataSender(context);
                            dataSender.sendDataToShangchan(userId, iniVersion,user);
                        } else {
                            isLogin = true;
                            reLoginReg(user, password);
                            // The cached user bean is cleared once the new logon call has been
                            // issued; a successful logon saves a fresh one.
                            MMkvUtils.saveReUserBean(null);
                        }
                    } else {
                        if (isLogin) {
                            if(code == 114){
                                ToolUtils.showToast(mContext, jsonObject.getString("msg"), R.drawable.toast_err);
                                if (mViewPager != null) {
                                    mViewPager.setVisibility(View.GONE);
                                }
                            }else {
                                isLogin = false;
                                reLoginReg(user, password);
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
            public String convertResponse(Response response) {
                return response.body().string();
            }

        });

    }

    /**
     * Asks for the home ad list. A non-empty list shows the download tile ll4 and hides the fourth
     * slot ll40, and an empty list does the reverse. The install check then runs for any parsed
     * response, whatever its code. With no ad data the fields are still empty, so startDownApk
     * queues nothing because the URL is empty.
     */
    private void getAdv() {
        String homeadUrl = ToolUtils.setApi("homead");
        ApiRequest<String> homead = new ApiRequest<>(homeadUrl);
        homead.params("t", (System.currentTimeMillis()) / 1000, new boolean[0]);
        homead.params("app", HawkConfig.APP_ID, new boolean[0]);
        homead.params("uid", getUserNameId(), new boolean[0]);
        homead.params("sign", ToolUtils.setSign("null"), new boolean[0]);
        homead.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response_) {
                AdvBean advBean = JsonParser.parse(AdvBean.class,BaseR.decry_R(response_.body));
                if (advBean != null) {
                    if (advBean.code == 200) {
                        if (advBean.msg != null && !advBean.msg.isEmpty()){
                            ll4.setVisibility(View.VISIBLE);
                            ll40.setVisibility(View.GONE);
                            // Every entry is passed on, but showAdvData acts only on index 0.
                            for (int i = 0; i < advBean.msg.size(); i++) {
                                showAdvData(advBean.msg, i);
                            }
                        }else {
                            ll40.setVisibility(View.VISIBLE);
                            ll4.setVisibility(View.GONE);
                        }
                    }
                    if (TextUtils.isEmpty(downApkPackName1) || !isHasApp(downApkPackName1)){
                        downApk();
                    }
                }
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.c<String, ? extends com.lzy.okgo.request.base.c> request) {

            }

            @Override
            public String convertResponse(Response response) {
                return response.body().string();
            }


        });

    }

    /**
     * Fills the download tile from the first ad entry: the URL, package and name for the download,
     * the extend field as the rounded tile image, and the name as the tv4 label. Other indexes
     * change nothing.
     */
    @SuppressLint("SetTextI18n")
    private void showAdvData(List<AdvBean.MsgDTO> advMsg, int i) {
        switch (i) {
            case 0:

                downApkUrl1 = advMsg.get(i).appurl;
                downApkPackName1 = advMsg.get(i).appbm;
                downApkName1 = advMsg.get(i).name;
                loadRoundImage(iv4, advMsg.get(i).extend);

                tv4.setText(advMsg.get(i).name);
                break;

        }
    }




    /**
     * Bottom-arrow animation, built in init and restarted from onResume.
     */
    private ObjectAnimator animator;

    /**
     * Requests the notice list and scrolls the text of its last entry, so with three notices index
     * 2 is shown. An empty list or empty content leaves the marquee as it was.
     */
    private void getNotice() {
        String noticeUrl = ToolUtils.setApi("notice");

        ApiRequest<String> homead = new ApiRequest<>(noticeUrl);
        homead.params("t", (System.currentTimeMillis()) / 1000, new boolean[0]);
        homead.params("app", HawkConfig.APP_ID, new boolean[0]);
        homead.params("uid", getUserNameId(), new boolean[0]);
        homead.params("sign", ToolUtils.setSign("null"), new boolean[0]);
        homead.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response_) {
                if(ToolUtils.iniData(response_,mContext)){
                    NoticeBean notice = new Gson().c(NoticeBean.class, BaseR.decry_R(response_.body));
                    if (notice != null)
                        if (notice.msg.size() > 0) {
                            if (ToolUtils.getIsEmpty(notice.msg.get(notice.msg.size() - 1).content)) {
                                gonggao.setText(notice.msg.get(notice.msg.size() - 1).content);
                                gonggao.startScroll();
                            }
                        }
                }
            }

            @Override
            public String convertResponse(Response response) {
                return response.body().string();
            }
        });
    }


    /**
     * Routes tile and button clicks. rl4 launches the offered app when it is installed and
     * downloads it otherwise. iv_network tries the general settings screen and falls back to the
     * Wi-Fi IP settings screen. rl6 and iv_cancel close the grid and open MyAppActivity and
     * MainActivity respectively.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
            case R.id.rl6:
                findViewById(R.id.rv).setVisibility(View.GONE);
                jumpActivity(MyAppActivity.class);
                break;
             case R.id.rl4://安装APK
                 if (TextUtils.isEmpty(downApkPackName1) || !isHasApp(downApkPackName1)){
                     downApk();
                 }else {
                     ToolUtils.launchApp(downApkPackName1,mContext);
                 }
                break;
            case R.id.iv_cancel:
                findViewById(R.id.rv).setVisibility(View.GONE);
                jumpActivity(MainActivity.class);
                break;
            case R.id.iv_network:
                Intent netWorkManager = new Intent(Settings.ACTION_SETTINGS);

// 确保系统有相应的Activity来处理Intent
                if (netWorkManager.resolveActivity(getPackageManager()) != null) {
                    startActivity(netWorkManager);
                } else {
                    netWorkManager = new Intent(Settings.ACTION_WIFI_IP_SETTINGS);
                    if (netWorkManager.resolveActivity(getPackageManager()) != null) {
                        startActivity(netWorkManager);
                    }
                }


                break;
            // A slot with a stored app launches that app, and an empty slot opens the picker. From
            // API 21 the tiles and ivBottom also lose focusability, which keeps D-pad focus inside
            // the grid until a pick, BACK or initBottomImg restores it.
            case R.id.rl1:

                if (Build.VERSION.SDK_INT < 21) {
                    if (!isLaunchApp(1))
                        showRv(1);
                }else {
                    if(!isLaunchApp(1)){
                        showRv(1);
                        for (int i = 0; i < iv.length; i++) {
                            findViewById(iv[i]).setFocusable(false);
                        }
                        ivBottom.setFocusable(false);
                    }
                }
                break;
            case R.id.rl2:
                if (Build.VERSION.SDK_INT < 21) {
                    if (!isLaunchApp(2))
                        showRv(2);
                }else {
                    if(!isLaunchApp(2)){
                        showRv(2);
                        for (int i = 0; i < iv.length; i++) {
                            findViewById(iv[i]).setFocusable(false);
                        }
                        ivBottom.setFocusable(false);
                    }
                }
                break;
            case R.id.rl3:
                if (Build.VERSION.SDK_INT < 21) {
                    if (!isLaunchApp(3))
                        showRv(3);
                }else {
                    if(!isLaunchApp(3)){
                        showRv(3);
                        for (int i = 0; i < iv.length; i++) {
                            findViewById(iv[i]).setFocusable(false);
                        }
                        ivBottom.setFocusable(false);
                    }
                }
                break;
            case R.id.rl40:
                if (Build.VERSION.SDK_INT < 21) {
                    if (!isLaunchApp(4))
                        showRv(4);
                }else {
                    if(!isLaunchApp(4)){
                        showRv(4);
                        for (int i = 0; i < iv.length; i++) {
                            findViewById(iv[i]).setFocusable(false);
                        }
                        ivBottom.setFocusable(false);
                    }
                }
                break;
        }
    }


    /**
     * True for a null, finishing or destroyed activity. isDestroyed is only queried from API 17,
     * where it exists.
     */
    private boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * Launches the package part of the stored slot value and returns true. For an empty slot it
     * returns false, so the caller opens the picker instead.
     */
    public boolean isLaunchApp(int saveType){
        String tv = MMkvUtils.loadAppInfo(saveType,"");
        if(TextUtils.isEmpty(tv)){
            return false;
        }else {
            ToolUtils.launchApp(tv.split("@")[0],mContext);
            return true;
        }
    }

    /**
     * Toggles the grid. saveType changes only when the grid opens, so closing keeps the last slot.
     * After 50 ms the grid takes focus, and the first item's holder receives it once laid out; a
     * null holder leaves focus on the grid itself.
     */
    private void showRv(int saveType ) {
        if(rv==null)return;
        if (rv.getVisibility() == View.GONE) {
            this.saveType=saveType;
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }

        mHandler.postDelayed(() -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
            rv.requestFocusFromTouch();
            if (null != holder) {
                requestFocusView(holder.itemView);
            }
        }, 50);
    }
    /**
     * Requests focus, then also lets the view take focus in touch mode.
     */
    private void requestFocusView(View view) {
        view.requestFocus();
        view.setFocusableInTouchMode(true);
    }

    /**
     * From API 26, read and write storage are requested in two calls that share request code 1.
     * Below API 26 only read storage is requested.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Starts the download at once when storage permission is held. Otherwise it asks for the
     * permission and starts only if every permission was granted. A permanent denial opens the
     * permission settings screen with request code 1025, which requires mContext to be an
     * Activity.
     */
    private void downApk() {
         if (PermissionChecker.hasPermission(mContext, ArrayUtils.asList(PermissionConstants.StoragePermissions.STORAGE))) {
             startDownApk();
        } else {
            PermissionRequest permissionRequest = new PermissionRequest(mContext);
            permissionRequest.permissions(PermissionConstants.StoragePermissions.STORAGE);
            permissionRequest.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all)
                        startDownApk();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        Activity activity = (Activity) mContext;
                        activity.startActivityForResult(PermissionSettingsIntent.createIntent(activity, permissions), 1025);
                    }
                }
            });
        }
    }
    /**
     * Reuses one DownAPPManager but replaces its listener on every call. Nothing new is queued
     * while a download runs. Type 10001 marks the offered app and is queued only when its URL is
     * known and the package is not installed. eventBusListener removes that type once the package
     * is installed.
     */
    private void startDownApk() {
        if(manager==null){
            manager= new DownAPPManager(this);
        }
        manager.setOnDownListener(new DownAPPManager.OnDownListener() {
            // Start and end both hide tv4 and set its text, first to "downloading" and then to the
            // app name; onFocusChange shows it when rl4 gains focus. Progress goes to tv7 as a
            // bare number.
            @Override
            public void startDownListener(int downType) {
                runOnUiThread(()->{
                    if(downType==10001){
                        tv4.setVisibility(View.GONE);
                        tv4.setText("下载中");
                    }
                });
            }
            @Override
            public void endDownListener(int downType) {
                runOnUiThread(()-> {
                    if (downType == 10001) {
                        tv4.setVisibility(View.GONE);
                        tv4.setText(downApkName1);
                    }
                });
            }
            @Override
            public void precent(int precent) {
                runOnUiThread(()-> {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText(precent+"");
                });
            }
        });
        if(manager.isDown())return;
        if(!TextUtils.isEmpty(downApkUrl1) && !isHasApp(downApkPackName1)){
            manager.addDownUrl(10001,downApkUrl1);
        }
        manager.startDown();
    }


    /**
     * Takes the second wake lock, registers for EventBus string events and package install/remove
     * broadcasts, and installs the network observer.
     */
    private void registerReceive() {
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        mWakeLock.acquire();

        EventBusManager.getInstance().register(this);
        installedReceiver = new BootReceiver(null);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);  // 安装
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED); // 卸载
        filter.addDataScheme("package");     // 必须：指定包名


        registerReceiver(installedReceiver, filter);


        // Every connect, whether Wi-Fi, mobile or Ethernet, sets the network icon and reruns
        // loadData, getMyBanner and showImg, so all server requests repeat on each reconnect.
        // Mobile data shows the Wi-Fi icon. A disconnect only swaps the icon.
        NetworkChange.registerReceiver(this, new NetworkChange.NetStateChangeObserver() {
            @Override
            public void onWifiConnect() {
                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_wifi);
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
            public void onEhtConnect() {
                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_eth);
                }
                loadData();
                getMyBanner();
                showImg();
            }

            @Override
            public void onDisconnect() {
                if (ivNetwork != null) {
                    ivNetwork.setImageResource(R.drawable.net_no);
                }
            }
        });

    }


    /**
     * Undoes the EventBus and package registrations. The network receiver is removed separately in
     * onDestroy.
     */
    private void unRegisterReceive() {
        EventBusManager.getInstance().unregister(this);
        if (installedReceiver != null) {
            unregisterReceiver(installedReceiver);
        }
    }

    /**
     * Same scan as getIcon, but only reports whether any installed entry has the given package
     * name.
     */
    public boolean isHasApp(String downApkPackName1) {

        List<AppInfo> appList = ToolUtils.getAllAppInfo(mContext, true);
        for (int i = 0; i < appList.size(); i++) {
            if(appList.get(i).getPackage_name().equals(downApkPackName1)){
                return true;
            }
        }
        return false;
    }

    /**
     * A background thread builds "city@weather-temperature@date weekday@HH:mm@" from the parsed
     * page and sends it to mHandler as message 100002. The wrapper text loses its last six
     * characters before 天气 is appended. Any exception is swallowed, so the labels keep their old
     * values. weatherIcon runs at once on the calling thread.
     */
    public void loadCityWeather() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HtmlElement doc = HtmlParser.getInstance().parse();
                    // The date pattern has exactly one space, between the day and the weekday, and
                    // the handler splits on it. "HH:mm" gives the 24-hour time.
                    String info = doc.select("wrapper").get(0).getNode().text().substring(0, doc.select("wrapper").get(0).getNode().text().length() - 6) + "天气" + "@" + doc.select("wrapper").get(0).select("phrase").get(0).text() + "-" + doc.select("wrapper").get(0).select("temperature").get(0).text() + "@" + ToolUtils.stampToDate(System.currentTimeMillis(), "yyyy年MM月dd日 EEEE") + "@" + ToolUtils.stampToDate(System.currentTimeMillis(), "HH:mm") + "@";//info.split("@")[0]城市  [1]天气  [2]日期  [3]时间   [4]空
                    Message message = new Message();
                    message.what = 100002;
                    message.obj = info;
                    mHandler.sendMessage(message);
                } catch (Exception e) {

                }
            }
        }).start();
        weatherIcon();
    }

    /**
     * Replaces any previous weather WebView with a new one that has JavaScript enabled. When the
     * page finishes on API 19 or later, WebViewEvaluator returns a value that is parsed as a JSON
     * array. Its first string is loaded as the image of ivWeatherImg. A null value is ignored, and
     * a malformed one only prints a stack trace.
     */
    private void weatherIcon() {
        if (weatherWebView != null) {
            weatherWebView.destroy();
        }
        WebView mWebView = new WebView(this);
        weatherWebView = mWebView;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            WebViewEvaluator.evaluate(view, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    if (value != null) {
                                        try {
                                            JSONArray jsonArray = new JSONArray(value);
                                                com.bumptech.glide.a.g(mContext).load(jsonArray.getString(0)).into(ivWeatherImg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }
            }
        });

        mWebView.loadUrl("http://waptianqi.2345.com/");
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread; it handles only
     * message 100002. The fields are split on '@': [0] city goes to tvCity, [1] weather to
     * tvCityWeather, [2] is split on its space into date and weekday, and [3] is the time.
     */
    private final Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100002) {
                String[] info = ((String) msg.obj).split("@");

                tvCity.setText(info[0]);
                tvCityWeather.setText(info[1]);

                String[] split = info[2].split(" ");
                tvTimeDay.setText(split[0]);
                tvWeek.setText(split[1]);
                tvTimeHour.setText(info[3]);
            }
        }
    };
    /**
     * Index into LevelBean.msg of the image being shown. The first run of mRunnable moves past 0,
     * so with three images the order is 1, 2, 0, 1.
     */
    private int currentItem = 0;


    /**
     * False only until the first onResume, which runs straight after init. That call returns early
     * and skips the download resume, logo refresh and animator restart.
     */
    private boolean flag = false;

    /**
     * Advances the screensaver index with wraparound and loads that image when its extend URL
     * passes the check. It then refreshes the weather and reschedules itself in 600000 ms, ten
     * minutes. With no LevelBean or an empty list it returns without rescheduling, so the cycle
     * stops until getMyBanner or onResume posts it again.
     */
    private final Runnable mRunnable = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void run() {
            if (LevelBean != null) {
                if (LevelBean.msg == null || LevelBean.msg.size() == 0)
                    return;
                if (currentItem < LevelBean.msg.size() - 1) {
                    currentItem += 1;
                } else {
                    currentItem = 0;
                }
                if (ToolUtils.getIsEmpty(LevelBean.msg.get(currentItem).extend))
                    addScreensaver(LevelBean.msg.get(currentItem).extend, ivScreensaver);
                loadCityWeather();
                mHandler.postDelayed(this, 600000);

            }

        }
    };

    /**
     * Skips loading when the activity is finishing or destroyed; otherwise loads the URL into the
     * view at high priority.
     */
    private void addScreensaver(String url, ImageView iv) {
        if (isDestroy(this)) return;
        com.bumptech.glide.a.d(this).h(this).load(url).b().override(0, 0).transition(GlideTransitionOptions.b()).o(false).diskCacheStrategy(DiskCacheStrategy.a).priority(Priority.HIGH).into(iv);
    }

    /**
     * Fetches the screensaver image list. On success it stores LevelBean, removes any pending
     * mRunnable and posts it again after 1 ms. So only one cycle runs, and the first image appears
     * almost at once.
     */
    private void getMyBanner() {
        String levelUrl = ToolUtils.setApi("level");
        ApiRequest<String> Level = new ApiRequest<>(levelUrl);
        Level.params("t", (System.currentTimeMillis()) / 1000, new boolean[0]);
        Level.params("sign", ToolUtils.setSign("null"), new boolean[0]);
        Level.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response_) {
                if(ToolUtils.iniData(response_,mContext)){
                    LevelBean = new Gson().c(ReLevelBean.class, BaseR.decry_R(response_.body));
                    if (mHandler != null) {
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 1);
                    }
                }
            }

            @Override
            public String convertResponse(Response response) {
                return response.body().string();
            }
        });

    }

    /**
     * Id of the cached user, or 0 when the bean or any nested field is missing. Sent as uid in the
     * ini, ad and notice requests.
     */
    private Integer getUserNameId() {
        ReUserBean userBean = MMkvUtils.loadReUserBean("");
        if (userBean != null)
            if (userBean.msg != null)
                if (userBean.msg.info != null)
                    return userBean.msg.info.id;

        return 0;
    }

    /**
     * Writes the platform version and root state to the log only. On API 20 and below it also
     * tries to run su and logs the returned Process or the exception.
     */
    private void getRoot() {
        Log.d("1111111", "getRoot: "+Build.VERSION.RELEASE);
        Log.d("1111111", "getRoot: "+Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT <= 20) {
            try {
                Log.d("1111111", "getRoot: " + Runtime.getRuntime().exec("su -c"));
            } catch (Exception e) {
                Log.e("1111111", "getRoot: " + e);
                try {
                    File file = new File("/system/build.prop");
                    Log.e("1111111", "执行2");
                } catch (Exception ee) {
                    Log.e("1111111", "getRoot 2: " + ee);
                }
            }
        }

        Log.d("1111111", "Root：" + isDeviceRooted());
    }


    /**
     * True when any one of the listed su binaries or superuser APKs exists.
     */
    private boolean isDeviceRooted() {
        String[] paths = { "/system/bin/su", "/system/cbin/su", "/sbin/su", "/system/app/Superuser.apk", "/system/app/KingRoot.apk" };
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the JVM http.proxyHost and http.proxyPort properties. A missing port counts as -1, so
     * a host alone is not enough. A port that is not numeric makes Integer.parseInt throw.
     */
    private Boolean isProxyNet(Context ctx) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));


        return (((proxyAddress != null) && (!proxyAddress.isEmpty()) && (proxyPort != -1)));//设置了代理
    }

    /**
     * Shows an error toast and returns true when a proxy is set, after which init returns to
     * StartActivity.
     */
    private boolean isUseProxy() {
        if(isProxyNet(this)){
            ToolUtils.showToast(mContext,"请关闭代理或者VPN,APP已自动退出",R.drawable.toast_err);
            return true;
        }
        return false;
    }

    /**
     * Walks the network interfaces that are up and have at least one address. An interface named
     * tun0 or ppp0 shows a toast and returns true. Any Throwable during the walk is printed and
     * treated as no VPN.
     */
    public boolean isUseVpn() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    //判断是否是VPN代理的线路
                    Log.d("-----", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        ToolUtils.showToast(mContext,"检测到Vpn或代理工具，APP已自动退出",R.drawable.toast_err);
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;

    }



    /**
     * Compares dotted versions part by part, padding the shorter one with "0". Parts that both
     * parse as long compare numerically, otherwise they compare as strings. "1.10" vs "1.9" gives
     * 10 > 9, so positive; "1.2" vs "1.2.0" gives 0; "1.2a" vs "1.2" compares "2a" with "2", so
     * positive. A part too large for a long also falls back to string order.
     */
    private int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Offers an update only when appBb passes the check and is newer than the installed version,
     * with both lowercased before comparing. The dialog cannot be cancelled by BACK or by touching
     * outside. OK downloads appNurl as type 10003 and disables itself, and Cancel dismisses the
     * dialog.
     */
    private void uploadAPP(InitBean initBean) {
        if (initBean == null) return;
        if (!ToolUtils.getIsEmpty(initBean.msg.appBb)) return;
        String appBb = initBean.msg.appBb;
        String str = ToolUtils.getVersion(mContext);
        if (compareVersion(appBb.toLowerCase(), str.toLowerCase()) <= 0) return;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HomeDialog exitDialog = new HomeDialog(this, R.style.DialogStyle);
        View viewDialog = inflater.inflate(R.layout.tv_exit_dialog_layout, null);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        TextView exitMsg = viewDialog.findViewById(R.id.tv_exit_msg);
        exitMsg.setMovementMethod(new ScrollingMovementMethod());
        exitDialog.addContentView(viewDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        exitDialog.setContentView(viewDialog);
        exitMsg.setText(initBean.msg.appNshow);
        View ivye = viewDialog.findViewById(R.id.lv_exit_ok);
        View iva = viewDialog.findViewById(R.id.lv_exit_cancle);
        // Up and down on either button move to the other button, while left and right stay put, so
        // D-pad focus never leaves the pair.
        ivye.setNextFocusUpId(R.id.lv_exit_cancle);
        ivye.setNextFocusDownId(R.id.lv_exit_cancle);
        ivye.setNextFocusLeftId(R.id.lv_exit_ok);
        ivye.setNextFocusRightId(R.id.lv_exit_ok);
        iva.setNextFocusUpId(R.id.lv_exit_ok);
        iva.setNextFocusDownId(R.id.lv_exit_ok);
        iva.setNextFocusLeftId(R.id.lv_exit_cancle);
        iva.setNextFocusRightId(R.id.lv_exit_cancle);
        ivye.setOnClickListener(v -> {
            DownAPPManager manager = new DownAPPManager(mContext);
            manager.addDownUrl(10003,initBean.msg.appNurl);
            TextView pr= exitDialog.findViewById(R.id.tv_exit_confirm);
            // Once the download starts, focus moves to Cancel and every other view in the dialog
            // becomes unfocusable. When it ends, the dialog is dismissed if it is still showing.
            // Progress shows as a percentage in tv_exit_confirm.
            manager.setOnDownListener(new DownAPPManager.OnDownListener() {
                @Override
                public void startDownListener(int downType) {
                    Log.d("UploadAPP", "Download started");
                    runOnUiThread(() -> {
                        iva.requestFocus();
                        disableOtherViewsFocus(viewDialog, iva);
                    });
                }
                @Override
                public void endDownListener(int downType) {
                    Log.d("UploadAPP", "Download ended, trying to dismiss dialog");
                    runOnUiThread(() -> {
                        if (exitDialog != null && exitDialog.isShowing()) {
                            Log.d("UploadAPP", "Dismissing dialog on main thread");
                            exitDialog.dismiss();
                        } else {
                            Log.d("UploadAPP", "Dialog is null or not showing, cannot dismiss");
                        }
                        iva.requestFocus();
                        disableOtherViewsFocus(viewDialog, iva);
                    });
                }
                @Override
                public void precent(int precent) {
                    runOnUiThread(() ->pr.setText(precent+"%"));
                }
            });
            manager.startDown();
            ivye.setEnabled(false);
            ToastUtils.a("等我一下，我正在下载中...");
        });

        iva.setOnClickListener(v -> exitDialog.dismiss());
        iva.setVisibility(View.VISIBLE);
        exitDialog.show();
        requestFocusView(ivye);

    }


    /**
     * Recursively clears focusability on every view under rootView except cancelButton. The cancel
     * view is skipped whole, so its own children are not visited.
     */
    private void disableOtherViewsFocus(View rootView, View cancelButton) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child != cancelButton) {
                    child.setFocusable(false);  // 禁用其他元素的焦点
                    if (child instanceof ViewGroup) {
                        disableOtherViewsFocus(child, cancelButton);  // 递归处理子视图
                    }
                }
            }
        }
    }





    /**
     * Loads either a Drawable (installed-app icons) or a URL string (the ad image) into the view,
     * rounding the corners with a GlideRoundTransform of 20.
     */
    private void loadRoundImage(ImageView view, Object obj) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.a);
        requestOptions = requestOptions.transform(new GlideRoundTransform(20), true);
        GlideRequestManager requestManager = com.bumptech.glide.a.g(mContext);
        new GlideRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(obj).apply(requestOptions).into(view);
    }


    /**
     * Handles String events on the main thread, returning early when getIsEmpty rejects the event.
     * The expected shape is "package:<name>==<action>", split on "==", and only exactly two parts
     * go on. For "package:pkg.name==安装", where pkg.name equals downApkPackName1, type 10001 is
     * removed from the download manager. An install of any other package removes type 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(String event) {
        if (!ToolUtils.getIsEmpty(event)) {
            return;
        }

        String[] split = event.split("==");
        if(split.length==2) {
            if (ToolUtils.getIsEmpty(split[0]) && ToolUtils.getIsEmpty(split[1])) {
                if (split[1].equals("安装")) {
                    int downType = 0;
                    if(split[0].replace("package:", "").equals(downApkPackName1)){
                        downType = 10001;
                    }

                    if (manager != null) {
                        manager.removeDownUrl(downType);
                    }

                }
            }
        }

    }

    /**
     * Always opens the picker for slots 1 to 4, even when the slot already holds an app, unlike a
     * click. The tiles and ivBottom are made visible but unfocusable on any API level. Returning
     * true consumes the long press, so no click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()){
            case R.id.rl1:

                showRv(1);
                for (int i = 0; i < iv.length; i++) {
                    View view = findViewById(iv[i]);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        view.setFocusable(false);
                    }
                }
                ivBottom.setVisibility(View.VISIBLE);
                ivBottom.setFocusable(false);
                break;
            case R.id.rl2:

                showRv(2);
                for (int i = 0; i < iv.length; i++) {
                    View view = findViewById(iv[i]);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        view.setFocusable(false);
                    }
                }
                ivBottom.setVisibility(View.VISIBLE);
                ivBottom.setFocusable(false);
                break;
            case R.id.rl3:
                showRv(3);
                for (int i = 0; i < iv.length; i++) {
                    View view = findViewById(iv[i]);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        view.setFocusable(false);
                    }
                }
                ivBottom.setVisibility(View.VISIBLE);
                ivBottom.setFocusable(false);
                break;
            case R.id.rl40:
                showRv(4);
                for (int i = 0; i < iv.length; i++) {
                    View view = findViewById(iv[i]);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        view.setFocusable(false);
                    }
                }
                ivBottom.setVisibility(View.VISIBLE);
                ivBottom.setFocusable(false);


                break;
        }

        return true;
    }



    /**
     * Stops the marquee, the screensaver cycle and the animator while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (gonggao != null) {
            gonggao.stopScroll();
        }
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnable);

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

    }

    /**
     * Reloads the grid and slot tiles to pick up apps installed or removed elsewhere, and restarts
     * the marquee if it has text. It focuses rl1 after 500 ms and schedules the screensaver cycle
     * ten minutes out rather than at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        loadRvData();
        initBottomImg();
        if (gonggao != null && !TextUtils.isEmpty(gonggao.getText().toString())) {
            gonggao.setVisibility(View.VISIBLE);
            gonggao.startScroll();
        }

        if(mHandler!=null){

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestFocusView(findViewById(R.id.rl1));
                }
            }, 500);
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 600000);
        }
        if (!flag) {
            flag = true;
            return;
        }
        // From the second resume on, a held storage permission resumes the pending download. This
        // includes the return from the settings screen opened by downApk.
        if (PermissionChecker.hasPermission(mContext, ArrayUtils.asList(PermissionConstants.StoragePermissions.STORAGE))) {
            startDownApk();
        }
        showImg();

        if (ivBottom != null && animator != null) {
            animator.start();
        }

    }


    /**
     * BACK closes the grid and restores tile focus, and finishes the activity only in launcher
     * models 2, 3 or 4. Any other model stays here and passes the message "simple theme: this is
     * the last page" to ToastUtils.a. Both BACK and HOME are consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int launcherModel = MMkvUtils.launcherModel();
            //还原
            if (rv != null) {
                rv.setVisibility(View.GONE);
                for (int i = 0; i < iv.length; i++) {
                    findViewById(iv[i]).setFocusable(true);
                }
                ivBottom.setFocusable(true);
                findViewById(R.id.rl1).requestFocus();
            }


            if(launcherModel==2){
                finish();
            }else if(launcherModel==3){
                finish();
            }else if(launcherModel==4){
                finish();
            }else {
                ToastUtils.a("简洁主题：这是最后一个页面了");
            }
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_HOME){
            navigateToMainScreen();
            return true;
        }

        //还原可点击
        for (int i = 0; i < iv.length; i++) {
            // For other keys, if any listed tile is disabled while the grid is hidden, all tiles
            // and ivBottom are re-enabled and rl1 takes focus.
            if (!findViewById(iv[i]).isEnabled()) {
                if (rv.getVisibility() == View.GONE) {
                    for (int j = 0; j < iv.length; j++) {
                        findViewById(iv[j]).setEnabled(true);
                    }
                    ivBottom.setEnabled(true);
                    findViewById(R.id.rl1).requestFocus();
                    break;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When a tile gains focus, the grid is hidden and the tile's label is shown if it has text.
     * Losing focus makes the label INVISIBLE, so it keeps its space. The icon buttons share tv7
     * for a hint. Focusing ivBottom opens MyAppActivity at once, so ivBottom must stay unfocusable
     * while the picker is open, or moving down with the D-pad would leave the screen.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {
            case R.id.rl1:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv1.getText().toString().trim()))
                        tv1.setVisibility(View.VISIBLE);
                } else {
                    tv1.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl2:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv2.getText().toString().trim()))
                        tv2.setVisibility(View.VISIBLE);
                } else {
                    tv2.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl3:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv3.getText().toString().trim()))
                        tv3.setVisibility(View.VISIBLE);
                } else {
                    tv3.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl4:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv4.getText().toString().trim()))
                        tv4.setVisibility(View.VISIBLE);
                } else {
                    tv4.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl40:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv40.getText().toString().trim()))
                        tv40.setVisibility(View.VISIBLE);
                } else {
                    tv40.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl6:
                if (hasFocus) {
                    rv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tv6.getText().toString().trim()))
                        tv6.setVisibility(View.VISIBLE);
                } else {
                    tv6.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_search:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("搜素");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_cancel:
                if (hasFocus) {
                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("文件管理");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.iv_network:

                if (hasFocus) {

                    tv7.setVisibility(View.VISIBLE);
                    tv7.setText("设置");
                } else {
                    tv7.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_bottom:

                if (hasFocus) {
                    findViewById(R.id.rv).setVisibility(View.GONE);
                    jumpActivity(MyAppActivity.class);
                }
                break;
        }
    }


    /**
     * Posts device details after a successful login, using the application context passed in by
     * reLoginReg.
     */
    public static class DataSender {
        private Context context;

        public DataSender(Context context) {
            this.context = context;
        }

        /**
         * Below API 23 it reads the address from WifiManager. From API 23 it looks for the wlan0
         * interface and formats its hardware bytes as upper-case hex pairs joined by colons, so
         * {0x0A, 0xFF} becomes "0A:FF". An interface with no hardware address, an IOException, or
         * no wlan0 at all all yield "".
         */
        private String getMacAddress() {
            String macAddress = "";
            if (android.os.Build.VERSION.SDK_INT < 23) {
                // Android 6.0 以下使用旧方式
                WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                macAddress = wifiInfo.getMacAddress();
            } else {
                // Android 6.0 及更高版本
                try {
                    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface nif : interfaces) {
                        if (nif.getName().equalsIgnoreCase("wlan0")) {
                            byte[] macBytes = nif.getHardwareAddress();
                            if (macBytes == null) {
                                return "";
                            }
                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {
                                res1.append(String.format("%02X:", b));
                            }
                            if (res1.length() > 0) {
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            macAddress = res1.toString();
                            break;
                        }
                    }
                } catch (IOException ex) {
                    Log.e("MAC_ADDRESS", "Error getting MAC address: " + ex.getMessage());
                    return "";
                }
            }
            return macAddress;
        }


        /**
         * Collects the MAC address, device model, Android ID and manufacturer and posts them, with
         * the user id and app version, as a JSON request to the scsj endpoint.
         */
        public void sendDataToShangchan(String userId,String appVersion,String user) {
            String scsjUrl = ToolUtils.setApi("scsj");
            String wifiMacAddress = getMacAddress();
            String deviceModel = Build.MODEL;
            String uniqueId = getAndroidId();
            String manufacturer = Build.MANUFACTURER;

            JsonPostRequest<String> json = new JsonPostRequest<>(scsjUrl);
            json.params("user_id", userId, new boolean[0]);
            json.params("app_version", appVersion, new boolean[0]);
            json.params("mac_address", wifiMacAddress, new boolean[0]);
            json.params("device_model", deviceModel, new boolean[0]);
            json.params("unique_id", uniqueId, new boolean[0]);
            json.params("manufacturer", manufacturer, new boolean[0]);
            json.execute(new HttpCallback<String>() {
                @Override
                public void onSuccess(HttpResponse<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(BaseR.decry_R(response.body));
                        int code = jsonObject.getInt("code");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public String convertResponse(Response response) {
                    return response.body().string();
                }
            });

        }

        /**
         * Reads Settings.Secure.ANDROID_ID through the held context.
         */
        private String getAndroidId() {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
