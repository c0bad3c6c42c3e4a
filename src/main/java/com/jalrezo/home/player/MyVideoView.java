/*
 * Extends the library VideoView so that playback callbacks reach one VideoViewStateChangeListener
 * as integer state codes, and so that the URL being played can be read back. Each constructor ends
 * in initPlayer, which sets the player factory and a no-op listener. URL lookup runs from
 * getPlayingUrlInfo to getRealPlayingUrl to two reflection helpers. These helpers read named
 * fields and filter candidates through isValidUrl or an http prefix. A lookup that fails returns
 * null rather than throwing.
 */
package com.jalrezo.home.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.hm0;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 自定义播放器视图，继承自VideoView，封装播放状态监听和播放URL获取逻辑
 */
public class MyVideoView extends VideoView {

    // 状态回调相关
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean playbackActive = false;
    public static final int DEFAULT_STATE = 0;
    public String cachedUrl = null;

    public interface OnStateChangeListener {}
    public interface OnUrlResolvedListener {}

    public interface VideoViewStateChangeListener {
        void onStart();

        void onStateChanged(int state);
    }

    /**
     * Holds a single listener, so setting a new one replaces the old one. Null is accepted, which
     * is why every callback checks it first.
     */
    public VideoViewStateChangeListener stateChangeListener;
    public OnUrlResolvedListener urlResolvedListener;

    /**
     * Passes null attributes to the two-argument super constructor. Like the other constructors,
     * it finishes with initPlayer.
     */
    public MyVideoView(@NonNull Context context) {
        super(context, null);
        initPlayer();
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Fixes defStyleAttr at 0.
        super(context, attrs, 0);
        initPlayer();
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * 检查URL是否有效
     *
     * @param url 待检查的URL
     * @return 是否有效
     */
    public static boolean isValidUrl(String url) {
        // Null and empty strings are rejected before any regex runs.
        if (url == null || url.isEmpty()) return false;

        // 爬虫专用格式 - 始终接受
        if (url.matches("^\\d+[+\\s]*\\d+$")) {
            // The digits pattern is tested before the length check. Short inputs such as "12" or
            // "1 2" (digits, optional plus signs or whitespace, digits) are therefore accepted
            // although they have fewer than five characters.
            android.util.Log.d("MyVideoView", "发现爬虫格式URL，这是有效的: " + url);
            return true;
        }

        // 过滤明显不像URL的内容
        if (url.length() < 5) {
            android.util.Log.v("MyVideoView", "URL太短，可能无效: " + url);
            return false;
        }

        // 放宽URL格式要求，便于解析各种格式的视频URL
        // 若URL格式看起来有效，返回true
        boolean validHttpUrl = url.startsWith("http") || url.startsWith("rtmp") || url.startsWith("rtsp");
        boolean possibleParsedUrl = url.matches("^\\d+.*") || url.contains("://");

        // 快速验证URL格式
        if (validHttpUrl || possibleParsedUrl) {
            return true;
        }

        // 对于其他格式的URL，返回false
        android.util.Log.v("MyVideoView", "未知的URL格式: " + url);
        return false;
    }

    @Override
    public final void c() {
        // Lets super run first, then reports onStart to the listener.
        super.c();
        // 通知状态监听器
        if (stateChangeListener != null) {
            stateChangeListener.onStart();
        }
    }

    @Override
    public final void d() {
        super.d();

        // 播放结束时也需要通知状态监听器
        playbackActive = false;
        mainHandler.removeCallbacksAndMessages(null);

        // 通知结束状态
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(5);
        }
    }

    @Override
    public final void e(int what, int extra) {
        super.e(what, extra);
        // Maps what codes 701, 702 and 3 to states 6, 7 and 3. Any other code reaches only super
        // and produces no callback, and extra is not read here.
        switch (what) {
            case 701:
                // 通知正在缓冲状态
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChanged(6);
                }
                break;
            case 702:
                // 通知缓冲结束状态
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChanged(7);
                }
                break;
            case 3:
                // 视频开始渲染时通知播放状态
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChanged(3);
                }
                break;
        }
    }

    @Override
    public final void onPrepared() {
        // Reports state 2 after super has handled preparation.
        super.onPrepared();
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(2);
        }
    }

    /**
     * Runs from every constructor after super. The no-op listener registered here keeps
     * stateChangeListener non-null until a caller replaces it.
     */
    public final void initPlayer() {
        // 配置播放器工厂
        setPlayerFactory(hm0.h());

        // 记录播放器初始化日志
        android.util.Log.d("SmartPlayerFactory", "VideoView已配置播放器: " + hm0.k(hm0.i()));

        // 设置默认状态监听器（不做处理）
        setOnVideoViewStateChangeListener(new VideoViewStateChangeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStateChanged(int playerState) {
            }
        });

        // 记录初始化完成
        android.util.Log.d("MyVideoView", "MyVideoView初始化完成，播放器: " + hm0.k(hm0.i()));
    }

    /**
     * 检查视频播放状态的方法，用于判断是否真正有视频在播放
     *
     * @return 播放信息字符串（如果视频正在播放），否则返回null
     */
    public String getPlayingUrlInfo() {
        try {
            // 更严格的检查：只有当播放器存在且处于真正的播放状态时才返回URL信息
            if (a == null) {
                return null;
            }

            // Only state 3 counts as playing; any other state returns null without doing any
            // reflection.
            int playState = getCurrentPlayState();
            // 确保播放器处于真正的播放状态
            if (playState != 3) {
                return null;
            }

            // 播放状态确认后，再尝试获取播放URL
            String realUrl = getRealPlayingUrl();

            // 只有获取到有效URL时才返回
            if (realUrl != null) {
                android.util.Log.d("MyVideoView", "播放器正在播放，URL: " + realUrl);
                return realUrl;
            }

            return null;
        } catch (Exception e) {
            // Exceptions are logged and turned into null, so callers only need a null check.
            android.util.Log.e("MyVideoView", "获取播放URL信息异常", e);
            return null;
        }
    }

    /**
     * 获取真实的播放URL
     *
     * @return 播放URL，如果未能获取则返回null
     */
    public String getRealPlayingUrl() {
        try {
            // 如果播放器不存在，直接返回null
            if (a == null) {
                return null;
            }

            // 尝试从VideoView获取URL
            String videoViewUrl = getVideoUrl();
            // The broad field scan wins whenever it finds something. The second source is used
            // only when the scan yields nothing, and its result must start with http, so an rtsp
            // value found there is dropped while one found by the scan is kept.
            if (videoViewUrl != null && !videoViewUrl.isEmpty()) {
                return videoViewUrl;
            }

            // 如果VideoView未能获取到URL，尝试从IjkPlayer获取
            // 检查IjkPlayer特有字段
            String ijkUrl = getIjkPlayerResolvedUrl();
            if (ijkUrl != null && !ijkUrl.isEmpty()) {

                // 只接受HTTP URL
                if (ijkUrl.startsWith("http")) {
                    return ijkUrl;
                }
            }

            return null;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前播放的视频URL
     *
     * @return 当前视频URL，如果未能获取则返回null
     */
    private String getVideoUrl() {
        // 尝试所有可能包含URL的字段
        String[] fieldNames = new String[]{"mUrl", "url", "mDataSource", "currentUrl"};

        // 首先检查VideoView自身
        for (String fieldName : fieldNames) {
            try {
                // getDeclaredField sees only fields declared directly on VideoView, not on this
                // subclass or on VideoView's superclasses. setAccessible opens private ones, and a
                // missing name throws and moves the loop to the next name.
                Field field = VideoView.class.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(this);
                // The first name whose value passes isValidUrl wins, so a numeric value like "12
                // 34" in mUrl is returned ahead of an http value in a later name.
                if (value != null && isValidUrl(value.toString())) {
                    return value.toString();
                }
            } catch (Exception ignored) {
            }
        }

        // 然后检查播放器内部
        if (a != null) {
            for (String fieldName : fieldNames) {
                try {
                    // Looks up fields on the runtime class of a, so fields inherited from its
                    // superclasses are not found.
                    Field field = a.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(a);
                    if (value != null && isValidUrl(value.toString())) {
                        return value.toString();
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }

    /**
     * 从IjkPlayer实例中获取真正的URL，使用更通用的方法
     *
     * @return 真实的URL
     */
    private String getIjkPlayerResolvedUrl() {
        if (a == null) return null;

        try {
            // 尝试所有潜在可能保存URL的字段
            String[] potentialFields = new String[]{
                    "mCurrentUrl", "mRealUrl", "mFinalUrl"
            };

            // 直接当作普通类处理
            Class<?> playerClass = a.getClass();

            for (String fieldName : potentialFields) {
                // 检查类中是否有该字段
                try {
                    // Names are tried in array order, and a missing field only skips that name.
                    Field field = playerClass.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(a);

                    if (value != null) {
                        String url = value.toString();
                        // Only values beginning with http are kept; isValidUrl is not applied on
                        // this path.
                        if (url.startsWith("http")) {
                            return url;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置状态变化监听器
     *
     * @param listener 监听器实例
     */
    public void setOnVideoViewStateChangeListener(VideoViewStateChangeListener listener) {
        // Replaces rather than adds a listener; passing null silences the callbacks because each
        // one checks for null.
        this.stateChangeListener = listener;
    }

    /**
     * 添加状态变化监听器（配套方法）
     *
     * @param listener 监听器实例
     */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        // 占位方法，不做处理
    }

    public xyz.doikki.videoplayer.player.a getMediaPlayer() {
        // Returns field a as is. It may be null, which every lookup method above checks before
        // reading from it.
        return a;
    }

    /**
     * 设置URL解析监听器
     *
     * @param listener 监听器实例
     */
    public void setOnUrlResolvedListener(OnUrlResolvedListener listener) {
        this.urlResolvedListener = listener;
    }
}
