/*
 * Wraps LvdouDecryptUtils for URLs that carry a fybo+ marker. decryptUrl returns its input
 * untouched unless it contains fybo+; otherwise it serves a cached result or calls decryptPlayUrl,
 * and caches only outputs that pass isValidDecryptedUrl. Invalid results and exceptions both
 * return the original URL. The cache is a static ConcurrentHashMap shared by all callers and kept
 * near 100 entries by evicting an arbitrary key. preDecryptUrls fills the cache ahead of use, and
 * the stats methods report its size.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * fybo+加密数据统一处理工具类
 * 提供缓存优化和错误处理，确保解密功能的稳定性
 */
public class FyboDecryptHandler {

    private static final String TAG = "FyboDecryptHandler";

    // fybo+加密数据模式
    private static final Pattern FYBO_PATTERN = Pattern.compile("fybo\\+[A-Za-z0-9+/=]+");

    // 解密结果缓存
    private static final ConcurrentHashMap<String, String> decryptCache = new ConcurrentHashMap<>();

    // 缓存大小限制
    private static final int MAX_CACHE_SIZE = 100;

    /**
     * 检查并解密fybo+加密数据
     * @param url 可能包含fybo+加密数据的URL
     * @return 解密后的URL，如果不是加密数据则返回原URL
     */
    public static String decryptUrl(String url) {
        // Null and empty input come back as they are, so null stays null.
        if (url == null || url.isEmpty()) {
            return url;
        }

        // 快速检查是否包含fybo+
        if (!url.contains("fybo+")) {
            return url;
        }

        // 检查缓存
        String cached = decryptCache.get(url);
        // Only valid results are cached, so an input that failed before is decrypted again on
        // every call.
        if (cached != null) {
            Log.d(TAG, "使用缓存的解密结果");
            return cached;
        }

        try {
            // Logs at most the first 50 characters of the input.
            Log.d(TAG, "开始解密fybo+ URL: " + url.substring(0, Math.min(50, url.length())) + "...");

            // 使用LvdouDecryptUtils进行解密
            String decrypted = LvdouDecryptUtils.decryptPlayUrl(url);

            // 验证解密结果
            if (isValidDecryptedUrl(decrypted)) {
                // 缓存结果
                cacheDecryptedUrl(url, decrypted);

                Log.d(TAG, "fybo+ 解密成功，结果长度: " + decrypted.length());
                return decrypted;
            } else {
                Log.w(TAG, "fybo+ 解密结果无效，返回原URL");
                return url;
            }

        } catch (Exception e) {
            Log.e(TAG, "fybo+ 解密失败: " + e.getMessage(), e);
            return url; // 返回原URL
        }
    }

    /**
     * 批量解密URL数组
     * @param urls URL数组
     * @return 解密后的URL数组
     */
    public static String[] decryptUrls(String[] urls) {
        // Null or empty arrays are returned as the same reference. Otherwise a new array of equal
        // length holds each decryptUrl result in order.
        if (urls == null || urls.length == 0) {
            return urls;
        }

        String[] result = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            result[i] = decryptUrl(urls[i]);
        }
        return result;
    }

    /**
     * 检查URL是否包含fybo+加密数据
     * @param url 要检查的URL
     * @return 是否包含fybo+数据
     */
    public static boolean containsFyboEncryption(String url) {
        // A plain substring test: unlike countFyboEncryptions, it does not require any characters
        // after the marker.
        return url != null && !url.isEmpty() && url.contains("fybo+");
    }

    /**
     * 统计URL中fybo+加密数据的数量
     * @param url 要统计的URL
     * @return fybo+数据的数量
     */
    public static int countFyboEncryptions(String url) {
        if (url == null || url.isEmpty()) {
            return 0;
        }

        int count = 0;
        // Counts non-overlapping matches of fybo+ followed by one or more letters, digits, +, / or
        // =. For example, 'fybo+ab&fybo+cd' counts 2, while a bare 'fybo+' counts 0.
        Matcher matcher = FYBO_PATTERN.matcher(url);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * 预解密URL，结果写入缓存
     * @param urls 要预解密的URL数组
     */
    public static void preDecryptUrls(String[] urls) {
        if (urls == null || urls.length == 0) {
            return;
        }

        Log.d(TAG, "开始预解密 " + urls.length + " 个URL");

        for (String url : urls) {
            // Results reach the cache through decryptUrl; the return values are discarded.
            if (containsFyboEncryption(url)) {
                decryptUrl(url);
            }
        }

        Log.d(TAG, "预解密完成，缓存统计: " + getCacheStats());
    }

    /**
     * 验证解密结果是否有效
     * @param decryptedUrl 解密后的URL
     * @return 是否有效
     */
    private static boolean isValidDecryptedUrl(String decryptedUrl) {
        if (decryptedUrl == null || decryptedUrl.isEmpty()) {
            return false;
        }

        // 检查是否包含基本的URL特征
        return decryptedUrl.startsWith("http://") ||
               decryptedUrl.startsWith("https://") ||
               (decryptedUrl.contains("$") && decryptedUrl.contains("http")) ||
               (decryptedUrl.contains("#") && decryptedUrl.contains("http"));
    }

    /**
     * 缓存解密结果
     * @param originalUrl 原始URL
     * @param decryptedUrl 解密后的URL
     */
    private static void cacheDecryptedUrl(String originalUrl, String decryptedUrl) {
        // 如果缓存已满，删除一个条目
        if (decryptCache.size() >= MAX_CACHE_SIZE) {
            // 删除迭代得到的第一个键（顺序不固定）
            String firstKey = decryptCache.keys().nextElement();
            // The removed key is whichever the map enumerates first, not necessarily the oldest
            // entry.
            decryptCache.remove(firstKey);
        }

        decryptCache.put(originalUrl, decryptedUrl);
    }

    /**
     * 清理缓存
     */
    public static void clearCache() {
        // Clears results shared by every caller in the process.
        decryptCache.clear();
        Log.d(TAG, "解密缓存已清理");
    }

    /**
     * 获取缓存统计信息
     * @return 缓存统计字符串
     */
    public static String getCacheStats() {
        return "解密缓存大小: " + decryptCache.size() + "/" + MAX_CACHE_SIZE;
    }

    /**
     * 获取缓存命中率（简单实现）
     * @return 缓存命中率字符串
     */
    private static String getCacheHitRate() {
        // 简单实现：返回N/A
        return "N/A";
    }

    /**
     * 检查解密功能是否可用
     * @return 功能是否可用
     */
    public static boolean isDecryptionAvailable() {
        // Runs decryptLvdouData on a fixed sample each time, so getDecryptionStats makes a real
        // decrypt call. Any non-null result counts as available.
        try {
            // 测试解密功能
            String testResult = LvdouDecryptUtils.decryptLvdouData("fybo+test");
            return testResult != null;
        } catch (Exception e) {
            Log.e(TAG, "fybo+ 解密功能不可用: " + e.getMessage());
            return false;
        }
    }

    /**
     * 获取解密功能状态信息
     * @return 状态信息字符串
     */
    public static String getDecryptionStats() {
        StringBuilder stats = new StringBuilder();
        stats.append("=== fybo+ 解密统计 ===\n");
        stats.append("解密功能可用: ").append(isDecryptionAvailable()).append("\n");
        stats.append("缓存大小: ").append(decryptCache.size()).append("/").append(MAX_CACHE_SIZE).append("\n");
        // getCacheHitRate always returns N/A, so this line reads 'N/A%'.
        stats.append("缓存命中率: ").append(getCacheHitRate()).append("%");

        return stats.toString();
    }
}
