/*
 * This activity is the landscape home screen of a TV launcher. It fills three containers with
 * fragments: the top holds a DialogHelper, the content area holds one of seven fragment classes,
 * and the bottom holds a style-specific bar. Each is rebuilt whenever the stored style numbers
 * change. It also drives voice input. The remote voice key opens the system recognizer, while the
 * menu key and floating-button broadcasts start VoiceManager. Recognized text goes through
 * handleVoiceCommand, which checks the wake word and local toggles, then hands the text to the AI
 * chat layout, the AI services or the keyword matcher processVoiceCommand. Feedback is spoken
 * through speakText. State is shared through public fields and Hawk keys, chiefly isLoading,
 * isNetworkChecking, voiceTriggered and top_style.
 */
package com.jalrezo.home.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.base.AiAssistant;
import androidx.base.AiChatManager;
import androidx.base.AiCommandReceiver;
import androidx.base.AnnounceTask;
import androidx.base.AnnouncementTimeoutTask;
import androidx.base.AutoLoginTask;
import androidx.base.BanNoticeTask;
import androidx.base.BackupConfigCallback;
import androidx.base.BottomDefaultFragment;
import androidx.base.BottomStyle1Fragment;
import androidx.base.BottomStyle2Fragment;
import androidx.base.BottomStyle3Fragment;
import androidx.base.BottomStyle4Fragment;
import androidx.base.BottomStyle5Fragment;
import androidx.base.ChatHelper;
import androidx.base.ChatRecordHelper;
import androidx.base.CountdownTask;
import androidx.base.ContentReloadReceiver;
import androidx.base.DesktopStyleController;
import androidx.base.DialogHelper;
import androidx.base.IdleCheckTask;
import androidx.base.LogUtils;
import androidx.base.MyAppReloadReceiver;
import androidx.base.NetworkStateReceiver;
import androidx.base.OnlineTts;
import androidx.base.ScreenHelper;
import androidx.base.SettingsCache;
import androidx.base.SearchViewModel;
import androidx.base.SoundCompletionListener;
import androidx.base.VoiceManager;
import androidx.base.WakeWordDetector;
import androidx.fragment.app.Fragment;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.voice.VoiceDialogView;
import com.jalrezo.home.voice.VoiceWaveView;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.base.a10;
import androidx.base.a50;
import androidx.base.a60;
import androidx.base.ac;
import androidx.base.DeviceInfo;
import androidx.base.b50;
import androidx.base.bp0;
import androidx.base.c50;
import androidx.base.d00;
import androidx.base.de1;
import androidx.base.ResultEvent;
import androidx.base.e00;
import androidx.base.e20;
import androidx.base.e50;
import androidx.base.e60;
import androidx.base.ez0;
import androidx.base.f0;
import androidx.base.f50;
import androidx.base.HomeVoiceCallback;
import androidx.base.WeatherManager;
import androidx.base.fz0;
import androidx.base.g10;
import androidx.base.g50;
import androidx.base.HomeWakeWordCallback;
import androidx.base.gn;
import androidx.base.h50;
import androidx.base.h60;
import androidx.base.hb0;
import androidx.base.hd1;
import androidx.base.i50;
import androidx.base.i60;
import androidx.base.io;
import androidx.base.Prefs;
import androidx.base.j20;
import androidx.base.j60;
import androidx.base.k20;
import androidx.base.k50;
import androidx.base.kc;
import androidx.base.l50;
import androidx.base.le;
import androidx.base.lz0;
import org.greenrobot.eventbus.EventBus;
import androidx.base.n50;
import androidx.base.AccountManager;
import androidx.base.o40;
import androidx.base.AppUtils;
import androidx.base.p0;
import androidx.base.pc;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.q01;
import androidx.base.q50;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.base.r0;
import androidx.base.r50;
import androidx.base.r61;
import androidx.base.WallpaperApiManager;
import androidx.base.rt0;
import androidx.base.t50;
import androidx.base.td1;
import androidx.base.ErrorLog;
import androidx.base.tf;
import androidx.base.tw0;
import androidx.base.u21;
import androidx.base.u50;
import androidx.base.ud1;
import androidx.base.uf;
import androidx.base.uw0;
import androidx.base.uw;
import androidx.base.v60;
import androidx.base.vf0;
import androidx.base.vw;
import androidx.base.w50;
import androidx.base.w60;
import androidx.base.wd1;
import androidx.base.wm0;
import androidx.base.ww;
import androidx.base.x20;
import androidx.base.x50;
import androidx.base.x60;
import androidx.base.xd1;
import androidx.base.y40;
import androidx.base.yd0;
import androidx.base.z0;
import androidx.base.z40;
import androidx.base.z50;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import com.github.tvbox.osc.util.VpnDetector;
import com.google.gson.Gson;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.service.DesktopService;
import com.jalrezo.home.service.SchedulerService;
import com.talrora.app.R;
import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Nearly every member is public and many are read by the static helpers below through an activity
 * parameter, so renaming a field means checking those helpers too. onClick only logs; the logo and
 * announcement callbacks are onLogoClick and onRightClick further down.
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, BottomDefaultFragment.Listener, DialogHelper.Listener {
    public static final int DEFAULT_STYLE = 0;

    public NetworkStateReceiver networkStateReceiver; // 网络状态广播接收器
    /**
     * Created in init and added on top of android.R.id.content; every path that starts or stops
     * recording hides it and cancels its wave animator, which assumes waveView is never null once
     * the dialog exists.
     */
    public VoiceDialogView voiceDialog; // 语音对话框
    // 蓝牙耳机支持相关
    public VoiceManager voiceManager; // FunASR语音管理器（用于启动/停止录音）
    // 唤醒词监听
    //唤醒词检测器实例
    public WakeWordDetector wakeWordDetector; // 语音唤醒词检测器
    // 在线TTS播报
    /**
     * 语音播报
     */
    public OnlineTts onlineTts; // 在线TTS播报器（百度API）
    /**
     * AI对话管理器
     */
    public AiChatManager aiChatManager; // AI对话管理器
    public VoiceBroadcastReceiver voiceBroadcastReceiver;
    // 蓝牙语音相关
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Set by the headset profile listener in initBluetoothSco, cleared when that service
     * disconnects, and closed through bluetoothAdapter in onDestroy; the voice-key diagnostics
     * read it to list connected devices.
     */
    public BluetoothHeadset bluetoothHeadset;
    public HeadsetStateReceiver clickHandler;
    public ChatRecordHelper chatRecordHelper;
    /**
     * Created lazily by the first startSearch call through ViewModelProvider with a
     * NewInstanceFactory, then reused for every later search.
     */
    public SearchViewModel appLauncher;
    public ScreenHelper screenHelper;
    /**
     * AI助手
     */
    public AiAssistant aiAssistant; // AI智能语音助手
    // 登录回调
    public ChatHelper chatHelper;
    public Handler noticeHandler;
    public ContentReloadReceiver contentReloadReceiver; // 布局重新加载广播接收器
    // UI组件
    /**
     * 顶部布局区域
     */
    // UI Components
    public FrameLayout topLayout; // 顶部布局容器
    public MyAppReloadReceiver myAppReloadReceiver; // '我的应用'预加载刷新广播接收器
    public ViewGroup contentLayout;
    /**
     * Posted on handler2 sixty seconds after init; dispatchKeyEvent and dispatchTouchEvent remove
     * and re-post it on every event, so it only runs after a full minute without input.
     */
    public IdleCheckTask idleCheckTask; // 空闲检测任务
    // ==================== UI组件 ====================
    public FrameLayout bottomContainer; // 底部导航栏容器
    // 开机启动倒计时任务
    public CountdownTask countdownTask;
    /**
     * Visible only while the bottom style is 6; updateBottomLayout switches it and the bottom
     * container between visible and gone together.
     */
    public View bottomFocusLine; // 底部焦点线（无底部样式时显示）
    //AI命令广播接收器
    public AiCommandReceiver aiCommandReceiver; // AI命令广播接收器
    // 语音搜索相关
    public DialogHelper dialogHelper; // 对话框助手
    /**
     * At most one announcement timeout is pending: scheduleAnnouncementTimeout removes the stored
     * task from mainHandler before replacing it, and onDestroy removes it again.
     */
    public AnnouncementTimeoutTask announcementTimeoutTask;
    // Fragment相关
    /**
     * 底部区域
     */
    // Bottom Fragment Manager
    public BottomDefaultFragment bottomFragment; // 底部Fragment实例
    public DesktopStyleController desktopStyleController; // 系统应用变化广播接收器
    /**
     * 当前显示的Fragment
     */
    // ==================== Fragment管理 ====================
    // Current fragment management
    public Fragment currentFragment; // 当前显示的Fragment
    public long lastBackPressedTime = 0L;
    // 语音处理状态标志
    // ✅ 录音状态标记（防止重复触发）
    public boolean isLoading = false;
    public boolean autoStartEnabled = true;
    /**
     * 当前显示的布局类型
     */
    public int currentLayout = -1; // 当前布局
    /**
     * Last bottom style this activity applied. checkBottomBarChange compares it with
     * AccountManager.getCurrentStyle() and rebuilds the bar when they differ, so every path that
     * rebuilds the bar must also update this field or the bar is rebuilt again on the next resume.
     */
    public int bottomStyleIndex = -1; // 底层样式索引
    /**
     * Compared in checkBottomBarChange with AccountManager.d(); -1 until init copies the stored
     * value, and setIconSize leaves it unchanged, so a size set there is applied again on the next
     * check.
     */
    public int iconSize = -1; // 当前图标大小设置（0小1中2大）
    // 公告文字（多条以分号分隔）
    public String announcement = "";
    // ✅ 防抖：记录上次点击时间
    public long lastVoiceTime = 0L;
    // 待执行的唤醒词监听重启任务
    public Runnable wakeWordRestartTask = null;
    /**
     * Gates every wake-word pause and restart in this class: speakText, the key handlers, the
     * voice receiver, onActivityResult and onResume all test it before touching wakeWordDetector.
     * init sets it to true.
     */
    public boolean autoHideEnabled = true; // 自动隐藏功能开关
    public boolean voiceRecognizing = false;
    public boolean voiceRecording = false;
    public long lastInteractionTime = 0L;
    /**
     * Set when a voice-key press starts recognition and cleared on key release, in
     * onActivityResult, or when both recognizers fail to start; while set, further voice-key
     * presses are ignored.
     */
    public boolean isNetworkChecking = false;
    public final boolean bluetoothScoEnabled;
    // SCO连接管理
    public boolean scoConnecting;
    public boolean scoConnected;
    public boolean scoRequested;
    public int voiceEndDelay;
    public int voiceStartDelay;
    // ==================== 全局状态 ====================
    public String lastSearchKeyword; // 记录上次搜索的关键词
    // ✅ 名称包含搜索关键词的搜索结果
    public ArrayList<Movie.Video> historyList;
    /**
     * Set on entry to refreshBottomFragment and cleared in its finally block, so a nested or
     * repeated call during a rebuild returns without doing anything.
     */
    public boolean isAutoLoginRunning; // 底部Fragment是否正在加载
    /**
     * Replaced on every startSearch that has sources: the old pool is shut down with shutdownNow,
     * which interrupts its running tasks, before a new five-thread pool is made.
     */
    public ExecutorService backgroundExecutor;
    public boolean miniPlaying;
    public String pendingSearchText;
    public long lastOnTime;
    public boolean isLoginPending;
    /**
     * Bound to the main looper, so tasks posted through it run on the UI thread whatever thread
     * posts them; onDestroy sets it to null after removing the announcement task.
     */
    public Handler mainHandler;
    /**
     * Holds the quick flag from the last startSearch call.
     */
    public boolean autoSearchOnReady;

    /**
     * Field defaults are assigned here rather than at the declarations; the delays 1800 and 150
     * and the SCO flag are set once per instance.
     */
    public HomeActivity() {
        bluetoothScoEnabled = true;
        scoConnecting = false;
        scoConnected = false;
        scoRequested = false;
        voiceEndDelay = 1800;
        voiceStartDelay = 150;
        lastSearchKeyword = null;
        historyList = null;
        isAutoLoginRunning = false;
        backgroundExecutor = null;
        miniPlaying = false;
        pendingSearchText = null;
        lastOnTime = 0L;
        isLoginPending = false;
        mainHandler = new Handler(Looper.getMainLooper());
        autoSearchOnReady = false;
    }

    /**
     * 检查设备是否带有厂商的BLE Audio服务或库
     */
    public static boolean isBleAudioSupported() {
        // Returns true at the first sign of a vendor audio service: each service name is looked up
        // through the hidden ServiceManager.getService by reflection, and a non-null binder ends
        // the search. If no service is found, three library paths are checked for existence. Any
        // failure outside the inner loops returns false, and the method is static so
        // detectBluetoothRemote can call it before any Bluetooth field is set.
        try {
            Log.d("HomeActivity", "━━━ 检查厂商BLE Audio SDK ━━━");
            Log.d("HomeActivity", "厂商: " + Build.MANUFACTURER);
            Log.d("HomeActivity", "型号: " + Build.MODEL);

            // 方法1：尝试检查常见的厂商BLE Audio服务
            try {
                String[] serviceNames = {
                    "vendor.ble.audio",           // 通用厂商服务
                    "amlogic.ble.audio",           // 晶晨
                    "droidlogic.ble.audio",        // 晶晨
                    "allwinner.ble.audio",         // 全志
                    "rockchip.ble.audio",          // 瑞芯微
                    "mediatek.ble.audio"           // 联发科
                };

                // ServiceManager is not part of the public SDK; if the class or method cannot be
                // reached the catch below logs it and the library-file check still runs.
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                java.lang.reflect.Method getServiceMethod = serviceManagerClass.getMethod(
                    "getService", String.class);

                // Each lookup has its own catch so that one name throwing does not stop the
                // remaining names from being tried.
                for (String serviceName : serviceNames) {
                    try {
                        android.os.IBinder binder = (android.os.IBinder)
                            getServiceMethod.invoke(null, serviceName);
                        if (binder != null) {
                            Log.d("HomeActivity", "✅ 找到厂商服务: " + serviceName);
                            return true;
                        }
                    } catch (Exception ignored) {
                        // 继续尝试下一个
                    }
                }
                Log.d("HomeActivity", "⚠️ 未找到厂商BLE Audio服务");
            } catch (Exception e) {
                Log.w("HomeActivity", "获取厂商服务失败（反射失败或权限不足）", e);
            }

            // 方法2：检查常见的库文件
            String[] libraryPaths = {
                "/system/lib/vendor.ble.audio@1.0.so",
                "/vendor/lib/vendor.ble.audio@1.0.so",
                "/system/lib/libbluetooth_ble_audio.so"
            };

            // Only existence is tested; no library is loaded, so a matching file is enough to
            // report support.
            for (String libPath : libraryPaths) {
                if (new java.io.File(libPath).exists()) {
                    Log.d("HomeActivity", "✅ 找到BLE Audio库: " + libPath);
                    return true;
                }
            }

            Log.d("HomeActivity", "━━━━━━━━━━━━━━━━━━━━");
            return false;
        } catch (Exception e) {
            Log.e("HomeActivity", "检查厂商BLE Audio失败", e);
            return false;
        }
    }

    /**
     * 按当前样式创建底部Fragment
     */
    public static BottomDefaultFragment createBottomFragment() {
        // Styles 1 to 5 get their own subclasses; 0, 6 and any other number get the default
        // fragment. The return type proves every style class is a BottomDefaultFragment.
        // refreshBottomFragment never calls this for style 6, but init does, so with style 6 the
        // default bar is added and updateBottomLayout hides its container instead.
        int style = AccountManager.getCurrentStyle();
        LogUtils.d("\u521b\u5efa\u5e95\u90e8Fragment\uff0c\u6837\u5f0f: ", style, "HomeActivity");
        switch (style) {
            case 1:
                return new BottomStyle1Fragment();
            case 2:
                return new BottomStyle2Fragment();
            case 3:
                return new BottomStyle3Fragment();
            case 4:
                return new BottomStyle4Fragment();
            case 5:
                return new BottomStyle5Fragment();
            default:
                return new BottomDefaultFragment();
        }
    }

    /**
     * 深度查找第一个可获得焦点的View
     */
    public static View findFocusableView(View view) {
        // Depth-first in child order: the view itself wins if focusable, otherwise the first
        // focusable descendant, otherwise null. isFocusable does not check visibility, so a hidden
        // focusable child can be returned.
        if (view.isFocusable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFocusableView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // 获取活动图标的资源ID
    public static int getActivityIconRes(String activityClassName) {
        // 去掉包名前缀 "com.jalrezo.home.ui.activity."
        String simpleName = activityClassName.substring(31);
        // Several names share a drawable, and any name not listed falls back to R.drawable.logo,
        // so a new in-app page shows the logo in the startup dialog until a case is added here.
        switch (simpleName) {
            case "LivePlayActivity":
            case "PlayActivity":
                return com.talrora.app.R.drawable.icon_play;
            case "SosoActivity":
                return com.talrora.app.R.drawable.soso;
            case "VipActivity":
            case "VipCardActivity":
                return com.talrora.app.R.drawable.ic_vuser_vip;
            case "TuisongActivity":
                return com.talrora.app.R.drawable.ioc_ts;
            case "ShijianActivity":
                return com.talrora.app.R.drawable.ic_bg_history;
            case "QuanbushezhiActivity":
                return com.talrora.app.R.drawable.qb;
            case "BofangqiActivity":
                return com.talrora.app.R.drawable.icon_video;
            case "FxmActivity":
                return com.talrora.app.R.drawable.fxm;
            case "WenjianGuanLiActivity":
            case "WenjianGuanLiZiActivity":
                return com.talrora.app.R.drawable.ic_folder1;
            case "SettingActivity":
                return com.talrora.app.R.drawable.icon_setting;
            case "PifuActivity":
                return com.talrora.app.R.drawable.qb;
            case "XitongshizhiActivity":
                return com.talrora.app.R.drawable.icon_setting;
            case "ZhidaActivity":
                return com.talrora.app.R.drawable.ioc_zd;
            case "AppshopActivity":
                return com.talrora.app.R.drawable.appshop;
            case "UserActivity":
                return com.talrora.app.R.drawable.ioc_user;
            default:
                return com.talrora.app.R.drawable.logo;
        }
    }

    /**
     * 通过反射读取 WebViewActivity 中保存的最小化图标地址
     */
    public static String getMinimizedIconUrl() {
        // Reads the private static savedIconUrl from WebViewActivity by reflection; a missing
        // field, a non-String value or an access failure all yield null, which onPause and
        // onResume treat the same as an empty string.
        try {
            Field declaredField = WebViewActivity.class.getDeclaredField("savedIconUrl");
            declaredField.setAccessible(true);
            return (String) declaredField.get(null);
        } catch (Exception e) {
            Log.e("HomeActivity", "\u83b7\u53d6\u6700\u5c0f\u5316\u56fe\u6807URL\u5931\u8d25", e);
            return null;
        }
    }

    /**
     * 根据数据源key查找显示名称，找不到时返回key本身
     */
    public static String getSourceName(String key) {
        // A non-empty key is matched against ApiConfig's source list by equals on getKey; a null
        // or empty key returns a fixed fallback label instead.
        try {
            if (key != null && !key.isEmpty()) {
                List<SourceBean> sourceBeanList = ApiConfig.get().getSourceBeanList();
                if (sourceBeanList != null) {
                    for (SourceBean bean : sourceBeanList) {
                        if (key.equals(bean.getKey())) {
                            return bean.getName();
                        }
                    }
                }
                // No match, or a null source list, returns the key itself, so callers always get
                // something printable for a non-empty key.
                return key;
            }
            return "\u672a\u77e5\u6765\u6e90";
        } catch (Exception e) {
            Log.e("HomeActivity", "\u83b7\u53d6\u6570\u636e\u6e90\u540d\u79f0\u5931\u8d25: ".concat(key), e);
            return key;
        }
    }

    /**
     * 从缓存中拼出天气描述
     */
    public static String getCachedWeatherText() {
        // Priority order: a non-empty cached_weather_text wins outright; otherwise the city,
        // description and temperature keys are combined; if both description and temperature are
        // empty, the location key with a fixed suffix is used, and null is returned when that is
        // empty too.
        try {
            String cachedText = Hawk.get("cached_weather_text", "");
            if (!cachedText.isEmpty()) {
                Log.d("HomeActivity", "\u4ece\u7f13\u5b58\u83b7\u53d6\u5230\u5929\u6c14\u6587\u672c: ".concat(cachedText));
                return cachedText;
            }
            String temp = Hawk.get("weather_temp", "");
            String desc = Hawk.get("weather_desc", "");
            String city = Hawk.get("weather_city", "");
            if (temp.isEmpty() && desc.isEmpty()) {
                String location = Hawk.get("location", "");
                if (!location.isEmpty()) {
                    Log.d("HomeActivity", "\u4ecelocation\u83b7\u53d6: ".concat(location));
                    return location.concat("\u5929\u6c14");
                }
                Log.d("HomeActivity", "\u672a\u627e\u5230\u7f13\u5b58\u7684\u5929\u6c14\u4fe1\u606f");
                return null;
            }
            // An empty city is replaced by a fixed word. For example city "A", description "rain"
            // and temperature "20" give "Arain", then a fixed separator, then "20". A temperature
            // with no description still produces text.
            String text = city.isEmpty() ? "\u5f53\u524d" : city;
            if (!desc.isEmpty()) {
                text = text.concat(desc);
            }
            if (!temp.isEmpty()) {
                text = text + "\uff0c\u6e29\u5ea6" + temp;
            }
            Log.d("HomeActivity", "\u4ece\u8be6\u7ec6\u6570\u636e\u83b7\u53d6\u5929\u6c14: " + text);
            return text;
        } catch (Exception e) {
            Log.e("HomeActivity", "\u83b7\u53d6\u5929\u6c14\u4fe1\u606f\u5931\u8d25", e);
            return null;
        }
    }

    // 更新公告栏并保存公告文本
    public static void setAnnouncement(HomeActivity context, String text) {
        // The view update is skipped when the top fragment or its announcement view is not ready,
        // but the text is always stored. The announcement field that onRightClick reads is not
        // changed here.
        DialogHelper helper = context.dialogHelper;
        if (helper != null && helper.announcementView != null) {
            if (!TextUtils.isEmpty(text)) {
                helper.announcementView.setText(text);
                helper.announcementView.setVisibility(View.VISIBLE);
                helper.announcementContainer.setVisibility(View.VISIBLE);
            } else {
                helper.announcementView.setVisibility(View.GONE);
                helper.announcementContainer.setVisibility(View.GONE);
            }
        }
        // Stored even when text is empty or null, which overwrites any earlier announcement.
        Hawk.put("announcement_text", text);
    }

    /**
     * 停止语音识别并重置状态
     */
    public static void stopVoiceRecognition(HomeActivity activity) {
        // Stops Bluetooth SCO before stopping the recognizer, then resets voiceRecognizing and
        // voiceRecording, hides the dialog, and broadcasts the floating-voice and recording stop
        // actions. Only those two flags are reset, both here and in the catch, so isLoading keeps
        // its value.
        try {
            activity.stopBluetoothSco();
            VoiceManager manager = activity.voiceManager;
            if (manager != null) {
                manager.stopListening();
            }
            activity.voiceRecognizing = false;
            activity.voiceRecording = false;
            VoiceDialogView dialog = activity.voiceDialog;
            if (dialog != null) {
                dialog.setVisibility(View.GONE);
                VoiceWaveView waveView = dialog.waveView;
                if (waveView.animator.isRunning()) {
                    waveView.animator.cancel();
                }
            }
            // Both stop actions are sent every time; listeners for either one get no other signal
            // that recording ended.
            activity.sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_STOP"));
            activity.sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_STOP"));
            gn.b(activity, "\u5df2\u53d6\u6d88\u8bed\u97f3");
            Log.d("HomeActivity",
                    "\u2713 \u8bed\u97f3\u8bc6\u522b\u5df2\u505c\u6b62\uff0c\u72b6\u6001\u5df2\u91cd\u7f6e");
        } catch (Exception e) {
            Log.e("HomeActivity", "\u505c\u6b62\u8bed\u97f3\u8bc6\u522b\u5931\u8d25", e);
            activity.voiceRecognizing = false;
            activity.voiceRecording = false;
        }
    }

    /**
     * 录音开始时的提示：震动加系统通知音
     */
    public static void playStartTone(HomeActivity activity) {
        // Vibration and tone have separate try blocks so a device without a vibrator, or a failed
        // vibration, still plays the tone; the outer catch only guards against anything escaping
        // both.
        try {
            try {
                Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(50L);
                    Log.d("HomeActivity", "\u2713 \u64ad\u653e\u9707\u52a8\u53cd\u9988\uff08\u5f00\u59cb\uff09");
                }
            } catch (Exception e) {
                Log.d("HomeActivity", "\u9707\u52a8\u5931\u8d25", e);
            }
            // The MediaPlayer is prepared synchronously on the calling thread at 0.3 volume on the
            // notification stream, and a new player is made on every call; the completion listener
            // is the only hook left on it.
            try {
                Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(activity, uri);
                player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                player.setVolume(0.3F, 0.3F);
                player.prepare();
                player.setOnCompletionListener(new SoundCompletionListener());
                player.start();
                Log.d("HomeActivity", "\u2713 \u64ad\u653e\u7cfb\u7edf\u901a\u77e5\u97f3\uff08\u5f00\u59cb\uff09");
            } catch (Exception e) {
                Log.d("HomeActivity", "\u901a\u77e5\u97f3\u5931\u8d25", e);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "\u64ad\u653e\u542f\u52a8\u63d0\u793a\u5931\u8d25", e);
        }
    }

    /**
     * Called from initApiConfig after the spider jar loads or fails, or directly when no jar
     * address exists, so the backup configuration is requested on every success path of
     * loadConfig.
     */
    public static void loadBackupConfig(HomeActivity activity) {
        ApiConfig.get().loadBackupConfig(false, new BackupConfigCallback(activity), activity);
    }

    /**
     * 识别账号禁用错误，保存禁用信息并提示
     */
    public static void handleBanError(HomeActivity activity, int code, JSONObject json) {
        // Treats the response as a ban when the code is 114 or 403 or when msg contains any of
        // three fixed substrings. Anything else is ignored silently. When banned, the time and
        // notice are saved to Hawk, is_banned is set, and BanNoticeTask is run on the UI thread.
        try {
            String msg = json.optString("msg", "");
            boolean banned = code == 114 || code == 403
                    || msg.contains("\u7981\u7528") || msg.contains("\u5c01\u7981") || msg.contains("\u5df2\u88ab\u7981");
            if (banned) {
                Log.w("HomeActivity", "");
                Log.w("HomeActivity",
                        "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
                Log.w("HomeActivity",
                        "\u2551   \u26a0\ufe0f \u68c0\u6d4b\u5230\u8d26\u53f7\u7981\u7528\u9519\u8bef         \u2551");
                Log.w("HomeActivity",
                        "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
                // has() is checked first so that an absent key gives null rather than an empty
                // default; null is what triggers the msg fallback below.
                String banTime = json.has("ban") ? json.optString("ban", null) : null;
                String banNotice = json.has("ban_notice") ? json.optString("ban_notice", null) : null;
                // 服务端未单独返回时，用msg补齐
                if ((banTime == null || banNotice == null)
                        && (msg.contains("\u5230\u671f\u65f6\u95f4") || msg.contains("\u7981\u7528"))) {
                    if (banTime == null) {
                        banTime = msg;
                    }
                    if (banNotice == null) {
                        banNotice = msg;
                    }
                }
                Log.w("HomeActivity", "\u7981\u7528\u65f6\u95f4: " + banTime);
                Log.w("HomeActivity", "\u7981\u7528\u539f\u56e0: " + banNotice);
                // A missing time is stored as an empty string and a missing notice as msg. For
                // example code 403 with only msg "x" and no fixed substrings stores "" and "x".
                Hawk.put("ban_error_time", banTime == null ? "" : banTime);
                Hawk.put("ban_error_notice", banNotice != null ? banNotice : msg);
                Hawk.put("is_banned", true);
                Log.w("HomeActivity", "\u2713 \u7981\u7528\u4fe1\u606f\u5df2\u4fdd\u5b58\u5230\u672c\u5730");
                Log.w("HomeActivity", "");
                // The notice is posted with runOnUiThread because this method may be called from a
                // network callback thread.
                activity.runOnUiThread(new BanNoticeTask(activity, 1));
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "\u5904\u7406\u7981\u7528\u9519\u8bef\u5931\u8d25", e);
        }
    }

    /**
     * 取消上一次的延时任务，并在指定毫秒后重新执行
     */
    public static void scheduleAnnouncementTimeout(HomeActivity activity, long delayMs) {
        // Keeps one pending timeout: the previous task is removed from mainHandler, SettingsCache
        // is reset, and a new task is stored and posted, so calling it twice in a row delays the
        // task rather than running it twice.
        AnnouncementTimeoutTask pending = activity.announcementTimeoutTask;
        if (pending != null) {
            activity.mainHandler.removeCallbacks(pending);
        }
        // The reset happens on every reschedule, before the new task is posted.
        SettingsCache.getInstance().reset();
        AnnouncementTimeoutTask task = activity.announcementTimeoutTask = new AnnouncementTimeoutTask(0, activity);
        activity.mainHandler.postDelayed(task, delayMs);
    }

    /**
     * Returns at once: AutoLoginTask runs on a new plain thread, so callers cannot rely on login
     * having finished when this returns.
     */
    public final void autoLogin(String username, String password) {
        Log.d("HomeActivity", "\u5f00\u59cb\u81ea\u52a8\u767b\u5f55\uff0c\u7528\u6237\u540d: " + username);
        new Thread(new AutoLoginTask(this, username, password, 1)).start();
    }

    /**
     * 报时：播报当前北京时间
     */
    public final void announceTime() {
        // The time is always taken in Asia/Shanghai with a Chinese locale, whatever the device
        // zone. Month is 0-based in Calendar, hence the +1.
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // seven names; a Wednesday gives 4 and index 3.
            String weekday = (new String[]{"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c",
                    "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"})[calendar.get(Calendar.DAY_OF_WEEK)
                    - 1];
            // Hour, minute and second are zero-padded; 9:05:07 is rendered as 09, 05 and 07.
            String text = String.format("\u5317\u4eac\u65f6\u95f4 %d\u5e74%d\u6708%d\u65e5 %s %02d\u70b9%02d\u5206%02d\u79d2",
                    year, month, day, weekday, hour, minute, second);
            Log.d("HomeActivity", "==================== \u62a5\u65f6\u547d\u4ee4 ====================");
            Log.d("HomeActivity", "\u663e\u793a\u6587\u672c: " + text);
            Log.d("HomeActivity", "\u64ad\u62a5\u6587\u672c: " + text);
            Log.d("HomeActivity", "\u6587\u672c\u957f\u5ea6: " + text.length());
            Log.d("HomeActivity", "===============================================");
            // Handler() with no argument uses the calling thread's looper, so this must be called
            // from a thread that has one, such as the UI thread; the text is handed to
            // AnnounceTask after 500 ms.
            new Handler().postDelayed(new AnnounceTask(0, this, text), 500L);
        } catch (Exception e) {
            Log.e("HomeActivity", "\u663e\u793a\u65f6\u95f4\u5931\u8d25", e);
            gn.b(this, "\u65f6\u95f4\u67e5\u8be2\u5931\u8d25");
        }
    }

    /**
     * Called before a new recording starts and when TTS completes; the stored runnable reference
     * is cleared only when one is set.
     */
    public final void cancelWakeWordRestart() {
        if (wakeWordRestartTask != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(wakeWordRestartTask);
            Log.d("HomeActivity",
                    "\u2713 \u5df2\u53d6\u6d88\u5f85\u6267\u884c\u7684\u5524\u9192\u8bcd\u76d1\u542c\u91cd\u542f\u4efb\u52a1\uff08\u5f55\u97f3\u5f00\u59cb\u65f6\uff09");
            wakeWordRestartTask = null;
        }
    }

    /**
     * Only broadcasts the show action; whatever owns the floating button must be listening for it.
     */
    public final void showFloatingButton() {
        try {
            sendBroadcast(new Intent("com.jalrezo.home.ACTION_SHOW_FLOATING_BUTTON"));
            Log.d("HomeActivity", "\u2713 \u5df2\u53d1\u9001\u663e\u793a\u60ac\u6d6e\u6846\u5e7f\u64ad");
        } catch (Exception e) {
            Log.e("HomeActivity", "\u663e\u793a\u60ac\u6d6e\u6846\u5931\u8d25", e);
        }
    }

    // 切换到下一个桌面风格
    public final void switchDesktopStyle() {
        // Cycles the bottom style through 0 to 4. For example 4 becomes 0, and the no-bottom style
        // 6 becomes (6+1)%5 = 2, so style 6 is never reached by cycling.
        try {
            switchBottomStyle((AccountManager.getCurrentStyle() + 1) % 5);
        } catch (Exception e) {
            Log.e("HomeActivity", "\u5207\u6362\u684c\u9762\u98ce\u683c\u5931\u8d25", e);
        }
    }

    // ---- from HomeActivity.2 ----

    private static final String TAG = "HomeActivity";
    public int previousIndex = -1;
    public String currentText = "";
    public long lastTime = 0L;
    public boolean handled = false;
    public boolean bannedPageShown;

    // 语音播报功能
    public OnlineTts TTSUtils;

    // ==================== 管理器 ====================
    public BroadcastReceiver hotSearchListener; //语音广播接收者

    /**
     * Shows hot titles once per day from cache or network. The date key is compared with
     * home_hot_day, and a match with a non-empty home_hot is parsed without a request; otherwise
     * the list is fetched and cached with today's key.
     */
    public final void loadHotResources() {
        Log.d(TAG, "获取热门资源并展示在AI聊天窗口");
        try {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            // Month and day are not zero-padded, so March 5 of 2024 becomes "202435".
            final String today = String.format("%d%d%d", year, month, day);
            String last = Hawk.get("home_hot_day", ""); // 上次保存的日期
            if (last.equals(today)) {
                String response = Hawk.get("home_hot", ""); // 加载上次缓存
                if (!response.isEmpty()) {
                    Log.d(TAG, "✓ 从缓存加载热门资源");
                    // 缓存的数据也要通过AI聊天窗口展示
                    sendHotSearchResults(response);
                    return;
                }
            }
            Log.d(TAG, "→ 从网络加载热门资源...");
            // 使用豆瓣热门电影API
            String url = "https://movie.douban.com/j/new_search_subjects?sort=U&range=0,10&tags=&playable=1&start=0&year_range=" + year + "," + year;
            // The request is asynchronous; the callbacks below run later and hop to the UI thread
            // themselves before touching views.
            new x20<String>(url)
                    .execute(new z0<String>() {
                        @Override
                        public String convertResponse(Response response) throws Throwable {
                            // The whole body is read as one string on the request thread, before
                            // onSuccess is called.
                            return response.body().string();
                        }

                        @Override
                        public void onSuccess(rt0<String> response) {
                            String resp = response.a;
                            // The date and body are saved before parsing, so a body that
                            // sendHotSearchResults cannot parse stays cached and is re-parsed from
                            // cache for the rest of that day.
                            Hawk.put("home_hot_day", today);
                            Hawk.put("home_hot", resp);
                            runOnUiThread(() -> sendHotSearchResults(resp));
                        }

                        @Override
                        public void onError(rt0<String> response) {
                            runOnUiThread(() -> {
                                // The toast is shown only when AccountManager.f(0) returns 0; the spoken
                                // failure message is given either way.
                                if (AccountManager.f(0) == 0) {
                                    gn.b(HomeActivity.this, "抱歉，热门资源功能暂时不可用");
                                }
                                speakText("获取失败");
                            });
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "获取热门资源失败", e);
            if (AccountManager.f(0) == 0) {
                gn.b(HomeActivity.this, "抱歉，热门资源功能暂时不可用");
            }
            speakText("获取失败");
        }
    }

    public final void switchMiddleStyle() {
        try {
            // 循环切换:0 → 1 → 2 → 3 → 4 → 5 → 6 → 0
            int nextStyle = (AccountManager.f(0) + 1) % 7;
            speakText("正在切换中间风格");
            switchMiddleLayout2(nextStyle);
        } catch (Exception e) {
            Log.e(TAG, "切换中间布局失败", e);
            speakText("中间风格切换失败");
        }
    }

    /**
     * Builds a type and address summary from the active network and shows it through gn.b. Both
     * values start as placeholders and are only replaced for connected Wi-Fi or Ethernet.
     */
    public final void showNetworkInfo() {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo netInfo = cm.getActiveNetworkInfo();
            String netType = "未连接";
            String ipAddress = "无";
            if (netInfo != null && netInfo.isConnected()) {
                if (netInfo.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                    netType = "WiFi";
                    android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        int ip = wifiInfo.getIpAddress();
                        // getIpAddress packs the address low byte first, so each shift takes the
                        // next octet; 0x0101A8C0 becomes 192.168.1.1.
                        ipAddress = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff),
                                (ip >> 16 & 0xff), (ip >> 24 & 0xff));
                    }
                } else if (netInfo.getType() == android.net.ConnectivityManager.TYPE_ETHERNET) {
                    // Interfaces are scanned by name containing "eth"; the break only leaves the
                    // address loop, so with several such interfaces the last one holding a
                    // non-loopback IPv4 address wins.
                    netType = "有线网络";
                    try {
                        java.util.Enumeration<java.net.NetworkInterface> en = java.net.NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            java.net.NetworkInterface intf = en.nextElement();
                            if (intf.getName().toLowerCase().contains("eth")) {
                                java.util.Enumeration<java.net.InetAddress> ipEnum = intf.getInetAddresses();
                                while (ipEnum.hasMoreElements()) {
                                    java.net.InetAddress inetAddress = ipEnum.nextElement();
                                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof java.net.Inet4Address) {
                                        ipAddress = inetAddress.getHostAddress();
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 忽略，使用默认值
                    }
                }
            }
            String info = "网络类型: " + netType + "\nIP地址: " + ipAddress;
            gn.b(HomeActivity.this, "📡 网络状态\n" + info);
            Log.d(TAG, "✓ 网络信息: " + info);
        } catch (Exception e) {
            Log.e(TAG, "获取网络信息失败", e);
            gn.b(HomeActivity.this, "⚠️ 获取网络信息失败");
        }
    }

    /**
     * Cycles top_style 0, 1, 2 and back through setTopStyle, which saves, applies and announces
     * the new value.
     */
    public final void switchTopStyle() {
        try {
            int newStyle = (Hawk.get("top_style", 0) + 1) % 3;  // 循环0→1→2→0
            setTopStyle(newStyle);
        } catch (Exception e) {
            Log.e(TAG, "切换顶部风格失败", e);
        }
    }

    /**
     * clazz may be an in-app activity class name, a "com.function." name or a package name. In-app
     * names take a drawable from getActivityIconRes; anything else is treated as a package for
     * getApplicationIcon, falling back to the launcher icon. The dialog cannot be cancelled, so
     * only the cancel button listener and CountdownTask act on it.
     */
    public final void showStartupDialog(String clazz, String appName) {
        try {
            Log.d(TAG, "===========================================");
            Log.d(TAG, "=== 显示启动弹窗: " + appName + " ===");
            Log.d(TAG, "===========================================");

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_startup_app, null);

            android.widget.ImageView ivIcon = dialogView.findViewById(R.id.iv_app_icon);
            TextView tvMessage = dialogView.findViewById(R.id.tv_startup_message);
            TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
            TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);
            android.widget.Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // 设置图标
            if (clazz.startsWith("com.jalrezo.home.ui.activity.")) {
                // 应用内页面 - 使用内置图标
                int iconRes = getActivityIconRes(clazz);
                ivIcon.setImageResource(iconRes);
            } else {
                // 其他应用 - 使用PackageManager获取图标
                try {
                    android.content.pm.PackageManager pm = getPackageManager();
                    android.graphics.drawable.Drawable icon = pm.getApplicationIcon(clazz);
                    ivIcon.setImageDrawable(icon);
                } catch (Exception e) {
                    ivIcon.setImageResource(R.drawable.ic_launcher);
                }
            }

            // 设置消息
            String message = "正在启动开机启动软件";
            // The message is chosen by prefix: "com.function." first, then the in-app activity
            // prefix, else the default text for an external app.
            if (clazz.startsWith("com.function.")) {
                message = "正在启动内置页面";
            } else if (clazz.startsWith("com.jalrezo.home.ui.activity.")) {
                message = "正在启动应用页面";
            }
            tvMessage.setText(message);
            tvAppName.setText(appName);

            // 创建对话框
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            // 居中显示对话框
            Window window = dialog.getWindow();
            window.setGravity(android.view.Gravity.CENTER);

            // 重置禁止状态
            bannedPageShown = false;

            // 设置取消按钮点击事件
            btnCancel.setOnClickListener(new a50(this, dialog));

            // The dialog is shown before the countdown starts, so CountdownTask receives a visible
            // dialog and its countdown view.
            dialog.show();

            // 启动倒计时
            countdownTask = new CountdownTask(this, tvCountdown, dialog, clazz, appName);
            // Posted rather than run directly; the task is also kept in countdownTask so other
            // code can reach it.
            new Handler(Looper.getMainLooper()).post(countdownTask);

        } catch (Exception e) {
            Log.e(TAG, "显示启动弹窗失败", e);
        }
    }

    /**
     * wallpaperManager is inherited and may be null, in which case only a message is shown. After
     * switching, the l50 task runs 600 ms later.
     */
    public final void switchWallpaper() {
        try {
            Log.d(TAG, "========== 语音命令：切换壁纸 ==========");
            if (wallpaperManager != null) {
                wallpaperManager.switchToNext();
                Log.d(TAG, "已调用forceNextWallpaper()强制切换壁纸");
                new Handler().postDelayed(new l50(this, 0), 600);
            } else {
                Log.w(TAG, "WallpaperManager为空，无法切换壁纸");
                gn.b(HomeActivity.this, "壁纸管理器未初始化");
            }
            Log.d(TAG, "========================================");
        } catch (Exception e) {
            Log.e(TAG, "切换壁纸失败: " + e.getMessage(), e);
            gn.b(HomeActivity.this, "切换壁纸失败");
        }
    }

    /**
     * Reports the data partition in GB, dividing bytes by 1024 three times; 8,589,934,592 total
     * bytes shows as 8.00. String.format uses the default locale, so the decimal mark follows the
     * device.
     */
    public final void showStorageInfo() {
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            long total = stat.getTotalBytes();
            long available = stat.getAvailableBytes();
            long used = total - available;
            String totalStr = String.format("%.2f", total / (1024.0 * 1024.0 * 1024.0));
            String usedStr = String.format("%.2f", used / (1024.0 * 1024.0 * 1024.0));
            String availableStr = String.format("%.2f", available / (1024.0 * 1024.0 * 1024.0));
            String info = "总空间: " + totalStr + " GB\n已使用: " + usedStr + " GB\n剩余: " + availableStr + " GB";
            new AlertDialog.Builder(this)
                    .setTitle("存储空间")
                    .setMessage(info)
                    .setPositiveButton("确定", null)
                    .show();
            speakText("剩余空间" + availableStr + "GB");
        } catch (Exception e) {
            Log.e(TAG, "获取存储信息失败", e);
            speakText("获取存储信息失败");
        }
    }

    /**
     * Only on API 33 and above is isLeAudioSupported invoked by reflection on the default adapter;
     * any other result, a missing method or an older API returns false. It also stores the adapter
     * in bluetoothAdapter as a side effect.
     */
    public final boolean checkBleAudioSupport() {
        try {
            Log.d(TAG, "━━━ 检查BLE Audio原生支持 ━━━");

            String androidVersion = Build.VERSION.RELEASE;
            int apiLevel = Build.VERSION.SDK_INT;
            Log.d(TAG, "系统版本: Android " + androidVersion + " (API " + apiLevel + ")");

            if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
                // initBleAudio fetches the adapter again, so this assignment only matters for code
                // that reads the field between the two calls.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    try {
                        // 通过反射调用LE Audio相关API
                        int result = (int) bluetoothAdapter.getClass()
                                .getMethod("isLeAudioSupported")
                                .invoke(bluetoothAdapter);

                        if (result == 10) {  // BluetoothStatusCodes.FEATURE_SUPPORTED
                            Log.d(TAG, "✅ 系统支持BLE Audio (LE Audio API可用)");
                            return true;
                        } else {
                            Log.w(TAG, "⚠️ 系统不支持BLE Audio (返回码: " + result + ")");
                        }
                    } catch (NoSuchMethodException e) {
                        Log.w(TAG, "⚠️ 系统API不包含BLE Audio方法");
                    }
                }
            } else {
                Log.d(TAG, "⚠️ 系统版本过低，不支持原生BLE Audio（需要Android 13+）");
            }

            Log.d(TAG, "━━━━━━━━━━━━━━━━━━━━");
            return false;

        } catch (Exception e) {
            Log.e(TAG, "检查BLE Audio支持失败", e);
            return false;
        }
    }

    /**
     * Builds an account summary, shows it with gn.b, and speaks a short version when
     * voice_tts_enabled is on and TTSUtils is set. Any exception shows and speaks a failure
     * message instead.
     */
    public final void showSystemInfo() {
        try {
            // 获取应用版本
            android.content.pm.PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersion = pInfo.versionName;

            // 获取系统信息
            String androidVersion = android.os.Build.VERSION.RELEASE;
            String deviceModel = android.os.Build.MODEL;

            // 检查登录信息
            ReUserBean beanRoot = AccountManager.getUser();
            String accountName;
            String accountId;
            String vipExpiry;
            String vipStatus;

            // The logged-in branch needs user, msg and info all present; a partial user object is
            // treated as logged out.
            if (beanRoot != null && beanRoot.msg != null && beanRoot.msg.info != null) {
                // 已登录：显示登录账号的名字和账号
                if (AppUtils.isNotEmpty(AccountManager.l())) {
                    // 优先使用登录时保存的用户名
                    accountName = AccountManager.l();
                } else if (AppUtils.isNotEmpty(beanRoot.msg.info.name)) {
                    accountName = beanRoot.msg.info.name;
                } else {
                    accountName = "用户" + beanRoot.msg.info.id;
                }
                accountId = String.valueOf(beanRoot.msg.info.id);

                // vip is compared as seconds against the current time in seconds; 1,700,000,000
                // against a current 1,710,000,000 gives the expired label.
                int vipEndTime = beanRoot.msg.info.vip;
                long currentTime = System.currentTimeMillis() / 1000;
                if (vipEndTime > currentTime) {
                    vipExpiry = AppUtils.q(vipEndTime);
                    vipStatus = " ✅";
                } else {
                    vipExpiry = "已到期";
                    vipStatus = " ⚠️";
                }
            } else {
                // 未登录
                accountName = "未登录";
                accountId = "未登录";
                vipExpiry = "未开通";
                vipStatus = "";
            }

            // 显示系统信息
            String info = "💻 系统信息\n" +
                    "\n" +
                    "📱 应用版本: " + appVersion + "\n" +
                    "🤖 Android版本: " + androidVersion + "\n" +
                    "📟 设备型号: " + deviceModel + "\n" +
                    "👤 账号: " + accountName + "\n" +
                    "🆔 ID: " + accountId + "\n" +
                    "👑 VIP到期: " + vipExpiry + vipStatus;

            gn.b(HomeActivity.this, info);

            // 如果TTS开启，播报简要信息
            if (Hawk.get("voice_tts_enabled", true) && TTSUtils != null) {
                String text = "应用版本" + appVersion + "，";
                // These branches test the placeholder strings assigned above, so AppUtils.q must never
                // return "已到期" or "未开通".
                if (!vipExpiry.equals("已到期") && !vipExpiry.equals("未开通")) {
                    // Every '-' becomes 年 and every space becomes 日. The spoken result therefore
                    // depends on the format AppUtils.q returns.
                    String chineseDate = vipExpiry.replace("-", "年").replace(" ", "日");
                    text += "会员有效期至" + chineseDate;
                } else if (vipExpiry.equals("已到期")) {
                    text += "会员已到期";
                } else {
                    text += "未开通会员";
                }
                TTSUtils.speak(text);
            }

            Log.d(TAG, "✓ 系统信息已显示（AI对话方式）");
        } catch (Exception e) {
            Log.e(TAG, "获取系统信息失败", e);
            gn.b(HomeActivity.this, "❌ 获取系统信息失败，请稍后重试");

            if (Hawk.get("voice_tts_enabled", true) && TTSUtils != null) {
                TTSUtils.speakPrompt("获取系统信息失败");
            }
        }
    }

    /**
     * Speaks the connection type as getTypeName returns it; when the system returns no
     * ConnectivityManager nothing is spoken.
     */
    public final void checkNetworkStatus() {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    speakText("网络已连接，类型：" + networkInfo.getTypeName());
                } else {
                    speakText("网络未连接");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "检查网络状态失败", e);
            speakText("网络状态检查失败");
        }
    }

    // ---- from HomeActivity.3 ----
    /**
     * 主页活动
     */
    public boolean isVoiceRecording = false;

    public Runnable pendingTask = null; // 待执行的任务

    // 系统TTS播报
    public r61 bottomBarController; // 系统TTS播报器（备用）

    /**
     * 显示完整的语音命令帮助对话框
     */
    public final void showVoiceCommandHelp() {
        // The command list is fixed text and can differ from what processVoiceCommand and
        // executeAction actually match; keep the two in step when adding commands.
        try {
            // 创建AlertDialog
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("🎙️ 语音命令列表");

            // 创建显示命令列表的TextView
            TextView tvMessage = new TextView(this);
            String commandList = "支持以下语音命令：\n\n" +

                // ==================== 系统控制 ====================
                "【系统控制】✨\n" +
                "• 返回桌面 / 回桌面 / 回主页\n" +
                "• 返回 / 后退 / 上一页\n" +
                "• 音量增大 / 声音大点\n" +
                "• 音量减小 / 声音小点\n" +
                "• 亮度增加 / 屏幕亮点\n" +
                "• 亮度降低 / 屏幕暗点\n" +
                "• 刷新页面 / 刷新\n" +
                "• 清理内存 / 清理缓存\n" +
                "• 关闭应用 / 退出应用\n\n" +

                // ==================== 悬浮框控制 ====================
                "【悬浮框控制】✨\n" +
                "• 隐藏悬浮框 / 关闭悬浮框\n" +
                "• 显示悬浮框 / 打开悬浮框\n\n" +

                // ==================== 报时功能 ====================
                "【报时】\n" +
                "• 报时 / 当前时间 / 几点\n\n" +

                // ==================== 天气查询 ====================
                "【天气】\n" +
                "• 查天气 / 天气 / 温度\n\n" +

                // ==================== 壁纸切换 ====================
                "【壁纸背景】\n" +
                "• 换壁纸 / 切换背景\n\n" +

                // ==================== 中间布局样式 ====================
                "【中间布局】\n" +
                "• 中间（超简单）⭐⭐⭐\n" +
                "• 中间换风格 / 切换中间 / 换中间\n" +
                "• 中间天气 / 中间栅格 / 中间Win\n" +
                "• 中间清空 / 中间商店\n\n" +

                // ==================== 图标尺寸 ====================
                "【图标尺寸】\n" +
                "• 大尺寸 / 图标大点\n" +
                "• 中尺寸 / 小尺寸\n\n" +

                // ==================== 底部风格 ====================
                "【底部风格】\n" +
                "• 底部（超简单）⭐⭐⭐\n" +
                "• 底部换风格 / 切换底部 / 换底部\n" +
                "• 底部苹果 / 底部华为 / 底部梯形\n\n" +

                // ==================== 页面跳转 ====================
                "【页面跳转】\n" +
                "• 我的应用 / 应用商店\n" +
                "• 桌面设置 / 主题设置\n\n" +

                // ==================== 内容分类 ====================
                "【内容分类】\n" +
                "• 打开电影 / 打开电视剧\n" +
                "• 打开动漫 / 打开综艺\n" +
                "• 打开直播 / 看电视\n\n" +

                // ==================== 历史收藏 ====================
                "【历史收藏】\n" +
                "• 播放历史 / 我的收藏\n\n" +

                // ==================== 网络/系统 ====================
                "【网络/系统】\n" +
                "• 网络状态 / 网络测速\n" +
                "• 系统信息 / 存储空间\n" +
                "• 清空后台 / 重启应用\n\n" +

                // ==================== 视频播放 ====================
                "【播放视频】\n" +
                "• 我想看[影片名]\n" +
                "• 播放流浪地球\n\n" +

                // ==================== 搜索 ====================
                "【搜索】\n" +
                "• 搜索[关键词]\n" +
                "  例如：搜索药品名称\n\n" +

                // ==================== 打开应用 ====================
                "【打开应用】\n" +
                "• 打开[应用名]\n" +
                "  例如：打开微信\n\n" +

                // ==================== 帮助 ====================
                "【帮助】\n" +
                "• 帮助 / help / 命令\n" +
                "• 查询指令 / 指令查询\n\n" +

                // ==================== 使用说明 ====================
                "触发方式：\n" +
                "1. 点击悬浮框（在首页）\n" +
                "2. 按遥控器语音键\n" +
                "3. 按遥控器菜单键";

            tvMessage.setText(commandList);
            tvMessage.setTextSize(14);
            tvMessage.setTextColor(Color.WHITE);
            tvMessage.setPadding(40, 20, 40, 20);
            tvMessage.setLineSpacing(8, 1.0f);

            builder.setView(tvMessage);
            // k50 is the only handler on the confirm button; the dialog also closes on outside
            // touch or back by default.
            builder.setPositiveButton("知道了", new k50());

            android.app.AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                // The window background drawable replaces the default dialog frame, which is why
                // the text colour is set to white above.
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_setting_model_focus10);
            }
            dialog.show();

            Toast.makeText(this, "显示命令列表", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "显示语音命令帮助");

        } catch (Exception e) {
            Log.e(TAG, "显示帮助对话框失败", e);
        }
    }

    /**
     * 语音命令：查询天气
     */
    public final void queryWeatherByVoice() {
        // Prefers the live WeatherBean and falls back to getCachedWeatherText. The SHOW_WEATHER
        // broadcast is always sent, and the text, or a fallback sentence, is spoken 500 ms later.
        try {
            Log.d(TAG, "========== 语音命令：查询天气 ==========");

            // 1. 获取WeatherBean
            WeatherManager weatherManager = WeatherManager.getInstance();

            com.jalrezo.home.beanry.WeatherBean bean = weatherManager.current();
            String weatherText;

            // Non-empty parts are joined with a full-width comma. City 北京, weather 晴 and
            // temperature 25℃ give "北京，晴，温度25℃"; empty or null parts are skipped without leaving a
            // separator.
            if (bean != null) {
                // 使用WeatherBean获取详细信息
                String city = bean.getCity();
                String weather = bean.getWeather();
                String temperature = bean.getTemperature();
                String wind = bean.getWind();
                String humidity = bean.getHumidity();
                String airQuality = bean.getAirQuality();

                Log.d(TAG, "WeatherBean数据:");
                Log.d(TAG, "  城市: " + city);
                Log.d(TAG, "  天气: " + weather);
                Log.d(TAG, "  温度: " + temperature);
                Log.d(TAG, "  风力: " + wind);
                Log.d(TAG, "  湿度: " + humidity);
                Log.d(TAG, "  空气质量: " + airQuality);

                // 组合天气信息文本
                StringBuilder sb = new StringBuilder();
                if (city != null && !city.isEmpty()) sb.append(city);
                if (weather != null && !weather.isEmpty()) {
                    if (sb.length() > 0) sb.append("，");
                    sb.append(weather);
                }
                if (temperature != null && !temperature.isEmpty()) {
                    if (sb.length() > 0) sb.append("，");
                    sb.append("温度").append(temperature);
                }
                if (wind != null && !wind.isEmpty()) {
                    if (sb.length() > 0) sb.append("，");
                    sb.append(wind);
                }
                if (humidity != null && !humidity.isEmpty()) {
                    if (sb.length() > 0) sb.append("，");
                    sb.append("湿度").append(humidity);
                }
                if (airQuality != null && !airQuality.isEmpty()) {
                    if (sb.length() > 0) sb.append("，");
                    sb.append("空气质量").append(airQuality);
                }

                // Assigned exactly once on each branch, which keeps weatherText effectively final
                // so the lambda below can capture it.
                weatherText = sb.toString();
            } else {
                Log.d(TAG, "WeatherBean为空，尝试从缓存获取");
                // 2. 兜底：使用已有的缓存天气信息
                weatherText = getCachedWeatherText();
            }

            // 3. 显示天气信息
            sendBroadcast(new Intent("com.jalrezo.home.SHOW_WEATHER"));


            // 4. 播报天气信息
            if (weatherText != null && !weatherText.isEmpty()) {
                Log.d(TAG, "发送天气信息到聊天界面: " + weatherText);
                // The delayed speech gives the SHOW_WEATHER receivers a head start before TTS
                // begins.
                new Handler().postDelayed(() -> speakText(weatherText), 500);
            } else {
                Log.w(TAG, "没有获取到天气信息");

                // 播报兜底消息
                new Handler().postDelayed(() -> {
                    String fallbackText = "抱歉，无法获取天气信息，请稍后再试";
                    speakText(fallbackText);
                }, 500);


                // 再次尝试获取天气
                new Handler().postDelayed(new androidx.base.e(2, weatherManager), 500);
            }

            Log.d(TAG, "========================================");

        } catch (Exception e) {
            Log.e(TAG, "显示天气失败", e);
            speakText("天气查询失败");
        }
    }

    /**
     * Only memory is cleared; no other process is touched. clearMemory speaks its own summary
     * after 500 ms, so two utterances follow.
     */
    public final void clearBackgroundProcesses() {
        try {
            // 清理缓存
            clearMemory();

            // 提示后台已清理
            if (onlineTts != null) {
                onlineTts.speakPrompt("后台已清理");
            }
        } catch (Exception e) {
            Log.e(TAG, "清理后台失败", e);
        }
    }
    /**
     * Speech passes three gates: empty text is dropped, voice_tts_enabled false drops it with a
     * log, and wake-word listening is paused first. Then online TTS is used, then r61 when its
     * fields show it ready, and otherwise only a log plus a wake-word restart.
     */
    public final void speakText(String text) {
        if (text == null || text.isEmpty()) return;

        // 检查语音播报开关
        boolean ttsEnabled = Hawk.get("voice_tts_enabled", true);
        // The default is true, so speech works until the switch is explicitly stored as false.
        if (!ttsEnabled) {
            Log.d(TAG, "⚠️ 语音播报开关已关闭，跳过播报: " + text);
            return;
        }

        // ✅ TTS播报前暂停唤醒词监听，避免误唤醒
        if (autoHideEnabled && wakeWordDetector != null && wakeWordDetector.listening) {
            // Listening is paused only when it is running (listening set) and auto-hide is on; a
            // failure here is logged and speech still goes ahead.
            try {
                wakeWordDetector.pauseListening();
                Log.d(TAG, "✓ 播报前暂停唤醒词监听（避免误唤醒）");
            } catch (Exception e) {
                Log.w(TAG, "暂停唤醒词监听失败", e);
            }
        }

        // ⭐ 使用在线TTS或系统TTS播报文本
        if (onlineTts != null) {
            // This branch posts nothing afterwards; restarting wake-word listening is left to the
            // TTS_COMPLETE broadcast that registerVoiceReceiver handles.
            Log.d(TAG, "✓ 使用在线TTS播报: " + text);
            onlineTts.speak(text);
        } else if (bottomBarController != null && bottomBarController.b && bottomBarController.a != null) {
            Log.d(TAG, "✓ 使用系统TTS播报: " + text);
            r61 speaker = bottomBarController;
            Log.d("VoiceSpeaker", "======== speak() 被调用 ========");
            Log.d("VoiceSpeaker", "文本: " + text);
            Log.d("VoiceSpeaker", "isInitialized: " + speaker.b);
            Log.d("VoiceSpeaker", "tts != null: " + (speaker.a != null));
            if (speaker.b && speaker.a != null) {
                speaker.c(text);
            } else {
                Log.w("VoiceSpeaker", "==========================================");
                Log.w("VoiceSpeaker", "⚠️ TTS未初始化！");
                Log.w("VoiceSpeaker", "  文本: " + text);
                Log.w("VoiceSpeaker", "  isInitialized: " + speaker.b);
                Log.w("VoiceSpeaker", "  tts: " + (speaker.a != null ? "存在" : "NULL"));
                Log.w("VoiceSpeaker", "  等待1000ms后重试...");
                Log.w("VoiceSpeaker", "==========================================");
                // 1秒后重试播报
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new r0(3, speaker, text), 1000);
            }

            // ✅ TTS播报完成后延迟处理
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new b50(0, this), 3000);  // 延迟3秒，确保TTS播报完成
        } else {
            // With no TTS at all, a stopped wake-word detector is restarted after 500 ms through
            // postDelayedAction.
            Log.w(TAG, "⚠️ TTS未就绪，无法播报: " + text);

            // 唤醒词监听未运行时，延迟500ms恢复
            if (autoHideEnabled && wakeWordDetector != null && !wakeWordDetector.listening) {
                postDelayedAction(0, 500L);
            }
        }
    }



    /**
     * Only broadcasts; the chat fragment listening for CLEAR_CHAT_HISTORY does the clearing.
     */
    public final void clearChatHistory() {
        try {
            Log.d(TAG, "========== 清空聊天记录 ==========");

            sendBroadcast(new Intent("com.jalrezo.home.CLEAR_CHAT_HISTORY"));


            Log.d(TAG, "✓ 聊天记录清空命令已发送");
        } catch (Exception e) {
            Log.e(TAG, "清空聊天记录失败", e);
        }
    }

    /**
     * Clears the Glide memory cache, requests garbage collection, then speaks used and maximum
     * heap in MB after 500 ms.
     */
    public final void clearMemory() {
        try {
            Log.d(TAG, "开始清理内存");

            // 清理Glide内存缓存
            try {
                // Glide requires clearMemory on the main thread, so this method must be called
                // from the UI thread.
                com.bumptech.glide.Glide.get(this).clearMemory();
                Log.d(TAG, "✓ 已清理Glide内存缓存");
            } catch (Exception e) {
                Log.d(TAG, "清理Glide缓存失败", e);
            }

            // 触发垃圾回收
            System.gc();
            Log.d(TAG, "✓ 已触发垃圾回收");

            // 获取当前内存状态
            Runtime runtime = Runtime.getRuntime();
            // Integer division truncates; 268,435,456 used bytes reads as 256MB.
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            long maxMemory = runtime.maxMemory();
            String memoryInfo = "当前内存使用: " + (usedMemory / 1024 / 1024) + "MB / " + (maxMemory / 1024 / 1024) + "MB";
            Log.d(TAG, memoryInfo);

            // ✅ TTS播报内存信息（延迟执行）
            new Handler().postDelayed(() -> { // 延迟500ms
                    speakText(memoryInfo);
            }, 500);

        } catch (Exception e) {
            Log.e(TAG, "清理内存失败", e);
        }
    }

    /**
     * 菜单键启动语音识别，开始录音
     */
    public final void startVoiceRecording() {
        // Without a voice manager it only logs. isVoiceRecording is set before listening starts
        // and is separate from isLoading, which the key and broadcast paths use.
        if (voiceManager == null) {
            Log.e(TAG, "voiceManager为null，无法启动录音");
            return;
        }
        isVoiceRecording = true;
        sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));
        sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));
        // The 2000 ms silence timeout is set before startListening so it applies to this session;
        // the voice-key fallback uses 60000 instead.
        voiceManager.setSilenceTimeout(2000);
        voiceManager.startListening();
        Log.d(TAG, "→ 菜单键启动语音识别（前奏音播放完成，开始录音）");
    }

    /**
     * 更新底部布局显示/隐藏
     * 无底部样式时隐藏底部布局并显示焦点线，否则显示底部布局
     */
    public final void updateBottomLayout() {
        // Style 6 hides the bar, gives it zero height and shows the focus line; any other style
        // hides the line and makes the bar visible with alpha 1 and no offset.
        if (bottomContainer == null) return;

        // 检查布局样式：如果是无底部样式，隐藏底部布局和焦点线
        if (AccountManager.getCurrentStyle() == 6) {
            // 无底部样式：隐藏底部Fragment容器
            bottomContainer.setVisibility(View.GONE);
            // 容器高度设为0，不占用任何空间
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            // The container's parent in activity_home is a ConstraintLayout, so the cast holds.
            params.height = 0; // 高度为0，不占用任何空间
            bottomContainer.setLayoutParams(params);
            // 显示焦点线
            if (bottomFocusLine != null) {
                bottomFocusLine.setVisibility(View.VISIBLE);
            }
            Log.d(TAG, "✓ 无底部样式：底部布局已隐藏，焦点线已显示");
            return;
        }

        // 有底部样式：隐藏焦点线，显示底部布局
        if (bottomFocusLine != null) {
            bottomFocusLine.setVisibility(View.GONE);
        }

        // 顯示底部容器
        bottomContainer.setVisibility(View.VISIBLE);
        // Alpha and translation are reset because other code may have left the bar partly faded or
        // shifted.
        bottomContainer.setAlpha(1.0f);
        bottomContainer.setTranslationY(0);
        Log.d(TAG, "✓ 横屏模式：底部布局已显示");
    }

    /**
     * 停止蓝牙SCO连接
     */
    public final void stopBluetoothSco() {
        // Always stops SCO and clears both flags, whether or not a connection was started, so it
        // is safe to call at the start of stopVoiceRecognition and in onDestroy.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                Log.d(TAG, "========== 停止蓝牙SCO连接 ==========");
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
                scoConnected = false;
                scoConnecting = false;
                Log.d(TAG, "✓ SCO连接已关闭");
                Log.d(TAG, "==========================================");
            }
        } catch (Exception e) {
            Log.e(TAG, "停止蓝牙SCO失败", e);
        }
    }

    /**
     * 显示顶部标题层布局
     */
    public final void updateTopLayout() {
        // Always makes the top visible; callers that must respect top_style 1 check it first, as
        // ensureTopBottomVisible does.
        if (topLayout == null) return;

        // 横屏模式：显示标题层
        topLayout.setVisibility(View.VISIBLE);
        topLayout.setAlpha(1.0f);
        topLayout.setTranslationY(0);

        // 调整标题层高度
        adjustTopLayoutHeight();

        Log.d(TAG, "✓ 横屏模式：顶部布局已显示");
    }

    /**
     * Saves the size, lets the existing bar apply it through a0 and a posted update, and records
     * it in iconSize so checkBottomBarChange on the next resume sees no change.
     */
    public final void switchIconSize(int targetSize) {
        try {
            Log.d(TAG, "========== 切换图标尺寸 ==========");
            Log.d(TAG, "目标尺寸: " + targetSize);
            // Logged before the save, so AccountManager.d() still reports the previous size here.
            Log.d(TAG, "当前尺寸: " + AccountManager.d() + " → 新尺寸: " + targetSize);

            // 保存新尺寸
            Prefs.c(targetSize, "SELECTED_BOTTOM_SIZE");

            // ✅ 更新底部Fragment显示
            if (bottomFragment != null) {
                // ✅ 先更新Fragment尺寸
                bottomFragment.a0();

                // 然后更新底部布局
                postBottomBarUpdate();
                Log.d(TAG, "底部Fragment尺寸更新完成");
            }


            // Updated even when no bottom fragment exists; the next bar built by
            // refreshBottomFragment is expected to read the saved size.
            iconSize = targetSize; // 更新当前记录的尺寸

            // 显示Toast提示
            String[] sizeNames = {"小", "中", "大"};
            String sizeName;
            if (targetSize >= 0 && targetSize < 3) {
                sizeName = sizeNames[targetSize];
            } else {
                sizeName = "未知";
            }
            Log.d(TAG, "✓ 图标尺寸已切换为" + sizeName);

            gn.b(this, "✓ 图标尺寸已切换为" + sizeName);

        } catch (Exception e) {
            Log.e(TAG, "切换图标尺寸失败", e);
        }
    }

    // ---- from HomeActivity.4 ----
    public static final int REQUEST_CODE = 1001;
    // Double back to exit
    public long lastBackPressTime = 0L;
    public a10 chatHelper2;
    public WakeWordDetector topController;
    public r61 bottomController;
    public MyAppReloadReceiver layoutHelper;
    public boolean pendingLayoutUpdate = false;
    public boolean pendingStyleUpdate = false;
    public boolean receiverRegistered;

    /**
     * Saves the style and rebuilds the bar at once through refreshBottomFragment, which reads the
     * style back from AccountManager.getCurrentStyle().
     */
    public final void switchBottomStyle(int newStyle) {
        try {
            Log.d(TAG, "========== 切换到指定底部风格 ==========");
            Log.d(TAG, "目标风格ID: " + newStyle);

            // 设置新风格
            Prefs.c(newStyle, "SELECTED_BOTTOM_STYLE");

            // 切换底部组件
            refreshBottomFragment();
            // Recorded even when refreshBottomFragment returned early because a rebuild was
            // already running.
            bottomStyleIndex = newStyle;

            String[] styleNames = {"默认", "苹果", "华为", "Win", "梯形"};
            // Only 0 to 4 have names, so 6 shows the unknown label; for example 4 shows "梯形".
            String styleName = (newStyle >= 0 && newStyle < 5) ? styleNames[newStyle] : "未知";
            Log.d(TAG, "✓ 底部已切换为" + styleName + "风格");
            gn.b(this, "✓ 底部已切换为" + styleName + "风格");

        } catch (Exception e) {
            Log.e(TAG, "切换底部风格失败", e);
        }
    }

    /**
     * Turns the hot-list JSON into the search-result format and broadcasts it to the chat window.
     * The root must be an object with a "data" array whose items carry title, cover, rate and id;
     * year is optional.
     */
    public final void sendHotSearchResults(String json) {
        try {
            // 解析JSON
            Gson gson = new Gson();
            // Any missing required field or wrong shape throws, and the catch replaces the whole
            // list with a failure message; no partial list is sent.
            JsonObject root = gson.fromJson(json, JsonObject.class);
            JsonArray resources = root.getAsJsonArray("data");

            // 构建优化的JSON数组
            JSONArray resultsArray = new JSONArray();
            // At most 20 items are sent; a 35-item array yields 20 and count 20.
            int maxCount = Math.min(resources.size(), 20);

            for (int i = 0; i < maxCount; i++) {
                JsonObject item = resources.get(i).getAsJsonObject();
                JSONObject result = new JSONObject();
                result.put("name", item.get("title").getAsString());
                result.put("pic", item.get("cover").getAsString());
                result.put("note", item.get("rate").getAsString());
                result.put("id", item.get("id").getAsString());
                result.put("year", item.has("year") ? item.get("year").getAsString() : "");
                result.put("sourceKey", "hot_search");
                result.put("search_mode", true); // 标记为热搜模式
                resultsArray.put(result);
            }

            String searchResults = resultsArray.toString();

            // 显示友好提示
            if (AccountManager.f(0) == 0) {
                gn.b(this, "为您找到 " + maxCount + " 部热门资源：");
            }

            // 发送广播到AI聊天窗口显示
            Intent intent = new Intent("com.jalrezo.home.SHOW_SEARCH_RESULTS");
            intent.putExtra("movie_name", "热门推荐");
            intent.putExtra("results", searchResults);
            intent.putExtra("count", maxCount);

            // Sent without a package, so any receiver registered for SHOW_SEARCH_RESULTS gets it.
            sendBroadcast(intent);
            Log.d(TAG, "✓ 热门资源已发送到AI聊天窗口，共 " + maxCount + " 个");

        } catch (Exception e) {
            Log.e(TAG, "解析热门资源JSON失败", e);
            if (AccountManager.f(0) == 0) {
                gn.b(this, "抱歉，数据解析失败");
            }
            speakText("数据解析失败");
        }
    }

    /**
     * AccountManager.p stores the layout, and switchContentFragment then rebuilds the content area
     * from the value AccountManager.f(2) returns.
     */
    public final void switchMiddleLayout(int newLayout) {
        try {
            Log.d(TAG, "========== 切换到指定中间布局 ==========");
            Log.d(TAG, "目标布局ID: " + newLayout);

            // 设置新布局
            AccountManager.p(newLayout);

            // 立即切换中间Fragment
            switchContentFragment();
            // Recorded so checkLayoutChange in onResume compares against the layout just applied.
            currentLayout = newLayout;

            String[] layoutNames = {"AI聊天", "栅格", "天气", "Win", "市场"};
            String layoutName = (newLayout >= 0 && newLayout < 5) ? layoutNames[newLayout] : "未知";
            Log.d(TAG, "✓ 中间已切换为" + layoutName + "布局");
            gn.b(this, "✓ 中间已切换为" + layoutName + "布局");

        } catch (Exception e) {
            Log.e(TAG, "切换中间布局失败", e);
        }
    }

    /**
     * In portrait both top and bottom are hidden. In landscape each one is restored unless the
     * user chose to hide it: top_style 1 keeps the top hidden, and bottom style 6 keeps the bottom
     * hidden.
     */
    public final void ensureTopBottomVisible() {
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏：保持顶部和底部隐藏
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
            }
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
            }
            Log.d(TAG, "ensureTopBottomVisible: 竖屏模式，保持顶部和底部隐藏");
            return;
        }

        // 横屏：确保可见
        if (topLayout != null) {
            // Styles 0 and 2 are shown; only 1 is left alone.
            int topStyle = Hawk.get("top_style", 0);
            if (topStyle == 1) {
                // 隐藏风格：用户主动设置隐藏，不恢复
                Log.d(TAG, "ensureTopBottomVisible: 用户设置顶部隐藏，跳过恢复");
            } else {
                // 默认/简洁风格：确保可见
                updateTopLayout();
                if (topLayout.getAlpha() < 1f || topLayout.getTranslationY() != 0f) {
                    topLayout.setAlpha(1f);
                    topLayout.setTranslationY(0f);
                    topLayout.requestLayout();
                    Log.d(TAG, "ensureTopBottomVisible: 已恢复顶部布局属性（横屏）");
                }
            }
        }
        // updateBottomLayout already resets alpha and translation, so the check below only acts if
        // something changes them in between.
        if (bottomContainer != null) {
            int bottomStyle = AccountManager.getCurrentStyle();
            if (bottomStyle == 6) {
                // 无底部：用户主动设置，不恢复
                Log.d(TAG, "ensureTopBottomVisible: 用户设置无底部样式，跳过恢复");
            } else {
                // 有底部样式：确保可见
                updateBottomLayout();
                if (bottomContainer.getAlpha() < 1f || bottomContainer.getTranslationY() != 0f) {
                    bottomContainer.setAlpha(1f);
                    bottomContainer.setTranslationY(0f);
                    bottomContainer.requestLayout();
                    Log.d(TAG, "ensureTopBottomVisible: 已恢复底部布局属性（横屏）");
                }
            }
        }
    }

    /**
     * Runs a connection test against the ASR server with a k20 tester whose listener has no
     * methods of its own. The listener, d and c are set first, ww is posted to the main thread,
     * and only then is the j20 client created in field a and started with k().
     */
    public final void testFunAsrServer() {
        Log.d(TAG, "========== 开始FunASR服务器诊断 ==========");

        // 创建测试器
        k20 tester = new k20();

        // 设置监听器
        tester.b = new k20.a() {

        };

        // 执行测试
        tester.d = 0;
        // The start time is taken before the client exists, so any elapsed time the tester reports
        // includes client creation.
        tester.c = System.currentTimeMillis();

        // 在主线程开始测试
        if (tester.b != null) {
            // Posted to the main looper; it runs after this method returns, by which time the
            // client has already been started.
            new Handler(Looper.getMainLooper()).post(new ww(9, tester));
        }

        Log.d("FunASRTester", "========================================");
        Log.d("FunASRTester", "开始FunASR服务器诊断");
        Log.d("FunASRTester", "服务器地址: ws://asr.example:10095");
        Log.d("FunASRTester", "========================================");

        try {
            String funasrUrl = "ws://asr.example:10095";
            URI uri = new URI(funasrUrl);

            // 创建内部WebSocket客户端
            tester.a = new j20(tester, uri);

            Log.d("FunASRTester", "开始连接服务器...");
            // If creating the URI or the client throws, kc reports the error to the tester on the
            // main thread.
            tester.a.k();

        } catch (Exception e) {
            Log.e("FunASRTester", "创建测试连接失败", e);
            String errorMsg = "创建连接失败: " + e.getMessage();
            if (tester.b != null) {
                new Handler(Looper.getMainLooper()).post(new kc(4, tester, errorMsg));
            }
        }
    }

    /**
     * Dispatches an action name from the AI assistant to a local method or activity. action.a is
     * the name and action.b the parameter; some names share a case and a few only log or do
     * nothing. Any exception speaks a generic failure.
     */
    public final void executeAction(AiAssistant.b action) {
        String actionName = action.a;
        String param = action.b;

        Log.d(TAG, "执行动作: " + actionName + ", 参数: " + param);

        try {
            switch (actionName) {
                case "OPEN_APP":
                    // Empty parameters are skipped, so an OPEN_APP without a name does nothing.
                    if (!param.isEmpty()) {
                        openAppByLabel(param);
                    }
                    break;

                case "OPEN_MY_APPS":
                    Intent myAppsIntent = new Intent(this, MyAppActivity.class);
                    startActivity(myAppsIntent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
                    break;

                case "GO_HOME":
                    // As the local "返回桌面" command: brought forward, not finished.
                    startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;

                case "GO_BACK":
                    // Runs this activity's onBackPressed, so it counts toward the double-press
                    // exit logic rather than leaving at once.
                    onBackPressed();
                    break;

                case "REFRESH_PAGE":
                    // recreate() rebuilds the whole activity, which runs init again.
                    recreate();
                    break;

                case "HIDE_FLOAT":
                    // This action string differs from the one hideFloatingButton and
                    // showFloatingButton send.
                    Intent hideFloatIntent = new Intent("com.jalrezo.home.HIDE_FLOATING_BUTTON");
                    sendBroadcast(hideFloatIntent);
                    break;

                case "SHOW_FLOAT":
                    Intent showFloatIntent = new Intent("com.jalrezo.home.SHOW_FLOATING_BUTTON");
                    sendBroadcast(showFloatIntent);
                    break;
                case "CLEAR_MEMORY":
                    clearMemory();
                    break;
                case "CLEAR_CACHE":
                case "ONE_CLICK_CLEAN":
                    // Both names open the non-cancelable progress dialog of cleanCache.
                    cleanCache();
                    break;

                case "SHOW_NETWORK":
                    showNetworkInfo();
                    break;

                case "SHOW_SYSTEM_INFO":
                    showSystemInfo();
                    break;
                case "CHANGE_WALLPAPER":
                    switchWallpaper();
                    break;

                case "SEARCH":
                    if (!param.isEmpty()) {
                        openSearch(param);
                    }
                    break;
                case "SEARCH_MOVIE":
                    if (!param.isEmpty()) {
                        // The keyword is lowercased and trimmed only for the test; the original
                        // parameter is what startSearch receives.
                        String keyword = param.toLowerCase().trim();
                        // 热门/推荐类关键词作为系统命令处理
                        if (!keyword.equals("热门") && !keyword.equals("推荐")
                                && !keyword.contains("热门资源") && !keyword.contains("推荐资源")
                                && !keyword.contains("排行")) {
                            // quick is false here, which startSearch stores in autoSearchOnReady.
                            startSearch(param, false);
                        } else {
                            Log.d(TAG, "✅ 检测到系统命令: " + param + "，执行显示热门列表");
                            loadHotResources();
                        }
                    }
                    break;
                case "CLEAR_CHAT":
                    clearChatHistory();
                    break;
                case "CHAT":
                    // CHAT only logs the text in action.c; the reply is handled elsewhere.
                    Log.d(TAG, "AI对话: " + action.c);
                    break;
                case "CHANGE_BOTTOM_STYLE":
                case "TOGGLE_BOTTOM":
                    Log.d(TAG, "========== 执行切换底部命令 ==========");
                    int currentBottom = AccountManager.getCurrentStyle();
                    // Cycles 0 to 4 like switchDesktopStyle; from style 6 the next style is 2.
                    int newBottom = (currentBottom + 1) % 5;
                    Log.d(TAG, "当前底部风格: " + currentBottom + " → 新风格: " + newBottom);

                    // 设置新风格
                    Prefs.c(newBottom, "SELECTED_BOTTOM_STYLE");

                    // 立即切换底部组件（不重建Activity）
                    refreshBottomFragment();
                    bottomStyleIndex = newBottom;

                    String[] bottomStyleNames = {"默认", "苹果", "华为", "Win", "梯形"};
                    Log.d(TAG, "✓ 底部已切换为" + bottomStyleNames[newBottom] + "风格");
                    gn.b(this, "✓ 底部已切换为" + bottomStyleNames[newBottom] + "风格");
                    break;


                case "CHANGE_MIDDLE_LAYOUT":
                case "TOGGLE_MIDDLE":
                    Log.d(TAG, "========== 执行切换中间命令 ==========");
                    int currentMiddle = AccountManager.f(0);
                    // Cycles 0 to 6; only 0 to 4 have names, so 4 becomes 5 and shows the unknown
                    // label.
                    int newMiddle = (currentMiddle + 1) % 7;
                    Log.d(TAG, "当前中间布局: " + currentMiddle + " → 新布局: " + newMiddle);

                    // 设置新布局
                    AccountManager.p(newMiddle);

                    // 立即切换中间Fragment（不重建Activity）
                    switchContentFragment();
                    currentLayout = newMiddle;

                    String[] layoutNames = {"AI聊天", "栅格", "天气", "Win", "市场"};
                    String middleName = newMiddle < layoutNames.length ? layoutNames[newMiddle] : "未知";
                    Log.d(TAG, "✓ 中间已切换为" + middleName + "布局");
                    gn.b(this, "✓ 中间已切换为" + middleName + "布局");
                    break;

                case "TOGGLE_TOP_STYLE":
                case "TOGGLE_TOP":
                    toggleTopStyle();
                    break;

                case "TOP_STYLE_DEFAULT":
                    setTopStyle(0);
                    break;
                case "TOP_STYLE_HIDDEN":
                    setTopStyle(1);
                    break;
                case "TOP_STYLE_SIMPLE":
                    setTopStyle(2);
                    break;

                case "BRIGHTNESS_UP":
                    adjustBrightness(true);
                    break;

                case "BRIGHTNESS_DOWN":
                    adjustBrightness(false);
                    break;

                case "VOLUME_UP":
                    adjustVolume(true);
                    break;

                case "VOLUME_DOWN":
                    adjustVolume(false);
                    break;

                case "SHOW_TIME":
                    announceTime();
                    break;

                case "SHOW_WEATHER":
                    queryWeatherByVoice();
                    break;

                case "SHOW_HOT_MOVIES":
                    Log.d(TAG, "✅ 收到显示热门列表命令");
                    loadHotResources();
                    break;

                // ==================== 设置页面导航 ====================
                case "OPEN_SETTINGS":
                case "OPEN_SYSTEM_SETTINGS":
                    Intent settingsIntent = new Intent(this, QuanbushezhiActivity.class);
                    startActivity(settingsIntent);
                    break;
                case "OPEN_APPSHOP":
                    startActivity(new Intent(this, AppshopActivity.class));
                    break;
                case "OPEN_NETWORK":
                    startActivity(new Intent(this, WangluoActivity.class));
                    break;
                case "OPEN_ABOUT":
                    Intent aboutIntent = new Intent(this, QuanbushezhiActivity.class);
                    aboutIntent.putExtra("target_menu", "about");
                    startActivity(aboutIntent);
                    break;
                // These two names are accepted but perform no action.
                case "OPEN_PLAYER":
                case "OPEN_LIVE":
                    break;
                case "OPEN_THEME":
                case "OPEN_PIFU":
                    startActivity(new Intent(this, PifuActivity.class));
                    break;
                case "OPEN_FXM":
                    startActivity(new Intent(this, FxmActivity.class));
                    break;
                case "OPEN_VIP":
                case "OPEN_USER":
                    startActivity(new Intent(this, UserActivity.class));
                    break;
                case "OPEN_LIGHT_APP":
                    startActivity(new Intent(this, QingYingYongActivity.class));
                    break;
                case "OPEN_FILE_MANAGER":
                    startActivity(new Intent(this, WenjianGuanLiActivity.class));
                    break;
                case "OPEN_PUSH":
                    startActivity(new Intent(this, TuisongActivity.class));
                    break;
                case "OPEN_STARTUP":
                case "OPEN_SHIJIAN":
                    startActivity(new Intent(this, ShijianActivity.class));
                    break;
                case "OPEN_ZHIDA":
                    startActivity(new Intent(this, ZhidaActivity.class));
                    break;

                // ==================== 布局切换 ====================
                case "MIDDLE_WEATHER":
                    switchMiddleLayout(2); // 天气
                    break;
                case "MIDDLE_GRID":
                    switchMiddleLayout(1); // 栅格
                    break;
                case "MIDDLE_WIN":
                    switchMiddleLayout(3); // Win
                    break;
                case "MIDDLE_AI":
                    switchMiddleLayout(0); // AI聊天
                    break;
                case "MIDDLE_MARKET":
                    switchMiddleLayout(4); // 市场
                    break;
                case "BOTTOM_APPLE":
                    switchBottomStyle(1); // 苹果
                    break;
                case "BOTTOM_HUAWEI":
                    switchBottomStyle(2); // 华为
                    break;
                case "BOTTOM_WIN":
                    switchBottomStyle(3); // Win
                    break;
                case "BOTTOM_GRID":
                    switchBottomStyle(0); // 默认(栅格)
                    break;
                case "BOTTOM_TRAPEZOID":
                    switchBottomStyle(4); // 梯形
                    break;
                case "SIZE_LARGE":
                    switchIconSize(2); // 大图标
                    break;
                case "SIZE_MEDIUM":
                    switchIconSize(1); // 中图标
                    break;
                case "SIZE_SMALL":
                    switchIconSize(0); // 小图标
                    break;
                case "BOTTOM_SIZE_LARGE":
                    switchIconSize(2);
                    break;
                case "BOTTOM_SIZE_MEDIUM":
                    switchIconSize(1);
                    break;
                case "BOTTOM_SIZE_SMALL":
                    switchIconSize(0);
                    break;
                default:
                    // Unknown names are only logged; nothing is spoken.
                    Log.w(TAG, "未知动作: " + actionName);
                    break;
            }

        } catch (Exception e) {
            Log.e(TAG, "执行动作失败", e);
            speakText("操作失败");
        }
    }

    /**
     * No speed is measured: it only reports whether the active network is connected.
     */
    public final void testNetworkSpeed() {
        try {
            android.net.ConnectivityManager connectivityManager =
                    (android.net.ConnectivityManager) getSystemService(
                            android.content.Context.CONNECTIVITY_SERVICE
                    );

            if (connectivityManager != null) {
                android.net.NetworkInfo networkInfo =
                        connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {
                    speakText("网络连接正常，具体速度需要实际测试");
                } else {
                    speakText("网络未连接，无法测速");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "网速测试失败", e);
        }
    }

    /**
     * Performs the same cycle as switchTopStyle, but saves and applies the style inline and
     * broadcasts REFRESH_TOP_STYLE without the top_style extra that setTopStyle adds.
     */
    public final void toggleTopStyle() {
        try {
            Log.d(TAG, "========== 执行切换顶部命令 ==========");
            int currentTop = Hawk.get("top_style", 0);
            int newTop = (currentTop + 1) % 3;
            Log.d(TAG, "当前顶部风格: " + currentTop + " → 新风格: " + newTop);

            // 设置新风格
            Hawk.put("top_style", newTop);

            // 应用顶部样式
            applyTopStyle();

            // 重新加载顶部组件
            if (dialogHelper != null) {
                // Called after applyTopStyle, which already calls f with the same value for styles
                // 0 to 2, so the top fragment receives it twice.
                dialogHelper.f(newTop);
            }

            // 发送广播通知其他组件刷新
            Intent refreshIntent = new Intent("com.jalrezo.home.REFRESH_TOP_STYLE");
            sendBroadcast(refreshIntent);

            String[] topStyleNames = {"默认风格", "隐藏顶部", "简洁风格"};
            Log.d(TAG, "✓ 顶部已切换为" + topStyleNames[newTop]);
            gn.b(this, "✓ 顶部已切换为" + topStyleNames[newTop]);
        } catch (Exception e) {
            Log.e(TAG, "切换顶部失败", e);
        }
    }

    /**
     * Defers the bar update to the container's message queue so it runs after the current layout
     * pass and any fragment change just committed.
     */
    public final void postBottomBarUpdate() {
        // 延迟确保底部菜单准备就绪
        if (bottomContainer != null) {
            // View.post holds the task until the view is attached if it is not yet, so this is
            // safe to call during init.
            bottomContainer.post(new w50(this, 0));
        }
    }

    // ---- from HomeActivity.5 ----

    public NetworkReceiver networkReceiver;

    public IdleCheckTask homeListener;

    public CountdownTask homeCallback;

    public int lastLayout = -1;

    /**
     * 是否由云端ASR唤醒触发
     */
    public boolean voiceTriggered = false;

    public boolean isReady;

    /**
     * 更新网络状态图标
     */
    public final void updateNetworkIcon() {
        // Chooses the top-bar network icon from the active network: Wi-Fi, Ethernet, or 4G and 5G
        // for mobile, with the Wi-Fi icon for everything else including no connection.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            
            // 找到网络图标
            ImageView ivWifi = findViewById(R.id.iv_wifi);
            
            // Nothing happens when the current layout has no iv_wifi view.
            if (ivWifi != null) {
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    // 有网络连接
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WiFi 连接
                        ivWifi.setImageResource(R.drawable.net_wifi);
                        Log.d(TAG, "网络状态: WiFi - 显示WiFi图标");
                    } else if (activeNetInfo.getType() == 9) {
                        // 以太网连接
                        ivWifi.setImageResource(R.drawable.net_eth);
                        // 9 is the value of ConnectivityManager.TYPE_ETHERNET.
                        Log.d(TAG, "网络状态: 有线网络 - 显示以太网图标");
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 移动网络（4G/5G）
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            // Only LTE and NR have their own icons; every other mobile subtype
                            // falls back to the Wi-Fi drawable.
                            int netWorkType = telephonyManager.getNetworkType();
                            switch (netWorkType) {
                                case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                                    ivWifi.setImageResource(R.drawable.ic_network_4g);
                                    Log.d(TAG, "网络状态: 4G - 显示4G天线图标");
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR: // 5G
                                    ivWifi.setImageResource(R.drawable.ic_network_5g);
                                    Log.d(TAG, "网络状态: 5G - 显示5G天线图标");
                                    break;
                                default:
                                    ivWifi.setImageResource(R.drawable.net_wifi);
                                    Log.d(TAG, "网络状态: 移动网络 - 显示WiFi图标");
                                    break;
                            }
                        } else {
                            ivWifi.setImageResource(R.drawable.net_wifi);
                            Log.d(TAG, "网络状态: 移动网络 - 显示WiFi图标");
                        }
                    } else {
                        // 其他网络类型 - 使用WiFi图标
                        ivWifi.setImageResource(R.drawable.net_wifi);
                        Log.d(TAG, "网络状态: 其他网络 - 显示WiFi图标");
                    }
                } else {
                    // 无网络连接 - 使用默认WiFi图标
                    ivWifi.setImageResource(R.drawable.net_wifi);
                    Log.d(TAG, "网络状态: 无连接 - 显示WiFi图标");
                }
                
                // 设置图标颜色为白色
                ivWifi.setColorFilter(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            Log.e(TAG, "更新网络状态图标失败", e);
        }
    }

    /**
     * 根据保存的设置应用顶部布局风格
     */
    public final void applyTopStyle() {
        // Applies the saved top_style: 1 hides the top and gives it zero height; 0 and 2 show it
        // at 65dp; any other value hides it later, and only when a bottom fragment exists. The top
        // fragment is told the effective style each time.
        if (topLayout == null) return;
        
        try {
            // Defaults to 0, so a missing key shows the standard top.
            int style = Hawk.get("top_style", 0);
            if (style == 1) {
                // 无顶部：隐藏顶部布局并释放高度
                topLayout.setVisibility(View.GONE);
                // ✅ 显式设置高度为0，防止占用空间
                ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                if (params != null) {
                    // Zero height matters because a gone view with fixed params would otherwise
                    // keep its slot in the parent's constraints.
                    params.height = 0;
                    topLayout.setLayoutParams(params);
                }
                if (dialogHelper != null) {
                    dialogHelper.f(1);
                }
                // ✅ 强制刷新布局
                topLayout.requestLayout();
                topLayout.invalidate();
                Log.d(TAG, "✅ 顶部布局已立即隐藏且高度设为0（用户选择：顶部无）");
            } else if (style == 0 || style == 2) {
                // 默认或简化顶部：显示顶部布局
                // ✅ 重新设置高度，恢复显示
                topLayout.setVisibility(View.VISIBLE);
                // Restores the height that style 1 set to zero.
                adjustTopLayoutHeight();
                if (dialogHelper != null) {
                    dialogHelper.f(style);
                }
                // ✅ 强制刷新布局
                topLayout.requestLayout();
                topLayout.invalidate();
                Log.d(TAG, "✅ 顶部布局已立即显示并恢复高度（用户选择：顶部" + (style == 0 ? "默认" : "简化") + "）");
            } else {
                // 其他风格：底部区域存在时延迟隐藏顶部布局
                if (bottomFragment != null) {
                    // Posted so it runs after the bottom fragment transaction that usually
                    // precedes this call; if no bottom fragment exists, such styles leave the top
                    // unchanged.
                    topLayout.post(() -> {
                        topLayout.setVisibility(View.GONE);
                        // ✅ 隐藏时恢复为0高度，避免占位导致下方留白
                        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                        if (params != null) {
                            params.height = 0;
                            topLayout.setLayoutParams(params);
                        }
                        if (dialogHelper != null) {
                            dialogHelper.f(1);
                        }
                        // ✅ 强制刷新布局
                        topLayout.requestLayout();
                        topLayout.invalidate();
                        Log.d(TAG, "顶部布局已隐藏且高度设为0（底部Fragment已包含UI）");
                    });
                }
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("更新顶部布局可见性失败: "), TAG);
        }
    }

    /**
     * 处理语音命令
     * 
     * 核心功能：
     * 1. 语音唤醒检测：检测唤醒词（云端ASR触发时）
     * 2. 系统控制命令：播报开关
     * 3. 热门资源、二维码、输入框、顶部风格命令
     * 4. 其余语音交给AI聊天界面或AI服务，不可用时本地匹配
     */
    public final void handleVoiceCommand(String speechText) {
        // Order of checks: wake word when voiceTriggered is set, then the speech on and off
        // commands, then hot list, QR code, input box and top-style commands, then routing to the
        // AI chat layout, the AI services or processVoiceCommand. The first match returns.
        if (speechText == null || speechText.isEmpty()) {
            return;
        }

        Log.d(TAG, "========== 开始处理语音命令 ==========");
        Log.d(TAG, "识别文字: " + speechText);
        Log.d(TAG, "触发方式: " + (voiceTriggered ? "云端ASR唤醒" : "点击悬浮框/遥控器"));

        // 🔑 判断是否为云端ASR触发（优先处理唤醒词）
        if (voiceTriggered) {
            // 检查是否启用语音唤醒功能
            boolean voiceWakeEnabled = Hawk.get("voice_wake_enabled", true);
            // isWakeup stays false when waking is disabled, so the text falls through to normal
            // handling.
            boolean isWakeup = false;
            String wakeupWord = null;
            
            Log.d(TAG, "━━━━━━ 唤醒词检测 ━━━━━━");
            Log.d(TAG, "唤醒功能启用: " + voiceWakeEnabled);
            
            if (voiceWakeEnabled) {
                // 获取设置的唤醒词
                wakeupWord = Hawk.get("voice_wake_word", "你好盒子");
                Log.d(TAG, "设置的唤醒词: " + wakeupWord);
                
                // 去掉标点、空白和语气词后匹配唤醒词
                String processedSpeech = speechText.replaceAll("[，。！？、,.!?;:：；\\s那个呢吗啊的呀]", "").toLowerCase();
                // The speech has punctuation, whitespace and each of the filler characters
                // removed, but the wake word only loses punctuation and whitespace. "你好，盒子呀"
                // becomes "你好盒子" and matches "你好盒子". A wake word containing any filler character
                // can never match.
                String processedWakeup = wakeupWord.replaceAll("[，。！？、,.!?;:：；\\s]", "").toLowerCase();
                
                Log.d(TAG, "原始命令: " + speechText);
                Log.d(TAG, "清理后命令: " + processedSpeech);
                Log.d(TAG, "清理后唤醒词: " + processedWakeup);
                
                // A containment test, so longer speech that includes the wake word also counts as
                // a wake-up.
                isWakeup = processedSpeech.contains(processedWakeup);
                Log.d(TAG, "匹配结果: " + isWakeup);
            } else {
                Log.d(TAG, "⚠️ 语音唤醒已禁用，跳过检测");
            }

            if (isWakeup) {
                Log.d(TAG, "✅ ========== 检测到语音唤醒词：" + wakeupWord + " ==========");
                
                // 语音播报
                speakText("我在！有什么可以帮您的吗？");

                // ✅ 只要当前不是AI布局，就自动切换到AI聊天界面
                int currentStyle = AccountManager.f(0);
                // Only layouts other than 0 are switched, and currentLayout is kept in step so
                // onResume does not rebuild the fragment again.
                if (currentStyle != 0) {
                    Log.d(TAG, "→ 自动切换到AI聊天布局");
                    AccountManager.p(0);
                    switchContentFragment();
                    currentLayout = 0;
                }

                // 延迟1秒执行
                new Handler().postDelayed(new pc(1, this), 1000L);

                Log.d(TAG, "✓ 已唤醒，后续对话将在聊天界面显示");
                Log.d(TAG, "━━━━━━━━━━━━━━━━━━━━");
                
                // 重置标志，处理完唤醒后退出
                voiceTriggered = false;
                // The wake-up utterance itself is never treated as a command.
                return;
            } else if (voiceWakeEnabled) {
                Log.d(TAG, "❌ 不是唤醒词，继续正常处理");
                Log.d(TAG, "━━━━━━━━━━━━━━━━━━━━");
            }
        }
        
        // 重置标志，准备处理后续语音
        voiceTriggered = false;

        // ===========================================
        // 【系统控制命令层】
        // ===========================================

        // 🔊 语音播报开关（本地处理，不需要 AI）
        String cleanText = speechText.replaceAll("[，。！？、,.!?;:：；]", "");
        // Whitespace is removed and the text lowercased, so "打开 播报" still matches "打开播报".
        cleanText = cleanText.replaceAll("\\s+", "").trim();
        cleanText = cleanText.toLowerCase();
        
        Log.d(TAG, "========== 检查系统控制命令 ==========");
        Log.d(TAG, "清理后命令: " + cleanText);
        
        // 语音播报开关
        if (cleanText.contains("打开播报") || cleanText.contains("开启播报") || cleanText.contains("启用播报") ||
            cleanText.contains("打开语音播报") || cleanText.contains("开启语音播报") || cleanText.contains("启用语音播报")) {
            // The key is set before the prompt, so the prompt and every later speakText call are
            // enabled.
            Log.d(TAG, "✅ 检测到开启播报命令");
            // 立即更新 Hawk 状态
            Hawk.put("voice_tts_enabled", true);
            // 并播放一段提示语（播报功能已打开）
            if (onlineTts != null) {
                onlineTts.speakPrompt("语音播报已开启");
            }
            gn.b(this, "✓ 语音播报已开启");
            Log.d(TAG, "✓ 语音播报已开启，状态已保存");
            return;
        }
        if (cleanText.contains("关闭播报") || cleanText.contains("禁用播报") || cleanText.contains("停止播报") ||
            cleanText.contains("关闭语音播报") || cleanText.contains("停止语音播报") || cleanText.contains("禁用语音播报")) {
            Log.d(TAG, "✅ 检测到关闭播报命令");
            // 先朗读禁用提示（此时播报还是打开的，可以播放），再保存禁用状态
            if (onlineTts != null) {
                onlineTts.speakPrompt("语音播报已关闭");
            }
            // Saved after the prompt, which lets the closing prompt play before speech is switched
            // off.
            Hawk.put("voice_tts_enabled", false);
            gn.b(this, "✓ 语音播报已关闭");
            Log.d(TAG, "✓ 语音播报已关闭，状态已保存");
            return;
        }
        Log.d(TAG, "❌ 不是系统控制命令");

        // ===========================================
        // 【功能命令】热门资源、二维码、输入框、顶部风格
        // ===========================================

        // 检测"热门资源"命令
        String processedText = speechText.replaceAll("[，。！？、,.!?;:：；]", "").trim();
        // Computed now but only used after every command check below has failed.
        boolean isUserQueryOnly = processedText.contains("口令") || processedText.contains("野草");
        if (processedText.contains("热门资源") || processedText.contains("热门电影") ||
                processedText.contains("热门视频") || processedText.contains("热门推荐") ||
                processedText.contains("推荐资源") || processedText.contains("推荐电影") ||
                processedText.equals("热门") || processedText.equals("推荐")) {
            // Exact equality is used for the bare words, since processedText keeps its spaces and
            // case.
            Log.d(TAG, "✅ 检测到热门资源命令");
            
            // 如果在AI布局，发送到聊天界面
            if (AccountManager.f(0) == 0) {
                // In the AI layout the chat view receives the text instead and decides what to
                // show.
                Log.d(TAG, "✓ 当前是AI聊天布局，发送到聊天界面处理");
                gn.c(this, speechText);
                return;
            }
            
            Log.d(TAG, "✓ 非AI聊天布局，直接执行");
            loadHotResources();
            return;
        }
        // 检测"内网推送"或"二维码"命令
        if (processedText.contains("二维码") || processedText.contains("内网推送") ||
                processedText.contains("扫一扫") || processedText.contains("推送二维码") ||
                processedText.contains("内网二维码") || processedText.contains("显示二维码")) {
            // In the AI layout the text is forwarded to the chat view and the QR broadcast is
            // still sent, unlike the hot-list branch, which returns after forwarding.
            Log.d(TAG, "✅ 检测到二维码命令");
            
            // 如果在AI布局，发送到聊天界面
            int currentStyle = AccountManager.f(0);
            if (currentStyle == 0) {
                gn.c(this, speechText);
            }
            
            // 显示二维码
            Intent intent = new Intent("com.jalrezo.home.SHOW_QRCODE");
            sendBroadcast(intent);
            speakText("正在显示内网推送二维码");
            return;
        }
        
        // 检测"隐藏输入框"命令
        if (processedText.contains("隐藏输入框") || processedText.contains("输入框隐藏")) {
            Log.d(TAG, "✅ 检测到隐藏输入框命令");
            Intent intent = new Intent("com.jalrezo.home.HIDE_INPUT_BOX");
            sendBroadcast(intent);
            // The visibility is saved so the toggle command below and other readers of
            // ai_input_box_visible stay in agreement.
            Hawk.put("ai_input_box_visible", false);
            speakText("输入框已隐藏");
            return;
        }
        
        // 检测"显示输入框"命令
        if (processedText.contains("显示输入框") || processedText.contains("输入框显示")) {
            Log.d(TAG, "✅ 检测到显示输入框命令");
            Intent intent = new Intent("com.jalrezo.home.SHOW_INPUT_BOX");
            sendBroadcast(intent);
            Hawk.put("ai_input_box_visible", true);
            speakText("输入框已显示");
            return;
        }
        
        // 检测"切换输入框"命令（切换显示/隐藏状态）
        if (processedText.contains("输入框切换") || processedText.contains("切换输入框") || processedText.equals("输入框")) {
            Log.d(TAG, "✅ 检测到切换输入框命令");
            // Defaults to visible, so the first toggle on a fresh install hides the box.
            boolean currentState = Hawk.get("ai_input_box_visible", true);
            boolean newState = !currentState;
            Hawk.put("ai_input_box_visible", newState);
            String action = newState ? "com.jalrezo.home.SHOW_INPUT_BOX" : "com.jalrezo.home.HIDE_INPUT_BOX";
            Intent intent = new Intent(action);
            sendBroadcast(intent);
            speakText(newState ? "输入框已显示" : "输入框已隐藏");
            return;
        }
        
        // 检测"顶部风格"命令
        if (processedText.contains("切换顶部") || processedText.contains("顶部切换") || processedText.equals("顶部") ||
            processedText.contains("顶部风格") || processedText.contains("顶部样式") || processedText.contains("顶部布局")) {
            // The specific choices are checked in order, default, hidden, then simple, before
            // falling back to a plain cycle.
            Log.d(TAG, "✅ 检测到顶部风格命令");
            
            // ✅ 如果当前是AI聊天界面，转发给聊天界面处理
            int currentStyle = AccountManager.f(0);
            if (currentStyle == 0) {
                Log.d(TAG, "✓ 当前是AI聊天布局，发送到聊天界面处理");
                gn.c(this, speechText);
                return;
            }

            Log.d(TAG, "✓ 非AI聊天布局，直接执行");
            // 默认模式或显示顶部
            if (processedText.contains("默认") || processedText.contains("显示顶部")) {
                setTopStyle(0);
            }
            // 不显示或隐藏
            else if (processedText.contains("不显示") || processedText.contains("隐藏")) {
                setTopStyle(1);
            }
            // 无logo或简洁
            else if (processedText.contains("无logo") || processedText.contains("简洁")) {
                setTopStyle(2);
            }
            // 轮换顶部风格
            else {
                switchTopStyle();
            }
            // Every top command returns here, so top phrases never reach the AI or the keyword
            // matcher.
            return;
        }

        // ===========================================
        // 【AI 智能对话】非命令则视为对话
        // ===========================================
        
        // ✅ 根据当前布局处理
        int currentStyle = AccountManager.f(0);
        
        // 口令查询：需要先进入AI布局，再用聊天方式回复
        if (isUserQueryOnly && currentStyle != 0) {
            // The AI layout is forced only for these queries so that the answer appears in the
            // chat view.
            Log.d(TAG, "口令查询命令触发，自动切换到AI聊天布局");
            AccountManager.p(0);
            switchContentFragment();
            currentLayout = 0;
            currentStyle = 0;
        }

        if (currentStyle == 0) {
            // 当前是AI聊天界面，把语音转文本内容发送到聊天界面
            Log.d(TAG, "✓ 当前是AI聊天布局，发送语音到聊天界面（聊天界面会处理播报）");
            gn.c(this, speechText);
        } else {
            // 其他布局时，优先使用 AI 服务进行智能判断，降级才用本地匹配
            vf0.b("✓ 当前是其他布局（layout=", currentStyle, "），智能处理语音命令", TAG);
            
            // AiChatManager is tried first, then AiAssistant through an async task, then the local
            // keyword matcher; init sets each to null when it fails to start.
            if (aiChatManager != null) {
                // 使用 AI 服务智能判断：命令执行 or 闲聊
                Log.d(TAG, "✓ 使用智能对话模式（自动判断命令/闲聊）");
                // i60 receives the original text so it can act on the answer.
                aiChatManager.b(new i60(this, speechText), speechText);
            } else if (aiAssistant != null) {
                // 降级：使用智能助手（服务器API）
                Log.d(TAG, "✓ 使用智能助手处理（服务器API）");
                // uw0 is executed with the text as its only argument, and j60 handles the outcome.
                new uw0(aiAssistant, new j60(this)).execute(new String[]{speechText});
            } else {
                // 最后降级：使用本地命令匹配
                Log.w(TAG, "⚠️ AI服务不可用，使用本地匹配（降级）");
                // processVoiceCommand runs on this thread and may start activities or speak
                // directly.
                processVoiceCommand(speechText);
            }
        }
    }

    // ---- from HomeActivity.6 ----
    //记录上次按返回键的时间（用于双击退出）
    public long lastUpdateTime = 0;
    // 空闲检测相关变量
    public Handler handler2;
    public boolean speechRecognizing = false;

    // Normalizes the recognized text and runs the action of the first keyword group it matches.
    public final void processVoiceCommand(String text) {
        // Punctuation and whitespace are removed and the text is lowercased, then keyword groups
        // are tried in order and the first containing match wins. Order therefore matters: "查询天气"
        // contains "查询" and opens help before the weather check, and "播放历史" contains "播放" and
        // searches for "历史" before the history check.
        String command = text.replaceAll("[，。！？、,.;:!?；：]", "")
                             .replaceAll("\\s+", "")
                             .trim()
                             .toLowerCase();

        Log.d("HomeActivity", "处理后的命令: " + command);

        // Placed first, so server-test phrases win over everything else.
        if (command.contains("测试服务器") || command.contains("服务器测试") || command.contains("检测服务器") || command.contains("诊断服务器")) {
            showMessage("开始测试FunASR服务器");
            testFunAsrServer();
            return;
        }

        // Brings the existing instance forward with CLEAR_TOP and SINGLE_TOP rather than finishing
        // it; nothing happens when the activity is already finishing.
        if (command.contains("返回桌面") || command.contains("回到桌面") || command.contains("回桌面") || command.contains("返回主页") || command.contains("回主页") || command.contains("回到主页") || command.contains("返回首页") || command.contains("回首页")) {
            showMessage("正在返回桌面");
            if (!isFinishing()) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            return;
        }

        // Checked after the desktop group, so "返回桌面" never lands here, but any other phrase
        // containing "返回" does.
        if (command.contains("返回上一页") || command.contains("返回") || command.contains("后退") || command.contains("上一页") || command.contains("回到上一页")) {
            showMessage("正在返回");
            onBackPressed();
            return;
        }

        // The prompt is spoken before the volume changes, so it plays at the old level.
        if (command.contains("音量增大") || command.contains("音量加大") || command.contains("声音大点") || command.contains("声音增大") || command.contains("音量大点") || command.contains("声音加大") || command.contains("增大音量") || command.contains("加大音量") || command.contains("音量调大")) {
            if (onlineTts != null) {
                onlineTts.speakPrompt("音量已增大");
            }
            adjustVolume(true);
            return;
        }

        if (command.contains("音量减小") || command.contains("音量调小") || command.contains("声音小点") || command.contains("声音减小") || command.contains("音量小点") || command.contains("声音调小") || command.contains("减小音量") || command.contains("调小音量") || command.contains("音量降低")) {
            if (onlineTts != null) {
                onlineTts.speakPrompt("音量已减小");
            }
            adjustVolume(false);
            return;
        }

        // Rebuilds the content fragment and re-checks the bottom bar without recreating the
        // activity.
        if (command.contains("刷新页面") || command.contains("刷新") || command.contains("更新页面") || command.contains("重新加载") || command.contains("刷新一下")) {
            showMessage("正在刷新");
            // A new fragment instance is added even when the layout is unchanged.
            switchContentFragment();
            checkBottomBarChange();
            return;
        }

        if (command.contains("亮度增加") || command.contains("亮度调高") || command.contains("屏幕亮点") || command.contains("亮度大点") || command.contains("增加亮度") || command.contains("调高亮度") || command.contains("提高亮度") || command.contains("屏幕调亮")) {
            showMessage("亮度已增加");
            adjustBrightness(true);
            return;
        }

        if (command.contains("亮度降低") || command.contains("亮度调低") || command.contains("屏幕暗点") || command.contains("亮度小点") || command.contains("降低亮度") || command.contains("调低亮度") || command.contains("减小亮度") || command.contains("屏幕调暗")) {
            showMessage("亮度已降低");
            adjustBrightness(false);
            return;
        }

        // Every phrase here, including "清理缓存", runs clearMemory, not the cleanCache path used by
        // executeAction.
        if (command.contains("清理内存") || command.contains("清理缓存") || command.contains("释放内存") || command.contains("清除缓存") || command.contains("内存清理") || command.contains("清理垃圾")) {
            showMessage("正在清理内存");
            clearMemory();
            return;
        }

        // openRecentTasks only speaks a notice on API 21 and above.
        if (command.contains("最近任务") || command.contains("最近使用") || command.contains("最近应用") || command.contains("任务列表") || command.contains("打开任务")) {
            showMessage("正在打开最近任务");
            openRecentTasks();
            return;
        }

        // fz0 runs one second later, leaving time for the spoken message to start.
        if (command.contains("关闭应用") || command.contains("退出应用") || command.contains("关闭程序") || command.contains("退出程序") || command.contains("关闭当前")) {
            showMessage("正在退出应用");
            new Handler().postDelayed(new fz0(3, this), 1000);
            return;
        }

        if (command.contains("隐藏悬浮框") || command.contains("关闭悬浮框") || command.contains("悬浮框隐藏") || command.contains("悬浮框关闭") || command.contains("不显示悬浮框")) {
            showMessage("悬浮框已隐藏");
            hideFloatingButton();
            return;
        }

        if (command.contains("显示悬浮框") || command.contains("打开悬浮框") || command.contains("悬浮框显示") || command.contains("悬浮框打开") || command.contains("显示悬浮按钮")) {
            showMessage("悬浮框已显示");
            showFloatingButton();
            return;
        }

        // Bare words such as "命令" and "查询" make this group catch many phrases that appear later.
        if (command.contains("帮助") || command.contains("help") || command.contains("命令") || command.contains("查询") || command.contains("指令")) {
            showVoiceCommandHelp();
            return;
        }

        // Any phrase with "时间" announces the time, so "播放时间" is caught here even though the
        // playback group comes later.
        if (command.contains("时间") || command.contains("几点") || command.contains("报时")) {
            announceTime();
            return;
        }

        // "中间…天气" and "天气风格" are middle layout commands, handled further down.
        if ((command.contains("天气") && !command.contains("中间") && !command.contains("天气风格")) || command.contains("温度") || command.contains("气温")) {
            showMessage("正在查询天气");
            queryWeatherByVoice();
            return;
        }

        // The bare words "壁纸" and "背景" match only exactly.
        if (command.contains("换壁纸") || command.contains("换个壁纸") || command.contains("切换壁纸") || command.contains("更换壁纸") || command.contains("换背景") || command.contains("换个背景") || command.contains("切换背景") || command.contains("更换背景") || command.equals("壁纸") || command.equals("背景")) {
            switchWallpaper();
            return;
        }

        if (command.contains("顶部默认风格") || command.contains("顶部默认布局") || command.contains("顶部显示") || command.contains("顶部默认样式") || command.contains("顶部换成默认") || command.contains("顶部设置默认")) {
            setTopStyle(0);
            return;
        }

        if (command.contains("顶部不显示") || command.contains("顶部隐藏") || command.contains("隐藏顶部") || command.contains("关闭顶部") || command.contains("顶部关闭") || command.contains("不显示顶部")) {
            setTopStyle(1);
            return;
        }

        if (command.contains("顶部无logo") || command.contains("顶部无名称") || command.contains("顶部简洁") || command.contains("顶部简化") || command.contains("顶部无logo无名称")) {
            setTopStyle(2);
            return;
        }

        // Only exact "顶部" or the listed phrases cycle the style, after the three explicit groups
        // above.
        if (command.contains("顶部风格切换") || command.contains("顶部切换风格") || command.contains("切换顶部风格") || command.contains("顶部切换") || command.equals("顶部")) {
            switchTopStyle();
            return;
        }

        if (command.contains("中间天气风格") || command.contains("中间天气布局") || command.contains("中间天气样式") || command.contains("中间显示天气") || command.contains("中间换成天气") || command.contains("中间切换天气") || command.contains("中间改成天气") || command.contains("中间设置天气") || command.contains("中间天气模式") || command.contains("天气风格") || command.contains("显示中间天气") || command.contains("打开中间天气") || command.contains("中间天气") || command.contains("中间简洁")) {
            switchMiddleLayout2(2);
            return;
        }

        if (command.contains("中间栅格风格") || command.contains("中间栅格布局") || command.contains("中间栅格样式") || command.contains("中间网格布局") || command.contains("中间换成栅格") || command.contains("中间切换栅格") || command.contains("中间改成栅格") || command.contains("中间设置栅格") || command.contains("中间栅格模式") || command.contains("栅格风格") || command.contains("显示中间栅格") || command.contains("打开中间栅格") || command.contains("中间栅格") || command.contains("中间网格")) {
            switchMiddleLayout2(1);
            return;
        }

        if (command.contains("中间win风格") || command.contains("中间win布局") || command.contains("中间windows风格") || command.contains("中间windows布局") || command.contains("中间win样式") || command.contains("中间windows样式") || command.contains("中间换成win") || command.contains("中间换成windows") || command.contains("中间切换win") || command.contains("中间切换windows") || command.contains("中间改成win") || command.contains("中间改成windows") || command.contains("中间设置win") || command.contains("中间设置windows") || command.contains("中间win模式") || command.contains("中间windows模式") || command.contains("显示中间win") || command.contains("打开中间win") || command.contains("中间win") || command.contains("中间windows")) {
            switchMiddleLayout2(3);
            return;
        }

        if (command.contains("中间空布局") || command.contains("中间空白布局") || command.contains("中间清空") || command.contains("中间隐藏") || command.contains("中间换成空") || command.contains("中间切换空") || command.contains("中间不显示") || command.contains("中间关闭") || command.contains("中间空风格") || command.contains("中间空样式") || command.contains("清空中间") || command.contains("隐藏中间布局")) {
            switchMiddleLayout2(0);
            return;
        }

        if (command.contains("中间市场布局") || command.contains("中间市场风格") || command.contains("中间应用市场") || command.contains("中间商店") || command.contains("中间换成市场") || command.contains("中间切换市场") || command.contains("中间显示市场") || command.contains("中间打开市场") || command.contains("中间市场模式") || command.contains("中间市场样式") || command.contains("市场布局") || command.contains("显示中间市场")) {
            switchMiddleLayout2(4);
            return;
        }

        // Also catches the exact word "中间". The specific middle styles are checked first, so
        // "中间天气" never reaches this cycle.
        if (command.contains("中间风格切换") || command.contains("中间风格换") || command.contains("中间换风格") || command.contains("中间布局切换") || command.contains("中间布局换") || command.contains("中间换布局") || command.contains("中间切换风格") || command.contains("中间切换布局") || command.contains("中间切换") || command.contains("切换中间风格") || command.contains("切换中间布局") || command.contains("切换中间") || command.contains("换中间风格") || command.contains("换中间布局") || command.contains("换中间") || command.contains("中间样式切换") || command.contains("中间样式换") || command.contains("换中间样式") || command.contains("中间换一下") || command.contains("中间换个布局") || command.contains("中间换个风格") || command.equals("中间")) {
            switchMiddleStyle();
            return;
        }

        // "大尺寸" alone is enough, so "底部大尺寸" and "图标大尺寸" both select size 2.
        if (command.contains("大尺寸") || command.contains("底部图标大点") || command.contains("底部大尺寸") || command.contains("图标大点") || command.contains("图标显示大点")) {
            setIconSize(2);
            return;
        }

        if (command.contains("中尺寸") || command.contains("底部图标中") || command.contains("底部中尺寸") || command.contains("中等尺寸")) {
            setIconSize(1);
            return;
        }

        if (command.contains("小尺寸") || command.contains("底部图标小点") || command.contains("底部图标小尺寸") || command.contains("底部小尺寸") || command.contains("图标小点")) {
            setIconSize(0);
            return;
        }

        // "更换风格" and "换个皮肤" cycle the bottom style here, before the theme group below can see
        // "皮肤".
        if (command.contains("底部切换风格") || command.contains("底部换个风格") || command.contains("底部换风格") || command.contains("切换底部风格") || command.contains("切换底部样式") || command.contains("切换底部布局") || command.contains("换底部风格") || command.contains("换底部样式") || command.contains("换底部布局") || command.contains("底部切换样式") || command.contains("底部换样式") || command.contains("更换风格") || command.contains("换个皮肤") || command.contains("底部切换皮肤") || command.contains("底部切换") || command.contains("切换底部") || command.contains("换底部") || command.equals("底部")) {
            switchDesktopStyle();
            return;
        }

        // Named bottom styles map to 1 for Apple, 2 for Huawei, 0 for default, 4 for trapezoid and
        // 3 for Win. They are reached only when the generic keywords above did not match.
        if (command.contains("底部苹果风格") || command.contains("底部苹果样式")) {
            showMessage("正在切换为苹果风格");
            switchBottomStyle2(1);
            return;
        }

        if (command.contains("底部华为风格") || command.contains("底部华为样式")) {
            showMessage("正在切换为华为风格");
            switchBottomStyle2(2);
            return;
        }

        if (command.contains("底部普通风格") || command.contains("底部默认风格")) {
            showMessage("正在切换为默认风格");
            switchBottomStyle2(0);
            return;
        }

        if (command.contains("底部梯形风格") || command.contains("底部梯形样式")) {
            showMessage("正在切换为梯形风格");
            switchBottomStyle2(4);
            return;
        }

        if (command.contains("底部win风格") || command.contains("底部win样式") || command.contains("底部windows风格") || command.contains("底部windows样式")) {
            showMessage("正在切换为Win风格");
            switchBottomStyle2(3);
            return;
        }

        // The slide animation is applied after startActivity, for the transition into
        // MyAppActivity.
        if (command.contains("我的应用") || command.contains("应用管理") || command.contains("打开我的应用")) {
            showMessage("正在打开我的应用");
            startActivity(new Intent(HomeActivity.this, MyAppActivity.class));
            overridePendingTransition(com.talrora.app.R.anim.slide_in_bottom, com.talrora.app.R.anim.stay);
            return;
        }

        if (command.contains("应用商店") || command.contains("应用市场") || command.contains("打开应用市场")) {
            showMessage("正在打开应用商店");
            startActivity(new Intent(HomeActivity.this, AppshopActivity.class));
            return;
        }

        if (command.contains("全部设置") || command.contains("打开设置") || command.contains("设置中心") || command.contains("桌面设置") || command.contains("系统设置")) {
            showMessage("正在打开设置");
            startActivity(new Intent(HomeActivity.this, QuanbushezhiActivity.class));
            return;
        }

        if (command.contains("主题设置") || command.contains("更换主题") || command.contains("皮肤")) {
            showMessage("正在打开主题设置");
            startActivity(new Intent(HomeActivity.this, PifuActivity.class));
            return;
        }

        if (command.contains("文件管理") || command.contains("打开文件")) {
            showMessage("正在打开文件管理");
            startActivity(new Intent(HomeActivity.this, WenjianGuanLiActivity.class));
            return;
        }

        // Only a message is spoken; no player page is opened.
        if (command.contains("播放器设置") || command.contains("播放器")) {
            showMessage("播放器功能已移除");
            return;
        }

        if (command.contains("会员中心") || command.contains("vip") || command.contains("开通会员")) {
            showMessage("正在打开会员中心");
            startActivity(new Intent(HomeActivity.this, VipActivity.class));
            return;
        }

        // A bare "播放" with nothing after it leaves an empty keyword and falls through to the
        // checks below.
        if (command.contains("我想看") || command.contains("播放") || command.contains("观看")) {
            // Every occurrence of the three words is removed, not just a leading one: "我想看流浪地球"
            // becomes "流浪地球".
            String keyword = command.replace("我想看", "").replace("播放", "").replace("观看", "").trim();
            if (!keyword.isEmpty()) {
                showMessage("正在搜索" + keyword);
                openSearch(keyword);
                return;
            }
        }

        // Runs only when the previous group did not already search.
        if (command.contains("搜索")) {
            String keyword = command.replace("搜索", "").trim();
            if (!keyword.isEmpty()) {
                showMessage("正在搜索" + keyword);
                openSearch(keyword);
                return;
            }
        }

        // The bare words "热门" and "推荐" make this group match any phrase containing them.
        if (command.contains("热门资源") || command.contains("热门电影") || command.contains("热门视频") || command.contains("热门推荐") || command.contains("推荐资源") || command.contains("推荐电影") || command.contains("热门") || command.contains("推荐")) {
            showMessage("正在打开热门资源");
            loadHotResources();
            return;
        }

        // This and the groups below up to favourites only speak a message; no page is opened.
        if (command.contains("打开电影") || command.contains("看电影") || command.contains("电影频道") || command.contains("电影分类") || command.contains("进入电影")) {
            showMessage("正在打开电影频道");
            return;
        }

        if (command.contains("打开电视剧") || command.contains("看电视剧") || command.contains("电视剧频道") || command.contains("电视剧分类") || command.contains("进入电视剧")) {
            showMessage("正在打开电视剧频道");
            return;
        }

        if (command.contains("打开动漫") || command.contains("看动漫") || command.contains("动漫频道") || command.contains("动画片") || command.contains("进入动漫")) {
            showMessage("正在打开动漫频道");
            return;
        }

        if (command.contains("打开综艺") || command.contains("看综艺") || command.contains("综艺频道") || command.contains("综艺节目") || command.contains("进入综艺")) {
            showMessage("正在打开综艺频道");
            return;
        }

        if (command.contains("打开直播") || command.contains("看直播") || command.contains("电视直播") || command.contains("直播频道") || command.contains("看电视")) {
            showMessage("正在打开直播");
            return;
        }

        if (command.contains("播放历史") || command.contains("历史记录") || command.contains("观看历史") || command.contains("查看历史") || command.contains("我的历史")) {
            showMessage("正在打开播放历史");
            return;
        }

        if (command.contains("我的收藏") || command.contains("收藏夹") || command.contains("查看收藏") || command.contains("打开收藏") || command.contains("收藏列表")) {
            showMessage("正在打开收藏夹");
            return;
        }

        // checkNetworkStatus speaks the answer itself, so no message is spoken first.
        if (command.contains("网络状态") || command.contains("查看网络") || command.contains("网络情况") || command.contains("网络怎么样") || command.contains("联网了吗")) {
            checkNetworkStatus();
            return;
        }

        if (command.contains("网络测速") || command.contains("测试网速") || command.contains("测速") || command.contains("网速测试") || command.contains("网速怎么样")) {
            showMessage("正在测试网速");
            testNetworkSpeed();
            return;
        }

        if (command.contains("系统信息") || command.contains("设备信息") || command.contains("关于设备") || command.contains("查看版本") || command.contains("应用版本")) {
            showSystemInfo();
            return;
        }

        if (command.contains("存储空间") || command.contains("内存空间") || command.contains("剩余空间") || command.contains("查看存储") || command.contains("空间大小")) {
            showStorageInfo();
            return;
        }

        if (command.contains("清空后台") || command.contains("清理后台") || command.contains("关闭后台") || command.contains("后台清理") || command.contains("清除后台应用")) {
            showMessage("正在清理后台应用");
            clearBackgroundProcesses();
            return;
        }

        if (command.contains("重启应用") || command.contains("重新启动") || command.contains("重启桌面") || command.contains("重启程序") || command.contains("重启一下")) {
            showMessage("正在重启应用");
            restartApp();
            return;
        }

        // A last-resort catch: whatever follows "打开" is treated as an app label. For example
        // "打开微信" looks for "微信" among launcher apps.
        if (command.contains("打开")) {
            String appName = command.replace("打开", "").trim();
            if (!appName.isEmpty()) {
                openAppByLabel(appName);
                return;
            }
        }

        // Unmatched text is shown as a toast, not spoken.
        Log.w("HomeActivity", "未识别的命令: " + command);
        Toast.makeText(this, "未识别: " + command, Toast.LENGTH_SHORT).show();
    }

    // ---- from HomeActivity.7 ----

    // API加载完成前的临时缓存文字
    //搜索服务初始化完成前待执行的搜索关键词
    public String cachedWeatherText;
    /**
     * Created and registered in initBluetoothSco; it updates the SCO flags and, when
     * pendingRecordOnSco is set, schedules the follow-up start.
     */
    public BroadcastReceiver scoReceiver;
    // SCO连接结果出来后是否需要启动录音
    public boolean pendingRecordOnSco;

    // API初始化状态标志
    public boolean apiInitializing;
    // ==================== 浮动按钮位置 ====================
    public int floatingX;
    /**
     * Seeded by initFloatingPosition and overwritten by the position extras of voice broadcasts.
     */
    public int floatingY;


    /**
     * Sends the hide action that pairs with showFloatingButton.
     */
    public void hideFloatingButton() {
        try {
            Intent intent = new Intent("com.jalrezo.home.ACTION_HIDE_FLOATING_BUTTON");
            sendBroadcast(intent);
            Log.d(TAG, "✓ 已发送隐藏悬浮框广播");
        } catch (Exception e) {
            Log.e(TAG, "隐藏悬浮框失败", e);
        }
    }



    @Override
    public void onLogoClick() {
        // Opens the user centre on a logo tap with no further checks.
        Log.d(TAG, "处理Logo点击，跳转到用户中心");
        Intent intent = new Intent(this, UserActivity.class);
        startActivity(intent);
    }

    /**
     * Refreshes the site source, then loads the configuration. On success, a keyword that was
     * waiting in cachedWeatherText is searched and the spider jar and backup configuration are
     * loaded. apiInitializing blocks overlapping runs and is cleared on success and on error.
     */
    public void initApiConfig() {
        // 防止重复初始化
        if (apiInitializing) {
            Log.d(TAG, "⚠️ API配置正在初始化中，跳过重复初始化");
            return;
        }
        // Set before any loading starts, so a second call during loading, such as from
        // startSearch, only logs.
        apiInitializing = true;

        Log.d(TAG, "");
        Log.d(TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "║ initApiConfigForSearch() 开始执行");
        Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "║ → 调用 forceRefreshSiteSource()");
        // Runs synchronously before loadConfig is requested.
        ApiConfig.get().forceRefreshSiteSource(HomeActivity.this);

        Log.d(TAG, "║ → 调用 ApiConfig.loadConfig()");
        Log.d(TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // The callback may run off the UI thread, which is why the UI work below goes through
        // runOnUiThread.
        ApiConfig.get().loadConfig(true, new ApiConfig.LoadConfigCallback() {
            @Override
            public void success() {
                // The source list is read twice; a null list counts as zero sources.
                int count = ApiConfig.get().getSourceBeanList() != null
                        ? ApiConfig.get().getSourceBeanList().size() : 0;

                // Cleared before the follow-up work, so a search started from here can call
                // initApiConfig again if needed.
                apiInitializing = false;

                // Sources are what startSearch needs. With none, the waiting keyword stays stored
                // for a later attempt.
                if (count > 0) {
                    // 数据源已加载，处理缓存的文字
                    if (cachedWeatherText != null && !cachedWeatherText.isEmpty()) {
                        String textToSearch = cachedWeatherText;
                        cachedWeatherText = null;
                        // The keyword is cleared before posting, so it is searched once even if
                        // this callback fires again.
                        new Handler().postDelayed(new ac(1, HomeActivity.this, textToSearch), 1000L);
                    }
                } else {
                    Log.e(TAG, "✗ 警告：没有加载到任何数据源！搜索功能将无法使用");
                    apiInitializing = false;
                    // AnnouncementTimeoutTask mode 1 runs on the UI thread to report that no
                    // sources loaded.
                    runOnUiThread(new AnnouncementTimeoutTask(1, HomeActivity.this));
                }

                // 加载主站JAR包（完成后再加载备份配置）
                String jarUrl = ApiConfig.get().getSpider();

                // Backup configuration is loaded on every branch: after the jar loads, after it
                // fails, or directly when there is no jar address.
                if (jarUrl != null && !jarUrl.isEmpty()) {

                    // false is passed as the first argument, as in loadBackupConfig.
                    ApiConfig.get().loadJar(false, jarUrl, new ApiConfig.LoadConfigCallback() {
                        @Override
                        public void success() {

                            // 主站JAR已加载，现在加载备份配置
                            loadBackupConfig(HomeActivity.this);
                        }

                        @Override
                        public void retry() {
                        }

                        @Override
                        public void error(String msg) {
                            // A jar failure is logged but does not block the backup load.
                            e00.c("主站JAR加载失败: ", msg, TAG);
                            // JAR加载失败，仍然加载备份配置
                            loadBackupConfig(HomeActivity.this);
                        }
                    });
                } else {

                    // 没有主站JAR地址，直接加载备份配置
                    loadBackupConfig(HomeActivity.this);
                }
            }

            @Override
            public void error(String msg) {
                // On error the flag is cleared so the next search can try again, and n50 shows the
                // message on the UI thread.
                e00.c("API配置加载失败: ", msg, TAG);
                apiInitializing = false;  // 重置标志位
                runOnUiThread(new n50(1, HomeActivity.this, msg));
            }

            // An empty retry leaves apiInitializing as it is.
            @Override
            public void retry() {
            }
        }, this);
    }

    @Override
    public void onRightClick() {
        // Shows the stored announcement in an x60 dialog with one confirm button; nothing happens
        // when the announcement field is empty.
        Log.d(TAG, "处理公告点击");
        if (!TextUtils.isEmpty(announcement)) {
            String text = announcement;
            StringBuilder message = new StringBuilder();
            x60.a builder = new x60.a(this);
            builder.b = "公告";
            // 公告按分号拆分，每条一行
            String[] items = text.split(";");
            for (int i = 0; i < items.length; i++) {
                if (i == items.length - 1) {
                    message.append(items[i]);
                } else {
                    message.append(items[i]);
                    message.append("\n");
                }
            }
            // The builder fields b, c, d and e are filled by hand and then read back below to set
            // up the inflated view.
            builder.c = message.toString();
            q01 confirmListener = new q01();
            builder.d = "好的我知道了";
            builder.e = confirmListener;

            Context context = builder.a;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is built here rather than through a builder method, so every view setting
            // must be applied manually before setContentView.
            x60 dialog = new x60(context);
            View view = inflater.inflate(com.talrora.app.R.layout.tv_exit_dialog_layout, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView) view.findViewById(com.talrora.app.R.id.tv_exit_msg))
                    .setMovementMethod(new ScrollingMovementMethod());
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (builder.b != null) {
                ((TextView) view.findViewById(com.talrora.app.R.id.tv_exit_msg_titile)).setText(builder.b);
            }
            if (builder.c != null) {
                TextView messageView = (TextView) view.findViewById(com.talrora.app.R.id.tv_exit_msg);
                messageView.setText(builder.c);
                messageView.setFocusable(false);
                messageView.setFocusableInTouchMode(false);
            }
            if (builder.d != null) {
                ((TextView) view.findViewById(com.talrora.app.R.id.tv_exit_confirm)).setText(builder.d);
                if (builder.e != null) {
                    builder.f = (LinearLayout) view.findViewById(com.talrora.app.R.id.lv_exit_ok);
                    builder.f.setOnClickListener(new v60(builder, dialog));
                }
            } else {
                view.findViewById(com.talrora.app.R.id.lv_exit_ok).setVisibility(View.GONE);
            }
            // The cancel button is always hidden, leaving confirm as the only exit, since the
            // dialog is not cancelable.
            view.findViewById(com.talrora.app.R.id.lv_exit_cancle).setVisibility(View.GONE);
            dialog.setContentView(view);
            View okButton = builder.f;
            if (okButton != null) {
                // w60 is posted to the confirm button so it runs once the button is attached.
                okButton.post(new w60(builder));
            }
            dialog.show();
        }
    }


    /**
     * 初始化蓝牙BLE Audio (语音搜索用)
     */
    public void initBleAudio() {
        // Returns early when Bluetooth is off or missing; otherwise a profile proxy for profile 22
        // is requested with BleAudioServiceListener, which receives the proxy asynchronously.
        Log.d(TAG, "========== 初始化原生BLE Audio ==========");

        try {
            // 1. 初始化BluetoothAdapter
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // A disabled adapter returns without registering anything, so turning Bluetooth on
            // later has no effect until init runs again.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Log.w(TAG, "⚠️ 蓝牙未开启");
                return;
            }

            // 2. 获取BLE Audio Profile代理 (Profile ID = 22 / LE_AUDIO)
            bluetoothAdapter.getProfileProxy(this, new BleAudioServiceListener(), 22);

            // Logged right after the request, before the proxy has been delivered.
            Log.d(TAG, "✓ BLE Audio已初始化");
            Log.d(TAG, "✓ 遥控器语音键将自动使用BLE Audio通道");

        } catch (Exception e) {
            Log.e(TAG, "BLE Audio初始化失败", e);
        }

        Log.d(TAG, "==========================================");
    }

    /**
     * 检测蓝牙遥控器并初始化对应的音频方案
     * 优先级：原生BLE Audio > 厂商BLE Audio SDK > 传统蓝牙SCO
     */
    public void detectBluetoothRemote() {
        // Chooses one Bluetooth audio path: the native LE audio proxy when checkBleAudioSupport
        // passes, otherwise headset SCO. A vendor service found by isBleAudioSupported changes
        // only the log output, since that branch also calls initBluetoothSco.
        Log.d(TAG, "========== 检测蓝牙遥控器支持 ==========");

        try {
            // 1. 检查设备是否支持原生BLE Audio
            boolean supportsBleAudio = checkBleAudioSupport();

            // checkBleAudioSupport has already stored the adapter field on API 33 and above.
            if (supportsBleAudio) {
                Log.d(TAG, "✅ 系统原生支持BLE Audio");
                initBleAudio();
                return;
            }

            // 2. 检测厂商BLE Audio服务 (厂商遥控器)
            boolean supportsMfrBleAudio = isBleAudioSupported();

            // This branch and the fallback below do the same work.
            if (supportsMfrBleAudio) {
                Log.d(TAG, "✅ 检测到厂商BLE Audio服务");
                Log.d(TAG, "========== 初始化厂商BLE Audio SDK ==========");
                Log.w(TAG, "⚠️ 厂商BLE Audio SDK需要厂商文档支持");
                Log.w(TAG, "→ 回退到传统蓝牙SCO方案");
                initBluetoothSco();
                Log.d(TAG, "==========================================");
                return;
            }
            Log.d(TAG, "⚠️ BLE Audio不可用，尝试传统蓝牙SCO（HFP）");
            initBluetoothSco();

        } catch (Exception e) {
            Log.e(TAG, "❌ 蓝牙遥控器初始化失败", e);
            Log.w(TAG, "→ 将只使用设备内置麦克风（如果有）");
        }

        Log.d(TAG, "==========================================");
    }

    /**
     * 初始化蓝牙SCO，并先检查遥控器硬件状态
     */
    public void initBluetoothSco() {
        // Logs remote-control hardware hints, then requests the headset profile proxy and
        // registers the SCO state receiver. Nothing is registered if the adapter is missing or
        // disabled.
        Log.d(TAG, "========== 初始化蓝牙SCO连接 ==========");

        // 检查遥控器硬件状态
        Log.d(TAG, "━━━ 检查遥控器麦克风硬件 ━━━");
        try {
            // 方法1：检查HID设备节点
            String[] hidNodes = {"/dev/hidraw0", "/dev/hidraw1", "/dev/hidraw2", "/dev/hidraw3",
                    "/dev/hidraw4", "/dev/hidraw5", "/dev/hidraw6", "/dev/hidraw7"};
            // The hidraw scan only affects logging; a missing node does not stop initialisation.
            boolean hidFound = false;

            for (String node : hidNodes) {
                File f = new File(node);
                if (f.exists()) {
                    Log.d(TAG, "✓ 找到HID设备: " + node);
                    hidFound = true;
                }
            }

            if (!hidFound) {
                Log.w(TAG, "⚠️ 未找到任何HID设备节点");
                Log.w(TAG, "→ 遥控器可能不支持音频功能，或驱动未加载");
            }

            // 方法2：检查音频HAL
            try {
                // SystemProperties is hidden, so it is reached by reflection; a failure only means
                // the HAL version is not logged.
                java.lang.reflect.Method getMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class, String.class);
                String audioHal = (String) getMethod.invoke(null, "ro.vendor.audio.hal.version", "unknown");
                Log.d(TAG, "音频HAL版本: " + audioHal);
            } catch (Exception e) {
                Log.d(TAG, "无法读取音频HAL版本（权限不足）");
            }

        } catch (Exception e) {
            Log.w(TAG, "检查遥控器硬件失败", e);
        }

        Log.d(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");

        try {
            // 1. 获取蓝牙适配器
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // The return skips both the proxy and the receiver registration.
            if (bluetoothAdapter == null) {
                Log.w(TAG, "⚠️ 设备不支持蓝牙");
                return;
            }

            if (!bluetoothAdapter.isEnabled()) {
                Log.w(TAG, "⚠️ 蓝牙未开启");
                return;
            }

            Log.d(TAG, "✓ 蓝牙适配器已获取");

            // 2. 获取BluetoothHeadset Profile代理
            bluetoothAdapter.getProfileProxy(this, new BluetoothProfile.ServiceListener() {
                // Runs asynchronously once the profile service binds; until then bluetoothHeadset
                // stays null.
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    // Only the headset profile is handled, although the listener may be called for
                    // others.
                    if (profile == BluetoothProfile.HEADSET) {
                        bluetoothHeadset = (BluetoothHeadset) proxy;
                        Log.d(TAG, "✓ BluetoothHeadset服务已连接");

                        // 检查已连接设备
                        List<BluetoothDevice> connectedDevices = bluetoothHeadset.getConnectedDevices();
                        // Listing devices here is diagnostic only; no device is selected.
                        if (connectedDevices != null && !connectedDevices.isEmpty()) {
                            Log.d(TAG, "✓ 找到" + connectedDevices.size() + "个蓝牙音频设备：");
                            for (BluetoothDevice device : connectedDevices) {
                                Log.d(TAG, "  - " + device.getName() + " [" + device.getAddress() + "]");
                            }
                        } else {
                            Log.w(TAG, "⚠️ 未找到已连接的蓝牙音频设备");
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.HEADSET) {
                        // Cleared so the diagnostics and onDestroy do not use a stale proxy.
                        bluetoothHeadset = null;
                        Log.d(TAG, "BluetoothHeadset服务已断开");
                    }
                }
            }, BluetoothProfile.HEADSET);

            // 3. 注册SCO状态监听器
            scoReceiver = new BroadcastReceiver() {
                // Translates each reported SCO state into the three flags. Error and connected
                // states also run the pending follow-up once, clearing pendingRecordOnSco first so
                // each request gets only one.
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra gives -1, which falls to the default branch and is only
                    // logged.
                    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    Log.d(TAG, "━━━ SCO状态变化 ━━━");
                    switch (state) {
                        case AudioManager.SCO_AUDIO_STATE_ERROR:
                            // An error clears both flags; with a start pending, vw runs after 200
                            // ms.
                            scoConnecting = false;
                            scoConnected = false;
                            Log.e(TAG, "SCO状态: 错误⚠️");
                            Log.e(TAG, "⚠️ SCO连接失败，可能是遥控器蓝牙未连接或不支持");
                            if (pendingRecordOnSco) {
                                pendingRecordOnSco = false;
                                Log.w(TAG, "→ SCO连接失败，回退到设备麦克风模式");
                                new Handler(Looper.getMainLooper()).postDelayed(new vw(2, HomeActivity.this), 200L);
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                            scoConnected = false;
                            scoConnecting = false;
                            Log.d(TAG, "SCO状态: 已断开❌");
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                            // Connected sets the flag; with a start pending, uw runs after 200 ms.
                            scoConnected = true;
                            scoConnecting = false;
                            Log.d(TAG, "SCO状态: 已连接✅");
                            Log.d(TAG, "✅ 蓝牙音频通道已建立，可以录音了！");
                            if (pendingRecordOnSco) {
                                pendingRecordOnSco = false;
                                Log.d(TAG, "→ SCO连接成功，启动录音");
                                new Handler(Looper.getMainLooper()).postDelayed(new uw(2, HomeActivity.this), 200L);
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                            scoConnecting = true;
                            scoConnected = false;
                            Log.d(TAG, "SCO状态: 连接中...");
                            break;
                        default:
                            d00.b("SCO状态: ", f0.b("未知(", state, ")"), TAG);
                            break;
                    }
                    Log.d(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
                }
            };
            // The filter matches only the SCO state update action.
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            registerReceiver(scoReceiver, filter);

            Log.d(TAG, "✓ SCO状态监听器已注册");
            Log.d(TAG, "✓ 蓝牙SCO初始化完成");
            Log.d(TAG, "==========================================");

        } catch (Exception e) {
            Log.e(TAG, "❌ 蓝牙SCO初始化失败", e);
        }
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Both key down and key up reset the timer, so a held key keeps postponing the idle task.
        lastInteractionTime = System.currentTimeMillis();
        // Before init creates the handler and task, events pass through with only the timestamp
        // updated.
        if (handler2 != null && idleCheckTask != null) {
            // 1. 移除旧任务
            handler2.removeCallbacks(idleCheckTask);
            // 2. 重新计时 (60秒)
            handler2.postDelayed(idleCheckTask, 60 * 1000);
        }
        // The event is passed on unchanged, so this runs before onKeyDown and onKeyUp.
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch input resets the same sixty-second timer.
        lastInteractionTime = System.currentTimeMillis();
        if (handler2 != null && idleCheckTask != null) {
            handler2.removeCallbacks(idleCheckTask);
            handler2.postDelayed(idleCheckTask, 60 * 1000);
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- from HomeActivity.8 ----
    /**
     * 首页Activity
     */


    /**
     * 初始化浮动按钮位置（靠右，距顶部70dp）
     */
    public final void initFloatingPosition() {
        // Places the floating position 48dp plus a 20dp margin from the right edge and 70dp from
        // the top. At width 1920 and density 1.5, x is 1920-72-30=1818 and y is 105.
        try {
            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            float density = dm.density;

            // 计算透明区域宽度
            int transparentWidth = (int)(48 * density);
            int margin = (int)(20 * density);

            // 计算靠右位置：屏幕宽度 - 透明区域宽度 - 边距
            floatingX = screenWidth - transparentWidth - margin;
            // On failure both coordinates stay at their previous values, which are 0 before any
            // assignment.
            floatingY = (int)(70 * density);
            Log.d("HomeActivity", "初始化悬浮框位置: screenWidth=" + screenWidth + ", floatingLeftX=" + floatingX + ", floatingY=" + floatingY);
        } catch (Exception e) {
            Log.e("HomeActivity", "初始化悬浮框位置失败，使用默认值", e);
        }
    }

    // ==================== 核心方法 ====================

    /**
     * 刷新底部Fragment
     * 每次切换底部布局时重新创建Fragment，加载期间忽略重复请求
     */
    public final void refreshBottomFragment() {
        // Rebuilds the bottom bar for the current style, or removes it for style 6. Each call
        // makes a fresh fragment, and a call made while a rebuild runs is ignored.
        if (bottomContainer == null) {
            return;
        }
        // 防止重复刷新
        if (isAutoLoginRunning) {
            Log.w("HomeActivity", "底部Fragment正在加载中，跳过重复加载请求");
            return;
        }
        // Cleared in the finally block below, so an exception cannot leave the guard stuck.
        isAutoLoginRunning = true;
        try {
            // When AccountManager.getCurrentStyle() returns 6, the bottom fragment is removed and nothing replaces it. Any
            // other value builds a fresh fragment.
            if (AccountManager.getCurrentStyle() != 6) {
                // Styles other than 6 replace the bar in one synchronous transaction.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // replace would also remove whatever sits in the container; the explicit remove
                // makes sure the tracked instance goes even if it sits elsewhere.
                if (bottomFragment != null) {
                    transaction.remove(bottomFragment);
                    Log.d("HomeActivity", "移除旧的底部Fragment: ".concat(bottomFragment.getClass().getSimpleName()));
                }
                // createBottomFragment reads the style again, so the saved value at this moment
                // decides which class is built.
                bottomFragment = createBottomFragment();
                transaction.replace(R.id.bottomLayout, bottomFragment);
                // commitNow applies the change before returning, so the new fragment is attached
                // when postBottomBarUpdate and applyTopStyle run. It throws after the state is
                // saved, and the catch logs that.
                transaction.commitNow();
                Log.d("HomeActivity", "底部Fragment已切换到: ".concat(bottomFragment.getClass().getSimpleName()));
                // applyTopStyle runs after the commit because one of its branches only acts when
                // bottomFragment is set.
                postBottomBarUpdate();
                applyTopStyle();
                Log.d("HomeActivity", "底部Fragment已刷新完成");
            } else {
                // With style 6 the tracked fragment is removed and nulled, and the update still
                // runs so the container can hide itself.
                FragmentManager fm = getSupportFragmentManager();
                if (bottomFragment != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(bottomFragment);
                    transaction.commitNow();
                    bottomFragment = null;
                    Log.d("HomeActivity", "无底部样式: 已移除底部Fragment");
                }
                postBottomBarUpdate();
                Log.d("HomeActivity", "无底部样式: 底部已隐藏");
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "加载底部Fragment失败", e);
        } finally {
            // Cleared whether the rebuild succeeded or threw.
            isAutoLoginRunning = false;
        }
    }
    /**
     * 切换内容区域Fragment
     * 根据当前整体布局配置类型，切换对应的内容Fragment
     */
    public final void switchContentFragment() {
        // Rebuilds the content area from AccountManager.f(2): the current fragment is removed and
        // a new one added for layouts 0 to 6. Any other value leaves the area empty with
        // currentFragment null.
        int positionType = AccountManager.f(2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Unlike the bottom bar, this transaction is committed asynchronously, so the new fragment
        // is not attached when the method returns.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 移除旧的Fragment
        if (currentFragment != null) {
            // The reference is cleared in the same step, so an unknown layout leaves no stale
            // fragment behind.
            transaction.remove(currentFragment);
            currentFragment = null;  // 清空引用
        }

        // 根据布局类型生成Fragment
        switch (positionType) {
            case 0:  // AI聊天
                Log.d("HomeActivity", "创建AIChatFragment");
                // Each case adds a new instance even when the layout is unchanged, which is how
                // the refresh command reloads the content.
                currentFragment = new p0();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载AI聊天Fragment");
                break;
            case 1:  // 栅格布局
                Log.d("HomeActivity", "创建ZjShangeFragment");
                currentFragment = new ud1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载栅格布局Fragment");
                break;
            case 2:  // 天气布局（简洁布局）
                Log.d("HomeActivity", "创建ZjTianqiFragment");
                currentFragment = new xd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载简洁布局Fragment（天气布局）");
                break;
            case 3:  // Win布局
                Log.d("HomeActivity", "创建ZjWinFragment");
                currentFragment = new de1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载Win布局Fragment");
                break;
            case 4:  // 市场布局
                Log.d("HomeActivity", "创建ZjShopFragment");
                currentFragment = new wd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载市场布局Fragment");
                break;
            case 5:  // 清理布局
                Log.d("HomeActivity", "创建ZjQingliFragment");
                currentFragment = new td1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载清理布局Fragment");
                break;
            case 6:  // 机车布局
                Log.d("HomeActivity", "创建ZjJicheFragment");
                currentFragment = new hd1();
                transaction.add(R.id.contentLayout, currentFragment);
                Log.d("HomeActivity", "加载机车布局Fragment");
                break;
            // Unknown numbers add nothing, so the container stays empty until a valid layout is
            // chosen.
            default:
                break;
        }

        // Queued, so it runs after any transactions already queued, such as the one init commits
        // just after calling this.
        transaction.commit();

        // 布局提交后延迟100ms处理
        if (dialogHelper != null) {
            // x50 is given the layout number and runs 100 ms later, after the queued commit, but
            // only when the top fragment exists.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new x50(this, positionType, 0), 100L);
        }
    }

    /**
     * 按名称打开常用应用，未知名称时按应用标签查找
     */
    public final void openApp(String appName) {
        // Five fixed names map to package names launched directly; any other name goes to
        // openAppByLabel. An installed package without a launch intent is reported as missing.
        Log.d("HomeActivity", "尝试打开应用: ".concat(appName));
        try {
            String packageName;
            // Exact string match, so "微信 " with a space takes the label search instead.
            switch (appName) {
                case "微信":
                    packageName = "com.tencent.mm";
                    break;
                case "抖音":
                    packageName = "com.ss.android.ugc.aweme";
                    break;
                case "淘宝":
                    packageName = "com.taobao.taobao";
                    break;
                case "支付宝":
                    packageName = "com.eg.android.AlipayGphone";
                    break;
                case "QQ":
                    packageName = "com.tencent.mobileqq";
                    break;
                default:
                    packageName = null;
                    break;
            }
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity.
            if (packageName != null) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                    Log.d("HomeActivity", "✓ 成功打开: ".concat(appName));
                } else {
                    Log.w("HomeActivity", "应用未安装: ".concat(appName));
                    showMessage("未找到".concat(appName));
                }
            } else {
                // The label search handles every name outside the fixed five.
                openAppByLabel(appName);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "打开应用失败", e);
            showMessage("打开失败");
        }
    }

    /**
     * 在已安装的启动器应用中按标签模糊匹配并打开第一个匹配项
     */
    public final void openAppByLabel(String appName) {
        // Launches the first launcher app whose label and the requested name contain one another,
        // in the order the package manager returns them. A label "视频" matches a request "视频播放器",
        // so short labels can win over the intended app.
        Log.d("HomeActivity", "尝试打开应用: ".concat(appName));
        try {
            PackageManager packageManager = getPackageManager();
            // Only activities declaring MAIN and LAUNCHER are searched, so apps without a launcher
            // entry cannot be found.
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                String label = info.loadLabel(packageManager).toString();
                // Both directions are tested, and an empty label is contained in every name, so it
                // would match any request.
                if (!label.contains(appName) && !appName.contains(label)) {
                    continue;
                }
                String packageName = info.activityInfo.packageName;
                Log.d("HomeActivity", "找到匹配应用: " + label + " (" + packageName + ")");
                showMessage("正在打开" + label);
                // The launch intent is taken from the package rather than the matched activity, so
                // an app with several launcher entries opens its default one.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                // Returns after the first match even when no launch intent exists, so later
                // candidates are not tried.
                return;
            }
            // Only reached when no label matched.
            Log.w("HomeActivity", "未找到应用: " + appName);
            showMessage("未找到应用" + appName);
        } catch (Exception e) {
            Log.e("HomeActivity", "打开应用失败", e);
            showMessage("打开应用失败");
        }
    }

    // ==================== 生命周期方法 ====================

    @Override
    public final void finish() {
        // 注销语音广播接收器
        if (hotSearchListener != null) {
            // This finish() override releases the voice receiver, the FunASR manager, online TTS
            // and system TTS before the activity finishes; onDestroy handles the other receivers.
            // The unregister is wrapped because unregisterReceiver throws IllegalArgumentException
            // for a receiver that is not registered.
            try {
                unregisterReceiver(hotSearchListener);
                Log.d("HomeActivity", "语音广播接收器已注销");
            } catch (Exception e) {
                Log.e("HomeActivity", "注销语音广播失败", e);
            }
        }

        // 释放语音管理器
        if (voiceManager != null) {
            // Stops recording, then shuts down the OkHttp dispatcher's executor and evicts pooled
            // connections so no socket or thread outlives the screen.
            Log.d("FunASRVoiceManager", "释放FunASR资源");
            voiceManager.stopRecording();
            // The client is read from the manager's field; when it is null only recording is
            // stopped.
            OkHttpClient httpClient = voiceManager.httpClient;
            if (httpClient != null) {
                try {
                    // The executor shutdown lets queued calls finish but accepts no new ones.
                    httpClient.dispatcher().executorService().shutdown();
                    httpClient.connectionPool().evictAll();
                } catch (Exception e) {
                    Log.e("FunASRVoiceManager", "释放HttpClient失败", e);
                }
            }
            // Clearing the callback and the singleton means the next init builds a fresh manager
            // bound to the new activity.
            voiceManager.callback = null;
            // Done outside the synchronized block init uses, so finish and init must not run
            // concurrently.
            VoiceManager.instance = null;
            Log.d("FunASRVoiceManager", "✓ FunASR资源已释放");
            Log.d("HomeActivity", "语音管理器已释放");
        }

        // 释放在线TTS
        if (onlineTts != null) {
            // The player is stopped only when one exists; audio focus and the download executor
            // are released either way.
            MediaPlayer mediaPlayer = onlineTts.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    onlineTts.stop();
                    Log.d("OnlineTTSSpeaker", "✓ MediaPlayer已释放");
                } catch (Exception e) {
                    Log.e("OnlineTTSSpeaker", "释放MediaPlayer失败", e);
                }
            }
            try {
                // Focus is abandoned with the same listener object that OnlineTts holds, which is
                // the one the system matches on.
                AudioManager audioManager = onlineTts.audioManager;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(onlineTts.focusListener);
                    Log.d("OnlineTTSSpeaker", "✓ 已释放音频焦点");
                }
            } catch (Exception e) {
                Log.e("OnlineTTSSpeaker", "释放音频焦点失败", e);
            }
            // Downloads in progress may finish, but nothing new starts after shutdown.
            ExecutorService executor = onlineTts.downloadExecutor;
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
            // Nulling the singleton forces OnlineTts.getInstance to build a new one on the next
            // init.
            OnlineTts.instance = null;
            Log.d("HomeActivity", "在线TTS已释放");
        }

        // 释放系统TTS
        if (bottomBarController != null) {
            // The engine is stopped and shut down and its fields are reset, so speakText's
            // readiness test on a and b fails after this.
            TextToSpeech tts = bottomBarController.a;
            if (tts != null) {
                tts.stop();
                bottomBarController.a.shutdown();
                bottomBarController.a = null;
                bottomBarController.b = false;
                Log.d("VoiceSpeaker", "TTS已释放");
            }
            Log.d("HomeActivity", "系统TTS已释放");
        }

        // Called last so every release above happens before the activity is marked finishing.
        super.finish();
    }

    // ---- from HomeActivity.9 ----
    // Start-up sequence of HomeActivity: account ban check, API configuration, fragment setup,
    // broadcast receivers and voice and AI services.
    public a10 auxManager;
    public boolean layoutAdjusted = false;
    public int stateIndex;
    public String pendingText;
    public boolean isAdShown = false;

    @Override
    public final void init() {

        // init checks the ban state and returns early while banned. Otherwise it loads the remote
        // configuration, builds the three fragment areas, handles pending startup and login work,
        // then starts voice, TTS, wake word, AI services, receivers, idle detection and
        // preloading. Each block has its own try so a failure in one does not stop the next.
        Log.d("HomeActivity", "");
        Log.d("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("HomeActivity", "║ HomeActivity.init() 开始执行");
        Log.d("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 显示设备性能等级
        int perfLevel = wm0.a(this);
        // wm0.a(this) is read once here for the log and again below to decide preloading.
        String perfLevelName = wm0.b(perfLevel);
        Log.d("HomeActivity", "║ 设备性能等级: " + perfLevelName);

        // ==================== 检查账号是否被禁用 ====================
        // 如果账号被禁用，不再继续初始化
        try {
            // Any exception in this block is only logged and initialisation continues as if not
            // banned.
            Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            Log.d("HomeActivity", "开始检查账号禁用状态...");

            // 只在已登录时检查禁用状态
            boolean isLoggedIn = yd0.d();
            if (!isLoggedIn) {
                Log.d("HomeActivity", "✓ 用户未登录，跳过禁用检查，正常显示首页");
                // 清除旧的禁用记录
                boolean wasBanned = Hawk.get("is_banned", false);
                if (wasBanned) {
                    Log.d("HomeActivity", "✓ 清除旧的禁用记录");
                    Hawk.put("is_banned", false);
                    Hawk.put("ban_error_time", "");
                    Hawk.put("ban_error_notice", "");
                }
                Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            } else {
                Log.d("HomeActivity", "✓ 用户已登录，检查禁用状态...");

                // 第一步：检查本地禁用标记（登录时保存的）
                boolean isBannedLocal = Hawk.get("is_banned", false);
                // The local flag only triggers extra logging; the decision below rests on the user
                // data's ban field.
                if (isBannedLocal) {
                    Log.w("HomeActivity", "⚠️ 检测到本地禁用记录（登录时保存）");
                    Log.w("HomeActivity", "⚠️ 验证账号实际禁用状态...");
                }

                // 第二步：检查账号数据中的 ban 字段
                boolean isBanned = false;
                // An empty or null ban field means not banned; "9999/99/99" means banned with no
                // end; anything else is parsed as a date and time.
                ReUserBean reUserBean = yd0.b();
                if (reUserBean != null && reUserBean.msg != null && reUserBean.msg.info != null) {
                    String banTime = reUserBean.msg.info.ban;
                    Log.d("HomeActivity", "账号数据中的 ban 字段: " + (banTime != null ? "'" + banTime + "'" : "null"));
                    // Empty and missing fields are treated alike.
                    if (banTime != null && !banTime.isEmpty()) {
                        // ban 字段不为空，账号被禁用
                        // 特殊值 9999/99/99 表示永久禁用，无需解析
                        if (banTime.equals("9999/99/99")) {
                            Log.w("HomeActivity", "账号被永久禁用");
                            isBanned = true;
                        } else {
                            // 解析到期时间（格式：yyyy/MM/dd HH:mm:ss）
                            try {
                                // The expected format is yyyy/MM/dd HH:mm:ss in the device time
                                // zone. "2030/01/01 00:00:00" bans until that moment, while a
                                // value without a time, such as "2030/01/01", fails to parse and
                                // is treated as not banned.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                java.util.Date banDate = sdf.parse(banTime);
                                long banEndMillis = banDate.getTime();

                                // 如果当前时间 < 到期时间，说明还在被禁用期内
                                if (System.currentTimeMillis() < banEndMillis) {
                                    Log.w("HomeActivity", "账号被禁用，到期时间: " + banTime);
                                    isBanned = true;
                                } else {
                                    Log.d("HomeActivity", "账号禁用已过期: " + banTime);
                                }
                            } catch (Exception e) {
                                // Parse failures leave isBanned false, so a malformed date never
                                // blocks the home screen.
                                Log.e("HomeActivity", "解析禁用时间失败: " + banTime, e);
                            }
                        }
                    } else {
                        Log.d("HomeActivity", "账号数据中没有 ban 字段，账号正常");
                    }
                }

                // While banned, init returns here, so no fragments, receivers, voice services or
                // login run; the layout from getLayoutId stays as inflated.
                if (isBanned) {
                    Log.w("HomeActivity", "");
                    Log.w("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
                    Log.w("HomeActivity", "\u2551  \u26a0\ufe0f  \u8d26\u53f7\u5df2\u88ab\u7981\u7528  \u26a0\ufe0f          \u2551");
                    Log.w("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
                    Log.w("HomeActivity", "");
                    Log.w("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
                    // Everything below, including config loading, is skipped while banned.
                    return; // 直接返回，不继续执行初始化
                } else {
                    // 账号正常，清除本地的禁用标记
                    if (isBannedLocal) {
                        Log.w("HomeActivity", "✓ 账号已恢复正常，清除本地禁用记录");
                        // A lifted ban clears all three local keys so later checks do not see it.
                        Hawk.put("is_banned", false);
                        Hawk.put("ban_error_time", "");
                        Hawk.put("ban_error_notice", "");
                    }
                    Log.d("HomeActivity", "✓ 账号状态正常，未被禁用");
                    Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
                }
            }
        } catch (Exception e) {
            // A thrown exception leaves the ban state unknown, and init carries on.
            Log.e("HomeActivity", "❌ 检查账号禁用状态失败: " + e.getMessage(), e);
            Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        }
        // ========================================

        // 每次进入首页时检测 VPN
        try {
            // Runs on every init; failures are logged and startup continues.
            VpnDetector.exitOnVpnOrProxy(this, o40.d, null);
            Log.d("HomeActivity", "VPN检测完成");
        } catch (Exception e) {
            le.b(e, new StringBuilder("VPN检测失败: "), "HomeActivity", e);
        }

        // 获取init接口
        Log.d("HomeActivity", "→ 调用 WallpaperManager.getAppIni() 获取init接口");
        // The return value is ignored here; the address is read again where it is needed.
        DeviceInfo.getMacAddress();

        // A fixed 500 ms delay, not a completion callback, separates this load from the read of
        // InitBean below.
        WallpaperApiManager.getInstance().loadInitConfig(this);

        // 延迟500ms后保存API配置URL到Hawk
        new android.os.Handler().postDelayed(new Runnable() {
            // Whichever branch runs, initApiConfig is called, so configuration loading is
            // attempted even without a stored URL.
            @Override
            public void run() {
                // If loadInitConfig has not finished within 500 ms, this may read an older or null
                // InitBean.
                InitBean initBean = AccountManager.getInitBean();
                if (initBean != null && initBean.msg != null) {
                    // 优先顺序：app_json > app_jsonb > app_jsonc
                    String apiUrl = null;

                    // 1. 优先使用 app_json
                    if (initBean.msg.appJson != null && !initBean.msg.appJson.isEmpty()) {
                        // Precedence is app_json, then app_jsonb, then app_jsonc; a null or empty
                        // value moves to the next. With app_json empty and app_jsonb set, the b
                        // value is stored.
                        apiUrl = initBean.msg.appJson;
                        d00.b("✓ 使用app_json: ", apiUrl, "HomeActivity");
                    }
                    // 2. 如果 app_json 为空，使用 app_jsonb
                    else if (initBean.msg.appJsonb != null && !initBean.msg.appJsonb.isEmpty()) {
                        apiUrl = initBean.msg.appJsonb;
                        d00.b("✓ 使用app_jsonb（备用）: ", apiUrl, "HomeActivity");
                    }
                    // 3. 如果 app_jsonb 也为空，使用 app_jsonc
                    else if (initBean.msg.appJsonc != null && !initBean.msg.appJsonc.isEmpty()) {
                        apiUrl = initBean.msg.appJsonc;
                        d00.b("✓ 使用app_jsonc（备用）: ", apiUrl, "HomeActivity");
                    }

                    // Saved to json_url before initApiConfig runs, so the loader sees the new
                    // address.
                    if (apiUrl != null && !apiUrl.isEmpty()) {
                        Hawk.put("json_url", apiUrl);
                        Log.d("HomeActivity", "✓ API配置URL已保存到Hawk");
                        // 重新加载API配置
                        initApiConfig();
                    } else {
                        // Without a URL, loading falls back to whatever json_url already holds.
                        Log.e("HomeActivity", "✗ 未找到有效的API配置URL");
                        // 即使没有URL，也尝试加载API配置
                        initApiConfig();
                    }
                } else {
                    Log.e("HomeActivity", "✗ 从MMKV加载InitBean失败");
                    // 即使没有InitBean，也尝试加载API配置
                    initApiConfig();
                }
            }
        }, 500);
        // These three containers are the targets of every fragment transaction in this class.
        topLayout = findViewById(R.id.topLayout);
        contentLayout = findViewById(R.id.contentLayout);
        bottomContainer = findViewById(R.id.bottomLayout);
        // Looked up but not used further in this method.
        ImageView ivScreensaver = findViewById(R.id.iv_screensaver);

        // 1. 获取焦点线
        bottomFocusLine = findViewById(R.id.view_bottom_focus_line);

        // 2. 设置焦点线的焦点监听器
        if (bottomFocusLine != null) {
            // u50 handles focus on the line shown for bottom style 6.
            bottomFocusLine.setOnFocusChangeListener(new u50(0, this));
        }

        // 获取当前底部图标尺寸（没有值时为 Integer.MIN_VALUE）
        int currentStyle = Prefs.a("SELECTED_BOTTOM_SIZE", Integer.MIN_VALUE);
        // Integer.MIN_VALUE is the sentinel for no stored size, so a first run stores 2 and later
        // runs keep the user's choice. The local is named currentStyle but holds the size.
        boolean hasStyle = currentStyle != Integer.MIN_VALUE;
        if (!hasStyle) {
        Log.d("HomeActivity", "首次横屏进入首页，默认将底部图标尺寸设置为大尺寸");
        // Saved before the bottom fragment is created below, so the new bar reads size 2.
        Prefs.c(2, "SELECTED_BOTTOM_SIZE"); // 2 = 大尺寸风格
    }
        // The default top style has to be saved before the height and visibility steps that read
        // it.
        updateScaleType();
        applyDefaultTopStyle();
        adjustTopLayoutHeight();

        // Visibility is applied once here; onResume applies it again through
        // ensureTopBottomVisible.
        updateTopLayout();
        updateBottomLayout();

        // 检查用户是否已同意协议
        android.content.SharedPreferences prefs = getSharedPreferences("app_config", MODE_PRIVATE);
        // Both branches run autoLoginRegister; the agreement flag is only recorded.
        boolean hasAgreedPolicy = prefs.getBoolean("agreement_accepted", false);

        // autoLoginRegister starts a MAC-based login whatever the login state.
        if (!hasAgreedPolicy) {
            Log.d("HomeActivity", "首次启动，自动同意用户协议");
            // 自动标记为已同意
            prefs.edit().putBoolean("agreement_accepted", true).apply();

            // 直接执行自动注册登录
            autoLoginRegister();
        } else {
            // 已同意协议，直接执行自动注册登录
            autoLoginRegister();
        }

        // 使用 SupportFragmentManager 来管理v4 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction for the top and bottom areas; it is committed only after
        // switchContentFragment below has queued its own.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 查找已存在的相关Fragment
        Fragment existingTopFragment = fragmentManager.findFragmentById(R.id.topLayout);
        // After recreation the FragmentManager may already hold restored fragments in these
        // containers; reusing them avoids duplicates.
        Fragment existingBottomFragment = fragmentManager.findFragmentById(R.id.bottomLayout);
        Fragment existingContentFragment = fragmentManager.findFragmentById(R.id.contentLayout);

        // 如果存在旧Fragment且类型不匹配，则移除
        if (existingTopFragment != null && !(existingTopFragment instanceof DialogHelper)) {
            // A restored fragment of the wrong class is removed before a DialogHelper is added.
            transaction.remove(existingTopFragment);
            Log.d("HomeActivity", "移除旧的顶部Fragment: " + existingTopFragment.getClass().getSimpleName());
        }

        // 添加或替换Fragment - 优先使用已存在的Fragment实例
        if (existingTopFragment instanceof DialogHelper) {
            // A restored DialogHelper is adopted instead of creating a second one.
            dialogHelper = (DialogHelper) existingTopFragment;
            Log.d("HomeActivity", "✓ 复用已存在的TopFragment，避免重复创建");
        } else {
            // The field is only null on a fresh instance, so a retained value skips creation.
            if (dialogHelper == null) {
                if (existingTopFragment != null) {
                    transaction.remove(existingTopFragment);
                }
                dialogHelper = new DialogHelper();
                transaction.add(R.id.topLayout, dialogHelper);
                Log.d("HomeActivity", "创建新的TopFragment");
            }
        }

        // 优先使用已存在的DibuFragment实例
        if (existingBottomFragment instanceof BottomDefaultFragment) {
            // Every style class is a BottomDefaultFragment, so any restored bar is reused whatever
            // its style; checkBottomBarChange later rebuilds it if the style differs.
            bottomFragment = (BottomDefaultFragment) existingBottomFragment;
            Log.d("HomeActivity", "✓ 复用已存在的DibuFragment，避免重复创建");
        } else {
            // createBottomFragment is used even for style 6; updateBottomLayout then hides the
            // container.
            if (bottomFragment == null) {
                if (existingBottomFragment != null) {
                    transaction.remove(existingBottomFragment);
                }
                // The bar is added rather than replaced, since the container was emptied above or
                // was already empty.
                bottomFragment = createBottomFragment();
                transaction.add(R.id.bottomLayout, bottomFragment);
                Log.d("HomeActivity", "创建新的DibuFragment");
            }
        }

        // 底部Fragment存在时，延后到底部容器的消息队列中处理
        if (bottomFragment != null && bottomContainer != null) {
            // hb0 is posted to the container so it runs once the pending transaction has attached
            // the bar.
            bottomContainer.post(new hb0(2, this));
        }

// 切换主页面布局
        switchContentFragment();

        // The three values are recorded so the comparisons in onResume start from what was just
        // built.
        currentLayout = AccountManager.f(2);
        bottomStyleIndex = AccountManager.getCurrentStyle();
        iconSize = AccountManager.d();

        // 提交事务
        transaction.commit();

        // z40 runs 300 ms after this transaction is queued.
        new Handler(Looper.getMainLooper()).postDelayed(new z40(0, this), 300);
// 检查并显示开机启动通知
        try {
            // The startup request is consumed once: the flag and names are cleared before the
            // dialog is shown, so a failure while showing it does not repeat it on the next start.
            boolean startupAppReady = Hawk.get("startup_app_ready", false);
            if (startupAppReady) {
                String packageName = Hawk.get("startup_app_package", "");
                String appName = Hawk.get("startup_app_name", "");

                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName)) {
                    Log.d("HomeActivity", "收到开机启动通知 - 包名: " + packageName + ", 应用名: " + appName);

                    // 重置标志位
                    Hawk.put("startup_app_ready", false);
                    Hawk.put("startup_app_package", "");
                    Hawk.put("startup_app_name", "");

                    // 显示 Dialog
                    showStartupDialog(packageName, appName);
                } else {
                    Log.d("HomeActivity", "开机启动应用信息不完整");
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "检查开机启动通知失败", e);
        }

// 初始化完成后，获取并显示消息
        Log.d("HomeActivity", "获取公告信息");

// 获取公告并显示
        String url = AppUtils.getApiUrl("notice");
        // The notice request runs asynchronously and e60 handles the reply.
        new bp0<>(url).execute(new e60(this));

        // 自动登录逻辑：如果用户未登录，尝试自动登录
        if (yd0.d()) {
            // autoLoginRegister above has already started a login regardless of state, so a
            // logged-out device may start this login path too.
            Log.d("HomeActivity", "✅ 用户已登录，无需自动登录");
        } else {
            Log.d("HomeActivity", "用户未登录，尝试自动登录");

            // 首先检查是否有保存过的账号信息（用于普通登录模式）
            String username = AccountManager.l(); // 获取保存的用户名
            // An empty saved username or password skips password login.
            String password = AccountManager.i(); // 获取保存的密码

            // 如果有保存过的账号信息，优先使用普通登录
            if (!username.equals("") && !password.equals("")) {
                Log.d("HomeActivity", "发现已保存的账号信息，执行自动登录: " + username);
                // Runs on its own thread through AutoLoginTask.
                autoLogin(username, password);
            } else {
                // 没有保存过账号信息时，检查是否需要自动注册模式（logonWay=2）
                InitBean appIniBean = AccountManager.getInitBean();
                // With no saved account, only logonWay "2" triggers a login, using the MAC address
                // and a fixed password.
                if (appIniBean != null && appIniBean.msg != null && AppUtils.isNotEmpty(appIniBean.msg.logonWay)) {
                    if ("2".equals(appIniBean.msg.logonWay)) {
                        // MAC地址登录模式（logonWay=2）
                        String macAddress = DeviceInfo.getMacAddress(); // 获取 MAC 地址
                        Log.d("HomeActivity", "使用MAC地址自动注册登录: " + macAddress);
                        // Any other logonWay value leaves the device logged out here.
                        autoLogin(macAddress, "12345678");
                    }
                }
            }
        }

        // 如果用户已经登录，立即上传一次设备信息
        if (yd0.d()) {
            // A device that is logged out now does not upload here; the upload is expected after a
            // later login.
            Log.d("HomeActivity", "✅ 用户已登录，立即上传设备信息");
            WallpaperApiManager.getInstance().uploadDeviceInfo(this);
        } else {
            Log.d("HomeActivity", "用户未登录，等待登录成功后上传设备信息");
        }

        Log.d("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("HomeActivity", "║ Root权限检测已改为懒加载模式，启动时不执行su命令");
        Log.d("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        //=======================语音识别相关代码==========================================
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "======== initVoiceRecognition() 开始 ========");
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "==========================================");

        try {
            // 步骤1：创建语音对话框
            Log.d("HomeActivity", "步骤1：创建语音对话框...");

            // The dialog is built before the voice manager so that every voice path can use it.
            voiceDialog = new VoiceDialogView(this);
            Log.d("HomeActivity", "✓ 语音对话框创建成功");

            // 把VoiceDialogView添加到Activity的根View中
            ViewGroup rootView = findViewById(android.R.id.content); // 获取Activity的根View
            // Added as the last child, so it draws above the whole layout.
            if (rootView != null) {
                rootView.addView(voiceDialog); // 将对话框添加到屏幕最上层
            }

            // Gives the floating coordinates defaults before any broadcast supplies real ones.
            initFloatingPosition();

            // ========== FunASR 初始化 ==========
            Log.d("HomeActivity", "步骤2：初始化FunASR语音识别...");

            // FunASR 语音识别管理器（单例）
            VoiceManager manager;
            // The singleton is created under the class lock with the application context, so it
            // does not hold this activity; finish() clears it for the next screen.
            synchronized (VoiceManager.class) {
                if (VoiceManager.instance == null) {
                    VoiceManager.instance = new VoiceManager(getApplicationContext());
                }
                manager = VoiceManager.instance;
            }
            // The field points at the shared instance; other holders of VoiceManager.instance see
            // the same object.
            voiceManager = manager;
            Log.d("HomeActivity", "✓ FunASR语音管理器创建成功");
            Log.d("HomeActivity", "✓ 服务器地址: ws://203.0.113.10:10095/ws/asr");
            Log.d("HomeActivity", "✓ 识别模式: WebSocket流式传输（边录边传）");
            Log.d("HomeActivity", "✓ 识别准确率: 95%+");
            Log.d("HomeActivity", "✓ 响应速度: 实时（<500ms）");
            Log.d("HomeActivity", "✓ 完全免费，无次数限制");

            // 绑定回调函数
            voiceManager.callback = new HomeVoiceCallback(this);
            // Registered only after the callback is bound, so no voice broadcast reaches a manager
            // that has no callback.
            registerVoiceReceiver();
            Log.d("HomeActivity", "==========================================");
            // ========== TTS播报功能初始化 ==========
            Log.d("HomeActivity", "开始初始化TTS播报功能...");

            try {
                // 优先使用在线TTS（百度API，无需系统TTS支持）
                onlineTts = OnlineTts.getInstance(this);
                // OnlineTts.getInstance receives this activity rather than the application
                // context.
                Log.d("HomeActivity", "✓ 在线TTS播报器已创建");
                Log.d("HomeActivity", "✓ 使用百度语音合成API");
                Log.d("HomeActivity", "✓ 无需设备TTS支持");
                Log.d("HomeActivity", "✓ 中文播报效果优秀");

                // 可选：保留系统TTS作为备用
                try {
                    // The system engine is kept as a second choice; speakText uses it only when
                    // onlineTts is null.
                    bottomBarController = r61.b(this);
                    Log.d("HomeActivity", "✓ 系统TTS作为备用（如设备支持）");
                } catch (Exception ttsE) {
                    Log.w("HomeActivity", "⚠️ 系统TTS不可用，仅使用在线TTS");
                    bottomBarController = null;
                }

                if (onlineTts != null) {
                    // tf runs on a new thread, and only when online TTS was created.
                    new Thread(new tf(2, this)).start();
                }
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ TTS初始化失败", e);
                onlineTts = null;
                bottomBarController = null;
            }

            Log.d("HomeActivity", "==========================================");

            // ========== 语音唤醒词功能初始化（云端ASR识别） ==========
            Log.d("HomeActivity", "步骤3：初始化语音唤醒词功能...");
            Log.d("WakeWordDetector", "✅ 使用云端ASR唤醒词检测，无需本地样本");
            Log.d("HomeActivity", "✓ 已有唤醒词样本: " + 1 + "个，启动唤醒功能");

            // 初始化唤醒词检测器
            try {
                // If the detector cannot be created it stays null, and every wake-word step in
                // this class is skipped.
                wakeWordDetector = WakeWordDetector.getInstance(this);

                // 设置唤醒回调
                wakeWordDetector.callback = new HomeWakeWordCallback(this);

                // Set only on success, so the wake-word guards stay open only when a detector
                // exists.
                autoHideEnabled = true;
                Log.d("HomeActivity", "✓ 唤醒词检测器已启用");

                Handler handler = new Handler(Looper.getMainLooper());
                // uf runs one second after init, leaving the other voice setup to finish first.
                handler.postDelayed(new uf(3, this), 1000);

            } catch (Exception e) {
                Log.e("HomeActivity", "❌ 唤醒词检测器创建失败", e);
                wakeWordDetector = null;
            }

            Log.d("HomeActivity", "==========================================");

            // ========== AI智能语音助手初始化 ==========
            Log.d("HomeActivity", "初始化AI智能语音助手...");
            try {
                // On failure the assistant is null and handleVoiceCommand falls back to the local
                // matcher.
                aiAssistant = new AiAssistant(this);

                h60 callback = new h60(this);
                // tw0 runs the assistant's startup asynchronously and h60 receives the result.
                new tw0(aiAssistant, callback).execute();

                Log.d("HomeActivity", "✓ AI智能助手已启用");
                Log.d("HomeActivity", "✓ AI服务: http://203.0.113.20:10096");
                Log.d("HomeActivity", "✓ 支持语义理解、个性化学习");
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ AI助手初始化失败，降级到本地", e);
                aiAssistant = null;
                Log.d("HomeActivity", "✓ 使用本地命令匹配模式（降级）");
            }

            // ========== AI对话功能初始化 ==========
            Log.d("HomeActivity", "初始化AI对话功能...");
            try {
                // Tried independently of the assistant; either service may be missing without
                // affecting the other.
                aiChatManager = AiChatManager.a(this);
                Log.d("HomeActivity", "✓ AI对话管理器初始化成功");
                Log.d("HomeActivity", "✓ 对话服务: http://203.0.113.10:10097");
                Log.d("HomeActivity", "✓ 支持自然对话、情感交互");
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ AI对话初始化失败", e);
                aiChatManager = null;
            }

            // 注册AI命令广播接收器
            e50 aiCallback = new e50(this);
            // e50 bridges incoming AI_COMMAND broadcasts back to this activity.
            AiCommandReceiver receiver = new AiCommandReceiver(aiCallback);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.AI_COMMAND");
            // Not exported, so only this app can send AI_COMMAND here; onDestroy removes it
            // through gn.d.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("ChatBridge", "✓ AI命令接收器已注册");
            aiCommandReceiver = receiver;
            Log.d("HomeActivity", "✓ AI命令接收器已注册");

            // EventBus throws when a subscriber registers twice, so registration is skipped when
            // already done.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this); // 注册事件订阅
            }
            Log.d("HomeActivity", "==========================================");


            Log.d("HomeActivity", "✅ FunASR语音识别初始化完成");
            Log.d("HomeActivity", "✓ 服务器地址: wss://203.0.113.10:10095");
            Log.d("HomeActivity", "✓ 协议: WebSocket + SSL");
            Log.d("HomeActivity", "✓ 响应速度: 1-2秒");
            Log.d("HomeActivity", "✓ 识别准确率: 95%+");
            Log.d("HomeActivity", "✓ 完全免费，无次数限制");
            Log.d("HomeActivity", "✓ 隐私安全，数据在自己服务器");
            Log.d("HomeActivity", "==========================================");
            // Runs last in this block; if anything above throws, Bluetooth detection is skipped.
            detectBluetoothRemote();

        } catch (Exception e) {
            Log.e("HomeActivity", "❌ 语音识别初始化失败", e);
        }

        //开启悬浮按钮
        try {
            // 默认开启悬浮按钮
            boolean floatingEnabled = Hawk.get("floating_button_enabled", true);
            // Defaults to enabled, so a fresh install tries to show the button.
            Log.d("HomeActivity", "悬浮按钮设置状态: " + floatingEnabled);


            // g10.a reports the overlay permission; without it the button is not started, but the
            // setting stays on.
            boolean hasOverlayPermission = g10.a(this);
            Log.d("HomeActivity", "悬浮窗权限状态: " + hasOverlayPermission);

            if (floatingEnabled) {
                // g10.e starts the button only when both the setting and the permission allow it.
                if (hasOverlayPermission) {
                    // 用户设置为开启 且 有权限 → 启动悬浮按钮
                    g10.e(this);

                    // Re-saved so the default becomes an explicit stored true.
                    Hawk.put("floating_button_enabled", true);
                    Log.d("HomeActivity", "悬浮按钮已启动");
                } else {
                    // 用户设置为开启 但 没有权限 → 保持开启状态，等用户主动授权
                    Log.d("HomeActivity", "悬浮按钮已启用，但缺少悬浮窗权限");
                }
            } else {
                // 用户明确关闭了悬浮按钮
                Log.d("HomeActivity", "悬浮按钮已被用户关闭");
            }
        } catch (Exception e) {
            le.b(e, new StringBuilder("悬浮按钮初始化失败: "), "HomeActivity", e);
        }
        // 监听布局重新加载广播
        try {
            // The content-reload and my-apps receivers are both registered as not exported and
            // removed in onDestroy.
            contentReloadReceiver = new ContentReloadReceiver(this);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.RELOAD_CONTENT_FRAGMENT");
            ContextCompat.registerReceiver(this, contentReloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("HomeActivity", "✓ 布局重新加载广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册布局重新加载广播接收器失败", e);
        }

        // 监听'我的应用'预加载刷新广播
        try {
            myAppReloadReceiver = new MyAppReloadReceiver(this);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.RELOAD_MYAPP_PRELOAD");
            ContextCompat.registerReceiver(this, myAppReloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("HomeActivity", "✓ '我的应用'预加载刷新广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册'我的应用'预加载刷新广播接收器失败", e);
        }

        // 注册系统应用变化监听器
        try {
            // The package filter must declare the "package" data scheme, or add, remove and
            // replace broadcasts will not match.
            desktopStyleController = new DesktopStyleController(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);     // 应用安装
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);   // 应用卸载
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);  // 应用更新
            filter.addDataScheme("package");
            // Uses the plain overload; these package broadcasts come from the system.
            registerReceiver(desktopStyleController, filter);
            Log.d("HomeActivity", "✅ 系统应用变化广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册系统应用变化广播接收器失败", e);
        }

        // 注册网络状态监听器
        try {
            // Connectivity and Wi-Fi state changes share one receiver, so it may fire several
            // times for a single change.
            networkStateReceiver = new NetworkStateReceiver(this);
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            networkFilter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
            networkFilter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);

            // The icon is also set once right after, rather than waiting for the first broadcast.
            registerReceiver(networkStateReceiver, networkFilter);
            Log.d("HomeActivity", "✓ 网络状态监听器已注册");

            // 初始化网络状态显示
            updateNetworkIcon();
        } catch (Exception e) {
            Log.e("HomeActivity", "注册网络状态监听器失败", e);
        }

        // y40 runs one second after init.
        new Handler().postDelayed(new y40(0, this), 1000);

        // 初始化空闲检测
        handler2 = new Handler(Looper.getMainLooper());
        // Both the timestamp and the task are set before the first post, so the first check
        // measures from the end of init.
        lastInteractionTime = System.currentTimeMillis();
        idleCheckTask = new IdleCheckTask(this);
        // dispatchKeyEvent and dispatchTouchEvent re-post this task on every input event.
        handler2.postDelayed(idleCheckTask, 60000); // 延迟60秒后开始检测
        Log.d("HomeActivity", "✓ 空闲检测更新功能已初始化");

        // 检查是否需要预加载（优先检查Hawk总开关，如果未设置则根据设备性能等级判断）
        Boolean preloadEnabled = Hawk.get("preload_enabled", null);

        boolean shouldPreload;
        // A stored preload_enabled overrides the automatic choice; only when the key is missing
        // does wm0.a(this) decide, skipping level 0.
        if (preloadEnabled == null) {
            // 自动判断：低端设备（等级0）跳过，其余设备预加载
            shouldPreload = wm0.a(this) >= 1;
        } else {
            // 使用用户设置的值
            shouldPreload = preloadEnabled;
        }

        if (!shouldPreload) {
            Log.d("HomeActivity", "低端设备：跳过预加载以节省内存");
        } else {
            // 根据设备性能等级设置延迟时间
            int perfLevelForDelay = wm0.a(this);
            int delayMs;
            // Level 0 gets 500, level 2 gets 100, any other level 200; level 0 only reaches this
            // when preload was set explicitly.
            switch (perfLevelForDelay) {
                case 0:
                    delayMs = 500;  // 低端设备延迟更长，避免卡顿
                    break;
                case 2:
                    delayMs = 100;
                    break;
                default:
                    delayMs = 200;
                    break;
            }
            // Raising to at least 300 gives 500 for level 0 and 300 for every other level, so the
            // per-level values below 300 have no effect.
            delayMs = Math.max(delayMs, 300);  // 确保最小延迟300ms
            // t50 runs the preload on the main looper after that delay.
            new Handler(Looper.getMainLooper()).postDelayed(new t50(this, 0), delayMs);
        }
    }

    // ---- from HomeActivity.10 ----

    // 蓝牙耳机 SCO 状态接收器
    public HeadsetStateReceiver hdsetClickHandler;

    /**
     * On API 21 and above only a spoken notice is given; below that nothing happens, and the
     * intents built here are never started.
     */
    public final void openRecentTasks() {
        try {
            Intent recentTasksIntent = new Intent(Intent.ACTION_MAIN);
            recentTasksIntent.addCategory(Intent.CATEGORY_HOME);
            recentTasksIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                // Android 5.0+：系统限制应用直接打开最近任务
                Log.w(TAG, "Android系统限制：应用无法直接打开最近任务");
                speakText("抱歉，系统限制无法打开最近任务");
            }
        } catch (Exception e) {
            Log.e(TAG, "打开最近任务失败", e);
            speakText("打开最近任务失败");
        }
    }

    /**
     * Runs a background search across every searchable source, or stores the keyword and starts
     * configuration loading when no sources are loaded yet.
     */
    public final void startSearch(String key, boolean quick) {
        // Punctuation is removed first, so "流浪地球。" is searched as "流浪地球".
        key = key.replaceAll("[。，！？,.!?;:：；]", "").trim();
        // The keyword is stored before any result can arrive, because onSearchResult filters by
        // it.
        lastSearchKeyword = key;
        // Results from the previous search are dropped; late results from it are filtered by the
        // new keyword.
        historyList = new ArrayList<>();
        autoSearchOnReady = quick;

        // Made once and reused across searches.
        if (appLauncher == null) {
            appLauncher = ViewModelProvider.create(this, new ViewModelProvider.NewInstanceFactory(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchViewModel.class));
        }
        List<SourceBean> sourceBeanList = ApiConfig.get().getSourceBeanList();
        // A missing or empty list means configuration has not loaded.
        if (null != sourceBeanList && !sourceBeanList.isEmpty()) {
            // shutdownNow interrupts the previous search's workers before the new pool starts.
            if (backgroundExecutor != null) {
                backgroundExecutor.shutdownNow();
                backgroundExecutor = null;
            }
            // Five threads: with more searchable sources, the extra tasks wait in the pool's
            // queue.
            backgroundExecutor = java.util.concurrent.Executors.newFixedThreadPool(5);
            for (SourceBean bean : sourceBeanList) {
                // Each task receives the source key and the cleaned keyword.
                if (bean.isSearchable()) {
                    String sourceKey = bean.getKey();
                    backgroundExecutor.execute(new f50(this, sourceKey, key, 0));
                }
            }

            // ez0 runs three seconds later, whether or not the workers have finished.
            new android.os.Handler().postDelayed(new ez0(4, this), 3000);
        } else {
            // Stored in the field initApiConfig checks on success, which then posts the search
            // after one second.
            this.cachedWeatherText = key;
            // While loading is in progress only a waiting message is shown, since initApiConfig
            // would return at once anyway.
            if (apiInitializing) {
                gn.b(this, "正在初始化搜索服务，请稍候...\n搜索将在初始化完成后自动执行");
            } else {
                gn.b(this, "正在初始化搜索服务...");
                initApiConfig();
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog and hands it to e20 on a new thread; the dialog stays
     * up until e20 dismisses it.
     */
    public final void cleanCache() {
        // 显示进度提示
        ProgressDialog dlg = new ProgressDialog(this);
        dlg.setMessage("正在清理中...");
        dlg.setCancelable(false);
        // Shown on the calling thread, which therefore must be the UI thread.
        dlg.show();

        // 在子线程中执行清理操作
        new Thread(new e20(1, this, dlg)).start();
    }

    /**
     * 播放停止提示：震动 + Beep音
     * 通知用户：语音输入已完成
     */
    public final void playStopFeedback() {
        // Plays a double vibration and a short beep to mark the end of recording; each has its own
        // try so one failing does not stop the other.
        try {
            // 1. 震动反馈（短震动2次）
            try {
                android.os.Vibrator vibrator = (android.os.Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The pattern is 0 ms wait, 30 on, 50 off, 30 on, and -1 means it plays once.
                    vibrator.vibrate(new long[]{0, 30, 50, 30}, -1); // 停顿、震动、停顿、震动；不重复
                    Log.d(TAG, "✓ 播放震动反馈（停止）");
                }
            } catch (Exception vibrationEx) {
                Log.d(TAG, "震动失败", vibrationEx);
            }

            // 2. Beep音提示
            try {
                android.media.ToneGenerator toneGenerator = new android.media.ToneGenerator(
                        android.media.AudioManager.STREAM_NOTIFICATION,
                        50 // 音量50%
                );
                // The beep lasts 100 ms at volume 50 on the notification stream.
                toneGenerator.startTone(android.media.ToneGenerator.TONE_PROP_BEEP, 100);
                // c50 receives the generator and runs 150 ms later, after the tone has ended.
                new android.os.Handler().postDelayed(new c50(0, toneGenerator), 150);
                Log.d(TAG, "✓ 播放Beep音（停止）");
            } catch (Exception beepEx) {
                Log.d(TAG, "Beep音失败", beepEx);
            }

        } catch (Exception e) {
            Log.e(TAG, "播放停止提示失败", e);
        }
    }

    /**
     * 自动登录注册功能
     * 检查用户登录状态，并执行自动登录注册
     */
    public final void autoLoginRegister() {
        //准备设备信息 MAC + Key
        ReUserBean user = AccountManager.getUser();
        // Computed for logging only; login is started either way.
        boolean isLogin = (user != null && user.msg != null && user.msg.info != null);

        // 已登录时打印登录ID
        if (isLogin) {
            Log.d(TAG, "用户已登录，用户ID: " + user.msg.info.id);
        } else {
            Log.d(TAG, "用户未登录，需要执行自动登录注册");
        }

        // The MAC address is the identity and a fixed key is the secret for this login.
        String identity = DeviceInfo.getMacAddress();
        // A new ChatHelper is registered as the login callback on each call and removed in
        // onDestroy.
        String key = "123456";

        Log.d(TAG, "开始执行自动登录注册，MAC地址: " + identity);

        // 获取登录控制中心
        WallpaperApiManager loginManager = WallpaperApiManager.getInstance();

        //创建登录回调 (c60)
        chatHelper = new ChatHelper(this, identity);

        // 绑定回调
        loginManager.addLoginCallback(chatHelper);

        // 执行登录
        loginManager.autoLogin(this, identity, key);
    }

    /**
     * 检测底部栏样式和尺寸变化
     */
    public final void checkBottomBarChange() {
        // Compares the stored bottom style and size with the values last applied and does only the
        // work needed. A style change rebuilds the bar; a size-only change asks the existing bar
        // to resize.
        int currentStyle = AccountManager.getCurrentStyle(); // 当前样式
        int currentSize = AccountManager.d(); // 当前尺寸

        boolean styleChanged = (currentStyle != bottomStyleIndex);
        boolean sizeChanged = (currentSize != iconSize);

        // A style change wins: the rebuilt bar reads the stored size itself, so both recorded
        // values are updated together. For example stored style 2 against recorded 1 triggers a
        // rebuild.
        if (styleChanged) {
            // 样式发生变化，刷新底部Fragment
            Log.d(TAG, "检测到底部样式变化，从 " + bottomStyleIndex + " 切换到 " + currentStyle);
            refreshBottomFragment();
            bottomStyleIndex = currentStyle;
            iconSize = currentSize;
        } else if (sizeChanged) {
            // 只有尺寸发生变化，更新布局参数
            Log.d(TAG, "检测到底部尺寸变化，从 " + iconSize + " 切换到 " + currentSize);
            // With no bar, as with style 6, the new size is still recorded.
            if (bottomFragment != null) {
                bottomFragment.a0();
                postBottomBarUpdate();
                Log.d(TAG, "底部Fragment尺寸更新完成");
            }
            // Recorded even when no bar exists, so the change is not reported again.
            iconSize = currentSize;
        }
    }

    //处理系统语音识别结果
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001, which onKeyDown uses for the system recognizer, is handled;
        // other results only reach super.
        super.onActivityResult(requestCode, resultCode, data);
        // The state is reset first, so a cancelled or failed recognition also clears the voice-key
        // guard.
        if (requestCode == 1001) {
            Log.d(TAG, "========== 系统语音识别返回 ==========");
            Log.d(TAG, "resultCode: " + resultCode);

            // 重置语音处理状态标志
            this.isNetworkChecking = false;
            this.isLoading = false;

            // 系统语音识别结束，关闭两个浮窗
            // 关闭浮窗1
            Intent closeFloatingIntent = new Intent("com.jalrezo.home.FLOATING_VOICE_STOP");
            sendBroadcast(closeFloatingIntent);

            // 关闭浮窗2
            Intent stopRecordingIntent = new Intent("com.jalrezo.home.VOICE_RECORDING_STOP");
            sendBroadcast(stopRecordingIntent);

            // Only a successful result with data is processed; cancel and failure go to the else
            // branch.
            if (resultCode == RESULT_OK && data != null) {
                java.util.ArrayList<String> results = data.getStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS);

                if (results != null && !results.isEmpty()) {
                    // onKeyDown asks for one result, so normally only index 0 exists.
                    String recognizedText = results.get(0);

                    Log.d(TAG, "✅ 系统语音识别成功！");
                    Log.d(TAG, "识别结果: " + recognizedText);
                    Log.d(TAG, "结果数量: " + results.size());

                    // Any alternative results are only logged.
                    if (results.size() > 1) {
                        Log.d(TAG, "其他可能结果:");
                        for (int i = 1; i < Math.min(results.size(), 3); i++) {
                            Log.d(TAG, "  " + (i + 1) + ". " + results.get(i));
                        }
                    }

                    // 播放停止提示
                    playStopFeedback();

                    // The text is passed to gn.c only when AccountManager.f(0) returns 0.
                    if (AccountManager.f(0) == 0) {
                        // In the AI layout the chat view gets the text at once; z50 still handles
                        // it 300 ms later in every layout.
                        gn.c(this, recognizedText);
                    }

                    // 延迟300ms处理识别结果
                    new Handler().postDelayed(new z50(this, recognizedText, 0), 300);

                    // 10秒超时处理
                    if (autoHideEnabled && wakeWordDetector != null) {
                        // a60 runs ten seconds later, and only when the wake-word detector is in
                        // use.
                        new Handler(Looper.getMainLooper()).postDelayed(new a60(this, 0), 10000);
                    }

                    Log.d(TAG, "==========================================");
                } else {
                    Log.w(TAG, "⚠️ 系统语音识别结果为空");
                    // 结果为空，延迟恢复
                    if (autoHideEnabled && wakeWordDetector != null) {
                        // Empty results, like cancellations, restart wake-word listening after 1.5
                        // seconds.
                        postDelayedAction(0, 1500);
                    }
                }
            } else {
                Log.w(TAG, "⚠️ 系统语音识别取消或失败");
                Log.w(TAG, "resultCode=" + resultCode + " (RESULT_OK=-1, RESULT_CANCELED=0)");
                // 取消或失败，延迟恢复
                if (autoHideEnabled && wakeWordDetector != null) {
                    postDelayedAction(0, 1500);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super, so the home screen is only left through finish on a second press
        // within 2000 ms, and only when exiting is allowed.
        long currentTime = System.currentTimeMillis();
        int currentOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = (currentOrientation == Configuration.ORIENTATION_PORTRAIT);
        // Exit is allowed in portrait, or in landscape when exit_app_enabled is true.
        boolean exitEnabled = !isPortrait && Hawk.get("exit_app_enabled", false);

        //竖屏模式下、允许退出（根据用户设置）
        if (isPortrait || exitEnabled) {
            // Presses at 0 and 1500 ms finish the activity; presses at 0 and 2500 ms count as two
            // first presses.
            long lastBackTime = currentTime - lastUpdateTime;

            if (lastBackTime < 2000) {
                // 连按两次：退出应用
                finish();
            } else {
                // 单次按：显示提示（防止误操作）
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                // The first press stores its time, and the toast asks for a second press.
                lastUpdateTime = currentTime;
            }
        } else {
            //横屏且设置中禁用退出时，显示指定提示
            long lastBackTime = currentTime - lastUpdateTime;

            // When exit is not allowed, a quick second press only shows a notice.
            if (lastBackTime < 2000) {
                // 连按两次：显示提示
                Toast.makeText(this, "最后一个页面了：如果想退出请在设置里面开启。", Toast.LENGTH_SHORT).show();

                //清理状态，避免意外触发后续逻辑
                lastUpdateTime = 0;
            } else {
                //单次按：简单记录时间
                lastUpdateTime = currentTime;
            }
        }
    }

    // 屏幕方向变化后重新应用顶部样式和布局
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the screen-dependent settings in the same order init uses: scale, default top
        // style, top height, top style, visibility, then a fresh content fragment.
        super.onConfigurationChanged(newConfig);

        // The default top style must be saved before applyTopStyle reads it.
        updateScaleType();
        applyDefaultTopStyle();
        adjustTopLayoutHeight();
        applyTopStyle();
        ensureTopBottomVisible();
        switchContentFragment();
        Log.d(TAG, "屏幕方向已改变，已更新顶部样式和布局");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The transparent window background is set before super.onCreate.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        super.onCreate(savedInstanceState);

        // 强制横屏，禁止自动旋转
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Locking to landscape here means the portrait branches elsewhere only run when the
        // configuration still reports portrait.
        Log.i(TAG, "=== 屏幕方向已锁定：横屏 ===");

        // 横屏模式：进入全屏模式，隐藏状态栏和导航栏
        lz0.b(this);
        // onResume calls lz0.b again, since leaving and returning can restore the system bars.
        Log.d(TAG, "✓ 横屏模式：已进入全屏模式，隐藏状态栏和导航栏");

        // 启动定时任务服务
        try {
            // The inner catch logs a start failure under the service's tag; the outer catch only
            // guards the log call.
            try {
                Intent serviceIntent = new Intent(this, SchedulerService.class);
                // On API 26 and above io.d starts the service instead of startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    io.d(this, serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            } catch (Exception e) {
                Log.e("SchedulerService", "启动服务失败", e);
            }
            Log.d(TAG, "定时任务服务已启动");
        } catch (Exception e) {
            Log.e(TAG, "启动定时任务服务失败", e);
        }

        // 启动桌面服务
        try {
            Intent serviceIntent = new Intent(this, DesktopService.class);
            // DesktopService.startDesktopService is given the intent built here.
            DesktopService.startDesktopService(this, serviceIntent);
            Log.d(TAG, "桌面服务已启动");
        } catch (Exception e) {
            Log.e(TAG, "启动桌面服务失败", e);
        }

        // 设置窗口在锁屏之上显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 the activity methods are used; older versions use the equivalent window
            // flags, including keyguard dismissal.
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then each resource is released in its own guard so one
        // failure does not skip the rest.
        super.onDestroy();

        // The idle task is removed before the handler is dropped, so it cannot fire after
        // destruction.
        if (handler2 != null && idleCheckTask != null) {
            //清理空闲检测任务
            handler2.removeCallbacks(idleCheckTask);
            handler2 = null;
            idleCheckTask = null;
        }

        // 清理 handler 和超时任务
        if (mainHandler != null) {
            // Only the announcement task is removed from mainHandler; other tasks posted through
            // new Handler objects elsewhere are not touched.
            if (announcementTimeoutTask != null) {
                mainHandler.removeCallbacks(announcementTimeoutTask);
                announcementTimeoutTask = null;
            }
            // Nulled after cleanup; any later use of mainHandler after destruction will not find a
            // handler.
            mainHandler = null;
        }

        // 清理 AI 助手实例
        if (chatHelper2 != null) {
            // chatHelper2 is reset by calling a() and nulling its fields before the reference is
            // dropped.
            chatHelper2.a();
            chatHelper2.e = null;
            chatHelper2.a = null;
            chatHelper2.b = null;
            chatHelper2 = null;
        }

        // ✅ 注销AI命令广播接收器
        gn.d(this, aiCommandReceiver);

        //注销布局重新加载广播接收器
        if (contentReloadReceiver != null) {
            // Each receiver is unregistered inside its own try and nulled only when that succeeds.
            try {
                unregisterReceiver(contentReloadReceiver);
                contentReloadReceiver = null;
                Log.d(TAG, "✓ 布局重新加载广播接收器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销布局重新加载广播接收器失败", e);
            }
        }

        //注销'我的应用'预加载广播接收器
        if (myAppReloadReceiver != null) {
            try {
                unregisterReceiver(myAppReloadReceiver);
                myAppReloadReceiver = null;
                Log.d(TAG, "✓ '我的应用'预加载刷新广播接收器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销'我的应用'预加载刷新广播接收器失败", e);
            }
        }

        // 注销系统应用变化广播接收器
        if (desktopStyleController != null) {
            // Removes the package add, remove and replace receiver registered in init.
            try {
                unregisterReceiver(desktopStyleController);
                desktopStyleController = null;
                Log.d(TAG, "✅ 系统应用变化广播接收器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销系统应用变化广播接收器失败", e);
            }
        }

        // 注销网络状态广播接收器
        if (networkStateReceiver != null) {
            try {
                unregisterReceiver(networkStateReceiver);
                networkStateReceiver = null;
                Log.d(TAG, "✓ 网络状态监听器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销网络状态监听器失败", e);
            }
        }

        // 已注册时注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Matches the guarded registration in init.
            EventBus.getDefault().unregister(this);
            Log.d(TAG, "✓ EventBus已注销");
        }

        // 取消登录回调 (c60)
        if (chatHelper != null) {
            // Removes the exact ChatHelper instance that autoLoginRegister added.
            WallpaperApiManager.getInstance().removeLoginCallback(chatHelper);
            chatHelper = null;
            Log.d(TAG, "已取消注册登录回调");
        }

        // 清理唤醒词检测器资源
        if (wakeWordDetector != null) {
            // A failed release is logged and the remaining cleanup continues.
            try {
                wakeWordDetector.release();
                Log.d(TAG, "✓ 语音唤醒词检测器资源已释放");
            } catch (Exception e) {
                Log.e(TAG, "释放唤醒词检测器失败", e);
            }
        }

        // 🆕 释放蓝牙SCO资源
        try {
            // 停止SCO连接
            stopBluetoothSco();

            // 注销SCO状态监听器
            if (hdsetClickHandler != null) {
                // An unregister exception is ignored, since the receiver may already be gone.
                try {
                    unregisterReceiver(hdsetClickHandler);
                    Log.d(TAG, "✓ SCO状态监听器已注销");
                } catch (Exception ignored) {
                    // 可能已经注销过了
                }
                hdsetClickHandler = null;
            }

            // 关闭BluetoothHeadset代理
            if (bluetoothHeadset != null && bluetoothAdapter != null) {
                try {
                    // The headset proxy is closed through the adapter that created it; both must
                    // be set.
                    bluetoothAdapter.closeProfileProxy(android.bluetooth.BluetoothProfile.HEADSET, bluetoothHeadset);
                    Log.d(TAG, "✓ BluetoothHeadset已释放");
                } catch (Exception e) {
                    Log.w(TAG, "释放BluetoothHeadset失败", e);
                }
                bluetoothHeadset = null;
            }

        } catch (Exception e) {
            Log.e(TAG, "释放蓝牙SCO资源失败", e);
        }

    }

    // ---- from HomeActivity.11 ----
    public FrameLayout contentFrame;
    public DialogHelper eventSource;
    public boolean initialLoad = true;
    /**
     * Always false; it appears only in the voice-key log.
     */
    public final boolean isTablet = false;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Four key codes count as the remote voice key.
        if (keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == KeyEvent.KEYCODE_SEARCH ||
                keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_F12) {

            // Only the first press starts recognition; isNetworkChecking blocks a second start
            // until release or a result clears it.
            if (event.getRepeatCount() == 0 && !isNetworkChecking) {

                Log.d("HomeActivity", "========== 遥控器语音键按下 ==========");
                Log.d("HomeActivity", "按键代码: " + keyCode);

                // Set before the diagnostics so repeated presses during them are ignored.
                isNetworkChecking = true;

                // 遥控器麦克风诊断报告
                Log.d("HomeActivity", "");
                Log.d("HomeActivity", "╔════════════════════════════════════════════════╗");
                Log.d("HomeActivity", "║      遥控器麦克风诊断报告                  ║");
                Log.d("HomeActivity", "╚════════════════════════════════════════════════╝");

                try {
                    // 1. 系统信息
                    android.util.Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【系统信息】");
                    Log.d("HomeActivity", "  Android版本: " + android.os.Build.VERSION.RELEASE +
                            " (API " + android.os.Build.VERSION.SDK_INT + ")");
                    Log.d("HomeActivity", "  厂商: " + android.os.Build.MANUFACTURER);
                    Log.d("HomeActivity", "  型号: " + android.os.Build.MODEL);
                    Log.d("HomeActivity", "  设备: " + android.os.Build.DEVICE);

                    // 2. BLE Audio支持
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【BLE Audio支持】");
                    // API 33 is Android 13; this block only logs, and the choice of recognizer
                    // below does not depend on it.
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        android.util.Log.d("HomeActivity", "  原生支持: 是 (Android 13+)");
                        android.util.Log.d("HomeActivity", "  需要检查: BluetoothAdapter.isLeAudioSupported()");
                    } else {
                        android.util.Log.d("HomeActivity", "  原生支持: 否 (需要Android 13+，当前" + android.os.Build.VERSION.SDK_INT + ")");
                        android.util.Log.d("HomeActivity", "  → 需要厂商SDK或回退到HFP");
                    }

                    // 3. 蓝牙适配器
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【蓝牙状态】");
                    // bluetoothAdapter is set only if init's Bluetooth setup or
                    // checkBleAudioSupport ran.
                    if (bluetoothAdapter != null) {
                        android.util.Log.d("HomeActivity", "  蓝牙适配器: 已获取 ✅");
                        Log.d("HomeActivity", "  蓝牙开关: " + (bluetoothAdapter.isEnabled() ? "已开启 ✅" : "已关闭 ❌"));
                        android.util.Log.d("HomeActivity", "  蓝牙名称: " + bluetoothAdapter.getName());
                        android.util.Log.d("HomeActivity", "  蓝牙地址: " + bluetoothAdapter.getAddress());
                    } else {
                        android.util.Log.d("HomeActivity", "  蓝牙适配器: 未获取 ❌");
                    }

                    // 4. HeadsetProfile连接的设备
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【蓝牙音频设备】");
                    // Lists devices only when the headset proxy has been delivered.
                    if (bluetoothHeadset != null) {
                        List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
                        if (devices != null && !devices.isEmpty()) {
                            android.util.Log.d("HomeActivity", "  连接的设备数: " + devices.size());
                            for (BluetoothDevice device : devices) {
                                android.util.Log.d("HomeActivity", "  ├─ 设备名称: " + device.getName());
                                android.util.Log.d("HomeActivity", "  ├─ 设备地址: " + device.getAddress());
                                android.util.Log.d("HomeActivity", "  └─ 设备类型: " + device.getType());
                            }
                        } else {
                            android.util.Log.d("HomeActivity", "  连接的设备: 无 ❌");
                        }
                    } else {
                        android.util.Log.d("HomeActivity", "  HeadsetProfile: 未初始化 ⚠️");
                    }

                    // 5. SCO连接状态
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【SCO连接状态】");
                    android.util.Log.d("HomeActivity", "  SCO连接中: " + (scoConnecting ? "是 ⏳" : "否"));
                    android.util.Log.d("HomeActivity", "  SCO已连接: " + (scoConnected ? "是 ✅" : "否 ❌"));

                    // 检测SCO开关状态
                    android.media.AudioManager am = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    if (am != null) {
                        android.util.Log.d("HomeActivity", "  SCO开关状态: " + (am.isBluetoothScoOn() ? "已开启" : "已关闭"));
                        android.util.Log.d("HomeActivity", "  SCO可用: " + (am.isBluetoothScoAvailableOffCall() ? "是 ✅" : "否 ❌"));
                    }

                    // 6. 遥控器HID设备检测
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【遥控器硬件驱动】");

                    // 检查/dev/hidraw*
                    String[] hidPaths = {
                            "/dev/hidraw0", "/dev/hidraw1", "/dev/hidraw2", "/dev/hidraw3",
                            "/dev/hidraw4", "/dev/hidraw5", "/dev/hidraw6", "/dev/hidraw7"
                    };

                    // The count decides which suggestion is logged below.
                    int hidCount = 0;
                    for (String path : hidPaths) {
                        File hidFile = new File(path);
                        if (hidFile.exists()) {
                            Log.d("HomeActivity", "  ✓ " + path + " (存在)");
                            hidCount++;
                        }
                    }

                    if (hidCount == 0) {
                        android.util.Log.d("HomeActivity", "  HID设备: 无 ❌");
                        android.util.Log.d("HomeActivity", "  → 遥控器麦克风驱动未加载或不支持");
                    } else {
                        android.util.Log.d("HomeActivity", "  HID设备数: " + hidCount);
                    }

                    // 7. 建议使用方案
                    Log.d("HomeActivity", "");
                    Log.d("HomeActivity", "【推荐使用方案】");
                    // Purely advisory; the recognizer chosen later is the same in every case.
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        android.util.Log.d("HomeActivity", "  ✅ 系统语音识别（支持BLE Audio）");
                    } else if (scoConnected) {
                        Log.d("HomeActivity", "  ✅ 蓝牙SCO + FunASR");
                    } else if (hidCount > 0) {
                        Log.d("HomeActivity", "  ⚠️ 检测到HID设备但未连接，可能需要：");
                        Log.d("HomeActivity", "    1. 重新配对遥控器");
                        Log.d("HomeActivity", "    2. 安装厂商驱动/服务");
                        Log.d("HomeActivity", "    3. 联系厂商获取SDK");
                    } else {
                        Log.d("HomeActivity", "  ❌ 遥控器麦克风不可用");
                        Log.d("HomeActivity", "  → 建议使用：");
                        Log.d("HomeActivity", "    1. 悬浮框点击语音（设备麦克风）");
                        Log.d("HomeActivity", "    2. 语音唤醒（说'盒子'）");
                    }

                } catch (Exception e) {
                    android.util.Log.e("HomeActivity", "生成诊断报告失败", e);
                }

                Log.d("HomeActivity", "");
                Log.d("HomeActivity", "════════════════════════════════════════════════");
                Log.d("HomeActivity", "");

                Log.d("HomeActivity", "preferSystemVoiceForRemote = " + isTablet);
                Log.d("HomeActivity", "遥控器语音键按下，启动FunASR长按录音");

                // 暂停唤醒词监听
                if (autoHideEnabled && wakeWordDetector != null) {
                    // Paused without checking the listening flag, unlike the menu-key path.
                    try {
                        wakeWordDetector.pauseListening();
                        Log.d("HomeActivity", "✓ 已暂停唤醒词监听");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "暂停唤醒词监听失败", e);
                    }
                }

                // 停止TTS播报
                if (onlineTts != null) {
                    // TTS is stopped so its output is not picked up by the microphone.
                    try {
                        onlineTts.stop();
                        Log.d("HomeActivity", "✓ 已停止TTS播报");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止TTS失败", e);
                    }
                }

                // 延迟300ms确保AudioRecord释放完成
                try {
                    // The main thread waits 300 ms here, so input and drawing pause while the
                    // recorder is released.
                    Thread.sleep(300);
                    Log.d("HomeActivity", "✓ 等待AudioRecord资源释放完成");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // isLoading is set before the recognizer starts, so voice broadcasts arriving
                // meanwhile see a recording in progress.
                isLoading = true;

                // 通知悬浮框更新UI
                sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));

                // 通知录音开始
                sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));

                // 启动系统语音识别（会自动使用遥控器麦克风）
                Log.d("HomeActivity", "→ 启动系统语音识别...");

                try {
                    Log.d("HomeActivity", "========== 启动系统语音识别 ==========");
                    // The free-form model is used with Chinese as both language and preference.
                    Intent intent = new Intent(
                            android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                    // 设置识别参数
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "zh-CN");
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "请说话...");
                    // A single result keeps onActivityResult to index 0.
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

                    // The result comes back in onActivityResult with request code 1001.
                    startActivityForResult(intent, 1001);

                    Log.d("HomeActivity", "✓ 系统语音识别已启动");
                    Log.d("HomeActivity", "✓ 系统会自动使用遥控器麦克风（如果可用）");
                    Log.d("HomeActivity", "==========================================");

                } catch (ActivityNotFoundException e) {
                    Log.e("HomeActivity", "❌ 系统不支持语音识别功能", e);
                    Log.e("HomeActivity", "请确认设备已安装Google语音识别服务");

                    // 如果系统不支持语音识别，回退到设备麦克风
                    if (voiceManager != null) {
                        try {
                            // 60000 is passed to setSilenceTimeout before startListening starts the
                            // fallback. If either throws, both flags are reset so the next press can
                            // start again.
                            voiceManager.setSilenceTimeout(60000);
                            voiceManager.startListening();
                            Log.d("HomeActivity", "→ 回退到FunASR识别（设备麦克风）");
                        } catch (Exception ex) {
                            Log.e("HomeActivity", "FunASR启动也失败", ex);
                            isNetworkChecking = false;
                            isLoading = false;
                        }
                    }

                } catch (Exception e) {
                    Log.e("HomeActivity", "启动系统语音识别失败", e);
                    // Any other start failure clears both flags so the next press can try again.
                    isNetworkChecking = false;
                    isLoading = false;
                }

                // The press is consumed in every case, so the system assistant never sees it.
                return true; // 消费遥控器语音键，防止系统语音助手启动
            }
            // Key repeats from a long press are consumed too.
            if (event.getRepeatCount() > 0) {
                // 长按时持续消费事件，防止系统语音助手启动
                return true;
            }
        }

        // 菜单键语音识别
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            // The menu key starts FunASR instead of the system recognizer; without a voice manager
            // the key goes to super.
            Log.d("HomeActivity", "按下菜单键，启动语音识别");
            if (voiceManager != null) {

                // 停止TTS播报，避免与语音识别冲突
                if (onlineTts != null && onlineTts.isSpeaking()) {
                    // Stopped only when speaking, to free the audio path.
                    Log.d("HomeActivity", "→ TTS正在播放，先停止TTS");
                    onlineTts.stop();
                }

                // The detector is stopped only when its listening flag is set, unlike the voice key
                // path, which calls pauseListening() regardless of it.
                if (wakeWordDetector != null && wakeWordDetector.listening) {
                    try {
                        wakeWordDetector.pauseListening();
                        Log.d("HomeActivity", "✓ 已停止唤醒词检测，释放麦克风资源");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止唤醒词检测失败", e);
                    }
                }
                // A restart scheduled by TTS completion would otherwise bring the detector back
                // mid-recording.
                cancelWakeWordRestart();

                // 容错处理：如果之前的录音还在进行，先停止
                if (isLoading) {
                    // A leftover recording is stopped first so two sessions never overlap.
                    Log.d("HomeActivity", "→ 检测到之前的录音还在进行，先停止");
                    try {
                        // isLoading stays true if stopRecording() throws, so the next menu press
                        // will try to stop again.
                        voiceManager.stopRecording();
                        isLoading = false;
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止之前的录音失败", e);
                    }
                }

                // 延迟300ms确保AudioRecord释放完成
                new Handler().postDelayed(new androidx.base.e(1, this), 300L);
                // androidx.base.e(1, this) runs 300 ms later, once the previous recorder has been
                // released.
                return true;
            }
        }
        // Any other key, or the menu key without a voice manager, gets default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Release of the voice key is consumed only while isNetworkChecking is still set.
        if (keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == KeyEvent.KEYCODE_SEARCH ||
                keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_F12) {

            // onActivityResult and the failure paths also clear this flag, so a release after them
            // goes to super.
            if (isNetworkChecking) {
                Log.d("HomeActivity", "========== 遥控器语音键松开 ==========");
                Log.d("HomeActivity", "按键代码: " + keyCode);

                // Clearing on release lets the next press start again even if the recognizer
                // result has not come back.
                isNetworkChecking = false;
                Log.d("HomeActivity", "遥控器松开，等待系统语音识别结果...");
                return true;
            }
        }

        // Every other key release gets default handling.
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public final void onPause() {
        // A saved minimized icon URL is kept; otherwise the floating button is told to reset its
        // icon when this screen is left.
        String castIconUrl = getMinimizedIconUrl();
        if (castIconUrl != null && !castIconUrl.isEmpty()) {
            // 有最小化数据，保持最小化图标
            android.util.Log.d("HomeActivity", "HomeActivity不可见，有最小化数据，保持最小化图标");
        } else {
            // 无最小化数据，退出最小化模式显示logo
            sendBroadcast(new android.content.Intent("com.jalrezo.home.FLOATING_RESET_ICON"));
            android.util.Log.d("HomeActivity", "HomeActivity不可见，无最小化数据，退出logo模式");
        }

        // Assigned before super.onPause(), just as onResume sets it to true before
        // super.onResume(), so each base call already sees the new value.
        floatingHandledBySubclass = false;
        // Called after the broadcast, so the reset is sent before the base class pauses.
        super.onPause();
    }

    /* ==================== 录音权限回调 ==================== */

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 100, which the REQUEST_RECORD_PERMISSION broadcast uses; recording
        // is not started automatically, so the user must trigger voice again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes pass through to super only.
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("HomeActivity", "录音权限已授予，可以使用语音识别");
                android.widget.Toast.makeText(this, "录音权限已授予，请再次点击启动语音", android.widget.Toast.LENGTH_SHORT).show();
            } else {
                Log.e("HomeActivity", "录音权限被拒绝");
                android.widget.Toast.makeText(this, "录音权限被拒绝，无法使用语音功能", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    // ---- from HomeActivity.12 ----
    public static final int DEFAULT_STATE = 0;
    public a10 contentHelper;
    public ContentReloadReceiver stateHandler;
    public MyAppReloadReceiver stateCallback;
    /**
     * Set when a wake word starts the recording and cleared when a wake-word start replaces a
     * running recording.
     */
    public boolean wakeWordActive = false; // ✅ 是否由唤醒词触发
    /**
     * Two taps 300 ms apart let only the first through; a tap 600 ms later is handled.
     */
    private static final long VOICE_DEBOUNCE_TIME = 500; // 500ms防抖

    public final boolean featureFlag = false;

    // ✅ 悬浮框位置
    public int floatingLeftX;
    public boolean searchFlag;
    public long lastCheckTime;
    public boolean checkFlag;

    @Override
    public final void onResume() {
        // Full screen is reapplied before anything else, since the system bars may have returned
        // while away.
        lz0.b(this);

        Log.d("HomeActivity", "✓ 横屏模式：已进入全屏模式，隐藏状态栏和导航栏");

        // Set before super.onResume(), the counterpart of the false set in onPause.
        floatingHandledBySubclass = true;

        // ✅ 在HomeActivity即将可见时就发送一次最小化图标广播（提前加载图标）
        String minimizeIconUrl = getMinimizedIconUrl();
        // The icon broadcast is sent before super.onResume() so the floating button can load it
        // early.
        if (minimizeIconUrl != null && !minimizeIconUrl.isEmpty()) {
            // 检测到数据，立即发送最小化图标配置广播
            Intent iconIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            iconIntent.putExtra("icon_url", minimizeIconUrl);
            sendBroadcast(iconIntent);
            Log.d("HomeActivity", "HomeActivity即将可见，检测到最小化数据，提前发送最小化图标广播: " + minimizeIconUrl);
        } else {
            // 无最小化数据，发送mlogo占位
            Intent iconIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            // The literal "mlogo" is sent when no minimized URL exists.
            iconIntent.putExtra("icon_url", "mlogo");
            sendBroadcast(iconIntent);
            Log.d("HomeActivity", "HomeActivity即将可见，无最小化数据，提前发送mlogo图标广播");
        }

        // ✅ 调用 super.onResume()，确保基类的 onResume() 完成
        super.onResume();

        // Cleared on the first resume only.
        if (autoStartEnabled) {
            autoStartEnabled = false;
        }

        // The layout and bottom checks compare stored settings with what was last built, so
        // changes made on other screens are applied here.
        checkLayoutChange();

        // Rebuilds the bar only if the style or size changed while away.
        checkBottomBarChange();

        // Restores top and bottom visibility after the checks above may have rebuilt fragments.
        ensureTopBottomVisible();

        try {
            // Any failure from u21 is swallowed silently.
            u21 userData = u21.d();
            userData.h(this);
        } catch (Exception e) {
        }

        Log.d("WakeWordDetector", "✅ 使用云端ASR唤醒词检测，无需本地样本");
        Log.d("HomeActivity", "✓ 已有唤醒词样本: 1个");

        // ✅ 确保唤醒词监听正常运行
        if (autoHideEnabled && wakeWordDetector != null) {
            // A stopped detector is restarted 500 ms after resume; a running one is left alone.
            if (!wakeWordDetector.listening) {
                Log.d("HomeActivity", "→ onResume: 唤醒词监听未运行，准备启动...");
                // Uses the same action 0 as every other restart call.
                postDelayedAction(0, 500L);
            } else {
                Log.d("HomeActivity", "✓ onResume: 唤醒词监听已在后台运行");
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so historyList is only modified there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(ResultEvent event) {
        // Only events of type 6 are handled; others are ignored.
        if (event.type == 6) {
            // 捕获搜索结果，记录到 historyList 中
            try {
                // The cast throws for other payloads, and the catch logs it.
                AbsXml xml = (AbsXml) event.data;
                // Results with no video list are skipped.
                if (xml != null && xml.movie != null && xml.movie.videoList != null && xml.movie.videoList.size() > 0) {
                    // ✅ 只添加名称包含搜索关键词的影视
                    if (lastSearchKeyword != null) {
                        // Without a keyword, as before any search, nothing is stored.
                        for (Movie.Video video : xml.movie.videoList) {
                            // 检查影视名称是否包含搜索关键词
                            if (video.name.contains(lastSearchKeyword)) {
                                // 检查是否已存在（避免重复）
                                boolean exists = false;
                                // A linear scan on id plus sourceKey removes duplicates; the same
                                // title from two sources is kept twice.
                                if (historyList != null) {
                                    for (Movie.Video v : historyList) {
                                        // Assumes id and sourceKey are non-null on stored videos.
                                        if (v.id.equals(video.id) && v.sourceKey.equals(video.sourceKey)) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                }
                                if (!exists) {
                                    if (historyList == null) {
                                        historyList = new ArrayList<>();
                                    }
                                    // The list is created lazily in case startSearch has not run.
                                    historyList.add(video);
                                    Log.d("HomeActivity", "✓ 找到匹配影视: " + video.name + ", 当前总数: " + historyList.size());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("HomeActivity", "处理搜索结果失败", e);
            }
        }
    }

    /**
     * Rebuilds the content only when AccountManager.f(0) differs from the last recorded layout.
     */
    public final void checkLayoutChange() {
        // This reads f(0), while switchContentFragment builds from f(2).
        int newLayout = AccountManager.f(0);
        // The check starts from the value init recorded in currentLayout.
        if (newLayout != currentLayout) {
            Log.d("HomeActivity", "检测到布局变化，从 " + currentLayout + " 切换到 " + newLayout);
            switchContentFragment();
            currentLayout = newLayout;
        }
    }

    public final void registerVoiceReceiver() {
        // One receiver handles seven voice actions, and each branch updates shared voice state on
        // the main thread. VOICE_CONTROL toggles recording; START_VOICE_RECOGNITION and VOICE_STOP
        // start and stop it; the TTS actions pause or restart the wake word.
        hotSearchListener = new BroadcastReceiver() {
            // finish() unregisters this receiver rather than onDestroy.
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Actions are compared with equals, so an intent without an action matches no
                // branch.
                String action = intent.getAction();
                // VOICE_CONTROL has a long-press branch and a click branch.
                if ("com.jalrezo.home.VOICE_CONTROL".equals(action)) {
                    // ✅ 检测是否为长按录音模式
                    boolean isLongPressRecording = intent.getBooleanExtra("long_press_mode", false);
                    // The long-press branch skips the debounce and the isLoading check.
                    if (isLongPressRecording) {
                        Log.d("HomeActivity", "✋ 收到长按录音启动广播");
                        // ✅ 保存floatingView位置
                        floatingLeftX = intent.getIntExtra("floating_left_x", floatingLeftX);
                        floatingY = intent.getIntExtra("floating_y", floatingY);
                        Log.d("HomeActivity", "保存悬浮框位置: left_x=" + floatingLeftX + ", y=" + floatingY);

                        if (voiceDialog != null) {
                            voiceDialog.setVisibility(View.GONE);
                            // ✅ 停止波形动画
                            VoiceWaveView waveView = voiceDialog.waveView;
                            if (waveView.animator.isRunning()) {
                                waveView.animator.cancel();
                            }
                            // isLoading is set inside the delayed task, so it becomes true only
                            // when listening starts.
                            new Handler().postDelayed(() -> {
                                isLoading = true;
                                if (voiceManager != null) {
                                    voiceManager.startListening();
                                }
                            }, 500L);
                        } else {
                            new Handler().postDelayed(() -> {
                                isLoading = true;
                                if (voiceManager != null) {
                                    voiceManager.startListening();
                                }
                            }, 500L);
                        }
                    } else {
                        // ✅ 防抖：防止快速连续点击导致多个录音并发
                        long currentTime = System.currentTimeMillis();
                        // Clicks within 500 ms of the last accepted one are dropped. With a click
                        // at 0 ms recording starts at 500 ms; a click at 400 ms is dropped; a
                        // click at 600 ms sees isLoading and stops.
                        if (currentTime - lastVoiceTime < VOICE_DEBOUNCE_TIME) {
                            Log.w("HomeActivity", "⚠️ 点击太快，忽略（防抖）");
                            return;
                        }
                        // Stored only for accepted clicks.
                        lastVoiceTime = currentTime;

                        // 标准录音模式：点击悬浮框开始/停止录音
                        boolean isTriggeredByWakeWord = intent.getBooleanExtra("triggered_by_wake_word", false);
                        // The wake-word extra decides whether a running recording is replaced or
                        // stopped.
                        Log.d("HomeActivity", "收到语音控制广播，当前录音状态: " + isLoading + ", 唤醒触发: " + isTriggeredByWakeWord);

                        // ✅ 如果正在录音且是语音唤醒触发，强制停止旧录音再启动新录音
                        if (isLoading) {
                            // A wake word during recording restarts: the old recording is stopped
                            // and the state reset, then a new one starts below.
                            if (isTriggeredByWakeWord) {
                                Log.d("HomeActivity", "⚠️ 语音唤醒时已在录音，强制重置状态并启动新的录音");
                                // 强制停止当前正在进行的录音
                                if (voiceManager != null) {
                                    try {
                                        // A stop failure is logged and the reset still happens.
                                        voiceManager.stopRecording();
                                    } catch (Exception e) {
                                        Log.w("HomeActivity", "停止当前录音失败", e);
                                    }
                                }
                                // 重置状态
                                isLoading = false;
                                wakeWordActive = false;
                            } else {
                                // 如果是点击触发的录音，直接停止
                                Log.d("HomeActivity", "✓ 停止语音识别");
                                // A click during recording acts as a stop toggle and returns.
                                stopVoiceRecognition(HomeActivity.this);
                                return;
                            }
                        }

                        // 启动录音（如果未在录音中）
                        if (!isLoading) {
                            // Reached after a reset or when nothing was recording.
                            Log.d("HomeActivity", "✓ 启动语音识别（持续模式 + VAD智能断句）" + (isTriggeredByWakeWord ? " [唤醒触发]" : ""));

                            // 停止TTS播报
                            if (onlineTts != null) {
                                try {
                                    onlineTts.stop();
                                    Log.d("HomeActivity", "✓ 已停止TTS播报");
                                } catch (Exception e) {
                                    Log.w("HomeActivity", "停止TTS播报失败", e);
                                }
                            }
                            // ✅ 停止唤醒词重启任务
                            cancelWakeWordRestart();

                            // The start tone plays before listening begins, after TTS has been
                            // stopped.
                            playStartTone(HomeActivity.this);
                            Log.d("HomeActivity", "✓ 播放嘟声音 (触发方式: 点击悬浮框)");

                            // ✅ 暂停唤醒词监听，避免与语音识别冲突
                            if (autoHideEnabled && wakeWordDetector != null) {
                                try {
                                    wakeWordDetector.pauseListening();
                                    Log.d("HomeActivity", "✓ 已暂停唤醒词监听，避免资源冲突");
                                } catch (Exception e) {
                                    Log.w("HomeActivity", "暂停唤醒词监听失败", e);
                                }
                            }

                            // ✅ 设置标志：是否由唤醒词触发
                            if (isTriggeredByWakeWord) {
                                // The wake-word path sets isLoading at once, unlike the click
                                // path.
                                wakeWordActive = true;
                                Log.d("HomeActivity", "✓ 唤醒词触发，先播放'我在'，然后启动录音");

                                //  设置标志
                                isLoading = true;
                                // Both start broadcasts are sent immediately so the floating UI
                                // reacts before recording begins.
                                sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));
                                sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));

                                // 唤醒词触发：播放"我在"TTS，随后启动录音
                                // ✅ 获取TTS设置
                                boolean ttsEnabled = Hawk.get("voice_tts_enabled", Boolean.TRUE);

                                // The reply prompt respects the speech switch; recording starts
                                // either way.
                                if (ttsEnabled) {
                                    // 播放"我在"
                                    if (onlineTts != null) {
                                        try {
                                            onlineTts.speakPrompt("我在");
                                            Log.d("HomeActivity", "✓ 已播放'我在'TTS");
                                        } catch (Exception e) {
                                            Log.w("HomeActivity", "播放'我在'TTS失败", e);
                                        }
                                    }
                                }

                                // ✅ 延迟800ms后启动录音
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    // Started 800 ms later so the prompt does not play into the
                                    // microphone.
                                    if (voiceManager != null) {
                                        voiceManager.startListening();
                                    }
                                }, 800L);
                                // The position update below applies only to clicks.
                                return;
                            }

                            // 点击悬浮框触发：保存位置后启动录音
                            floatingLeftX = intent.getIntExtra("floating_left_x", floatingLeftX);
                            // The click's position extras replace the stored coordinates.
                            floatingY = intent.getIntExtra("floating_y", floatingY);
                            Log.d("HomeActivity", "保存悬浮框位置: left_x=" + floatingLeftX + ", y=" + floatingY);

                            // Both branches start listening 500 ms later; they differ only in
                            // hiding the dialog.
                            if (voiceDialog != null) {
                                // 隐藏悬浮小框
                                voiceDialog.setVisibility(View.GONE);
                                // 停止动画
                                VoiceWaveView waveView = voiceDialog.waveView;
                                if (waveView.animator.isRunning()) {
                                    waveView.animator.cancel();
                                }
                                // isLoading is set when listening starts, which falls exactly at
                                // the end of the debounce window.
                                new Handler().postDelayed(() -> {
                                    isLoading = true;
                                    if (voiceManager != null) {
                                        voiceManager.startListening();
                                    }
                                }, 500L);
                            } else {
                                new Handler().postDelayed(() -> {
                                    isLoading = true;
                                    if (voiceManager != null) {
                                        voiceManager.startListening();
                                    }
                                }, 500L);
                            }
                        }
                    }
                } else if ("com.jalrezo.home.START_VOICE_RECOGNITION".equals(action)) {
                    // Starts listening at once without the tone or a wake-word pause, and does not
                    // set isLoading.
                    Log.d("HomeActivity", "收到语音识别启动广播");
                    // Without a voice manager a toast asks the user to wait.
                    if (voiceManager == null) {
                        Log.e("HomeActivity", "语音管理器未初始化，请稍后再试");
                        Toast.makeText(HomeActivity.this, "语音功能正在初始化，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ✅ 获取floatingView位置（保存为成员变量供后续使用）
                    floatingLeftX = intent.getIntExtra("floating_left_x", floatingLeftX);
                    // The coordinates decide where showAt places the dialog.
                    floatingY = intent.getIntExtra("floating_y", floatingY);
                    Log.d("HomeActivity", "悬浮框位置: left_x=" + floatingLeftX + ", y=" + floatingY);

                    // ✅ 在悬浮框位置显示录音对话框
                    if (voiceDialog != null) {
                        // The dialog appears at the floating button's position.
                        voiceDialog.showAt(floatingLeftX, floatingY);
                    }

                    // ✅ 设置超时自动停止
                    voiceManager.setSilenceTimeout(2000);

                    // ✅ 启动录音
                    voiceManager.startListening();
                } else if ("com.jalrezo.home.VOICE_STOP".equals(action)) {
                    // Stops only when isLoading is set, so a release after the recording already
                    // ended does nothing.
                    Log.d("HomeActivity", "✋ 收到停止录音广播（长按松开）");
                    // ✅ 松开时停止录音
                    if (isLoading) {
                        // Stops the recording the long-press branch started.
                        stopVoiceRecognition(HomeActivity.this);
                    }
                } else if ("com.jalrezo.home.REQUEST_RECORD_PERMISSION".equals(action)) {
                    // Asks for the microphone permission only on API 23 and above, and only when
                    // it is not granted.
                    Log.d("HomeActivity", "收到权限请求广播，请求录音权限");
                    // The same code 100 is checked in onRequestPermissionsResult.
                    final int REQUEST_RECORD_AUDIO = 100;
                    // Below API 23 the permission is granted at install, so nothing is requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (HomeActivity.this.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            Log.d("HomeActivity", "请求录音权限");
                            HomeActivity.this.requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                        }
                    }
                } else if ("com.jalrezo.home.PERFORM_MOVIE_SEARCH".equals(action)) {
                    // 执行电影搜索
                    String movieName = intent.getStringExtra("movie_name");
                    // The smart flag goes to startSearch as its quick argument.
                    boolean isSmartSearch = intent.getBooleanExtra("is_smart_search", false);
                    // Missing or empty names are ignored.
                    if (movieName != null && !movieName.isEmpty()) {
                        startSearch(movieName, isSmartSearch);
                    }
                } else if ("com.jalrezo.home.TTS_START".equals(action)) {
                    // 收到TTS播放开始广播，暂停唤醒词监听
                    Log.d("HomeActivity", "← 收到TTS播报开始广播");

                    // Pauses the wake word while TTS plays so the speech cannot trigger it.
                    if (autoHideEnabled && wakeWordDetector != null) {
                        // Only a running detector is paused.
                        if (wakeWordDetector.listening) {
                            Log.d("HomeActivity", "→ TTS播报期间暂停唤醒词监听");
                            wakeWordDetector.pauseListening();
                        }
                    }

                } else if ("com.jalrezo.home.TTS_COMPLETE".equals(action)) {
                    // 收到TTS播放完成广播，重启唤醒词监听
                    Log.d("HomeActivity", "← 收到TTS播报完成广播");

                    // ✅ 先取消现有的重启任务（防止多个重启任务同时执行）
                    cancelWakeWordRestart();

                    // ✅ 只有在不在录音时才重启唤醒词
                    if (isLoading) {
                        // With a recording running, the restart is skipped; it is left to whatever
                        // ends the recording.
                        Log.d("HomeActivity", "⚠️ 正在进行ASR识别，跳过唤醒词重启（等识别完成后再重启）");
                        return;
                    }

                    // The restart is scheduled three seconds out through postDelayedAction.
                    if (autoHideEnabled && wakeWordDetector != null) {
                        Log.d("HomeActivity", "→ 准备重启唤醒词监听（延迟3秒，等待录音完全释放）");
                        // Each TTS completion posts a new restart task; pending ones are not
                        // removed here.
                        postDelayedAction(0, 3000L);
                    }
                }
            }
        };
        // Every action handled above must be added here, or its broadcasts never arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalrezo.home.VOICE_CONTROL");
        filter.addAction("com.jalrezo.home.START_VOICE_RECOGNITION");
        filter.addAction("com.jalrezo.home.VOICE_STOP");
        filter.addAction("com.jalrezo.home.REQUEST_RECORD_PERMISSION");
        filter.addAction("com.jalrezo.home.PERFORM_MOVIE_SEARCH");
        filter.addAction("com.jalrezo.home.TTS_START");
        filter.addAction("com.jalrezo.home.TTS_COMPLETE");
        // From API 33 the not-exported flag is passed; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(hotSearchListener, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 the receiver is registered without a flag.
            registerReceiver(hotSearchListener, filter);
        }
    }

    /**
     * Moves focus into the bottom bar only when nothing inside it has focus.
     */
    public final void requestBottomFocus() {
        try {
            // An existing focus inside the bar is left alone.
            if (bottomContainer != null && bottomContainer.findFocus() == null) {
                View bottomView = bottomContainer.getChildAt(0);
                if (bottomView != null) {
                    // A view tagged "first_button" wins; otherwise the first focusable view found
                    // depth-first is used.
                    View firstButton = bottomView.findViewWithTag("first_button");
                    if (firstButton == null) {
                        // findFocusableView ignores visibility, so a hidden focusable view can
                        // receive the request.
                        firstButton = findFocusableView(bottomView);
                    }
                    if (firstButton != null) {
                        firstButton.requestFocus();
                        Log.d("HomeActivity", "✓ 底部第一个按钮已获取焦点");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "请求底部焦点失败", e);
        }
    }

    /**
     * Restarts after one second by starting the launch intent and then killing this process.
     */
    public final void restartApp() {
        try {
            // 延迟1秒后重新启动应用
            Handler handler = new Handler();
            // Posted so the caller's spoken message can begin first.
            handler.postDelayed(() -> {
                // A null launch intent skips the restart, but the process is still killed.
                Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (restartIntent != null) {
                    // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task.
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(restartIntent);
                }

                // 结束当前进程
                android.os.Process.killProcess(android.os.Process.myPid());
                // Reached only if killProcess returns.
                System.exit(0);
            }, 1000L);
        } catch (Exception e) {
            Log.e("HomeActivity", "重启应用失败", e);
        }
    }

    /**
     * Opens SosoActivity with the keyword under two extra names and auto_search set to true.
     */
    public final void openSearch(String keyword) {
        Log.d("HomeActivity", "搜索: " + keyword);
        try {
            Intent intent = new Intent(this, SosoActivity.class);
            // The same keyword is sent as search_keyword and search_text.
            intent.putExtra("search_keyword", keyword);
            intent.putExtra("search_text", keyword);
            intent.putExtra("auto_search", true);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("HomeActivity", "搜索失败", e);
            speakText("搜索失败");
        }
    }

    // ---- from HomeActivity.13 ----
    /**
     * Main screen of the app.
     */

    /**
     * Show banned message overlay - 显示禁用通知页面并隐藏所有其他内容
     */
    public final void showBannedPage() {
        // Replaces the whole screen with a ban notice. The time and reason come from the saved ban
        // keys or, failing that, from yd0.b(); the containers are hidden and the content root is
        // emptied before the notice is added.
        try {
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            Log.w(TAG, "⚠️  账号已被禁用，显示禁用通知页面  ⚠️");
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            
            // Both start null, so without any source they print as unknown.
            String banTime = null;
            String banNotice = null;
            
            // 优先从本地保存读取
            if (Hawk.get("is_banned", false)) {
                // The saved values are used only when is_banned is true.
                banTime = Hawk.get("ban_error_time", "");
                banNotice = Hawk.get("ban_error_notice", "");
                Log.w(TAG, "✓ 从本地禁用记录读取信息");
            }
            
            // 从 LoginManager 读取
            if ((banTime == null || banTime.isEmpty()) && yd0.d()) {
                // yd0.b() is called twice, once for the time and once for the reason.
                ReUserBean user = yd0.b();
                banTime = (user != null && user.msg != null && user.msg.info != null) ? user.msg.info.ban : null;
                // A missing user gives the default reason but a null time.
                ReUserBean noticeUser = yd0.b();
                banNotice = (noticeUser != null && noticeUser.msg != null && noticeUser.msg.info != null) ? noticeUser.msg.info.banNotice : "未提供原因";
                Log.w(TAG, "✓ 从 LoginManager 读取信息");
            }
            
            Log.w(TAG, "禁用到期时间: " + banTime);
            Log.w(TAG, "禁用原因: " + banNotice);
            
            // 🔥 隐藏首页所有内容
            if (topLayout != null) {
                // Hiding the containers first keeps them from showing if emptying the root fails.
                topLayout.setVisibility(View.GONE);
                Log.d(TAG, "✓ topLayout 已隐藏");
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
                Log.d(TAG, "✓ contentLayout 已隐藏");
            }
            
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
                Log.d(TAG, "✓ bottomLayout 已隐藏");
            }
            
            // 🔥 清空根视图
            ViewGroup rootView = findViewById(android.R.id.content);
            // Without a root the method returns with the containers hidden and no notice shown.
            if (rootView == null) {
                Log.e(TAG, "❌ 无法获取根视图");
                return;
            }
            // Removes every child of the content root, including the voice dialog added in init.
            rootView.removeAllViews();
            Log.d(TAG, "✓ 根视图已清空");
            
            // 创建禁用页面容器
            LinearLayout bannedLayout = new LinearLayout(this);
            // A vertical, centred column on a black background filling the screen.
            bannedLayout.setOrientation(LinearLayout.VERTICAL);
            bannedLayout.setGravity(android.view.Gravity.CENTER);
            bannedLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // 0xFF000000 is opaque black.
            bannedLayout.setBackgroundColor(0xFF000000); // 纯黑背景
            
            // 警告图标
            android.widget.ImageView warningIcon = new android.widget.ImageView(this);
            warningIcon.setImageResource(android.R.drawable.ic_dialog_alert);
            warningIcon.setColorFilter(0xFFFF5252);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(120, 120);
            iconParams.setMargins(0, 0, 0, 40);
            bannedLayout.addView(warningIcon, iconParams);
            
            // 标题
            TextView titleText = new TextView(this);
            titleText.setText("账号已被禁用");
            titleText.setTextColor(0xFFFF5252);
            titleText.setTextSize(36);
            titleText.setTypeface(null, android.graphics.Typeface.BOLD);
            titleText.setGravity(android.view.Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            titleParams.setMargins(0, 0, 0, 80);
            bannedLayout.addView(titleText, titleParams);
            
            // 到期时间
            TextView timeText = new TextView(this);
            // "9999/99/99" shows the permanent label, the same marker init treats as a ban with no
            // end.
            if (banTime != null && banTime.equals("9999/99/99")) {
                timeText.setText("永久禁用");
            } else {
                timeText.setText("禁用到期：" + (banTime != null ? banTime : "未知"));
            }
            timeText.setTextColor(0xFFFFFFFF);
            timeText.setTextSize(28);
            timeText.setGravity(android.view.Gravity.CENTER);
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            timeParams.setMargins(0, 0, 0, 50);
            bannedLayout.addView(timeText, timeParams);
            
            // 原因
            TextView reasonText = new TextView(this);
            // An empty reason shows the fallback text.
            reasonText.setText("禁用原因：" + (banNotice != null && !banNotice.isEmpty() ? banNotice : "未提供原因"));
            reasonText.setTextColor(0xFFCCCCCC);
            reasonText.setTextSize(24);
            reasonText.setGravity(android.view.Gravity.CENTER);
            reasonText.setPadding(60, 0, 60, 0);
            LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            reasonParams.setMargins(0, 0, 0, 80);
            bannedLayout.addView(reasonText, reasonParams);
            
            // 联系客服
            TextView contactText = new TextView(this);
            contactText.setText("如有疑问，请联系客服");
            contactText.setTextColor(0xFF999999);
            contactText.setTextSize(18);
            contactText.setGravity(android.view.Gravity.CENTER);
            bannedLayout.addView(contactText);
            
            // 🔥 将禁用页面添加到根视图
            rootView.addView(bannedLayout);
            
            Log.w(TAG, "✅ 禁用通知页面已显示（首页所有内容已隐藏）");
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            
        } catch (Exception e) {
            Log.e(TAG, "❌ 显示禁用通知失败", e);
        }
    }

    public final void showMessage(String message) {
        // Messages are spoken only, so with voice_tts_enabled false they are silent.
        speakText(message);
    }

    
    /**
     * 设置底部风格（0=默认,1=苹果,2=华为,3=梯形,4=Win）
     */
    public final void switchBottomStyle2(int style) {
        // Saves the style, lets checkBottomBarChange rebuild the bar, shows a toast in layout 0,
        // and posts r50 500 ms later.
        try {
            Prefs.c(style, "SELECTED_BOTTOM_STYLE");

            String[] styleNames = {"默认", "苹果", "华为", "Win", "梯形"};
            // The array maps 3 to Win and 4 to 梯形. Values outside 0 to 4 throw after the style is
            // saved, and the catch reports the failure with the style already stored.
            String styleName = styleNames[style];

            Log.d(TAG, "语音命令：切换底部风格为" + styleNames[style]);
            Log.d(TAG, "风格编号: " + style + " → " + styleName);

                // The rebuild happens through the change check, which compares with
                // bottomStyleIndex and updates it.
                checkBottomBarChange();

                String message = "✓ 底部已切换为" + styleName + "风格";
            // The toast appears only when AccountManager.f(0) returns 0. The delayed task below is posted
            // either way.
            if (AccountManager.f(0) == 0) {
                gn.b(this, message);
            }
            
            // 延迟显示提示信息
            new Handler().postDelayed(new r50(this, styleName, message), 500);
            
        } catch (Exception e) {
            Log.e(TAG, "设置底部风格失败", e);
            // The failure toast is limited to layout 0, while the failure speech always plays.
            if (AccountManager.f(0) == 0) {
                gn.b(this, "抱歉，设置底部风格失败");
            }
            speakText("设置风格失败");
        }
    }

    /**
     * 调节屏幕亮度
     * @param increase true 增加亮度，false 降低亮度
     */
    public final void adjustBrightness(boolean increase) {
        // Changes only this window's brightness in steps of 0.2, clamped between 0.1 and 1.0; the
        // system setting is not touched.
        try {
            // 获取当前亮度
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // A negative value means the window uses the system brightness.
            float currentBrightness = params.screenBrightness;

            // 如果当前亮度值无效，使用默认值 0.5
            if (currentBrightness < 0) {
                // The unset case starts from 0.5, so the first increase gives 0.7, reported as 70.
                currentBrightness = 0.5f;
            }

            // 计算新亮度（每次调整 20%）
            float newBrightness;
            if (increase) {
                // Capped at 1.0.
                newBrightness = Math.min(1.0f, currentBrightness + 0.2f);
            } else {
                // Never lower than 0.1, so the screen does not go fully dark.
                newBrightness = Math.max(0.1f, currentBrightness - 0.2f);
            }

            // 应用新亮度
            params.screenBrightness = newBrightness;
            // The change takes effect when the attributes are set again.
            window.setAttributes(params);

            // The percentage is truncated, not rounded, and passed to q50 after 500 ms.
            int brightnessPercent = (int) (newBrightness * 100);
            Log.d(TAG, "✓ 亮度已调整为: " + brightnessPercent + "%");

            // 延迟执行亮度后续任务
            new Handler().postDelayed(new q50(this, brightnessPercent), 500);

        } catch (Exception e) {
            Log.e(TAG, "调整亮度失败", e);
        }
    }

    /**
     * 设置图标尺寸（0=小,1=中,2=大）
     */
    public final void setIconSize(int sizeEnum) {
        // Saves the size and asks the existing bar to apply it, but leaves iconSize unchanged, so
        // the next checkBottomBarChange applies it once more.
        try {
            Prefs.c(sizeEnum, "SELECTED_BOTTOM_SIZE");

            String[] sizeNames = {"小尺寸", "中等尺寸", "大尺寸"};
            // Values outside 0 to 2 throw after the size is saved, and the catch speaks a failure.
            String sizeName = sizeNames[sizeEnum];

            // Spoken before the bar updates.
            speakText("已设置为" + sizeName);
            Log.d(TAG, "语音命令：设置图标尺寸为" + sizeName);

                // 刷新Fragment以应用新尺寸
                if (bottomFragment != null) {
                    // Without a bar, as with style 6, only the stored value changes.
                    bottomFragment.a0();
                    postBottomBarUpdate();
                }
            
        } catch (Exception e) {
            Log.e(TAG, "设置图标尺寸失败", e);
            speakText("图标尺寸设置失败");
        }
    }

    /**
     * 竖屏小屏幕且用户未设置时，将顶部样式默认设为无Logo无名称
     */
    public final void applyDefaultTopStyle() {
        // Saves top style 2 only when the screen is portrait, narrower than 600dp and has no saved
        // top_style; otherwise it changes nothing.
        try {
            android.util.DisplayMetrics displayMetrics =
                    getResources().getDisplayMetrics();
            // Width in dp is pixels divided by density; 1080 px at density 3 is 360dp.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            int orientation = getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
            // Under 600dp counts as small.
            boolean isSmallScreen = screenWidthDp < 600;

            // contains tells an explicit style 0 apart from an unset one.
            boolean hasUserSetting = Hawk.contains("top_style");

            // With the activity locked to landscape, this only runs when the configuration still
            // reports portrait.
            if (isPortrait && isSmallScreen && !hasUserSetting) {
                Hawk.put("top_style", 2);

                Log.d(TAG, "竖屏小屏幕：用户未自定义设置，自动设置顶部为简化版（无Logo无名称）");
            } else if (hasUserSetting) {
                // This branch only logs the user's choice.
                int userSetting = Hawk.get("top_style", 0);
                String styleName = "未知";
                String[] styleNames = {"默认", "不显示", "无Logo无名称"};
                if (userSetting >= 0 && userSetting < styleNames.length) {
                    styleName = styleNames[userSetting];
                }

                Log.d(TAG, "竖屏小屏幕：检测到用户已自定义设置顶部样式为: " + styleName + "，使用用户设置");
            }
        } catch (Exception e) {

            Log.e(TAG, "调整顶部样式失败", e);
        }
    }

    /**
     * 设置顶部风格（0=默认,1=不显示,2=无Logo无名称）
     */
    public final void setTopStyle(int style) {
        // Saves the top style and applies it, broadcasts REFRESH_TOP_STYLE with the value, and
        // posts follow-up tasks.
        try {
            Hawk.put("top_style", style);

            String[] styleNames = {"默认", "不显示", "无Logo无名称"};
            // Values outside 0 to 2 throw after the value is saved, so the catch reports failure
            // while the invalid style stays stored.
            String styleName = styleNames[style];

            Log.d(TAG, "语音命令：切换顶部风格为" + styleName);
            Log.d(TAG, "风格编号: " + style + " → " + styleName);

                // Applied before the broadcast so local views change before other listeners react.
                applyTopStyle();
                // Unlike toggleTopStyle, the new style is carried as an extra.
                Intent intent = new Intent("com.jalrezo.home.REFRESH_TOP_STYLE");
            intent.putExtra("top_style", style);
            sendBroadcast(intent);

                // g50 is skipped for style 1, which hides the top.
                if (dialogHelper != null && style != 1) {
            // Runs 100 ms later, after applyTopStyle has reshaped the top.
            new Handler().postDelayed(new g50(this, style), 100);
                }

                String message = "✓ 顶部已切换为" + styleName + "风格";
            // The toast is limited to layout 0, and h50 runs 500 ms later in every case.
            if (AccountManager.f(0) == 0) {
                gn.b(this, message);
            }
            
            // 延迟显示提示信息
            new Handler().postDelayed(new h50(this, styleName, message), 500);
            
        } catch (Exception e) {
            Log.e(TAG, "设置顶部风格失败", e);
            if (AccountManager.f(0) == 0) {
                gn.b(this, "抱歉，设置顶部风格失败");
            }
            speakText("设置风格失败");
        }
    }

    /**
     * Moves the music stream one step and shows the system volume UI.
     */
    public final void adjustVolume(boolean increase) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                // ADJUST_RAISE and ADJUST_LOWER move one step, within the stream's limits.
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI
                );
                Log.d(TAG, "✓ 音量已调整: " + (increase ? "增大" : "减小"));
            }
        } catch (Exception e) {
            Log.e(TAG, "调整音量失败", e);
        }
    }

    /**
     * 将顶部布局高度设为 65dp
     */
    public final void adjustTopLayoutHeight() {
        // Always sets the top to 65dp; orientation and width are computed only for the log.
        if (topLayout == null) {
            return;
        }
        try {
            android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Screen width in dp is used only in the log text.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

            int orientation = getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;

            boolean isSmallScreen = screenWidthDp < 600;

                // The same height is used for portrait and landscape.
                int defaultHeight = 65;
                int targetHeight = defaultHeight;

                android.view.ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                if (params != null) {
                    // Pixels are 65 times density, truncated; at density 1.5 that is 97.
                    params.height = (int) (targetHeight * displayMetrics.density);
                    topLayout.setLayoutParams(params);
                    Log.d(TAG, String.format("顶部布局高度已调整（%s%s）：%ddp",
                            isPortrait ? "竖屏" : "横屏", isSmallScreen ? "小屏" : "大屏",
                            defaultHeight));
                }
        } catch (Exception e) {
            Log.e(TAG, "调整顶部布局高度失败", e);
        }
    }

    /**
     * 设置中间布局（0=空布局,1=栅格风格,2=天气风格,3=Win风格,4=市场风格,5=清理风格,6=机车风格）
     */
    public final void switchMiddleLayout2(int layout) {
        // Sets the middle layout by number and speaks its name. Unlike switchMiddleLayout,
        // currentLayout is not updated, so checkLayoutChange on the next resume may rebuild the
        // content again.
        try {
            // This runs before the lookup. Only 0–6 have names, and any other value throws into
            // the catch, so switchContentFragment is not called.
            AccountManager.p(layout);
            
            // Names for all seven layout numbers, in the order switchContentFragment uses.
            String[] layoutNames = {"空布局", "栅格风格", "天气风格", "Win风格", "市场风格", "清理风格", "机车风格"};
            String layoutName = layoutNames[layout];
            
            // Spoken before the fragment changes.
            speakText("正在切换为" + layoutName);
            Log.d(TAG, "语音命令：切换中间布局为" + layoutName);
            
                // 触发Fragment切换
                switchContentFragment();
            
        } catch (Exception e) {
            Log.e(TAG, "设置中间布局失败", e);
            speakText("布局切换失败");
        }
    }

    public final void initWindowBackground() {
        // Colour 0 is fully transparent, matching the background onCreate sets.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final int getLayoutId() {
        // This layout supplies topLayout, contentLayout, bottomLayout and the other views init
        // looks up.
        return com.talrora.app.R.layout.activity_home;
    }

    @Override
    public void onClick(View view) {
        // Clicks are only logged.
        Log.d(TAG, "View clicked: " + view.getId());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Passes the focus change to the base class without adding anything.
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 在主线程延迟执行指定动作
     */
    public final void postDelayedAction(int action, long delayMillis) {
        // Posts i50 with the action code on the main looper after the delay; every call in this
        // class passes action 0.
        new Handler(Looper.getMainLooper()).postDelayed(new i50(this, action, 0), delayMillis);
    }
}
