/*
 * Logs device and Java heap memory figures and, when the system flags low memory, deletes cache
 * and temporary files and then requests a garbage collection. checkMemoryUsage reads
 * ActivityManager.MemoryInfo and calls performMemoryCleanup, which runs three steps in order:
 * emptying the internal and external cache directories, pruning old jars and temp-named files at
 * the top of the files directory, and System.gc followed by a short sleep. Each step catches and
 * logs its own exceptions, so one failing step does not stop the next. isImportantFile is the
 * keep-list shared by the cache wipe and the old-jar pruning. The temp-name sweep does not consult
 * it. No state is kept beyond constants, and every path comes from App.instance.
 */
package com.github.tvbox.osc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.jalrezo.home.base.App;

import java.io.File;

/**
 * 内存优化器
 * 用于清理应用的缓存和临时文件，减少内存占用
 */
public class MemoryOptimizer {
    private static final String TAG = "MemoryOptimizer";
    
    // 内存警告阈值（100MB）
    private static final long MEMORY_WARNING_THRESHOLD = 100 * 1024 * 1024;
    
    /**
     * 检查当前内存使用情况
     */
    public static void checkMemoryUsage() {
        try {
            // App.instance must already be set, otherwise this throws and the outer catch only
            // logs it.
            ActivityManager activityManager = 
                (ActivityManager) App.instance.getSystemService(Context.ACTIVITY_SERVICE);
            
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            
            long totalMemory = memoryInfo.totalMem;
            long availableMemory = memoryInfo.availMem;
            // Device-wide figures, not this process: with 4 GB total and 1 GB available, used is 3
            // GB and the logged rate is 75.0%.
            long usedMemory = totalMemory - availableMemory;
            
            Log.d(TAG, "=== 内存使用情况 ===");
            Log.d(TAG, "总内存: " + formatBytes(totalMemory));
            Log.d(TAG, "可用内存: " + formatBytes(availableMemory));
            Log.d(TAG, "已用内存: " + formatBytes(usedMemory));
            Log.d(TAG, "内存使用率: " + String.format("%.1f%%", (double) usedMemory / totalMemory * 100));
            Log.d(TAG, "低内存警告: " + memoryInfo.lowMemory);
            
            // 如果系统处于低内存状态，执行清理
            if (memoryInfo.lowMemory) {
                Log.w(TAG, "内存使用量较高，建议进行内存清理");
                // The trigger is the system's own low-memory flag for the device. Cleanup
                // runs synchronously on the calling thread, including the 100 ms sleep in the GC
                // step.
                performMemoryCleanup();
            }
            
        } catch (Exception e) {
            Log.e(TAG, "检查内存使用情况时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 执行内存清理
     */
    public static void performMemoryCleanup() {
        Log.d(TAG, "开始执行内存清理...");
        
        // Each helper swallows its own errors, so this catch only sees failures that escape them.
        try {
            // 1. 清理应用缓存目录
            clearCacheDirectories();
            
            // 2. 清理临时文件
            clearTemporaryFiles();
            
            // 3. 建议垃圾回收
            suggestGarbageCollection();
            
            Log.d(TAG, "内存清理完成");
            
        } catch (Exception e) {
            Log.e(TAG, "执行内存清理时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清理缓存目录
     */
    private static void clearCacheDirectories() {
        try {
            Context context = App.instance;
            
            // 清理内部缓存
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // Freed space is the before size minus the after size, so files kept by
                // isImportantFile or failed deletes stay in the after figure.
                long beforeSize = getDirectorySize(cacheDir);
                Log.d(TAG, "清理前缓存目录大小: " + formatBytes(beforeSize));
                
                // false keeps the cache root itself. Subdirectories are deleted only once empty,
                // so one that still holds a protected file stays.
                clearDirectory(cacheDir, false);
                
                long afterSize = getDirectorySize(cacheDir);
                Log.d(TAG, "清理后缓存目录大小: " + formatBytes(afterSize));
                Log.d(TAG, "释放缓存空间: " + formatBytes(beforeSize - afterSize));
            }
            
            // 清理外部缓存
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, in which case
            // this half is skipped.
            if (externalCacheDir != null && externalCacheDir.exists()) {
                long beforeSize = getDirectorySize(externalCacheDir);
                Log.d(TAG, "清理前外部缓存目录大小: " + formatBytes(beforeSize));
                
                clearDirectory(externalCacheDir, false);
                
                long afterSize = getDirectorySize(externalCacheDir);
                Log.d(TAG, "清理后外部缓存目录大小: " + formatBytes(afterSize));
                Log.d(TAG, "释放外部缓存空间: " + formatBytes(beforeSize - afterSize));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "清理缓存目录时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清理临时文件
     */
    private static void clearTemporaryFiles() {
        try {
            Context context = App.instance;
            // Both helpers below scan only the top level of this directory. Files in its
            // subdirectories are never touched.
            File filesDir = context.getFilesDir();
            
            // 清理旧的JAR文件
            clearOldJarFiles(filesDir);
            
            // 清理临时文件
            clearTemporaryFilesInDirectory(filesDir);
            
        } catch (Exception e) {
            Log.e(TAG, "清理临时文件时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清理目录内容
     */
    private static void clearDirectory(File directory, boolean deleteDirectory) {
        try {
            // A missing path or a plain file returns without any change.
            if (!directory.exists() || !directory.isDirectory()) {
                return;
            }
            
            // listFiles returns null on an I/O error or when the path is not a listable directory,
            // so nothing is deleted then.
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            
            for (File file : files) {
                if (file.isDirectory()) {
                    // Nested directories get true so that, once emptied, they are removed
                    // themselves.
                    clearDirectory(file, true);
                } else {
                    // 检查是否应该删除这个文件
                    if (!isImportantFile(file.getName())) {
                        // The delete result is ignored, so a file that cannot be removed is
                        // skipped silently.
                        file.delete();
                    }
                }
            }
            
            // 如果要删除目录本身
            if (deleteDirectory) {
                // File.delete fails on a non-empty directory, so a folder still holding a
                // protected file survives.
                directory.delete();
            }
            
        } catch (Exception e) {
            Log.e(TAG, "清理目录时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清理旧的JAR文件
     */
    private static void clearOldJarFiles(File filesDir) {
        try {
            File[] files = filesDir.listFiles();
            if (files == null) {
                return;
            }
            
            long currentTime = System.currentTimeMillis();
            // 7*24*60*60*1000 is 604,800,000 ms, computed in int arithmetic, which fits within the
            // int range.
            long oneWeekAgo = currentTime - (7 * 24 * 60 * 60 * 1000); // 一周前
            
            for (File file : files) {
                // Any top-level .jar older than a week is removed unless isImportantFile
                // protects its name.
                if (file.isFile() && file.getName().endsWith(".jar") && !isImportantFile(file.getName())) {
                    // 检查文件修改时间
                    if (file.lastModified() < oneWeekAgo) {
                        // The size is read before deleting because length() reports 0 once the
                        // file is gone.
                        long fileSize = file.length();
                        if (file.delete()) {
                            Log.d(TAG, "删除旧JAR文件: " + file.getName() + 
                                  " (大小: " + formatBytes(fileSize) + ")");
                        }
                    }
                }
            }
            
        } catch (Exception e) {
            Log.e(TAG, "清理旧JAR文件时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清理目录中的临时文件
     */
    private static void clearTemporaryFilesInDirectory(File directory) {
        try {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            
            // isImportantFile is not consulted here, so a name like tmp_x.db is deleted despite
            // its .db suffix.
            for (File file : files) {
                if (file.isFile()) {
                    // Lowercased so that TEMP_A.TMP matches the same patterns as temp_a.tmp.
                    String fileName = file.getName().toLowerCase();
                    
                    // 删除临时文件
                    if (fileName.startsWith("temp_") || 
                        fileName.startsWith("tmp_") ||
                        fileName.endsWith(".tmp") ||
                        fileName.endsWith(".temp")) {
                        
                        long fileSize = file.length();
                        if (file.delete()) {
                            Log.d(TAG, "删除临时文件: " + file.getName() + 
                                  " (大小: " + formatBytes(fileSize) + ")");
                        }
                    }
                }
            }
            
        } catch (Exception e) {
            Log.e(TAG, "清理临时文件时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 检查是否为重要文件（不应删除）
     */
    private static boolean isImportantFile(String fileName) {
        // Mixes exact names, suffixes and a prefix: app.db-wal and custom_spider2.jar are kept,
        // but csp2.jar is not.
        return fileName.equals("csp.jar") ||
               fileName.endsWith(".db") ||
               fileName.endsWith(".db-shm") ||
               fileName.endsWith(".db-wal") ||
               fileName.equals("config.json") ||
               fileName.startsWith("custom_spider");
    }
    
    /**
     * 建议垃圾回收
     */
    private static void suggestGarbageCollection() {
        try {
            // 记录垃圾回收前的内存状态
            Runtime runtime = Runtime.getRuntime();
            // Measures the Java heap of this process (total minus free), not device RAM as
            // checkMemoryUsage does.
            long beforeMemory = runtime.totalMemory() - runtime.freeMemory();
            
            // 建议垃圾回收
            System.gc();
            
            // 等待一段时间让垃圾回收完成
            Thread.sleep(100);
            
            // 记录垃圾回收后的内存状态
            long afterMemory = runtime.totalMemory() - runtime.freeMemory();
            
            Log.d(TAG, "垃圾回收前内存使用: " + formatBytes(beforeMemory));
            Log.d(TAG, "垃圾回收后内存使用: " + formatBytes(afterMemory));
            // Can be negative if the heap grew during the sleep. formatBytes then prints it as raw
            // bytes, since any negative value is below 1024.
            Log.d(TAG, "垃圾回收释放内存: " + formatBytes(beforeMemory - afterMemory));
            
        } catch (Exception e) {
            Log.e(TAG, "执行垃圾回收时发生异常: " + e.getMessage(), e);
        }
    }
    
    /**
     * 计算目录大小
     */
    private static long getDirectorySize(File directory) {
        long size = 0;
        try {
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        size += file.isDirectory() ? getDirectorySize(file) : file.length();
                    }
                }
            }
            
        } catch (Exception e) {
            Log.e(TAG, "计算目录大小时发生异常: " + e.getMessage(), e);
        }
        return size;
    }
    
    /**
     * 格式化字节数为可读字符串
     */
    private static String formatBytes(long bytes) {
        // Each unit is picked by the first threshold the value stays under: 1536 gives 1.5 KB, and
        // 5,242,880 gives 5.0 MB. String.format uses the default locale, so the decimal mark may
        // be a comma.
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format("%.1f KB", (double) bytes / 1024);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", (double) bytes / (1024 * 1024));
        } else {
            return String.format("%.1f GB", (double) bytes / (1024 * 1024 * 1024));
        }
    }
    
    /**
     * 获取内存使用统计
     */
    public static String getMemoryStats() {
        try {
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory();
            long totalMemory = runtime.totalMemory();
            long freeMemory = runtime.freeMemory();
            long usedMemory = totalMemory - freeMemory;
            
            StringBuilder stats = new StringBuilder();
            stats.append("=== 内存统计 ===\n");
            stats.append("最大内存: ").append(formatBytes(maxMemory)).append("\n");
            stats.append("总内存: ").append(formatBytes(totalMemory)).append("\n");
            stats.append("空闲内存: ").append(formatBytes(freeMemory)).append("\n");
            stats.append("已用内存: ").append(formatBytes(usedMemory)).append("\n");
            // The rate is taken against maxMemory, the heap limit: 64 MB used of a 256 MB limit
            // gives 25.0%.
            stats.append("内存使用率: ").append(String.format("%.1f%%", (double) usedMemory / maxMemory * 100));
            
            return stats.toString();
            
        } catch (Exception e) {
            Log.e(TAG, "获取内存统计时发生异常: " + e.getMessage(), e);
            // Failure is reported through the returned text rather than thrown, so callers always
            // get a string.
            return "获取内存统计失败: " + e.getMessage();
        }
    }
}
