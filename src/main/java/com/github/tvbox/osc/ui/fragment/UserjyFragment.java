package com.github.tvbox.osc.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import androidx.base.ac;
import androidx.base.c;
import androidx.base.dp;
import androidx.base.e8;
import androidx.base.li0;
import androidx.base.os;
import androidx.base.ph0;
import androidx.base.pq;
import androidx.base.qe0;
import androidx.base.vm0;
import androidx.base.x;
import androidx.base.ye0;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.apk.InstallAPK;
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
import com.github.tvbox.osc.util.FastClickCheckUtil;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.RoundBitmapTransformation;
import com.github.tvbox.osc.util.ToolUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The per-tile arrays below are all sized from btId (nine entries) and share one index with
 * advList, so slot i of bt, apkDownloadFlag and tvDownloadProgress always describes advList entry
 * i.
 */
public class UserjyFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Filled from homeSourceRec in init; onFragmentResume replaces its data with recent watch
     * history when the Hawk key "home_rec" is 2.
     */
    private HomeHotVodAdapter homeHotVodAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Set through setArguments before init runs; initHomeHotVod shows an empty list when it is
     * still null.
     */
    private List<Movie.Video> homeSourceRec;
    private int screenHeight;
    private int screenWidth;
    private ImageView ivScreensaver;

    /**
     * Row containers lll1 to lll8 and the outer container y1, looked up in init; showAdv sets all
     * of them VISIBLE or all GONE together depending on whether the tile list has entries.
     */
    private LinearLayout adRow1;
    private LinearLayout adContainer;
    private LinearLayout adRow2;
    private LinearLayout adRow3;
    private LinearLayout adRow4;
    private LinearLayout adRow5;
    private LinearLayout adRow6;
    private LinearLayout adRow7;
    private LinearLayout adRow8;
    private LinearLayout myapp;

    /**
     * Image views for tiles 0 to 8; showAdvData picks one of them by tile index and loads the
     * entry's extend URL into it.
     */
    private ImageView ad_user_img_0;
    private ImageView ad_user_img_1;
    private ImageView ad_user_img_2;
    private ImageView ad_user_img_3;
    private ImageView ad_user_img_4;
    private ImageView ad_user_img_5;
    private ImageView ad_user_img_6;
    private ImageView ad_user_img_7;
    private ImageView ad_user_img_8;
    /**
     * Only receives while the fragment is resumed, because onResume registers it and onPause
     * unregisters it; on a matching action it recomputes every tile state so a freshly installed
     * app switches to "打开" without a new fetch.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This literal is the same string as ACTION_INSTALL_SUCCESS, which is the only action
            // in the filter built in onResume.
            if ("com.example.INSTALL_SUCCESS".equals(intent.getAction())) {
                // APK 安装成功，刷新按钮状态
                refreshButtonState();

                // 显示安装成功的 Toast 消息
                ToolUtils.showToast(context, "安装成功，再点一次打开", R.drawable.toast_smile);
            }
        }
    };

    /**
     * Name labels for tiles 0 to 8, filled by showView with the entry's name field.
     */
    private TextView tv_home_ad_0;
    private TextView tv_home_ad_1;
    private TextView tv_home_ad_2;
    private TextView tv_home_ad_3;
    private TextView tv_home_ad_4;
    private TextView tv_home_ad_5;
    private TextView tv_home_ad_6;
    private TextView tv_home_ad_7;
    private TextView tv_home_ad_8;
    private ImageView ivEmpty;

    private TestAPK apk = new TestAPK();
    private String directory;

    /**
     * Last list passed to showAdv; null until the first showAdv call, and goSearch,
     * refreshButtonState and the MENU key handlers all do nothing for a tile while this is null or
     * shorter than the tile index.
     */
    private List<AdvBean.MsgDTO> advList;


    /**
     * Nine button ids; its length also sizes apkDownloadFlag and tvDownloadProgress and bounds the
     * lookup loop in init.
     */
    private int[] btId = new int[]{
            R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8};


    /**
     * Every branch that sets these buttons keeps them GONE; their text is used as hidden per-tile
     * state that goSearch reads, and the progress handler overwrites it with a percentage during a
     * download.
     */
    private Button[] bt = new Button[btId.length];


    private int[] apkDownloadFlagId = new int[]{ // 用于存储 ImageView 的 ID
            R.id.apkDownloadFlagId0, R.id.apkDownloadFlagId1, R.id.apkDownloadFlagId2, R.id.apkDownloadFlagId3,
            R.id.apkDownloadFlagId4, R.id.apkDownloadFlagId5, R.id.apkDownloadFlagId6, R.id.apkDownloadFlagId7, R.id.apkDownloadFlagId8
    };


    /**
     * The visible state marker of a tile: icon_download when not installed, icon_update when an
     * update is reported, or image resource 0 to clear the marker when the app can just be opened.
     */
    private ImageView[] apkDownloadFlag = new ImageView[btId.length];

    private int[] tvDownloadProgressId = new int[]{ // 用于存储 TextView 的 ID
            R.id.tvDownloadProgress0,  // 数字 0
            R.id.tvDownloadProgress1,  // 数字 1
            R.id.tvDownloadProgress2,  // 数字 2
            R.id.tvDownloadProgress3,  // 数字 3
            R.id.tvDownloadProgress4,  // 数字 4
            R.id.tvDownloadProgress5,  // 数字 5
            R.id.tvDownloadProgress6,  // 数字 6
            R.id.tvDownloadProgress7,  // 数字 7
            R.id.tvDownloadProgress8   // 数字 8
    };

    /**
     * Hidden by init and every state refresh; only the progress handler makes one visible, to show
     * a download percentage.
     */
    private TextView[] tvDownloadProgress = new TextView[btId.length];

    private int[] barId = new int[]{
            R.id.bar_0, R.id.bar_1, R.id.bar_2, R.id.bar_3, R.id.bar_4, R.id.bar_5, R.id.bar_6, R.id.bar_7, R.id.bar_8};


    /**
     * Progress bars looked up in init next to the buttons, one per tile.
     */
    private ProgressBar[] bar = new ProgressBar[barId.length];

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Bobs the iv_bottom image up and down; created and started at the end of init and cancelled
     * in onDestroy if still running.
     */
    private ObjectAnimator animator;
    private InstallAPK apks;

    /**
     * Index into LevelBean.msg advanced by mRunnable before each image load; because it starts at
     * 0 and is incremented first, the first run shows item 1 when the list has two or more items.
     */
    private int currentItem = 0;

    // 加载屏保图片
    private void addScreensaver(String url, ImageView imageView) {
        // Returns when the activity is null, finishing or destroyed, so no image load is started
        // for an activity that is going away.
        if (isDestroy(getActivity())) return;
        Glide.d(getContext()).g(this).c(url).b().i(0, 0).C(pq.b()).o(false).e(dp.a).k(ye0.HIGH).x(imageView);
    }


    /**
     * Removing the cached JSON makes the next init, onResume or getAdv treat the data as absent,
     * so fresh server data is stored and shown; cacheCleanRunnable calls this once per
     * CACHE_CLEAN_INTERVAL.
     */
    private void cleanCache() {
        Hawk.delete(CACHE_KEY_ADV_DATA);
    }

    /**
     * Requests the tile list and decides between the fresh and cached bean; the result reaches the
     * screen only through showAdv inside the success callback.
     */
    private void getAdv() {
        String api2 = "homead4";
        // The endpoint name "homead4" is turned into a full request address by ToolUtils.setApi.
        String api = ToolUtils.setApi(api2);
        // Sends t as Unix seconds (1234567 ms gives 1234), the app id, the uid from getUserNameId
        // (0 when no user is saved) and a sign from ToolUtils.setSign; each new boolean[0] only
        // fills the trailing array parameter.
        qe0<String> params = ((qe0) ((qe0) ((qe0) ((qe0) new qe0(api)
                .params("t", System.currentTimeMillis() / 1000, new boolean[0]))
                .params("app", HawkConfig.APP_ID, new boolean[0]))
                .params("uid", getUserNameId(), new boolean[0]))
                .params("sign", ToolUtils.setSign("null"), new boolean[0]));
        params.execute(new c<String>() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }


            @Override
            public String convertResponse(Response response) throws IOException {
                // Reads the whole response body into one String; this text is what onSuccess later
                // takes from response.a.
                return response.body().string();
            }

            @Override
            public void onSuccess(li0<String> response) {
                String body = response.a;
                // The text returned by BaseR.decry_R, not the raw body, is what gets parsed and
                // also what is stored in the cache, so cached and fresh data are read the same
                // way.
                String decryBody = BaseR.decry_R(body);
                AdvBean bean = e8.a(AdvBean.class, decryBody);

                // Only code 200 changes anything; a null bean or any other code leaves both the
                // cache and the current tiles as they are.
                if (bean != null && bean.code == 200) {
                    String cachedJson = Hawk.get(CACHE_KEY_ADV_DATA, null);
                    // First load with no cache: store the processed text and show the new bean.
                    if (cachedJson == null) {
                        Hawk.put(CACHE_KEY_ADV_DATA, decryBody);
                        showAdv(bean);
                    } else {
                        AdvBean cachedBean = e8.a(AdvBean.class, cachedJson);
                        // When the beans differ on the compared fields, the new text replaces the
                        // cache and the new bean is shown; otherwise the already cached bean is
                        // shown again, which reruns the install and update checks in showAdv.
                        if (!isAdvDataEqual(cachedBean, bean)) {
                            Hawk.put(CACHE_KEY_ADV_DATA, decryBody);

                            showAdv(bean);
                        } else {
                            showAdv(cachedBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * The single Hawk key shared by init, onResume, getAdv and cleanCache for the tile list JSON.
     */
    private static final String CACHE_KEY_ADV_DATA = "cache_key_adv_data";
    /**
     * 60 * 60 * 1000 = 3,600,000 ms; the same interval drives both the cache deletion loop and the
     * refetch loop.
     */
    private static final long CACHE_CLEAN_INTERVAL = 60 * 60 * 1000; // 1 hour in milliseconds
    private final Handler cacheCleanHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so the deletion repeats every interval until onDestroy
     * removes the callback.
     */
    private final Runnable cacheCleanRunnable = new Runnable() {
        @Override
        public void run() {
            cleanCache();
            cacheCleanHandler.postDelayed(this, CACHE_CLEAN_INTERVAL);
        }
    };
    private final Handler dataFetchHandler = new Handler(Looper.getMainLooper());
    /**
     * Refetch loop on its own main-looper handler; like the deletion loop it is started from init
     * with the same delay and keeps reposting itself until onDestroy.
     */
    private final Runnable dataFetchRunnable = new Runnable() {
        @Override
        public void run() {
            getAdv();
            dataFetchHandler.postDelayed(this, CACHE_CLEAN_INTERVAL); // Fetch data every hour
        }
    };

    /**
     * Decides whether a fresh response may be ignored in favour of the cached bean: entries are
     * matched position by position on appbm, appbb, appmd5, extend, name and qh only, so a change
     * in any other field still counts as equal.
     */
    private boolean isAdvDataEqual(AdvBean cachedData, AdvBean newData) {
        // A missing bean on either side counts as different, so getAdv stores and shows the new
        // data.
        if (cachedData == null || newData == null) {
            return false;
        }

        if (cachedData.code != newData.code) {
            return false;
        }

        // One list null and the other present counts as different; when both lists are null only
        // the code comparison above decides.
        if ((cachedData.msg == null && newData.msg != null) || (cachedData.msg != null && newData.msg == null)) {
            return false;
        }

        if (cachedData.msg != null && newData.msg != null) {
            // A length change is a difference, for example a cached list of 3 entries against a
            // new one of 4.
            if (cachedData.msg.size() != newData.msg.size()) {
                return false;
            }

            // The comparison is order-sensitive, so the same entries in a new order count as
            // different and trigger a cache rewrite.
            for (int i = 0; i < cachedData.msg.size(); i++) {
                AdvBean.MsgDTO cachedMsg = cachedData.msg.get(i);
                AdvBean.MsgDTO newMsg = newData.msg.get(i);

                // 比较每个 MsgDTO 对象的字段
                if (!TextUtils.equals(cachedMsg.getAppbm(), newMsg.getAppbm()) ||
                        !TextUtils.equals(cachedMsg.getAppbb(), newMsg.getAppbb()) ||
                        !TextUtils.equals(cachedMsg.getAppmd5(), newMsg.getAppmd5()) ||
                        !TextUtils.equals(cachedMsg.extend, newMsg.extend) ||
                        !TextUtils.equals(cachedMsg.name, newMsg.name) ||
                        !TextUtils.equals(cachedMsg.getQh(), newMsg.getQh())) {
                    return false;
                }
            }
        }

        // Reached when codes match and the lists are both null or agree on all six compared fields
        // for every position.
        return true;
    }

    // 刷新按钮状态
    private void refreshButtonState() {
        if (advList != null) {
            for (int i = 0; i < advList.size(); i++) {
                AdvBean.MsgDTO dto = advList.get(i);

                // 检查是否设置了自定义应用
                String customAppPackage = Hawk.get("custom_app_" + i, "");

                // 如果已经设置了自定义应用，显示为"打开"
                if ("1".equals(dto.getQh()) && !TextUtils.isEmpty(customAppPackage)) {
                    bt[i].setText("打开");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(0);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                }
                // 否则按正常逻辑处理
                else if (AppChecker.isAppInstalled(requireContext(), dto.getAppbm())) {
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
     * Fetches the "level" list into LevelBean and starts the mRunnable image rotation once the
     * response passes ToolUtils.iniData.
     */
    private void getMyBanner() {

        String api2 = "level";
        String api = ToolUtils.setApi(api2);
        qe0<String> params = ((qe0) ((qe0) new qe0(api)
                .params("t", System.currentTimeMillis() / 1000, new boolean[0]))
                .params("sign", ToolUtils.setSign("null"), new boolean[0]));
        params.execute(new c<String>() {


            @Override
            public void onSuccess(li0<String> response) {
                // ToolUtils.iniData gates the response; when it returns false, LevelBean is left
                // as it was and no rotation is started.
                if (ToolUtils.iniData(response, mContext)) {
                    String body = response.a;
                    String decry_R = BaseR.decry_R(body);
                    Gson gson = new Gson();
                    LevelBean = gson.c(ReLevelBean.class, decry_R);

                    if (mHandler != null) {
                        // Starts mRunnable after 1 ms; from then on mRunnable reposts itself every
                        // 60 seconds as long as LevelBean has entries.
                        mHandler.postDelayed(mRunnable, 1);
                    }

                }
            }

            @Override
            public String convertResponse(Response response) throws IOException {
                return response.body().string();
            }
        });
    }

    /**
     * Returns the id stored in the saved user bean, or 0 when no bean is saved or its msg or info
     * is null; getAdv sends the result as uid.
     */
    private Integer getUserNameId() {
        Integer id = 0;
        ReUserBean reUserBean = MMkvUtils.loadReUserBean("");
        if (reUserBean != null) {

            if (reUserBean.msg != null) {
                if (reUserBean.msg.info != null)
                    id = reUserBean.msg.info.id;
            }
        }
        return id;
    }

    /**
     * Null until getMyBanner succeeds; mRunnable returns without reposting while it or its msg
     * list is null or empty, which ends the rotation.
     */
    private ReLevelBean LevelBean;
    /**
     * Used as the filter action in onResume; the check inside installReceiver compares against the
     * same literal.
     */
    private static final String ACTION_INSTALL_SUCCESS = "com.example.INSTALL_SUCCESS";
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment; mRunnable is posted and reposted on it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100002:
                    String urlparam = (String) msg.obj;
                    String[] param = urlparam.split("@");

                    break;
            }
        }
    };

    /**
     * Rotates the screensaver image through LevelBean.msg once per minute.
     */
    private final Runnable mRunnable = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void run() {

            if (LevelBean == null) {
                return; // Exit the method if LevelBean is null
            }

            if (LevelBean.msg == null) {
                return;
            }

            if (LevelBean.msg.size() == 0) {
                return;
            }

            // Wraps to 0 after the last item: with 3 items currentItem goes 0 to 1, 1 to 2, then 2
            // back to 0.
            if (currentItem < LevelBean.msg.size() - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }


            // The image is loaded only when ToolUtils.getIsEmpty returns true for the item's
            // extend value; the rotation continues either way.
            if (ToolUtils.getIsEmpty(LevelBean.msg.get(currentItem).extend)) {
                addScreensaver(LevelBean.msg.get(currentItem).extend, ivScreensaver);
            }
            // 60 * 1000 = 60,000 ms, so one item is shown per minute.
            mHandler.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * Receives download progress from ToolUtils.startDownloadApk, treating msg.what as the tile
     * index and msg.obj as the percentage: what = 2 and obj = 45 shows "45%" under tile 2 and sets
     * bt[2] to "45%", and since that text is neither "下载", "更新" nor "打开", goSearch starts nothing
     * for that tile during the download.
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
     * Ten ids: the nine tiles plus myapp as the last entry, so lin[9] is the myapp view and pairs
     * with img[9] in setBig.
     */
    private int[] linId = new int[]{
            R.id.fl_home_ad_0, R.id.fl_home_ad_1, R.id.fl_home_ad_2, R.id.fl_home_ad_3, R.id.fl_home_ad_4, R.id.fl_home_ad_5, R.id.fl_home_ad_6, R.id.fl_home_ad_7, R.id.fl_home_ad_8, R.id.myapp};

    private LinearLayout[] lin = new LinearLayout[linId.length];


    /**
     * Click handler for tile i; the checks run in order: bound custom app, storage permission, VIP
     * status, then the action chosen by the hidden button text.
     */
    private void goSearch(int i) {
        // A tile with no entry in advList does nothing, for example tile 7 when only 5 entries
        // were delivered.
        if (advList != null && advList.size() > i) {
            AdvBean.MsgDTO dto = advList.get(i);
            if (dto == null) return;

            // 检查是否设置了自定义应用
            String customAppPackage = Hawk.get("custom_app_" + i, "");

            // 如果该位置开通了自定义功能并已设置了自定义应用，则打开自定义应用
            if (dto.getQh() != null && dto.getQh().equals("1") && !TextUtils.isEmpty(customAppPackage)) {
                OpenApp open = new OpenApp();
                open.isOpenApp(mContext, customAppPackage);
                return;
            }

            // Only checks READ_EXTERNAL_STORAGE and shows a toast when it is missing; no
            // permission request is made from here.
            int hasPermission = ContextCompat.checkSelfPermission(mContext,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "未开启授权 无法进行下载", Toast.LENGTH_SHORT).show();
                return;
            }

            // isVip opens VipActivity or UserActivity itself when it returns false, so returning
            // here leaves navigation to that screen.
            if (!isVip()) return;

            if (bt[i].getText().equals("下载") || bt[i].getText().equals("更新")) {

                TestAPK testapk = new TestAPK();
                // The APK for a tile lives in the public Downloads directory as "<appbm>.apk", for
                // example Downloads/com.example.app.apk.
                String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

                // When TestAPK accepts an existing file at that path, ToolUtils.getUninatllApkInfo
                // decides between downloading again (true) and showing "文件正在下载" (false); without
                // such a file the download starts directly.
                if (testapk.testAPK(directory + "/" + dto.getAppbm() + ".apk")) {

                    boolean install = ToolUtils.getUninatllApkInfo(mContext, directory + "/" + dto.getAppbm() + ".apk");

                    if (install) {
                        ToolUtils.startDownloadApk(mContext, dto.getAppurl(), handler, dto, i);
                    } else {
                        ToolUtils.showToast(mContext, "文件正在下载", R.drawable.toast_smile);
                    }

                } else {
                    ToolUtils.startDownloadApk(mContext, dto.getAppurl(), handler, dto, i);
                }

            } else if (bt[i].getText().equals("打开")) {
                OpenApp open = new OpenApp();
                open.isOpenApp(mContext, advList.get(i).getAppbm());
            }
        }
    }

    private boolean flag = false;

    /**
     * Returns true only for a saved user whose token passes ToolUtils.getIsEmpty and whose vip
     * value, in Unix seconds, is later than now; for example vip = 1000 with now = 2000 opens
     * VipActivity and returns false, and no usable user opens UserActivity.
     */
    private boolean isVip() {

        ReUserBean reUserBean = MMkvUtils.loadReUserBean("");
        if (reUserBean != null && ToolUtils.getIsEmpty(reUserBean.msg.token)) {
            long times = (System.currentTimeMillis() / 1000);
            // Both sides are in seconds, because currentTimeMillis is divided by 1000 above.
            if (reUserBean.msg.info.vip.intValue() <= times) {
                mContext.startActivity(new Intent(mContext, VipActivity.class));
                return false;
            }
            return true;
        }

        mContext.startActivity(new Intent(mContext, UserActivity.class));
        return false;
    }

    /**
     * Falls back to an empty list both when no recommendations were passed and when setting the
     * data throws, so the adapter always receives a list.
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

    /**
     * Ten image ids matching linId by index, the tenth (ad_user_img_9) pairing with myapp; setBig
     * resizes these.
     */
    private int[] imgId = new int[]{
            R.id.ad_user_img_0, R.id.ad_user_img_1, R.id.ad_user_img_2, R.id.ad_user_img_3, R.id.ad_user_img_4, R.id.ad_user_img_5, R.id.ad_user_img_6, R.id.ad_user_img_7, R.id.ad_user_img_8, R.id.ad_user_img_9
    };
    private ImageView[] img = new ImageView[imgId.length];

    /**
     * True only when linId has entries and every lookup in lin found a view.
     */
    private boolean isViewInitialized() {
        if (lin == null || lin.length == 0) {
            return false;
        }
        // Check if all views are initialized
        for (View view : lin) {
            if (view == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the tile layout by entry count, called with advList.size() - 1, so 1 entry gives
     * case 0 and 9 entries give case 8; a count above 9 matches no case and changes nothing.
     */
    private void showItem(int type) {
        switch (type) {
            case 0:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.lll1, 8);
                x.a(this, R.id.lll2, 8, R.id.lll3, 8);
                x.a(this, R.id.lll4, 8, R.id.lll5, 8);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                // Row lll8 is set GONE explicitly in cases 0 to 7.
                View viewById = findViewById(R.id.lll8);
                viewById.setVisibility(View.GONE);
                break;
            case 1:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.lll2, 8, R.id.lll3, 8);
                x.a(this, R.id.lll4, 8, R.id.lll5, 8);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                View viewById2 = findViewById(R.id.lll8);
                viewById2.setVisibility(View.GONE);
                break;
            case 2:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.lll3, 8);
                x.a(this, R.id.lll4, 8, R.id.lll5, 8);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                View viewById3 = findViewById(R.id.lll8);
                viewById3.setVisibility(View.GONE);
                break;
            case 3:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.lll4, 8, R.id.lll5, 8);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                View viewById4 = findViewById(R.id.lll8);
                viewById4.setVisibility(View.GONE);
                break;
            case 4:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.fl_home_ad_4, 0, R.id.lll5, 8);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                View viewById5 = findViewById(R.id.lll8);
                viewById5.setVisibility(View.GONE);
                break;
            case 5:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.fl_home_ad_4, 0, R.id.fl_home_ad_5, 0);
                x.a(this, R.id.lll6, 8, R.id.lll7, 8);
                View viewById6 = findViewById(R.id.lll8);
                viewById6.setVisibility(View.GONE);
                break;
            case 6:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.fl_home_ad_4, 0, R.id.fl_home_ad_5, 0);
                x.a(this, R.id.fl_home_ad_6, 0, R.id.lll7, 8);
                View viewById7 = findViewById(R.id.lll8);
                viewById7.setVisibility(View.GONE);
                break;
            case 7:
                // 关闭不必要的view
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.fl_home_ad_4, 0, R.id.fl_home_ad_5, 0);
                x.a(this, R.id.fl_home_ad_6, 0, R.id.fl_home_ad_7, 0);
                View viewById8 = findViewById(R.id.lll8);
                viewById8.setVisibility(View.GONE);
                break;
            case 8:
                x.a(this, R.id.fl_home_ad_0, 0, R.id.fl_home_ad_1, 0);
                x.a(this, R.id.fl_home_ad_2, 0, R.id.fl_home_ad_3, 0);
                x.a(this, R.id.fl_home_ad_4, 0, R.id.fl_home_ad_5, 0);
                x.a(this, R.id.fl_home_ad_6, 0, R.id.fl_home_ad_7, 0);
                // With nine entries the ninth tile itself is set VISIBLE instead of hiding lll8.
                View viewById9 = findViewById(R.id.fl_home_ad_8);
                viewById9.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void showView(ImageView imageView, TextView textView, AdvBean.MsgDTO dto) {
        // Passes 10 for the two top radius parameters and 0 for the two bottom ones of loadImage,
        // then shows the entry's name under the image.
        loadImage(imageView, dto.extend, 10, 10, 0, 0);
        textView.setText(dto.name);
    }

    /**
     * Called from getAdv, init and onResume; it both lays out the tiles and computes each tile's
     * hidden state.
     */
    private void showAdv(AdvBean response) {

        // advList is replaced even by a null or empty list, after which clicks and MENU presses on
        // tiles do nothing.
        advList = response.msg;

        if (advList != null && advList.size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            adRow1.setVisibility(View.VISIBLE);
            adRow2.setVisibility(View.VISIBLE);
            adRow3.setVisibility(View.VISIBLE);
            adRow4.setVisibility(View.VISIBLE);
            adRow5.setVisibility(View.VISIBLE);
            adRow6.setVisibility(View.VISIBLE);
            adRow7.setVisibility(View.VISIBLE);
            adRow8.setVisibility(View.VISIBLE);

            //显示的位置
            showItem(advList.size() - 1);

            // Each entry fills its image and label first, then its state; index i is also used for
            // bt, apkDownloadFlag and tvDownloadProgress, which have nine slots.
            for (int i = 0; i < advList.size(); i++) {

                showAdvData(advList, i);
                String customAppPackage = Hawk.get("custom_app_" + i, "");
                // 如果已经设置了自定义应用，强制显示为"打开"
                if ("1".equals(advList.get(i).getQh()) && !TextUtils.isEmpty(customAppPackage)) {
                    bt[i].setText("打开");
                    bt[i].setVisibility(View.GONE);  // 隐藏按钮
                    apkDownloadFlag[i].setImageResource(0);  // 清除下载图标
                    tvDownloadProgress[i].setVisibility(View.GONE);  // 隐藏进度
                }
                // 否则按正常逻辑处理
                else if (!AppChecker.isAppInstalled(mContext, advList.get(i).getAppbm())) {
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_download);
                    bt[i].setText("下载");
                    bt[i].setVisibility(View.GONE);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                } else {
                    // Installed: UpdateChecker compares the installed package against the entry's
                    // appbb to choose between "更新" and "打开".
                    UpdateChecker app = new UpdateChecker();
                    boolean isUpdateAvailable = app.isUpdateAvailable(mContext, advList.get(i).getAppbm(), advList.get(i).getAppbb());
                    if (isUpdateAvailable) {
                        apkDownloadFlag[i].setImageResource(R.drawable.icon_update);
                        bt[i].setText("更新");
                        bt[i].setVisibility(View.GONE);
                        tvDownloadProgress[i].setVisibility(View.GONE);
                    } else {
                        apkDownloadFlag[i].setImageResource(0);
                        bt[i].setText("打开");
                        bt[i].setVisibility(View.GONE);
                        tvDownloadProgress[i].setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // No entries: the container and all eight rows are hidden.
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


    /**
     * Maps a tile index to its image and label pair; indexes above 8 match no case and nothing is
     * drawn.
     */
    private void showAdvData(List<AdvBean.MsgDTO> msgDTO, int i) {
        AdvBean.MsgDTO dto = msgDTO.get(i);

        switch (i) {
            case 0:
                showView(ad_user_img_0, tv_home_ad_0, dto);
                break;
            case 1:
                showView(ad_user_img_1, tv_home_ad_1, dto);
                break;
            case 2:
                showView(ad_user_img_2, tv_home_ad_2, dto);
                break;
            case 3:
                showView(ad_user_img_3, tv_home_ad_3, dto);
                break;
            case 4:
                showView(ad_user_img_4, tv_home_ad_4, dto);
                break;
            case 5:
                showView(ad_user_img_5, tv_home_ad_5, dto);
                break;
            case 6:
                showView(ad_user_img_6, tv_home_ad_6, dto);
                break;
            case 7:
                showView(ad_user_img_7, tv_home_ad_7, dto);
                break;
            case 8:
                showView(ad_user_img_8, tv_home_ad_8, dto);
                break;
        }

    }


    /**
     * Loads url into imageView with a RoundBitmapTransformation built from the four corner radii
     * in the given order.
     */
    public void loadImage(ImageView imageView, String url, int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        ph0 options = ph0.t(new RoundBitmapTransformation(
                topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius));

        Glide.with(imageView).a()
                .A(url)
                .u(options)
                .x(imageView);
    }

    @Override
    public void dispatchUserVisibleHint(boolean isVisibleToUser) {
        super.dispatchUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            historyAdapter = new HistoryAdapter();
            List<VodInfo> allVodRecord = RoomDataManger.getAllVodRecord(100);
            List<VodInfo> allHistories = new ArrayList<>();
            // Copies the records into a new list so the adapter gets its own list object.
            for (VodInfo vodInfo : allVodRecord) {
                allHistories.add(vodInfo);
            }
            historyAdapter.setNewData(allHistories);

            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FastClickCheckUtil.check(view);
                    // A history click opens DetailActivity with the record's id and sourceKey.
                    VodInfo vodInfo = historyAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", vodInfo.id);
                    bundle.putString("sourceKey", vodInfo.sourceKey);
                    jumpActivity(DetailActivity.class, bundle);
                }
            });


        }

    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_userjy;
    }

    /**
     * Looks up all views before the tile data is shown at the end of this method, because showAdv
     * writes into bt, apkDownloadFlag, tvDownloadProgress and the row containers found here.
     */
    @Override
    public void init() {

        // 初始化容器 LinearLayout
        adRow1 = findViewById(R.id.lll1);
        adContainer = findViewById(R.id.y1);
        adRow2 = findViewById(R.id.lll2);
        adRow3 = findViewById(R.id.lll3);
        adRow4 = findViewById(R.id.lll4);
        adRow5 = findViewById(R.id.lll5);
        adRow6 = findViewById(R.id.lll6);
        adRow7 = findViewById(R.id.lll7);
        adRow8 = findViewById(R.id.lll8);

        // 注册事件总线
        os.b().i(this);

        // 初始化广告图片的 ImageView
        ad_user_img_0 = findViewById(R.id.ad_user_img_0);
        ad_user_img_1 = findViewById(R.id.ad_user_img_1);
        ad_user_img_2 = findViewById(R.id.ad_user_img_2);
        ad_user_img_3 = findViewById(R.id.ad_user_img_3);
        ad_user_img_4 = findViewById(R.id.ad_user_img_4);
        ad_user_img_5 = findViewById(R.id.ad_user_img_5);
        ad_user_img_6 = findViewById(R.id.ad_user_img_6);
        ad_user_img_7 = findViewById(R.id.ad_user_img_7);
        ad_user_img_8 = findViewById(R.id.ad_user_img_8);

        float density = getResources().getDisplayMetrics().density;


        // 初始化左侧的img
        findViewById(R.id.iv_bottom).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) return;
                jumpActivity(MyAppActivity.class);

            }
        });

        // 初始化广告文本的 TextView
        tv_home_ad_0 = findViewById(R.id.tv_home_ad_0);
        tv_home_ad_1 = findViewById(R.id.tv_home_ad_1);
        tv_home_ad_2 = findViewById(R.id.tv_home_ad_2);
        tv_home_ad_3 = findViewById(R.id.tv_home_ad_3);
        tv_home_ad_4 = findViewById(R.id.tv_home_ad_4);
        tv_home_ad_5 = findViewById(R.id.tv_home_ad_5);
        tv_home_ad_6 = findViewById(R.id.tv_home_ad_6);
        tv_home_ad_7 = findViewById(R.id.tv_home_ad_7);
        tv_home_ad_8 = findViewById(R.id.tv_home_ad_8);

        // Per-tile lookups, each progress label and button hidden from the start; later code
        // indexes these arrays with the same tile index as advList.
        for (int i = 0; i < btId.length; i++) {
            apkDownloadFlag[i] = findViewById(apkDownloadFlagId[i]);
            tvDownloadProgress[i] = findViewById(tvDownloadProgressId[i]);
            tvDownloadProgress[i].setVisibility(View.GONE);  // 初始化时隐藏进度
            bt[i] = findViewById(btId[i]);
            bt[i].setVisibility(View.GONE);  // 初始化时隐藏按钮
            bar[i] = findViewById(barId[i]);
        }

        // Initial remote-control focus goes to tile 0; onResume does the same.
        findViewById(R.id.fl_home_ad_0).requestFocus();
        Log.d("test", "11:" + findViewById(R.id.fl_home_ad_0).isClickable());

        // 监听左侧的页面整体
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

        // The myapp entry opens MyAppActivity instead of going through goSearch.
        findViewById(R.id.myapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyAppActivity.class));
            }
        });

        // A missing view is only logged with its resource name and gets no key listener in this
        // loop.
        for (int i = 0; i < linId.length; i++) {
            lin[i] = findViewById(linId[i]);

            if (lin[i] == null) {
                Log.e("UserjyFragment", "Error: LinearLayout with ID " + getResources().getResourceName(linId[i]) + " not found!");
            } else {
                final int position = i;  // Create a final variable for the current index
                // A view keeps a single OnKeyListener, so the listener set in the next loop
                // replaces this one; both react the same way.
                lin[i].setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {

                        // Only MENU on key release is consumed; every other key returns false so
                        // normal focus movement and clicks still reach the tile.
                        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
                            // For lin[9], the myapp entry, this only reacts when advList has ten
                            // or more entries.
                            if (advList != null && position < advList.size()) {
                                AdvBean.MsgDTO dto = advList.get(position);
                                if (dto != null) {
                                    // 检查 dto.getQh() 是否为 "1"
                                    if ("1".equals(dto.getQh())) {
                                        // 显示已安装应用列表
                                        showAppSelectionDialog(position);
                                    } else {
                                        // 提示用户该位置未开通自定义功能
                                        ToolUtils.showToast(mContext, "此位置未开通自定义功能", R.drawable.toast_smile);
                                    }
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
            }
        }


        for (int i = 0; i < lin.length; i++) {
            final int position = i;  // 创建一个final变量
            // Runs on focus gain and loss alike, passing the tile index to setBig.
            lin[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    setBig(position);
                }
            });
            lin[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
                        if (advList != null && position < advList.size()) {
                            AdvBean.MsgDTO dto = advList.get(position);
                            if (dto != null) {
                                // 检查 dto.getQh() 是否为 "1"
                                if ("1".equals(dto.getQh())) {
                                    // 显示已安装应用列表
                                    showAppSelectionDialog(position);
                                } else {
                                    // 提示用户该位置未开通自定义功能
                                    ToolUtils.showToast(mContext, "此位置未开通自定义功能", R.drawable.toast_smile);
                                }
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }


        // Images are looked up after the focus listeners are set, and setBig returns early while
        // the image at the requested index is still null.
        for (int i = 0; i < imgId.length; i++) {
            img[i] = findViewById(imgId[i]);
        }

        homeHotVodAdapter = new HomeHotVodAdapter();
        // Hot-video clicks do nothing while no source is configured; a video with an id opens
        // DetailActivity, one without opens SearchActivity with its name as the title.
        homeHotVodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ApiConfig.get().getSourceBeanList().isEmpty())
                    return;
                Movie.Video video = (Movie.Video) adapter.getItem(position);
                String id = video.id;
                if (id != null && !id.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", video.id);
                    bundle.putString("sourceKey", video.sourceKey);
                    jumpActivity(DetailActivity.class, bundle);
                } else {
                    Intent newIntent = new Intent(mContext, SearchActivity.class);
                    newIntent.putExtra("title", video.name);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(newIntent);
                }
            }
        });

        initHomeHotVod(homeHotVodAdapter);

        // Cached data with code 200 is shown without a request; a missing or unusable cache
        // triggers getAdv, and fresh data otherwise arrives only through the hourly refetch or
        // after cleanCache empties the cache.
        String cachedJson = Hawk.get(CACHE_KEY_ADV_DATA, null);
        if (cachedJson != null) {
            AdvBean cachedBean = e8.a(AdvBean.class, cachedJson);
            if (cachedBean != null && cachedBean.code == 200) {
                showAdv(cachedBean);
            } else {
                getAdv();
            }
        } else {
            getAdv();
        }
        // Removing before posting keeps a second init from stacking a second hourly loop next to
        // the first.
        cacheCleanHandler.removeCallbacks(cacheCleanRunnable);
        cacheCleanHandler.postDelayed(cacheCleanRunnable, CACHE_CLEAN_INTERVAL);
        dataFetchHandler.removeCallbacks(dataFetchRunnable);
        dataFetchHandler.postDelayed(dataFetchRunnable, CACHE_CLEAN_INTERVAL);
        // Moves iv_bottom from 0 to 10 pixels down and back over 3000 ms; setRepeatCount(2) plays
        // it three times in all, about 9 seconds.
        animator = ObjectAnimator.ofFloat(findViewById(R.id.iv_bottom), "translationY", 0, 10, 0);

        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(2);
        animator.start();

    }

    /**
     * Computes the vs_160 dimension in dp (pixels divided by density) and converts back: with
     * density 2 and vs_160 at 320 px, base is 160 and each image gets 320 px; with factor 1.0 the
     * focused image ends up the same size as the rest.
     */
    private void setBig(int index) {
        // 确保索引合法性检查
        if (img == null || index < 0 || index >= img.length || img[index] == null) {
            return;
        }

        final float scale = getResources().getDisplayMetrics().density;
        final int baseWidth = (int) (getResources().getDimension(R.dimen.vs_160) / scale);
        final int baseHeight = (int) (getResources().getDimension(R.dimen.vs_160) / scale);

        for (int i = 0; i < img.length; i++) {
            // 获取当前 ImageView 的 LayoutParams
            ViewGroup.LayoutParams layoutParams = img[i].getLayoutParams();

            // 根据索引设置大小
            if (i == index) {
                // 设置选中图片的大小（倍数为 1.0）
                int newWidth = Math.round(baseWidth * 1.0f);
                int newHeight = Math.round(baseHeight * 1.0f);
                layoutParams.width = (int) (newWidth * scale);
                layoutParams.height = (int) (newHeight * scale);
            } else {
                // 设置基础大小
                layoutParams.width = (int) (baseWidth * scale);
                layoutParams.height = (int) (baseHeight * scale);
            }

            // 更新 ImageView 的 LayoutParams
            img[i].setLayoutParams(layoutParams);
        }

        // 输出日志
        ac.b("setBig：", index, "test");
    }


    @Override
    public void onClick(View v) {
        // Only runs the fast-click check; the tiles use their own listeners set in init.
        FastClickCheckUtil.check(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        os.b().k(this);
        cacheCleanHandler.removeCallbacks(cacheCleanRunnable);
        dataFetchHandler.removeCallbacks(dataFetchRunnable);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @vm0(threadMode = ThreadMode.MAIN)
    public void server(ServerEvent event) {
        int type = event.type;
    }

    public static UserjyFragment newInstance() {
        return new UserjyFragment();
    }

    public static UserjyFragment newInstance(List<Movie.Video> recSourceVod) {
        return new UserjyFragment().setArguments(recSourceVod);
    }

    /**
     * Keeps the list in a field rather than in the Fragment arguments Bundle and returns this so
     * it can be chained after construction.
     */
    public UserjyFragment setArguments(List<Movie.Video> recSourceVod) {
        this.homeSourceRec = recSourceVod;
        return this;
    }

    /**
     * 是否已销毁
     *
     * @param activity activity
     * @return activity 为空、正在结束或已销毁时返回 true
     */
    private boolean isDestroy(Activity activity) {
        // isDestroyed is only called on API 17 and above; on older versions a null or finishing
        // activity is the only test.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void onFragmentResume() {
        // When the Hawk key "home_rec" is 2, the hot list is replaced by recent watch history from
        // RoomDataManger.getAllVodRecord(10).
        super.onFragmentResume();
        if (Hawk.get("home_rec", 0) == 2) {
            List<VodInfo> allVodRecord = RoomDataManger.getAllVodRecord(10);
            List<Movie.Video> tempvideo = new ArrayList<>();
            for (VodInfo i : allVodRecord) {
                Movie.Video sp = new Movie.Video();
                sp.id = i.id;
                sp.sourceKey = i.sourceKey;
                sp.name = i.name;
                sp.pic = i.pic;
                if (i.playNote != null && !i.playNote.isEmpty()) {
                    // A record with a play note is labelled "上次看到" followed by that note; records
                    // without one keep the note unset.
                    sp.note = "上次看到" + i.playNote;
                }
                tempvideo.add(sp);
            }
            homeHotVodAdapter.setNewData(tempvideo);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the install receiver is only active between
        // resume and pause.
        requireActivity().unregisterReceiver(installReceiver);
    }


    @Override
    public void onResume() {
        // Registers the install receiver and then shows cached tiles or fetches them, the same
        // decision init makes; on a first start with no cache both init and this method call
        // getAdv.
        super.onResume();

        // 注册接收 APK 安装成功广播
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_SUCCESS);
        requireActivity().registerReceiver(installReceiver, filter);
        String cachedJson = Hawk.get(CACHE_KEY_ADV_DATA, null);

        if (cachedJson != null) {
            AdvBean cachedBean = e8.a(AdvBean.class, cachedJson);
            if (cachedBean != null && cachedBean.code == 200) {
                showAdv(cachedBean);
            } else {
                getAdv();
            }
        } else {
            getAdv();
        }
        findViewById(R.id.fl_home_ad_0).requestFocus();
    }

    /**
     * Lists installed non-system apps and stores the chosen package under "custom_app_<index>", or
     * deletes that key through the reset button; both paths call refreshButtonState and close the
     * dialog.
     */
    private void showAppSelectionDialog(final int index) {
        PackageManager pm = requireActivity().getPackageManager();

        // 获取手机上安装的非系统应用列表
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        List<ApplicationInfo> nonSystemApps = new ArrayList<>();

        for (ApplicationInfo app : apps) {
            // 排除系统应用
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                nonSystemApps.add(app);
            }
        }

        // 将应用名称和图标存入列表
        List<String> appNames = new ArrayList<>();
        List<String> appPackages = new ArrayList<>();
        List<Drawable> appIcons = new ArrayList<>();

        // The three lists are filled in the same order, so one position gives a label, package and
        // icon of the same app.
        for (ApplicationInfo app : nonSystemApps) {
            appNames.add(app.loadLabel(pm).toString());
            appPackages.add(app.packageName);
            appIcons.add(app.loadIcon(pm));
        }

        // 创建一个数组来存储选中的项的索引
        final int[] selectedItem = {-1};

        // 使用自定义样式
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DarkAlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView = inflater.inflate(R.layout.custom_app_dialog, null);
        builder.setView(customView);

        ListView listView = customView.findViewById(R.id.app_list_view);
        Button resetButton = customView.findViewById(R.id.reset_button);

        resetButton.setBackgroundResource(R.drawable.blue_button_bg);
        resetButton.setTextColor(Color.WHITE);

        resetButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.blue_button_bg_focused);
            } else {
                v.setBackgroundResource(R.drawable.blue_button_bg);
            }
        });

        // 创建一个数组持有对话框引用
        final AlertDialog[] dialogReference = new AlertDialog[1];

        resetButton.setOnClickListener(v -> {
            // 清除自定义应用设置
            Hawk.delete("custom_app_" + index);

            // 刷新按钮状态
            Toast.makeText(getContext(), "已重置应用绑定", Toast.LENGTH_SHORT).show();
            refreshButtonState();

            // 使用引用数组关闭对话框
            if (dialogReference[0] != null) {
                dialogReference[0].dismiss();
            }
        });


        // 自定义适配器，用于显示应用名称和图标
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, appNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_app_list_item, parent, false);
                }

                TextView textView = convertView.findViewById(R.id.app_name);
                ImageView imageView = convertView.findViewById(R.id.app_icon);

                textView.setText(appNames.get(position));
                textView.setTextColor(Color.WHITE);  // 设置文字颜色为白色
                imageView.setImageDrawable(appIcons.get(position));

                // 设置选中项的背景
                if (position == selectedItem[0]) {
                    convertView.setBackgroundResource(R.drawable.selected_item_border);
                } else {
                    convertView.setBackgroundColor(Color.TRANSPARENT);  // 恢复透明背景以清除之前的边框
                }

                return convertView;
            }
        };

        listView.setAdapter(adapter);

        // Choosing position 5 while binding tile 3 stores appPackages[5] under "custom_app_3".
        listView.setOnItemClickListener((parent, view, position1, id) -> {
            // 保存选中应用的包名到本地存储
            Hawk.put("custom_app_" + index, appPackages.get(position1));
            Toast.makeText(getContext(), "应用绑定成功", Toast.LENGTH_SHORT).show();
            refreshButtonState();
            if (dialogReference[0] != null) {
                dialogReference[0].dismiss();
            }
        });

        // Moving the selection with the D-pad moves the highlight and redraws the rows.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedItem[0] = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedItem[0] = -1;
            }
        });

        // 设置键盘事件
        listView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // D-pad down on the last row moves focus to the reset button instead of stopping
                // at the list end.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && listView.getSelectedItemPosition() == listView.getCount() - 1) {
                    resetButton.requestFocus();
                    return true;
                }
            }
            return false;
        });

        resetButton.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // D-pad up from the reset button returns to the list and selects its last row.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    listView.requestFocus();
                    listView.setSelection(listView.getCount() - 1);  // 设置到最后一项
                    return true;
                }
            }
            return false;
        });

        // 创建和显示对话框
        dialogReference[0] = builder.create();
        dialogReference[0].getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

        // 对话框显示后处理焦点和选择
        dialogReference[0].setOnShowListener(dialog -> {
            // 确保 UI 组件已经完全加载
            listView.post(() -> {
                // 确保第一项被选中
                listView.setSelection(0);
                listView.requestFocus();
                selectedItem[0] = 0; // 手动更新选中项
                adapter.notifyDataSetChanged(); // 通知适配器刷新

                // 尝试获取并高亮显示第一项
                if (listView.getChildCount() > 0) {
                    View firstView = listView.getChildAt(0);
                    if (firstView != null) {
                        firstView.requestFocus();
                    }
                }
            });
        });

        dialogReference[0].show();

        // 设置初始焦点
        listView.requestFocus();
        listView.setSelection(0);
        selectedItem[0] = 0;
        adapter.notifyDataSetChanged();
    }


}
