/*
 * Fetches module source text by URL, caching it in memory under the full URL and on disk under the
 * URL's last path segment. It also unwraps a "//bb"-prefixed Base64 payload into bytes. fetch
 * checks the in-memory map first and sends http URLs to request. request checks the disk file,
 * then performs a blocking OkHttp GET, stores the body in the map, and writes it to disk on a
 * background thread unless the host is loopback. Other prefixes yield an empty string, which
 * callers treat as failure. One shared instance lives in Loader and is returned by get.
 */
package com.github.tvbox.osc.util;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 负责HTTP请求、文件缓存与字节码处理
 */
public class Module {

    private static final String TAG = "Module";
    /**
     * Keyed by full URL.
     */
    private final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static Module get() {
        return Loader.INSTANCE;
    }

    /**
     * HTTP请求获取字符串内容
     */
    private String request(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Disk entries are named only by the last segment, so a/x.js and b/x.js share one
            // cache file.
            File cacheFile = Path.js(uri.getLastPathSegment());
            
            // 检查缓存文件
            if (cacheFile.exists()) {
                Log.d(TAG, "使用本地缓存文件: " + cacheFile.getAbsolutePath());
                // A disk hit is not put into the memory map, so each fetch of that URL rereads the
                // file.
                return Path.read(cacheFile);
            }
            
            // 网络请求
            Log.d(TAG, "开始网络请求获取模块: " + url);
            Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0")
                .build();
            
            // execute blocks the calling thread until the response arrives.
            Response response = OkHttp.client().newCall(request).execute();
            // Only exactly 200 counts as success. A 204 or 206 is treated as a failure and yields
            // an empty string.
            if (response.code() != 200) {
                Log.w(TAG, "HTTP请求失败，状态码: " + response.code() + ", URL: " + url);
                response.close();
                return "";
            }
            
            byte[] bytes = response.body().bytes();
            // The body is always decoded as UTF-8, whatever charset the response declares.
            String content = new String(bytes, StandardCharsets.UTF_8);
            cache.put(url, content);
            
            // 异步缓存非本地文件
            boolean isLocal = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
            if (!isLocal) {
                // The caller gets the content without waiting for this write. The thread receives
                // the raw bytes, not the decoded string.
                new Thread(() -> cacheFile(cacheFile, bytes)).start();
            }
            
            return content;
        } catch (Exception e) {
            Log.e(TAG, "请求模块失败: " + e.getMessage());
            // Failures are not stored, so the next fetch tries the network again.
            return "";
        }
    }

    /**
     * 缓存文件到本地
     */
    private static void cacheFile(File file, byte[] data) {
        try {
            Path.write(file, data);
            Log.d(TAG, "模块文件已缓存到本地: " + file.getAbsolutePath());
        } catch (Exception e) {
            Log.e(TAG, "缓存模块文件失败: " + e.getMessage());
        }
    }

    /**
     * 字节码解码
     */
    public byte[] bb(String content) {
        if (content != null && content.startsWith("//bb")) {
            try {
                // 解码Base64
                byte[] encrypted = Base64.decode(content.substring(4), Base64.DEFAULT);
                // Example: 10 decoded bytes produce a 6-byte result, a leading 1 followed by
                // decoded bytes 5 through 9.
                int length = encrypted.length - 4;
                byte[] decrypted = new byte[length];
                // 首字节置为1，其后为跳过5字节头部的数据
                decrypted[0] = 1;
                // Input that decodes to fewer than five bytes makes the allocation or copy throw,
                // so an empty array is returned.
                System.arraycopy(encrypted, 5, decrypted, 1, encrypted.length - 5);
                Log.d(TAG, "字节码解码成功，长度: " + length);
                return decrypted;
            } catch (Exception e) {
                Log.e(TAG, "字节码解码失败: " + e.getMessage());
                return new byte[0];
            }
        }
        // Null or unprefixed content returns the same empty array as a decode failure, so callers
        // cannot tell the two apart.
        Log.w(TAG, "内容不是字节码格式");
        return new byte[0];
    }

    /**
     * 获取模块内容
     */
    public String fetch(String url) {
        // 检查缓存
        if (cache.containsKey(url)) {
            Log.d(TAG, "使用缓存的模块内容: " + url);
            return cache.get(url);
        }
        
        // The "http" prefix also matches https URLs.
        if (url.startsWith("http")) {
            // 远程HTTP模块
            Log.d(TAG, "检测到HTTP模块，开始网络请求: " + url);
            String content = request(url);
            if (!content.isEmpty()) {
                Log.d(TAG, "HTTP模块加载成功，长度: " + content.length());
            } else {
                Log.w(TAG, "HTTP模块加载失败: " + url);
            }
            return content;
        } else if (url.startsWith("assets")) {
            // assets模块（此项目暂不支持）
            Log.d(TAG, "加载assets模块: " + url);
            return "";
        } else if (url.startsWith("lib/")) {
            // 库模块（此项目暂不支持）
            Log.d(TAG, "加载库模块: " + url);
            return "";
        }
        Log.d(TAG, "不支持的模块类型: " + url);
        return "";
    }

    public void clearCache() {
        // Only the memory map is cleared. Files written to disk stay, so request keeps serving
        // them.
        cache.clear();
        Log.d(TAG, "模块缓存已清除");
    }

    public int getCacheSize() {
        return cache.size();
    }
    
    /**
     * 测试HTTP JS API功能
     */
    public String testHttpJsApi(String testUrl) {
        Log.d(TAG, "开始测试HTTP JS API功能: " + testUrl);
        
        try {
            // 测试HTTP请求功能
            long startTime = System.currentTimeMillis();
            String content = fetch(testUrl);
            // Elapsed time includes memory and disk cache hits, not only network time.
            long elapsed = System.currentTimeMillis() - startTime;
            
            if (!content.isEmpty()) {
                Log.d(TAG, "HTTP JS API测试成功，耗时: " + elapsed + "ms，内容长度: " + content.length());
                
                // 检查字节码格式
                if (content.startsWith("//bb")) {
                    Log.d(TAG, "检测到字节码格式，尝试解码...");
                    byte[] decoded = bb(content);
                    if (decoded.length > 0) {
                        Log.d(TAG, "字节码解码成功，长度: " + decoded.length);
                        // Reports the length of the encoded text, not of the decoded bytes.
                        return "测试成功：获取到字节码格式JS文件，大小：" + content.length() + "字节";
                    } else {
                        Log.w(TAG, "字节码解码失败");
                        return "测试部分成功：获取到JS文件但字节码解码失败";
                    }
                } else {
                    Log.d(TAG, "检测到标准JS格式");
                    return "测试成功：获取到标准JS文件，大小：" + content.length() + "字节";
                }
            } else {
                Log.w(TAG, "HTTP JS API测试失败：无法获取内容");
                return "测试失败：无法获取JS文件内容";
            }
            
        } catch (Exception e) {
            Log.e(TAG, "HTTP JS API测试异常: " + e.getMessage());
            return "测试异常：" + e.getMessage();
        }
    }

    // 单例容器
    public static class Loader {
        /**
         * Created when Loader is first initialized, which happens on the first call to get.
         */
        static volatile Module INSTANCE = new Module();

        private Loader() {}
    }
}
