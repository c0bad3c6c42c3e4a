/*
 * Runs one URL parse at a time on a single background thread. Each result goes to a
 * caller-supplied callback and also, as a PlayerEvent, to iu.b().f. Each accepted start bumps
 * mGeneration, and the worker records its generation in mRunGeneration. A task left over after
 * stop and a fresh start therefore neither reaches the new callback nor clears the newer run's
 * flag. doParse accepts a strategy method's result only if it begins with one of six schemes.
 */
package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.Log;

import androidx.base.iu;
import androidx.base.rd;

import com.github.tvbox.osc.event.ErrorEvent;
import com.github.tvbox.osc.event.PlayerEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParseJob {
    
    private static final String TAG = "ParseJob";
    
    public enum ParseStrategy {
        SNIFFING,      // 嗅探解析
        JSON,          // JSON解析
        EXTENDED_JSON, // 扩展JSON
        MIXED_JSON,    // 混合JSON
        GOD_PARSE      // 上帝解析
    }
    
    private Context mContext;
    private ExecutorService mExecutor;
    private ParseCallback mCallback;
    /**
     * Volatile so isRunning can read it without the lock; every write happens under the lock.
     */
    private volatile boolean mIsRunning = false;
    /**
     * Only read or written while holding this object's lock.
     */
    private int mGeneration = 0;
    private volatile int mRunGeneration = 0;
    
    public interface ParseCallback {
        void onParseSuccess(String videoUrl);
        void onParseError(String errorMsg);
    }
    
    public ParseJob(Context context) {
        this.mContext = context;
        this.mExecutor = Executors.newSingleThreadExecutor();
    }
    
    /**
     * 执行解析任务
     *
     * @param url 原始URL
     * @param strategy 解析策略
     * @param callback 回调
     */
    public synchronized void start(String url, ParseStrategy strategy, ParseCallback callback) {
        // A start made while a parse runs is dropped without calling its callback.
        if (mIsRunning) {
            Log.w(TAG, "解析任务正在运行中，忽略新请求");
            return;
        }
        
        this.mCallback = callback;
        this.mIsRunning = true;
        // Example: start (generation 1), stop, then start (generation 2). The first task still
        // runs with mRunGeneration 1, so currentCallback returns null for it, and its finally
        // leaves mIsRunning set for generation 2.
        final int generation = ++mGeneration;
        
        Log.d(TAG, "开始解析任务: url=" + url + ", strategy=" + strategy);
        
        // 在后台线程执行解析
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Set on the worker thread when the task actually begins, not when it is queued.
                mRunGeneration = generation;
                doParse(url, strategy);
            }
        });
    }
    
    /**
     * 停止解析任务
     */
    public synchronized void stop() {
        Log.d(TAG, "停止解析任务");
        // Clearing the flag lets a new start be accepted even while the old task is still running.
        // The generation check keeps that old task away from the new callback.
        mIsRunning = false;
        mCallback = null;
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // stop comes first, so a task finishing during shutdown finds no callback; shutdown still
        // lets a running or queued task complete.
        stop();
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
    
    private void doParse(String url, ParseStrategy strategy) {
        try {
            String finalUrl = null;
            
            Log.d(TAG, "执行解析: " + strategy);
            
            switch (strategy) {
                case SNIFFING:
                    finalUrl = parseBySniffing(url);
                    break;
                case JSON:
                    finalUrl = parseByJson(url);
                    break;
                case EXTENDED_JSON:
                    finalUrl = parseByExtendedJson(url);
                    break;
                case MIXED_JSON:
                    finalUrl = parseByMixedJson(url);
                    break;
                case GOD_PARSE:
                    finalUrl = parseByGodParse(url);
                    break;
            }
            
            // An empty result counts as a failure, just like null.
            if (finalUrl != null && !finalUrl.isEmpty()) {
                // 验证URL是否有效
                if (isValidUrl(finalUrl)) {
                    Log.d(TAG, "解析成功: " + finalUrl);
                    onParseSuccess(finalUrl);
                } else {
                    Log.w(TAG, "解析结果无效: " + finalUrl);
                    onParseError("解析结果无效");
                }
            } else {
                Log.w(TAG, "解析失败，未获取到有效URL");
                onParseError("解析失败");
            }
            
        } catch (Exception e) {
            // Exceptions from a strategy method are reported as errors with their message
            // appended, not rethrown.
            Log.e(TAG, "解析异常", e);
            onParseError("解析异常: " + e.getMessage());
        } finally {
            // The running flag is reset on every path, including exceptions, unless a newer start
            // has taken over, so the next start is accepted.
            synchronized (this) {
                if (mRunGeneration == mGeneration) {
                    mIsRunning = false;
                }
            }
        }
    }
    
    private String parseBySniffing(String url) {
        // 嗅探解析逻辑
        rd.c("执行嗅探解析: ", url, TAG);
        // 这里可以集成真实的嗅探逻辑
        return url;  // 简化实现，返回原URL
    }
    
    private String parseByJson(String url) {
        // JSON解析逻辑
        rd.c("执行JSON解析: ", url, TAG);
        // TODO: 集成真实的JSON解析逻辑
        return url;
    }
    
    private String parseByExtendedJson(String url) {
        // 扩展JSON解析逻辑
        rd.c("执行扩展JSON解析: ", url, TAG);
        // TODO: 集成真实的扩展JSON解析逻辑
        return url;
    }
    
    private String parseByMixedJson(String url) {
        // 混合JSON解析逻辑
        rd.c("执行混合JSON解析: ", url, TAG);
        // TODO: 集成真实的混合JSON解析逻辑
        return url;
    }
    
    private String parseByGodParse(String url) {
        // 上帝解析逻辑
        rd.c("执行上帝解析: ", url, TAG);
        // TODO: 集成真实的上帝解析逻辑
        return url;
    }
    
    private boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // 简单的URL验证
        return url.startsWith("http://") ||
               url.startsWith("https://") ||
               url.startsWith("rtmp://") ||
               url.startsWith("rtsp://") ||
               url.startsWith("mms://") ||
               url.startsWith("mmsh://");
    }
    
    private synchronized ParseCallback currentCallback() {
        // Returns null for a task whose generation is no longer the latest, and after stop, since
        // mCallback is then null.
        return mRunGeneration == mGeneration ? mCallback : null;
    }
    
    private void onParseSuccess(String videoUrl) {
        ParseCallback callback = currentCallback();
        if (callback != null) {
            callback.onParseSuccess(videoUrl);
        }
        // The event is posted whether or not a callback was delivered, so a task from an older
        // generation still posts it.
        iu.b().f(new PlayerEvent(PlayerEvent.Type.PARSE_SUCCESS, videoUrl));
    }
    
    private void onParseError(String errorMsg) {
        ParseCallback callback = currentCallback();
        if (callback != null) {
            callback.onParseError(errorMsg);
        }
        iu.b().f(new PlayerEvent(PlayerEvent.Type.PARSE_ERROR, errorMsg));
        ErrorEvent.parse();
    }
    
    /**
     * 静态入口方法，在给定实例上执行解析
     */
    public static void executeParse(ParseJob job, String url, ParseStrategy strategy) {
        // Runs doParse on the calling thread, bypassing start: mIsRunning and both generation
        // counters are left unchanged beforehand. Any callback goes to whatever mCallback the
        // current generation holds, and the finally block clears mIsRunning when the two counters
        // match.
        job.doParse(url, strategy);
    }
    
    public boolean isRunning() {
        return mIsRunning;
    }
}
