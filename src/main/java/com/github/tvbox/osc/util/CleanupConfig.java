/*
 * Reads and writes the junk-cleanup preferences as individual keys in Hawk's key-value storage,
 * with one static getter and setter per option. Each getter falls back to a fixed default when its
 * key has never been written. `resetToDefaults` writes every default back explicitly, and
 * `getConfigSummary` reads all the options to build a multi-line text summary.
 */
package com.github.tvbox.osc.util;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * 清理配置管理类
 * 负责管理垃圾清理功能的配置选项
 */
public class CleanupConfig {
    
    private static final String TAG = "CleanupConfig";
    
    // 配置键
    private static final String PREF_NAME = "cleanup_config";
    private static final String KEY_CLEAN_APK = "clean_apk_files";
    private static final String KEY_CLEAN_IMAGES = "clean_image_cache";
    private static final String KEY_CLEAN_LOGS = "clean_log_files";
    private static final String KEY_CLEAN_DOWNLOADS = "clean_download_files";
    private static final String KEY_CLEAN_WEBVIEW = "clean_webview_cache";
    private static final String KEY_CLEAN_GLIDE = "clean_glide_cache";
    private static final String KEY_PRESERVE_IMPORTANT = "preserve_important_files";
    private static final String KEY_AUTO_CLEANUP = "auto_cleanup_enabled";
    private static final String KEY_CLEANUP_INTERVAL = "cleanup_interval_days";
    
    // 默认配置
    private static final boolean DEFAULT_CLEAN_APK = true;
    private static final boolean DEFAULT_CLEAN_IMAGES = true;
    private static final boolean DEFAULT_CLEAN_LOGS = true;
    private static final boolean DEFAULT_CLEAN_DOWNLOADS = false; // 默认不清理下载文件
    private static final boolean DEFAULT_CLEAN_WEBVIEW = true;
    private static final boolean DEFAULT_CLEAN_GLIDE = true;
    private static final boolean DEFAULT_PRESERVE_IMPORTANT = true;
    private static final boolean DEFAULT_AUTO_CLEANUP = false;
    /**
     * Stored as a plain int number of days, and read back under the same key by
     * `getCleanupInterval`.
     */
    private static final int DEFAULT_CLEANUP_INTERVAL = 7; // 默认7天
    

    
    // 判断配置方法
    public static boolean shouldCleanApkFiles(Context context) {
        // `Hawk.get` with a default returns that default while the key is absent, so a fresh
        // install behaves as if every option held its default.
        return Hawk.get(KEY_CLEAN_APK, DEFAULT_CLEAN_APK);
    }
    
    public static boolean shouldCleanImageCache(Context context) {
        return Hawk.get(KEY_CLEAN_IMAGES, DEFAULT_CLEAN_IMAGES);
    }
    
    public static boolean shouldCleanLogFiles(Context context) {
        return Hawk.get(KEY_CLEAN_LOGS, DEFAULT_CLEAN_LOGS);
    }
    
    public static boolean shouldCleanDownloadFiles(Context context) {
        return Hawk.get(KEY_CLEAN_DOWNLOADS, DEFAULT_CLEAN_DOWNLOADS);
    }
    
    public static boolean shouldCleanWebViewCache(Context context) {
        return Hawk.get(KEY_CLEAN_WEBVIEW, DEFAULT_CLEAN_WEBVIEW);
    }
    
    public static boolean shouldCleanGlideCache(Context context) {
        return Hawk.get(KEY_CLEAN_GLIDE, DEFAULT_CLEAN_GLIDE);
    }
    
    public static boolean shouldPreserveImportantFiles(Context context) {
        return Hawk.get(KEY_PRESERVE_IMPORTANT, DEFAULT_PRESERVE_IMPORTANT);
    }
    
    public static boolean isAutoCleanupEnabled(Context context) {
        return Hawk.get(KEY_AUTO_CLEANUP, DEFAULT_AUTO_CLEANUP);
    }
    
    /**
     * Unless it has been set, this returns 7; the value only matters to callers when auto cleanup
     * is enabled.
     */
    public static int getCleanupInterval(Context context) {
        return Hawk.get(KEY_CLEANUP_INTERVAL, DEFAULT_CLEANUP_INTERVAL);
    }
    
    // 设置配置方法
    public static void setCleanApkFiles(Context context, boolean enabled) {
        // Every setter writes straight to storage with no caching, so the next getter call sees
        // the new value at once.
        Hawk.put(KEY_CLEAN_APK, enabled);
    }
    
    public static void setCleanImageCache(Context context, boolean enabled) {
        Hawk.put(KEY_CLEAN_IMAGES, enabled);
    }
    
    public static void setCleanLogFiles(Context context, boolean enabled) {
        Hawk.put(KEY_CLEAN_LOGS, enabled);
    }
    
    public static void setCleanDownloadFiles(Context context, boolean enabled) {
        Hawk.put(KEY_CLEAN_DOWNLOADS, enabled);
    }
    
    public static void setCleanWebViewCache(Context context, boolean enabled) {
        Hawk.put(KEY_CLEAN_WEBVIEW, enabled);
    }
    
    public static void setCleanGlideCache(Context context, boolean enabled) {
        Hawk.put(KEY_CLEAN_GLIDE, enabled);
    }
    
    public static void setPreserveImportantFiles(Context context, boolean enabled) {
        Hawk.put(KEY_PRESERVE_IMPORTANT, enabled);
    }
    
    public static void setAutoCleanupEnabled(Context context, boolean enabled) {
        Hawk.put(KEY_AUTO_CLEANUP, enabled);
    }

    public static void setCleanupInterval(Context context, int days) {
        // The value is stored unchanged; zero or negative day counts are not rejected here.
        Hawk.put(KEY_CLEANUP_INTERVAL, days);
    }
    
    /**
     * 重置所有配置为默认值
     */
    public static void resetToDefaults(Context context) {
        // Writing each default explicitly, instead of deleting the keys, leaves stored values that
        // match the getter fallbacks.
        setCleanApkFiles(context, DEFAULT_CLEAN_APK);
        setCleanImageCache(context, DEFAULT_CLEAN_IMAGES);
        setCleanLogFiles(context, DEFAULT_CLEAN_LOGS);
        setCleanDownloadFiles(context, DEFAULT_CLEAN_DOWNLOADS);
        setCleanWebViewCache(context, DEFAULT_CLEAN_WEBVIEW);
        setCleanGlideCache(context, DEFAULT_CLEAN_GLIDE);
        setPreserveImportantFiles(context, DEFAULT_PRESERVE_IMPORTANT);
        setAutoCleanupEnabled(context, DEFAULT_AUTO_CLEANUP);
        setCleanupInterval(context, DEFAULT_CLEANUP_INTERVAL);
    }
    
    /**
     * 获取配置摘要
     */
    public static String getConfigSummary(Context context) {
        // Builds eight yes/no lines with "是" or "否", one per boolean option, in a fixed order.
        StringBuilder sb = new StringBuilder();
        sb.append("清理配置摘要:\n\n");
        
        sb.append("APK文件: ").append(shouldCleanApkFiles(context) ? "是" : "否").append("\n");
        sb.append("图片缓存: ").append(shouldCleanImageCache(context) ? "是" : "否").append("\n");
        sb.append("日志文件: ").append(shouldCleanLogFiles(context) ? "是" : "否").append("\n");
        sb.append("下载文件: ").append(shouldCleanDownloadFiles(context) ? "是" : "否").append("\n");
        sb.append("WebView缓存: ").append(shouldCleanWebViewCache(context) ? "是" : "否").append("\n");
        sb.append("Glide缓存: ").append(shouldCleanGlideCache(context) ? "是" : "否").append("\n");
        sb.append("保留重要文件: ").append(shouldPreserveImportantFiles(context) ? "是" : "否").append("\n");
        sb.append("自动清理: ").append(isAutoCleanupEnabled(context) ? "是" : "否").append("\n");
        
        // The interval line is added only when auto cleanup is on, and without a trailing newline;
        // for example, with auto cleanup enabled and a 7-day interval it ends with "清理间隔: 7天".
        if (isAutoCleanupEnabled(context)) {
            sb.append("清理间隔: ").append(getCleanupInterval(context)).append("天");
        }
        
        return sb.toString();
    }
}
