/*
 * Frees storage by deleting cache, temporary, APK, log and image files from app-private and shared
 * folders, and can wipe Hawk storage while restoring chosen keys. performFullCleanup drives the
 * work: three cleaners always run, the rest only as CleanupConfig allows, then a garbage
 * collection is requested, and each step's freed bytes go into a CleanResult. Most cleaners
 * measure a folder before and after cleanDirectory and report the difference. The pattern-based
 * ones add up the length of each file they actually delete. Every cleaner catches its own
 * exceptions and returns what it had counted so far.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.File;

/**
 * 高级清理工具类
 * 提供全面的内存、存储空间和缓存清理功能
 */
public class AdvancedCleaner {
    
    private static final String TAG = "AdvancedCleaner";
    
    // 保护的重要文件列表
    private static final String[] IMPORTANT_FILES = {
        "csp.jar",
        "config.json", 
        "custom_spider",
        "user_settings",
        "app_config"
    };
    
    // 保护的数据库文件扩展名
    private static final String[] IMPORTANT_DB_FILES = {
        ".db",
        ".db-shm",
        ".db-wal"
    };
    
    // 需要保护的Hawk缓存key
    private static final String[] PRESERVE_HAWK_KEYS = {
        "agreement_accepted",
        "custom_app_",  // 保护自定义应用配置
        "user_preferences",
        "app_settings"
    };
    
    /**
     * 清理APK文件
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanApkFiles(Context context) {
        // Builds four candidate folders, including the shared Download folder, and removes every
        // .apk under each one that exists.
        long totalFreed = 0;
        try {
            // 定义可能存在APK文件的目录
            java.util.ArrayList<File> apkDirs = new java.util.ArrayList<>();
            
            // 1. 系统安装包临时目录
            apkDirs.add(new File("/data/user_de/0/com.android.packageinstaller/no_backup/"));
            
            // 2. 系统临时目录
            apkDirs.add(new File("/data/local/temp-gniyn/"));
            
            // 3. 应用外部文件目录下的downloads文件夹
            apkDirs.add(new File(context.getExternalFilesDir(""), "downloads"));
            
            // 4. 下载目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            apkDirs.add(downloadDir);
            
            // 遍历所有可能的目录清理APK文件
            for (File dir : apkDirs) {
                // Missing paths or paths that are not folders are skipped, so one absent location
                // does not stop the others.
                if (dir.exists() && dir.isDirectory()) {
                    totalFreed += cleanApkFilesInDirectory(dir);
                }
            }
            
            Log.d(TAG, "清理APK文件: " + formatBytes(totalFreed));
        } catch (Exception e) {
            Log.e(TAG, "清理APK文件失败", e);
        }
        return totalFreed;
    }
    
    /**
     * 在指定目录中清理APK文件
     * @param directory 目录
     * @return 释放的空间大小（字节）
     */
    private static long cleanApkFilesInDirectory(File directory) {
        long freed = 0;
        try {
            if (!directory.exists() || !directory.isDirectory()) {
                return 0;
            }
            
            File[] files = directory.listFiles();
            // listFiles gives null when a folder cannot be read, and that folder then counts as
            // nothing freed.
            if (files == null) return 0;
            
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                    long fileSize = file.length();
                    // A file's size counts only when delete returns true. Subfolders are walked
                    // recursively but never removed themselves.
                    if (file.delete()) {
                        freed += fileSize;
                    }
                } else if (file.isDirectory()) {
                    // 递归清理子目录
                    freed += cleanApkFilesInDirectory(file);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理APK文件失败", e);
        }
        return freed;
    }
    
    /**
     * 清理应用缓存
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanAppCache(Context context) {
        long cacheSize = 0;
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // Freed amount is the size before minus the size after. Files kept by
                // isImportantFile, or that fail to delete, are not counted: 10 MB before and 2 MB
                // left reports 8 MB.
                cacheSize = getDirectorySize(cacheDir);
                // 只清理缓存目录下的内容，不删除目录本身
                cleanDirectory(cacheDir, false);
                long afterSize = getDirectorySize(cacheDir);
                cacheSize = cacheSize - afterSize;
                Log.d(TAG, "清理应用缓存: " + formatBytes(cacheSize));
            }
        } catch (Exception e) {
            Log.e(TAG, "清理应用缓存失败", e);
        }
        return cacheSize;
    }
    
    /**
     * 清理目录内容
     * @param dir 要清理的目录
     * @param deleteDir 是否删除目录本身
     */
    private static void cleanDirectory(File dir, boolean deleteDir) {
        try {
            if (!dir.exists() || !dir.isDirectory()) {
                return;
            }
            
            File[] files = dir.listFiles();
            if (files == null) return;
            
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are cleaned with deleteDir true, so they are emptied and then
                    // removed. File.delete fails on a folder that still holds protected files, so
                    // such a folder stays.
                    cleanDirectory(file, true);
                } else {
                    // 检查是否是重要文件，如果是则跳过
                    if (!isImportantFile(file.getName())) {
                        // Only plain files are checked against isImportantFile, not folder names.
                        // A folder named config.json is still emptied of its unprotected files.
                        file.delete();
                    }
                }
            }
            
            if (deleteDir) {
                dir.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "清理目录失败", e);
        }
    }
    
    /**
     * 清理下载文件夹中的临时文件
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanDownloadFiles(Context context) {
        long totalCleaned = 0;
        try {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            if (downloadDir.exists()) {
                // Only files matching the temp name patterns are removed from the Download folder
                // tree, not the folder or its other files.
                totalCleaned += cleanTemporaryFilesInDirectory(downloadDir);
            }
            
            Log.d(TAG, "清理下载文件: " + formatBytes(totalCleaned));
        } catch (Exception e) {
            Log.e(TAG, "清理下载文件失败", e);
        }
        return totalCleaned;
    }
    
    /**
     * 清理外部缓存
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanExternalCache(Context context) {
        long cacheSize = 0;
        try {
            // Runs only when external storage reports MEDIA_MOUNTED and otherwise returns 0.
            // getExternalCacheDir may return null, hence the second check.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null && externalCacheDir.exists()) {
                    cacheSize = getDirectorySize(externalCacheDir);
                    cleanDirectory(externalCacheDir, false);
                    long afterSize = getDirectorySize(externalCacheDir);
                    cacheSize = cacheSize - afterSize;
                    Log.d(TAG, "清理外部缓存: " + formatBytes(cacheSize));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理外部缓存失败", e);
        }
        return cacheSize;
    }
    
    /**
     * 优化Hawk缓存 - 清理但保留重要配置
     * @return 始终为0
     */
    private static long cleanHawkCache() {
        try {
            // 保存重要的key-value对
            java.util.Map<String, Object> preservedData = new java.util.HashMap<>();
            
            // Values are copied into memory first because Hawk.deleteAll wipes every key. The
            // custom_app_ entry is looked up here as an exact key, not as a prefix.
            for (String key : PRESERVE_HAWK_KEYS) {
                if (Hawk.contains(key)) {
                    Object value = Hawk.get(key);
                    preservedData.put(key, value);
                }
            }
            
            // 保护自定义应用配置
            for (int i = 0; i <= 8; i++) {
                String customKey = "custom_app_" + i;
                if (Hawk.contains(customKey)) {
                    preservedData.put(customKey, Hawk.get(customKey));
                }
            }
            
            // 清理所有缓存
            Hawk.deleteAll();
            
            // 恢复重要数据
            for (java.util.Map.Entry<String, Object> entry : preservedData.entrySet()) {
                Hawk.put(entry.getKey(), entry.getValue());
            }
            
            Log.d(TAG, "清理Hawk缓存完成");
            return 0; // Hawk不提供精确的大小信息
        } catch (Exception e) {
            Log.e(TAG, "清理Hawk缓存失败", e);
        }
        return 0;
    }
    
    /**
     * 清理图片缓存
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanImageCache(Context context) {
        long cacheSize = 0;
        try {
            // 清理Glide缓存
            File glideCache = new File(context.getCacheDir(), "image_manager_disk_cache");
            if (glideCache.exists()) {
                long beforeSize = getDirectorySize(glideCache);
                // Both folders are removed as well as emptied, because deleteDir is true.
                // cleanImageCache runs before cleanGlideCache in performFullCleanup, and both
                // target image_manager_disk_cache. When both are enabled, the later one finds the
                // folder gone or holding only protected files.
                cleanDirectory(glideCache, true);
                cacheSize += beforeSize - getDirectorySize(glideCache);
            }
            
            // 清理图片缓存目录
            File imageCache = new File(context.getCacheDir(), "images");
            if (imageCache.exists()) {
                long beforeSize = getDirectorySize(imageCache);
                cleanDirectory(imageCache, true);
                cacheSize += beforeSize - getDirectorySize(imageCache);
            }
            
            Log.d(TAG, "清理图片缓存: " + formatBytes(cacheSize));
        } catch (Exception e) {
            Log.e(TAG, "清理图片缓存失败", e);
        }
        return cacheSize;
    }
    
    /**
     * 清理日志文件
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanLogFiles(Context context) {
        long totalCleaned = 0;
        try {
            // 清理应用内部日志
            File logDir = new File(context.getFilesDir(), "logs");
            if (logDir.exists()) {
                long beforeSize = getDirectorySize(logDir);
                // The app's logs folder is cleaned with cleanDirectory, so files matching
                // isImportantFile survive even here.
                cleanDirectory(logDir, true);
                totalCleaned += beforeSize - getDirectorySize(logDir);
            }
            
            // 清理ANR文件
            File anrDir = new File("/data/anr");
            if (anrDir.exists()) {
                // /data/anr is scanned only for .txt files at its top level. If it cannot be
                // listed, nothing is counted.
                totalCleaned += cleanLogFilesInDirectory(anrDir);
            }
            
            Log.d(TAG, "清理日志文件: " + formatBytes(totalCleaned));
        } catch (Exception e) {
            Log.e(TAG, "清理日志文件失败", e);
        }
        return totalCleaned;
    }
    
    /**
     * 在指定目录中清理日志文件
     * @param directory 目录
     * @return 释放的空间大小（字节）
     */
    private static long cleanLogFilesInDirectory(File directory) {
        long freed = 0;
        try {
            if (!directory.exists() || !directory.isDirectory()) {
                return 0;
            }
            
            File[] files = directory.listFiles();
            if (files == null) return 0;
            
            for (File file : files) {
                // Matches names ending in .txt in any case. Subfolders are ignored, unlike the APK
                // and temp walkers, which recurse.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".txt")) {
                    long fileSize = file.length();
                    if (file.delete()) {
                        freed += fileSize;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理日志文件失败", e);
        }
        return freed;

    }
    
    /**
     * 清理临时文件
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanTemporaryFiles(Context context) {
        long totalCleaned = 0;
        try {
            // 清理files目录下的临时文件
            File filesDir = context.getFilesDir();
            if (filesDir != null && filesDir.exists()) {
                // Walks the app's files folder recursively, so temp-pattern files in subfolders
                // are removed too.
                totalCleaned += cleanTemporaryFilesInDirectory(filesDir);
            }
            
            // 清理系统临时目录
            File systemTempDir = new File("/data/local/tmp");
            if (systemTempDir.exists()) {
                totalCleaned += cleanTemporaryFilesInDirectory(systemTempDir);
            }
            
            Log.d(TAG, "清理临时文件: " + formatBytes(totalCleaned));
        } catch (Exception e) {
            Log.e(TAG, "清理临时文件失败", e);
        }
        return totalCleaned;
    }
    
    /**
     * 在指定目录中清理临时文件
     * @param directory 目录
     * @return 释放的空间大小（字节）
     */
    private static long cleanTemporaryFilesInDirectory(File directory) {
        long freed = 0;
        try {
            if (!directory.exists() || !directory.isDirectory()) {
                return 0;
            }
            
            File[] files = directory.listFiles();
            if (files == null) return 0;
            
            for (File file : files) {
                if (file.isFile()) {
                    // The name is lower-cased first, so TEMP_A.DAT and a.TMP both match, and any
                    // name containing cache matches, such as imagecache.bin. These rules never
                    // consult isImportantFile, so a file named config.json.tmp is deleted.
                    String fileName = file.getName().toLowerCase();
                    // 清理临时文件模式
                    if (fileName.startsWith("temp_") || 
                        fileName.startsWith("tmp_") ||
                        fileName.endsWith(".tmp") ||
                        fileName.endsWith(".temp") ||
                        fileName.endsWith(".log") ||
                        fileName.contains("cache")) {
                        
                        long fileSize = file.length();
                        if (file.delete()) {
                            freed += fileSize;
                        }
                    }
                } else if (file.isDirectory()) {
                    // 递归清理子目录
                    freed += cleanTemporaryFilesInDirectory(file);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理临时文件失败", e);
        }
        return freed;
    }
    
    /**
     * 清理WebView缓存
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanWebViewCache(Context context) {
        long cacheSize = 0;
        try {
            // 清理WebView缓存
            File webViewCache = new File(context.getCacheDir(), "webview");
            if (webViewCache.exists()) {
                long beforeSize = getDirectorySize(webViewCache);
                // The webview folder itself is removed along with its contents, unless protected
                // files keep it non-empty.
                cleanDirectory(webViewCache, true);
                cacheSize += beforeSize - getDirectorySize(webViewCache);
            }
            
            Log.d(TAG, "清理WebView缓存: " + formatBytes(cacheSize));
        } catch (Exception e) {
            Log.e(TAG, "清理WebView缓存失败", e);
        }
        return cacheSize;
    }
    
    /**
     * 格式化字节大小
     * @param bytes 字节数
     * @return 格式化后的字符串
     */
    public static String formatBytes(long bytes) {
        // Thresholds are 1024-based, printed with one decimal in the default locale: 1536 gives
        // 1.5 KB and 5 * 1024^3 gives 5.0 GB. Negative input falls into the first branch, so -500
        // prints as -500 B.
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format("%.1f KB", bytes / 1024.0);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
        } else {
            return String.format("%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0));
        }
    }
    
    /**
     * 获取目录大小
     * @param dir 目录
     * @return 目录大小（字节）
     */
    private static long getDirectorySize(File dir) {
        long size = 0;
        try {
            // Sums file lengths recursively. A missing path or a plain file gives 0, which is why
            // a removed folder's after-size reads as 0.
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            size += getDirectorySize(file);
                        } else {
                            size += file.length();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "计算目录大小失败", e);
        }
        return size;
    }
    
    /**
     * 检查文件是否为重要文件（不应删除）
     * @param fileName 文件名
     * @return 如果是重要文件返回true
     */
    private static boolean isImportantFile(String fileName) {
        // 检查重要文件
        for (String importantFile : IMPORTANT_FILES) {
            // Protected names match as substrings, so backup_config.json.old is kept. Database
            // files match by suffix, so cache.db, cache.db-shm and cache.db-wal all survive
            // cleanDirectory.
            if (fileName.contains(importantFile)) {
                return true;
            }
        }
        
        // 检查重要数据库文件
        for (String dbExt : IMPORTANT_DB_FILES) {
            if (fileName.endsWith(dbExt)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 执行全面清理
     * @param context 应用上下文
     * @return 清理结果
     */
    public static CleanResult performFullCleanup(Context context) {
        Log.d(TAG, "开始执行全面清理...");
        CleanResult result = new CleanResult();
        
        try {
            // 清理应用缓存
            long appCacheCleaned = cleanAppCache(context);
            // The labels are map keys in CleanResult, so reusing a label would replace the earlier
            // amount instead of adding to it.
            result.addResult("应用缓存", appCacheCleaned);
            
            // 清理外部缓存
            long externalCacheCleaned = cleanExternalCache(context);
            result.addResult("外部缓存", externalCacheCleaned);
            
            // 清理临时文件
            long tempFilesCleaned = cleanTemporaryFiles(context);
            result.addResult("临时文件", tempFilesCleaned);

            // 清理APK文件（根据用户设置）
            if (CleanupConfig.shouldCleanApkFiles(context)) {
                // Each gated step reads its CleanupConfig setting at call time, so the result
                // holds entries only for steps that ran.
                long apkFilesCleaned = cleanApkFiles(context);
                result.addResult("APK文件", apkFilesCleaned);
            }

            // 清理图片缓存（根据用户设置）
            if (CleanupConfig.shouldCleanImageCache(context)) {
                long imageCacheCleaned = cleanImageCache(context);
                result.addResult("图片缓存", imageCacheCleaned);
            }

            // 清理日志文件（根据用户设置）
            if (CleanupConfig.shouldCleanLogFiles(context)) {
                long logFilesCleaned = cleanLogFiles(context);
                result.addResult("日志文件", logFilesCleaned);
            }

            // 清理下载文件（根据用户设置）
            if (CleanupConfig.shouldCleanDownloadFiles(context)) {
                long downloadFilesCleaned = cleanDownloadFiles(context);
                result.addResult("下载文件", downloadFilesCleaned);
            }

            // 优化Hawk缓存（仅在用户关闭保留重要文件时执行）
            if (!CleanupConfig.shouldPreserveImportantFiles(context)) {
                // Hawk is wiped and partly restored only when preserving important files is turned
                // off, and it always records a 0 entry.
                long hawkCacheOptimized = cleanHawkCache();
                result.addResult("配置缓存", hawkCacheOptimized);
            }

            // 清理WebView缓存（根据用户设置）
            if (CleanupConfig.shouldCleanWebViewCache(context)) {
                long webViewCacheCleaned = cleanWebViewCache(context);
                result.addResult("WebView缓存", webViewCacheCleaned);
            }

            // 清理Glide缓存（根据用户设置）
            if (CleanupConfig.shouldCleanGlideCache(context)) {
                long glideCacheCleaned = cleanGlideCache(context);
                result.addResult("Glide缓存", glideCacheCleaned);
            }

            // 执行垃圾回收
            performGarbageCollection();
            
            Log.d(TAG, "全面清理完成，总共释放: " + formatBytes(result.getTotalSize()));
        } catch (Exception e) {
            Log.e(TAG, "执行全面清理时发生异常", e);
            // Entries added before the exception stay in the result. The stored message may be
            // null when the exception carries none.
            result.setError(e.getMessage());
        }
        
        return result;
    }
    
    /**
     * 执行垃圾回收
     */
    private static void performGarbageCollection() {
        try {
            // 记录内存使用情况
            Runtime runtime = Runtime.getRuntime();
            // Used heap is total minus free memory, sampled before and after the collection
            // request.
            long beforeMemory = runtime.totalMemory() - runtime.freeMemory();
            
            // 执行垃圾回收
            System.gc();
            // The sleep blocks the calling thread about 100 ms, on top of all the file work done
            // earlier in performFullCleanup.
            Thread.sleep(100); // 给GC一些时间
            
            long afterMemory = runtime.totalMemory() - runtime.freeMemory();
            // The difference can be negative if allocation outpaces collection during the pause;
            // formatBytes then prints something like -512 B.
            long freedMemory = beforeMemory - afterMemory;
            
            Log.d(TAG, "垃圾回收释放内存: " + formatBytes(freedMemory));
        } catch (Exception e) {
            Log.e(TAG, "执行垃圾回收失败", e);
        }
    }
    
    /**
     * 清理结果类
     */
    public static class CleanResult {
        /**
         * A HashMap, so getSummary lists items in no fixed order, not in the order the cleaners
         * ran.
         */
        private java.util.Map<String, Long> results = new java.util.HashMap<>();
        private String error = null;
        
        public void addResult(String item, long size) {
            results.put(item, size);
        }
        
        public long getTotalSize() {
            // Sums every recorded amount; an empty result gives 0.
            return results.values().stream().mapToLong(Long::longValue).sum();
        }
        
        public void setError(String error) {
            this.error = error;
        }
        
        public String getError() {
            return error;
        }
        
        public java.util.Map<String, Long> getResults() {
            // Returns the live map, so changes made by a caller alter getTotalSize and getSummary.
            return results;
        }
        
        public String getSummary() {
            StringBuilder summary = new StringBuilder();
            summary.append("清理完成！\n\n");
            
            // Each line reads label, a colon and the formatted size, followed by a blank line and
            // the overall total.
            for (java.util.Map.Entry<String, Long> entry : results.entrySet()) {
                summary.append(entry.getKey()).append(": ")
                       .append(formatBytes(entry.getValue())).append("\n");
            }
            
            summary.append("\n总计释放: ").append(formatBytes(getTotalSize()));
            return summary.toString();
        }
    }
    
    /**
     * 清理Glide缓存
     * @param context 应用上下文
     * @return 释放的空间大小（字节）
     */
    private static long cleanGlideCache(Context context) {
        long cacheSize = 0;
        try {
            // Glide缓存目录
            File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
            if (cacheDir.exists()) {
                long beforeSize = getDirectorySize(cacheDir);
                cleanDirectory(cacheDir, true);
                // Assigns a single before-minus-after difference for one folder. When image
                // cleaning already ran, this usually reports 0.
                cacheSize = beforeSize - getDirectorySize(cacheDir);
            }

            Log.d(TAG, "清理Glide缓存: " + formatBytes(cacheSize));
        } catch (Exception e) {
            Log.e(TAG, "清理Glide缓存失败", e);
        }
        return cacheSize;
    }
}
