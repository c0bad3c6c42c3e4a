/*
 * Shows a grid of nine app slots, a shortcut to the app list screen and a list of hot videos. Each
 * slot is filled from one of three sources, checked in this order: an app the user bound locally
 * (stored in Hawk under "custom_app_2_" plus the slot index), an entry in the server list fetched
 * by getAdv, or a placeholder icon and title. The hidden bt buttons hold each slot's state as
 * their text ("打开", "下载" or "更新"), and a click reads that text to decide whether to launch,
 * download or update the app. refreshButtonState rebuilds these states on resume and whenever an
 * install-success broadcast arrives. The menu key on a slot opens a dialog for binding or
 * resetting an installed app.
 */
package com.github.tvbox.osc.ui.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.c;
import androidx.base.jq0;
import androidx.base.li0;
import androidx.base.os;
import androidx.base.ph0;
import androidx.base.qe0;
import androidx.base.vm0;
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
import com.github.tvbox.osc.ui.adapter.HistoryAdapter;
import com.github.tvbox.osc.ui.adapter.HomeHotVodAdapter;
import com.github.tvbox.osc.util.BaseR;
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

public class NewUserjyFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Recommended videos passed in through setArguments. initHomeHotVod reads this list, so it
     * must be set before init runs; a null list gives the adapter an empty list.
     */
    private List<Movie.Video> homeSourceRec;
    private HomeHotVodAdapter homeHotVodAdapter;
    private HistoryAdapter historyAdapter;
    private ObjectAnimator animator; // 声明成员变量
    private ImageView ivScreensaver; // 声明为类成员变量
    private ImageView ivEmpty;
    private ReLevelBean LevelBean;
    //安全相关
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Icon views of slots 0 to 8, looked up in init. getImageViewByIndex maps a slot index to one
     * of these views.
     */
    private ImageView ad_user_img_0, ad_user_img_1, ad_user_img_2, ad_user_img_3, ad_user_img_4, ad_user_img_5, ad_user_img_6, ad_user_img_7, ad_user_img_8;
    private TextView tv_home_ad_0, tv_home_ad_1, tv_home_ad_2, tv_home_ad_3, tv_home_ad_4, tv_home_ad_5, tv_home_ad_6, tv_home_ad_7, tv_home_ad_8;
    /**
     * Server entries set by showAdv, where entry i describes slot i. The list stays null until the
     * first successful fetch, so every reader checks null and size before it indexes into it.
     */
    private List<AdvBean.MsgDTO> advList;
    private TestAPK apk = new TestAPK();

    /**
     * Placeholder icons, indexed directly by slot number in setDefaultView, the reset handler and
     * showDefaultViews. The array must therefore keep at least nine entries.
     */
    private static final int[] portraitIds = {
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus,
            R.drawable.focus_shortcut_plus
    };
    /**
     * Placeholder titles, used at the same index and in the same places as portraitIds, so the
     * array must also keep nine entries.
     */
    private static final String[] titles = {
            "添加应用", // 0
            "添加应用", // 1 号容器
            "添加应用", // 2 号容器
            "添加应用", // 3 号容器
            "添加应用", // 4 号容器
            "添加应用", // 5 号容器
            "添加应用", // 6 号容器
            "添加应用", // 7 号容器
            "添加应用"  // 8 号容器
    };
    /**
     * The nine buttons are always set to GONE, but their text is the state that goSearch compares
     * against. Several other arrays are sized from btId.length, so all of them share its length of
     * nine.
     */
    private int[] btId = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8};
    private Button[] bt = new Button[btId.length];
    /**
     * Per-slot badge views that show the download or update icon, or are cleared with resource 0
     * when the app can be opened.
     */
    private int[] apkDownloadFlagId = {R.id.apkDownloadFlagId0, R.id.apkDownloadFlagId1, R.id.apkDownloadFlagId2, R.id.apkDownloadFlagId3, R.id.apkDownloadFlagId4, R.id.apkDownloadFlagId5, R.id.apkDownloadFlagId6, R.id.apkDownloadFlagId7, R.id.apkDownloadFlagId8};
    private ImageView[] apkDownloadFlag = new ImageView[btId.length];
    /**
     * Per-slot labels that show download progress. The progress handler fills them in, and every
     * state refresh hides them again.
     */
    private int[] tvDownloadProgressId = {R.id.tvDownloadProgress0, R.id.tvDownloadProgress1, R.id.tvDownloadProgress2, R.id.tvDownloadProgress3, R.id.tvDownloadProgress4, R.id.tvDownloadProgress5, R.id.tvDownloadProgress6, R.id.tvDownloadProgress7, R.id.tvDownloadProgress8};
    private TextView[] tvDownloadProgress = new TextView[btId.length];
    private int[] barId = {R.id.bar_0, R.id.bar_1, R.id.bar_2, R.id.bar_3, R.id.bar_4, R.id.bar_5, R.id.bar_6, R.id.bar_7, R.id.bar_8};
    private ProgressBar[] bar = new ProgressBar[barId.length];

    private int h;
    private int w;
    private int currentItem = 0;
    /**
     * For what 100002, splits the message string on "@"; all other codes go only to the base
     * handler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 100002) {
                String url = (String) msg.obj;
                String[] pkg = url.split("@");
            }
        }
    };
    /**
     * Progress handler passed to ToolUtils.startDownloadApk together with the slot index. msg.what
     * is used as an array index, so it must be between 0 and 8. msg.obj is shown with a "%"
     * suffix: what 3 with obj 42 shows "42%" on slot 3's label and button. The handler is bound to
     * the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            tvDownloadProgress[msg.what].setVisibility(View.VISIBLE);
            tvDownloadProgress[msg.what].setText(msg.obj + "%");
            bt[msg.what].setText(msg.obj + "%"); // 更新 Button 的文本为下载进度
        }
    };

    /**
     * Ten entries: the nine slots, then myapp last. The menu-key listener in init treats the last
     * position as myapp and lets its keys pass through.
     */
    private int[] linId = {R.id.fl_home_ad_0, R.id.fl_home_ad_1, R.id.fl_home_ad_2, R.id.fl_home_ad_3, R.id.fl_home_ad_4, R.id.fl_home_ad_5, R.id.fl_home_ad_6, R.id.fl_home_ad_7, R.id.fl_home_ad_8, R.id.myapp};
    private View[] lin = new View[linId.length];
    /**
     * The runnable calls getAdv again. onDestroy removes any pending post of it, so a refetch
     * cannot run after the fragment is destroyed.
     */
    private final Handler dataFetchHandler = new Handler(Looper.getMainLooper());
    private final Runnable dataFetchRunnable = new Runnable() {
        @Override
        public void run() {
            getAdv();
        }
    };
    private boolean flag = false;
    /**
     * Ten ids, including ad_user_img_9, which is not a slot. The img array built from them is the
     * one setBig resizes.
     */
    private int[] imgId = {R.id.ad_user_img_0, R.id.ad_user_img_1, R.id.ad_user_img_2, R.id.ad_user_img_3, R.id.ad_user_img_4, R.id.ad_user_img_5, R.id.ad_user_img_6, R.id.ad_user_img_7, R.id.ad_user_img_8, R.id.ad_user_img_9};
    private ImageView[] img = new ImageView[imgId.length];

    /**
     * 主动清理内存
     */
    private void cleanMemory() {
        try {
            // 1. 清理Glide缓存
            Glide.c(mContext).b();

            // 2. 在后台线程清理Glide磁盘缓存并回收内存
            new Thread(() -> {
                Glide glide = Glide.c(mContext);
                if (!jq0.g()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.a_3.f.a().clear();

                // These calls only ask the runtime to collect garbage and run finalizers; nothing
                // guarantees when memory is actually freed.
                System.gc();
                System.runFinalization();
                Runtime.getRuntime().gc();
            }).start();

            // 输出内存信息
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo);
                // 1048576 is 1024 × 1024, so the integer division gives whole megabytes, rounded
                // down. For example, 1,610,612,736 bytes logs 1536.
                long availableMegs = memInfo.availMem / 1048576L;
                Log.d("MemoryClean", "Available memory: " + availableMegs + "MB");
            }

        } catch (Exception e) {
            Log.e("MemoryClean", "Error cleaning memory", e);
        }
    }

    /**
     * Requests the "homead4" list and renders it. init, onResume and dataFetchRunnable all call
     * it. Being offline, a failed request, a decode or parse error, or any code other than 200 all
     * fall back to showDefaultViews, so the grid is never left empty.
     */
    private void getAdv() {
        if (!isNetworkAvailable() ) {
            showDefaultViews();
            return;
        }
        String api = ToolUtils.setApi("homead4");
        // The timestamp is in seconds. For example, 1700000000123 ms becomes 1700000000.
        long timestamp = System.currentTimeMillis() / 1000;

        new qe0<String>(api)
                .params("t", timestamp)
                .params("app", HawkConfig.APP_ID)
                .params("uid",getUserNameId())
                .params("sign", ToolUtils.setSign("null"))
                .retryCount(1)
                .cacheTime(0L)
                .execute(new c<String>() {

                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        // The raw response body is passed on as a string, which onSuccess then
                        // decrypts.
                        return response.body().string();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.c<String, ? extends com.lzy.okgo.request.base.c> request) {
                    }

                    @Override
                    public void onSuccess(li0<String> response) {
                        try {
                            // The payload must be decrypted with BaseR.decry_R before Gson can
                            // parse it. Any exception from the decrypt or the parse reaches the
                            // catch below and shows the default views.
                            String json = BaseR.decry_R(response.a);
                            Gson gson = new Gson();
                            AdvBean advBean = gson.c(AdvBean.class, json);
                            if (advBean == null || advBean.code != 200) {
                                showDefaultViews();
                                return;
                            }
                            showAdv(advBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showDefaultViews();
                        }
                    }

                    @Override
                    public void onError(li0<String> response) {
                        super.onError(response);
                        showDefaultViews();
                    }
                });
    }

    /**
     * Returns null for any index outside 0 to 8, and also before init has assigned the fields.
     * Callers therefore check the result for null.
     */
    private ImageView getImageViewByIndex(int index) {
        switch (index) {
            case 0:
                return ad_user_img_0;
            case 1:
                return ad_user_img_1;
            case 2:
                return ad_user_img_2;
            case 3:
                return ad_user_img_3;
            case 4:
                return ad_user_img_4;
            case 5:
                return ad_user_img_5;
            case 6:
                return ad_user_img_6;
            case 7:
                return ad_user_img_7;
            case 8:
                return ad_user_img_8;
            default:
                return null;
        }
    }

    /**
     * Same mapping for the slot titles, with the same null cases as getImageViewByIndex.
     */
    private TextView getTextViewByIndex(int index) {
        switch (index) {
            case 0:
                return tv_home_ad_0;
            case 1:
                return tv_home_ad_1;
            case 2:
                return tv_home_ad_2;
            case 3:
                return tv_home_ad_3;
            case 4:
                return tv_home_ad_4;
            case 5:
                return tv_home_ad_5;
            case 6:
                return tv_home_ad_6;
            case 7:
                return tv_home_ad_7;
            case 8:
                return tv_home_ad_8;
            default:
                return null;
        }
    }

    // 按按钮状态打开、下载或更新服务器下发的应用
    private void goSearch(int index) {
        // bt[index] is read without a bounds check, so index must stay below nine even when
        // advList is longer.
        if (advList != null && advList.size() > index) {
            AdvBean.MsgDTO dto = advList.get(index);
            if (dto == null) {
                return;
            }
            // The button text, set by showAdv or refreshButtonState, decides the action here. Text
            // that is none of the three known states does nothing.
            if (bt[index].getText().equals("打开")) {
                new OpenApp().isOpenApp(mContext, advList.get(index).getAppbm());
            } else if (bt[index].getText().equals("下载") || bt[index].getText().equals("更新")) {
                // Only the read permission is checked before a download starts. Without it, the
                // user sees a toast and the method returns.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "未开启授权 无法进行下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file name is the package from appbm. For example, appbm "a.b.c" gives
                // ".../Download/a.b.c.apk" in the public Downloads folder.
                String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + dto.getAppbm() + ".apk";
                // When testAPK accepts the path but getUninatllApkInfo returns false, the click
                // only shows a "downloading" toast and no second download is started.
                if (new TestAPK().testAPK(apkPath) && !ToolUtils.getUninatllApkInfo(mContext, apkPath)) {
                    ToolUtils.showToast(mContext, "文件正在下载", R.drawable.toast_smile);
                    return;
                }
                // The handler and slot index are passed along so that progress messages land on
                // this slot's label and button.
                ToolUtils.startDownloadApk(mContext, dto.getAppurl(), handler, dto, index);
            }
        }
    }

    // 容器点击：优先打开自定义应用，其次处理服务器数据，否则弹出应用选择框
    private void handleAppContainerClick(int index) {
        // Index 9 would be myapp, and the slot arrays hold only nine entries, so larger indexes
        // are ignored.
        if (index >= 9) {
            return;
        }
        String customPackage = Hawk.get("custom_app_2_" + index, "");
        if (!TextUtils.isEmpty(customPackage)) {
            // A bound app takes priority over server data, and memory is cleaned before it is
            // launched.
            cleanMemory();
            new OpenApp().isOpenApp(mContext, customPackage);
            return;
        }
        if (advList != null && index < advList.size()) {
            goSearch(index);
        } else {
            showAppSelectionDialog(index);
        }
    }

    /**
     * Any failure while setting the data, not only a null list, leaves the adapter with an empty
     * list.
     */
    private void initHomeHotVod(HomeHotVodAdapter homeHotVodAdapter) {
        try {
            if (homeSourceRec != null) {
                homeHotVodAdapter.setNewData(homeSourceRec);
            } else {
                homeHotVodAdapter.setNewData(new ArrayList<>());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            homeHotVodAdapter.setNewData(new ArrayList<>());
        }
    }

    private boolean isNetworkAvailable() {
        // getContext() must be non-null here, so this is only valid while the fragment is
        // attached. The result is true only when an active network exists and reports that it is
        // connected.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static NewUserjyFragment newInstance() {
        return new NewUserjyFragment();
    }


    /**
     * A broadcast with this action that arrives while the fragment is resumed reruns
     * refreshButtonState, so a freshly installed app switches to "打开".
     */
    private static final String ACTION_INSTALL_SUCCESS = "com.example.INSTALL_SUCCESS";

    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_INSTALL_SUCCESS.equals(intent.getAction())) {
                // 刷新按钮状态
                refreshButtonState();

                // 显示提示消息
                ToolUtils.showToast(context, "安装成功，再点一次打开", R.drawable.toast_smile);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, and the receiver stops receiving once the
        // fragment is paused.
        requireActivity().unregisterReceiver(installReceiver);
    }

    /**
     * Recomputes all nine slots in priority order: a bound app gives "打开" with its own icon; a
     * missing server entry gives the placeholder; an installed server app gives "打开"; a server app
     * missing appbm or appbb gives the placeholder; otherwise the slot shows "下载". Unlike showAdv,
     * this method never checks UpdateChecker, so an installed app always ends up as "打开" here.
     */
    private void refreshButtonState() {
        for (int i = 0; i < 9; i++) {
            // 首先检查是否有自定义应用
            String customPackage = Hawk.get("custom_app_2_" + i, "");
            String customName = Hawk.get("custom_app_name_2_" + i, "");

            if (!TextUtils.isEmpty(customPackage)) {
                // 有自定义应用，不显示任何按钮，使用自定义应用的状态
                loadCustomApp(i, customPackage); // 重新加载应用图标和名称
                bt[i].setText("打开");
                bt[i].setVisibility(View.GONE); // 不显示按钮
                apkDownloadFlag[i].setImageResource(0); // 清空按钮背景图片
                tvDownloadProgress[i].setVisibility(View.GONE); // 隐藏进度显示
                continue;
            }

            // 没有自定义应用，使用服务器返回的数据
            if (advList == null || i >= advList.size() || advList.get(i) == null) {
                // 显示默认装饰
                setDefaultView(i);
                continue;
            }

            AdvBean.MsgDTO dto = advList.get(i);
            // requireContext throws if the fragment is detached, so this method must run only
            // while it is attached.
            boolean installed = AppChecker.isAppInstalled(requireContext(), dto.getAppbm());

            if (installed) {
                // 应用已安装，显示"打开"
                bt[i].setText("打开");
                bt[i].setVisibility(View.GONE);
                apkDownloadFlag[i].setImageResource(0); // 清空按钮背景图片
                tvDownloadProgress[i].setVisibility(View.GONE);
                // 显示应用数据
                showAdvData(advList, i);
            } else {
                // 应用未安装，检查是否需要显示"下载"按钮
                if (dto.getAppbm() == null || dto.getAppbb() == null) {
                    // 下载字段为空，显示默认数据
                    setDefaultView(i);
                } else {
                    // 有下载信息，显示"下载"按钮
                    apkDownloadFlag[i].setVisibility(View.VISIBLE);
                    bt[i].setText("下载");
                    bt[i].setVisibility(View.GONE);
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_download);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                    // 显示应用数据
                    showAdvData(advList, i);
                }
            }
        }
    }

    /**
     * Uses index directly on portraitIds, bt and the other slot arrays, so any index outside 0 to
     * 8 throws.
     */
    private void setDefaultView(int index) {
        // 显示默认装饰
        ImageView imageView = getImageViewByIndex(index);
        if (imageView != null) {
            imageView.setImageResource(portraitIds[index]);
        }

        TextView textView = getTextViewByIndex(index);
        if (textView != null) {
            textView.setText(titles[index]);
        }

        bt[index].setText("下载");
        bt[index].setVisibility(View.GONE);
        apkDownloadFlag[index].setVisibility(View.GONE);
        tvDownloadProgress[index].setVisibility(View.GONE);
    }

    /**
     * Stores the new list and decides each slot's state: a bound app gives "打开"; an app that is
     * not installed and has appbm and appbb gives "下载"; an installed app that UpdateChecker
     * reports as outdated gives "更新"; any other installed app gives "打开".
     */
    private void showAdv(AdvBean advBean) {

        if (advBean == null || advBean.msg == null || advBean.msg.size() == 0) {
            showDefaultViews();
            return;
        }
        // Replaces any earlier list, so later clicks and refreshes read this response.
        advList = advBean.msg;
        // 检查 advList 是否为空
        if (advList == null || advList.size() <= 0) {
            // 为空时显示默认视图
            showDefaultViews();
            return;
        }

        // 显示所有坑位
        showItem(advList.size() - 1);
        // 使用 for 循环遍历 advList
        for (int i = 0; i < advList.size(); i++) {
            // Slot content is drawn before its state is decided, and a bound app's icon and name
            // replace the server data.
            showAdvData(advList, i);
            // 先检查是否有自定义应用
            String existingCustomPackage = Hawk.get("custom_app_2_" + i, "");

            if (!TextUtils.isEmpty(existingCustomPackage)) {
                // 如果已经有自定义应用，设置为"打开"状态（不显示按钮）
                bt[i].setText("打开");
                bt[i].setVisibility(View.GONE);
                apkDownloadFlag[i].setImageResource(0); // 清空按钮背景图片
                tvDownloadProgress[i].setVisibility(View.GONE);
                continue;
            }

            if (!AppChecker.isAppInstalled(mContext, advList.get(i).getAppbm())) {
                // 检查下载字段是否为空（appbm 和 appbb 为空视为数据错误）
                if (advList.get(i) == null ||
                        advList.get(i).getAppbm() == null ||
                        advList.get(i).getAppbb() == null) {

                    // 下载字段为空，不显示下载按钮和进度
                    apkDownloadFlag[i].setVisibility(View.GONE);
                } else {
                    // 有下载信息，显示下载按钮
                    apkDownloadFlag[i].setVisibility(View.VISIBLE);
                    apkDownloadFlag[i].setImageResource(R.drawable.icon_download);
                    bt[i].setText("下载");
                    bt[i].setVisibility(View.GONE);
                    tvDownloadProgress[i].setVisibility(View.GONE);
                }

            } else if(new UpdateChecker().isUpdateAvailable(mContext,advList.get(i).getAppbm(),advList.get(i).getAppbb())){
                apkDownloadFlag[i].setVisibility(View.VISIBLE);
                apkDownloadFlag[i].setImageResource(R.drawable.icon_update);
                bt[i].setText("更新");
                bt[i].setVisibility(View.GONE);
                apkDownloadFlag[i].setVisibility(View.VISIBLE);
                tvDownloadProgress[i].setVisibility(View.GONE);
            }
            else {
                apkDownloadFlag[i].setImageResource(0); // 清空按钮背景图片
                bt[i].setText("打开");
                bt[i].setVisibility(View.GONE);
                tvDownloadProgress[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * A bound app wins over the server entry. Its stored name is shown first, then loadCustomApp
     * replaces both the icon and the name with the installed app's values. A slot without a
     * binding shows the server entry's image and name.
     */
    private void showAdvData(List<AdvBean.MsgDTO> advBeanList, int index) {

        // 首先检查是否有自定义应用
        String customAppPackage = Hawk.get("custom_app_2_" + index, "");
        if (!TextUtils.isEmpty(customAppPackage)) {
            // 如果有自定义应用，显示自定义应用的数据
            String customAppName = Hawk.get("custom_app_name_2_" + index, "");
            if (!TextUtils.isEmpty(customAppName)) {
                switch (index) {
                    case 0:
                        tv_home_ad_0.setText(customAppName);
                        break;
                    case 1:
                        tv_home_ad_1.setText(customAppName);
                        break;
                    case 2:
                        tv_home_ad_2.setText(customAppName);
                        break;
                    case 3:
                        tv_home_ad_3.setText(customAppName);
                        break;
                    case 4:
                        tv_home_ad_4.setText(customAppName);
                        break;
                    case 5:
                        tv_home_ad_5.setText(customAppName);
                        break;
                    case 6:
                        tv_home_ad_6.setText(customAppName);
                        break;
                    case 7:
                        tv_home_ad_7.setText(customAppName);
                        break;
                    case 8:
                        tv_home_ad_8.setText(customAppName);
                        break;
                }
            }
            // Also resets the slot and deletes both keys if the bound package is no longer
            // installed.
            loadCustomApp(index, customAppPackage);
            return;
        }

        // 如果没有自定义应用，显示服务器数据
        AdvBean.MsgDTO dto = advBeanList.get(index);
        switch (index) {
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
     * Resolves the package to its current icon and label, and saves the label so that later
     * offline redraws show it. If the package is gone, the slot reverts to its placeholder and
     * both keys are deleted, so the next refresh falls back to server data.
     */
    private void loadCustomApp(int index, String targetPackage) {
        try {
            PackageManager pm = requireActivity().getPackageManager();
            PackageItemInfo pi = pm.getApplicationInfo(targetPackage, 0);
            Drawable logo = pi.loadIcon(pm);
            String appName = pi.loadLabel(pm).toString();

            // 保存应用名称
            Hawk.put("custom_app_name_2_" + index, appName);

            // 设置图标和标题
            ImageView targetImageView = getImageViewByIndex(index);
            TextView targetTextView = getTextViewByIndex(index);

            if (targetImageView != null) {
                targetImageView.setImageDrawable(logo);
            }
            if (targetTextView != null) {
                targetTextView.setText(appName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 包名不存在，显示默认图标
            setDefaultView(index);

            // 清除无效的存储
            Hawk.delete("custom_app_2_" + index);
            Hawk.delete("custom_app_name_2_" + index);
        }
    }

    /**
     * Lists installed apps so the user can bind one to this slot, or reset the slot's binding.
     * appNames, appPackages and appIcons are filled in the same loop, so one position refers to
     * the same app in all three lists.
     */
    private void showAppSelectionDialog(int index) {
        PackageManager packageManager = requireActivity().getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        List<ApplicationInfo> sysApps = new ArrayList<>();

        String selfPackage = requireActivity().getPackageName();

        for (ApplicationInfo app : apps) {
            // 只保留非系统应用，并排除本应用
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(selfPackage)) {
                sysApps.add(app);
            }
        }

        List<String> appNames = new ArrayList<>();
        List<String> appPackages = new ArrayList<>();
        List<Drawable> appIcons = new ArrayList<>();

        for (ApplicationInfo app : sysApps) {
            appNames.add(app.loadLabel(packageManager).toString());
            appPackages.add(app.packageName);
            appIcons.add(app.loadIcon(packageManager));
        }

        // A one-element array so the lambdas and the anonymous adapter can change the highlighted
        // position; -1 means no item is highlighted.
        final int[] selectedItem = {-1}; // 记录当前选中的项

        // 创建自定义对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DarkAlertDialogTheme);
        View customDialogView = LayoutInflater.from(getContext()).inflate(R.layout.custom_app_dialog, null);
        builder.setView(customDialogView);

        // 获取自定义对话框中的组件
        ListView listView = customDialogView.findViewById(R.id.app_list_view);
        Button resetButton = customDialogView.findViewById(R.id.reset_button);

        // 设置重置按钮的初始状态为非焦点状态（蓝色）
        resetButton.setBackgroundResource(R.drawable.blue_button_bg);
        resetButton.setTextColor(Color.WHITE);

        // 设置重置按钮焦点变化监听器
        resetButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 获取到焦点时切换背景
                v.setBackgroundResource(R.drawable.blue_button_bg_focused);
            } else {
                // 失去焦点时恢复蓝色背景
                v.setBackgroundResource(R.drawable.blue_button_bg);
            }
        });

        // 设置重置按钮点击事件
        final AlertDialog[] dialog = new AlertDialog[1];

        // Removes both keys, so the slot falls back to server data or the placeholder. It then
        // shows the placeholder right away before refreshButtonState computes the final state.
        resetButton.setOnClickListener(v -> {
            Hawk.delete("custom_app_2_" + index);
            Hawk.delete("custom_app_name_2_" + index);

            Toast.makeText(getContext(), "已重置应用绑定", Toast.LENGTH_SHORT).show();

            // 立即更新视图为默认状态
            ImageView imageView = getImageViewByIndex(index);
            if (imageView != null) {
                imageView.setImageResource(portraitIds[index]);
            }

            TextView textView = getTextViewByIndex(index);
            if (textView != null) {
                textView.setText(titles[index]);
            }

            // 刷新按钮状态
            refreshButtonState();

            // 安全地关闭对话框
            if (dialog[0] != null) {
                dialog[0].dismiss();
            }
        });

        // Draws each row with the custom item layout and reuses convertView when one is passed in.
        // The row at selectedItem[0] gets a border; every other row's background is cleared, so
        // reused rows do not keep an old highlight.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, appNames) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_app_list_item, parent, false);
                }

                TextView textView = convertView.findViewById(R.id.app_name);
                ImageView imageView = convertView.findViewById(R.id.app_icon);

                textView.setText(appNames.get(position));
                textView.setTextColor(Color.WHITE); // 设置文本颜色为白色
                imageView.setImageDrawable(appIcons.get(position));

                if (position == selectedItem[0]) {
                    convertView.setBackgroundResource(R.drawable.selected_item_border); // 设置选中项的背景
                } else {
                    convertView.setBackgroundColor(0); // 移除选中项的背景
                }
                return convertView;
            }
        };

        listView.setAdapter(adapter);
        // Saves the chosen package and name under this slot's keys. loadCustomApp then overwrites
        // the name with the label read from PackageManager.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String selectedPackage = appPackages.get(position);
            String appName = appNames.get(position);

            // 保存到存储
            Hawk.put("custom_app_2_" + index, selectedPackage);
            Hawk.put("custom_app_name_2_" + index, appName);

            // 加载并显示自定义应用
            loadCustomApp(index, selectedPackage);

            // 刷新按钮状态
            refreshButtonState();

            Toast.makeText(getContext(), "应用绑定成功: " + appName, Toast.LENGTH_SHORT).show();

            // 安全地关闭对话框
            if (dialog[0] != null) {
                dialog[0].dismiss();
            }
        });

        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedItem[0] = position; // 更新选中项的索引
                adapter.notifyDataSetChanged(); // 刷新适配器
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedItem[0] = -1; // 清空选中项的索引
            }
        });

        // 设置键盘按下事件监听器
        listView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && listView.getSelectedItemPosition() == listView.getCount() - 1) {
                    // 当列表是最后一项时，按下键盘切换焦点
                    resetButton.requestFocus();
                    return true; // 返回 true 表示事件已被处理
                }
            }
            return false; // 返回 false 表示事件未被处理，继续传递
        });

        // Pressing D-pad up on the reset button returns focus to the list and selects its last
        // row, which mirrors the listener above.
        resetButton.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // 获取焦点并将焦点设置到ListView
                    listView.requestFocus(); // 获取焦点
                    // 设置ListView焦点到最后一项
                    listView.setSelection(listView.getCount() - 1);
                    return true;
                }
            }
            return false;
        });

        // Assigned only after every listener is attached; the dismiss calls above check this
        // holder for null.
        dialog[0] = builder.create();

        // 设置对话框背景
        Window window = dialog[0].getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg);

        // 设置 OnShowListener 监听对话框显示事件
        dialog[0].setOnShowListener(dialogInterface -> {
            // 在对话框显示后设置焦点
            listView.post(() -> {
                listView.setSelection(0);
                listView.requestFocus(); // 请求焦点
                // 手动触发选中事件
                selectedItem[0] = 0;
                adapter.notifyDataSetChanged();
                // 确保第一项获得焦点
                View firstItem = listView.getChildAt(0);
                if (firstItem != null) {
                    firstItem.requestFocus(); // 确保列表项获得焦点
                }
            });
        });

        // Selection and highlight are also set right after show(), so the first row is marked even
        // before the posted runnable runs.
        dialog[0].show();

        // 获取当前选中的应用并设置焦点
        listView.requestFocus(); // 请求焦点
        listView.setSelection(0); // 设置选中第一个项
        // 手动触发选中事件
        selectedItem[0] = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * The offline and fallback view. For each of the nine slots it shows the bound app's icon and
     * stored name, or else the placeholder. It hides every download element and rebinds each
     * container's click to handleAppContainerClick.
     */
    private void showDefaultViews() {
        // 显示所有坑位
        showItem(8); // 0-8共9个坑位

        for (int i = 0; i < 9; i++) {
            String customAppPackage = Hawk.get("custom_app_2_" + i, "");
            String customAppName = Hawk.get("custom_app_name_2_" + i, "");

            // 设置图标
            ImageView imageView = getImageViewByIndex(i);
            if (imageView != null) {
                if (!TextUtils.isEmpty(customAppPackage)) {
                    try {
                        android.content.pm.PackageManager pm = mContext.getPackageManager();
                        // If the bound package has been uninstalled, the placeholder icon is
                        // shown, but unlike loadCustomApp this path keeps the stored keys.
                        android.graphics.drawable.Drawable icon = pm.getApplicationIcon(customAppPackage);
                        imageView.setImageDrawable(icon);
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        imageView.setImageResource(portraitIds[i]);
                    }
                } else {
                    imageView.setImageResource(portraitIds[i]);
                }
            }

            // 设置标题
            TextView textView = getTextViewByIndex(i);
            if (textView != null) {
                if (!TextUtils.isEmpty(customAppName)) {
                    textView.setText(customAppName);
                } else {
                    textView.setText(titles[i]);
                }
            }

            // 设置按钮状态
            if (!TextUtils.isEmpty(customAppPackage)) {
                // 有自定义应用，显示"打开"
                bt[i].setText("打开");
                bt[i].setVisibility(View.GONE);
            } else {
                // 无自定义应用，显示"下载"
                bt[i].setText("下载");
                bt[i].setVisibility(View.GONE);
            }

            // 隐藏下载相关的UI元素
            apkDownloadFlag[i].setVisibility(View.GONE);
            tvDownloadProgress[i].setVisibility(View.GONE);

            // 添加点击处理（使用统一的方法）
            final int currentIndex = i;
            // i is always between 0 and 8 here, so getContainerIdByIndex never returns -1 in this
            // loop.
            View container = findViewById(getContainerIdByIndex(i));
            if (container != null) {
                container.setOnClickListener(v -> {
                    handleAppContainerClick(currentIndex);
                });
            }
        }
    }

    // 显示全部容器（参数未使用）
    private void showItem(int n) {
        findViewById(R.id.fl_home_ad_0).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_1).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_2).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_3).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_4).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_5).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_6).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_7).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_home_ad_8).setVisibility(View.VISIBLE);
        // 显示 4 号容器的图标和标题
        findViewById(R.id.ad_user_img_4).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_home_ad_4).setVisibility(View.VISIBLE);
    }

    /**
     * @param imageView 要加载图片的 ImageView
     * @param imageUrl  图片的URL
     * @param bigTopL   圆角参数
     * @param bigTopR   圆角参数
     * @param bigBomR   圆角参数
     * @param bigBomL   圆角参数
     */
    public void loadImage(ImageView imageView, String imageUrl, int bigTopL, int bigTopR, int bigBomR, int bigBomL) {
        // 创建自定义的圆角变换
        RoundBitmapTransformation roundedTransformation = new RoundBitmapTransformation(
                bigTopL, bigTopR, bigBomR, bigBomL);

        // 加载图片
        Glide.with(imageView)
                .a()
                .A(imageUrl)
                .u(ph0.t(roundedTransformation)) // 使用圆角变换
                .x(imageView); // 加载图片
    }

    @Override
    public void init() {
        // Paired with os.b().k(this) in onDestroy.
        os.b().i(this);

        // 初始化 ImageViews
        ad_user_img_0 = findViewById(R.id.ad_user_img_0);
        ad_user_img_1 = findViewById(R.id.ad_user_img_1);
        ad_user_img_2 = findViewById(R.id.ad_user_img_2);
        ad_user_img_3 = findViewById(R.id.ad_user_img_3);
        ad_user_img_4 = findViewById(R.id.ad_user_img_4);
        ad_user_img_5 = findViewById(R.id.ad_user_img_5);
        ad_user_img_6 = findViewById(R.id.ad_user_img_6);
        ad_user_img_7 = findViewById(R.id.ad_user_img_7);
        ad_user_img_8 = findViewById(R.id.ad_user_img_8);

        // 获取屏幕密度
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;

        ImageView ivBottom = findViewById(R.id.iv_bottom);

        // 设置焦点变化监听器
        ivBottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    jumpActivity(MyAppActivity.class); // 跳转到指定的 Activity
                }
            }
        });

        // 初始化 TextViews
        tv_home_ad_0 = findViewById(R.id.tv_home_ad_0);
        tv_home_ad_1 = findViewById(R.id.tv_home_ad_1);
        tv_home_ad_2 = findViewById(R.id.tv_home_ad_2);
        tv_home_ad_3 = findViewById(R.id.tv_home_ad_3);
        tv_home_ad_4 = findViewById(R.id.tv_home_ad_4);
        tv_home_ad_5 = findViewById(R.id.tv_home_ad_5);
        tv_home_ad_6 = findViewById(R.id.tv_home_ad_6);
        tv_home_ad_7 = findViewById(R.id.tv_home_ad_7);
        tv_home_ad_8 = findViewById(R.id.tv_home_ad_8);

        // These arrays must be filled before showDefaultViews and refreshButtonState run, because
        // both index bt, apkDownloadFlag and tvDownloadProgress without null checks.
        for (int i = 0; i < btId.length; i++) {
            apkDownloadFlag[i] = (ImageView) findViewById(apkDownloadFlagId[i]);
            tvDownloadProgress[i] = (TextView) findViewById(tvDownloadProgressId[i]);
            tvDownloadProgress[i].setVisibility(View.GONE);
            bt[i] = (Button) findViewById(btId[i]);
            bt[i].setVisibility(View.GONE);
            bar[i] = (ProgressBar) findViewById(barId[i]);
        }

        // 为每个容器绑定统一的点击监听器
        findViewById(R.id.fl_home_ad_0).setOnClickListener(v -> {
            handleAppContainerClick(0);
        });

        findViewById(R.id.fl_home_ad_1).setOnClickListener(v -> {
            handleAppContainerClick(1);
        });

        findViewById(R.id.fl_home_ad_2).setOnClickListener(v -> {
            handleAppContainerClick(2);
        });

        findViewById(R.id.fl_home_ad_3).setOnClickListener(v -> {
            handleAppContainerClick(3);
        });

        findViewById(R.id.fl_home_ad_4).setOnClickListener(v -> {
            handleAppContainerClick(4);
        });

        findViewById(R.id.fl_home_ad_5).setOnClickListener(v -> {
            handleAppContainerClick(5);
        });

        findViewById(R.id.fl_home_ad_6).setOnClickListener(v -> {
            handleAppContainerClick(6);
        });

        findViewById(R.id.fl_home_ad_7).setOnClickListener(v -> {
            handleAppContainerClick(7);
        });

        findViewById(R.id.fl_home_ad_8).setOnClickListener(v -> {
            handleAppContainerClick(8);
        });

        // 专门处理myapp按钮
        findViewById(R.id.myapp).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MyAppActivity.class));
        });

        // 确保myapp按钮可以接收按键事件
        View myapp = findViewById(R.id.myapp);
        if (myapp != null) {
            // The loop below installs a key listener on this same view as the last linId entry.
            // That listener returns false for it, so myapp's keys still reach normal handling.
            myapp.setOnKeyListener(null); // 移除可能的干扰
        }

        for (int i = 0; i < linId.length; i++) {
            lin[i] = findViewById(linId[i]);
            if (lin[i] == null) {
                // 打印 LinearLayout 的 ID 和名称
                Log.e("UserFragment", "Error: LinearLayout with ID " + getResources().getResourceName(linId[i]) + " not found!");
            } else {
                final int position = i;
                lin[i].setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Action 1 is KeyEvent.ACTION_UP, so the dialog opens when the menu key is
                        // released, not when it is pressed.
                        if (keyCode == 82 && event.getAction() == 1) { // KEYCODE_MENU
                            if (position == linId.length - 1) {
                                return false;
                            } else {
                                // 空指针检查
                                if (advList != null && position < advList.size()) {
                                    AdvBean.MsgDTO dto = advList.get(position);
                                    // A server entry with qh equal to "0" blocks binding a custom
                                    // app in this slot. Any other value, or a missing entry, opens
                                    // the chooser.
                                    if (dto != null && "0".equals(dto.getQh())) {
                                        ToolUtils.showToast(mContext, "此位置未开通自定义功能", R.drawable.toast_smile);
                                    } else {
                                        // 显示应用选择对话框
                                        showAppSelectionDialog(position);
                                    }
                                } else {
                                    // 如果 advList 为 null 或索引越界，直接显示应用选择对话框
                                    showAppSelectionDialog(position);
                                }
                            }
                            // Returning true consumes the menu key, so it is not handled again
                            // elsewhere.
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        for (int i = 0; i < imgId.length; i++) {
            img[i] = findViewById(imgId[i]);
        }

        // 显示视频列表布局
        homeHotVodAdapter = new HomeHotVodAdapter();
        homeHotVodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while no source is configured. A video with an id opens its
                // detail page; one without an id starts a search by its name.
                if (ApiConfig.get().getSourceBeanList().isEmpty()) return;
                Movie.Video video = (Movie.Video) adapter.getItem(position);
                if (video.id != null && !video.id.isEmpty()) {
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
        showDefaultViews();
        getAdv();  // 继续从网络获取数据

        // 创建 ObjectAnimator 实例 带动画效果
        animator = ObjectAnimator.ofFloat(ivBottom, "translationY", 0f, 10f, 0f); // 在 Y 轴（竖方向）上上下移动
        animator.setDuration(3000); // 设置动画持续时间为 3000 毫秒（3 秒）
        animator.setInterpolator(new LinearInterpolator()); // 设置插值器为线性
        animator.setRepeatCount(2); // 设置重复 2 次
        animator.start(); // 开始动画


        // 默认显示UI
        for (int i = 0; i < 9; i++) {
            // The ids are looked up by name at runtime; getIdentifier returns 0 when no id with
            // that name exists.
            ImageView imageView = findViewById(getResources().getIdentifier("ad_user_img_" + i, "id", getActivity().getPackageName()));
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            TextView textView = findViewById(getResources().getIdentifier("tv_home_ad_" + i, "id", getActivity().getPackageName()));
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the stored user's id, or 0 when the user record or any of its nested fields is
     * missing.
     */
    private Integer getUserNameId() {
        ReUserBean userbean = MMkvUtils.loadReUserBean("");
        if (userbean != null && userbean.msg != null && userbean.msg.info != null) {
            return userbean.msg.info.id;
        } else {
            return 0;
        }
    }

    /**
     * Loads dto.extend as the image with a radius of 10 on every corner and uses dto.name as the
     * title. If any argument is null, nothing changes.
     */
    private void showView(ImageView img, TextView tv, AdvBean.MsgDTO dto) {
        if (img != null && tv != null && dto != null) {
            loadImage(img, dto.extend, 10, 10, 10, 10);
            tv.setText(dto.name);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.new_fragment_userjy;
    }

    @Override
    public void onClick(View v) {
        FastClickCheckUtil.check(v);
    }

    @Override
    public void dispatchUserVisibleHint(boolean isVisible) {
        super.dispatchUserVisibleHint(isVisible);
        // Each time the fragment becomes visible, a new history adapter is built from up to 100
        // records. The click listener reads from this field, so it always uses the latest adapter.
        if (isVisible) {
            historyAdapter = new HistoryAdapter();
            List<VodInfo> vodInfoList = RoomDataManger.getAllVodRecord(100);
            ArrayList<VodInfo> videos = new ArrayList<>();
            for (VodInfo vodInfo : vodInfoList) {
                videos.add(vodInfo);
            }
            historyAdapter.setNewData(videos);
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FastClickCheckUtil.check(view);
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
    public void onFragmentResume() {
        super.onFragmentResume();
        // Only when home_rec is 2 is the hot list replaced by the 10 most recent history records.
        // A record's play note is shown with the prefix "上次看到".
        if (Hawk.get("home_rec", 0) == 2) {
            List<VodInfo> vodInfoList = RoomDataManger.getAllVodRecord(10);
            ArrayList<Movie.Video> videos = new ArrayList<>();
            for (VodInfo vodInfo : vodInfoList) {
                Movie.Video video = new Movie.Video();
                video.id = vodInfo.id;
                video.sourceKey = vodInfo.sourceKey;
                video.name = vodInfo.name;
                video.pic = vodInfo.pic;
                if (vodInfo.playNote != null && !vodInfo.playNote.isEmpty()) {
                    video.note = "上次看到" + vodInfo.playNote;
                }
                videos.add(video);
            }
            homeHotVodAdapter.setNewData(videos);
        }
    }

    /**
     * Returns -1 for any index outside 0 to 8.
     */
    private int getContainerIdByIndex(int index) {
        switch (index) {
            case 0: return R.id.fl_home_ad_0;
            case 1: return R.id.fl_home_ad_1;
            case 2: return R.id.fl_home_ad_2;
            case 3: return R.id.fl_home_ad_3;
            case 4: return R.id.fl_home_ad_4;
            case 5: return R.id.fl_home_ad_5;
            case 6: return R.id.fl_home_ad_6;
            case 7: return R.id.fl_home_ad_7;
            case 8: return R.id.fl_home_ad_8;
            default: return -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新按钮状态
        refreshButtonState();

        // 注册广播接收器
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_SUCCESS);
        // Paired with unregisterReceiver in onPause.
        requireActivity().registerReceiver(installReceiver, filter);

        getAdv();

        View flHomeAd4 = findViewById(R.id.fl_home_ad_4);
        if (flHomeAd4 != null) {
            // 延迟执行，确保在布局完成后请求焦点
            flHomeAd4.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 请求焦点
                    flHomeAd4.requestFocus();

                    // 验证焦点是否获取成功
                    boolean hasFocus = flHomeAd4.isFocused();
                    Log.d("FocusDebug", "fl_home_ad_4 focused: " + hasFocus);
                }
            }, 200); // 延迟200ms确保视图完全渲染
        }
    }

    /**
     * Gives every image in img, including ad_user_img_9, the vs_160 size. The focused index uses a
     * scale factor of 1.0, so all sizes come out the same. Invalid indexes and a null target
     * return early.
     */
    private void setBig(int index) {
        if (img == null || index < 0 || index >= img.length || img[index] == null) {
            return; // 如果索引无效或ImageView为null，直接返回
        }

        float density = getResources().getDisplayMetrics().density;
        // The dimension is converted to dp and back, and the int casts truncate. For example, 321
        // px at density 2 becomes 160 dp and then 320 px.
        int dimenVs160 = (int) (getResources().getDimension(R.dimen.vs_160) / density);
        int width = (int) (getResources().getDimension(R.dimen.vs_160) / density);
        int height = (int) (getResources().getDimension(R.dimen.vs_160) / density);

        for (int i = 0; i < img.length; i++) {
            ViewGroup.LayoutParams layoutParams = img[i].getLayoutParams();

            if (i == index) {
                // 设置获得焦点的ImageView的大小
                int size = Math.round(1.0f * dimenVs160); // 根据需要调整放大比例
                layoutParams.width = (int) (size * density);
                layoutParams.height = (int) (size * density);
            } else {
                // 设置其他ImageView的大小
                layoutParams.width = (int) (width * density);
                layoutParams.height = (int) (height * density);
            }

            // 更新LayoutParams
            img[i].setLayoutParams(layoutParams);
        }
        Log.d("test", "setBig：" + index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        os.b().k(this);
        dataFetchHandler.removeCallbacks(dataFetchRunnable);
        // 停止播放动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @vm0(threadMode = ThreadMode.MAIN)
    public void server(ServerEvent event) {
        int eventType = event.type;
    }

    /**
     * Creates the fragment and stores the recommended list through the setArguments overload
     * below.
     */
    public static NewUserjyFragment newInstance(List<Movie.Video> recommendVod) {
        return new NewUserjyFragment()
                .setArguments(recommendVod);
    }

    /**
     * This overload takes a list, not a Bundle. It stores the reference as given and returns this,
     * so calls can be chained, as newInstance does.
     */
    public NewUserjyFragment setArguments(List<Movie.Video> recommendVod) {
        this.homeSourceRec = recommendVod;
        return this;
    }

}
