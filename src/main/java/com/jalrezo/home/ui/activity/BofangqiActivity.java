/*
 * Runs a home screen that loads its configuration, then a spider JAR, then the home source's
 * sorts, and shows a clock, a VIP badge, paged content and filter rows. init wires views and
 * listeners, creates the SourceViewModel, observes its sort LiveData and calls loadContent.
 * loadContent acts on the configLoaded and jarLoaded flags: with no config it fetches one through
 * the custom API manager or the public init config; with config but no JAR it calls loadSpiderJar,
 * whose JarLoadCallback sets jarLoaded and calls loadContent again; with both it requests sorts
 * into viewModel.a. Timers on the main handler refresh the clock each second and, through
 * idleHandler, open a banner screen after three hours without input. onPause cancels these timers
 * and onResume starts them again.
 */
package com.jalrezo.home.ui.activity;

import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.base.af;
import androidx.base.aj0;
import androidx.base.x20;
import androidx.base.cl;
import androidx.base.d01;
import androidx.base.dl;
import androidx.base.e51;
import androidx.base.eh;
import androidx.base.el;
import androidx.base.fl;
import androidx.base.gy0;
import androidx.base.jf;
import org.greenrobot.eventbus.EventBus;
import androidx.base.GridFilterKVAdapter;
import androidx.base.lf0;
import org.greenrobot.eventbus.Subscribe;
import com.github.tvbox.osc.util.VpnDetector;
import androidx.base.ok;
import androidx.base.pk;
import androidx.base.GridFragment;
import androidx.base.qk;
import androidx.base.s01;
import androidx.base.sk;
import androidx.base.WallpaperApiManager;
import androidx.base.SourceViewModel;
import androidx.base.HomePageAdapter;
import androidx.base.vk;
import androidx.base.bp0;
import androidx.base.w01;
import androidx.base.o40;
import androidx.base.zk;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrora.app.R;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.api.CustomApiManager;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.AbsSortXml;
import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.tv.widget.NoScrollViewPager;
import com.jalrezo.home.ui.tv.widget.ViewObj;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick dispatches on the view id of the history row, the logo or app name, and the network
 * icon; other views registered here with this listener fall through and do nothing.
 */
public class BofangqiActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public InitBean initBean;
    public SourceViewModel viewModel;
    public TvRecyclerView gridView;
    public NoScrollViewPager viewPager;
    public d01 adapter;
    public TextView appNameView;

    public LinearLayout contentLayout;

    public TextView dateView;

    public LinearLayout filterLayout;

    public LinearLayout noticeLayout;

    /**
     * Indexed by currentIndex and targetIndex; both PageSwitchTask and onBackPressed check the
     * size before calling get.
     */
    public ArrayList<eh> fragments = new ArrayList<>();

    public boolean initialized = false;

    /**
     * Consumed by PageSwitchTask, which returns unless this is set and clears it first, so posting
     * the task twice for one request switches pages once.
     */
    public boolean pageChangePending = false;
    /**
     * currentIndex is the page the pager shows, and targetIndex is the requested one; the two
     * differ only between a request and the run of pageSwitchTask.
     */
    public int currentIndex = 0;
    public int targetIndex = 0;
    public int selectedPosition;
    /**
     * animateTopBar starts a collapse only while this is 0 and an expand only while it is 1; a
     * call in the other combination builds an animation but never starts it.
     */
    public byte layoutMode = 0;
    /**
     * onBackPressed gives focus back to this view when it has lost focus, before any other back
     * action.
     */
    public View focusedView = null;

    /**
     * Created on the thread that constructs the activity and shared by the clock, the delayed
     * click check and the JAR callbacks; onPause removes everything queued on it.
     */
    public final Handler handler = new Handler();

    /**
     * exitApp compares the current time with this to find a second back press within 2000 ms.
     */
    public long lastBackTime = 0;
    public HomePageAdapter pagerAdapter;
    public TextView vipStatusView;
    public LinearLayout topLayout;

    // Timer related
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final ClockTask clockTask = new ClockTask();
    /**
     * Set in onResume and cleared by the first idle message, so the banner screen opens at most
     * once per resume.
     */
    public boolean idleTimerArmed = true;

    public final IdleHandler idleHandler = new IdleHandler();

    /**
     * Passed to ApiConfig.loadConfig by loadApiConfig; it holds the result of the JAR cache check
     * made in init.
     */
    public boolean useCache = false;

    // Click counting
    public long lastClickTime = 0;
    public int clickCount = 0;

    public ImageView networkView;
    public boolean pendingRefresh = false;
    public boolean configLoaded = false;
    /**
     * Set to true after a JAR success, after a JAR error and when the spider URL is empty, so
     * loadContent can continue to the sort request even without a working JAR.
     */
    public boolean jarLoaded = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final PageSwitchTask pageSwitchTask = new PageSwitchTask();
    public CustomApiManager apiManager;

    /**
     * Page switch task
     */
    private final class PageSwitchTask implements Runnable {
        @Override
        public void run() {
            if (!pageChangePending) return;
            // The flag is cleared before the index check, so a request for the page already shown
            // is dropped.
            pageChangePending = false;

            if (targetIndex == currentIndex) return;

            // The old page is paused only when it is in range, has a view and is visible, which
            // avoids calling onPause on a fragment that has no view yet.
            if (fragments != null && fragments.size() > currentIndex) {
                eh fragment = fragments.get(currentIndex);
                if (fragment != null && fragment.getView() != null && fragment.isVisible()) {
                    fragment.onPause();
                }
            }

            currentIndex = targetIndex;
            if (viewPager != null) {
                // Passing false jumps without the smooth scroll, and notifyDataSetChanged then has
                // the pager rebuild its pages for the new index.
                viewPager.setCurrentItem(currentIndex, false);
                pagerAdapter.notifyDataSetChanged();
            }

            // Page 0 expands the top bar (down = false) and every other page collapses it.
            if (targetIndex == 0) {
                animateTopBar(BofangqiActivity.this, false);
            } else {
                animateTopBar(BofangqiActivity.this, true);
            }
        }
    }

    /**
     * Wraps topLayout in a ViewObj so ObjectAnimator can drive its margin and height as
     * properties, and attaches a vk listener that is given the activity and the direction. Both
     * branches run for 200 ms and are mirror images of each other: collapsing moves marginTop from
     * 10 mm to 0, height from 75 mm to 1 mm and alpha from 1 to 0, after mm2px converts each value
     * to pixels for the screen.
     */
    public static void animateTopBar(BofangqiActivity activity, boolean down) {

        ViewObj viewObj = new ViewObj(activity.topLayout, (ViewGroup.MarginLayoutParams) activity.topLayout.getLayoutParams());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new vk(activity, down));
        if (down && activity.layoutMode == 0) {

            animatorSet.playTogether(
                    ObjectAnimator.ofObject(viewObj, "marginTop", new IntEvaluator(), 
                                         AutoSizeUtils.mm2px(activity, 10), AutoSizeUtils.mm2px(activity, 0)),
                    ObjectAnimator.ofObject(viewObj, "height", new IntEvaluator(), 
                                          AutoSizeUtils.mm2px(activity, 75), AutoSizeUtils.mm2px(activity, 1)),
                    ObjectAnimator.ofFloat(activity.topLayout, "alpha", 1f, 0f)
            );

            animatorSet.setDuration(200);
            animatorSet.start();
        } else if (!down && activity.layoutMode == 1) {
            animatorSet.playTogether(
                    ObjectAnimator.ofObject(viewObj, "marginTop", new IntEvaluator(), 
                                        AutoSizeUtils.mm2px(activity, 0), AutoSizeUtils.mm2px(activity, 10)), 
                    ObjectAnimator.ofObject(viewObj, "height", new IntEvaluator(),
                                         AutoSizeUtils.mm2px(activity, 1),  AutoSizeUtils.mm2px(activity, 75)),
                    ObjectAnimator.ofFloat(activity.topLayout, "alpha", 0f, 1f)
            );

            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    /**
     * Formats the current time as HH:mm with padding spaces and posts itself again after 1000 ms.
     * The chain ends when onPause clears the handler, and onResume starts it again.
     */
    private final class ClockTask implements Runnable {
        @Override
        public void run() {
            Date date = new Date();
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat(" HH:mm  ");
            dateView.setText(df.format(date));
            handler.postDelayed(this, 1000);
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private final class IdleTask implements Runnable {
        @Override
        public void run() {
        }
    }

    @SuppressLint("HandlerLeak")
    private final class IdleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(idleTimerArmed){
                idleTimerArmed = false;
                ReLevelBean bean = lf0.h();
                if (bean!=null){
                    if (bean.msg.size() > 0) {
                        launchActivity(MyBanner.class);
                    }
                }
            }
            // Drops any other pending message 1, so only one idle check is queued at a time.
            idleHandler.removeMessages(1);
        }
    }
    public final IdleTask idleTask = new IdleTask();


    // JAR load callback
    private class JarLoadCallback implements ApiConfig.LoadConfigCallback {
        private final BofangqiActivity activity;
        private final String spiderUrl;
        private final boolean cacheUsed;

        public JarLoadCallback(BofangqiActivity activity, String spiderUrl, boolean cacheUsed) {
            this.activity = activity;
            this.spiderUrl = spiderUrl;
            this.cacheUsed = cacheUsed;
        }

        @Override
        public void retry() {
            Log.d("HomeysActivity", "JAR\u52a0\u8f7d\u91cd\u8bd5");
            // A retry always bypasses the cache and hands the result to a qk callback instead of
            // this class; with an empty URL it treats the JAR as done and moves on.
            if (spiderUrl != null && !spiderUrl.isEmpty()) {
                // Retry without the cache
                ApiConfig.get().loadJar(false, spiderUrl, new qk(activity, spiderUrl));
            } else {
                Log.e("HomeysActivity",
                        "\u91cd\u8bd5\u65f6Spider URL\u4e3anull\u6216\u7a7a\uff0c\u8df3\u8fc7JAR\u52a0\u8f7d");
                activity.jarLoaded = true;
                activity.loadContent();
            }
        }

        @Override
        public void success() {
            // jarLoaded is set before loadContent runs, so that call takes the sort branch instead
            // of loading the JAR again.
            activity.jarLoaded = true;
            // Save the JAR URL to the cache
            Hawk.put("jar_cache_timestamp", System.currentTimeMillis());
            Hawk.put("jar_cache_url", spiderUrl);
            Log.d("HomeysActivity", "JAR\u52a0\u8f7d\u6210\u529f\uff0c\u7f13\u5b58\u5df2\u66f4\u65b0");

            // The 50 ms post runs the toast and loadContent on the handler's thread; the toast
            // text depends on whether the cache was used.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cacheUsed) {
                        e51.q(activity.currentActivity, R.drawable.toast_smile, "\u7f13\u5b58\u52a0\u8f7d\u6210\u529f...");
                    } else {
                        e51.q(activity.currentActivity, R.drawable.toast_smile, "\u540c\u6b65\u6210\u529f...");
                    }
                    activity.loadContent();
                }
            }, 50);
        }

        @Override
        public void error(String msg) {
            // A failed JAR still counts as loaded, so the screen moves on to fetch sorts instead
            // of waiting for it.
            activity.jarLoaded = true;
            aj0.a("JAR\u52a0\u8f7d\u5931\u8d25: ", msg, "HomeysActivity");
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    e51.q(activity.currentActivity, R.drawable.toast_err, "\u52a0\u8f7d\u5931\u8d25: " + msg);
                    activity.loadContent();
                }
            });
        }
    }

    public BofangqiActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null && msg.what == 4) {
                    Toast.makeText(BofangqiActivity.this.getApplicationContext(),
                            "\u670d\u52a1\u5668\u5185\u90e8\u5f02\u5e38", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bofangqi;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void init() {

        // This check runs before any configuration is read or any request is sent.
        VpnDetector.exitOnVpnOrProxy(this, o40.d, "请关闭代理或者VPN,APP已自动退出");


        // Get the ApiManager instance
        apiManager = CustomApiManager.getInstance();

        String baseUrl =Hawk.get("custom_api_base_url", "");
        String apiKey = Hawk.get("custom_api_key", "");
        String apiSecret = Hawk.get("custom_api_secret", "");
        boolean enableEncryption = Hawk.get("custom_api_encryption", false);
        // The custom API is set up only when all three stored strings are non-empty; otherwise
        // apiManager keeps its earlier state, and loadContent takes the public config path
        // whenever isApiConfigValid returns false.
        if(!baseUrl.isEmpty() && !apiKey.isEmpty() && !apiSecret.isEmpty()){
            apiManager.initApiConfig(baseUrl, apiKey, apiSecret, enableEncryption);
        }

        Log.d("BofangqiActivity", "\u5f00\u59cb\u5237\u65b0\u7ad9\u70b9\u6e90\uff08\u8c03\u7528site\u63a5\u53e3\uff09");
        // The request carries t as the current time in whole seconds (for example, 5500 ms gives
        // 5) and a sign derived from the literal "null"; cl handles the response.
        String sign="null";
        String url = e51.o("site");
        ((bp0) ((bp0) new bp0<>(url).params("t", System.currentTimeMillis() / 1000, new boolean[0])).params("sign", e51.p(sign), new boolean[0])).execute(new cl(this));



        ImageView ivScreensaver = findViewById(R.id.iv_screensaver);
        ivScreensaver.setOnClickListener(new ok());

        networkView = findViewById(R.id.iv_network);
        if (networkView != null) {
            networkView.setOnClickListener(this);
            // A long press opens ApiConfigActivity and returns true, so the short-click handling
            // in onClick does not also run.
            networkView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Open the API config page
                    Intent intent = new Intent(BofangqiActivity.this, ApiConfigActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }

        appNameView = findViewById(R.id.tv_app_name);
        if (appNameView != null) {
            String fontPath = "fonts/mg_syzt.ttf";
            Typeface fontType = Typeface.createFromAsset(getAssets(), fontPath);
            appNameView.setTypeface(fontType);
            appNameView.setOnClickListener(this);
        }
        // Logo click handling
        ImageView ivLogo = findViewById(R.id.iv_logo);
        if (ivLogo != null) {
            ivLogo.setOnClickListener(this);
        }

        EventBus.getDefault().register(this);
        filterLayout = findViewById(R.id.filterRoot);
        noticeLayout = findViewById(R.id.gongGao_root);
        topLayout = findViewById(R.id.topLayout);
        dateView = findViewById(R.id.tvDate);
        contentLayout = findViewById(R.id.contentLayout);
        gridView = findViewById(R.id.mGridView);
        viewPager = findViewById(R.id.mViewPager);

        // The horizontal grid uses d01 as its adapter with 10 dp item spacing, and its item events
        // go to dl.
        adapter = new d01();
        gridView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL));
        gridView.setSpacingWithMargins(0, AutoSizeUtils.dp2px(BofangqiActivity.this,10));
        gridView.setAdapter(adapter);

        // Initialise the market status display
        vipStatusView = findViewById(R.id.tv_market_status);
        // isVipActive catches its own exceptions, so this catch covers the second lf0.i() read. A
        // vip expiry equal to the current second shows expired (for example, vip 1000 at second
        // 1000), and any exception shows the yellow needs-VIP text.
        if (vipStatusView != null) {
            vipStatusView.setOnClickListener(new pk(this,0));
            // Check the VIP status and show it
            try {
                if (isVipActive()) {
                    // VIP active
                    vipStatusView.setText("\u2705 VIP\u53ef\u7528");
                    vipStatusView.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
                } else {
                    ReUserBean user = lf0.i();
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (user.msg.info.vip <= currentTime) {
                        vipStatusView.setText("\u23f0 VIP\u5df2\u8fc7\u671f");
                        vipStatusView.setTextColor(ContextCompat.getColor(this, R.color.color_FF0057));
                    } else {
                        vipStatusView.setText("\u2705 VIP\u53ef\u7528");
                        vipStatusView.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
                    }
                }
            } catch (Exception e) {
                vipStatusView.setText("\u274c \u9700\u8981VIP");
                vipStatusView.setTextColor(ContextCompat.getColor(this, R.color.color_FFB800)); // yellow
            }
        }

        View llHistory = findViewById(R.id.llHistory);
        if (llHistory != null) {
            llHistory.setOnClickListener(this);
        }

        if (noticeLayout != null) {
            noticeLayout.setOnClickListener(this);
        }


        gridView.setOnItemListener(new dl(this));
        setupContent(contentLayout);

        // Initialise the ViewModel
        viewModel = ViewModelProvider.create(this, new ViewModelProvider.NewInstanceFactory(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SourceViewModel.class));

        // Observe sort data changes
        viewModel.a.observe(this, new el(this));

        // useCache depends on the JAR cache check, so at this point it is true only if ApiConfig
        // already has a spider URL that matches the cached one.
        useCache = isCacheValid();
        Intent h = getIntent();
        if (h!=null && h.getExtras()!=null){
            useCache = isCacheValid();
        }

        // Read before loadContent; fetchPublicConfig reads this value again after its delay.
        initBean = lf0.f();

        // Load content
        loadContent();

    }

    /**
     * Called from init and again from the JAR callbacks. Each call shows loading, then takes the
     * step that the configLoaded and jarLoaded flags select.
     */
    public final void loadContent(){
        // Check whether the config has finished loading
        if (configLoaded && jarLoaded) {
            // Config and JAR are both loaded, fetch the sorts directly
            showLoading();
            SourceViewModel model = viewModel;
            String key = ApiConfig.get().getHomeSourceBean().getKey();
            MutableLiveData<AbsSortXml> sortResult = model.a;
            // With no home source key, null is posted so the observer of viewModel.a still
            // receives a result.
            if (key == null) {
                sortResult.postValue(null);
            } else {
                SourceBean source = ApiConfig.get().getSource(key);
                int type = source.getType();
                // Type 3 runs s01 on SourceViewModel.g, and types 0 and 1 fetch the source's api
                // URL with tag key + "_sort" (key "abc" gives "abc_sort") and handle the reply
                // with w01; any other type posts null.
                if (type == 3) {
                    SourceViewModel.g.execute(new s01(model, source));
                } else if (type != 0 && type != 1) {
                    sortResult.postValue(null);
                } else {
                    String api = source.getApi();
                    ((x20) new x20<>(api).tag(source.getKey() + "_sort")).execute(new w01(model, type, source));
                }
            }
        } else {
            // Config or JAR still has to be loaded, show loading
            showLoading();
            // Check whether the JAR has to be loaded
            if (configLoaded && !jarLoaded) {
                // Config loaded but JAR not yet, load the JAR directly
                String spiderUrl = ApiConfig.get().getSpider();
                // An empty spider URL leaves jarLoaded false and sends no request.
                if (!spiderUrl.isEmpty()) {
                    loadSpiderJar(spiderUrl);
                }
                // Returning here keeps a loaded config from being fetched a second time.
                return;
            }

            // A valid custom API config is fetched through fl; otherwise the public init config is
            // used.
            if (apiManager!=null&&apiManager.isApiConfigValid()){
                apiManager.getAppConfig(currentActivity, null, new fl(this));
            }else {
                // No API config, fetch from the public library
                fetchPublicConfig();
            }
        }
    }

    /**
     * Starts loadInitConfig, then after a fixed 500 ms reads initBean again. appJson is preferred
     * and appJsonb is the fallback, each only when e51.f accepts it. A non-empty result is stored
     * as json_url before loadApiConfig, and when neither value is accepted nothing more is loaded.
     */
    public final void fetchPublicConfig(){
        Log.e("TVBox", "\u4ece\u516c\u5171\u5e93\u83b7\u53d6\u914d\u7f6e");
        WallpaperApiManager.getInstance().loadInitConfig(currentActivity);
        // Load the resources after a delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initBean = lf0.f();
                if (initBean!=null){
                    String key =null;
                    if (e51.f(initBean.msg.appJson)){
                        key = initBean.msg.appJson;
                    }else if (e51.f(initBean.msg.appJsonb)){
                        key = initBean.msg.appJsonb;
                    }
                    if (key!=null&&!key.isEmpty()){
                        Hawk.put("json_url", key);
                        loadApiConfig(BofangqiActivity.this);
                    }
                }
            }
        },500);
    }

    /**
     * Loads the config with the activity's useCache flag and an sk callback that is given this
     * activity.
     */
    public static void loadApiConfig(BofangqiActivity activity){
        ApiConfig.get().loadConfig(activity.useCache, new sk(activity), activity);
    }

    // Loads the spider JAR
    public final void loadSpiderJar(String spiderUrl) {
        // Skip when spiderUrl is null or empty
        if (spiderUrl == null || spiderUrl.isEmpty()) {
            Log.e("HomeysActivity", "Spider URL\u4e3anull\u6216\u7a7a\uff0c\u8df3\u8fc7JAR\u52a0\u8f7d");
            jarLoaded = true;
            loadContent();
            return;
        }

        // Check whether the cache can be used
        boolean canUseCache = isCacheValid();

        Log.d("HomeysActivity", "\u5f00\u59cb\u52a0\u8f7dJAR - \u4f7f\u7528\u7f13\u5b58: " + canUseCache + ", URL: " + spiderUrl);

        // Load the JAR
        ApiConfig.get().loadJar(canUseCache, spiderUrl, new JarLoadCallback(this, spiderUrl, canUseCache));
    }

    // Checks whether the JAR cache is valid
    public static boolean isCacheValid() {
        try {
            long cacheTime = (long) Hawk.get("jar_cache_timestamp", 0L);
            String cachedUrl = (String) Hawk.get("jar_cache_url", "");

            // Cache is invalid when ApiConfig is null
            if (ApiConfig.get() == null) {
                Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - ApiConfig\u4e3anull");
                return false;
            }

            String currentUrl = ApiConfig.get().getSpider();

            // Cache is invalid when currentUrl is null
            if (currentUrl == null) {
                Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - Spider URL\u4e3anull");
                return false;
            }

            // Cache is invalid when cachedUrl is null or empty
            if (cachedUrl == null || cachedUrl.isEmpty()) {
                Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - \u7f13\u5b58URL\u4e3a\u7a7a");
                return false;
            }

            // Check whether the time and the URL match
            boolean timeValid = System.currentTimeMillis() - cacheTime < 24 * 60 * 60 * 1000; // 24 hours
            boolean urlMatch = currentUrl.equals(cachedUrl);

            Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - \u65f6\u95f4\u6709\u6548: " + timeValid + ", URL\u76f8\u540c: " + urlMatch);
            Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - \u5f53\u524dURL: " + currentUrl);
            Log.d("HomeysActivity", "\u7f13\u5b58\u68c0\u67e5 - \u7f13\u5b58URL: " + cachedUrl);

            return timeValid && urlMatch;
        } catch (Exception e) {
            af.c(e, new StringBuilder("\u7f13\u5b58\u68c0\u67e5\u51fa\u9519: "), "HomeysActivity");
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.llHistory) {
            launchActivity(LishijiluActivity.class);
        } else if (vid == R.id.iv_logo || vid == R.id.tv_app_name) {
            finish();
        } else if (vid == R.id.iv_network) {
            // The gap is measured from the previous click, not the first one. For example, clicks
            // at 0, 400 and 800 ms count 1, 2 and 3, so the third clears the cache and resets the
            // count to 0 without updating lastClickTime; the check posted at 0 then finds 0 and
            // opens nothing.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 1000) {
                // Clicked again within one second
                clickCount++;
                if (clickCount >= 3) {
                    // Clear the cache
                    Hawk.delete("jar_cache_timestamp");
                    Hawk.delete("jar_cache_url");
                    Log.d("HomeysActivity", "JAR\u7f13\u5b58\u5df2\u6e05\u7406");
                    e51.q(currentActivity,R.drawable.toast_smile,"\u7f13\u5b58\u5df2\u6e05\u7406");
                    // Reset the counter
                    clickCount = 0;
                    // The early return skips the delayed single-click check for this tap.
                    return;
                }
            } else {
                // Start counting again
                clickCount = 1;
            }
            lastClickTime = currentTime;
            // Delay so that a single click can be told apart from repeated clicks
            if (clickCount == 1) {
                // Only the first click of a run posts the check; if the count is still 1 after
                // 1000 ms, system settings open, or Wi-Fi IP settings when nothing resolves the
                // first intent.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickCount == 1) {
                            // No repeated click, open the system settings
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                intent = new Intent(android.provider.Settings.ACTION_WIFI_IP_SETTINGS);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                            clickCount = 0;
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        idleTimerArmed = true;
        handler.post(clockTask);
        // 3 * 60 * 60 * 1000 is 10 800 000 ms, three hours, which fits in an int.
        idleHandler.sendEmptyMessageDelayed(1, 3 * 60 * 60 * 1000);
        handler.removeCallbacks(idleTask);
        handler.postDelayed(idleTask, 10 * 60 * 1000);

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(idleTask);
        }
        // This also cancels the pending clock tick, the delayed click check and any runnable
        // JarLoadCallback has posted but not yet run.
        handler.removeCallbacksAndMessages(null);
        idleHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public final void onUserInteraction() {
        // Each user input restarts the three-hour idle countdown, so the banner opens only after
        // three hours with no input.
        super.onUserInteraction();
        idleHandler.removeMessages(1);
        idleHandler.sendEmptyMessageDelayed(1,3 * 60 * 60 * 1000);
    }

    /**
     * When gy0.a returns 1 or 3 for LAUNCHER_MODEL, the activity just finishes. Otherwise a press
     * within 2000 ms of the last recorded one goes to the base onBackPressed, and any other press
     * records its time and finishes.
     */
    public final void exitApp() {
        if (gy0.a("LAUNCHER_MODEL", -1) == 1) {
            finish();
        } else if(gy0.a("LAUNCHER_MODEL", -1) == 3){
            finish();
        } else {
            if (System.currentTimeMillis() - lastBackTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackTime = System.currentTimeMillis();
                finish();
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // On a GridFragment, back first gives focus back to focusedView, then selects grid
        // position 0 on any page but the first, and only on the first page exits; any other
        // fragment, or an index out of range, exits directly.
        if (fragments.size() > 0 && targetIndex >= 0 && targetIndex < fragments.size()) {
            eh fragment = fragments.get(targetIndex);
            if (fragment instanceof GridFragment) {
                if (focusedView != null && !focusedView.isFocused()) {
                    focusedView.requestFocus();
                } else {
                    if (targetIndex != 0) {
                        gridView.setSelection(0);
                    } else {
                        exitApp();
                    }
                }
            } else {
                exitApp();
            }
        } else {
            exitApp();
        }
    }



    /**
     * Compares the user's vip value with the current time in whole seconds and is active only when
     * vip is strictly greater; any exception is logged through jf and gives false.
     */
    public final boolean isVipActive() {
        try {
            ReUserBean user = lf0.i();
            long currentTime = System.currentTimeMillis() / 1000;
            return user.msg.info.vip > currentTime;
        } catch (Exception e) {
            jf.b(e, new StringBuilder("\u68c0\u67e5VIP\u72b6\u6001\u5931\u8d25: "), "AppshopActivity", e);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusListener(MovieSort.SortData event) {

        if (filterLayout.getVisibility()==8) {
            filterLayout.removeAllViews();
            filterLayout.setVisibility(View.VISIBLE);
            for (MovieSort.SortFilter filter : event.filters) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_grid_filter, null);
                TvRecyclerView mGridView = (TvRecyclerView) itemView.findViewById(R.id.mFilterKv);
                mGridView.setHasFixedSize(true);
                String key = filter.key;
                mGridView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL));
                // Each row's adapter starts from the current selection for its key, so choices
                // made earlier show again when the panel is reopened.
                GridFilterKVAdapter mFilterKvAdapter = new GridFilterKVAdapter(event.filterSelect.get(key));
                mGridView.setAdapter(mFilterKvAdapter);
                // Both lists are built from the same map, whose keySet and values iterate in the
                // same order, so index i of kvList and of vList refer to the same entry when zk
                // uses them.
                ArrayList<String> kvList = new ArrayList<>(filter.values.keySet());
                ArrayList<String> vList = new ArrayList<>(filter.values.values());
                mFilterKvAdapter.setOnItemClickListener(new zk(this,event, key, kvList, vList, mFilterKvAdapter));
                mFilterKvAdapter.m(kvList);
                filterLayout.addView(itemView);
            }
        }else if(filterLayout.getVisibility()==View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init, so events are not delivered to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        // Shut down the thread pool
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }
}
