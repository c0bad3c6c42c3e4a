package com.jalrezo.home.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.base.fu;
import androidx.base.l20;
import androidx.base.u01;
import androidx.base.x61;
import androidx.base.zl0;
import androidx.fragment.app.Fragment;
import com.jalrezo.home.base.BaseHomeActivity;

import java.io.File;
import java.util.List;

/**
 * Home screen that turns the remote's voice keys and the menu key into speech recognition. It
 * pauses wake-word listening and TTS first so they do not hold the microphone.
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener , fu.b, u01.b {
    public l20 voiceManager;
    public x61 wakeWordDetector;
    public zl0 onlineTts;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public FrameLayout contentFrame;
    public u01 eventSource;
    public Fragment currentFragment;
    public boolean initialLoad = true;
    public boolean autoHideEnabled = true;
    public boolean isLoading = false;
    /**
     * Despite its name, this is true while a remote voice key is held. It blocks a second press
     * from starting another session until the key is released or startup fails.
     */
    public boolean isNetworkChecking = false;
    public final boolean isTablet;
    public boolean scoConnecting;
    public boolean scoConnected;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == KeyEvent.KEYCODE_SEARCH ||
                keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_F12) {

            // Only the first down event of a press starts a session. Auto-repeats fall through to
            // the check below and are swallowed.
            if (event.getRepeatCount() == 0 && !isNetworkChecking) {

                Log.d("HomeActivity", "========== 遥控器语音键按下 ==========");
                Log.d("HomeActivity", "按键代码: " + keyCode);

                isNetworkChecking = true;

                // 遥控器麦克风诊断报告
                Log.d("HomeActivity", "");
                Log.d("HomeActivity", "╔════════════════════════════════════════════════╗");
                Log.d("HomeActivity", "║      遥控器麦克风诊断报告                  ║");
                Log.d("HomeActivity", "╚════════════════════════════════════════════════╝");

                // The report is logging only. Any exception is caught here so a failed check never
                // stops recognition from starting.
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

                    // Only hidraw0 to hidraw7 are probed, and only for existence, so a node that
                    // exists but cannot be opened still counts.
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
                    // The order matters: on API 33 and up the system recognizer is recommended
                    // even when SCO is connected.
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
                    try {
                        wakeWordDetector.l();
                        Log.d("HomeActivity", "✓ 已暂停唤醒词监听");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "暂停唤醒词监听失败", e);
                    }
                }

                // 停止TTS播报
                if (onlineTts != null) {
                    try {
                        onlineTts.l();
                        Log.d("HomeActivity", "✓ 已停止TTS播报");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止TTS失败", e);
                    }
                }

                // 延迟300ms确保AudioRecord释放完成
                try {
                    // This sleeps on the thread delivering the key event, so input and drawing
                    // stall for 300 ms while the microphone is released. The menu key path below
                    // waits the same time with a posted callback instead.
                    Thread.sleep(300);
                    Log.d("HomeActivity", "✓ 等待AudioRecord资源释放完成");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Set before launching the recognizer. Only the failure paths below clear it
                // again, and the menu key path treats a true value as a recording still in
                // progress.
                isLoading = true;

                // 通知悬浮框更新UI
                sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));

                // 通知录音开始
                sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));

                // 启动系统语音识别（会自动使用遥控器麦克风）
                Log.d("HomeActivity", "→ 启动系统语音识别...");

                try {
                    Log.d("HomeActivity", "========== 启动系统语音识别 ==========");
                    Intent intent = new Intent(
                            android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                    // 设置识别参数
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "zh-CN");
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "请说话...");
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                    intent.putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

                    // Request code 1001 identifies this recognition when its result comes back.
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
                            // 60000 is passed to k before l starts the fallback. If either throws,
                            // both flags are reset so the next press can start again.
                            voiceManager.k(60000);
                            voiceManager.l();
                            Log.d("HomeActivity", "→ 回退到FunASR识别（设备麦克风）");
                        } catch (Exception ex) {
                            Log.e("HomeActivity", "FunASR启动也失败", ex);
                            isNetworkChecking = false;
                            isLoading = false;
                        }
                    }

                } catch (Exception e) {
                    Log.e("HomeActivity", "启动系统语音识别失败", e);
                    isNetworkChecking = false;
                    isLoading = false;
                }

                return true; // 消费遥控器语音键，防止系统语音助手启动
            }
            // Repeats are consumed even while a session is running, so holding the key never
            // reaches the system assistant.
            if (event.getRepeatCount() > 0) {
                // 长按时持续消费事件，防止系统语音助手启动
                return true;
            }
        }

        // 菜单键语音识别
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            Log.d("HomeActivity", "按下菜单键，启动语音识别");
            // Without a voiceManager the menu key is not consumed and reaches the base class.
            if (voiceManager != null) {

                // 停止TTS播报，避免与语音识别冲突
                if (onlineTts != null && onlineTts.e()) {
                    Log.d("HomeActivity", "→ TTS正在播放，先停止TTS");
                    onlineTts.l();
                }

                // The detector is stopped only when its c flag is set, unlike the voice key path,
                // which calls l() regardless of c.
                if (wakeWordDetector != null && wakeWordDetector.c) {
                    try {
                        wakeWordDetector.l();
                        Log.d("HomeActivity", "✓ 已停止唤醒词检测，释放麦克风资源");
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止唤醒词检测失败", e);
                    }
                }
                cancelWakeWordRestart();

                // 容错处理：如果之前的录音还在进行，先停止
                if (isLoading) {
                    Log.d("HomeActivity", "→ 检测到之前的录音还在进行，先停止");
                    try {
                        // isLoading stays true if m() throws, so the next menu press will try to
                        // stop again.
                        voiceManager.m();
                        isLoading = false;
                    } catch (Exception e) {
                        Log.w("HomeActivity", "停止之前的录音失败", e);
                    }
                }

                // 延迟300ms确保AudioRecord释放完成
                new Handler().postDelayed(new androidx.base.e(1, this), 300L);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == KeyEvent.KEYCODE_SEARCH ||
                keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_F12) {

            // Only a release that matches a press which started a session is consumed. The release
            // only clears the flag; nothing here stops the recognizer.
            if (isNetworkChecking) {
                Log.d("HomeActivity", "========== 遥控器语音键松开 ==========");
                Log.d("HomeActivity", "按键代码: " + keyCode);

                isNetworkChecking = false;
                Log.d("HomeActivity", "遥控器松开，等待系统语音识别结果...");
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }


    @Override
    public final void onPause() {
        String castIconUrl = getMinimizeIconUrl();
        // A null or empty minimize icon URL both count as no data, and the floating window is
        // reset to its logo.
        if (castIconUrl != null && !castIconUrl.isEmpty()) {
            // 有最小化数据，保持最小化图标
            android.util.Log.d("HomeActivity", "HomeActivity不可见，有最小化数据，保持最小化图标");
        } else {
            // 无最小化数据，退出最小化模式显示logo
            sendBroadcast(new android.content.Intent("com.jalrezo.home.FLOATING_RESET_ICON"));
            android.util.Log.d("HomeActivity", "HomeActivity不可见，无最小化数据，退出logo模式");
        }

        // Cleared before super.onPause(), so the base class always sees false during this call.
        floatingHandledBySubclass = false;
        super.onPause();
    }

    /* ==================== 录音权限回调 ==================== */

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // An empty result array, as when the request is cancelled, is treated as a denial.
            // Only the first permission is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("HomeActivity", "录音权限已授予，可以使用语音识别");
                android.widget.Toast.makeText(this, "录音权限已授予，请再次点击启动语音", android.widget.Toast.LENGTH_SHORT).show();
            } else {
                Log.e("HomeActivity", "录音权限被拒绝");
                android.widget.Toast.makeText(this, "录音权限被拒绝，无法使用语音功能", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

}
