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
import androidx.base.AppLauncher;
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
import androidx.base.SoundCompletionListener;
import androidx.base.StyleManager;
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

public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, BottomDefaultFragment.Listener, DialogHelper.Listener {
    public static final int DEFAULT_STYLE = 0;

    public NetworkStateReceiver networkStateReceiver;
    public VoiceDialogView voiceDialog;
    public VoiceManager voiceManager;
    public WakeWordDetector wakeWordDetector;
    public OnlineTts onlineTts;
    public AiChatManager aiChatManager;
    public VoiceBroadcastReceiver voiceBroadcastReceiver;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public HeadsetStateReceiver clickHandler;
    public ChatRecordHelper chatRecordHelper;
    public AppLauncher appLauncher;
    public ScreenHelper screenHelper;
    public AiAssistant aiAssistant;
    public ChatHelper chatHelper;
    public Handler noticeHandler;
    public ContentReloadReceiver contentReloadReceiver;
    public FrameLayout topLayout;
    public MyAppReloadReceiver myAppReloadReceiver;
    public ViewGroup contentLayout;
    public IdleCheckTask idleCheckTask;
    public FrameLayout bottomContainer;
    public CountdownTask countdownTask;
    public View bottomFocusLine;
    public AiCommandReceiver aiCommandReceiver;
    public DialogHelper dialogHelper;
    public AnnouncementTimeoutTask announcementTimeoutTask;
    public BottomDefaultFragment bottomFragment;
    public DesktopStyleController desktopStyleController;
    public Fragment currentFragment;
    public long lastBackPressedTime = 0L;
    public boolean isLoading = false;
    public boolean autoStartEnabled = true;
    public int currentLayout = -1;
    public int bottomStyleIndex = -1;
    public int iconSize = -1;
    public String announcement = "";
    public long lastVoiceTime = 0L;
    // 待执行的唤醒词监听重启任务
    public Runnable wakeWordRestartTask = null;
    public boolean autoHideEnabled = true;
    public boolean voiceRecognizing = false;
    public boolean voiceRecording = false;
    public long lastInteractionTime = 0L;
    public boolean isNetworkChecking = false;
    public final boolean bluetoothScoEnabled;
    public boolean scoConnecting;
    public boolean scoConnected;
    public boolean scoRequested;
    public int voiceEndDelay;
    public int voiceStartDelay;
    public String lastSearchKeyword;
    public ArrayList historyList;
    public boolean isAutoLoginRunning;
    public ExecutorService backgroundExecutor;
    public boolean miniPlaying;
    public String pendingSearchText;
    public long lastOnTime;
    public boolean isLoginPending;
    public Handler mainHandler;
    public boolean autoSearchOnReady;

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
        // This handler is bound to the main looper, so tasks posted through it run on the UI
        // thread whichever thread posts them.
        mainHandler = new Handler(Looper.getMainLooper());
        autoSearchOnReady = false;
    }

    /**
     * 检查设备是否带有厂商的BLE Audio服务或库
     */
    public static boolean isBleAudioSupported() {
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

                // android.os.ServiceManager is a hidden class, reachable only through reflection.
                // If the lookup fails, the method moves on to the library-file check instead of
                // returning.
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                java.lang.reflect.Method getServiceMethod = serviceManagerClass.getMethod(
                    "getService", String.class);

                // The first service that returns a non-null binder ends the search with true. A
                // failure on one name only skips that name.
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

            // This is reached when no vendor service was found or reflection failed. Any one
            // existing library file counts as support.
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
        int style = StyleManager.getCurrentStyle();
        LogUtils.d("\u521b\u5efa\u5e95\u90e8Fragment\uff0c\u6837\u5f0f: ", style, "HomeActivity");
        // Styles 1 to 5 have their own fragment. 0, negative values and anything above 5 get the
        // default.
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
        // This is a depth-first pre-order search. The view itself wins over its children, earlier
        // children win over later ones, and the result is null when nothing is focusable.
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
        try {
            // A missing field, an inaccessible field or a non-String value all end in the catch
            // and yield null.
            Field declaredField = WebViewActivity.class.getDeclaredField("H");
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
        try {
            // A null or empty key gets the fixed fallback text below. A non-empty key with no
            // matching source, or with no source list at all, is returned unchanged.
            if (key != null && !key.isEmpty()) {
                List<SourceBean> sourceBeanList = ApiConfig.get().getSourceBeanList();
                if (sourceBeanList != null) {
                    for (SourceBean bean : sourceBeanList) {
                        if (key.equals(bean.getKey())) {
                            return bean.getName();
                        }
                    }
                }
                return key;
            }
            return "\u672a\u77e5\u6765\u6e90";
        } catch (Exception e) {
            // This catch is only reached with a non-null key, because a null or empty key returns
            // before any call that can throw, so concat(key) is fine here.
            Log.e("HomeActivity", "\u83b7\u53d6\u6570\u636e\u6e90\u540d\u79f0\u5931\u8d25: ".concat(key), e);
            return key;
        }
    }

    /**
     * 从缓存中拼出天气描述
     */
    public static String getCachedWeatherText() {
        try {
            // Lookup order: the full cached sentence first, then one built from the separate
            // parts, then the location name, and null when none exist.
            String cachedText = Hawk.get("cached_weather_text", "");
            if (!cachedText.isEmpty()) {
                Log.d("HomeActivity", "\u4ece\u7f13\u5b58\u83b7\u53d6\u5230\u5929\u6c14\u6587\u672c: ".concat(cachedText));
                return cachedText;
            }
            String temp = Hawk.get("weather_temp", "");
            String desc = Hawk.get("weather_desc", "");
            String city = Hawk.get("weather_city", "");
            // The parts are used only if temperature or description is present. A city alone is
            // not enough and falls back to the location key.
            if (temp.isEmpty() && desc.isEmpty()) {
                String location = Hawk.get("location", "");
                if (!location.isEmpty()) {
                    Log.d("HomeActivity", "\u4ecelocation\u83b7\u53d6: ".concat(location));
                    return location.concat("\u5929\u6c14");
                }
                Log.d("HomeActivity", "\u672a\u627e\u5230\u7f13\u5b58\u7684\u5929\u6c14\u4fe1\u606f");
                return null;
            }
            // When no city is stored, a fixed placeholder opens the sentence. The description is
            // appended directly, and the temperature follows after a separator.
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
        DialogHelper helper = context.dialogHelper;
        // The view is updated only when the helper and its view exist, and the container is
        // assumed present alongside the view. The text is saved either way, including empty text.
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
        Hawk.put("announcement_text", text);
    }

    /**
     * 停止语音识别并重置状态
     */
    public static void stopVoiceRecognition(HomeActivity activity) {
        try {
            activity.stopRecording();
            VoiceManager manager = activity.voiceManager;
            if (manager != null) {
                manager.stopListening();
            }
            activity.voiceRecognizing = false;
            activity.voiceRecording = false;
            VoiceDialogView dialog = activity.voiceDialog;
            if (dialog != null) {
                dialog.setVisibility(View.GONE);
                // waveView is read without a null check, so a dialog without one throws into the
                // catch below.
                VoiceWaveView waveView = dialog.waveView;
                if (waveView.animator.isRunning()) {
                    waveView.animator.cancel();
                }
            }
            activity.sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_STOP"));
            activity.sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_STOP"));
            activity.showToast("\u5df2\u53d6\u6d88\u8bed\u97f3");
            Log.d("HomeActivity",
                    "\u2713 \u8bed\u97f3\u8bc6\u522b\u5df2\u505c\u6b62\uff0c\u72b6\u6001\u5df2\u91cd\u7f6e");
        } catch (Exception e) {
            Log.e("HomeActivity", "\u505c\u6b62\u8bed\u97f3\u8bc6\u522b\u5931\u8d25", e);
            // Both flags are cleared even on failure, so a failed stop never leaves the activity
            // marked as still recognizing or recording.
            activity.voiceRecognizing = false;
            activity.voiceRecording = false;
        }
    }

    /**
     * 录音开始时的提示：震动加系统通知音
     */
    public static void playStartTone(HomeActivity activity) {
        try {
            // Vibration and sound each have their own try, so a device without a vibrator still
            // plays the tone, and the reverse.
            try {
                Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(50L);
                    Log.d("HomeActivity", "\u2713 \u64ad\u653e\u9707\u52a8\u53cd\u9988\uff08\u5f00\u59cb\uff09");
                }
            } catch (Exception e) {
                Log.d("HomeActivity", "\u9707\u52a8\u5931\u8d25", e);
            }
            try {
                Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(activity, uri);
                // The stream type must be set before prepare(), or it is ignored. Volume 0.3 plays
                // at 30% on both channels.
                player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                player.setVolume(0.3F, 0.3F);
                // prepare() is synchronous here, which is acceptable only because the source is a
                // short local system sound.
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

    public static void loadBackupConfig(HomeActivity activity) {
        ApiConfig.get().loadBackupConfig(false, new BackupConfigCallback(activity), activity);
    }

    /**
     * 识别账号禁用错误，保存禁用信息并提示
     */
    public static void handleBanError(HomeActivity activity, int code, JSONObject json) {
        try {
            String msg = json.optString("msg", "");
            // Either the status code (114 or 403) or a keyword in msg marks the account as banned.
            // Any other code with a neutral msg leaves storage untouched.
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
                Hawk.put("ban_error_time", banTime == null ? "" : banTime);
                Hawk.put("ban_error_notice", banNotice != null ? banNotice : msg);
                Hawk.put("is_banned", true);
                Log.w("HomeActivity", "\u2713 \u7981\u7528\u4fe1\u606f\u5df2\u4fdd\u5b58\u5230\u672c\u5730");
                Log.w("HomeActivity", "");
                // This may be called from a network thread, so the notice is posted to the UI
                // thread.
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
        // Only one timeout may be pending. The previous one is removed before a new one is stored
        // in the field so that the next call can cancel it.
        AnnouncementTimeoutTask pending = activity.announcementTimeoutTask;
        if (pending != null) {
            activity.mainHandler.removeCallbacks(pending);
        }
        SettingsCache.getInstance().reset();
        AnnouncementTimeoutTask task = activity.announcementTimeoutTask = new AnnouncementTimeoutTask(0, activity);
        activity.mainHandler.postDelayed(task, delayMs);
    }

    public final void autoLogin(String username, String password) {
        Log.d("HomeActivity", "\u5f00\u59cb\u81ea\u52a8\u767b\u5f55\uff0c\u7528\u6237\u540d: " + username);
        // Login runs on its own thread, so its network work stays off the UI thread.
        new Thread(new AutoLoginTask(this, username, password, 1)).start();
    }

    /**
     * 报时：播报当前北京时间
     */
    public final void announceTime() {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January reads 0 and becomes 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
            // array with Sunday first, at index 0.
            String weekday = (new String[]{"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c",
                    "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"})[calendar.get(Calendar.DAY_OF_WEEK)
                    - 1];
            // %02d pads the time fields, so 9:05:03 is spoken as 09, 05, 03. Year, month and day
            // are not padded.
            String text = String.format("\u5317\u4eac\u65f6\u95f4 %d\u5e74%d\u6708%d\u65e5 %s %02d\u70b9%02d\u5206%02d\u79d2",
                    year, month, day, weekday, hour, minute, second);
            Log.d("HomeActivity", "==================== \u62a5\u65f6\u547d\u4ee4 ====================");
            Log.d("HomeActivity", "\u663e\u793a\u6587\u672c: " + text);
            Log.d("HomeActivity", "\u64ad\u62a5\u6587\u672c: " + text);
            Log.d("HomeActivity", "\u6587\u672c\u957f\u5ea6: " + text.length());
            Log.d("HomeActivity", "===============================================");
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // Looper thread such as the UI thread. The spoken text goes out 500 ms later.
            new Handler().postDelayed(new AnnounceTask(0, this, text), 500L);
        } catch (Exception e) {
            Log.e("HomeActivity", "\u663e\u793a\u65f6\u95f4\u5931\u8d25", e);
            showToast("\u65f6\u95f4\u67e5\u8be2\u5931\u8d25");
        }
    }

    public final void cancelWakeWordRestart() {
        if (wakeWordRestartTask != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(wakeWordRestartTask);
            Log.d("HomeActivity",
                    "\u2713 \u5df2\u53d6\u6d88\u5f85\u6267\u884c\u7684\u5524\u9192\u8bcd\u76d1\u542c\u91cd\u542f\u4efb\u52a1\uff08\u5f55\u97f3\u5f00\u59cb\u65f6\uff09");
            // The field is cleared after the removal attempt, so a second call does nothing.
            wakeWordRestartTask = null;
        }
    }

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
        try {
            // The result always lies in 0–4. For example, 4 wraps to 0.
            applyDesktopStyle((StyleManager.getCurrentStyle() + 1) % 5);
        } catch (Exception e) {
            Log.e("HomeActivity", "\u5207\u6362\u684c\u9762\u98ce\u683c\u5931\u8d25", e);
        }
    }
}
