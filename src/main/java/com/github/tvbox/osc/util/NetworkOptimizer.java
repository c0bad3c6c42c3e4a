/*
 * Builds a tuned OkHttpClient and installs it, along with request-policy values, into the shared
 * bg0.a.a object. It then offers status, cache-clearing and warm-up helpers that read that same
 * client back. initOptimizedNetwork has to run first, because getNetworkStats and
 * clearNetworkCache fall into their catch blocks while bg0.a.a.c is null. Each request sent by
 * this client passes NetworkInterceptor, which adds headers, forces cache use when the singleton
 * reports no connection, and logs timing. It then passes CacheInterceptor, which stamps a
 * URL-dependent max-age on network responses before the cache stores them.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.base.bg0;
import androidx.base.dj;
import androidx.base.rz;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkOptimizer {
    
    private static final String TAG = "NetworkOptimizer";
    
    /**
     * Lazily created singleton; the interceptors reach it through getInstance for their
     * connectivity checks.
     */
    private static NetworkOptimizer instance;
    /**
     * Obtained once from the application context in the constructor; if it is null,
     * isNetworkConnected reports false and getNetworkType reports "None".
     */
    private ConnectivityManager connectivityManager;
    
    // OkHttp配置参数
    private static final int CONNECT_TIMEOUT = 15; // 连接超时 15秒
    private static final int READ_TIMEOUT = 30; // 读取超时 30秒
    private static final int WRITE_TIMEOUT = 30; // 写入超时 30秒
    /**
     * Dispatcher limits: once 16 calls run overall or 4 run against one host, further asynchronous
     * calls wait in the queue that getNetworkStats counts.
     */
    private static final int MAX_REQUESTS = 16; // 最大并发请求数
    private static final int MAX_REQUESTS_PER_HOST = 4; // 每个主机最大请求数
    private static final long KEEP_ALIVE_DURATION = 5; // 连接保活时间 5分钟
    private static final int MAX_IDLE_CONNECTIONS = 5; // 最大空闲连接数
    
    // 缓存配置
    private static final int CACHE_SIZE = 20 * 1024 * 1024; // 20MB缓存

    
    private NetworkOptimizer() {
        connectivityManager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    
    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NetworkOptimizer getInstance() {
        if (instance == null) {
            instance = new NetworkOptimizer();
        }
        return instance;
    }
    
    // 初始化优化的网络配置
    public void initOptimizedNetwork() {
        // Any exception during setup is logged and swallowed; if it is thrown before bg0.a.a.c is
        // assigned, that field keeps its previous value.
        try {
            // 1. 创建缓存目录
            File cacheDir = new File(App.getInstance().getCacheDir(), "http_cache");
            // The cache lives under the app cache directory and is capped at 20 × 1024 × 1024 =
            // 20,971,520 bytes; OkHttp evicts older entries once that size is exceeded.
            Cache cache = new Cache(cacheDir, CACHE_SIZE);
            
            // 2. 创建连接池
            ConnectionPool connectionPool = new ConnectionPool(
                MAX_IDLE_CONNECTIONS,
                KEEP_ALIVE_DURATION,
                TimeUnit.MINUTES
            );
            
            // 3. 创建分发器（控制并发）
            Dispatcher dispatcher = new Dispatcher();
            // These limits apply to enqueued (async) calls: with 16 running, a 17th waits, and a
            // fifth concurrent call to one host waits even if fewer than 16 run in total.
            dispatcher.setMaxRequests(MAX_REQUESTS);
            dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);
            
            // 4. 构建优化的OkHttpClient
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .connectionPool(connectionPool)
                    .dispatcher(dispatcher)
                    .cache(cache)
                    .retryOnConnectionFailure(true);

            
            // 5. 添加网络拦截器
            builder.addInterceptor(new NetworkInterceptor());
            // Order matters: NetworkInterceptor is an application interceptor and sees every call,
            // including those answered from cache. CacheInterceptor is a network interceptor, so
            // it only rewrites responses that come from the network, and does so before the cache
            // decides whether to store them.
            builder.addNetworkInterceptor(new CacheInterceptor());
            
            // 6. 构建OkHttpClient
            OkHttpClient okHttpClient = builder.build();

            // 7. 应用到OkGo
            bg0 okGo = bg0.a.a;
            if (okHttpClient == null) {
                throw new NullPointerException("okHttpClient == null");
            }
            // Installs the client on bg0.a.a; getNetworkStats and clearNetworkCache read it back
            // from field c.
            okGo.c = okHttpClient;
            
            // 8. 设置请求缓存策略
            okGo.e = dj.FIRST_CACHE_THEN_REQUEST; // 优先缓存，然后请求
            okGo.f = 300000L;
            okGo.d = 2;
            
            Log.d(TAG, "网络优化配置完成");
            Log.d(TAG, "连接超时: " + CONNECT_TIMEOUT + "s");
            Log.d(TAG, "读取超时: " + READ_TIMEOUT + "s");
            Log.d(TAG, "最大并发: " + MAX_REQUESTS);
            // CACHE_SIZE of 20,971,520 bytes formats as "20.0 MB".
            Log.d(TAG, "缓存大小: " + formatBytes(CACHE_SIZE));
            
        } catch (Exception e) {
            Log.e(TAG, "网络优化初始化失败: " + e.getMessage(), e);
        }
    }
    

    
    // 网络拦截器 - 添加请求头和监控
    public static class NetworkInterceptor implements Interceptor {

        /**
         * Adds User-Agent and keep-alive headers and switches to FORCE_CACHE when no active
         * network is connected. It then times the rest of the chain and logs the URL, elapsed
         * milliseconds and status code.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            
            // 添加通用请求头
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Connection", "keep-alive");
            
            // 检查网络状态
            if (!isNetworkAvailable()) {
                // 离线时使用缓存
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            
            // With FORCE_CACHE set above, OkHttp answers only from the cache and returns a 504
            // response when nothing usable is cached, instead of touching the network.
            Request request = requestBuilder.build();

            long startTime = System.currentTimeMillis();
            // Timing covers everything after this interceptor, including cache lookup and the
            // network interceptor, so cache hits are logged too.
            Response response = chain.proceed(request);
            long endTime = System.currentTimeMillis();

            Log.d(TAG, "网络请求: " + request.url() + 
                      " 耗时: " + (endTime - startTime) + "ms" +
                      " 状态: " + response.code());
            
            return response;
        }
        
        /**
         * Goes through the singleton because this static nested class holds no reference to an
         * optimizer instance.
         */
        private boolean isNetworkAvailable() {
            NetworkOptimizer optimizer = NetworkOptimizer.getInstance();
            return optimizer.isNetworkConnected();
        }

        /**
         * Built from the OS release and device model; for example, release "11" and model "X1"
         * give "TVBox/11 (X1)".
         */
        private String getUserAgent() {
            return "TVBox/" + android.os.Build.VERSION.RELEASE + 
                   " (" + android.os.Build.MODEL + ")";
        }
    }
    
    // 缓存拦截器
    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            
            int maxAge = getCacheMaxAge(request.url().toString());
            
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        }
        
        /**
         * Substrings are matched anywhere in the URL, checked in this order, and the first hit
         * wins. A URL containing both "config" and "detail" gets 300, not 600, and URLs matching
         * nothing also get 300.
         */
        private int getCacheMaxAge(String url) {
            if (url.contains("api.php") || url.contains("config")) {
                return 300;
            }
            if (url.contains("search")) {
                return 180;
            }
            if (url.contains("detail")) {
                return 600;
            }
            return 300;
        }
    }
    
    // 获取网络统计信息
    public String getNetworkStats() {
        StringBuilder stats = new StringBuilder();
        stats.append("=== 网络状态 ===\n");
        stats.append("连接状态: ").append(isNetworkConnected() ? "已连接" : "未连接").append("\n");
        stats.append("网络类型: ").append(getNetworkType()).append("\n");
        
        // Client details need bg0.a.a.c; if no client was installed, the exception below is caught
        // and its message is appended in place of the counts.
        try {
            OkHttpClient client = bg0.a.a.c;
            if (client == null) {
                throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
            }
            Dispatcher dispatcher = client.dispatcher();
            ConnectionPool connectionPool = client.connectionPool();
            
            // Queued counts calls waiting on the dispatcher limits; running counts calls in
            // flight.
            stats.append("排队请求: ").append(dispatcher.queuedCallsCount()).append("\n");
            stats.append("运行请求: ").append(dispatcher.runningCallsCount()).append("\n");
            stats.append("空闲连接: ").append(connectionPool.idleConnectionCount()).append("\n");
            stats.append("总连接数: ").append(connectionPool.connectionCount());
        } catch (Exception e) {
            stats.append("获取详细统计失败: ").append(e.getMessage());
        }
        
        return stats.toString();
    }
    
    // 检查网络连接
    public boolean isNetworkConnected() {
        // Returns true only when an active network exists and reports itself connected; a null
        // manager or any exception gives false.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (Exception e) {
            Log.e(TAG, "检查网络状态失败: " + e.getMessage());
        }
        return false;
    }
    
    // 获取网络类型
    public String getNetworkType() {
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // Only WiFi, mobile and ethernet are named; any other type returns "Unknown",
                    // and no connected active network returns "None".
                    switch (activeNetwork.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            return "WiFi";
                        case ConnectivityManager.TYPE_MOBILE:
                            return "Mobile";
                        case ConnectivityManager.TYPE_ETHERNET:
                            return "Ethernet";
                        default:
                            return "Unknown";
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取网络类型失败: " + e.getMessage());
        }
        return "None";
    }
    
    // 格式化字节大小
    private String formatBytes(long bytes) {
        // Uses binary units: 1536 gives "1.5 KB", and 20,971,520 gives "20.0 MB".
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format("%.1f KB", bytes / 1024.0);
        return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
    }
    
    // 清理网络缓存
    public void clearNetworkCache() {
        // The work is queued through ThreadPoolManager.executeIO and this method returns at once;
        // failures inside the task are only logged.
        ThreadPoolManager.getInstance().executeIO(() -> {
            try {
                OkHttpClient client = bg0.a.a.c;
                if (client == null) {
                    throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
                }
                if (client.cache() != null) {
                    // The size is read before evictAll so that the log reports the bytes freed.
                    long cacheSize = client.cache().size();
                    client.cache().evictAll();
                    Log.d(TAG, "网络缓存已清理，释放空间: " + formatBytes(cacheSize));
                }
            } catch (Exception e) {
                Log.e(TAG, "清理网络缓存失败: " + e.getMessage());
            }
        });
    }
    
    // 预热网络连接
    public void warmupNetwork(String url) {
        ThreadPoolManager.getInstance().executeNetwork(() -> {
            try {
                // The result is discarded; the response is closed right away so that its body and
                // connection are released.
                Response response = ((rz) new rz<>(url).tag("warmup")).execute();
                response.close();
                Log.d(TAG, "网络连接预热完成: " + url);
            } catch (Exception e) {
                Log.e(TAG, "网络预热失败: " + e.getMessage());
            }
        });
    }
}
