/*
 * Turns the parent VideoView's prepared, error, completion and info callbacks into integer state
 * codes sent to one OnVideoViewStateChangeListener. init installs a default listener of that kind,
 * which logs each event and forwards it to the single OnStateChangeListener. That listener is read
 * at event time, so outside code registers through addOnStateChangeListener. Calling
 * setOnVideoViewStateChangeListener replaces the forwarder, after which the OnStateChangeListener
 * receives nothing.
 */
package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.ru;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 自定义视频播放视图
 */
public class MyVideoView extends VideoView {

    private static final String TAG = "MyVideoView";
    /**
     * Holds one listener only; addOnStateChangeListener replaces any earlier one rather than
     * adding to it.
     */
    private OnStateChangeListener mStateChangeListener;
    /**
     * Starts as the forwarder installed by init.
     */
    private OnVideoViewStateChangeListener mVideoViewStateChangeListener;

    /**
     * 播放器状态变化监听器
     */
    public interface OnStateChangeListener {
        /**
         * 播放状态变化回调
         * @param state 状态码
         */
        void onPlayerStateChanged(int state);

        /**
         * 播放错误回调
         * @param code 错误码
         * @param message 错误信息
         */
        void onPlayerError(int code, String message);
    }

    /**
     * VideoView状态变化监听器
     */
    public interface OnVideoViewStateChangeListener {
        /**
         * 播放器状态变化回调
         * @param state 状态码
         */
        void onPlayerStateChanged(int state);

        /**
         * 播放错误回调
         * @param code 错误码
         * @param message 错误信息
         */
        void onPlayerError(int code, String message);
    }

    public MyVideoView(@NonNull Context context) {
        // Every constructor ends with init, so the forwarder is in place once construction
        // finishes.
        super(context, null);
        init();
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 获取 mStateChangeListener
    public static OnStateChangeListener getStateChangeListener(MyVideoView videoView) {
        // The forwarder reads the field through this accessor at each event, so a listener set
        // after construction still receives events.
        return videoView.mStateChangeListener;
    }

    private void init() {
        // 设置默认事件监听器
        setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                ru.a("播放器状态变化: ", playerState, TAG);
                // 转发状态变化给自定义监听器
                if (getStateChangeListener(MyVideoView.this) != null) {
                    getStateChangeListener(MyVideoView.this).onPlayerStateChanged(playerState);
                }
            }

            @Override
            public void onPlayerError(int errorCode, String message) {
                Log.e(TAG, "播放器错误: " + errorCode + ", " + message);
                // 转发错误给自定义监听器
                if (getStateChangeListener(MyVideoView.this) != null) {
                    getStateChangeListener(MyVideoView.this).onPlayerError(errorCode, message);
                }
            }
        });
    }

    /**
     * 添加状态变化监听器
     * @param listener 状态变化监听器
     */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        // Passing null has the same effect as removeOnStateChangeListener.
        this.mStateChangeListener = listener;
    }

    /**
     * 获取媒体播放器实例
     * @return 媒体播放器
     */
    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 移除状态变化监听器
     */
    public void removeOnStateChangeListener() {
        // After removal the forwarder still logs each event but forwards none.
        this.mStateChangeListener = null;
    }

    /**
     * 设置VideoView状态变化监听器
     * @param listener 状态变化监听器
     */
    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        this.mVideoViewStateChangeListener = listener;
    }

    @Override
    public void onPrepared() {
        // The parent handles each callback before listeners are told, here and in the overrides
        // below.
        super.onPrepared();
        Log.d(TAG, "播放器准备完成");
        // 通知状态变化
        if (mVideoViewStateChangeListener != null) {
            // State 2 marks prepared; the other codes sent are 3, 5, 6 and 7, and errors use -1.
            mVideoViewStateChangeListener.onPlayerStateChanged(2);
        }
    }

    @Override
    public void onError() {
        super.onError();
        Log.e(TAG, "播放器发生错误");
        // 通知错误
        if (mVideoViewStateChangeListener != null) {
            // onError carries no detail, so every error reaches listeners as code -1 with this
            // same message.
            mVideoViewStateChangeListener.onPlayerError(-1, "播放器发生未知错误");
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        Log.d(TAG, "播放完成");
        // 通知状态变化
        if (mVideoViewStateChangeListener != null) {
            // Completion is reported as state 5.
            mVideoViewStateChangeListener.onPlayerStateChanged(5);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        Log.d(TAG, "播放器信息: what=" + what + ", extra=" + extra);
        // 通知状态变化
        if (mVideoViewStateChangeListener != null) {
            // Only three what values produce a state: 3 gives 3, 701 gives 6 and 702 gives 7. Any
            // other value is only logged, and extra is never forwarded.
            switch (what) {
                case 3: // MEDIA_INFO_VIDEO_RENDERING_START
                    mVideoViewStateChangeListener.onPlayerStateChanged(3);
                    break;
                case 701: // MEDIA_INFO_BUFFERING_START
                    mVideoViewStateChangeListener.onPlayerStateChanged(6);
                    break;
                case 702: // MEDIA_INFO_BUFFERING_END
                    mVideoViewStateChangeListener.onPlayerStateChanged(7);
                    break;
            }
        }
    }
}
