package com.jalrezo.home.ui.activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.base.b50;
import androidx.base.f81;
import androidx.base.fu;
import androidx.base.gn;
import androidx.base.iv0;
import androidx.base.k50;
import androidx.base.l20;
import androidx.base.ne0;
import androidx.base.q60;
import androidx.base.r0;
import androidx.base.r61;
import androidx.base.u01;
import androidx.base.x61;
import androidx.base.zl0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 主页活动
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {
    private static final String TAG = "HomeActivity";

    /**
     * Starts at -1, outside the 0–2 range, until a size is chosen.
     */
    public int iconSize = -1; // 当前图标大小设置（0小1中2大）


    // UI组件
    public FrameLayout topLayout; // 顶部布局容器
    public FrameLayout bottomContainer; // 底部导航栏容器
    public View bottomFocusLine; // 底部焦点线（无底部样式时显示）


    // Fragment相关
    public fu bottomFragment; // 底部Fragment实例
    public Fragment currentFragment; // 当前显示的Fragment

    public q60 networkStateReceiver;

    // 唤醒词监听
    public x61 wakeWordDetector;

    // 蓝牙耳机支持相关
    public l20 voiceManager;
    public BluetoothHeadset bluetoothHeadset;
    public boolean isVoiceRecording = false;

    // SCO连接管理
    public boolean scoConnecting;
    public boolean scoConnected;

    public Runnable pendingTask = null; // 待执行的任务

    public boolean autoHideEnabled = true;

    public boolean isLoginPending;

    // 在线TTS播报
    public zl0 onlineTts;

    // 系统TTS播报
    public r61 bottomBarController;
    public u01 dialogHelper; // 对话框助手

    /**
     * 显示完整的语音命令帮助对话框
     */
    public final void showVoiceCommandHelp() {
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
            // setPadding takes pixels, while setTextSize(14) uses sp, so the padding does not
            // scale with the font setting.
            tvMessage.setPadding(40, 20, 40, 20);
            // Adds 8 px of extra space per line and keeps the multiplier at 1.0.
            tvMessage.setLineSpacing(8, 1.0f);

            builder.setView(tvMessage);
            builder.setPositiveButton("知道了", new k50());

            android.app.AlertDialog dialog = builder.create();
            // getWindow() can return null, so the background is applied only when a window exists;
            // show() runs either way.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_setting_model_focus10);
            }
            dialog.show();

            Toast.makeText(this, "显示命令列表", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "显示语音命令帮助");

        } catch (Exception e) {
            // Any failure is only logged; the user sees neither the dialog nor the toast.
            Log.e(TAG, "显示帮助对话框失败", e);
        }
    }

    /**
     * 语音命令：查询天气
     */
    public final void queryWeatherByVoice() {
        try {
            Log.d(TAG, "========== 语音命令：查询天气 ==========");

            // 1. 获取WeatherBean
            f81 weatherManager = f81.d();

            com.jalrezo.home.beanry.WeatherBean bean = weatherManager.e();
            // Assigned exactly once in each branch so it stays effectively final; the delayed
            // lambdas below capture it and would not compile if it were reassigned.
            String weatherText;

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
                // A full-width comma is added only when something comes before it, so missing
                // fields leave no stray separators; city "北京", a null weather and temperature
                // "20℃" give "北京，温度20℃".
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

                // If every field is null or empty this is an empty string, which takes the spoken
                // apology path below instead of the cache fallback.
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
                // The no-argument Handler binds to the calling thread's Looper, so this method
                // must run on a thread that has one, such as the main thread; speech starts 500 ms
                // after the SHOW_WEATHER broadcast is sent.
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

    public final void clearBackgroundProcesses() {
        try {
            // 清理缓存
            clearMemory();

            // 提示后台已清理
            if (onlineTts != null) {
                // This runs right after clearMemory returns, before the memory report that
                // clearMemory queued 500 ms later.
                onlineTts.k("后台已清理");
            }
        } catch (Exception e) {
            Log.e(TAG, "清理后台失败", e);
        }
    }
    public final void speakText(String text) {
        // Null or empty text returns before any state changes, so listening is never paused for
        // nothing.
        if (text == null || text.isEmpty()) return;

        // 检查语音播报开关
        boolean ttsEnabled = Hawk.get("voice_tts_enabled", true);
        // The switch counts as on when the key has never been stored.
        if (!ttsEnabled) {
            Log.d(TAG, "⚠️ 语音播报开关已关闭，跳过播报: " + text);
            return;
        }

        // ✅ TTS播报前暂停唤醒词监听，避免误唤醒
        if (autoHideEnabled && wakeWordDetector != null && wakeWordDetector.c) {
            // Listening is paused only when it is running (c set) and auto-hide is on; a failure
            // here is logged and speech still goes ahead.
            try {
                wakeWordDetector.l();
                Log.d(TAG, "✓ 播报前暂停唤醒词监听（避免误唤醒）");
            } catch (Exception e) {
                Log.w(TAG, "暂停唤醒词监听失败", e);
            }
        }

        // ⭐ 使用在线TTS或系统TTS播报文本
        if (onlineTts != null) {
            // Online TTS takes priority whenever it exists; the system speaker is used only when
            // there is no online engine.
            Log.d(TAG, "✓ 使用在线TTS播报: " + text);
            onlineTts.j(text);
        } else if (bottomBarController != null && bottomBarController.b && bottomBarController.a != null) {
            // In this branch b50 is also posted 3 s after the speak request, whether or not speech
            // started at once.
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
            // Neither engine is ready, so the text is dropped; if listening is not running, it is
            // resumed after 500 ms.
            Log.w(TAG, "⚠️ TTS未就绪，无法播报: " + text);

            // 唤醒词监听未运行时，延迟500ms恢复
            if (autoHideEnabled && wakeWordDetector != null && !wakeWordDetector.c) {
                resumeWakeWordListening(0, 500L);
            }
        }
    }



    public final void clearChatHistory() {
        try {
            Log.d(TAG, "========== 清空聊天记录 ==========");

            sendBroadcast(new Intent("com.jalrezo.home.CLEAR_CHAT_HISTORY"));


            Log.d(TAG, "✓ 聊天记录清空命令已发送");
        } catch (Exception e) {
            Log.e(TAG, "清空聊天记录失败", e);
        }
    }

    public final void clearMemory() {
        try {
            Log.d(TAG, "开始清理内存");

            // 清理Glide内存缓存
            try {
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
            // Used heap is the allocated total minus its free part; 96 MB total with 32 MB free
            // reports 64 MB. Integer division truncates, so 1.9 MB shows as 1 MB. System.gc()
            // above is only a request, so these figures may still include garbage not yet
            // collected.
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            long maxMemory = runtime.maxMemory();
            String memoryInfo = "当前内存使用: " + (usedMemory / 1024 / 1024) + "MB / " + (maxMemory / 1024 / 1024) + "MB";
            Log.d(TAG, memoryInfo);

            // ✅ TTS播报内存信息（延迟执行）
            new Handler().postDelayed(() -> { // 延迟500ms
                    // The report goes through speakText, so it obeys the voice_tts_enabled switch
                    // and the online/system engine choice.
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
        // Without a voice manager nothing is broadcast and isVoiceRecording stays unchanged.
        if (voiceManager == null) {
            Log.e(TAG, "voiceManager为null，无法启动录音");
            return;
        }
        // The flag and both broadcasts go out before voiceManager is configured and started, so
        // listeners see the start even if the calls below throw.
        isVoiceRecording = true;
        sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_START"));
        sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_START"));
        voiceManager.k(2000);
        voiceManager.l();
        Log.d(TAG, "→ 菜单键启动语音识别（前奏音播放完成，开始录音）");
    }

    /**
     * 更新底部布局显示/隐藏
     * 无底部样式时隐藏底部布局并显示焦点线，否则显示底部布局
     */
    public final void updateBottomLayout() {
        if (bottomContainer == null) return;

        // 检查布局样式：如果是无底部样式，隐藏底部布局和焦点线
        if (ne0.e() == 6) {
            // 无底部样式：隐藏底部Fragment容器
            bottomContainer.setVisibility(View.GONE);
            // 容器高度设为0，不占用任何空间
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            // The cast assumes the container's parent is a ConstraintLayout; otherwise it throws,
            // and this method has no catch.
            params.height = 0; // 高度为0，不占用任何空间
            // Changing the params object has no effect until it is set back on the view.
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
        // Alpha and translation are reset so the bar is fully visible and in place even if an
        // earlier animation left it faded or moved.
        bottomContainer.setAlpha(1.0f);
        bottomContainer.setTranslationY(0);
        Log.d(TAG, "✓ 横屏模式：底部布局已显示");
    }

    /**
     * 停止蓝牙SCO连接
     */
    public final void stopBluetoothSco() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                Log.d(TAG, "========== 停止蓝牙SCO连接 ==========");
                // SCO is stopped before the SCO route flag is cleared; both state fields are reset
                // only when the audio service is available, and an exception leaves them
                // unchanged.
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
        if (topLayout == null) return;

        // 横屏模式：显示标题层
        topLayout.setVisibility(View.VISIBLE);
        // Same reset as the bottom bar, so a faded or shifted title layer is fully shown again.
        topLayout.setAlpha(1.0f);
        topLayout.setTranslationY(0);

        // 调整标题层高度
        adjustTopLayoutHeight();

        Log.d(TAG, "✓ 横屏模式：顶部布局已显示");
    }

    public final void switchIconSize(int targetSize) {
        try {
            Log.d(TAG, "========== 切换图标尺寸 ==========");
            Log.d(TAG, "目标尺寸: " + targetSize);
            Log.d(TAG, "当前尺寸: " + ne0.d() + " → 新尺寸: " + targetSize);

            // 保存新尺寸
            iv0.c(targetSize, "SELECTED_BOTTOM_SIZE");

            // ✅ 更新底部Fragment显示
            if (bottomFragment != null) {
                // ✅ 先更新Fragment尺寸
                bottomFragment.a0();

                // 然后更新底部布局
                postBottomBarUpdate();
                Log.d(TAG, "底部Fragment尺寸更新完成");
            }


            // Recorded even when bottomFragment is null, so iconSize can change with no visible
            // update.
            iconSize = targetSize; // 更新当前记录的尺寸

            // 显示Toast提示
            String[] sizeNames = {"小", "中", "大"};
            String sizeName;
            // Values outside 0–2 are still saved and recorded; only the label falls back, e.g. 3
            // shows "未知".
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
}
