/*
 * Builds a user page of up to nine app slots fed by a remote list; each slot shows a cover image
 * with a reflected copy, a caption, an app logo and a hidden button whose text records the slot's
 * state. Slot data comes from getAdv or from the JSON cached under CACHE_KEY_ADV_DATA, and showAdv
 * stores it in advList. Every click, menu-key and install handler then reads advList together with
 * the per-slot package bindings kept in Hawk as "custom_app_" + index. init must fill the views
 * and arrays before the lifecycle callbacks use them. onResume and onPause add and remove the
 * install receiver, and two main-thread runnables clear the cache and refetch every interval until
 * onDestroy.
 */
package com.github.tvbox.osc.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.ac;
import androidx.base.c;
import androidx.base.dp;
import androidx.base.e8;
import androidx.base.jq0;
import androidx.base.ko0;
import androidx.base.li0;
import androidx.base.os;
import androidx.base.p70;
import androidx.base.ph0;
import androidx.base.pq;
import androidx.base.qe0;
import androidx.base.vm0;
import androidx.base.ye0;
import androidx.base.yk0;
import androidx.base.zg0;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.apk.OpenApp;
import com.github.tvbox.osc.apk.TestAPK;
import com.github.tvbox.osc.apk.UpdateChecker;
import com.github.tvbox.osc.base.BaseLazyFragment;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.beanry.ReLevelBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.cache.RoomDataManger;
import com.github.tvbox.osc.event.ServerEvent;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MyAppActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.activity.UserActivity;
import com.github.tvbox.osc.ui.activity.VipActivity;
import com.github.tvbox.osc.ui.adapter.HistoryAdapter;
import com.github.tvbox.osc.ui.adapter.HomeHotVodAdapter;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.BitmapUtils;
import com.github.tvbox.osc.util.FastClickCheckUtil;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.RoundBitmapTransformation;
import com.github.tvbox.osc.util.ToolUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the BaseLazyFragment hooks getLayoutResID, init, onFragmentResume and
 * dispatchUserVisibleHint; the OnClickListener implementation only throttles clicks.
 */
public class UserFragment extends BaseLazyFragment implements View.OnClickListener {
    private HomeHotVodAdapter homeHotVodAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Recommendations handed in through newInstance(List) and setArguments; it stays null after
     * newInstance(), and initHomeHotVod then shows an empty list.
     */
    private List<Movie.Video> homeSourceRec;

    private LinearLayout myapp;
    private LinearLayout adContainer;
    /**
     * Hawk key holding the decrypted JSON of the last response whose code was 200; init and
     * onResume parse it before falling back to getAdv, and cleanCache deletes it.
     */
    private static final String CACHE_KEY_ADV_DATA = "cache_key_adv_data";
    /**
     * Also serves as the first delay and the repeat period of both cacheCleanRunnable and
     * dataFetchRunnable, so the cache is dropped and a fresh fetch is started every 3 600 000 ms.
     */
    private static final long CACHE_CLEAN_INTERVAL = 3600000; // 1 hour in milliseconds
    private LinearLayout adRow1;
    private LinearLayout adRow2;
    private LinearLayout adRow3;
    private LinearLayout adRow4;
    private LinearLayout adRow5;
    private LinearLayout adRow6;
    private LinearLayout adRow7;
    private LinearLayout adRow8;

    private TextView tv_home_ad_0;
    private TextView tv_home_ad_1;
    private TextView tv_home_ad_2;
    private TextView tv_home_ad_3;
    private TextView tv_home_ad_4;
    private TextView tv_home_ad_5;
    private TextView tv_home_ad_6;
    private TextView tv_home_ad_7;
    private TextView tv_home_ad_8;

    private int cardWidth, cardHeight;

    /**
     * Slot entries from the latest showAdv call; index i matches bt[i], the slot views and the
     * Hawk key "custom_app_" + i. It is null until the first showAdv, and readers outside showAdv
     * check null and size before indexing.
     */
    private List<AdvBean.MsgDTO> advList;

    /**
     * Active only between onResume and onPause; on the install action it re-derives every slot's
     * button text, so the next click on that slot opens the app instead of downloading it again.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_INSTALL_SUCCESS.equals(intent.getAction())) {
                refreshButtonState();
                ToolUtils.showToast(context, "安装成功，再点一次打开", R.drawable.toast_smile);
            }
        }
    };
    private ImageView ad_user_img_0;
    private ImageView ad_user_img_1;
    private ImageView ad_user_img_2;
    private ImageView ad_user_img_3;
    private ImageView ad_user_img_4;
    private ImageView ad_user_img_5;
    private ImageView ad_user_img_6;
    private ImageView ad_user_img_7;
    private ImageView ad_user_img_8;
    private ImageView ad_user_img_inverted_0;
    private ImageView ad_user_img_inverted_1;
    private ImageView ad_user_img_inverted_2;
    private ImageView ad_user_img_inverted_3;
    private ImageView ad_user_img_inverted_4;
    private ImageView ad_user_img_inverted_5;
    private ImageView ad_user_img_inverted_6;
    private ImageView ad_user_img_inverted_7;
    private ImageView ad_user_img_inverted_8;
    private ImageView ad_user_img_inverted_9;


    private ObjectAnimator animator;

    private int[] btId = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8};
    /**
     * The buttons are kept hidden, but their text ("下载", "更新" or "打开") is the slot state that
     * goSearch reads to choose between downloading and opening; btId, apkDownloadFlagId,
     * tvDownloadProgressId and barId are parallel nine-entry arrays indexed by slot 0–8.
     */
    private Button[] bt = new Button[btId.length];

    private int[] apkDownloadFlagId = {R.id.apkDownloadFlagId0, R.id.apkDownloadFlagId1, R.id.apkDownloadFlagId2, R.id.apkDownloadFlagId3, R.id.apkDownloadFlagId4, R.id.apkDownloadFlagId5, R.id.apkDownloadFlagId6, R.id.apkDownloadFlagId7, R.id.apkDownloadFlagId8};
    private ImageView[] apkDownloadFlag = new ImageView[btId.length];

    private int[] tvDownloadProgressId = {R.id.tvDownloadProgress0, R.id.tvDownloadProgress1, R.id.tvDownloadProgress2, R.id.tvDownloadProgress3, R.id.tvDownloadProgress4, R.id.tvDownloadProgress5, R.id.tvDownloadProgress6, R.id.tvDownloadProgress7, R.id.tvDownloadProgress8};
    private TextView[] tvDownloadProgress = new TextView[btId.length];

    private int[] barId = {R.id.bar_0, R.id.bar_1, R.id.bar_2, R.id.bar_3, R.id.bar_4, R.id.bar_5, R.id.bar_6, R.id.bar_7, R.id.bar_8};
    private ProgressBar[] bar = new ProgressBar[barId.length];

    private ImageView logo_img_0;
    private ImageView logo_img_1;
    private ImageView logo_img_2;
    private ImageView logo_img_3;
    private ImageView logo_img_4;
    private ImageView logo_img_5;
    private ImageView logo_img_6;
    private ImageView logo_img_7;
    private ImageView logo_img_8;

    /**
     * Intent action matched by the installReceiver filter; only broadcasts carrying it refresh the
     * buttons.
     */
    private static final String ACTION_INSTALL_SUCCESS = "com.example.INSTALL_SUCCESS";
    private ImageView ivScreensaver;
    private ImageView ivEmpty;
    /**
     * Index into LevelBean.msg advanced by mRunnable; it wraps to 0 after the last entry.
     */
    private int currentItem = 0;


    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100002) {
                String res = (String) msg.obj;
                res.split("@");
            }
        }
    };
    /**
     * Moves to the next LevelBean entry and loads its extend URL into ivScreensaver when
     * ToolUtils.getIsEmpty accepts it, then reposts itself after 60 000 ms. With three entries
     * currentItem goes 0→1→2→0. A null or empty LevelBean returns before the repost, which ends
     * the cycle.
     */
    private final Runnable mRunnable = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void run() {
            if (LevelBean == null || LevelBean.msg == null || LevelBean.msg.size() == 0)
                return;
            if (currentItem < LevelBean.msg.size() - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }
            if (ToolUtils.getIsEmpty(LevelBean.msg.get(currentItem).extend)) {
                addScreensaver(LevelBean.msg.get(currentItem).extend, ivScreensaver);
            }
            mHandler.postDelayed(this, 1000 * 60);
        }
    };

    /**
     * Skips the load when the host activity is null, finishing or destroyed, so no Glide request
     * is started for an activity that is going away.
     */
    private void addScreensaver(String url, ImageView im) {
        if (isDestroy(getActivity()))
            return;
        ((zg0) ((zg0) ((zg0) ((zg0) ((zg0) Glide.d(getContext()).g(this).c(url).b())
                .i(0, 0))
                .C(pq.b())
                .o(false))
                .e(dp.a))
                .k(ye0.HIGH))
                .x(im);
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    /**
     * Same as newInstance() but keeps recVod for the hot list; the setArguments called here is
     * this class's own overload returning the fragment, not Fragment.setArguments(Bundle).
     */
    public static UserFragment newInstance(List<Movie.Video> recVod) {
        return new UserFragment().setArguments(recVod);
    }

    /**
     * Runs when a row of the app chooser is clicked. pos indexes packageNames, which
     * showAppSelectionDialog built in the same order as the visible rows, and position is the slot
     * being customized. The binding is saved before showCustomAppLogo runs, so that call and later
     * calls to showAdv and goSearch see it. dialogs[0] is the chooser, null-checked because the
     * holder is filled only after the dialog is created.
     */
    public static void handleAppItemClick(UserFragment fragment, List packageNames, int position, AlertDialog[] dialogs, AdapterView parent, View view, int pos, long id) {
        String selectedPackageName = (String) packageNames.get(pos);
        // 保存选中的应用包名到Hawk
        Hawk.put("custom_app_" + position, selectedPackageName);
        // 更新当前位置的应用图标
        fragment.showCustomAppLogo(position, selectedPackageName);
        Toast.makeText(fragment.getContext(), "应用绑定成功", Toast.LENGTH_SHORT).show();
        if (dialogs[0] != null) {
            dialogs[0].dismiss();
        }
    }

    /**
     * Returns this so the call can be chained right after the constructor in newInstance.
     */
    public UserFragment setArguments(List<Movie.Video> rec) {
        this.homeSourceRec = rec;
        return this;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_user;
    }

    /**
     * Shows progress for one slot. goSearch passes this handler and the slot index to
     * ToolUtils.startDownloadApk, and each message is read as what = slot index (0–8, the size of
     * bt) and obj = percentage. With what 3 and obj 42, both tvDownloadProgress[3] and bt[3] show
     * "42%". The button text then matches none of "下载", "更新" or "打开", so goSearch does nothing for
     * that slot until showAdv or refreshButtonState rewrites the text.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            tvDownloadProgress[msg.what].setVisibility(View.VISIBLE);
            tvDownloadProgress[msg.what].setText(msg.obj + "%");
            bt[msg.what].setText(msg.obj + "%");

        }
    };

    /**
     * Entries cycled by mRunnable; the extend field of each entry is the image URL for
     * ivScreensaver.
     */
    private ReLevelBean LevelBean;

    /**
     * Ten focusable containers: the nine slot frames followed by myapp at index 9, which lines up
     * with img[9] when setBig runs for myapp's focus.
     */
    private int[] linId = {
            R.id.fl_home_ad_0,
            R.id.fl_home_ad_1,
            R.id.fl_home_ad_2,
            R.id.fl_home_ad_3,
            R.id.fl_home_ad_4,
            R.id.fl_home_ad_5,
            R.id.fl_home_ad_6,
            R.id.fl_home_ad_7,
            R.id.fl_home_ad_8,
            R.id.myapp,

    };
    private LinearLayout[] lin = new LinearLayout[linId.length];


    /**
     * Resolves every view, wires listeners, shows the cached or fetched slot data and starts the
     * timers and the animation. The order matters: the per-slot arrays are filled before showAdv
     * writes into them, and the first lin loop fills lin before the second loop attaches focus
     * listeners to it.
     */
    @SuppressLint("CheckResult")
    @Override
    public void init() {
        adRow1 = findViewById(R.id.lll1);
        adContainer = findViewById(R.id.y1);
        adRow2 = findViewById(R.id.lll2);
        adRow3 = findViewById(R.id.lll3);
        adRow4 = findViewById(R.id.lll4);
        adRow5 = findViewById(R.id.lll5);
        adRow6 = findViewById(R.id.lll6);
        adRow7 = findViewById(R.id.lll7);
        adRow8 = findViewById(R.id.lll8);
        // Paired with os.b().k(this) in onDestroy.
        os.b().i(this);
        logo_img_0 = findViewById(R.id.logo_img_0);
        logo_img_1 = findViewById(R.id.logo_img_1);
        logo_img_2 = findViewById(R.id.logo_img_2);
        logo_img_3 = findViewById(R.id.logo_img_3);
        logo_img_4 = findViewById(R.id.logo_img_4);
        logo_img_5 = findViewById(R.id.logo_img_5);
        logo_img_6 = findViewById(R.id.logo_img_6);
        logo_img_7 = findViewById(R.id.logo_img_7);
        logo_img_8 = findViewById(R.id.logo_img_8);
        ad_user_img_0 = findViewById(R.id.ad_user_img_0);
        ad_user_img_1 = findViewById(R.id.ad_user_img_1);
        ad_user_img_2 = findViewById(R.id.ad_user_img_2);
        ad_user_img_3 = findViewById(R.id.ad_user_img_3);
        ad_user_img_4 = findViewById(R.id.ad_user_img_4);
        ad_user_img_5 = findViewById(R.id.ad_user_img_5);
        ad_user_img_6 = findViewById(R.id.ad_user_img_6);
        ad_user_img_7 = findViewById(R.id.ad_user_img_7);
        ad_user_img_8 = findViewById(R.id.ad_user_img_8);
        ad_user_img_inverted_0 = findViewById(R.id.ad_user_img_inverted_0);
        ad_user_img_inverted_1 = findViewById(R.id.ad_user_img_inverted_1);
        ad_user_img_inverted_2 = findViewById(R.id.ad_user_img_inverted_2);
        ad_user_img_inverted_3 = findViewById(R.id.ad_user_img_inverted_3);
        ad_user_img_inverted_4 = findViewById(R.id.ad_user_img_inverted_4);
        ad_user_img_inverted_5 = findViewById(R.id.ad_user_img_inverted_5);
        ad_user_img_inverted_6 = findViewById(R.id.ad_user_img_inverted_6);
        ad_user_img_inverted_7 = findViewById(R.id.ad_user_img_inverted_7);
        ad_user_img_inverted_8 = findViewById(R.id.ad_user_img_inverted_8);
        ad_user_img_inverted_9 = findViewById(R.id.ad_user_img_inverted_9);
        // Each dimension is divided by density to get a dp-like integer for
        // BitmapUtils.getInvertedBitmap; at density 2 a 540 px dimension becomes 270.
        // ad_user_img_inverted_9 gets a fixed reflection of the qb drawable because showAdvData
        // only fills indices 0–8.
        float density = getResources().getDisplayMetrics().density;
        ad_user_img_inverted_9.setImageBitmap(BitmapUtils.getInvertedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qb), (int) (getResources().getDimension(R.dimen.vs_270) / density), (int) (getResources().getDimension(R.dimen.vs_80) / density)));
        // Opens MyAppActivity as soon as iv_bottom gains focus, with no click needed; moving focus
        // onto it is enough.
        findViewById(R.id.iv_bottom).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)return;
                jumpActivity(MyAppActivity.class);
            }
        });
        tv_home_ad_0 = findViewById(R.id.tv_home_ad_0);
        tv_home_ad_1 = findViewById(R.id.tv_home_ad_1);
        tv_home_ad_2 = findViewById(R.id.tv_home_ad_2);
        tv_home_ad_3 = findViewById(R.id.tv_home_ad_3);
        tv_home_ad_4 = findViewById(R.id.tv_home_ad_4);
        tv_home_ad_5 = findViewById(R.id.tv_home_ad_5);
        tv_home_ad_6 = findViewById(R.id.tv_home_ad_6);
        tv_home_ad_7 = findViewById(R.id.tv_home_ad_7);
        tv_home_ad_8 = findViewById(R.id.tv_home_ad_8);

        // Initializing buttons and progress bars
        for (int i = 0; i < btId.length; i++) {
            // The progress text and the buttons start hidden; showAdv sets the real state of each
            // slot once data arrives.
            apkDownloadFlag[i] = (ImageView) this.findViewById(apkDownloadFlagId[i]);
            tvDownloadProgress[i] = (TextView) this.findViewById(tvDownloadProgressId[i]);
            tvDownloadProgress[i].setVisibility(View.GONE);
            bt[i] = (Button) this.findViewById(btId[i]);
            bt[i].setVisibility(View.GONE);
            bar[i] = (ProgressBar) this.findViewById(barId[i]);
        }
        // Gives the first slot the initial focus so key navigation starts there; onResume does the
        // same on every resume.
        findViewById(R.id.fl_home_ad_0).requestFocus();

        Log.d("test", "11:" + findViewById(R.id.fl_home_ad_0).isClickable());
        // Each slot frame hands its own index to goSearch, which opens a bound app, or downloads
        // or opens the slot's default app depending on the button text.
        findViewById(R.id.fl_home_ad_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(0);

            }
        });
        findViewById(R.id.fl_home_ad_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(1);

            }
        });
        findViewById(R.id.fl_home_ad_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(2);

            }
        });
        findViewById(R.id.fl_home_ad_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(3);

            }
        });
        findViewById(R.id.fl_home_ad_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(4);

            }
        });
        findViewById(R.id.fl_home_ad_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(5);

            }
        });
        findViewById(R.id.fl_home_ad_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(6);

            }
        });
        findViewById(R.id.fl_home_ad_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(7);

            }
        });
        findViewById(R.id.fl_home_ad_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(8);

            }
        });
        // The myapp container opens MyAppActivity directly and does not go through goSearch.
        findViewById(R.id.myapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyAppActivity.class));
            }
        });

        // Fills lin from linId and logs any id the layout lacks; the second loop below relies on
        // lin being filled here.
        for (int i = 0; i < linId.length; i++) {
            final int position = i;
            lin[i] = (LinearLayout) findViewById(linId[i]);
            if (lin[i] == null) {
                Log.e("UserFragment", "Error: LinearLayout with ID " + getResources().getResourceName(linId[i]) + " not found!");
            } else {
                lin[i].setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Reacts only on key release. A slot whose entry has qh "0" refuses
                        // customization with a toast, while any other qh, a null entry, a null
                        // advList or an index past the list opens the chooser. With four entries,
                        // position 6 opens the chooser because 6 is not below 4.
                        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) { // Only trigger when menu key is released
                            if (advList != null && position < advList.size()) {
                                AdvBean.MsgDTO advItem = advList.get(position);
                                if (advItem != null && "0".equals(advItem.getQh())) {
                                    ToolUtils.showToast(mContext, "此位置未开通自定义功能", R.drawable.toast_smile);
                                    return true; // Consume the event
                                } else {
                                    showAppSelectionDialog(position); // Show dialog for specific position
                                    return true; // Consume the event
                                }
                            } else { // Fallback if advList is null or position out of bounds
                                showAppSelectionDialog(position);
                                return true; // Consume the event
                            }
                        }
                        return false; // Do not consume other events
                    }
                });
            }
        }

        for (int i = 0; i < lin.length; i++) {
            final int position = i;
            // Calls setBig when focus is gained and when it is lost; the position decides which
            // card counts as focused.
            lin[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    setBig(position);
                }
            });

            // A view holds a single OnKeyListener, so this registration replaces the one set in
            // the loop above and is the one in effect; its menu-key logic is the same.
            lin[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) { // Only trigger when menu key is released
                        if (advList != null && position < advList.size()) {
                            AdvBean.MsgDTO advItem = advList.get(position);
                            if (advItem != null && "0".equals(advItem.getQh())) {
                                ToolUtils.showToast(mContext, "此位置未开通自定义功能", R.drawable.toast_smile);
                                return true; // Consume the event
                            } else {
                                showAppSelectionDialog(position); // Show dialog for specific position
                                return true; // Consume the event
                            }
                        } else { // Fallback if advList is null or position out of bounds
                            showAppSelectionDialog(position);
                            return true; // Consume the event
                        }
                    }
                    return false; // Do not consume other events
                }
            });
        }




        // img and imgInverted each have ten entries (indices 0–9), so setBig can resize every
        // card, including index 9; the second loop uses imgId.length because both id arrays are
        // ten long.
        for (int i = 0; i < imgId.length; i++) {
            img[i] = (ImageView) findViewById(imgId[i]);
        }

        for (int i = 0; i < imgId.length; i++) {
            imgInverted[i] = (ImageView) findViewById(imgInvertedId[i]);
        }

        homeHotVodAdapter = new HomeHotVodAdapter();
        // Ignores clicks while ApiConfig has no sources. An entry with a null or empty id is
        // searched by title in SearchActivity; an entry with an id opens DetailActivity with id
        // and sourceKey, which is how the history entries built in onFragmentResume reopen.
        homeHotVodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ApiConfig.get().getSourceBeanList().isEmpty())
                    return;
                Movie.Video video = (Movie.Video) adapter.getItem(position);
                // 处理站内搜索
                if(video.id==null || video.id.isEmpty()){
                    Intent newIntent = new Intent(mContext, SearchActivity.class);
                    newIntent.putExtra("title", video.name);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(newIntent);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", video.id);
                    bundle.putString("sourceKey", video.sourceKey);
                    jumpActivity(DetailActivity.class, bundle);
                }
            }
        });

        initHomeHotVod(homeHotVodAdapter);
        // Uses the cache only when it parses and carries code 200; otherwise it fetches. A cached
        // entry with another code triggers a fetch but stays stored until cleanCache runs or a
        // successful fetch overwrites it.
        String cachedAdvData = Hawk.get(CACHE_KEY_ADV_DATA, null);
        if (cachedAdvData != null) {
            AdvBean cachedAdv = e8.a(AdvBean.class, cachedAdvData);
            if (cachedAdv != null && cachedAdv.code == 200) {
                showAdv(cachedAdv);
            } else {
                getAdv(); // Fetch fresh data if cached data is invalid
            }
        } else {
            getAdv();
        }

        // Both runnables first fire one interval after init and then reschedule themselves;
        // onDestroy removes both.
        cacheCleanHandler.postDelayed(cacheCleanRunnable, CACHE_CLEAN_INTERVAL);
        dataFetchHandler.postDelayed(dataFetchRunnable, CACHE_CLEAN_INTERVAL);

        // Moves iv_bottom down 10 px and back over 3000 ms; repeatCount 2 means three runs in all,
        // about 9 s, after which the animation stops.
        animator = ObjectAnimator.ofFloat((ImageView) findViewById(R.id.iv_bottom), "translationY", 0F, 10F, 0F);
        animator.setDuration(3000); // 动画持续时间
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(2);
        animator.start();

    }


    /**
     * A null activity counts as destroyed; isDestroyed is only called on API 17 and above, where
     * it exists.
     */
    private boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private int[] imgId = {
            R.id.ad_user_img_0, R.id.ad_user_img_1, R.id.ad_user_img_2, R.id.ad_user_img_3,
            R.id.ad_user_img_4, R.id.ad_user_img_5, R.id.ad_user_img_6, R.id.ad_user_img_7,
            R.id.ad_user_img_8, R.id.ad_user_img_9,
        };


    private int[] imgInvertedId = {R.id.ad_user_img_inverted_0, R.id.ad_user_img_inverted_1, R.id.ad_user_img_inverted_2,
            R.id.ad_user_img_inverted_3, R.id.ad_user_img_inverted_4, R.id.ad_user_img_inverted_5,
            R.id.ad_user_img_inverted_6, R.id.ad_user_img_inverted_7, R.id.ad_user_img_inverted_8,
            R.id.ad_user_img_inverted_9,};

    private ImageView[] img = new ImageView[imgId.length];
    private ImageView[] imgInverted = new ImageView[imgInvertedId.length];


    /**
     * Resizes every card. Because scaleFactor is 1.0, the focused card and the others end up the
     * same size. Each dimension is turned into a dp-like integer and then scaled back, so at
     * density 2 a 540.7 px dimension gives 270 and then 540 px, and the fraction is dropped.
     */
    private void setBig(int focus) {
        // A focus index out of range, such as -1 or 10, leaves every size untouched.
        if (img == null || focus < 0 || focus >= img.length || img[focus] == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int cardWidth = (int) (getResources().getDimension(R.dimen.vs_270) / density);
        int cardHeight = (int) (getResources().getDimension(R.dimen.vs_420) / density); // Base card height
        for (int i = 0; i < img.length; i++) {
            ViewGroup.LayoutParams layoutParams = img[i].getLayoutParams();
            if (i == focus) {
                float scaleFactor = 1.0f; // Set the desired scaling factor
                int scaledWidth = Math.round(cardWidth * scaleFactor);
                int scaledHeight = Math.round(cardHeight * scaleFactor);
                layoutParams.width = (int) (scaledWidth * density);
                layoutParams.height = (int) (scaledHeight * density);

            } else {
                layoutParams.width = (int) (cardWidth * density);
                layoutParams.height = (int) (cardHeight * density);
            }
            img[i].setLayoutParams(layoutParams);
        }
        ac.b("setBig：", focus, "test");
    }

    /**
     * Stores the list in advList, makes all rows visible, lets showItem hide the rows past the
     * last entry, then fills each slot. Each button text is chosen in this order: qh "1" with a
     * stored binding gives "打开"; a missing default package gives "下载" with the download flag; an
     * installed app for which UpdateChecker reports a newer appbb gives "更新" with the update flag;
     * anything else gives "打开". A null or empty list hides the whole block.
     */
    private void showAdv(AdvBean msg) {
        advList = msg.msg;
        // Check if advList is not null and not empty
        if (advList != null && advList.size() > 0) {
            // 根据广告数量隐藏或显示对应的 LinearLayout
            adContainer.setVisibility(View.VISIBLE);
            adRow1.setVisibility(View.VISIBLE);
            adRow2.setVisibility(View.VISIBLE);
            adRow3.setVisibility(View.VISIBLE);
            adRow4.setVisibility(View.VISIBLE);
            adRow5.setVisibility(View.VISIBLE);
            adRow6.setVisibility(View.VISIBLE);
            adRow7.setVisibility(View.VISIBLE);
            adRow8.setVisibility(View.VISIBLE);

            // showItem takes the last index, so a list of three entries passes 2.
            showItem(advList.size() - 1);

            // Show the correct number of items based on the data
            for (int i = 0; i < advList.size(); i++) {
                showAdvData(advList, i);

                String packageName = Hawk.get("custom_app_" + i, ""); // Get package name of custom app
                if ("1".equals(advList.get(i).getQh()) && !TextUtils.isEmpty(packageName)) {
                    // If a custom app is set for this position, mark the button as "Open"
                    bt[i].setText("打开");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(0);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                } else if (!AppChecker.isAppInstalled(mContext, advList.get(i).getAppbm())) {
                    // Default app not installed
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_download); // Download icon
                    bt[i].setText("下载");
                    bt[i].setVisibility(View.GONE);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                } else {
                    // Default app installed, check for updates
                    UpdateChecker checker = new UpdateChecker();
                    if (checker.isUpdateAvailable(mContext, advList.get(i).getAppbm(), advList.get(i).getAppbb())) {
                        // Update available
                        apkDownloadFlag[i].setImageResource(R.drawable.icon_update); // Update icon
                        bt[i].setText("更新");
                        bt[i].setVisibility(View.GONE);
                        tvDownloadProgress[i].setVisibility(View.GONE);
                    } else {
                        // No update available or failed to check
                        apkDownloadFlag[i].setImageResource(0);
                        bt[i].setText("打开");
                        bt[i].setVisibility(View.GONE);
                        tvDownloadProgress[i].setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Hide all LinearLayouts if advList is null or empty
            adContainer.setVisibility(View.GONE);
            adRow1.setVisibility(View.GONE);
            adRow2.setVisibility(View.GONE);
            adRow3.setVisibility(View.GONE);
            adRow4.setVisibility(View.GONE);
            adRow5.setVisibility(View.GONE);
            adRow6.setVisibility(View.GONE);
            adRow7.setVisibility(View.GONE);
            adRow8.setVisibility(View.GONE);
        }
    }

    // Shows the ad slots up to lastIndex and hides the rows after it
    private void showItem(int lastIndex) {
        // A list of three entries arrives as lastIndex 2 and takes case 2. Any value above 8 falls
        // to default and changes nothing, so every row that showAdv made visible stays visible.
        switch (lastIndex) {
            case 0:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.lll1, View.GONE);
                p70.b(this, R.id.lll2, View.GONE, R.id.lll3, View.GONE);
                p70.b(this, R.id.lll4, View.GONE, R.id.lll5, View.GONE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 1:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.lll2, View.GONE, R.id.lll3, View.GONE);
                p70.b(this, R.id.lll4, View.GONE, R.id.lll5, View.GONE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 2:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.lll3, View.GONE);
                p70.b(this, R.id.lll4, View.GONE, R.id.lll5, View.GONE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 3:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.lll4, View.GONE, R.id.lll5, View.GONE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 4:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_4, View.VISIBLE, R.id.lll5, View.GONE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 5:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_4, View.VISIBLE, R.id.fl_home_ad_5, View.VISIBLE);
                p70.b(this, R.id.lll6, View.GONE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 6:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_4, View.VISIBLE, R.id.fl_home_ad_5, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_6, View.VISIBLE, R.id.lll7, View.GONE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 7:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_4, View.VISIBLE, R.id.fl_home_ad_5, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_6, View.VISIBLE, R.id.fl_home_ad_7, View.VISIBLE);
                findViewById(R.id.lll8).setVisibility(View.GONE);
                break;
            case 8:
                p70.b(this, R.id.fl_home_ad_0, View.VISIBLE, R.id.fl_home_ad_1, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_2, View.VISIBLE, R.id.fl_home_ad_3, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_4, View.VISIBLE, R.id.fl_home_ad_5, View.VISIBLE);
                p70.b(this, R.id.fl_home_ad_6, View.VISIBLE, R.id.fl_home_ad_7, View.VISIBLE);
                findViewById(R.id.fl_home_ad_8).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Loads imageUrl with a RoundBitmapTransformation built from the four corner radii. In the
     * ready callback it sets the main bitmap, then derives the reflection with
     * BitmapUtils.getInvertedBitmap (sized from vs_270 × vs_80 divided by density) and rounds it
     * with radius 10. The reflection is updated only when a bitmap actually arrives.
     */
    private void loadImage(ImageView mainImageView, ImageView invertedImageView, String imageUrl, int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        RoundBitmapTransformation transformation = new RoundBitmapTransformation(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        ph0 options = ph0.t(transformation);
        zg0<Bitmap> requestBuilder = Glide.h(mainImageView)
            .a()
            .A(imageUrl)
            .u(options);

        requestBuilder.y(new yk0<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ko0<? super Bitmap> transition) {
                mainImageView.setImageBitmap(resource);
                float density = getResources().getDisplayMetrics().density;
                Bitmap invertedBitmap = BitmapUtils.getInvertedBitmap(resource, (int) (getResources().getDimension(R.dimen.vs_270) / density), (int) (getResources().getDimension(R.dimen.vs_80) / density));
                Bitmap roundBitmap = BitmapUtils.getRoundedCornerBitmap(invertedBitmap, 10); // 使用BitmapUtils的getRoundedCornerBitmap方法来实现倒置图片的圆角
                invertedImageView.setImageBitmap(roundBitmap);

            }
        }, requestBuilder);
    }

    /**
     * All four corners use radius 10; the entry's name becomes the caption.
     */
    private void showView(ImageView mainImageView, ImageView invertedImageView, TextView textView, AdvBean.MsgDTO msg) {
        loadImage(mainImageView, invertedImageView, msg.extend, 10, 10, 10, 10);
        textView.setText(msg.name);
    }

    /**
     * Maps slot i to its image, reflection and caption views; indices above 8 skip the view
     * update. The logo then prefers the Hawk binding: a stored package shows that app's icon
     * through showCustomAppLogo, otherwise applogo is loaded. Unlike the button logic in showAdv,
     * this choice does not check qh.
     */
    private void showAdvData(List<AdvBean.MsgDTO> msg, int i) {
        AdvBean.MsgDTO advItem = msg.get(i);
        switch (i) {
            case 0:
                showView(ad_user_img_0, ad_user_img_inverted_0, tv_home_ad_0, advItem);
                break;
            case 1:
                showView(ad_user_img_1, ad_user_img_inverted_1, tv_home_ad_1, advItem);
                break;
            case 2:
                showView(ad_user_img_2, ad_user_img_inverted_2, tv_home_ad_2, advItem);
                break;
            case 3:
                showView(ad_user_img_3, ad_user_img_inverted_3, tv_home_ad_3, advItem);
                break;
            case 4:
                showView(ad_user_img_4, ad_user_img_inverted_4, tv_home_ad_4, advItem);
                break;
            case 5:
                showView(ad_user_img_5, ad_user_img_inverted_5, tv_home_ad_5, advItem);
                break;
            case 6:
                showView(ad_user_img_6, ad_user_img_inverted_6, tv_home_ad_6, advItem);
                break;
            case 7:
                showView(ad_user_img_7, ad_user_img_inverted_7, tv_home_ad_7, advItem);
                break;
            case 8:
                showView(ad_user_img_8, ad_user_img_inverted_8, tv_home_ad_8, advItem);
                break;
            default:
                break;
        }
        String packageName = Hawk.get("custom_app_" + i, "");
        if (!TextUtils.isEmpty(packageName)) {
            showCustomAppLogo(i, packageName);
        } else {
            showDefaultLogo(i, advItem.getApplogo());
        }
    }

    /**
     * An empty url clears the logo, so an icon left by an earlier binding disappears after a
     * reset; a position without a logo view does nothing.
     */
    private void showDefaultLogo(int i, String url) {
        // Get the corresponding logo ImageView based on the position
        ImageView logoImageView = getLogoImageViewByPosition(i);

        if (logoImageView != null) {
            // Load the default logo if URL is provided
            if (!TextUtils.isEmpty(url)) {
                ph0 options = new ph0()
                    .i(80, 80)
                    .q(new RoundBitmapTransformation(10, 10, 10, 10), true)
                    .e(dp.a);

                Glide.d(getContext())
                    .g(this)
                    .c(url)
                    .u(options)
                    .x(logoImageView);
            } else {
                // Clear the logo if no URL is provided
                logoImageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Builds a chooser of installed apps for slot position: a row click binds that app through
     * handleAppItemClick, and the reset button removes the binding. appNames, packageNames and
     * appIcons are filled in one loop, so row k refers to the same app in all three. selectedIndex
     * and dialogs are one-element arrays so the lambdas and the adapter can update them after
     * creation.
     */
    private void showAppSelectionDialog(int position) {
        // 获取所有已安装的应用
        PackageManager pm = requireActivity().getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);

        String myAppPackageName = requireActivity().getPackageName();
        List<ApplicationInfo> filteredApps = new ArrayList<>();

        // 过滤掉系统应用和当前应用
        for (ApplicationInfo app : apps) {
            // Apps with FLAG_SYSTEM and this app itself are left out, so a slot can only be bound
            // to some other non-system app.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || app.packageName.equals(myAppPackageName)) {
                continue; // 跳过系统应用和当前应用
            }
            filteredApps.add(app);
        }

        // 准备应用列表
        List<String> appNames = new ArrayList<>();
        List<String> packageNames = new ArrayList<>();
        List<Drawable> appIcons = new ArrayList<>(); // 用于存储应用图标
        for (ApplicationInfo app : filteredApps) {
            String appName = app.loadLabel(pm).toString(); // 获取应用名称
            appNames.add(appName);
            packageNames.add(app.packageName); // 保存包名
            appIcons.add(app.loadIcon(pm)); // 获取应用图标
        }
        // 选中项的索引
        final int[] selectedIndex = {-1}; // 初始化为无选中项

        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DarkAlertDialogTheme);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.custom_app_dialog, null);
        builder.setView(dialogView);

        ListView listView = dialogView.findViewById(R.id.app_list_view);
        Button resetButton = dialogView.findViewById(R.id.reset_button);
        resetButton.setBackgroundResource(R.drawable.blue_button_bg);
        resetButton.setTextColor(Color.WHITE);
        resetButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.blue_button_bg_focused);
            } else {
                v.setBackgroundResource(R.drawable.blue_button_bg);
            }
        });

        // 创建 AlertDialog 数组
        final AlertDialog[] dialogs = new AlertDialog[1];

        // 重置按钮的点击事件
        resetButton.setOnClickListener(v -> {
            // Deleting the key makes showAdvData, showAdv, refreshButtonState and goSearch treat
            // the slot as unbound again; the default logo and button state are restored only when
            // advList covers position.
            Hawk.delete("custom_app_" + position);

            // 恢复默认 Logo
            if (advList != null && position < advList.size()) {
                AdvBean.MsgDTO advItem = advList.get(position);
                showDefaultLogo(position, advItem.getApplogo());
                updateButtonState(position, false); // 更新按钮
            }

            Toast.makeText(getContext(), "已重置应用绑定", Toast.LENGTH_SHORT).show();
            if (dialogs[0] != null) {
                dialogs[0].dismiss();
            }
        });

        // Inside getView, position is the list row and hides the slot position of the enclosing
        // method. The row at selectedIndex gets the border drawable and every other row a
        // transparent background, so one highlighted row follows the selection.
        ArrayAdapter<String> appsAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, appNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.custom_app_list_item, parent, false);
                }

                TextView textView = v.findViewById(R.id.app_name);
                ImageView imageView = v.findViewById(R.id.app_icon);

                textView.setText(appNames.get(position));
                textView.setTextColor(Color.WHITE); // 设置字体颜色为白色

                imageView.setImageDrawable(appIcons.get(position)); // 设置应用图标

                // 仅当项被选中时设置边框
                if (position == selectedIndex[0]) {
                    v.setBackgroundResource(R.drawable.selected_item_border); // 使用外部的边框背景
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT); // 无边框
                }

                return v;
            }
        };

        listView.setAdapter(appsAdapter);
        // The row index pos picks the package; position is passed along as the slot to bind.
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            handleAppItemClick(UserFragment.this, packageNames, position, dialogs, parent, view, pos, id);
        });
        // 监听选中项变化
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectedIndex[0] = pos; // 更新选中项的索引
                appsAdapter.notifyDataSetChanged(); // 通知数据适配器数据已更改
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedIndex[0] = -1; // 取消选中项时
            }
        });

        // 设置 ListView 的按键监听器
        listView.setOnKeyListener((v, keyCode, event) -> {
            // 检查是否按下的是下箭头键，并且选中的是最后一项
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // On the last row, Down moves focus to the reset button; on any other row the
                // event falls through to normal list navigation.
                if (listView.getSelectedItemPosition() == listView.getCount() - 1) {
                    // 将焦点移动到重置按钮
                    resetButton.requestFocus();
                    return true; // 消费事件
                }
            }
            return false; // 不消费事件
        });

        // 设置重置按钮的按键监听器
        resetButton.setOnKeyListener((v, keyCode, event) -> {
            // 检查是否按下的是上箭头键
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // 将焦点移动到应用列表
                listView.requestFocus();
                // Up from the reset button lands on the last row, mirroring the Down handler on
                // the list.
                listView.setSelection(listView.getCount() - 1); // 将选中项移动到最后一项
                return true; // 消费事件
            }
            return false; // 不消费事件
        });

        // 创建 AlertDialog
        dialogs[0] = builder.create();
        // getWindow is called after create, once the dialog exists, which is why the background is
        // set here rather than on the builder.
        dialogs[0].getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        // 在对话框显示时设置焦点
        dialogs[0].setOnShowListener(dialog -> {
            // Posted so the selection runs after the list has laid out its rows; the first child
            // exists only once rows are rendered, hence the childCount check.
            listView.post(() -> {
                listView.setSelection(0); // 确保选中第一个项
                listView.requestFocus();
                selectedIndex[0] = 0; // 手动设置选中第一个项
                appsAdapter.notifyDataSetChanged(); // 通知适配器更新高亮

                // 确保第一个项已经被渲染
                if (listView.getChildCount() > 0) {
                    View firstItem = listView.getChildAt(0);
                    if (firstItem != null) {
                        firstItem.requestFocus(); // 明确请求第一个项的焦点
                    }
                }
            });
        });
        // These calls run before the posted block; once the dialog is shown the posted block
        // repeats them.
        dialogs[0].show();
        // 确保第一项被选中
        listView.requestFocus(); // 请求 ListView 焦点
        listView.setSelection(0); // 设置选择到第一项
        selectedIndex[0] = 0; // 手动设置选中第一个项
        appsAdapter.notifyDataSetChanged(); // 通知适配器更新高亮
    }

    // Helper method to update button state based on custom app status
    private void updateButtonState(int i, boolean isCustomAppBound) {
        // With true the slot becomes "打开" and the flag and progress are hidden. With false it
        // recomputes the same download/update/open choice as showAdv from advList but leaves
        // visibility alone; an index past advList changes nothing.
        if (isCustomAppBound) {
            bt[i].setText("打开");
            bt[i].setVisibility(View.GONE);
            apkDownloadFlag[i].setImageResource(0);
            tvDownloadProgress[i].setVisibility(View.GONE);
        } else if (advList != null && i < advList.size()){  // Check if advList is not null and index is within bounds
            AdvBean.MsgDTO advItem = advList.get(i);
            if (!AppChecker.isAppInstalled(mContext, advItem.getAppbm())) {
                apkDownloadFlag[i].setImageResource(R.drawable.icon_download);
                bt[i].setText("下载");
            } else {
                UpdateChecker checker = new UpdateChecker();
                if (checker.isUpdateAvailable(mContext, advItem.getAppbm(), advItem.getAppbb())) {
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_update);
                    bt[i].setText("更新");
                } else {
                    apkDownloadFlag[i].setImageResource(0);
                    bt[i].setText("打开");
                }
            }
        }
    }

    // Re-evaluates every slot's button after an install has finished
    private void refreshButtonState() {
        // Unlike showAdv it does not consult UpdateChecker, so an installed default app always
        // becomes "打开"; a slot showing "更新" turns into "打开" after any install broadcast. A null
        // advList leaves the buttons as they are, and each branch also hides the progress text
        // written by handler.
        if (advList != null) {
            for (int i = 0; i < advList.size(); i++) {
                AdvBean.MsgDTO advItem = advList.get(i);
                String packageName = Hawk.get("custom_app_" + i, "");
                if ("1".equals(advItem.getQh()) && !TextUtils.isEmpty(packageName)) {
                    bt[i].setText("打开");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(0);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                } else if (AppChecker.isAppInstalled(requireContext(), advItem.getAppbm())) {
                    bt[i].setText("打开");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(0);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                } else {
                    bt[i].setText("下载");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_download);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up the bound package. If it is no longer installed, getApplicationInfo throws
     * NameNotFoundException and the slot falls back to its applogo and a recomputed button state.
     * For example, binding slot 2 to an app that is later removed shows slot 2's default logo with
     * "下载" or "打开", depending on the default package. The Hawk binding itself is not removed here.
     */
    private void showCustomAppLogo(int position, String packageName) {
        try {
            // Get PackageManager directly
            PackageManager pm = requireContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            Drawable icon = pm.getApplicationIcon(appInfo);

            // Get the corresponding logo ImageView based on the position
            ImageView logoImageView = getLogoImageViewByPosition(position);

            if (logoImageView != null) {
                logoImageView.setImageDrawable(icon);
            }

            // Update button state to "Open"
            updateButtonState(position, true);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Revert to default logo and button state
            if (advList != null && position < advList.size()) { // Check if advList is not null
                AdvBean.MsgDTO advItem = advList.get(position);
                showDefaultLogo(position, advItem.getApplogo()); // Revert to default
            }
            updateButtonState(position, false); //Revert the button state
        }
    }

    /**
     * Looks the view up on every call rather than reading the logo_img_ fields; positions outside
     * 0–8, including myapp's 9, return null, and callers skip the logo.
     */
    private ImageView getLogoImageViewByPosition(int position) {
        switch (position) {
            case 0:
                return findViewById(R.id.logo_img_0);
            case 1:
                return findViewById(R.id.logo_img_1);
            case 2:
                return findViewById(R.id.logo_img_2);
            case 3:
                return findViewById(R.id.logo_img_3);
            case 4:
                return findViewById(R.id.logo_img_4);
            case 5:
                return findViewById(R.id.logo_img_5);
            case 6:
                return findViewById(R.id.logo_img_6);
            case 7:
                return findViewById(R.id.logo_img_7);
            case 8:
                return findViewById(R.id.logo_img_8);
            default:
                return null;
        }
    }

    @vm0(threadMode = ThreadMode.MAIN)
    public void server(ServerEvent event) {
        int type = event.type;
    }

    /**
     * 重新进入首页时记载历史记录
     */
    @Override
    public void dispatchUserVisibleHint(boolean hint) {
        super.dispatchUserVisibleHint(hint);
        // Each time the page becomes visible, a new HistoryAdapter is built from up to 100 stored
        // records, so its contents include anything watched since the last visit.
        if (hint) {
            historyAdapter = new HistoryAdapter();
            List<VodInfo> allVodRecord = RoomDataManger.getAllVodRecord(100);
            List<VodInfo> tmp = new ArrayList<>();
            for(VodInfo vodInfo : allVodRecord){
               VodInfo v = vodInfo;
                tmp.add(v);
            }
            historyAdapter.setNewData(tmp);
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FastClickCheckUtil.check(view);
                    // Reads from historyAdapter's own data, so position indexes the list set just
                    // above.
                    VodInfo vodInfo = historyAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", vodInfo.id);
                    bundle.putString("sourceKey", vodInfo.sourceKey);
                    jumpActivity(DetailActivity.class, bundle);

                }
            });

        }
    }

    /**
     * Sends t in seconds, the app id, uid and a sign; t is the millisecond clock divided by 1000,
     * so 12 345 678 ms gives t = 12 345. uid is 0 when no stored user exists.
     */
    private void getAdv() {
        // Get the API endpoint
        String url = ToolUtils.setApi("homead2");

        // Get the current timestamp as a Long
        long timestamp = System.currentTimeMillis() / 1000; // Convert milliseconds to seconds

        ((qe0) ((qe0) ((qe0) ((qe0) new qe0<>(url)
            .params("t", timestamp, new boolean[0])) // Add timestamp as a Long parameter
            .params("app", HawkConfig.APP_ID, new boolean[0])) // Add app ID as a String parameter
            .params("uid", getUserNameId().intValue(), new boolean[0])) // Add user ID as an int parameter
            .params("sign", ToolUtils.setSign("null"), new boolean[0])) // Add the sign as a String parameter

            // 正确地调用 execute 方法。回调函数将处理响应。
            .execute(new c<String>() {

                // Decrypts the response string with BaseR.decry_R before parsing; the decrypted
                // text is what gets cached, which lets init and onResume parse the cache directly.
                // Only code 200 overwrites the cache and refreshes the slots, and any exception is
                // printed and dropped, so a failed fetch keeps what is on screen.
                @Override
                public void onSuccess(li0<String> response) {
                    try {
                        String as = BaseR.decry_R(response.a);
                        AdvBean advData = (AdvBean) new Gson().c(AdvBean.class, as);

                        if (advData != null && advData.code == 200) {
                            Hawk.put(CACHE_KEY_ADV_DATA, as);
                            showAdv(advData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Turns the body into the String handed to onSuccess.
                @Override
                public String convertResponse(Response response) {
                    return response.body().string();
                }

                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                }

                @Override
                public void onError(li0<String> response) {
                    super.onError(response);
                }
            });
    }

    /**
     * Null or failing recommendations fall back to an empty list, so the adapter always has a data
     * list set.
     */
    private void initHomeHotVod(HomeHotVodAdapter adapter) {
        try {
            if (homeSourceRec != null) {
                adapter.setNewData(homeSourceRec);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            adapter.setNewData(new ArrayList<>());
        }
    }

    // Method to compare two AdvBean objects for deep equality
    private boolean isAdvDataEqual(AdvBean oldData, AdvBean newData) {
        // Either side being null counts as different, even when both are null.
        if (oldData == null || newData == null) {
            return false;
        }

        // Compare top-level fields
        if (oldData.code != newData.code) {
            return false;
        }

        // Compare msg lists
        if ((oldData.msg == null && newData.msg != null) || (oldData.msg != null && newData.msg == null)) {
            return false;
        }
        // Items are compared by index on appbm, appbb, appmd5, extend, name and qh with the
        // null-safe TextUtils.equals. The same items in another order count as different, and
        // fields such as applogo or appurl are not compared.
        if (oldData.msg != null && newData.msg != null) {
            if (oldData.msg.size() != newData.msg.size()) {
                return false;
            }
            for (int i = 0; i < oldData.msg.size(); i++) {
                AdvBean.MsgDTO oldMsg = oldData.msg.get(i);
                AdvBean.MsgDTO newMsg = newData.msg.get(i);
                if (!TextUtils.equals(oldMsg.getAppbm(), newMsg.getAppbm()) ||
                    !TextUtils.equals(oldMsg.getAppbb(), newMsg.getAppbb()) ||
                    !TextUtils.equals(oldMsg.getAppmd5(), newMsg.getAppmd5()) ||
                    !TextUtils.equals(oldMsg.extend, newMsg.extend) ||
                    !TextUtils.equals(oldMsg.name, newMsg.name) ||
                    !TextUtils.equals(oldMsg.getQh(), newMsg.getQh())) {
                    return false; // AdvBean.MsgDTO objects are not equal
                }
            }
        }

        return true; // All fields are equal
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
        "android.permission.READ_EXTERNAL_STORAGE"
    };

    private TestAPK apk = new TestAPK();


    /**
     * A slot with qh "1" and a stored binding opens the bound app right away after cleanMemory,
     * with no permission or VIP check. Otherwise the storage permission and isVip must pass, and
     * isVip may start VipActivity or UserActivity. The hidden button text then picks the action:
     * "下载" or "更新" starts ToolUtils.startDownloadApk with this slot's index, and "打开" opens the
     * appbm package.
     */
    private void goSearch(int position) {
        // 检查广告列表是否有效，并且当前位置在范围内
        if (advList != null && advList.size() > position) {
            AdvBean.MsgDTO cugg = advList.get(position);

            // 检查当前广告项是否有效
            if (cugg == null) {
                return; // 如果广告项为空，直接返回
            }

            // 尝试获取已绑定应用的包名
            String packageName = Hawk.get("custom_app_" + position, "");

            // 检查广告项的 Qh 字段值
            if (cugg.getQh() != null && cugg.getQh().equals("1") && !TextUtils.isEmpty(packageName)) {
                // 如果 Qh 的值为 1 且已绑定应用，执行以下操作
                cleanMemory(); // 在此清理缓存
                OpenApp open = new OpenApp();
                open.isOpenApp(mContext, packageName); // 打开已绑定的应用

            } else {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "未开启授权 无法进行下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isVip()) {
                    return;
                }

                // 检查按钮的状态来进行相应的操作
                if (bt[position].getText().equals("下载") || bt[position].getText().equals("更新")) {
                    // 参数初始化
                    String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                    // The APK path is <public Downloads>/<appbm>.apk; when that file exists and
                    // ToolUtils.getUninatllApkInfo returns false, the slot is reported as still
                    // downloading and no new download starts.
                    String apkName = cugg.getAppbm();

                    // 检查 APK 文件是否存在
                    boolean apkExists = new TestAPK().testAPK(downloadDir + "/" + apkName + ".apk");

                    if (apkExists && !ToolUtils.getUninatllApkInfo(mContext, downloadDir + "/" + apkName + ".apk")) {
                        ToolUtils.showToast(mContext, "文件正在下载", R.drawable.toast_smile);
                    } else {
                        ToolUtils.startDownloadApk(mContext, cugg.getAppurl(), handler, cugg, position);
                    }
                } else if (bt[position].getText().equals("打开")) {
                    String openPackageName = advList.get(position).getAppbm();
                    OpenApp open = new OpenApp();
                    open.isOpenApp(mContext, openPackageName);
                }
            }
        }
    }

    /**
     * Removes only the stored JSON; advList and the views keep their content until the next
     * showAdv.
     */
    private void cleanCache() {
        Hawk.delete(CACHE_KEY_ADV_DATA);
    }

    // Clears the image memory cache, clears the image disk cache on a background thread and asks for garbage collection
    private void cleanMemory() {
        try {
            Glide.c(mContext).b();

            // The worker thread throws IllegalArgumentException when jq0.g() returns false; that
            // exception stays on the worker thread and is not caught by the surrounding try.
            new Thread(() -> {
                Glide glide = Glide.c(mContext);
                if (!jq0.g()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.engine.f.a().clear();
                System.gc();
                System.runFinalization();
                Runtime.getRuntime().gc();
            }).start();

            // Platform's Activity manager memory management hints
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                // availMem is in bytes; dividing by 1 048 576 logs whole megabytes, so 2 147 483
                // 648 bytes is logged as 2048.
                Log.d("MemoryClean", "Available memory: " + memoryInfo.availMem / 1048576 + "MB");
            }
        } catch (Exception e) {
            Log.e("MemoryClean", "Error cleaning memory", e);
        }
    }

    private Handler cacheCleanHandler = new Handler(Looper.getMainLooper());
    /**
     * Drops the cached JSON and reschedules itself on the main looper, one interval later.
     */
    private Runnable cacheCleanRunnable = new Runnable() {
        @Override
        public void run() {
            cleanCache();
            cacheCleanHandler.postDelayed(this, CACHE_CLEAN_INTERVAL);
        }
    };

    /**
     * Registers installReceiver and re-applies the cached or fetched slot data on every resume, so
     * bindings or installs changed while the page was away appear. The registration is balanced by
     * onPause; unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_SUCCESS);
        requireActivity().registerReceiver(installReceiver, filter);

        // Check the cache when the fragment is resumed
        String cachedAdvData = Hawk.get(CACHE_KEY_ADV_DATA, null);
        if (cachedAdvData != null) {
            AdvBean cachedAdv = e8.a(AdvBean.class, cachedAdvData);
            if (cachedAdv != null && cachedAdv.code == 200) {
                showAdv(cachedAdv);
            } else {
                getAdv(); // Fetch fresh data if cached data is invalid
            }
        } else {
            getAdv(); // Fetch fresh data if no cache exists
        }
        findViewById(R.id.fl_home_ad_0).requestFocus();

    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().unregisterReceiver(installReceiver);
    }

    private Handler dataFetchHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts a fresh getAdv each interval; a successful fetch writes the cache again, refilling
     * what cacheCleanRunnable cleared.
     */
    private Runnable dataFetchRunnable = new Runnable() {
        @Override
        public void run() {
            getAdv();
            dataFetchHandler.postDelayed(this, CACHE_CLEAN_INTERVAL);
        }
    };

    /**
     * Returns 0 unless the stored user has msg and info, so a signed-out user is sent as uid 0.
     */
    private Integer getUserNameId() {
        // Load ReUserBean object from cache
        String account = "";
        ReUserBean userBean = MMkvUtils.loadReUserBean(account);

        Integer id = 0;

        // Check if userBean exists and has valid data
        if (userBean != null && userBean.msg != null && userBean.msg.info != null) {
            id = userBean.msg.info.id;
        }

        return id;
    }

    /**
     * A stored user whose token passes ToolUtils.getIsEmpty counts as signed in. Membership holds
     * while info.vip is greater than the current time in seconds: vip 5000 at time 4999 passes,
     * while at 5000 it fails and VipActivity opens. Without a signed-in user, UserActivity opens,
     * and in both failure cases goSearch stops.
     */
    private boolean isVip() {
        String userAccount = "";

        ReUserBean userBean = MMkvUtils.loadReUserBean(userAccount);

        if (userBean != null && ToolUtils.getIsEmpty(userBean.msg.token)) {
            // User is logged in, proceed with VIP check
            long currentTimeStamp = System.currentTimeMillis() / 1000;

            if (userBean.msg.info.vip.intValue() <= currentTimeStamp) {
                // Not a VIP, redirect to VipActivity
                Intent intent = new Intent(mContext, VipActivity.class);
                mContext.startActivity(intent);
                return false;
            } else {
                // User is a VIP
                return true;
            }
        } else {
            // User is not logged in, redirect to UserActivity
            Intent intent = new Intent(mContext, UserActivity.class);
            mContext.startActivity(intent);
            return false;
        }
    }
    private boolean flag = Boolean.FALSE;
    /**
     * Only throttles clicks; the slot frames and myapp use their own listeners set in init.
     */
    @Override
    public void onClick(View v) {
        FastClickCheckUtil.check(v);

    }

    /**
     * Undoes what init started: the os.b() pairing, both hourly callbacks and the running
     * animator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        os.b().k(this);
        // Remove callbacks to prevent memory leaks
        cacheCleanHandler.removeCallbacks(cacheCleanRunnable);
        dataFetchHandler.removeCallbacks(dataFetchRunnable);

        // 停止动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * When Hawk "home_rec" is 2, the hot list is replaced with up to 10 history records turned
     * into Movie.Video; a non-empty playNote becomes the note, prefixed with "上次看到". Each
     * converted entry keeps its id and sourceKey, so a click opens DetailActivity. Any other
     * home_rec value keeps the recommendations set by initHomeHotVod.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (Hawk.get("home_rec", 0) == 2) { //观看记录
            List<VodInfo> allVodRecord = RoomDataManger.getAllVodRecord(10);
            List<Movie.Video> rec = new ArrayList<>();
            for (VodInfo vodInfo : allVodRecord) {
                Movie.Video video = new Movie.Video();
                video.id = vodInfo.id;
                video.sourceKey = vodInfo.sourceKey;
                video.name = vodInfo.name;
                video.pic = vodInfo.pic;
                String playNote = vodInfo.playNote;
                if (playNote != null && !playNote.isEmpty()) {
                    video.note = "上次看到" + vodInfo.playNote;
                }
                rec.add(video);
            }
            homeHotVodAdapter.setNewData(rec);
        }
    }


}
