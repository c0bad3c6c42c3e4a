/*
 * Runs the home screen: a horizontal row of category tabs drives a ViewPager of fragments, with a
 * clock, per-category filter rows and a timed screensaver around them. Startup is a flag-driven
 * chain: initData re-enters itself until dataInitOk and jarInitOk are both true, then asks
 * SourceViewModel for the categories. Configuration comes either from CustomApiManager (app
 * config, spider jar, source config) or from WallpaperManager plus a probe of the app_json and
 * app_jsonb URLs followed by ApiConfig.loadConfig. Callbacks re-enter initData by posting to
 * mHandler. Tab focus reaches the pager only through a 200 ms debounced runnable, and onResume and
 * onPause start and stop the clock, image rotation and screensaver timer.
 */
package com.github.tvbox.osc.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.em0;
import androidx.base.ey;
import androidx.base.fi0;
import androidx.base.iu;
import androidx.base.mq0;
import androidx.base.ms;
import androidx.base.rk0;
import androidx.base.yq;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.a;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.api.CustomApiManager;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.base.BaseLazyFragment;
import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.ui.adapter.GridFilterKVAdapter;
import com.github.tvbox.osc.ui.adapter.HomePageAdapter;
import com.github.tvbox.osc.ui.adapter.SelectDialogAdapter;
import com.github.tvbox.osc.ui.adapter.SortAdapter;
import com.github.tvbox.osc.ui.dialog.SelectDialog;
import com.github.tvbox.osc.ui.dialog.TipDialog;
import com.github.tvbox.osc.ui.fragment.GridFragment;
import com.github.tvbox.osc.ui.fragment.UserysFragment;
import com.github.tvbox.osc.ui.tv.widget.DefaultTransformer;
import com.github.tvbox.osc.ui.tv.widget.FixedSpeedScroller;
import com.github.tvbox.osc.ui.tv.widget.NoScrollViewPager;
import com.github.tvbox.osc.ui.tv.widget.ViewObj;
import com.github.tvbox.osc.util.DefaultConfig;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.github.tvbox.osc.util.VpnDetector;
import com.github.tvbox.osc.util.WallpaperManager;
import com.github.tvbox.osc.viewmodel.SourceViewModel;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

public class HomeysActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDate;
    private NoScrollViewPager mViewPager;
    private SourceViewModel sourceViewModel;
    /**
     * Pages for the ViewPager, one per non-null category, in adapter order; onBackPressed and the
     * tab click handler index it with the tab positions sortFocused and currentSelected.
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    private HomePageAdapter pageAdapter;
    /**
     * When true, onItemPreSelected leaves the tab losing focus in its highlighted look;
     * onItemSelected resets it to false.
     */
    private boolean isDownOrUp = false;
    /**
     * Set by onItemSelected and consumed by mDataRunnable, so one debounced run switches pages at
     * most once per focus change.
     */
    private boolean sortChange = false;
    /**
     * Index of the page the ViewPager shows; mDataRunnable updates it, and tab clicks act only on
     * the tab equal to it.
     */
    private int currentSelected = 0;
    /**
     * Index of the tab that last gained focus; it can run ahead of currentSelected for up to the
     * 200 ms debounce delay.
     */
    private int sortFocused = 0;
    /**
     * View of the last focused tab, kept so a back press can return focus to the tab row.
     */
    public View sortFocusView = null;
    private TvRecyclerView myapp,vFavorite1;
    private ReLevelBean LevelBean;
    private String Mac;
    private LinearLayout mllGongGao;
    private Handler mHandler = new Handler();
    /**
     * Time of the first back press in the double-press exit; 0 means none yet, so the first press
     * always falls outside the 2000 ms window.
     */
    private long mExitTime = 0;
    /**
     * Clock tick: writes the current hour and minute into tvDate and reposts itself every 1000 ms
     * until onPause removes it; onResume posts the first tick. Seconds are not shown, so the text
     * changes at most once a minute.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            Date date = new Date();
            DateFormat df = new SimpleDateFormat(" HH:mm  ");
            tvDate.setText(df.format(date));
            mHandler.postDelayed(this, 1000);
        }
    };
    private ImageView ivNetwork, ivScreensaver;
    /**
     * Lets the screensaver act once per resume: handleMessage clears it and only onResume sets it
     * again, so later timeouts in the same session do nothing.
     */
    private boolean screensaverArmed = true;
    /**
     * Handles what == 1 messages sent three hours (10800000 ms = 3 × 60 × 60 × 1000) after resume
     * or the last user interaction; it opens MyBanner when the stored ReLevelBean has at least one
     * entry in msg.
     */
    @SuppressLint("HandlerLeak")
    private Handler Screensaver = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (screensaverArmed) {
                screensaverArmed = false;
                ReLevelBean reLevelBean = MMkvUtils.loadReLevelBean("");
                if (reLevelBean != null && reLevelBean.msg.size() > 0) {
                    jumpActivity(MyBanner.class);
                }
            }
            // Drops any other queued timeout so one idle period leads to a single check.
            Screensaver.removeMessages(1);
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_homeys;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 自定义API管理器
     */
    private CustomApiManager customApiManager;
    /**
     * 初始化自定义API管理器
     */
    private void initCustomApiManager() {
        // Configures the manager only when the base URL, key and secret saved in Hawk are all
        // non-empty; the encryption flag defaults to false. initData later asks isApiConfigValid
        // to choose the custom chain or the server chain.
        customApiManager = CustomApiManager.getInstance();
        
        // 检查是否有自定义API配置
        String baseUrl = Hawk.get("custom_api_base_url", "");
        String apiKey = Hawk.get("custom_api_key", "");
        String apiSecret = Hawk.get("custom_api_secret", "");
        boolean enableEncryption = Hawk.get("custom_api_encryption", false);
        
        if (!baseUrl.isEmpty() && !apiKey.isEmpty() && !apiSecret.isEmpty()) {
            // 初始化自定义API配置
            customApiManager.initApiConfig(baseUrl, apiKey, apiSecret, enableEncryption);
            Log.d("HomeysActivity", "使用自定义API配置: " + customApiManager.getApiConfigInfo());
        } else {
            Log.d("HomeysActivity", "没有自定义API配置，将使用原有配置获取方式");
        }
    }
    
    
    /**
     * Passed to ApiConfig.loadJar and checked before the sync toast; init sets it to false on
     * every path, including when the intent carries extras.
     */
    boolean useCacheConfig = false;

    @Override
    public void init() {
        // 进入首页时检测VPN代理
        com.github.tvbox.osc.util.VpnDetector.checkAndHandleVpnProxy(this, com.github.tvbox.osc.util.HawkConfig.zb_vpn);
        
        // 初始化自定义API管理器
        initCustomApiManager();
        
        // The screensaver image gets an empty click listener, so clicks on it are taken without
        // any action.
        ivScreensaver = findViewById(R.id.iv_screensaver);
        ivScreensaver.setOnClickListener(view -> {});

        ivNetwork = findViewById(R.id.iv_network);
        if (ivNetwork != null) {
            ivNetwork.setOnClickListener(this);
            // A long press on the network icon opens ApiConfigActivity, while a short press goes
            // through onClick to the system settings.
            ivNetwork.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 跳转到API配置页面
                    Intent intent = new Intent(HomeysActivity.this, ApiConfigActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }
        Log.d("kiro", "init");
        tvName = findViewById(R.id.tv_app_name);
        if (tvName != null) {
            // 字体设置
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mg_syzt.ttf");
            tvName.setTypeface(typeface);
            tvName.setOnClickListener(this);
        }

        ImageView iv_logo = findViewById(R.id.iv_logo);
        if (iv_logo != null) {
            iv_logo.setOnClickListener(this);
        }
        iu.b().j(this);
        initView();
        initViewModel();
        //加载订阅源
        useCacheConfig = false;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            intent.getExtras();
            useCacheConfig = false;
        }
        // The stored InitBean is read before initData runs; the config chains later replace it,
        // from the custom API response or by rereading storage after WallpaperManager.getAppIni.
        initData = MMkvUtils.loadInitBean("");
        initData();
    }

    //防止误触back
    @Override
    public void onBackPressed() {
        // The bounds check keeps fragments.get off an empty page list, the state until categories
        // arrive, and then back always exits. On a grid page the first back refocuses the tab row,
        // a back with the row focused on a later tab moves the row to position 0, and only tab 0
        // exits; other page types exit directly.
        if (fragments.size() > 0 && sortFocused < fragments.size() && sortFocused >= 0) {
            BaseLazyFragment baseLazyFragment = fragments.get(sortFocused);
            if (baseLazyFragment instanceof GridFragment) {
                // 如果当前的Fragment是GridFragment
                if (sortFocusView != null && !sortFocusView.isFocused()) {
                    sortFocusView.requestFocus();
                } else if (sortFocused != 0) {
                    //跳回首页第一条
                    mGridView.setSelection(0);
                } else {
                    // 退出确认对话框、双击退出
                    exit();
                }
            } else {
                // 退出确认对话框、双击退出
                exit();
            }
        } else {
            exit();
        }
    }

    /**
     * 退出确认对话框、双击退出
     */
    private void exit() {

        if (MMkvUtils.launcherModel() == 1) {
            finish();
        } else if (MMkvUtils.launcherModel() == 3) {
            finish();
        } else {
            // Launcher models 1 and 3 close at once. Otherwise a second back within 2000 ms goes
            // through the default back handling, and a first back records the time and shows a hint.
            if ((System.currentTimeMillis() - mExitTime) < 2000) {
                super.onBackPressed();
            } else {
                mExitTime = System.currentTimeMillis();
                Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The logo and the app name fall through to the same case, so tapping either closes
            // this activity.
            case R.id.iv_logo:
            case R.id.tv_app_name:
                finish();
                break;
            case R.id.llSearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.vFavorite1:
                jumpActivity(ShoucangActivity.class);
                break;
            case R.id.llHistory:
                jumpActivity(LishijiluActivity.class);
                break;
            // ACTION_SETTINGS is tried first and the Wi-Fi IP settings screen is the fallback; if
            // neither resolves to an activity the tap does nothing, so startActivity is never
            // given an unresolvable intent.
            case R.id.iv_network:
                // 跳转到网络设置界面
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    // 尝试打开WiFi设置界面
                    intent = new Intent(Settings.ACTION_WIFI_IP_SETTINGS);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void initView() {
        this.filterRoot = findViewById(R.id.filterRoot);
        this.mllGongGao = findViewById(R.id.gongGao_root);
        this.topLayout = findViewById(R.id.topLayout);
        this.tvDate = findViewById(R.id.tvDate);
        this.contentLayout = findViewById(R.id.contentLayout);
        this.mGridView = findViewById(R.id.mGridView);

        this.mViewPager = findViewById(R.id.mViewPager);
        sortAdapter = new SortAdapter();
        
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so categories run left to right; the
        // sortResult observer rechecks the layout manager and adapter set here before pushing
        // data.
        mGridView.setLayoutManager(new V7LinearLayoutManager(this, 0));
        // 调整左右间距
        mGridView.h(0, AutoSizeUtils.dp2px(this, 10));
        //设置适配器
        mGridView.setAdapter(sortAdapter);
        View llSearch = (View) findViewById(R.id.llSearch);
        if (llSearch != null) {
            llSearch.setOnClickListener(this);
        }
        View llHistory = (View) findViewById(R.id.llHistory);
        if (llHistory != null) {
            llHistory.setOnClickListener(this);
        }
        View vFavorite1 = (View) findViewById(R.id.vFavorite1);
        if (vFavorite1 != null) {
            vFavorite1.setOnClickListener(this);
        }
        if (mllGongGao != null) {
            mllGongGao.setOnClickListener(this);
        }
        // 处理分类标签的焦点变化与右侧筛选图标的显示
        mGridView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Restores the unfocused look of the tab losing selection: normal scale, regular
                // weight, dimmed color and a hidden filter arrow.
                if (itemView != null && !isDownOrUp) {
                    itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    TextView title = itemView.findViewById(R.id.tvTitle);
                    title.getPaint().setFakeBoldText(false);
                    title.setTextColor(getResources().getColor(R.color.color_BBFFFFFF));
                    title.invalidate();
                    itemView.setBackgroundResource(R.drawable.shape_setting_model_focus7);
                                        ImageView ivArrow = itemView.findViewById(R.id.tvFilter);
                    ivArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (itemView != null) {
                    // Clicks act only on the tab whose page is already showing; other tabs reach
                    // their page through the debounced selection path instead.
                    if (currentSelected == position) {
                        BaseLazyFragment baseLazyFragment = fragments.get(currentSelected);
                        if (baseLazyFragment instanceof GridFragment) {
                            // 如果当前的Fragment是GridFragment
                            if (!sortAdapter.getItem(position).filters.isEmpty()) {
                                // 有筛选数据时切换筛选图标并显示筛选栏
                                ImageView ivArrow = itemView.findViewById(R.id.tvFilter);
                                // Tab 0 never shows the arrow even with filters; other tabs flip
                                // between the sxb1 and sxb icons on each click through
                                // showImageType, and showFilter runs in both cases.
                                if (position == 0) {
                                    ivArrow.setVisibility(View.GONE);
                                } else {
                                    ivArrow.setVisibility(View.VISIBLE);
                                    if (!showImageType) {
                                        ivArrow.setImageResource(R.drawable.sxb1);
                                        showImageType = true;
                                    } else {
                                        ivArrow.setImageResource(R.drawable.sxb);
                                        showImageType = false;
                                    }
                                }
                                ((GridFragment) baseLazyFragment).showFilter();
                            }
                        } else if (baseLazyFragment instanceof UserysFragment) {
                            // On a UserysFragment page, clicking the current tab opens the home
                            // source picker.
                            showSiteSwitch();
                        }
                    }
                }
            }
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // selectPosition still holds the previous tab here, so the filter row stays open
                // only when focus returns to the same tab.
                if (selectPosition != position) {
                    //不是当前项，隐藏筛选栏
                    filterRoot.setVisibility(View.GONE);
                }
                if (itemView != null) {
                    // 重置之前的筛选状态，确保新选中的标签能正确显示筛选框
                    showImageType = false;
                    // isDownOrUp returns to false and sortChange marks a pending page switch for
                    // mDataRunnable.
                    isDownOrUp = false;
                    sortChange = true;
                    itemView.animate().scaleX(1.1f).scaleY(1.1f)
                            .setInterpolator(new BounceInterpolator()).setDuration(300).start();
                    TextView textView = itemView.findViewById(R.id.tvTitle);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    textView.invalidate();
                    itemView.setBackgroundResource(R.drawable.shape_setting_model_focus7);
                    // Both values feed mDataRunnable and onBackPressed.
                    sortFocusView = itemView;
                    sortFocused = position;
                    // Debounce: each selection cancels the pending page switch and schedules
                    // another 200 ms later. Moving from tab 1 through tab 2 to tab 3 within 200 ms
                    // cancels the run for tab 2, so only tab 3's page is shown.
                    mHandler.removeCallbacks(mDataRunnable);
                    mHandler.postDelayed(mDataRunnable, 200);
                    // 有筛选数据时显示筛选图标
                    ImageView ivArrow = itemView.findViewById(R.id.tvFilter);
                    // The arrow appears with the sxb icon only when focus lands on a different tab
                    // that has filters and is not tab 0; returning to the same tab keeps whatever
                    // icon a click left. selectPosition is updated in every branch.
                    if (sortAdapter.getItem(position).filters.isEmpty()) {
                        ivArrow.setVisibility(View.GONE);
                        selectPosition = position;
                    } else {
                        if (position == 0) {
                            ivArrow.setVisibility(View.GONE);
                        } else {
                            if (selectPosition != position) {
                                ivArrow.setVisibility(View.VISIBLE);
                                ivArrow.setImageResource(R.drawable.sxb);
                            }
                        }
                        selectPosition = position;
                    }
                }
            }
        });
        setLoadSir(contentLayout);
    }

    /**
     * Startup progress flags read by initData: dataInitOk marks the config as loaded, jarInitOk
     * the spider jar. Error paths set both to true so startup moves on to the category request.
     */
    private boolean dataInitOk = false;
    private boolean jarInitOk = false;
    private boolean bApiJson = false;

    private void initData() {
        // Both stages done: request categories for the current home source; the reply arrives
        // through the sortResult observer in initViewModel.
        if (dataInitOk && jarInitOk) {
            showLoading();
            sourceViewModel.getSort(ApiConfig.get().getHomeSourceBean().getKey());
            return;
        }
        showLoading();
        // Config loaded but jar pending: load the spider jar, and on success or error mark
        // jarInitOk and call initData again, which then takes the first branch.
        if (dataInitOk && !jarInitOk) {
            if (!ApiConfig.get().getSpider().isEmpty()) {
                ApiConfig.get().loadJar(useCacheConfig, ApiConfig.get().getSpider(), new ApiConfig.LoadConfigCallback() {
                    @Override
                    public void retry() {
                    }
                    @Override
                    public void success() {
                        jarInitOk = true;
                        // The 50 ms delayed post returns to the main thread before the toast and
                        // the re-entry into initData.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!useCacheConfig)
                                    ToolUtils.showToast(mContext, "同步成功...", R.drawable.toast_smile);
                                initData();
                            }
                        }, 50);
                    }

                    @Override
                    public void error(String msg) {
                        jarInitOk = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToolUtils.showToast(mContext, "加载失败，需要重新进入", R.drawable.toast_err);
                                initData();
                            }
                        });
                    }
                });
            }
            // Returning here keeps the config chains below from starting while the jar loads.
            return;
        } else {
            // 首先检查是否有自定义API配置
            if (customApiManager != null && customApiManager.isApiConfigValid()) {
                Log.d("HomeysActivity", "=== 使用自定义API获取配置 ===");
                loadConfigFromCustomApi();
            } else {
                Log.d("HomeysActivity", "=== 使用原有方式获取配置 ===");
                // 直接从服务器获取
                loadConfigFromOriginalApi();
            }
        }
    }

    /**
     * Runs 200 ms after the last tab selection. It acts only when sortChange is set and the
     * focused tab differs from the shown page, then jumps without animation and hides the top bar
     * for any tab but tab 0, which shows it again.
     */
    private Runnable mDataRunnable = new Runnable() {
        @Override
        public void run() {
            if (sortChange) {
                sortChange = false;
                if (sortFocused != currentSelected) {
                    currentSelected = sortFocused;
                    mViewPager.setCurrentItem(sortFocused, false);
                    if (sortFocused == 0) {
                        changeTop(false);
                    } else {
                        changeTop(true);
                    }
                }
            }
        }
    };
    /**
     * Forwards each message to onMessage on the thread that created the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler homeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMessage(msg);
        }
    };
    private TextView tvName;
    private LinearLayout topLayout;
    private LinearLayout filterRoot;
    private LinearLayout contentLayout;
    private TvRecyclerView mGridView;
    private InitBean initData;
    /**
     * Top bar state used by changeTop: 0 shown, 1 hidden; it changes only when an animation ends.
     */
    byte topHide = 0;
    /**
     * Index into LevelBean.msg of the screensaver image shown last.
     */
    private int currentItem = 0;
    private SortAdapter sortAdapter;
    /**
     * Tab that the arrow and filter row belong to; also sent as a string when a filter value
     * changes.
     */
    private int selectPosition;
    /**
     * Chooses between the two arrow icons on repeated clicks of the current tab; reset on each
     * selection so the first click after a focus change shows sxb1.
     */
    private boolean showImageType = false;

    // 轮换屏保图片
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Steps to the next entry and wraps: starting from 0 the runs show entries 1, 2, 0, 1
            // for a three-entry list. With LevelBean or its list null or empty, the runnable stops
            // rescheduling until onResume posts it again.
            if (LevelBean != null && LevelBean.msg != null && LevelBean.msg.size() != 0) {
                if (currentItem < LevelBean.msg.size() - 1) {
                    currentItem = currentItem + 1;
                } else {
                    currentItem = 0;
                }
                // The image loads only when ToolUtils.getIsEmpty returns true for the entry's
                // extend value; the index advances either way.
                if (ToolUtils.getIsEmpty(LevelBean.msg.get(currentItem).extend)) {
                    addScreensaver(LevelBean.msg.get(currentItem).extend, ivScreensaver);
                }
                // Reposts every 600000 ms, ten minutes.
                mHandler.postDelayed(this, 600000L);
            }
        }
    };

    private void addScreensaver(String url, ImageView imageView) {
        // Skips loading for an activity that is finishing or destroyed; otherwise url and
        // imageView go into the builder chain ending at the target view.
        if (isDestroy(this)) {
            return;
        }
        ((rk0) ((rk0) ((rk0) ((rk0) ((rk0) a.d(this).g(this).c(url).b()).k(0, 0)).F(ms.b()).r(false)).e(yq.a)).n(fi0.HIGH))
                .A(imageView);
    }

    private boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API level 17, so the SDK check comes first and
        // short-circuits the call on older devices.
        return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }


    private void onMessage(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case WindowMessageID.ERROR:
                // Duration 1 is the value of Toast.LENGTH_LONG; the lint suppression covers the
                // literal.
                @SuppressLint("WrongConstant") Toast toast = Toast.makeText(getApplicationContext(), "服务器内部异常", 1);
                toast.show();
                break;
        }
    }
    public class WindowMessageID {
        private WindowMessageID() {
        }

        /**
         * Message code that onMessage maps to the server error toast.
         */
        public static final int ERROR = 4;

    }

    /**
     * Animates the top bar over 200 ms, only when topHide shows it in the other state; a request
     * for the current state builds the set but never starts it. Hiding shrinks marginTop from 10
     * mm to 0 and height from 75 mm to 1 mm, both converted with mm2px, fades alpha to 0 and then
     * sets GONE; showing sets VISIBLE first and runs the reverse.
     */
    private void changeTop(boolean hide) {

        ViewObj viewObj = new ViewObj(topLayout, (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!hide) {
                    topLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // topHide changes only at the end, so a call made during the 200 ms animation
                // still sees the previous state.
                topHide = (byte) (hide ? 1 : 0);
                if (hide) {
                    topLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (hide && topHide == 0) {
            animatorSet.playTogether(
                    ObjectAnimator.ofObject(viewObj, "marginTop", new IntEvaluator(), AutoSizeUtils.mm2px(this, 10), AutoSizeUtils.mm2px(this, 0)),
                    ObjectAnimator.ofObject(viewObj, "height", new IntEvaluator(), AutoSizeUtils.mm2px(this, 75), AutoSizeUtils.mm2px(this, 1)),
                    ObjectAnimator.ofFloat(topLayout, "alpha", 1f, 0f)
            );

            animatorSet.setDuration(200);
            animatorSet.start();
        } else if (!hide && topHide == 1) {
            animatorSet.playTogether(
                    ObjectAnimator.ofObject(viewObj, "marginTop", new IntEvaluator(), AutoSizeUtils.mm2px(this, 0), AutoSizeUtils.mm2px(this, 10)),
                    ObjectAnimator.ofObject(viewObj, "height", new IntEvaluator(), AutoSizeUtils.mm2px(this, 1), AutoSizeUtils.mm2px(this, 75)),
                    ObjectAnimator.ofFloat(topLayout, "alpha", 0f, 1f)
            );
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iu.b().l(this);
    }

    /**
     * Stops the clock, the wallpaper rotation and every pending screensaver message. Other tasks
     * posted on mHandler, such as startup re-entry, are kept. onResume restarts the clock, the
     * screensaver timer and the wallpaper rotation.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(mRunnable);
        }
        this.mHandler.removeCallbacks(mTimeRunnable);
        this.Screensaver.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the screensaver and restarts the clock at once.
        screensaverArmed = true;
        mHandler.post(mTimeRunnable);
        // First screensaver timeout: three hours without user interaction.
        this.Screensaver.sendEmptyMessageDelayed(1, 10800000L);
        if (this.mHandler != null) {
            // Removing before posting keeps one rotation chain; the ReLevelBean is reread so
            // stored changes apply on each resume, and the first image change comes ten minutes
            // later.
            this.mHandler.removeCallbacks(mRunnable);
            LevelBean = MMkvUtils.loadReLevelBean("");
            this.mHandler.postDelayed(mRunnable, 600000L);
        }

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any key or touch restarts the three-hour countdown by replacing the pending message.
        Screensaver.removeMessages(1);
        Screensaver.sendEmptyMessageDelayed(1, 10800000L);
    }

    /**
     * The annotation asks for ThreadMode.MAIN delivery. Each SortData toggles the filter row: when
     * hidden it is cleared, rebuilt from this category's filters and shown; when visible it is
     * only hidden. An INVISIBLE row matches neither branch.
     */
    @mq0(threadMode = ThreadMode.MAIN)
    public void eventBusListener(MovieSort.SortData sortData) {
        if (filterRoot.getVisibility() == View.GONE) {
            filterRoot.removeAllViews();
            filterRoot.setVisibility(View.VISIBLE);
            setData(sortData);
        } else if (filterRoot.getVisibility() == View.VISIBLE) {
            filterRoot.setVisibility(View.GONE);
        }

    }

    public void setData(final MovieSort.SortData sortData) {
        // One inflated row per filter, each a horizontal list of that filter's option labels; an
        // empty filters list leaves filterRoot empty.
        for (MovieSort.SortFilter filter : sortData.filters) {
            View mFilterView = LayoutInflater.from(this).inflate(R.layout.item_grid_filter, null);
            TvRecyclerView mFilterKv = (TvRecyclerView) mFilterView.findViewById(R.id.mFilterKv);
            mFilterKv.setHasFixedSize(true);
            final String key = filter.key;
            mFilterKv.setLayoutManager(new V7LinearLayoutManager(this, 0));
            // The adapter starts from the value stored for this key in filterSelect, or null when
            // none is chosen yet.
            final GridFilterKVAdapter filterKVAdapter = new GridFilterKVAdapter(sortData.filterSelect.get(key));
            mFilterKv.setAdapter(filterKVAdapter);
            // Labels and values are copied from the same map, so keys.get(i) and values.get(i)
            // describe one option; the adapter shows labels while filterSelect stores values.
            final ArrayList<String> keys = new ArrayList<>(filter.values.keySet());
            final ArrayList<String> values = new ArrayList<>(filter.values.values());

            filterKVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                View pre = null;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking the option already chosen changes nothing; otherwise the value is
                    // stored, its label marked, and selectPosition is sent as a string.
                    if (sortData.filterSelect.get(key) == null || !sortData.filterSelect.get(key).equals(values.get(position))) {
                        sortData.filterSelect.put(key, values.get(position));
                        filterKVAdapter.setKey(keys.get(position));
                        // 当前筛选更改，通知对应的item页面更改筛选状态
                        iu.b().f(String.valueOf(selectPosition));
                    }
                }
            });
            filterKVAdapter.setNewData(keys);
            filterRoot.addView(mFilterView);
        }
    }

    /**
     * Shows nothing when there are no sources. The dialog opens on the current home source's
     * index, and picking any entry, even the current one, saves it and restarts this activity so
     * the whole startup chain runs again.
     */
    public void showSiteSwitch() {
        List<SourceBean> sourceBeanList = ApiConfig.get().getSourceBeanList();
        if (sourceBeanList.size() > 0) {
            String homeSourceKey = ApiConfig.get().getHomeSourceBean().getKey();
            SelectDialog<SourceBean> dialog = new SelectDialog<>(this);
            dialog.setTip("选择首页数据来源");
            dialog.setAdapter(new SelectDialogAdapter.SelectDialogInterface<SourceBean>() {
                @Override
                public void click(SourceBean value, int pos) {
                    ApiConfig.get().setSourceBean(value);
                    Intent intent = new Intent(HomeysActivity.this, HomeysActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public String getDisplay(SourceBean val) {
                    return val.getName();
                }
            }, new DiffUtil.ItemCallback<SourceBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
                    // Items match by identity and contents by key, so two beans with the same key
                    // count as equal content.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
                    return oldItem.getKey().equals(newItem.getKey());
                }
            }, sourceBeanList, sourceBeanList.indexOf(ApiConfig.get().getHomeSourceBean()));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (homeSourceKey != null) {
                        homeSourceKey.equals(Hawk.get("home_api", ""));
                    }
                }
            });
            dialog.show();
        }
    }

    private void initViewModel() {
        // Builds SourceViewModel through the Kotlin-facing ViewModelProvider API with the plain
        // new-instance factory and empty extras, scoped to this activity.
        sourceViewModel = ViewModelProvider.create(this, ViewModelProvider.NewInstanceFactory.getInstance(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SourceViewModel.class));
        sourceViewModel.sortResult.observe(this, new Observer<AbsSortXml>() {
            @Override
            public void onChanged(AbsSortXml absXml) {
                // Any result, even null or empty, ends the loading state first.
                showSuccess();
                
                // 设置分类数据
                if (sortAdapter == null) {
                    Log.e("HomeysActivity", "sortAdapter为null，无法设置数据");
                    return;
                }
                
                // 检查RecyclerView是否已设置适配器
                if (mGridView.getAdapter() == null) {
                    Log.e("HomeysActivity", "RecyclerView未设置适配器，重新设置");
                    mGridView.setAdapter(sortAdapter);
                }
                
                // 检查RecyclerView是否已设置布局管理器
                if (mGridView.getLayoutManager() == null) {
                    Log.e("HomeysActivity", "RecyclerView未设置布局管理器，重新设置");
                    mGridView.setLayoutManager(new V7LinearLayoutManager(HomeysActivity.this, 0));
                }
                
                // A missing classes or sortList counts as an empty list; either way the list goes
                // through DefaultConfig.adjustSort with the home source key before reaching the
                // adapter.
                if (absXml != null && absXml.classes != null && absXml.classes.sortList != null) {
                    Log.d("HomeysActivity", "设置导航数据，共 " + absXml.classes.sortList.size() + " 个分类");
                    sortAdapter.setNewData(DefaultConfig.adjustSort(ApiConfig.get().getHomeSourceBean().getKey(), absXml.classes.sortList, true));
                } else {
                    Log.w("HomeysActivity", "导航数据为空，设置空列表");
                    sortAdapter.setNewData(DefaultConfig.adjustSort(ApiConfig.get().getHomeSourceBean().getKey(), new ArrayList<>(), true));
                }
                // Pages come from the adapter's data after adjustSort, not from absXml.classes;
                // absXml is used only for its videoList.
                initViewPager(absXml);
            }
        });
    }
    private void initViewPager(AbsSortXml absXml) {
        // With no categories no pages are built and the pager gets no adapter.
        if (sortAdapter.getData().size() > 0) {
            int defaultPosition = 0;
            for (MovieSort.SortData data : sortAdapter.getData()) {
                // 检查SortData对象是否为null
                if (data == null) {
                    Log.w("HomeysActivity", "发现空的SortData，跳过处理");
                    continue;
                }
                
                // The category with id my0 gets the home fragment, which receives absXml's videos
                // only when Hawk's home_rec is 1 and the list is non-empty, null otherwise; every
                // other category gets a GridFragment.
                if (data.id.equals("my0")) {
                    if (Hawk.get("home_rec", 0) == 1 && absXml != null) {
                        List<Movie.Video> videoList = absXml.videoList;
                        if (videoList != null && videoList.size() > 0) {
                            fragments.add(UserysFragment.newInstance(absXml.videoList));
                        } else {
                            fragments.add(UserysFragment.newInstance(null));
                        }
                    } else {
                        fragments.add(UserysFragment.newInstance(null));
                    }
                } else {
                    fragments.add(GridFragment.newInstance(data, defaultPosition));
                }
                // Null entries skip this increment through continue, so the number given to each
                // GridFragment equals its index in fragments.
                defaultPosition++;
            }
            pageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments);
            try {
                // Replaces ViewPager's private mScroller with a FixedSpeedScroller using an
                // accelerating curve and 300 ms; if reflection fails the exception is swallowed
                // and the stock scroller stays.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(mContext, new AccelerateInterpolator());
                field.set(mViewPager, scroller);
                scroller.setmDuration(300);
            } catch (Exception e) {
            }
            this.mViewPager.setPageTransformer(true, new DefaultTransformer());
            this.mViewPager.setAdapter(this.pageAdapter);
            // Opens on currentSelected, which is 0 on a fresh start.
            this.mViewPager.setCurrentItem(this.currentSelected, false);
        }
    }


    /**
     * 加载API配置
     */
    private void loadApiConfig() {
        // Runs after a probed URL has been saved under json_url. Success marks dataInitOk, and
        // jarInitOk too when there is no spider; error -1 counts as success; other errors open a
        // retry dialog.
        Log.d("HomeysActivity", "=== loadApiConfig开始执行 ===");
        Log.d("HomeysActivity", "当前Hawk中的JSON_URL: " + Hawk.get("json_url", "未设置"));
        
        // 强制禁用缓存，每次都从服务器获取最新配置
        Log.d("HomeysActivity", "强制禁用缓存，从服务器获取最新数据");
        
        ApiConfig.get().loadConfig(false, new ApiConfig.LoadConfigCallback() {
            // One dialog per callback object: repeated errors from the same load reuse it, and the
            // isShowing check keeps it from being shown twice, while a retry calls loadApiConfig
            // again and so gets a new callback and dialog.
            TipDialog dialog = null;

            @Override
            public void retry() {
                // A retry request restarts the whole load on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadApiConfig();
                    }
                });
            }

            @Override
            public void success() {
                Log.d("HomeysActivity", "✓ loadApiConfig成功，API配置加载完成");
                Log.d("HomeysActivity", "✓ 已从服务器获取最新配置数据，不再重新检查本地缓存");
                
                dataInitOk = true;
                // An empty spider string means no jar to wait for, so the posted runnable goes
                // straight to the category request; otherwise initData takes its jar branch.
                if (ApiConfig.get().getSpider().isEmpty()) jarInitOk = true;
                
                Log.d("HomeysActivity", "=== 配置加载完成，直接调用后续流程 ===");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dataInitOk && jarInitOk) {
                            Log.d("HomeysActivity", "=== 开始获取数据源排序 ===");
                            showLoading();
                            sourceViewModel.getSort(ApiConfig.get().getHomeSourceBean().getKey());
                            return;
                        }
                        Log.d("HomeysActivity", "=== 配置未完全加载，重新调用initData ===");
                        initData();
                    }
                });
            }

            @Override
            public void error(String msg) {
                Log.e("HomeysActivity", "✗ loadApiConfig失败，错误信息: " + msg);
                // Error text -1 is compared ignoring case and treated as done: both flags are set
                // on the main thread and initData requests categories.
                if (msg.equalsIgnoreCase("-1")) {
                    Log.d("HomeysActivity", "错误码为-1，直接设置为成功状态");
                    // 错误码-1，直接走成功逻辑
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dataInitOk = true;
                            jarInitOk = true;
                            initData();
                        }
                    });
                    return;
                }
                
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog == null) {
                            dialog = new TipDialog(HomeysActivity.this, msg, "重试", "取消", new TipDialog.OnListener() {
                                // Left is the retry button: reload, then hide. Right and cancel
                                // both skip the failed stage by setting both flags and going on to
                                // the category request.
                                @Override
                                public void left() {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadApiConfig();
                                            dialog.hide();
                                        }
                                    });
                                }

                                @Override
                                public void right() {
                                    dataInitOk = true;
                                    jarInitOk = true;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            initData();
                                            dialog.hide();
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {
                                    dataInitOk = true;
                                    jarInitOk = true;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            initData();
                                            dialog.hide();
                                        }
                                    });
                                }
                            });
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                });
            }
        }, HomeysActivity.this);
    }

    /**
     * 从自定义API获取配置数据
     */
    private void loadConfigFromCustomApi() {
        // Custom chain, in order: app config, spider jar URL, jar load, source config. Each
        // success calls the next step directly; errors after this step set both flags and enter
        // initData.
        customApiManager.getAppConfig(mContext, Mac, new CustomApiManager.ConfigCallback() {
            @Override
            public void onConfigLoaded(InitBean resp) {
                Log.d("HomeysActivity", "自定义API配置获取成功");
                initData = resp;
                // 继续获取爬虫JAR配置
                loadSpiderFromCustomApi();
            }

            @Override
            public void onConfigError(String error) {
                Log.e("HomeysActivity", "自定义API配置获取失败: " + error);
                Log.d("HomeysActivity", "自定义API失败，回退到原有配置获取方式");
                
                // 检查是否是网络错误，如果是网络错误则跳过自定义API直接回退到原有方式
                if (error.contains("Unable to resolve host") || error.contains("No address associated with hostname")) {
                    Log.d("HomeysActivity", "检测到网络连接问题，自动回退到原有配置获取方式");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadConfigFromOriginalApi();
                        }
                    });
                } else {
                    // 其他错误，显示用户选择对话框
                    Log.d("HomeysActivity", "自定义API配置错误，显示用户选择对话框");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            String errorMessage = "无法从自定义API获取应用配置: " + error + "\n\n是否使用默认配置？";
                            showErrorDialog("自定义API配置失败", errorMessage);
                        }
                    });
                }
            }
        });
    }

    /**
     * 从原有API获取配置数据
     */
    private void loadConfigFromOriginalApi() {
        // Server chain: asks WallpaperManager.getAppIni to fetch app data, waits a fixed 1000 ms,
        // then rereads the InitBean kept by MMkvUtils and probes its app_json and app_jsonb URLs.
        // The reread happens after the delay whatever state the fetch is in.
        Log.d("HomeysActivity", "=== 跳过本地数据检查，直接从服务器获取配置 ===");
        Log.d("HomeysActivity", "=== 开始从公共库获取配置 ===");
        
        // 使用原有方式获取数据
        WallpaperManager.getInstance().getAppIni(mContext, Mac);
        
        // 延迟一段时间后检查是否获取到服务器数据
        Log.d("HomeysActivity", "=== 延迟1秒后开始检查服务器获取的配置 ===");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("HomeysActivity", "=== 延迟1秒后开始检查服务器获取的配置 ===");
                initData = MMkvUtils.loadInitBean("");
                Log.d("HomeysActivity", "服务器获取后initData结果: " + (initData != null ? "成功" : "失败"));
                
                if (initData != null) {
                    Log.d("HomeysActivity", "服务器获取后initData不为空，开始检查字段");
                    Log.d("HomeysActivity", "服务器获取后app_json字段值: " + (initData.msg != null ? initData.msg.appJson : "null"));
                    Log.d("HomeysActivity", "服务器获取后app_jsonb字段值: " + (initData.msg != null ? initData.msg.appJsonb : "null"));
                    
                    // 选择可用的字段，优先使用app_json
                    String apiJson = null;
                    // Each flag is true when msg is non-null and ToolUtils.getIsEmpty returns true
                    // for that field; the first true flag picks the URL, app_json before
                    // app_jsonb.
                    boolean appJsonEmpty = initData.msg != null && ToolUtils.getIsEmpty(initData.msg.appJson);
                    boolean appJsonbEmpty = initData.msg != null && ToolUtils.getIsEmpty(initData.msg.appJsonb);
                    
                    Log.d("HomeysActivity", "服务器获取后app_json字段检查结果: " + appJsonEmpty);
                    Log.d("HomeysActivity", "服务器获取后app_jsonb字段检查结果: " + appJsonbEmpty);
                    
                    if (appJsonEmpty) {
                        apiJson = initData.msg.appJson;
                        Log.d("HomeysActivity", "✓ 服务器获取后使用app_json字段数据: " + apiJson);
                    } else if (appJsonbEmpty) {
                        apiJson = initData.msg.appJsonb;
                        Log.d("HomeysActivity", "✓ 服务器获取后使用app_jsonb字段数据: " + apiJson);
                    } else {
                        Log.w("HomeysActivity", "⚠ 服务器获取后app_json和app_jsonb都为空或无效");
                        apiJson = null; // 设置为null表示没有有效数据
                    }
                    // When both flags are true this assigns the same app_json value the first
                    // branch already chose.
                    if (appJsonEmpty && appJsonbEmpty) {
                        apiJson = initData.msg.appJson;
                        Log.d("HomeysActivity", "✓ 服务器获取后app_json和app_jsonb都存在，优先使用app_json: " + apiJson);
                    }
                    
                    // No usable URL stops the chain at the error dialog, whose left button runs
                    // this method again.
                    if (apiJson == null || apiJson.isEmpty()) {
                        Log.w("HomeysActivity", "⚠ 服务器获取后仍然没有可用的JSON数据，apiJson为: " + apiJson);
                        
                        // 显示错误对话框
                        Log.e("HomeysActivity", "=== 服务器获取失败，没有可用的JSON数据 ===");
                        showErrorDialog("配置获取失败", "无法从服务器获取应用配置，请检查网络连接后重试");
                        return;
                    }
                    
                    // 尝试两个API URL，优先使用app_json，失败时切换到app_jsonb
                    Log.d("HomeysActivity", "✓ 服务器获取到JSON数据，开始按优先级尝试连接");
                    // app_jsonb is always passed as the fallback, even when it was also picked as
                    // the primary URL.
                    tryApiUrlWithFallback(apiJson, initData.msg.appJsonb);
                } else {
                    Log.w("HomeysActivity", "⚠ 服务器获取后initData仍为null");
                    
                    // 显示错误对话框
                    Log.e("HomeysActivity", "=== 服务器获取失败，initData为null ===");
                    showErrorDialog("配置获取失败", "无法从服务器获取应用配置，请检查网络连接后重试");
                }
            }
        }, 1000); // 延迟1秒检查
    }


    /**
     * 从自定义API获取数据源配置
     */
    private void loadSourceConfigFromCustomApi() {
        // Last custom step; every outcome ends with both flags set and initData requesting
        // categories.
        customApiManager.getSourceConfig(mContext, Mac, new CustomApiManager.SourceCallback() {
            @Override
            public void onSourceLoaded(String jarUrl) {
                Log.d("HomeysActivity", "自定义API数据源配置获取成功");
                // 解析数据源配置
                parseCustomSourceConfig(jarUrl);
            }

            @Override
            public void onSourceError(String error) {
                Log.e("HomeysActivity", "自定义API数据源配置获取失败: " + error);
                // 使用默认配置
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataInitOk = true;
                        jarInitOk = true;
                        initData();
                    }
                });
            }
        });
    }

    /**
     * 解析自定义数据源配置
     */
    private void parseCustomSourceConfig(String sourceConfig) {
        try {
            Log.d("HomeysActivity", "开始解析自定义数据源配置");
            // Posts the step that sets both flags and enters initData; the catch posts the same
            // step.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dataInitOk = true;
                    jarInitOk = true;
                    initData();
                }
            });
        } catch (Exception e) {
            Log.e("HomeysActivity", "解析自定义数据源配置失败", e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dataInitOk = true;
                    jarInitOk = true;
                    initData();
                }
            });
        }
    }

    /**
     * 从自定义API获取爬虫JAR配置
     */
    private void loadSpiderFromCustomApi() {
        // Asks for the spider jar URL and its md5; an error skips the rest of the custom chain.
        customApiManager.getSpiderJar(mContext, Mac, new CustomApiManager.SpiderCallback() {
            @Override
            public void onSpiderLoaded(String spiderUrl, String md5) {
                Log.d("HomeysActivity", "自定义API爬虫JAR获取成功: " + spiderUrl);
                // 开始加载自定义爬虫JAR文件
                loadCustomSpiderJar(spiderUrl, md5);
            }

            @Override
            public void onSpiderError(String error) {
                Log.e("HomeysActivity", "自定义API爬虫JAR获取失败: " + error);
                // 使用默认配置
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataInitOk = true;
                        jarInitOk = true;
                        initData();
                    }
                });
            }
        });
    }

    /**
     * 加载自定义爬虫JAR文件
     */
    private void loadCustomSpiderJar(String spiderUrl, String md5) {
        Log.d("HomeysActivity", "开始加载自定义爬虫JAR: " + spiderUrl);
        
        // 构建完整的JAR URL（包含MD5验证）
        String fullJarUrl = spiderUrl;
        // A non-empty md5 is appended after a ;md5; marker for ApiConfig.loadJar: spider s.jar
        // with md5 abc becomes s.jar;md5;abc. An empty md5 leaves the URL unchanged.
        if (!md5.isEmpty()) {
            fullJarUrl += ";md5;" + md5;
        }
        
        // 使用原有的ApiConfig方式加载JAR
        ApiConfig.get().loadJar(false, fullJarUrl, new ApiConfig.LoadConfigCallback() {
            @Override
            public void retry() {
                // Retry starts a new load with the same arguments and thus a new callback.
                Log.d("HomeysActivity", "爬虫JAR加载重试");
                // 重试加载
                loadCustomSpiderJar(spiderUrl, md5);
            }

            @Override
            public void success() {
                Log.d("HomeysActivity", "自定义爬虫JAR加载成功");
                // JAR加载成功，继续获取数据源配置
                loadSourceConfigFromCustomApi();
            }

            @Override
            public void error(String msg) {
                Log.e("HomeysActivity", "自定义爬虫JAR加载失败: " + msg);
                // JAR加载失败，使用默认配置
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataInitOk = true;
                        jarInitOk = true;
                        initData();
                    }
                });
            }
        });
    }

    /**
     * 显示错误对话框
     */
    private void showErrorDialog(String title, String message) {
        Log.e("HomeysActivity", "显示错误对话框: " + title + " - " + message);
        
        // Posts a new TipDialog each time; left returns to the server chain, while right and
        // cancel finish the activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TipDialog dialog = new TipDialog(HomeysActivity.this, message, "使用默认配置", "退出", new TipDialog.OnListener() {
                    @Override
                    public void left() {
                        // 用户选择使用默认配置，回退到原有配置获取方式
                        Log.d("HomeysActivity", "用户选择使用默认配置，回退到原有配置获取方式");
                        loadConfigFromOriginalApi();
                    }

                    @Override
                    public void right() {
                        // 用户选择退出应用
                        Log.d("HomeysActivity", "用户选择退出应用");
                        finish();
                    }
                    
                    @Override
                    public void cancel() {
                        // 用户选择退出应用
                        Log.d("HomeysActivity", "用户取消，退出应用");
                        finish();
                    }
                });
                
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }
    
    /**
     * 尝试API URL，如果失败则回退到备用URL
     */
    private void tryApiUrlWithFallback(String primaryUrl, String fallbackUrl) {
        // Probes primaryUrl; on success the URL is saved under json_url and loadApiConfig runs. On
        // failure a non-empty fallback is probed the same way, and if it fails too, or there is
        // none, the error dialog offers to restart the server chain or quit.
        Log.d("HomeysActivity", "=== 开始按优先级尝试API URL ===");
        Log.d("HomeysActivity", "主要URL: " + primaryUrl);
        Log.d("HomeysActivity", "备用URL: " + fallbackUrl);
        
        tryApiUrl(primaryUrl, new ApiUrlCallback() {
            @Override
            public void onSuccess(String url) {
                Log.d("HomeysActivity", "✓ 主要URL连接成功: " + url);
                Hawk.put("json_url", url);
                // URL连接成功后重新加载配置
                loadApiConfig();
            }
            
            @Override
            public void onFailure(String url, String error) {
                Log.w("HomeysActivity", "✗ 主要URL连接失败: " + url + ", 错误: " + error);

                if (fallbackUrl != null && !fallbackUrl.isEmpty()) {
                    Log.d("HomeysActivity", "=== 尝试备用URL ===");
                    tryApiUrl(fallbackUrl, new ApiUrlCallback() {
                        @Override
                        public void onSuccess(String url) {
                            Log.d("HomeysActivity", "✓ 备用URL连接成功: " + url);
                            Hawk.put("json_url", url);
                            // URL连接成功后重新加载配置
                            loadApiConfig();
                        }
                        
                        @Override
                        public void onFailure(String url, String error) {
                            Log.w("HomeysActivity", "✗ 备用URL连接失败: " + url + ", 错误: " + error);
                            Log.e("HomeysActivity", "=== 所有自定义URL都连接失败，无法加载配置 ===");
                            Log.e("HomeysActivity", "主要URL失败: " + primaryUrl);
                            Log.e("HomeysActivity", "备用URL失败: " + fallbackUrl);
                            showErrorDialog("网络连接失败", "无法连接到服务器，请检查网络连接后重试");
                        }
                    });
                } else {
                    Log.e("HomeysActivity", "=== 主要URL连接失败且没有备用URL ===");
                    Log.e("HomeysActivity", "主要URL失败: " + primaryUrl);
                    Log.e("HomeysActivity", "备用URL为空: " + fallbackUrl);
                    showErrorDialog("网络连接失败", "无法连接到服务器，请检查网络连接后重试");
                }
            }
        });
    }
    
    /**
     * 尝试API URL连接
     */
    private void tryApiUrl(String url, ApiUrlCallback callback) {
        Log.d("HomeysActivity", "=== 开始测试URL连接: " + url + " ===");
        
        // Builds an ey for url and executes it with a callback whose convertResponse reads the
        // body as a String. The probe passes only when response.a() equals 200 and response.a is a
        // non-null, non-empty string, so an empty body counts as a failure.
        new ey<String>(url)
                .execute(new androidx.base.c<String>() {
                    @Override
                    public void onSuccess(em0<String> response) {
                        if (response.a() == 200 && response.a != null && !response.a.isEmpty()) {
                            Log.d("HomeysActivity", "✓ URL连接成功: " + url);
                            callback.onSuccess(url);
                        } else {
                            Log.w("HomeysActivity", "✗ URL返回无效响应: " + url + ", 状态码: " + response.a());
                            callback.onFailure(url, "无效响应，状态码: " + response.a());
                        }
                    }
                    
                    @Override
                    public String convertResponse(Response response) {
                        return response.body().string();
                    }
                    
                    @Override
                    public void onError(em0<String> response) {
                        // The failure text is response.b's getMessage when response.b is set,
                        // otherwise a fixed unknown-error text.
                        String errorMsg = response.b != null ? response.b.getMessage() : "未知错误";
                        Log.w("HomeysActivity", "✗ URL连接失败: " + url + ", 错误: " + errorMsg);
                        callback.onFailure(url, errorMsg);
                    }
                });
    }
    
    /**
     * API URL回调接口
     */
    public interface ApiUrlCallback {
        /**
         * Outcome of one URL probe; tryApiUrl reports through onSuccess or onFailure and passes
         * the probed URL back.
         */
        void onSuccess(String url);
        void onFailure(String url, String error);
    }
}
