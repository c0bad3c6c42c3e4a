/*
 * Applies player options to mMediaPlayer in two places. setDataSource adds TCP-oriented settings
 * for RTSP paths before passing the path on. setOptions layers a fixed set of category-4 options,
 * and then the codec's own option map, on top of the parent's defaults. The codec is the one given
 * to the constructor, or the current one from ApiConfig when that was null.
 */
package com.github.tvbox.osc.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.bean.IJKCode;

import java.util.LinkedHashMap;
import java.util.Map;

import xyz.doikki.videoplayer.ijk.IjkPlayer;

public class IjkMediaPlayer extends IjkPlayer {
    private IJKCode codec;
    public IjkMediaPlayer(Context context, IJKCode codec) {
        super(context);
        this.codec = codec;
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // 针对RTSP流特殊处理
        try {
            // Any path starting with "rtsp" matches, rtsps included; other schemes get no extra
            // options.
            if (path != null && !TextUtils.isEmpty(path) && path.startsWith("rtsp")) {
                mMediaPlayer.setOption(1, "infbuf", 1L); // 无限buffer
                mMediaPlayer.setOption(1, "rtsp_transport", "tcp");
                mMediaPlayer.setOption(1, "rtsp_flags", "prefer_tcp");
            }
        } catch (Exception e) {
            // A failure here is only logged; the path is still passed to super.setDataSource.
            e.printStackTrace();
        }
        super.setDataSource(path, headers);
    }

    @Override
    public void setOptions() {
        // The parent's options go in first, so everything set below is applied after them.
        super.setOptions();
        IJKCode codecTemp = codec;
        // codecTemp must end up non-null, because getOption is called on it without a check.
        if (codecTemp == null) codecTemp = ApiConfig.get().getCurrentIJKCode();
        LinkedHashMap<String, String> options = codecTemp.getOption();
        
        // 音画同步优化配置
        try {
            // These fixed options run before the configured map, so the codec config wins for the
            // same category and name.
            mMediaPlayer.setOption(4, "sync", "audio"); // 音频同步基准
            mMediaPlayer.setOption(4, "audio_delay", 0L); // 音频延迟补偿，可调整
            mMediaPlayer.setOption(4, "video_delay", 0L); // 视频延迟补偿，可调整
            
            // 帧率控制
            mMediaPlayer.setOption(4, "framedrop", 1L); // 丢弃延迟帧
            mMediaPlayer.setOption(4, "max_fps", 30L); // 限制最大帧率
            
            // 低延迟模式
            mMediaPlayer.setOption(4, "low_latency", 1L); // 启用低延迟模式
            
            // buffer设置
            mMediaPlayer.setOption(4, "audio_buffering", 0L); // 音频缓冲长度最小化
            mMediaPlayer.setOption(4, "video_buffering", 0L); // 视频缓冲长度最小化
            
            // 硬件解码加速
            mMediaPlayer.setOption(4, "mediacodec", 1L); // 使用硬件解码
            mMediaPlayer.setOption(4, "mediacodec-auto-rotate", 1L); // 自动旋转
            mMediaPlayer.setOption(4, "mediacodec-handle-resolution-change", 1L); // 处理分辨率变化
            
            // 音频重采样设置
            mMediaPlayer.setOption(4, "audio_sample_rate", 44100L); // 音频采样率
            mMediaPlayer.setOption(4, "audio_channels", 2L); // 立体声
            mMediaPlayer.setOption(4, "audio_resample", 1L); // 启用重采样
            
            // 音画同步阈值调整
            mMediaPlayer.setOption(4, "sync_threshold", 100L); // 同步阈值(ms)
            
            // 丢帧策略
            mMediaPlayer.setOption(4, "drop_frame", 1L); // 启用丢帧
            mMediaPlayer.setOption(4, "max_drop_frames", 5L); // 最大连续丢帧数
            
            mMediaPlayer.setOption(4, "sync_log", 0L); // 禁用详细同步日志
            
            android.util.Log.d("IjkMediaPlayer", "音画同步优化配置已应用");
        } catch (Exception e) {
            // An exception skips the remaining fixed options, but the configured map below is
            // still applied.
            android.util.Log.e("IjkMediaPlayer", "应用音画同步配置失败", e);
        }

        if (options != null) {
            for (String key : options.keySet()) {
                String value = options.get(key);
                // Keys take the form category|name with a numeric category. For example, key
                // "4|framedrop" with value "1" calls setOption(4, "framedrop", 1L). A key without
                // | or with a non-numeric category throws out of setOptions, because this parsing
                // sits outside the try.
                String[] opt = key.split("\\|");
                int category = Integer.parseInt(opt[0].trim());
                String name = opt[1].trim();
                try {
                    // Values that are not whole numbers, such as "1.5" or plain text, fall through
                    // to the string overload.
                    long optionValue = Long.parseLong(value);
                    mMediaPlayer.setOption(category, name, optionValue);
                } catch (Exception e) {
                    mMediaPlayer.setOption(category, name, value);
                }
            }
        }
    }
}
