/*
 * Turns a source key and episode URL into a playable URL through a per-type extractor reporting to
 * a Callback, and separately tracks a position in an episode list. The key-based fetch methods
 * match the key to a SourceType value, run the chosen extractor on a cached thread pool and turn
 * any exception it throws into onError; the VodSeries overload answers at once with the episode
 * URL. Every extractor but the Thunder one returns the URL unchanged, with headers when given. The
 * episode-list methods share mCurrentIndex, which setSeriesList and reset set to 0.
 */
package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.Log;

import com.github.tvbox.osc.bean.VodInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放源提取器
 * 负责从各种源获取实际的播放URL
 */
public class Source {
    private static final String TAG = "Source";

    // 播放源类型
    public enum SourceType {
        DLNA("dlna"),
        THUNDER("thunder"),
        SPIDER("spider"),
        API("api"),
        UNKNOWN("unknown");

        private final String value;

        SourceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact, case-sensitive match on value, so "DLNA" or a null key yields UNKNOWN.
         */
        public static SourceType fromString(String value) {
            for (SourceType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    // 获取结果回调
    public interface Callback {
        void onSuccess(String playUrl);
        void onSuccess(String playUrl, HashMap<String, String> headers);
        void onError(String message);
    }

    private Context mContext;
    /**
     * Cached pool that creates threads on demand and reuses idle ones; null after release, so the
     * key-based fetch methods need a new Source afterwards.
     */
    private ExecutorService mExecutor;
    private List<VodInfo.VodSeries> mSeriesList;
    /**
     * Position in mSeriesList; the getters wrap it back to 0 when it reaches the list size.
     */
    private int mCurrentIndex = 0;
    private String mCurrentFlag = "";

    public Source(Context context) {
        this.mContext = context;
        this.mExecutor = Executors.newCachedThreadPool();
    }

    /**
     * 获取播放源
     *
     * @param sourceKey 源标识
     * @param sourceFlag 源标志
     * @param sourceUrl 源地址
     * @param callback 回调
     */
    public void fetch(String sourceKey, String sourceFlag, String sourceUrl, Callback callback) {
        Log.d(TAG, "开始获取播放源: sourceKey=" + sourceKey + ", flag=" + sourceFlag + ", url=" + sourceUrl);

        // A null, empty or whitespace-only URL fails at once on the caller's thread, before any
        // extractor is chosen.
        if (sourceUrl == null || sourceUrl.trim().isEmpty()) {
            callback.onError("播放URL为空");
            return;
        }

        // 获取对应的提取器
        Extractor extractor = getExtractor(sourceKey);
        if (extractor != null) {
            // The extractor runs on the pool; an exception it throws is logged and reported
            // through onError with its message.
            mExecutor.execute(() -> {
                try {
                    extractor.fetch(sourceUrl, callback);
                } catch (Exception e) {
                    Log.e(TAG, "获取播放源失败: " + e.getMessage(), e);
                    callback.onError("获取播放源失败: " + e.getMessage());
                }
            });
        } else {
            callback.onError("不支持的源类型: " + sourceKey);
        }
    }

    /**
     * 获取播放源（带请求头）
     *
     * @param sourceKey 源标识
     * @param sourceFlag 源标志
     * @param sourceUrl 源地址
     * @param headers 请求头
     * @param callback 回调
     */
    public void fetch(String sourceKey, String sourceFlag, String sourceUrl,
                      HashMap<String, String> headers, Callback callback) {
        Log.d(TAG, "开始获取播放源（带请求头）: sourceKey=" + sourceKey + ", flag=" + sourceFlag + ", url=" + sourceUrl);

        if (sourceUrl == null || sourceUrl.trim().isEmpty()) {
            callback.onError("播放URL为空");
            return;
        }

        // 获取对应的提取器
        Extractor extractor = getExtractor(sourceKey);
        if (extractor != null) {
            // Same flow as the four-argument fetch, except that the headers go to the extractor's
            // header-aware fetch.
            mExecutor.execute(() -> {
                try {
                    extractor.fetch(sourceUrl, headers, callback);
                } catch (Exception e) {
                    Log.e(TAG, "获取播放源失败: " + e.getMessage(), e);
                    callback.onError("获取播放源失败: " + e.getMessage());
                }
            });
        } else {
            callback.onError("不支持的源类型: " + sourceKey);
        }
    }

    /**
     * 获取播放源（使用VodSeries）
     *
     * @param series 剧集信息
     * @param callback 回调
     */
    public void fetch(VodInfo.VodSeries series, Callback callback) {
        Log.d(TAG, "开始获取播放源: " + series.name + ", url=" + series.url);

        // 简化实现：直接返回原URL
        if (series.url != null && !series.url.isEmpty()) {
            callback.onSuccess(series.url);
        } else {
            callback.onError("播放源URL为空");
        }
    }

    /**
     * 设置剧集列表
     *
     * @param seriesList 剧集列表
     */
    public void setSeriesList(List<VodInfo.VodSeries> seriesList) {
        this.mSeriesList = seriesList;
        this.mCurrentIndex = 0;
    }

    /**
     * 获取当前剧集
     *
     * @return 当前剧集
     */
    public VodInfo.VodSeries getCurrentSeries() {
        if (mSeriesList == null || mSeriesList.isEmpty()) {
            return null;
        }

        // A stale index, such as 4 after the list was replaced by one of 3 items through a path
        // other than setSeriesList, falls back to the first episode.
        if (mCurrentIndex >= mSeriesList.size()) {
            mCurrentIndex = 0;
        }

        return mSeriesList.get(mCurrentIndex);
    }

    /**
     * 获取下一剧集
     *
     * @return 下一剧集
     */
    public VodInfo.VodSeries getNextSeries() {
        if (mSeriesList == null || mSeriesList.isEmpty()) {
            return null;
        }

        // Advances and wraps: on a 3-item list, index 2 goes to 0, so the last episode is followed
        // by the first.
        mCurrentIndex++;
        if (mCurrentIndex >= mSeriesList.size()) {
            mCurrentIndex = 0;
        }

        return mSeriesList.get(mCurrentIndex);
    }

    /**
     * 获取剧集总数
     *
     * @return 剧集总数
     */
    public int getSeriesCount() {
        return mSeriesList != null ? mSeriesList.size() : 0;
    }

    /**
     * 设置当前索引
     *
     * @param index 索引
     */
    public void setCurrentIndex(int index) {
        // Negative or out-of-range indexes, or a missing list, are ignored and the current index
        // stays.
        if (mSeriesList != null && index >= 0 && index < mSeriesList.size()) {
            mCurrentIndex = index;
        }
    }

    /**
     * 是否有下一集
     *
     * @return 是否有下一集
     */
    public boolean hasNext() {
        // True only before the last item; with 4 items, indexes 0 to 2 give true and 3 gives
        // false, and an empty list gives false because size - 1 is -1.
        return mSeriesList != null && mCurrentIndex < mSeriesList.size() - 1;
    }

    /**
     * 重置到第一集
     */
    public void reset() {
        mCurrentIndex = 0;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mExecutor != null) {
            // shutdown lets queued tasks finish but accepts no new ones; clearing the field makes
            // a second release do nothing.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    /**
     * 获取对应的提取器
     *
     * @param sourceKey 源标识
     * @return 提取器实例
     */
    public Extractor getExtractor(String sourceKey) {
        // Builds a new extractor per call; with the default branch every key, null included, gets
        // one.
        SourceType type = SourceType.fromString(sourceKey);
        Log.d(TAG, "获取解析器，源类型: " + type);

        switch (type) {
            case DLNA:
                return new DlnaExtractor();
            case THUNDER:
                return new ThunderExtractor();
            case SPIDER:
                return new SpiderExtractor();
            case API:
                return new ApiExtractor();
            default:
                return new DefaultExtractor();
        }
    }

    // 提取器接口
    public interface Extractor {
        /**
         * Results go through the callback rather than a return value, so an implementation can
         * answer later, as the Thunder one does.
         */
        void fetch(String sourceUrl, Callback callback);
        void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback);
    }

    // DLNA提取器
    public class DlnaExtractor implements Extractor {
        @Override
        public void fetch(String sourceUrl, Callback callback) {
            Log.d(TAG, "DLNA解析器处理URL: " + sourceUrl);
            callback.onSuccess(sourceUrl);
        }

        @Override
        public void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback) {
            Log.d(TAG, "DLNA解析器处理URL（带请求头）: " + sourceUrl);
            callback.onSuccess(sourceUrl, headers);
        }
    }

    // Thunder提取器
    public class ThunderExtractor implements Extractor {
        @Override
        public void fetch(String sourceUrl, Callback callback) {
            Log.d(TAG, "Thunder解析器处理URL: " + sourceUrl);

            // 使用Thunder解析
            if (com.github.tvbox.osc.util.thunder.Thunder.play(sourceUrl, new com.github.tvbox.osc.util.thunder.Thunder.ThunderCallback() {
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
                    callback.onSuccess(msg);
                }
            })) {
                Log.d(TAG, "Thunder解析开始");
            } else {
                Log.e(TAG, "Thunder解析失败");
                callback.onError("Thunder解析失败");
            }
        }

        @Override
        public void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback) {
            Log.d(TAG, "Thunder解析器处理URL（带请求头）: " + sourceUrl);
            // Headers are dropped here, and a result arrives through the one-argument onSuccess.
            fetch(sourceUrl, callback);
        }
    }

    // Spider提取器
    public class SpiderExtractor implements Extractor {
        /**
         * Returns the URL unchanged, as do the API and default extractors.
         */
        @Override
        public void fetch(String sourceUrl, Callback callback) {
            Log.d(TAG, "Spider解析器处理URL: " + sourceUrl);
            callback.onSuccess(sourceUrl);
        }

        @Override
        public void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback) {
            Log.d(TAG, "Spider解析器处理URL（带请求头）: " + sourceUrl);
            callback.onSuccess(sourceUrl, headers);
        }
    }

    // API提取器
    public class ApiExtractor implements Extractor {
        @Override
        public void fetch(String sourceUrl, Callback callback) {
            Log.d(TAG, "API解析器处理URL: " + sourceUrl);
            callback.onSuccess(sourceUrl);
        }

        @Override
        public void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback) {
            Log.d(TAG, "API解析器处理URL（带请求头）: " + sourceUrl);
            callback.onSuccess(sourceUrl, headers);
        }
    }

    // 默认提取器
    public class DefaultExtractor implements Extractor {
        /**
         * Chosen for UNKNOWN keys, including null ones.
         */
        @Override
        public void fetch(String sourceUrl, Callback callback) {
            Log.d(TAG, "默认解析器处理URL: " + sourceUrl);
            callback.onSuccess(sourceUrl);
        }

        @Override
        public void fetch(String sourceUrl, HashMap<String, String> headers, Callback callback) {
            Log.d(TAG, "默认解析器处理URL（带请求头）: " + sourceUrl);
            callback.onSuccess(sourceUrl, headers);
        }
    }
}
