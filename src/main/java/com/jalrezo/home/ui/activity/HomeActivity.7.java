package com.jalrezo.home.ui.activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.base.ac;
import androidx.base.d00;
import androidx.base.e00;
import androidx.base.f0;
import androidx.base.fu;
import androidx.base.l60;
import androidx.base.n50;
import androidx.base.q01;
import androidx.base.u01;
import androidx.base.uw;
import androidx.base.v50;
import androidx.base.v60;
import androidx.base.vw;
import androidx.base.vw0;
import androidx.base.w60;
import androidx.base.x60;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.voice.VoiceDialogView;

import java.io.File;
import java.util.List;

/**
 * Home screen activity. It loads the API configuration for search, shows the announcement dialog,
 * sets up the Bluetooth remote's voice channel, and restarts an idle timer on every key or touch
 * event.
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {

    public static final int DEFAULT_STYLE;

    private static final String TAG = "HomeActivity";
    public long lastBackPressTime = 0L;
    public ViewGroup contentLayout;

    // API加载完成前的临时缓存文字
    public String cachedWeatherText;

    // 公告文字（多条以分号分隔）
    public String announcement = "";

    public FrameLayout topLayout;
    public Handler handler2;
    /**
     * Posted on handler2 and pushed back by 60 s on every key or touch event, so it runs only
     * after a full minute without input.
     */
    public l60 idleCheckTask;
    public long lastInteractionTime;

    // 蓝牙语音相关
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public BroadcastReceiver scoReceiver;
    /**
     * scoConnecting and scoConnected are written only by scoReceiver, from
     * ACTION_SCO_AUDIO_STATE_UPDATED broadcasts.
     */
    public boolean scoConnecting;
    public boolean scoConnected;
    // SCO连接结果出来后是否需要启动录音
    public boolean pendingRecordOnSco;

    // API初始化状态标志
    public boolean apiInitializing;

    // 语音搜索相关
    public u01 dialogHelper;
    public VoiceDialogView voiceDialog;
    public int floatingX;
    public int floatingY;

    public vw0 aiAssistant;


    /**
     * Failures are only logged, so callers never see an exception from this.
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
        Log.d(TAG, "处理Logo点击，跳转到用户中心");
        Intent intent = new Intent(this, UserActivity.class);
        startActivity(intent);
    }

    /**
     * apiInitializing is reset in success and error but not in retry, so until one of those two
     * runs, every later call returns at once.
     */
    public void initApiConfig() {
        // 防止重复初始化
        if (apiInitializing) {
            Log.d(TAG, "⚠️ API配置正在初始化中，跳过重复初始化");
            return;
        }
        apiInitializing = true;

        Log.d(TAG, "");
        Log.d(TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "║ initApiConfigForSearch() 开始执行");
        Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "║ → 调用 forceRefreshSiteSource()");
        ApiConfig.get().forceRefreshSiteSource(HomeActivity.this);

        Log.d(TAG, "║ → 调用 ApiConfig.loadConfig()");
        Log.d(TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        ApiConfig.get().loadConfig(true, new ApiConfig.LoadConfigCallback() {
            @Override
            public void success() {
                int count = ApiConfig.get().getSourceBeanList() != null
                        ? ApiConfig.get().getSourceBeanList().size() : 0;

                apiInitializing = false;

                if (count > 0) {
                    // 数据源已加载，处理缓存的文字
                    if (cachedWeatherText != null && !cachedWeatherText.isEmpty()) {
                        // The cached text is cleared before the search is posted, so it is
                        // searched at most once, about 1 s after the sources arrive.
                        String textToSearch = cachedWeatherText;
                        cachedWeatherText = null;
                        new Handler().postDelayed(new ac(1, this, textToSearch), 1000L);
                    }
                } else {
                    Log.e(TAG, "✗ 警告：没有加载到任何数据源！搜索功能将无法使用");
                    apiInitializing = false;
                    // An empty source list still goes on to the JAR and backup config loads below.
                    runOnUiThread(new v50(1, this));
                }

                // 加载主站JAR包（完成后再加载备份配置）
                String jarUrl = ApiConfig.get().getSpider();

                // The backup config is loaded on every path: after the JAR loads, after it fails,
                // and when no spider URL is set.
                if (jarUrl != null && !jarUrl.isEmpty()) {

                    ApiConfig.get().loadJar(false, jarUrl, new ApiConfig.LoadConfigCallback() {
                        @Override
                        public void success() {

                            // 主站JAR已加载，现在加载备份配置
                            loadBackupConfigAsync(HomeActivity.this);
                        }

                        @Override
                        public void retry() {
                        }

                        @Override
                        public void error(String msg) {
                            e00.c("主站JAR加载失败: ", msg, TAG);
                            // JAR加载失败，仍然加载备份配置
                            loadBackupConfigAsync(HomeActivity.this);
                        }
                    });
                } else {

                    // 没有主站JAR地址，直接加载备份配置
                    loadBackupConfigAsync(HomeActivity.this);
                }
            }

            @Override
            public void error(String msg) {
                e00.c("API配置加载失败: ", msg, TAG);
                apiInitializing = false;  // 重置标志位
                runOnUiThread(new n50(1, this, msg));
            }

            @Override
            public void retry() {
            }
        }, this);
    }

    @Override
    public void onRightClick() {
        Log.d(TAG, "处理公告点击");
        // A null or empty announcement shows nothing.
        if (!TextUtils.isEmpty(announcement)) {
            String text = announcement;
            StringBuilder message = new StringBuilder();
            x60.a builder = new x60.a(this);
            builder.b = "公告";
            // 公告按分号拆分，每条一行
            String[] items = text.split(";");
            // This joins the items with newlines and no trailing newline, e.g. "a;b;c" becomes
            // "a\nb\nc". String.split drops trailing empty items, so "a;b;" gives "a\nb".
            for (int i = 0; i < items.length; i++) {
                if (i == items.length - 1) {
                    message.append(items[i]);
                } else {
                    message.append(items[i]);
                    message.append("\n");
                }
            }
            builder.c = message.toString();
            q01 confirmListener = new q01();
            builder.d = "好的我知道了";
            builder.e = confirmListener;

            Context context = builder.a;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            x60 dialog = new x60(context);
            View view = inflater.inflate(com.talrora.app.R.layout.tv_exit_dialog_layout, null);
            // With cancel, outside touch and the cancel button all disabled, the confirm button is
            // the only way to close the dialog, because builder.d is always set here.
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
            view.findViewById(com.talrora.app.R.id.lv_exit_cancle).setVisibility(View.GONE);
            dialog.setContentView(view);
            View okButton = builder.f;
            if (okButton != null) {
                okButton.post(new w60(builder));
            }
            dialog.show();
        }
    }


    /**
     * 初始化蓝牙BLE Audio (语音搜索用)
     */
    public void initBleAudio() {
        Log.d(TAG, "========== 初始化原生BLE Audio ==========");

        try {
            // 1. 初始化BluetoothAdapter
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // A missing or disabled adapter skips LE Audio entirely, with no fallback to SCO from
            // this method.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Log.w(TAG, "⚠️ 蓝牙未开启");
                return;
            }

            // 2. 获取BLE Audio Profile代理 (Profile ID = 22 / LE_AUDIO)
            bluetoothAdapter.getProfileProxy(this, new BleAudioServiceListener(), 22);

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
        Log.d(TAG, "========== 检测蓝牙遥控器支持 ==========");

        try {
            // 1. 检查设备是否支持原生BLE Audio
            boolean supportsBleAudio = checkBleAudioSupport();

            if (supportsBleAudio) {
                Log.d(TAG, "✅ 系统原生支持BLE Audio");
                initBleAudio();
                return;
            }

            // 2. 检测厂商BLE Audio服务 (厂商遥控器)
            boolean supportsMfrBleAudio = isBleAudioSupported();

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
        Log.d(TAG, "========== 初始化蓝牙SCO连接 ==========");

        // 检查遥控器硬件状态
        Log.d(TAG, "━━━ 检查遥控器麦克风硬件 ━━━");
        try {
            // 方法1：检查HID设备节点
            String[] hidNodes = {"/dev/hidraw0", "/dev/hidraw1", "/dev/hidraw2", "/dev/hidraw3",
                    "/dev/hidraw4", "/dev/hidraw5", "/dev/hidraw6", "/dev/hidraw7"};
            boolean hidFound = false;

            // This check only logs. Nothing is stopped when no node is found. The loop does not
            // break, so every existing node among hidraw0 to hidraw7 is logged.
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
                // SystemProperties is not part of the public SDK, so it is reached by reflection.
                // If the property is unset, the call returns "unknown", and any reflection failure
                // is only logged.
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
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    if (profile == BluetoothProfile.HEADSET) {
                        bluetoothHeadset = (BluetoothHeadset) proxy;
                        Log.d(TAG, "✓ BluetoothHeadset服务已连接");

                        // 检查已连接设备
                        List<BluetoothDevice> connectedDevices = bluetoothHeadset.getConnectedDevices();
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
                        bluetoothHeadset = null;
                        Log.d(TAG, "BluetoothHeadset服务已断开");
                    }
                }
            }, BluetoothProfile.HEADSET);

            // 3. 注册SCO状态监听器
            scoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra gives -1, which falls through to the default branch and is
                    // logged as unknown.
                    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    Log.d(TAG, "━━━ SCO状态变化 ━━━");
                    switch (state) {
                        case AudioManager.SCO_AUDIO_STATE_ERROR:
                            scoConnecting = false;
                            scoConnected = false;
                            Log.e(TAG, "SCO状态: 错误⚠️");
                            Log.e(TAG, "⚠️ SCO连接失败，可能是遥控器蓝牙未连接或不支持");
                            // pendingRecordOnSco is cleared before posting, so a repeated ERROR
                            // broadcast cannot start the microphone fallback twice.
                            if (pendingRecordOnSco) {
                                pendingRecordOnSco = false;
                                Log.w(TAG, "→ SCO连接失败，回退到设备麦克风模式");
                                new Handler(Looper.getMainLooper()).postDelayed(new vw(2, this), 200L);
                            }
                            break;
                        // A disconnect leaves pendingRecordOnSco untouched, so a pending recording
                        // still waits for a later CONNECTED or ERROR.
                        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                            scoConnected = false;
                            scoConnecting = false;
                            Log.d(TAG, "SCO状态: 已断开❌");
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                            scoConnected = true;
                            scoConnecting = false;
                            Log.d(TAG, "SCO状态: 已连接✅");
                            Log.d(TAG, "✅ 蓝牙音频通道已建立，可以录音了！");
                            // The flag is cleared first so that only one recording start is
                            // posted. Starting 200 ms later on the main looper lets the SCO route
                            // settle.
                            if (pendingRecordOnSco) {
                                pendingRecordOnSco = false;
                                Log.d(TAG, "→ SCO连接成功，启动录音");
                                new Handler(Looper.getMainLooper()).postDelayed(new uw(2, this), 200L);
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
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            // Each call to initBluetoothSco registers a new receiver and overwrites scoReceiver
            // with it.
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
        lastInteractionTime = System.currentTimeMillis();
        // Either field may still be null before setup, and then only lastInteractionTime is
        // updated.
        if (handler2 != null && idleCheckTask != null) {
            // 1. 移除旧任务
            handler2.removeCallbacks(idleCheckTask);
            // 2. 重新计时 (60秒)
            handler2.postDelayed(idleCheckTask, 60 * 1000);
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This mirrors dispatchKeyEvent, so touch input restarts the same 60 s idle timer.
        lastInteractionTime = System.currentTimeMillis();
        if (handler2 != null && idleCheckTask != null) {
            handler2.removeCallbacks(idleCheckTask);
            handler2.postDelayed(idleCheckTask, 60 * 1000);
        }
        return super.dispatchTouchEvent(ev);
    }


}
