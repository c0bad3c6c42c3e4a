package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.base.b60;
import androidx.base.fu;
import androidx.base.gn;
import androidx.base.i60;
import androidx.base.j60;
import androidx.base.l60;
import androidx.base.ne0;
import androidx.base.pc;
import androidx.base.tf0;
import androidx.base.u01;
import androidx.base.uw0;
import androidx.base.vf0;
import androidx.base.vw0;
import androidx.base.w0;
import androidx.base.zl0;
import androidx.fragment.app.Fragment;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.orhanobut.hawk.Hawk;

public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {

    private static final String TAG = "HomeActivity";

    /**
     * 语音播报
     */
    public zl0 onlineTts;

    public NetworkReceiver networkReceiver;

    /**
     * AI助手
     */
    public vw0 aiAssistant;

    /**
     * AI对话管理器
     */
    public w0 aiChatManager;

    public l60 homeListener;

    /**
     * 顶部布局区域
     */
    public FrameLayout topLayout;

    public u01 dialogHelper;

    /**
     * 底部区域
     */
    public fu bottomFragment;

    public b60 homeCallback;

    /**
     * 当前显示的Fragment
     */
    public Fragment currentFragment;

    /**
     * 当前显示的布局类型
     */
    public int currentLayout = -1;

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
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            
            // 找到网络图标
            ImageView ivWifi = findViewById(R.id.iv_wifi);
            
            // Without the icon view the method only returns.
            if (ivWifi != null) {
                // Type 9 below is the value of ConnectivityManager.TYPE_ETHERNET. No connection
                // and unknown types both fall back to the WiFi icon.
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    // 有网络连接
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WiFi 连接
                        ivWifi.setImageResource(R.drawable.net_wifi);
                        Log.d(TAG, "网络状态: WiFi - 显示WiFi图标");
                    } else if (activeNetInfo.getType() == 9) {
                        // 以太网连接
                        ivWifi.setImageResource(R.drawable.net_eth);
                        Log.d(TAG, "网络状态: 有线网络 - 显示以太网图标");
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 移动网络（4G/5G）
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            int netWorkType = telephonyManager.getNetworkType();
                            // Only LTE and NR get their own icons. Every other mobile type shows
                            // the WiFi icon.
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
            // Any failure while reading network state or setting the icon is logged here and never
            // leaves the method.
            Log.e(TAG, "更新网络状态图标失败", e);
        }
    }

    /**
     * 根据保存的设置应用顶部布局风格
     */
    public final void applyTopStyle() {
        // Returns quietly until the top layout has been assigned.
        if (topLayout == null) return;
        
        try {
            // An unset value gives style 0. Style 1 hides, styles 0 and 2 show, and any other
            // value hides only when bottomFragment exists.
            int style = Hawk.get("top_style", 0);
            if (style == 1) {
                // 无顶部：隐藏顶部布局并释放高度
                topLayout.setVisibility(View.GONE);
                // ✅ 显式设置高度为0，防止占用空间
                ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                if (params != null) {
                    params.height = 0;
                    topLayout.setLayoutParams(params);
                }
                if (dialogHelper != null) {
                    // Every hidden case passes 1, and the shown cases pass the stored style.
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
                // The hide branches set the height to 0, so showing again must restore the height
                // here. Without this the layout would be VISIBLE but still take no space.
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
                    // This is deferred with post so the hide runs on the UI thread after the
                    // current layout pass. If bottomFragment is null, nothing changes for these
                    // styles.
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
            // A failure while applying the style is logged, and the top layout is left as it was.
            tf0.c(e, new StringBuilder("更新顶部布局可见性失败: "), TAG);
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
        // Null or empty text returns before voiceTriggered is reset, so a wake-triggered flag
        // stays set and the next non-empty utterance is still checked for the wake word.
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
            // wakeupWord stays null only when wake-up is disabled, and then isWakeup stays false.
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
                // The speech also loses each of the characters 那 个 呢 吗 啊 的 呀 one by one, while the
                // wake word keeps them. For example, "你好，盒子呀" becomes "你好盒子" and matches the
                // default wake word.
                String processedWakeup = wakeupWord.replaceAll("[，。！？、,.!?;:：；\\s]", "").toLowerCase();
                
                Log.d(TAG, "原始命令: " + speechText);
                Log.d(TAG, "清理后命令: " + processedSpeech);
                Log.d(TAG, "清理后唤醒词: " + processedWakeup);
                
                // The wake word may appear anywhere in the utterance, and a match returns early.
                // In "你好盒子，打开播报" only the wake-up runs and the broadcast command is dropped.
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
                int currentStyle = ne0.f(0);
                // Layout value 0 is the AI chat layout, both here and in every later check.
                // Switching sets currentLayout to match.
                if (currentStyle != 0) {
                    Log.d(TAG, "→ 自动切换到AI聊天布局");
                    ne0.p(0);
                    switchToAiLayout();
                    currentLayout = 0;
                }

                // 延迟1秒执行
                new Handler().postDelayed(new pc(1, this), 1000L);

                Log.d(TAG, "✓ 已唤醒，后续对话将在聊天界面显示");
                Log.d(TAG, "━━━━━━━━━━━━━━━━━━━━");
                
                // 重置标志，处理完唤醒后退出
                voiceTriggered = false;
                // voiceTriggered is cleared on the wake path here and on every other path below.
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
        // All whitespace is removed so "打开 播报" still matches. Lowercasing affects only Latin
        // letters.
        cleanText = cleanText.replaceAll("\\s+", "").trim();
        cleanText = cleanText.toLowerCase();
        
        Log.d(TAG, "========== 检查系统控制命令 ==========");
        Log.d(TAG, "清理后命令: " + cleanText);
        
        // 语音播报开关
        if (cleanText.contains("打开播报") || cleanText.contains("开启播报") || cleanText.contains("启用播报") ||
            cleanText.contains("打开语音播报") || cleanText.contains("开启语音播报") || cleanText.contains("启用语音播报")) {
            // This branch saves the flag before speaking, and the disable branch speaks before
            // saving. In both cases the flag reads true while the confirmation is spoken.
            Log.d(TAG, "✅ 检测到开启播报命令");
            // 立即更新 Hawk 状态
            Hawk.put("voice_tts_enabled", true);
            // 并播放一段提示语（播报功能已打开）
            if (onlineTts != null) {
                onlineTts.k("语音播报已开启");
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
                onlineTts.k("语音播报已关闭");
            }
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
        // This is computed now but used only if none of the commands below match. A text that also
        // contains a command keyword runs that command instead.
        boolean isUserQueryOnly = processedText.contains("口令") || processedText.contains("野草");
        if (processedText.contains("热门资源") || processedText.contains("热门电影") ||
                processedText.contains("热门视频") || processedText.contains("热门推荐") ||
                processedText.contains("推荐资源") || processedText.contains("推荐电影") ||
                processedText.equals("热门") || processedText.equals("推荐")) {
            Log.d(TAG, "✅ 检测到热门资源命令");
            
            // 如果在AI布局，发送到聊天界面
            if (ne0.f(0) == 0) {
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
            Log.d(TAG, "✅ 检测到二维码命令");
            
            // 如果在AI布局，发送到聊天界面
            int currentStyle = ne0.f(0);
            // Unlike the other commands, forwarding to the chat screen does not return here. The
            // QR broadcast and spoken reply happen in every layout.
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
            // An unset value counts as visible, so the first toggle hides the box.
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
            Log.d(TAG, "✅ 检测到顶部风格命令");
            
            // ✅ 如果当前是AI聊天界面，转发给聊天界面处理
            int currentStyle = ne0.f(0);
            if (currentStyle == 0) {
                Log.d(TAG, "✓ 当前是AI聊天布局，发送到聊天界面处理");
                gn.c(this, speechText);
                return;
            }

            // The keyword checks run in order and the first match wins. Text holding both "默认" and
            // "隐藏" selects style 0.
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
            return;
        }

        // ===========================================
        // 【AI 智能对话】非命令则视为对话
        // ===========================================
        
        // ✅ 根据当前布局处理
        int currentStyle = ne0.f(0);
        
        // 口令查询：需要先进入AI布局，再用聊天方式回复
        if (isUserQueryOnly && currentStyle != 0) {
            Log.d(TAG, "口令查询命令触发，自动切换到AI聊天布局");
            ne0.p(0);
            switchToAiLayout();
            currentLayout = 0;
            // currentStyle is updated so the check below sends the query to the chat screen.
            currentStyle = 0;
        }

        if (currentStyle == 0) {
            // 当前是AI聊天界面，把语音转文本内容发送到聊天界面
            Log.d(TAG, "✓ 当前是AI聊天布局，发送语音到聊天界面（聊天界面会处理播报）");
            gn.c(this, speechText);
        } else {
            // 其他布局时，优先使用 AI 服务进行智能判断，降级才用本地匹配
            vf0.b("✓ 当前是其他布局（layout=", currentStyle, "），智能处理语音命令", TAG);
            
            // Fallback order: the AI chat manager, then the server assistant, then local matching
            // in handleVoiceCommand2.
            if (aiChatManager != null) {
                // 使用 AI 服务智能判断：命令执行 or 闲聊
                Log.d(TAG, "✓ 使用智能对话模式（自动判断命令/闲聊）");
                // The i60 callback gets this activity and the original text, so the result can be
                // acted on after the AI reply.
                aiChatManager.b(new i60(this, speechText), speechText);
            } else if (aiAssistant != null) {
                // 降级：使用智能助手（服务器API）
                Log.d(TAG, "✓ 使用智能助手处理（服务器API）");
                // The speech goes in as a one-element array, the single argument the task
                // receives.
                new uw0(aiAssistant, new j60(this)).execute(new String[]{speechText});
            } else {
                // 最后降级：使用本地命令匹配
                Log.w(TAG, "⚠️ AI服务不可用，使用本地匹配（降级）");
                handleVoiceCommand2(speechText);
            }
        }
    }

}
