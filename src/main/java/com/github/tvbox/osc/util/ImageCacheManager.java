/*
 * Keeps decoded bitmaps in a memory LRU cache bounded by bytes, and writes them as JPEG files into
 * an "image_cache" folder under the app cache directory, with disk work run on a two-thread pool.
 * The single instance comes from getInstance; its constructor creates the folder and queues a
 * cleanup that deletes files older than seven days, then removes the least recently modified files
 * while the rest exceed 50 MB. A concurrent map of URLs lets callers mark, test and clear
 * in-flight loads. After release shuts the pool down, the pool rejects any further disk work that
 * is queued.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import androidx.base.je0;

import com.jalrezo.home.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {
    private static final String TAG = "ImageCacheManager";
    /**
     * The limit is in bytes because sizeOf reports byte counts; for example, a 256 MB heap gives a
     * 32 MB memory cache.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 8); // 使用1/8的可用内存
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    /**
     * Seven days in milliseconds, which is 604,800,000.
     */
    private static final long MAX_CACHE_AGE = 7 * 24 * 60 * 60 * 1000L; // 7天缓存有效期

    // 内存缓存，使用LruCache实现自动清理
    private final LruCache<String, Bitmap> memoryCache;
    private final File diskCacheDir;
    /**
     * Only the keys matter, since every stored value is true.
     */
    private final ConcurrentHashMap<String, Boolean> loadingUrls;
    private final ExecutorService executor;
    private static ImageCacheManager instance;

    private ImageCacheManager() {
        loadingUrls = new ConcurrentHashMap<>();
        memoryCache = new LruCache<String, Bitmap>(MAX_MEMORY_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // 计算Bitmap大小（字节）
                return bitmap.getByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // This hook only logs, and evicted bitmaps are not recycled here, so any holder
                // can keep using them.
                if (evicted && oldValue != null && !oldValue.isRecycled()) {
                    Log.d(TAG, "从内存缓存移除图片: " + key);
                }
            }
        };
        
        executor = Executors.newFixedThreadPool(2); // 使用2个线程处理磁盘IO

        // App.instance must already be set before the first getInstance call, or getCacheDir
        // fails.
        Context context = App.instance;
        diskCacheDir = new File(context.getCacheDir(), "image_cache");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }

        // 启动时检查并清理过期缓存
        cleanExpiredCache();
    }

    private void cleanOldestCache() {
        try {
            File[] files = diskCacheDir.listFiles();
            if (files == null) return;

            // 按最后修改时间排序
            Arrays.sort(files, (f1, f2) -> {
                long modified1 = f1.lastModified();
                long modified2 = f2.lastModified();
                // Comparing the longs directly avoids casting a long difference to int.
                return modified1 < modified2 ? -1 : (modified1 == modified2 ? 0 : 1);
            });

            // 计算当前缓存大小
            long totalSize = 0;
            for (File file : files) {
                totalSize += file.length();
            }

            // 从最旧的文件开始删除，直到缓存大小小于限制
            int deletedCount = 0;
            long freedSpace = 0;
            for (File file : files) {
                // The total is checked before each delete, so deletion stops as soon as it fits.
                // For example, a 60 MB total whose three oldest files are 4 MB each ends at 48 MB
                // after three deletes.
                if (totalSize <= MAX_DISK_CACHE_SIZE) {
                    break;
                }
                long fileSize = file.length();
                // If a delete fails, the total stays the same and the next oldest file is tried.
                if (file.delete()) {
                    totalSize -= fileSize;
                    freedSpace += fileSize;
                    deletedCount++;
                }
            }

            Log.d(TAG, "清理旧缓存完成: 删除 " + deletedCount + " 个文件, 释放空间: " + formatBytes(freedSpace));
        } catch (Exception e) {
            Log.e(TAG, "清理旧缓存失败: " + e.getMessage());
        }
    }

    private String formatBytes(long bytes) {
        // For example, 1536 bytes gives "1.5 KB". String.format uses the default locale, so the
        // decimal separator can differ.
        if (bytes < 1024) return bytes + " B";
        else if (bytes < 1024 * 1024) return String.format("%.1f KB", bytes / 1024.0);
        else return String.format("%.1f MB", bytes / (1024.0 * 1024));
    }

    /**
     * Making this synchronized means concurrent first calls still build only one instance.
     */
    public static synchronized ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    // 清理过期的缓存文件
    private void runCleanExpiredCache() {
        try {
            File[] files = diskCacheDir.listFiles();
            if (files == null) return;

            long currentTime = System.currentTimeMillis();
            long totalSize = 0;
            int deletedCount = 0;
            long deletedSize = 0;

            for (File file : files) {
                // Every file's size is summed, including expired ones, so subtracting deletedSize
                // below gives the size that remains.
                totalSize += file.length();
                // 删除超过最大缓存年龄的文件
                if (currentTime - file.lastModified() > MAX_CACHE_AGE) {
                    long fileSize = file.length();
                    if (file.delete()) {
                        deletedCount++;
                        deletedSize += fileSize;
                    }
                }
            }

            Log.d(TAG, "缓存清理完成: 删除 " + deletedCount + " 个过期文件, 释放空间: " + formatBytes(deletedSize));
            Log.d(TAG, "当前缓存总大小: " + formatBytes(totalSize - deletedSize));

            // 如果总大小超过限制，进一步清理最旧的文件
            if (totalSize - deletedSize > MAX_DISK_CACHE_SIZE) {
                // This runs on the same worker thread and lists the folder again, now without the
                // expired files.
                cleanOldestCache();
            }
        } catch (Exception e) {
            Log.e(TAG, "清理过期缓存失败: " + e.getMessage());
        }
    }

    // 清空所有缓存
    private void runClearAllCache() {
        try {
            File[] files = diskCacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Delete results are ignored, so files that fail to delete stay on disk.
                    file.delete();
                }
            }
            Log.d(TAG, "所有图片缓存已清空");
        } catch (Exception e) {
            Log.e(TAG, "清空缓存失败: " + e.getMessage());
        }
    }

    // 添加图片到内存缓存
    public void addToMemoryCache(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            // An existing entry is not replaced, so the first bitmap stored for a key wins. This
            // lookup also counts toward the hit and miss statistics.
            if (getFromMemoryCache(key) == null) {
                memoryCache.put(key, bitmap);
                Log.d(TAG, "添加图片到内存缓存: " + key + " (大小: " + bitmap.getByteCount() + " bytes)");
            }
        }
    }

    /**
     * 清理所有缓存
     */
    public void clearAllCache() {
        // Memory is cleared at once, while disk files are removed later on the pool.
        memoryCache.evictAll();
        executor.execute(this::runClearAllCache);
    }

    /**
     * 获取缓存统计信息
     */
    public String getCacheStats() {
        StringBuilder sb = new StringBuilder();
        sb.append("=== 图片缓存统计 ===\n");
        sb.append("内存缓存大小: ").append(formatBytes(memoryCache.size())).append("\n");
        sb.append("内存缓存最大值: ").append(formatBytes(memoryCache.maxSize())).append("\n");
        // Math.max avoids dividing by zero before any lookup has happened, which yields 0.0%.
        sb.append("内存缓存命中率: ").append(String.format("%.1f%%", 
            100.0 * memoryCache.hitCount() / Math.max(1, memoryCache.hitCount() + memoryCache.missCount()))).append("\n");
        
        File[] files = diskCacheDir.listFiles();
        if (files != null) {
            long totalSize = 0;
            for (File file : files) {
                totalSize += file.length();
            }
            sb.append("磁盘缓存文件数: ").append(files.length).append("\n");
            sb.append("磁盘缓存大小: ").append(formatBytes(totalSize)).append("\n");
        }
        
        sb.append("正在加载的图片数: ").append(loadingUrls.size());
        return sb.toString();
    }

    public File getDiskCacheFile(String url) {
        // The file name depends only on the url, so reads and writes for one url reach the same
        // file.
        String fileName = je0.a(url) + ".cache";
        return new File(diskCacheDir, fileName);
    }

    public void release() {
        if (executor != null && !executor.isShutdown()) {
            // shutdown lets queued tasks finish but accepts no new ones, and the static instance
            // is kept.
            executor.shutdown();
        }
        memoryCache.evictAll();
        loadingUrls.clear();
    }

    // 在后台清理过期缓存
    private void cleanExpiredCache() {
        executor.execute(this::runCleanExpiredCache);
    }

    public Bitmap getFromMemoryCache(String key) {
        return memoryCache.get(key);
    }

    public boolean isLoading(String url) {
        return loadingUrls.containsKey(url);
    }

    public void markLoading(String url) {
        loadingUrls.put(url, true);
    }

    public void markLoadingComplete(String url) {
        loadingUrls.remove(url);
    }

    // 保存图片到磁盘缓存
    public void saveToDiskCache(String url, Bitmap bitmap) {
        executor.execute(() -> {
            try {
                File cacheFile = getDiskCacheFile(url);
                // An existing file is never rewritten, so its modification time stays at the first
                // save, and both expiry and oldest-first cleanup rely on that time.
                if (!cacheFile.exists()) {
                    FileOutputStream fos = new FileOutputStream(cacheFile);
                    // JPEG at quality 85 drops any alpha channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                    fos.close();
                    Log.d(TAG, "保存图片到磁盘缓存: " + cacheFile.getName());
                }
            } catch (IOException e) {
                Log.e(TAG, "保存磁盘缓存失败: " + e.getMessage());
            }
        });
    }
}
