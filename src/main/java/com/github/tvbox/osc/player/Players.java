/*
 * Keeps one process-wide controller that forwards playback commands to whichever screen was
 * registered last, a PlayActivity or a PlayFragment, and mirrors its state, position, duration,
 * URL, title and headers. start() checks the chosen episode and records its URL and title. It then
 * routes the URL: a dlna source key plays it directly, otherwise Thunder.play is tried, and if
 * that declines, the fragment's parsing flow runs or, with no fragment, the raw URL is played.
 * playUrl() is the common end point and may rewrite the URL first. A screen must be registered
 * through setPlayActivity or setPlayFragment before commands reach anything.
 */
package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.Log;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.fragment.PlayFragment;
import com.github.tvbox.osc.util.FyboDecryptHandler;
import com.github.tvbox.osc.util.thunder.Thunder;

import java.util.HashMap;

/**
 * 播放器管理类
 * 负责管理整个播放流程，使用PlayActivity或PlayFragment的播放功能
 */
public class Players {
    private static final String TAG = "Players";

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static Players instance;
    /**
     * Taken from getApplicationContext in the constructor, so the singleton holds no reference to
     * a screen's context.
     */
    private Context context;

    // 播放界面
    private PlayActivity playActivity;
    /**
     * After either setter at most one of playActivity and playFragment is non-null; every command
     * tries the activity first, then the fragment, and forwards nothing when neither is set.
     */
    private PlayFragment playFragment;

    // 播放状态
    private boolean isPlaying = false;
    /**
     * pause, resume, stop and playUrl keep isPaused and isPlaying from both being true; with both
     * false the state reads as stopped.
     */
    private boolean isPaused = false;
    /**
     * Only as current as the last updatePosition or seekTo call; nothing here polls the player,
     * and the units are whatever the caller passes.
     */
    private long currentPosition = 0;
    private long duration = 0;

    // 当前播放信息
    private String currentUrl;
    private String currentTitle;
    /**
     * Set by playUrl; start() clears it, and the dlna and Thunder paths pass null.
     */
    private HashMap<String, String> currentHeaders;

    private Players(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context argument is used only by the call that creates the instance; later calls ignore
     * it.
     */
    public static Players getInstance(Context context) {
        if (instance == null) {
            synchronized (Players.class) {
                if (instance == null) {
                    instance = new Players(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取播放进度（0-1之间）
     */
    public float getProgress() {
        // A zero or negative duration, as after stop or a new playUrl, yields 0 instead of
        // dividing by zero; position 30000 over duration 120000 gives 0.25.
        if (duration <= 0) return 0f;
        return (float) currentPosition / (float) duration;
    }

    /**
     * 获取当前HEADERS
     */
    public HashMap<String, String> getCurrentHeaders() {
        return currentHeaders;
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 获取当前标题
     */
    public String getCurrentTitle() {
        return currentTitle;
    }

    /**
     * 获取当前播放URL
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 获取当前时长
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 获取状态文本
     */
    public String getStatusText() {
        if (isPlaying) return "播放中";
        if (isPaused) return "已暂停";
        return "已停止";
    }

    /**
     * 是否已暂停
     */
    public boolean isPaused() {
        return isPaused;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        Log.d(TAG, "暂停播放");
        // The flags change even when no screen is registered, so the status can read paused with
        // nothing forwarded.
        isPaused = true;
        isPlaying = false;

        if (playActivity != null) {
            playActivity.pause();
        } else if (playFragment != null) {
            playFragment.pause();
        }
    }

    /**
     * 播放URL
     */
    public void playUrl(String url, HashMap<String, String> headers) {
        Log.d(TAG, "=== Players.playUrl()开始执行 ===");
        Log.d(TAG, "playActivity: " + (playActivity != null ? "not null" : "null"));
        Log.d(TAG, "playFragment: " + (playFragment != null ? "not null" : "null"));

        // Null or empty URLs return here before any field changes, so the previous URL and headers
        // remain.
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "播放URL为空，无法播放");
            return;
        }

        // 检查是否需要fybo解密
        String finalUrl = url;
        // When the handler flags the URL, its decrypted result replaces it for every later step;
        // the equals check logs whether decryption changed anything, and the result is
        // dereferenced, so decryptUrl is relied on to return a non-null string.
        if (FyboDecryptHandler.containsFyboEncryption(url)) {
            Log.d(TAG, ">>> 检测到 fybo+ 加密的播放URL，开始解密");
            String decryptedUrl = FyboDecryptHandler.decryptUrl(url);
            finalUrl = decryptedUrl;
            Log.d(TAG, ">>> 解密前URL: " + url);
            Log.d(TAG, ">>> 解密后URL: " + decryptedUrl);
            Log.d(TAG, ">>> 解密是否成功: " + !decryptedUrl.equals(url));
        }

        Log.d(TAG, "播放URL: " + finalUrl);
        Log.d(TAG, "URL长度: " + finalUrl.length());
        Log.d(TAG, "URL类型: " + (finalUrl.startsWith("http") ? "HTTP链接" : "特殊格式链接"));

        // 检查是否是qiaoji格式
        if (finalUrl.contains("qiaoji")) {
            Log.d(TAG, "检测到qiaoji格式，真实链接可能在qiaoji之后");
            int qiaojiIndex = finalUrl.indexOf("qiaoji");
            if (qiaojiIndex != -1) {
                String realUrl = finalUrl.substring(qiaojiIndex + 6);
                Log.d(TAG, "提取的真实链接: " + realUrl);
            }
        }

        // 检查是否是代理API链接
        if (finalUrl.contains("api.relay.example")) {
            Log.d(TAG, "检测到代理API链接: " + finalUrl);
        }

        Log.d(TAG, "headers: " + (headers != null ? headers.toString() : "null"));

        // getCurrentUrl afterwards reports this final, possibly decrypted URL, not the argument.
        this.currentUrl = finalUrl;
        this.currentHeaders = headers;

        Log.d(TAG, "准备调用播放器播放URL");

        // 停止PlayFragment的解析过程
        if (playFragment != null) {
            Log.d(TAG, "停止PlayFragment的解析过程");
            playFragment.stopAllParse();
        }

        // 重置播放状态
        isPlaying = false;
        isPaused = false;
        currentPosition = 0;
        duration = 0;

        // 播放
        if (playActivity != null) {
            playActivity.playUrl(finalUrl, headers);
        } else if (playFragment != null) {
            playFragment.playUrl(finalUrl, headers);
        }
        // Set after the hand-off and true whenever a screen received the URL, whether or not the
        // player then starts.
        isPlaying = playActivity != null || playFragment != null;
    }

    /**
     * 释放播放器
     */
    public void release() {
        Log.d(TAG, "释放播放器");

        // stop() runs while the screen references are still set, so the registered screen receives
        // the stop call before they are dropped.
        stop();

        playActivity = null;
        playFragment = null;

        currentUrl = null;
        currentTitle = null;
        currentHeaders = null;

    }

    /**
     * 恢复播放
     */
    public void resume() {
        Log.d(TAG, "恢复播放");
        isPaused = false;
        isPlaying = true;

        if (playActivity != null) {
            playActivity.resume();
        } else if (playFragment != null) {
            playFragment.resume();
        }
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long position) {
        Log.d(TAG, "跳转到位置: " + position);
        // The cached position changes at once, before the player confirms; duration is left as it
        // was.
        currentPosition = position;

        if (playActivity != null) {
            playActivity.seekTo(position);
        } else if (playFragment != null) {
            playFragment.seekTo(position);
        }
    }

    /**
     * 设置PlayActivity实例
     */
    public void setPlayActivity(PlayActivity activity) {
        // Registering one kind of screen drops the other, so the activity-then-fragment dispatch
        // only reaches the latest one.
        this.playActivity = activity;
        this.playFragment = null;
    }

    /**
     * 设置PlayFragment实例
     */
    public void setPlayFragment(PlayFragment fragment) {
        this.playFragment = fragment;
        this.playActivity = null;
    }

    /**
     * 开始播放视频
     * 
     * @param vodInfo   视频信息
     * @param sourceKey 源标识
     * @param playFlag  播放标识
     * @param playIndex 播放索引
     */
    public void start(VodInfo vodInfo, String sourceKey, String playFlag, int playIndex) {
        Log.d(TAG, "=== Players.start()开始执行 ===");
        Log.d(TAG, "vodInfo: " + (vodInfo != null ? "not null" : "null"));
        Log.d(TAG, "sourceKey: " + sourceKey);
        Log.d(TAG, "playFlag: " + playFlag);
        Log.d(TAG, "playIndex: " + playIndex);

        // The episode must exist: vodInfo and seriesMap non-null, playFlag a key, and playIndex
        // below the list size; a list of 3 accepts indexes 0 to 2.
        if (vodInfo == null || vodInfo.seriesMap == null
                || !vodInfo.seriesMap.containsKey(playFlag)
                || vodInfo.seriesMap.get(playFlag).size() <= playIndex) {
            Log.e(TAG, "播放参数无效 - 检查参数");
            Log.e(TAG, "vodInfo null: " + (vodInfo == null));
            Log.e(TAG, "seriesMap null: " + (vodInfo != null && vodInfo.seriesMap == null));
            Log.e(TAG, "containsKey: " + (vodInfo != null && vodInfo.seriesMap != null && !vodInfo.seriesMap.containsKey(playFlag)));
            Log.e(TAG, "size check: " + (vodInfo != null && vodInfo.seriesMap != null && vodInfo.seriesMap.containsKey(playFlag) && vodInfo.seriesMap.get(playFlag).size() <= playIndex));
            return;
        }

        Log.d(TAG, "参数验证通过，获取播放信息");

        VodInfo.VodSeries vs = vodInfo.seriesMap.get(playFlag).get(playIndex);
        Log.d(TAG, "VodSeries: " + (vs != null ? "not null" : "null"));
        Log.d(TAG, "vs.url: " + (vs != null ? vs.url : "null"));
        Log.d(TAG, "vs.name: " + (vs != null ? vs.name : "null"));

        // Show name and episode name joined by one space, so "Show" and "EP1" give "Show EP1".
        String playTitle = vodInfo.name + " " + vs.name;
        Log.d(TAG, "playTitle: " + playTitle);

        // 保存当前播放信息
        Log.d(TAG, "保存当前播放信息");
        currentUrl = vs.url;
        currentTitle = playTitle;
        currentHeaders = null;

        // 进度保存键
        String progressKey = sourceKey + vodInfo.id + playFlag + playIndex;
        Log.d(TAG, "progressKey: " + progressKey);



        // 如果是DLNA推送，直接播放URL
        if ("dlna".equals(sourceKey)) {
            Log.d(TAG, "DLNA推送播放，直接播放URL: " + vs.url);
            playUrl(vs.url, null);
            return;
        }

        // 尝试Thunder解析

        if (Thunder.play(vs.url, new Thunder.ThunderCallback() {
            @Override
            public void status(int code, String msg) {
                Log.d(TAG, "Thunder状态: " + code + " - " + msg);
            }

            @Override
            public void list(String msg) {
                Log.d(TAG, "Thunder播放列表: " + msg);
            }

            @Override
            public void play(String msg) {
                Log.d(TAG, "Thunder解析成功，播放URL: " + msg);
                Players.this.playUrl(msg, null);
            }
        })) {
            Log.d(TAG, "Thunder解析开始");
            return;
        }

        Log.d(TAG, "Thunder解析失败，启动解析流程");

        // 启动PlayFragment的解析和播放流程
        if (playFragment != null) {
            Log.d(TAG, "使用PlayFragment启动解析并播放");
            playFragment.startParsingAndPlay(sourceKey, playFlag, progressKey, vs.url);
        } else {
            Log.d(TAG, "PlayFragment不可用，降级为直接播放原URL");
            playUrl(vs.url, null);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        Log.d(TAG, "停止播放");
        // Resets the same fields as playUrl, so getProgress returns 0 afterwards.
        isPlaying = false;
        isPaused = false;
        currentPosition = 0;
        duration = 0;

        if (playActivity != null) {
            playActivity.stop();
        } else if (playFragment != null) {
            playFragment.stop();
        }
    }

    /**
     * 更新播放进度
     */
    public void updatePosition(long position, long duration) {
        // Values are stored as given; getProgress divides them, so a position past the duration
        // gives a ratio above 1.
        this.currentPosition = position;
        this.duration = duration;
    }
}
