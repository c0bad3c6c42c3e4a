package com.jalrezo.home.ui.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.base.a10;
import androidx.base.a60;
import androidx.base.b21;
import androidx.base.c50;
import androidx.base.c60;
import androidx.base.e20;
import androidx.base.ez0;
import androidx.base.f50;
import androidx.base.fn;
import androidx.base.fu;
import androidx.base.gn;
import androidx.base.io;
import androidx.base.l60;
import androidx.base.lz;
import androidx.base.lz0;
import androidx.base.mx0;
import androidx.base.n60;
import androidx.base.ne0;
import androidx.base.o60;
import androidx.base.p60;
import androidx.base.q60;
import androidx.base.r71;
import androidx.base.u01;
import androidx.base.v50;
import androidx.base.x61;
import androidx.base.z50;
import androidx.lifecycle.ViewModelProvider;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.service.DesktopService;
import com.jalrezo.home.service.SchedulerService;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity
        extends BaseHomeActivity
        implements View.OnClickListener, fu.b, u01.b {
    private static final String TAG = "HomeActivity";

    //记录上次按返回键的时间（用于双击退出）
    public long lastUpdateTime = 0;

    public u01 dialogHelper;  // AlertDialog 帮助类
    public mx0 appLauncher;

    public int bottomStyleIndex = -1; // 记录当前底部样式，-1表示未初始化
    public int iconSize = -1; // 记录当前底部尺寸，-1表示未初始化

    public o60 myAppReloadReceiver;

    public n60 contentReloadReceiver;
    public q60 networkStateReceiver; // 网络状态广播接收器
    public p60 desktopStyleController; // 系统应用变化广播接收器

    public Handler handler2;
    public l60 idleCheckTask; // 空闲检测任务
    public boolean autoHideEnabled = true; // 自动隐藏功能开关

    //AI命令广播接收器
    public fn aiCommandReceiver;

    //唤醒词检测器实例
    public x61 wakeWordDetector;

    // 语音处理状态标志
    public boolean isLoading = false;
    public boolean isNetworkChecking = false;
    public FrameLayout topLayout;
    public fu bottomFragment; //底部Fragment

    //搜索服务初始化完成前待执行的搜索关键词
    public String cachedWeatherText;

    public android.os.Handler mainHandler;
    public java.util.concurrent.ExecutorService backgroundExecutor;
    public v50 announcementTimeoutTask;

    public boolean isAdShown = false;

    // 蓝牙耳机 SCO 状态接收器
    public ScoStateReceiver hdsetClickHandler;

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;

    public boolean apiInitializing = false;

    public a10 chatHelper2;

    // 登录回调
    public c60 chatHelper;

    public String lastSearchKeyword;
    public java.util.ArrayList historyList;
    public boolean autoSearchOnReady;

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

    public final void startSearch(String key, boolean quick) {
        // Strips Chinese and ASCII punctuation, then trims, so recognized speech such as "北京天气。"
        // becomes "北京天气". A null key throws here.
        key = key.replaceAll("[。，！？,.!?;:：；]", "").trim();
        lastSearchKeyword = key;
        // The history list is replaced on every search, so nothing carries over from an earlier
        // keyword.
        historyList = new ArrayList<>();
        autoSearchOnReady = quick;

        if (appLauncher == null) {
            appLauncher = new ViewModelProvider(this).get(mx0.class);
        }
        List<SourceBean> sourceBeanList = ApiConfig.get().getSourceBeanList();
        if (null != sourceBeanList && !sourceBeanList.isEmpty()) {
            // shutdownNow interrupts tasks still running for the previous keyword before a new
            // batch is submitted.
            if (backgroundExecutor != null) {
                backgroundExecutor.shutdownNow();
                backgroundExecutor = null;
            }
            // A fixed pool of 5 threads caps how many sources are queried at once; with more
            // sources, the rest wait in the queue.
            backgroundExecutor = java.util.concurrent.Executors.newFixedThreadPool(5);
            for (SourceBean bean : sourceBeanList) {
                // Only searchable sources get a task. If none are searchable, no task runs but the
                // delayed callback below is still posted.
                if (bean.isSearchable()) {
                    String sourceKey = bean.getKey();
                    backgroundExecutor.execute(new f50(this, sourceKey, key, 0));
                }
            }

            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. It fires 3000 ms after submission whether or not the tasks have finished.
            new android.os.Handler().postDelayed(new ez0(4, this), 3000);
        } else {
            // With a null or empty source list, the keyword is kept in cachedWeatherText.
            // initApiConfig is started only when apiInitializing is false, so repeated searches do
            // not start a second initialization.
            this.cachedWeatherText = key;
            if (apiInitializing) {
                gn.b(this, "正在初始化搜索服务，请稍候...\n搜索将在初始化完成后自动执行");
            } else {
                gn.b(this, "正在初始化搜索服务...");
                initApiConfig();
            }
        }
    }

    public final void cleanCache() {
        // 显示进度提示
        ProgressDialog dlg = new ProgressDialog(this);
        dlg.setMessage("正在清理中...");
        // The dialog cannot be dismissed while the worker thread runs; it is handed to that
        // thread's task.
        dlg.setCancelable(false);
        dlg.show();

        // 在子线程中执行清理操作
        new Thread(new e20(1, this, dlg)).start();
    }

    /**
     * 播放停止提示：震动 + Beep音
     * 通知用户：语音输入已完成
     */
    public final void playStopFeedback() {
        // Each feedback has its own try, so a vibration failure does not skip the beep.
        try {
            // 1. 震动反馈（短震动2次）
            try {
                android.os.Vibrator vibrator = (android.os.Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    // Pattern: wait 0 ms, vibrate 30 ms, pause 50 ms, vibrate 30 ms, about 110 ms
                    // in total; -1 plays it once.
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
                toneGenerator.startTone(android.media.ToneGenerator.TONE_PROP_BEEP, 100);
                // The tone lasts 100 ms; the generator is passed to a task posted at 150 ms, after
                // the tone has ended.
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
        ReUserBean user = ne0.k();
        // Counts as logged in only when user, msg and info are all non-null. Login is attempted in
        // both cases.
        boolean isLogin = (user != null && user.msg != null && user.msg.info != null);

        // 已登录时打印登录ID
        if (isLogin) {
            Log.d(TAG, "用户已登录，用户ID: " + user.msg.info.id);
        } else {
            Log.d(TAG, "用户未登录，需要执行自动登录注册");
        }

        String identity = b21.j();
        String key = "123456";

        Log.d(TAG, "开始执行自动登录注册，MAC地址: " + identity);

        // 获取登录控制中心
        r71 loginManager = r71.j();

        //创建登录回调 (c60)
        chatHelper = new c60(this, identity);

        // 绑定回调
        loginManager.t(chatHelper);

        // 执行登录
        loginManager.s(this, identity, key);
    }

    /**
     * 检测底部栏样式和尺寸变化
     */
    public final void checkBottomBarChange() {
        int currentStyle = ne0.e(); // 当前样式
        int currentSize = ne0.d(); // 当前尺寸

        // Both fields start at -1, so the first call sees a change unless the stored value is also
        // -1.
        boolean styleChanged = (currentStyle != bottomStyleIndex);
        boolean sizeChanged = (currentSize != iconSize);

        // A style change takes precedence and records both values; the size-only branch below runs
        // only when the style is unchanged.
        if (styleChanged) {
            // 样式发生变化，刷新底部Fragment
            Log.d(TAG, "检测到底部样式变化，从 " + bottomStyleIndex + " 切换到 " + currentStyle);
            refreshBottomFragment();
            bottomStyleIndex = currentStyle;
            iconSize = currentSize;
        } else if (sizeChanged) {
            // 只有尺寸发生变化，更新布局参数
            Log.d(TAG, "检测到底部尺寸变化，从 " + iconSize + " 切换到 " + currentSize);
            if (bottomFragment != null) {
                bottomFragment.a0();
                postBottomBarUpdate();
                Log.d(TAG, "底部Fragment尺寸更新完成");
            }
            // Recorded even when bottomFragment is null, so that size change is not retried later.
            iconSize = currentSize;
        }
    }

    //处理系统语音识别结果
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 must match the request code used when launching the recognizer.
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

            if (resultCode == RESULT_OK && data != null) {
                java.util.ArrayList<String> results = data.getStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS);

                if (results != null && !results.isEmpty()) {
                    String recognizedText = results.get(0);

                    Log.d(TAG, "✅ 系统语音识别成功！");
                    Log.d(TAG, "识别结果: " + recognizedText);
                    Log.d(TAG, "结果数量: " + results.size());

                    if (results.size() > 1) {
                        Log.d(TAG, "其他可能结果:");
                        // Logs at most alternatives 2 and 3 (indices 1 and 2).
                        for (int i = 1; i < Math.min(results.size(), 3); i++) {
                            Log.d(TAG, "  " + (i + 1) + ". " + results.get(i));
                        }
                    }

                    // 播放停止提示
                    playStopFeedback();

                    // The text is passed to gn.c only when ne0.f(0) returns 0.
                    if (ne0.f(0) == 0) {
                        gn.c(this, recognizedText);
                    }

                    // 延迟300ms处理识别结果
                    new Handler().postDelayed(new z50(this, recognizedText, 0), 300);

                    // 10秒超时处理
                    if (autoHideEnabled && wakeWordDetector != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new a60(this, 0), 10000);
                    }

                    Log.d(TAG, "==========================================");
                } else {
                    Log.w(TAG, "⚠️ 系统语音识别结果为空");
                    // 结果为空，延迟恢复
                    if (autoHideEnabled && wakeWordDetector != null) {
                        scheduleDelayedAction(0, 1500);
                    }
                }
            } else {
                Log.w(TAG, "⚠️ 系统语音识别取消或失败");
                Log.w(TAG, "resultCode=" + resultCode + " (RESULT_OK=-1, RESULT_CANCELED=0)");
                // 取消或失败，延迟恢复
                if (autoHideEnabled && wakeWordDetector != null) {
                    scheduleDelayedAction(0, 1500);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        int currentOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = (currentOrientation == Configuration.ORIENTATION_PORTRAIT);
        // The exit setting is read only in landscape; portrait always allows the double-press
        // exit.
        boolean exitEnabled = !isPortrait && Hawk.get("exit_app_enabled", false);

        //竖屏模式下、允许退出（根据用户设置）
        if (isPortrait || exitEnabled) {
            long lastBackTime = currentTime - lastUpdateTime;

            // Two presses less than 2000 ms apart: a first press at 10000 stores that time, and a
            // second at 11500 gives 1500, so the activity finishes. Because lastUpdateTime starts
            // at 0, the first press always shows the toast.
            if (lastBackTime < 2000) {
                // 连按两次：退出应用
                finish();
            } else {
                // 单次按：显示提示（防止误操作）
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                lastUpdateTime = currentTime;
            }
        } else {
            //横屏且设置中禁用退出时，显示指定提示
            long lastBackTime = currentTime - lastUpdateTime;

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
        super.onConfigurationChanged(newConfig);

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
        // Set before super.onCreate so the window is already transparent when the base class sets
        // up its content.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        super.onCreate(savedInstanceState);

        // 强制横屏，禁止自动旋转
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.i(TAG, "=== 屏幕方向已锁定：横屏 ===");

        // 横屏模式：进入全屏模式，隐藏状态栏和导航栏
        lz0.b(this);
        Log.d(TAG, "✓ 横屏模式：已进入全屏模式，隐藏状态栏和导航栏");

        // 启动定时任务服务
        try {
            // The inner catch swallows start failures, so the "started" log below prints even if
            // the start threw.
            try {
                Intent serviceIntent = new Intent(this, SchedulerService.class);
                // On API 26 and above the service goes through io.d; older versions call
                // startService directly.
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
            DesktopService.startDesktopService(this, serviceIntent);
            Log.d(TAG, "桌面服务已启动");
        } catch (Exception e) {
            Log.e(TAG, "启动桌面服务失败", e);
        }

        // 设置窗口在锁屏之上显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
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
        super.onDestroy();

        // Pending idle checks are removed before the handler is dropped, so none runs after
        // destroy. Nothing is removed if either field is null.
        if (handler2 != null && idleCheckTask != null) {
            //清理空闲检测任务
            handler2.removeCallbacks(idleCheckTask);
            handler2 = null;
            idleCheckTask = null;
        }

        // 清理 handler 和超时任务
        if (mainHandler != null) {
            // The timeout task is removed before mainHandler is dropped, so it cannot fire after
            // destroy.
            if (announcementTimeoutTask != null) {
                mainHandler.removeCallbacks(announcementTimeoutTask);
                announcementTimeoutTask = null;
            }
            mainHandler = null;
        }

        // 清理 AI 助手实例
        if (chatHelper2 != null) {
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
            // Each unregister has its own try, so one failure does not skip the rest. The field is
            // nulled only on success, so a failed unregister leaves it set.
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
        if (lz.b().e(this)) {
            lz.b().l(this);
            Log.d(TAG, "✓ EventBus已注销");
        }

        // 取消登录回调 (c60)
        if (chatHelper != null) {
            r71.j().C(chatHelper);
            chatHelper = null;
            Log.d(TAG, "已取消注册登录回调");
        }

        // 清理唤醒词检测器资源
        if (wakeWordDetector != null) {
            try {
                wakeWordDetector.j();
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
                try {
                    unregisterReceiver(hdsetClickHandler);
                    Log.d(TAG, "✓ SCO状态监听器已注销");
                } catch (Exception ignored) {
                    // 可能已经注销过了
                }
                // Nulled whether or not unregistering threw.
                hdsetClickHandler = null;
            }

            // 关闭BluetoothHeadset代理
            if (bluetoothHeadset != null && bluetoothAdapter != null) {
                // The proxy is closed only when both the adapter and the headset are present; the
                // headset reference is cleared even if closing fails.
                try {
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
}
