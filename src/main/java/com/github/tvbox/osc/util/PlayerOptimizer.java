/*
 * Holds one shared instance that collects player tuning values in a concurrent string-keyed map
 * and tallies playback and buffering statistics. initPlayerOptimization queues IJK, ExoPlayer and
 * system player defaults on the IO pool, and then, on the calling thread, writes a heap-derived
 * cache size and network-dependent buffer and preload sizes. optimizeForDevice separately queues
 * device-specific IJK overrides on the CPU pool, so readers may see a map that is still being
 * filled. Values are read back through getPlayerConfig, getIntConfig or getLongConfig.
 * getPlayerStats formats the counters that the record methods feed.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import com.github.tvbox.osc.base.App;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 播放器优化器
 */
public class PlayerOptimizer {
    private static final String TAG = "PlayerOptimizer";
    /**
     * Assigned only inside getInstance, on its first call.
     */
    private static PlayerOptimizer instance;
    
    // 优化状态
    private final AtomicBoolean isOptimized = new AtomicBoolean(false);
    
    // 播放统计
    private long totalPlayTime = 0;
    /**
     * Raised only by recordPlayStart, independently of the total that recordPlayDuration adds to;
     * getPlayerStats divides that total by this count.
     */
    private int playCount = 0;
    
    // 缓冲统计
    private long totalBufferTime = 0;
    /**
     * recordBuffering updates this together with totalBufferTime, so the buffering average is
     * always total over events.
     */
    private int bufferCount = 0;
    
    // 播放器预加载配置
    private final ConcurrentHashMap<String, Object> playerConfigCache = new ConcurrentHashMap<>();
    
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private PlayerOptimizer() {}

    /**
     * 优化播放器缓存策略
     */
    private void configurePlayerCache() {
        try {
            // 根据网络状态动态调整缓存策略
            String networkType = NetworkOptimizer.getInstance().getNetworkType();
            
            // The match is exact and case-sensitive: only "WiFi" and "Mobile" are special, and any
            // other value gets 20MB/3MB. A null type throws in the switch and is only logged,
            // which leaves no buffer_size entry, so the stats then show "0 B".
            switch (networkType) {
                case "WiFi":
                    // WiFi环境：更大的缓存和预加载
                    playerConfigCache.put("buffer_size", 30 * 1024 * 1024); // 30MB
                    playerConfigCache.put("preload_size", 5 * 1024 * 1024);  // 5MB
                    break;
                case "Mobile":
                    // 移动数据：较小的缓存
                    playerConfigCache.put("buffer_size", 15 * 1024 * 1024); // 15MB
                    playerConfigCache.put("preload_size", 2 * 1024 * 1024);  // 2MB
                    break;
                default:
                    // 其他网络：使用中等配置
                    playerConfigCache.put("buffer_size", 20 * 1024 * 1024); // 20MB
                    playerConfigCache.put("preload_size", 3 * 1024 * 1024);  // 3MB
                    break;
            }
            
            Log.d(TAG, "播放器缓存策略配置完成，网络类型: " + networkType);
        } catch (Exception e) {
            Log.e(TAG, "配置播放器缓存失败: " + e.getMessage());
        }
    }

    /**
     * 格式化字节数
     */
    private String formatBytes(long bytes) {
        // Uses 1024-based units, for example 1536 gives "1.5 KB" and 31457280 gives "30.0 MB".
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format("%.1f KB", bytes / 1024.0);
        } else {
            return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
        }
    }

    /**
     * 格式化时间
     */
    private String formatTime(long milliseconds) {
        // Integer division truncates each unit. For example, 3,725,000 ms gives 3725 s, 62 min and
        // 1 h, which formats as "1:02:05", while 125,000 ms gives "2:05".
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes % 60, seconds % 60);
        } else {
            return String.format("%d:%02d", minutes, seconds % 60);
        }
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized PlayerOptimizer getInstance() {
        if (instance == null) {
            instance = new PlayerOptimizer();
        }
        return instance;
    }

    /**
     * 优化设备性能
     */
    private void optimizeForDeviceInBackground() {
        // Runs on the CPU pool. Each device branch overwrites ijk_max_buffer_size, and for some
        // types ijk_skip_loop_filter or ijk_skip_frame. preloadIJKConfig writes these keys only
        // when absent, so the device values are kept in either order. A null device type
        // throws in the switch and is only logged.
        try {
            DeviceUtils.DeviceType deviceType = DeviceUtils.getDeviceType(App.getInstance());
            
            switch (deviceType) {
                case TV:
                    optimizeForTV();
                    break;
                case CAR:
                    optimizeForCar();
                    break;
                case TABLET:
                    optimizeForTablet();
                    break;
                default:
                    // 其他设备按手机处理
                    optimizeForMobile();
                    break;
            }
            
            Log.d(TAG, "播放器已为设备类型优化: " + deviceType.name());
        } catch (Exception e) {
            Log.e(TAG, "设备优化失败: " + e.getMessage());
        }
    }
    
    /**
     * 优化TV设备
     */
    private void optimizeForTV() {
        playerConfigCache.put("ijk_max_buffer_size", 50 * 1024 * 1024); // 50MB大缓冲区
        playerConfigCache.put("ijk_skip_loop_filter", 0); // 不跳过环路滤波
        playerConfigCache.put("ijk_skip_frame", 0); // 不跳过帧
    }
    
    /**
     * 优化手机设备
     */
    private void optimizeForMobile() {
        playerConfigCache.put("ijk_max_buffer_size", 15 * 1024 * 1024); // 15MB缓冲区
        playerConfigCache.put("ijk_skip_loop_filter", 48); // 跳过环路滤波
        playerConfigCache.put("ijk_skip_frame", 8); // 跳过部分帧
    }
    
    /**
     * 优化平板设备
     */
    private void optimizeForTablet() {
        playerConfigCache.put("ijk_max_buffer_size", 30 * 1024 * 1024); // 30MB大缓冲区
        // Tablets leave ijk_skip_frame unset, so preloadIJKConfig's putIfAbsent value of 0
        // applies.
        playerConfigCache.put("ijk_skip_loop_filter", 24); // 部分跳过环路滤波
    }
    
    /**
     * 优化车机设备
     */
    private void optimizeForCar() {
        // Cars set no skip values, so the IJK defaults of 48 and 0 apply, while this timeout of
        // 45000000 and reconnect delay of 5 win over the defaults of 30000000 and 3.
        playerConfigCache.put("ijk_reconnect_delay_max", 5); // 增加重连延迟
        playerConfigCache.put("ijk_timeout", 45000000); // 增加超时时间
        playerConfigCache.put("ijk_max_buffer_size", 25 * 1024 * 1024); // 25MB缓冲区
    }

    /**
     * 预加载播放器配置
     */
    private void preloadPlayerConfigs() {
        // Returns at once, so entries written by the IO task may be missing right after
        // initPlayerOptimization returns.
        ThreadPoolManager.getInstance().executeIO(() -> preloadPlayerConfigsInBackground());
    }
    
    /**
     * 后台预加载播放器配置
     */
    private void preloadPlayerConfigsInBackground() {
        // Each loader catches its own exceptions, so a failure in one still lets the next run.
        try {
            // 预加载IJK播放器配置
            preloadIJKConfig();
            
            // 预加载EXO播放器配置
            preloadEXOConfig();
            
            // 预加载系统播放器配置
            preloadSystemConfig();
            
            Log.d(TAG, "播放器配置预加载完成");
        } catch (Exception e) {
            Log.e(TAG, "预加载播放器配置失败: " + e.getMessage());
        }
    }

    private void preloadEXOConfig() {
        try {
            // 预加载ExoPlayer配置
            playerConfigCache.put("exo_buffer_for_playback_ms", 2500);
            playerConfigCache.put("exo_buffer_for_playback_after_rebuffer_ms", 5000);
            playerConfigCache.put("exo_max_buffer_ms", 30000);
            playerConfigCache.put("exo_min_buffer_ms", 15000);
            playerConfigCache.put("exo_connect_timeout_ms", 15000);
            playerConfigCache.put("exo_read_timeout_ms", 30000);
            
            Log.d(TAG, "EXO播放器配置加载完成");
        } catch (Exception e) {
            Log.e(TAG, "EXO配置加载失败: " + e.getMessage());
        }
    }

    private void preloadIJKConfig() {
        try {
            // 预加载IJK播放器配置
            playerConfigCache.put("ijk_enable_accurate_seek", 1);
            playerConfigCache.put("ijk_enable_seek_by_bytes", 0);
            // Keys written with putIfAbsent are those that the device branches may set; keys
            // written with put are always reset to these values.
            playerConfigCache.putIfAbsent("ijk_skip_loop_filter", 48);
            playerConfigCache.putIfAbsent("ijk_skip_frame", 0);
            playerConfigCache.put("ijk_framedrop", 1);
            playerConfigCache.put("ijk_max_fps", 30);
            playerConfigCache.putIfAbsent("ijk_timeout", 30000000); // 30秒超时
            playerConfigCache.put("ijk_reconnect", 1);
            playerConfigCache.put("ijk_reconnect_streamed", 1);
            playerConfigCache.putIfAbsent("ijk_reconnect_delay_max", 3);
            playerConfigCache.putIfAbsent("ijk_max_buffer_size", 15 * 1024 * 1024); // 15MB
            playerConfigCache.put("ijk_min_frames", 100);
            playerConfigCache.put("ijk_start_on_prepared", 1);
            playerConfigCache.put("ijk_mediacodec", 1);
            playerConfigCache.put("ijk_mediacodec_auto_rotate", 1);
            playerConfigCache.put("ijk_mediacodec_handle_resolution_change", 1);
            
            Log.d(TAG, "IJK播放器配置加载完成");
        } catch (Exception e) {
            Log.e(TAG, "IJK配置加载失败: " + e.getMessage());
        }
    }

    private void preloadSystemConfig() {
        try {
            // 预加载系统播放器配置
            playerConfigCache.put("system_prepare_timeout", 30000);
            playerConfigCache.put("system_buffer_timeout", 15000);
            
            Log.d(TAG, "系统播放器配置加载完成");
        } catch (Exception e) {
            Log.e(TAG, "系统播放器配置加载失败: " + e.getMessage());
        }
    }

    /**
     * 优化播放器内存使用
     */
    private void optimizePlayerMemory() {
        try {
            // The maximum heap is converted to whole MB with truncation. For example, 256 MB gives
            // 32 MB, while 512 MB gives 64, which is capped to 50 and stored as 52428800 bytes.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            int playerCacheSize = Math.min(maxMemory / 8, 50); // 播放器缓存不超过50MB
            
            // 设置播放器缓存大小
            playerConfigCache.put("player_cache_size", playerCacheSize * 1024 * 1024);
            
            Log.d(TAG, "播放器内存优化完成，缓存大小: " + playerCacheSize + "MB");
        } catch (Exception e) {
            Log.e(TAG, "播放器内存优化失败: " + e.getMessage());
        }
    }

    /**
     * 获取播放器性能统计
     */
    public String getPlayerStats() {
        StringBuilder stats = new StringBuilder();
        stats.append("=== 播放器性能统计 ===\n");
        stats.append("总播放次数: ").append(playCount).append("\n");
        stats.append("总播放时长: ").append(formatTime(totalPlayTime)).append("\n");
        stats.append("总缓冲次数: ").append(bufferCount).append("\n");
        stats.append("总缓冲时长: ").append(formatTime(totalBufferTime)).append("\n");
        
        // Averages appear only for nonzero counts, which avoids dividing by zero. Integer division
        // truncates, for example 10,000 ms over 3 plays gives 3333 ms, shown as "0:03".
        if (playCount > 0) {
            stats.append("平均播放时长: ").append(formatTime(totalPlayTime / playCount)).append("\n");
        }
        
        if (bufferCount > 0) {
            stats.append("平均缓冲时长: ").append(formatTime(totalBufferTime / bufferCount)).append("\n");
        }
        
        // buffer_size is stored as an Integer, so getLongConfig widens it through its Integer
        // branch; before configurePlayerCache runs this shows "0 B".
        stats.append("当前缓存大小: ").append(formatBytes(getLongConfig("buffer_size", 0)))
             .append("\n");
        stats.append("预加载大小: ").append(formatBytes(getLongConfig("preload_size", 0)));
        
        return stats.toString();
    }

    /**
     * 初始化播放器优化
     */
    public void initPlayerOptimization() {
        // The flag becomes true only after all three steps return without throwing, so a failed
        // attempt lets a later call run everything again.
        if (isOptimized.get()) {
            return;
        }
        
        // The preload is only queued here; the memory and network steps that follow run
        // synchronously on the caller's thread.
        try {
            // 预加载播放器配置
            preloadPlayerConfigs();
            
            // 优化播放器内存
            optimizePlayerMemory();
            
            // 配置播放器缓存
            configurePlayerCache();
            
            isOptimized.set(true);
            Log.d(TAG, "播放器优化初始化完成");
            
        } catch (Exception e) {
            Log.e(TAG, "播放器优化初始化失败: " + e.getMessage(), e);
        }
    }

    /**
     * 记录缓冲事件
     */
    public void recordBuffering(long duration) {
        bufferCount++;
        totalBufferTime += duration;
        Log.d(TAG, "记录缓冲事件: " + duration + "ms，总缓冲: " + bufferCount + "次");
    }

    /**
     * 记录播放时长
     */
    public void recordPlayDuration(long duration) {
        totalPlayTime += duration;
        Log.d(TAG, "记录播放时长: " + duration + "ms，总播放时长: " + totalPlayTime + "ms");
    }

    /**
     * 记录播放开始
     */
    public void recordPlayStart() {
        playCount++;
        Log.d(TAG, "播放开始，总播放次数: " + playCount);
    }

    /**
     * 重置统计信息
     */
    public void resetStats() {
        // Clears only the counters; the config map and the initialised flag are kept.
        totalPlayTime = 0;
        playCount = 0;
        totalBufferTime = 0;
        bufferCount = 0;
        Log.d(TAG, "播放器性能统计已重置");
    }

    /**
     * 获取播放器配置
     */
    public Object getPlayerConfig(String key) {
        // Returns null for a key that has not been written yet, including one whose background
        // task has not finished.
        return playerConfigCache.get(key);
    }

    /**
     * 获取整型配置值
     */
    public int getIntConfig(String key, int defaultValue) {
        Object value = playerConfigCache.get(key);
        // Accepts only an exact Integer; a Long or any other type yields the default.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return defaultValue;
    }

    /**
     * 获取长整型配置值
     */
    public long getLongConfig(String key, long defaultValue) {
        Object value = playerConfigCache.get(key);
        // Accepts either Long or Integer; values written by this class are all Integers.
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return defaultValue;
    }

    /**
     * 根据设备类型优化播放器
     */
    public void optimizeForDevice() {
        // Returns immediately; the overrides are applied later and may be applied before or after
        // initPlayerOptimization.
        ThreadPoolManager.getInstance().executeCPU(() -> optimizeForDeviceInBackground());
    }
}
