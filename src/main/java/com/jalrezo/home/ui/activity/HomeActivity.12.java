package com.jalrezo.home.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.base.a10;
import androidx.base.dr0;
import androidx.base.fu;
import androidx.base.l20;
import androidx.base.l60;
import androidx.base.lz0;
import androidx.base.n60;
import androidx.base.ne0;
import androidx.base.o60;
import androidx.base.py0;
import androidx.base.q60;
import androidx.base.u01;
import androidx.base.u21;
import androidx.base.x61;
import androidx.base.zl0;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.voice.VoiceDialogView;
import com.jalrezo.home.voice.VoiceWaveView;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {
    public static final int DEFAULT_STATE;
    public VoiceDialogView voiceDialog;
    public l20 voiceManager;  // ✅ 语音管理器
    public x61 wakeWordDetector;
    public zl0 onlineTts; // ✅ TTS播报
    public BroadcastReceiver hotSearchListener;
    public a10 contentHelper;
    public Handler handler2;
    public l60 idleCheckTask;
    public FrameLayout topLayout;
    public n60 stateHandler;
    public q60 networkStateReceiver;
    public FrameLayout bottomContainer;
    public o60 stateCallback;
    public u01 dialogHelper;
    public long lastBackPressTime = 0L;
    public boolean autoStartEnabled = true;
    public int currentLayout = -1;
    public boolean autoHideEnabled = true;

    // ✅ 录音状态标记（防止重复触发）
    public boolean isLoading = false;
    public boolean wakeWordActive = false; // ✅ 是否由唤醒词触发

    // ✅ 防抖：记录上次点击时间
    public long lastVoiceTime = 0L;
    private static final long VOICE_DEBOUNCE_TIME = 500; // 500ms防抖

    public final boolean featureFlag;

    // ✅ 悬浮框位置
    public int floatingLeftX;
    public int floatingY;

    public String lastSearchKeyword; // 记录上次搜索的关键词
    // ✅ 名称包含搜索关键词的搜索结果
    public ArrayList<Movie.Video> historyList;
    public boolean searchFlag;
    public long lastCheckTime;
    public boolean checkFlag;

    @Override
    public final void onResume() {
        lz0.b(this);

        Log.d("HomeActivity", "✓ 横屏模式：已进入全屏模式，隐藏状态栏和导航栏");

        floatingHandledBySubclass = true;

        // ✅ 在HomeActivity即将可见时就发送一次最小化图标广播（提前加载图标）
        String minimizeIconUrl = getMinimizeIconUrl();
        if (minimizeIconUrl != null && !minimizeIconUrl.isEmpty()) {
            // 检测到数据，立即发送最小化图标配置广播
            Intent iconIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            iconIntent.putExtra("icon_url", minimizeIconUrl);
            sendBroadcast(iconIntent);
            Log.d("HomeActivity", "HomeActivity即将可见，检测到最小化数据，提前发送最小化图标广播: " + minimizeIconUrl);
        } else {
            // 无最小化数据，发送mlogo占位
            Intent iconIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            iconIntent.putExtra("icon_url", "mlogo");
            sendBroadcast(iconIntent);
            Log.d("HomeActivity", "HomeActivity即将可见，无最小化数据，提前发送mlogo图标广播");
        }

        // ✅ 调用 super.onResume()，确保基类的 onResume() 完成
        super.onResume();

        if (autoStartEnabled) {
            autoStartEnabled = false;
        }

        checkLayoutChange();

        checkBottomBarChange();

        ensureTopBottomVisible();

        try {
            u21 userData = u21.d();
            userData.h(this);
        } catch (Exception e) {
        }

        Log.d("WakeWordDetector", "✅ 使用云端ASR唤醒词检测，无需本地样本");
        Log.d("HomeActivity", "✓ 已有唤醒词样本: 1个");

        // ✅ 确保唤醒词监听正常运行
        if (autoHideEnabled && wakeWordDetector != null) {
            if (!wakeWordDetector.c) {
                Log.d("HomeActivity", "→ onResume: 唤醒词监听未运行，准备启动...");
                scheduleDelayedAction(0, 500L);
            } else {
                Log.d("HomeActivity", "✓ onResume: 唤醒词监听已在后台运行");
            }
        }
    }

    @py0(threadMode = ThreadMode.MAIN)
    public void onSearchResult(dr0 event) {
        if (event.a == 6) {
            // 捕获搜索结果，记录到 historyList 中
            try {
                AbsXml xml = (AbsXml) event.b;
                if (xml != null && xml.movie != null && xml.movie.videoList != null && xml.movie.videoList.size() > 0) {
                    // ✅ 只添加名称包含搜索关键词的影视
                    if (lastSearchKeyword != null) {
                        for (Movie.Video video : xml.movie.videoList) {
                            // 检查影视名称是否包含搜索关键词
                            if (video.name.contains(lastSearchKeyword)) {
                                // 检查是否已存在（避免重复）
                                boolean exists = false;
                                if (historyList != null) {
                                    for (Movie.Video v : historyList) {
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

    public final void checkLayoutChange() {
        int newLayout = ne0.f(0);
        if (newLayout != currentLayout) {
            Log.d("HomeActivity", "检测到布局变化，从 " + currentLayout + " 切换到 " + newLayout);
            switchContentFragment();
            currentLayout = newLayout;
        }
    }

    public final void registerVoiceReceiver() {
        hotSearchListener = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.jalrezo.home.VOICE_CONTROL".equals(action)) {
                    // ✅ 检测是否为长按录音模式
                    boolean isLongPressRecording = intent.getBooleanExtra("long_press_mode", false);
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
                            new Handler().postDelayed(() -> {
                                isLoading = true;
                                if (voiceManager != null) {
                                    voiceManager.l();
                                }
                            }, 500L);
                        } else {
                            new Handler().postDelayed(() -> {
                                isLoading = true;
                                if (voiceManager != null) {
                                    voiceManager.l();
                                }
                            }, 500L);
                        }
                    } else {
                        // ✅ 防抖：防止快速连续点击导致多个录音并发
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastVoiceTime < VOICE_DEBOUNCE_TIME) {
                            Log.w("HomeActivity", "⚠️ 点击太快，忽略（防抖）");
                            return;
                        }
                        lastVoiceTime = currentTime;

                        // 标准录音模式：点击悬浮框开始/停止录音
                        boolean isTriggeredByWakeWord = intent.getBooleanExtra("triggered_by_wake_word", false);
                        Log.d("HomeActivity", "收到语音控制广播，当前录音状态: " + isLoading + ", 唤醒触发: " + isTriggeredByWakeWord);

                        // ✅ 如果正在录音且是语音唤醒触发，强制停止旧录音再启动新录音
                        if (isLoading) {
                            if (isTriggeredByWakeWord) {
                                Log.d("HomeActivity", "⚠️ 语音唤醒时已在录音，强制重置状态并启动新的录音");
                                // 强制停止当前正在进行的录音
                                if (voiceManager != null) {
                                    try {
                                        voiceManager.m();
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
                                stopVoiceRecognition(HomeActivity.this);
                                return;
                            }
                        }

                        // 启动录音（如果未在录音中）
                        if (!isLoading) {
                            Log.d("HomeActivity", "✓ 启动语音识别（持续模式 + VAD智能断句）" + (isTriggeredByWakeWord ? " [唤醒触发]" : ""));

                            // 停止TTS播报
                            if (onlineTts != null) {
                                try {
                                    onlineTts.l();
                                    Log.d("HomeActivity", "✓ 已停止TTS播报");
                                } catch (Exception e) {
                                    Log.w("HomeActivity", "停止TTS播报失败", e);
                                }
                            }
                            // ✅ 停止唤醒词重启任务
                            cancelWakeWordRestart();

                            playTapFeedback(HomeActivity.this);
                            Log.d("HomeActivity", "✓ 播放嘟声音 (触发方式: 点击悬浮框)");

                            // ✅ 暂停唤醒词监听，避免与语音识别冲突
                            if (autoHideEnabled && wakeWordDetector != null) {
                                try {
                                    wakeWordDetector.l();
                                    Log.d("HomeActivity", "✓ 已暂停唤醒词监听，避免资源冲突");
                                } catch (Exception e) {
                                    Log.w("HomeActivity", "暂停唤醒词监听失败", e);
                                }
                            }

                            // ✅ 设置标志：是否由唤醒词触发
                            if (isTriggeredByWakeWord) {
                                wakeWordActive = true;
                                Log.d("HomeActivity", "✓ 唤醒词触发，先播放'我在'，然后启动录音");

                                //  设置标志
                                isLoading = true;
                                sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));
                                sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));

                                // 唤醒词触发：播放"我在"TTS，随后启动录音
                                // ✅ 获取TTS设置
                                boolean ttsEnabled = Hawk.get("voice_tts_enabled", Boolean.TRUE);

                                if (ttsEnabled) {
                                    // 播放"我在"
                                    if (onlineTts != null) {
                                        try {
                                            onlineTts.k("我在");
                                            Log.d("HomeActivity", "✓ 已播放'我在'TTS");
                                        } catch (Exception e) {
                                            Log.w("HomeActivity", "播放'我在'TTS失败", e);
                                        }
                                    }
                                }

                                // ✅ 延迟800ms后启动录音
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    if (voiceManager != null) {
                                        voiceManager.l();
                                    }
                                }, 800L);
                                return;
                            }

                            // 点击悬浮框触发：保存位置后启动录音
                            floatingLeftX = intent.getIntExtra("floating_left_x", floatingLeftX);
                            floatingY = intent.getIntExtra("floating_y", floatingY);
                            Log.d("HomeActivity", "保存悬浮框位置: left_x=" + floatingLeftX + ", y=" + floatingY);

                            if (voiceDialog != null) {
                                // 隐藏悬浮小框
                                voiceDialog.setVisibility(View.GONE);
                                // 停止动画
                                VoiceWaveView waveView = voiceDialog.waveView;
                                if (waveView.animator.isRunning()) {
                                    waveView.animator.cancel();
                                }
                                new Handler().postDelayed(() -> {
                                    isLoading = true;
                                    if (voiceManager != null) {
                                        voiceManager.l();
                                    }
                                }, 500L);
                            } else {
                                new Handler().postDelayed(() -> {
                                    isLoading = true;
                                    if (voiceManager != null) {
                                        voiceManager.l();
                                    }
                                }, 500L);
                            }
                        }
                    }
                } else if ("com.jalrezo.home.START_VOICE_RECOGNITION".equals(action)) {
                    Log.d("HomeActivity", "收到语音识别启动广播");
                    if (voiceManager == null) {
                        Log.e("HomeActivity", "语音管理器未初始化，请稍后再试");
                        Toast.makeText(HomeActivity.this, "语音功能正在初始化，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ✅ 获取floatingView位置（保存为成员变量供后续使用）
                    floatingLeftX = intent.getIntExtra("floating_left_x", floatingLeftX);
                    floatingY = intent.getIntExtra("floating_y", floatingY);
                    Log.d("HomeActivity", "悬浮框位置: left_x=" + floatingLeftX + ", y=" + floatingY);

                    // ✅ 在悬浮框位置显示录音对话框
                    if (voiceDialog != null) {
                        voiceDialog.showAt(floatingLeftX, floatingY);
                    }

                    // ✅ 设置超时自动停止
                    voiceManager.k(2000);

                    // ✅ 启动录音
                    voiceManager.l();
                } else if ("com.jalrezo.home.VOICE_STOP".equals(action)) {
                    Log.d("HomeActivity", "✋ 收到停止录音广播（长按松开）");
                    // ✅ 松开时停止录音
                    if (isLoading) {
                        stopVoiceRecognition(HomeActivity.this);
                    }
                } else if ("com.jalrezo.home.REQUEST_RECORD_PERMISSION".equals(action)) {
                    Log.d("HomeActivity", "收到权限请求广播，请求录音权限");
                    final int REQUEST_RECORD_AUDIO = 100;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (HomeActivity.this.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            Log.d("HomeActivity", "请求录音权限");
                            HomeActivity.this.requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                        }
                    }
                } else if ("com.jalrezo.home.PERFORM_MOVIE_SEARCH".equals(action)) {
                    // 执行电影搜索
                    String movieName = intent.getStringExtra("movie_name");
                    boolean isSmartSearch = intent.getBooleanExtra("is_smart_search", false);
                    if (movieName != null && !movieName.isEmpty()) {
                        startSearch(movieName, isSmartSearch);
                    }
                } else if ("com.jalrezo.home.TTS_START".equals(action)) {
                    // 收到TTS播放开始广播，暂停唤醒词监听
                    Log.d("HomeActivity", "← 收到TTS播报开始广播");

                    if (autoHideEnabled && wakeWordDetector != null) {
                        if (wakeWordDetector.c) {
                            Log.d("HomeActivity", "→ TTS播报期间暂停唤醒词监听");
                            wakeWordDetector.l();
                        }
                    }

                } else if ("com.jalrezo.home.TTS_COMPLETE".equals(action)) {
                    // 收到TTS播放完成广播，重启唤醒词监听
                    Log.d("HomeActivity", "← 收到TTS播报完成广播");

                    // ✅ 先取消现有的重启任务（防止多个重启任务同时执行）
                    cancelWakeWordRestart();

                    // ✅ 只有在不在录音时才重启唤醒词
                    if (isLoading) {
                        Log.d("HomeActivity", "⚠️ 正在进行ASR识别，跳过唤醒词重启（等识别完成后再重启）");
                        return;
                    }

                    if (autoHideEnabled && wakeWordDetector != null) {
                        Log.d("HomeActivity", "→ 准备重启唤醒词监听（延迟3秒，等待录音完全释放）");
                        scheduleDelayedAction(0, 3000L);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalrezo.home.VOICE_CONTROL");
        filter.addAction("com.jalrezo.home.START_VOICE_RECOGNITION");
        filter.addAction("com.jalrezo.home.VOICE_STOP");
        filter.addAction("com.jalrezo.home.REQUEST_RECORD_PERMISSION");
        filter.addAction("com.jalrezo.home.PERFORM_MOVIE_SEARCH");
        filter.addAction("com.jalrezo.home.TTS_START");
        filter.addAction("com.jalrezo.home.TTS_COMPLETE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(hotSearchListener, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(hotSearchListener, filter);
        }
    }

    public final void requestBottomFocus() {
        try {
            if (bottomContainer != null && bottomContainer.findFocus() == null) {
                View bottomView = bottomContainer.getChildAt(0);
                if (bottomView != null) {
                    View firstButton = bottomView.findViewWithTag("first_button");
                    if (firstButton == null) {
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

    public final void restartApp() {
        try {
            // 延迟1秒后重新启动应用
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (restartIntent != null) {
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(restartIntent);
                }

                // 结束当前进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }, 1000L);
        } catch (Exception e) {
            Log.e("HomeActivity", "重启应用失败", e);
        }
    }

    public final void openSearch(String keyword) {
        Log.d("HomeActivity", "搜索: " + keyword);
        try {
            Intent intent = new Intent(this, SosoActivity.class);
            intent.putExtra("search_keyword", keyword);
            intent.putExtra("search_text", keyword);
            intent.putExtra("auto_search", true);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("HomeActivity", "搜索失败", e);
            speakText("搜索失败");
        }
    }
}
