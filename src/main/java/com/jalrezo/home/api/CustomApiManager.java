/*
 * Wraps a small signed HTTP API behind one shared instance. initApiConfig stores the base URL, key
 * and secret; each request method then builds a parameter map with a seconds timestamp "t" and the
 * key, signs it through generateSign and MD5Util, and sends it to a fixed path under the base URL
 * via bp0 or x20 with an anonymous z0 handler. The handlers turn the reply body into text and
 * report to the caller's callback: raw text for the list and search calls, a Gson-built InitBean
 * for the app config, a config string for the data source, and a URL plus digest for the spider
 * JAR. Configuration must be set before any request, because every method reads the current fields
 * at the moment it builds its parameters.
 */
package com.jalrezo.home.api;

import android.content.Context;
import android.util.Log;

import androidx.base.bp0;
import androidx.base.hp;
import androidx.base.AccountManager;
import androidx.base.rt0;
import androidx.base.x20;
import androidx.base.z0;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.InitBean;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 自定义API管理器
 * 使用自定义API地址和密钥
 */
public class CustomApiManager {
    
    /**
     * Log tag shared by every message in this class, including those from the anonymous response
     * handlers.
     */
    private static final String TAG = "CustomApiManager";
    /**
     * Created lazily by getInstance; every request method reads the fields of this one object.
     */
    private static CustomApiManager instance;
    
    // API配置
    private String apiBaseUrl = "";
    /**
     * This field and apiBaseUrl start empty, so until initApiConfig runs isApiConfigValid is false
     * and request paths are relative, e.g. just "/api/app/nav". apiKey is sent with every request
     * and is part of every signature.
     */
    private String apiKey = "";
    /**
     * Only appended to the signature string inside generateSign; it is never sent as a request
     * parameter of its own.
     */
    private String apiSecret = "";
    /**
     * Read only by getApiConfigInfo for display; no request path depends on it.
     */
    private boolean isEncryptionEnabled = false;
    
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CustomApiManager() {
        // 私有构造函数，单例模式
    }
    
    /**
     * synchronized makes the null check and the creation one atomic step, so two threads calling
     * at once cannot build two instances.
     */
    public static synchronized CustomApiManager getInstance() {
        if (instance == null) {
            instance = new CustomApiManager();
        }
        return instance;
    }
    
    /**
     * 生成API签名
     * 签名方法：将所有参数按key排序，拼接成字符串后进行MD5加密
     */
    private String generateSign(Map<String, String> params) {
        // Any exception while building or hashing is caught below and becomes an empty signature
        // instead of propagating to the request method.
        try {
            // 使用Stream API进行排序和拼接
            StringBuilder sb = new StringBuilder();
            // Sorting by key makes the signature independent of HashMap iteration order; e.g.
            // {t=100, key=k1} always yields "key=k1&t=100". Callers must run this before putting
            // "sign" into the map, or the signature would cover itself.
            params.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .forEach(entry -> {
                    // The separator is written only between pairs, so the first pair has no
                    // leading "&".
                    if (sb.length() > 0) sb.append("&");
                    // Values are appended as they are, without URL encoding; a null value becomes
                    // the text "null".
                    sb.append(entry.getKey()).append("=").append(entry.getValue());
                });

            // 添加密钥
            sb.append("&secret=").append(apiSecret);
            // The secret goes last, after the sorted pairs, so it takes no part in the ordering:
            // with key k1, t 100 and secret s1 the string is "key=k1&t=100&secret=s1". An empty
            // map gives a string that starts with "&secret=". The log line below cuts off as many
            // trailing characters as the secret has and prints "***" in their place, e.g.
            // "key=k1&t=100&secret=***".
            String signStr = sb.toString();

            // 日志中不输出密钥
            Log.d(TAG, "签名原始字符串: "
                    + signStr.substring(0, signStr.length() - String.valueOf(apiSecret).length()) + "***");

            // MD5加密
            String sign = MD5Util.md5(signStr);
            // The value is the 32-character lowercase hex digest from MD5Util.md5, or an empty
            // string if hashing failed there.
            Log.d(TAG, "生成签名: " + sign);
            return sign;
        } catch (Exception e) {
            Log.e(TAG, "生成签名失败", e);
            // Callers still put this empty value under "sign" and send the request.
            return "";
        }
    }
    
    /**
     * 初始化API配置
     */
    public void initApiConfig(String baseUrl, String apiKey, String apiSecret, boolean isEncryptionEnabled) {
        // Replaces all four settings together. Requests already sent keep the parameters they were
        // built with; later calls use the new values.
        this.apiBaseUrl = baseUrl;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.isEncryptionEnabled = isEncryptionEnabled;
        
        // The secret is kept out of these log lines, but the URL and key are logged in full.
        Log.d(TAG, "API配置初始化完成");
        Log.d(TAG, "BaseURL: " + baseUrl);
        Log.d(TAG, "APIKey: " + apiKey);
        Log.d(TAG, "加密启用: " + isEncryptionEnabled);
    }
    
    /**
     * 获取应用配置
     * @param context 上下文
     * @param uid 用户ID
     * @param callback 回调
     */
    public void getAppConfig(Context context, String uid, ConfigCallback callback) {
        Log.d(TAG, "开始获取应用配置");
        
        // 构建请求参数
        Map<String, String> params = new HashMap<>();
        // A null uid is left out of both the signature and the request, rather than being sent as
        // "null".
        if (uid != null) params.put("uid", uid);
        // Seconds since the epoch, truncated by the integer division. The same string is both
        // signed and sent, so the two always agree.
        String t = String.valueOf(System.currentTimeMillis() / 1000); // 当前时间戳
        params.put("t", t);
        params.put("key", apiKey);
        
        // 生成签名
        String sign = generateSign(params);
        // Added only after signing, so "sign" is not part of its own input; the map now holds the
        // parameters exactly as sent.
        params.put("sign", sign);
        
        // 发送请求
        String url = apiBaseUrl + "/api/app/ini";
        ((bp0) new bp0<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    // An absent body becomes "", which then fails JSON parsing in onSuccess and
                    // reaches onConfigError through the catch.
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    try {
                        // response.a is treated as the body text; it is logged in full.
                        String responseData = response.a;
                        Log.d(TAG, "配置获取成功: " + responseData);
                        
                        // 解析JSON响应
                        JSONObject jsonObject = new JSONObject(responseData);
                        // getInt throws when "code" is missing or not numeric, so such replies end
                        // in the catch block and are reported as a parse failure, not an API
                        // error.
                        int code = jsonObject.getInt("code");
                        
                        // Only code 1 counts as success; any other value takes the msg branch.
                        if (code == 1) {
                            // "data" is read as a string and parsed a second time by Gson;
                            // getString also accepts a nested object and returns its JSON text.
                            String data = jsonObject.getString("data");
                            // Gson maps the data JSON onto InitBean fields; a malformed payload
                            // throws and is reported through onConfigError.
                            InitBean initBean = (InitBean) new Gson().fromJson(data, InitBean.class);
                            
                            // 保存配置
                            AccountManager.m(initBean);
                            
                            // AccountManager.m has already been called with the bean at this
                            // point, so the callback runs after that step.
                            if (callback != null) {
                                callback.onConfigLoaded(initBean);
                            }
                            
                            Log.d(TAG, "应用配置解析并保存成功");
                        } else {
                            // getString throws if an error reply has no "msg"; that case also
                            // falls into the catch, and the caller sees a parse-failure message
                            // instead.
                            String message = jsonObject.getString("msg");
                            Log.e(TAG, "配置获取失败: " + message);
                            
                            if (callback != null) {
                                callback.onConfigError(message);
                            }
                        }
                    } catch (Exception e) {
                        // One catch covers JSON, Gson and callback exceptions alike, so an
                        // exception thrown by onConfigLoaded is also reported as a config error.
                        Log.e(TAG, "解析配置响应失败", e);
                        if (callback != null) {
                            callback.onConfigError("解析配置失败: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    // response.b is used as the failure cause; when there is none, a fixed
                    // "network request failed" text is reported.
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取配置网络请求失败: " + error);
                    
                    if (callback != null) {
                        callback.onConfigError(error);
                    }
                }
            });
    }
    
    /**
     * 获取首页推荐视频
     * @param callback 回调
     */
    public void getIndexVideo(ApiCallback callback) {
        // Only "t" and "key" are signed here. The body text goes to onSuccess unparsed, whatever
        // its content.
        Log.d(TAG, "获取首页推荐视频");
        
        Map<String, String> params = new HashMap<>();
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("t", t);
        params.put("key", apiKey);
        
        String sign = generateSign(params);
        params.put("sign", sign);
        
        // There is no isApiConfigValid check, so an unset base URL yields the relative path
        // "/api/app/index_video".
        String url = apiBaseUrl + "/api/app/index_video";
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    Log.d(TAG, "首页推荐视频获取成功");
                    if (callback != null) {
                        // The reply is not checked for a success code; any body that reaches
                        // onSuccess is delivered as success.
                        callback.onSuccess(response.a);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取首页推荐视频失败: " + error);
                    
                    if (callback != null) {
                        // Both paths check the callback for null, so passing null just sends the
                        // request and logs the outcome.
                        callback.onError(error);
                    }
                }
            });
    }
    
    /**
     * 获取导航列表
     * @param callback 回调
     */
    public void getNavList(ApiCallback callback) {
        // Same as getIndexVideo except for the path and the log text.
        Log.d(TAG, "获取导航列表");
        
        Map<String, String> params = new HashMap<>();
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("t", t);
        params.put("key", apiKey);
        
        String sign = generateSign(params);
        params.put("sign", sign);
        
        String url = apiBaseUrl + "/api/app/nav";
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    // An absent body is passed to the callback as an empty string rather than as
                    // an error.
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    Log.d(TAG, "导航列表获取成功");
                    if (callback != null) {
                        callback.onSuccess(response.a);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取导航列表失败: " + error);
                    
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
    }
    
    /**
     * 获取视频列表
     * @param typeId 分类ID
     * @param page 页码
     * @param callback 回调
     */
    public void getVideoList(String typeId, int page, ApiCallback callback) {
        // typeId and page are signed and sent as "tid" and "pg". For example, typeId "2" and page
        // 3 with key k1, t 100 and secret s1 sign "key=k1&pg=3&t=100&tid=2&secret=s1".
        Log.d(TAG, "获取视频列表 - 分类ID: " + typeId + ", 页码: " + page);
        
        Map<String, String> params = new HashMap<>();
        // A null typeId is still put into the map and is signed as "tid=null".
        params.put("tid", typeId);
        // The page number is not range-checked; zero or negative values are sent as given.
        params.put("pg", String.valueOf(page));
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("t", t);
        params.put("key", apiKey);
        
        String sign = generateSign(params);
        params.put("sign", sign);
        
        String url = apiBaseUrl + "/api/app/video";
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    Log.d(TAG, "视频列表获取成功");
                    if (callback != null) {
                        callback.onSuccess(response.a);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取视频列表失败: " + error);
                    
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
    }
    
    /**
     * 获取视频详情
     * @param videoId 视频ID
     * @param callback 回调
     */
    public void getVideoDetail(String videoId, ApiCallback callback) {
        Log.d(TAG, "获取视频详情 - 视频ID: " + videoId);
        
        Map<String, String> params = new HashMap<>();
        // The video id is sent as "id", and sorting puts it first, e.g.
        // "id=7&key=k1&t=100&secret=s1".
        params.put("id", videoId);
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("t", t);
        params.put("key", apiKey);
        
        String sign = generateSign(params);
        params.put("sign", sign);
        
        String url = apiBaseUrl + "/api/app/video_detail";
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    Log.d(TAG, "视频详情获取成功");
                    if (callback != null) {
                        callback.onSuccess(response.a);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取视频详情失败: " + error);
                    
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
    }
    
    /**
     * 搜索视频
     * @param keyword 关键词
     * @param callback 回调
     */
    public void searchVideo(String keyword, ApiCallback callback) {
        Log.d(TAG, "搜索视频 - 关键词: " + keyword);
        
        Map<String, String> params = new HashMap<>();
        // The keyword is signed as raw text; generateSign does no encoding, so characters such as
        // "&" or "=" in it become part of the signed string unchanged.
        params.put("text", keyword);
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("t", t);
        params.put("key", apiKey);
        
        String sign = generateSign(params);
        params.put("sign", sign);
        
        String url = apiBaseUrl + "/api/app/search";
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body() != null ? response.body().string() : "";
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    Log.d(TAG, "视频搜索成功");
                    if (callback != null) {
                        callback.onSuccess(response.a);
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "搜索视频失败: " + error);
                    
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
    }
    
    /**
     * 获取数据源配置
     * @param context 上下文
     * @param uid 用户ID
     * @param callback 回调
     */
    public void getSourceConfig(Context context, String uid, SourceCallback callback) {
        // 验证API配置
        if (!isApiConfigValid()) {
            // This method and getSpiderJar call their callback without a null check, so callers
            // must pass one. It fails early with a fixed message, before any network work, when
            // the base URL, key or secret is empty.
            callback.onSourceError("API配置无效");
            return;
        }
        
        Log.d(TAG, "开始获取数据源配置");
        
        // 生成时间戳
        long currentTime = System.currentTimeMillis() / 1000;
        
        // 构建请求参数并生成签名
        Map<String, String> signParams = new HashMap<>();
        signParams.put("key", apiKey);
        signParams.put("t", String.valueOf(currentTime));
        // uid is added even when null, so it is signed as "uid=null", unlike getAppConfig, which
        // omits a null uid.
        signParams.put("uid", uid);
        
        // 生成签名
        String sign = generateSign(signParams);
        
        // 使用相同的参数进行请求
        Map<String, String> requestParams = new HashMap<>();
        // A second map is built instead of adding "sign" to signParams. Both maps get the same
        // key, t and uid values, so the sent values match what was signed, just as in the other
        // methods.
        requestParams.put("key", apiKey);
        requestParams.put("t", String.valueOf(currentTime));
        requestParams.put("uid", uid);
        requestParams.put("sign", sign);
        
        // 构建请求URL
        String baseUrl = apiBaseUrl;
        String url;
        
        // 确保URL格式正确
        if (!baseUrl.startsWith("http")) {
            baseUrl = "http://" + baseUrl;
        }
        
        // Only this method and getSpiderJar add a scheme; the other requests use apiBaseUrl
        // exactly as stored.
        url = baseUrl + "/api/source/config";
        Log.d(TAG, "数据源配置请求URL: " + url);
        
        // 发送请求
        ((x20) new x20<String>(url)
            .params(requestParams))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body().string();
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    try {
                        String responseData = response.a;
                        Log.d(TAG, "数据源配置API响应: " + responseData);
                        
                        // 解析JSON响应
                        JSONObject jsonObject = new JSONObject(responseData);
                        // optInt with default -1 means a missing or non-numeric code is handled as
                        // an API error rather than throwing.
                        int code = jsonObject.optInt("code", -1);
                        
                        if (code == 1) {
                            // 成功获取配置
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                // An empty or absent "config" counts as failure; only a non-empty
                                // value reaches onSourceLoaded, passed on as raw text.
                                String config = data.optString("config", "");
                                if (!config.isEmpty()) {
                                    callback.onSourceLoaded(config);
                                } else {
                                    callback.onSourceError("数据源配置为空");
                                }
                            } else {
                                callback.onSourceError("数据源配置响应数据格式错误");
                            }
                        } else {
                            // API返回错误
                            String errorMsg = jsonObject.optString("msg", "未知错误");
                            // A missing "msg" falls back to the "unknown error" text, and the
                            // message is prefixed so that source-config errors can be told apart.
                            callback.onSourceError("数据源配置API返回错误: " + errorMsg);
                        }
                        
                    } catch (Exception e) {
                        Log.e(TAG, "解析数据源配置响应失败", e);
                        // Catches JSON errors and any exception thrown by the callbacks alike,
                        // since those calls sit inside the try.
                        callback.onSourceError("解析数据源配置响应失败: " + e.getMessage());
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取数据源配置网络请求失败: " + error);
                    callback.onSourceError(error);
                }
            });
    }
    
    /**
     * 获取爬虫JAR文件
     */
    public void getSpiderJar(Context context, String uid, SpiderCallback callback) {
        // Uses the same validity gate and signing scheme as getSourceConfig: key, t and uid are
        // signed, and the signature is added to a separate map.
        if (!isApiConfigValid()) {
            callback.onSpiderError("API配置无效");
            return;
        }
        
        Log.d(TAG, "开始获取爬虫JAR文件");
        // One timestamp string is reused for both maps, so the signed and the sent "t" are
        // identical.
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        
        // 构建签名参数
        Map<String, String> signParams = new HashMap<>();
        signParams.put("key", apiKey);
        signParams.put("t", t);
        signParams.put("uid", uid);
        
        String sign = generateSign(signParams);
        
        // 构建完整的请求参数
        Map<String, String> params = new HashMap<>();
        params.put("key", apiKey);
        params.put("t", t);
        params.put("uid", uid);
        params.put("sign", sign);
        
        String url = apiBaseUrl + "/api/spider/jar";
        // 确保URL格式正确
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Log.d(TAG, "爬虫JAR请求URL: " + url);
        
        ((x20) new x20<String>(url)
            .params(params))
            .execute(new z0<String>() {
                @Override
                public String convertResponse(Response response) throws IOException {
                    return response.body().string();
                }

                @Override
                public void onSuccess(rt0<String> response) {
                    try {
                        String responseData = response.a;
                        Log.d(TAG, "爬虫JAR API响应: " + responseData);
                        
                        // 解析JSON响应
                        JSONObject jsonObject = new JSONObject(responseData);
                        int code = jsonObject.optInt("code", -1);
                        
                        if (code == 1) {
                            // 成功获取JAR信息
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String jarUrl = data.optString("jar_url", "");
                                // md5 defaults to an empty string and is passed on unchecked; only
                                // jar_url must be non-empty for success.
                                String md5 = data.optString("md5", "");
                                
                                if (!jarUrl.isEmpty()) {
                                    // Both values go to the callback as they are; nothing here
                                    // downloads the JAR or compares its digest.
                                    callback.onSpiderLoaded(jarUrl, md5);
                                } else {
                                    callback.onSpiderError("爬虫JAR URL为空");
                                }
                            } else {
                                callback.onSpiderError("爬虫JAR响应数据格式错误");
                            }
                        } else {
                            // API返回错误
                            String errorMsg = jsonObject.optString("msg", "未知错误");
                            callback.onSpiderError("爬虫JAR API返回错误: " + errorMsg);
                        }
                        
                    } catch (Exception e) {
                        Log.e(TAG, "解析爬虫JAR响应失败", e);
                        callback.onSpiderError("解析爬虫JAR响应失败: " + e.getMessage());
                    }
                }

                @Override
                public void onError(rt0<String> response) {
                    String error = response.b != null ? 
                        response.b.getMessage() : "网络请求失败";
                    Log.e(TAG, "获取爬虫JAR网络请求失败: " + error);
                    // Network failures reach the same callback method as API and parse errors, so
                    // callers cannot tell them apart by method.
                    callback.onSpiderError(error);
                }
            });
    }
    
    /**
     * 检查API配置是否有效
     * @return 如果配置有效返回true，否则返回false
     */
    public boolean isApiConfigValid() {
        // True only when all three strings are non-null and non-empty; isEncryptionEnabled plays
        // no part, and whitespace-only values count as set.
        return apiBaseUrl != null && !apiBaseUrl.isEmpty() &&
               apiKey != null && !apiKey.isEmpty() &&
               apiSecret != null && !apiSecret.isEmpty();
    }
    
    /**
     * 获取当前API配置信息
     * @return API配置信息字符串
     */
    public String getApiConfigInfo() {
        // An incomplete configuration yields the "not configured" text instead of a partial
        // description.
        if (!isApiConfigValid()) {
            return "未配置";
        }
        // The secret is left out; the base URL, the key and the encryption flag are shown, the
        // flag as enabled or disabled text.
        return String.format("BaseURL: %s, APIKey: %s, 加密: %s", 
            apiBaseUrl, apiKey, isEncryptionEnabled ? "启用" : "禁用");
    }
    
    /**
     * 解析初始化数据
     * @param jsonData 解析后的JSON数据
     * @return InitBean对象
     */
    private InitBean parseInitData(JSONObject jsonData) {
        // Builds an InitBean field by field from a flat JSON object instead of using Gson. Each
        // known key is copied into a new MsgDTO only when present, so absent keys keep whatever
        // default MsgDTO gives them.
        try {
            Log.d(TAG, "开始解析初始化数据");
            
            InitBean initBean = new InitBean();
            
            // 创建msg对象
            InitBean.MsgDTO msgDTO = new InitBean.MsgDTO();
            // The MsgDTO is attached before it is filled, so any bean returned always carries it.
            initBean.msg = msgDTO;
            
            // 解析各个字段
            if (jsonData.has("app_bb")) {
                msgDTO.appBb = jsonData.optString("app_bb");
            }
            
            if (jsonData.has("app_nshow")) {
                msgDTO.appNshow = jsonData.optString("app_nshow");
            }
            
            if (jsonData.has("app_nurl")) {
                msgDTO.appNurl = jsonData.optString("app_nurl");
            }
            
            // app_json, app_jsonb and app_jsonc share one rule: a value starting with "fybo+" is
            // replaced by the result of hp.d, and any other value is stored as read.
            if (jsonData.has("app_json")) {
                String appJson = jsonData.optString("app_json");
                // 检查是否需要解密
                if (appJson != null && appJson.startsWith("fybo+")) {
                    // If hp.d throws, the outer catch returns null for the whole bean and discards
                    // the fields already copied.
                    String decrypted = hp.d(appJson);
                    msgDTO.appJson = decrypted;
                    Log.d(TAG, "解密 app_json 成功");
                } else {
                    msgDTO.appJson = appJson;
                }
            }
            
            if (jsonData.has("app_jsonb")) {
                String appJsonb = jsonData.optString("app_jsonb");
                if (appJsonb != null && appJsonb.startsWith("fybo+")) {
                    String decrypted = hp.d(appJsonb);
                    msgDTO.appJsonb = decrypted;
                    Log.d(TAG, "解密 app_jsonb 成功");
                } else {
                    msgDTO.appJsonb = appJsonb;
                }
            }
            
            if (jsonData.has("app_jsonc")) {
                String appJsonc = jsonData.optString("app_jsonc");
                // 检查是否需要解密
                if (appJsonc != null && appJsonc.startsWith("fybo+")) {
                    String decrypted = hp.d(appJsonc);
                    msgDTO.appJsonc = decrypted;
                    Log.d(TAG, "解密 app_jsonc 成功");
                } else {
                    msgDTO.appJsonc = appJsonc;
                }
            }
            
            if (jsonData.has("ui_startad")) {
                msgDTO.uiStartad = jsonData.optString("ui_startad");
            }
            
            // The JSON key "mode" fills uiMode; unlike its neighbours, the key has no "ui_"
            // prefix.
            if (jsonData.has("mode")) {
                msgDTO.uiMode = jsonData.optString("mode");
            }
            
            if (jsonData.has("ui_state")) {
                msgDTO.uiState = jsonData.optString("ui_state");
            }
            
            if (jsonData.has("ui_logo")) {
                msgDTO.uiLogo = jsonData.optString("ui_logo");
            }
            
            if (jsonData.has("logon_way")) {
                msgDTO.logonWay = jsonData.optString("logon_way");
            }
            
            if (jsonData.has("app_about")) {
                msgDTO.appAbout = jsonData.optString("app_about");
            }
            
            if (jsonData.has("kami_url")) {
                msgDTO.kamiUrl = jsonData.optString("kami_url");
            }
            
            if (jsonData.has("ui_paybackg")) {
                msgDTO.uiPaybackg = jsonData.optString("ui_paybackg");
            }
            
            if (jsonData.has("ui_kefu")) {
                msgDTO.uiKefu = jsonData.optString("ui_kefu");
            }
            
            if (jsonData.has("ui_group")) {
                msgDTO.uiGroup = jsonData.optString("ui_group");
            }
            
            if (jsonData.has("ui_community")) {
                msgDTO.uiCommunity = jsonData.optString("ui_community");
            }
            
            if (jsonData.has("ui_parse_name")) {
                msgDTO.uiParseName = jsonData.optString("ui_parse_name");
            }
            
            Log.d(TAG, "初始化数据解析完成");
            return initBean;
            
        } catch (Exception e) {
            Log.e(TAG, "解析初始化数据失败: " + e.getMessage(), e);
            // On any exception the caller gets null, never a partly filled bean.
            return null;
        }
    }
    
    /**
     * API回调接口
     */
    public interface ApiCallback {
        /**
         * Receives the reply body as unparsed text.
         */
        void onSuccess(String data);
        /**
         * Receives the failure cause's message, or the fixed network-failure text when there is no
         * cause.
         */
        void onError(String error);
    }
    
    /**
     * 配置回调接口
     */
    public interface ConfigCallback {
        /**
         * Called with the bean after AccountManager.m has received it.
         */
        void onConfigLoaded(InitBean initBean);
        /**
         * Gets the server's "msg" text, a parse-failure text carrying the exception message, or a
         * network error.
         */
        void onConfigError(String error);
    }
    
    /**
     * 数据源配置回调接口
     */
    public interface SourceCallback {
        /**
         * Receives the non-empty "config" string from the response data.
         */
        void onSourceLoaded(String configJson);
        void onSourceError(String error);
    }
    
    /**
     * 爬虫JAR回调接口
     */
    public interface SpiderCallback {
        /**
         * url is always the non-empty jar_url; md5 may be an empty string.
         */
        void onSpiderLoaded(String url, String md5);
        void onSpiderError(String error);
    }
    
    /**
     * MD5 摘要工具类
     */
    public static class MD5Util {
        /**
         * Returns the 16-byte MD5 digest as 32 lowercase hex characters, or "" if hashing fails.
         */
        public static String md5(String input) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the digest of non-ASCII input
                // depends on that charset.
                byte[] array = md.digest(input.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : array) {
                    // OR-ing with 0x100 forces a three-digit hex string whose first digit is then
                    // dropped, which keeps the leading zero: 0x0A becomes "10a" and then "0a", and
                    // -1 becomes 0x1FF, "1ff", then "ff".
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                return sb.toString();
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * A private constructor keeps this a static-only helper.
         */
        private MD5Util() {}
    }
}
