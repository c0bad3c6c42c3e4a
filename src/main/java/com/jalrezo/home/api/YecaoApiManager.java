/*
 * Fetches the app-store category list and per-category app lists over HTTP and hands converted
 * results to an asynchronous callback. Each public call builds a URL from the base host, runs an
 * x20 request whose convertResponse reads the body as text, passes that text through n7.d, parses
 * it with Gson into a bean, then maps the bean into plain YecaoCategory or YecaoApp objects. App
 * lists drop disabled entries and are sorted with recommended apps first, then newest update
 * first. One shared Gson and date formatter belong to the instance, which get() normally supplies
 * as a singleton.
 */
package com.jalrezo.home.api;

import android.util.Base64;
import android.util.Log;

import androidx.base.n7;
import androidx.base.rt0;
import androidx.base.x20;
import androidx.base.z0;

import com.google.gson.Gson;
import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.bean.YecaoAppBean;
import com.jalrezo.home.bean.YecaoCategory;
import com.jalrezo.home.bean.YecaoCategoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

public class YecaoApiManager {

    private static final String TAG = "YecaoApiManager";
    /**
     * Created lazily by get(); the constructor is public, so code that calls it directly gets an
     * instance separate from this one.
     */
    private static YecaoApiManager instance;
    private Gson gson;
    /**
     * Parses the server's update-time strings in parseDateTime; it is shared by every request this
     * instance makes.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Default host in Base64 form; baseUrl decodes it only when the system property is absent.
     */
    private static final String BASE_URL_ENC = "aHR0cDovL2JveC5uaWhhb2hlemkuY29t";
    // The host setting talrora.yecao.base points this store at another server.
    private static final String baseUrl = System.getProperty("talrora.yecao.base", new String(Base64.decode(BASE_URL_ENC.getBytes(), 0)));
    private static final String APP_ID = "10013";
    private static final String API_KEY = "YOUR_API_KEY";

    private static final String API_APPFXM = "appfxmm";
    private static final String API_CATEGORY = "category";

    public YecaoApiManager() {
        gson = new Gson();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * Synchronized so that two threads racing on the first call still end up with a single
     * instance.
     */
    public static synchronized YecaoApiManager get() {
        if (instance == null) {
            instance = new YecaoApiManager();
        }
        return instance;
    }

    private String buildApiUrl(String action) {
        // Gives baseUrl + "/api.php?app=10013&act=" + action, e.g. action "category" ends in
        // "&act=category".
        String url = baseUrl + "/api.php?app=" + APP_ID + "&act=" + action;
        Log.d(TAG, "构建API URL: " + url);
        return url;
    }

    /**
     * extraParams is appended unchanged, so it must begin with "&" and already be URL-encoded.
     */
    private String buildApiUrl(String action, String extraParams) {
        return buildApiUrl(action) + extraParams;
    }

    /**
     * Gets a request's outcome; the error text may be null when it comes from an exception with no
     * message.
     */
    public interface ApiCallback<T> {
        void onSuccess(T result);
        void onError(String error);
    }

    /**
     * Requests the category list; the callback gets either the mapped categories or an error
     * message.
     */
    public void getCategories(ApiCallback<List<YecaoCategory>> callback) {
        String url = buildApiUrl(API_CATEGORY);
        Log.d(TAG, "请求分类列表: " + url);
        x20<String> request = new x20<>(url);
        request.execute(new z0<String>() {
            @Override
            public String convertResponse(Response response) throws Exception {
                // Reads the whole body as one string; onSuccess then finds that string in
                // response.a.
                return response.body().string();
            }

            @Override
            public void onSuccess(rt0<String> response) {
                try {
                    String jsonBody = response.a;
                    Log.d(TAG, "分类接口返回原始数据长度: " + (jsonBody != null ? jsonBody.length() : 0));
                    // Logs at most the first 500 characters; Math.min keeps substring in range
                    // when the body is shorter.
                    Log.d(TAG, "分类接口返回原始数据: " + (jsonBody != null ? jsonBody.substring(0, Math.min(500, jsonBody.length())) : "null"));
                    if (jsonBody == null || jsonBody.isEmpty()) {
                        Log.e(TAG, "分类接口返回空数据");
                        callback.onError("接口返回空数据");
                        return;
                    }
                    // The raw body is passed through n7.d, and Gson parses the returned text
                    // rather than the raw body.
                    String processedData = n7.d(jsonBody);
                    Log.d(TAG, "处理后数据长度: " + (processedData != null ? processedData.length() : 0));
                    Log.d(TAG, "处理后数据: " + (processedData != null ? processedData.substring(0, Math.min(500, processedData.length())) : "null"));

                    YecaoCategoryBean bean = (YecaoCategoryBean) gson.fromJson(processedData, YecaoCategoryBean.class);
                    Log.d(TAG, "解析后: bean=" + (bean != null) +
                               ", resultStatus=" + (bean != null ? bean.resultStatus : "null") +
                               ", resultData=" + (bean != null && bean.resultData != null ? (bean.resultData.size() + "条") : "null") +
                               ", errorMessage=" + (bean != null ? bean.errorMessage : "null"));

                    // Success needs resultStatus true and a non-empty list, so an empty category
                    // list is reported as an error, unlike the app list.
                    if (bean != null && bean.resultStatus && bean.resultData != null && !bean.resultData.isEmpty()) {
                        List<YecaoCategory> categories = new ArrayList<>();
                        for (YecaoCategoryBean.CategoryData data : bean.resultData) {
                            YecaoCategory category = new YecaoCategory();
                            category.id = data.id;
                            category.name = data.name;
                            category.icon = data.icon;
                            // A null keywords value becomes "" so later string use need not check
                            // for null.
                            category.keywords = data.keywords != null ? data.keywords : "";
                            category.sortOrder = data.sort_order;
                            // Every category from the server is marked visible; the bean's own
                            // flags are not consulted.
                            category.isVisible = 1;
                            categories.add(category);
                            Log.d(TAG, "添加分类: id=" + data.id + ", name=" + data.name);
                        }
                        Log.d(TAG, "成功解析 " + categories.size() + " 个分类");
                        callback.onSuccess(categories);
                    } else {
                        String errorMsg = "数据解析失败或为空";
                        // A server-supplied errorMessage takes priority over the generic text.
                        if (bean != null && bean.errorMessage != null) {
                            errorMsg = bean.errorMessage;
                        }
                        Log.e(TAG, "数据解析失败: " + errorMsg + ", bean=" + bean);
                        callback.onError(errorMsg);
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by callback.onSuccess itself, ends here
                    // and is reported through onError.
                    Log.e(TAG, "解析分类数据异常: " + e.getMessage(), e);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(rt0<String> response) {
                // When response.b is non-null its message forms the text; otherwise the text joins
                // response.a() and response.c(); a null response keeps the generic text.
                String errorMsg = "网络请求失败";
                if (response != null) {
                    if (response.b != null) {
                        errorMsg = "网络异常: " + response.b.getMessage();
                        Log.e(TAG, "获取分类网络请求异常", response.b);
                    } else {
                        errorMsg = "HTTP错误: " + response.a() + " - " + response.c();
                    }
                }
                Log.e(TAG, "获取分类网络请求失败: " + errorMsg);
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * A categoryId above zero adds a category_id filter; zero or a negative id asks for all apps.
     */
    public void getAppsByCategory(int categoryId, ApiCallback<List<YecaoApp>> callback) {
        String url;
        if (categoryId > 0) {
            url = buildApiUrl(API_APPFXM, "&category_id=" + categoryId);
        } else {
            url = buildApiUrl(API_APPFXM);
        }
        Log.d(TAG, "请求应用列表: " + url);
        x20<String> request = new x20<>(url);
        request.execute(new z0<String>() {
            @Override
            public String convertResponse(Response response) throws Exception {
                return response.body().string();
            }

            @Override
            public void onSuccess(rt0<String> response) {
                try {
                    String jsonBody = response.a;
                    Log.d(TAG, "应用接口返回原始数据长度: " + (jsonBody != null ? jsonBody.length() : 0));
                    Log.d(TAG, "应用接口返回原始数据前500字符: " + (jsonBody != null ? jsonBody.substring(0, Math.min(500, jsonBody.length())) : "null"));

                    if (jsonBody == null || jsonBody.isEmpty()) {
                        Log.e(TAG, "应用接口返回空数据");
                        callback.onError("接口返回空数据");
                        return;
                    }

                    String processedData = n7.d(jsonBody);
                    Log.d(TAG, "处理后数据长度: " + (processedData != null ? processedData.length() : 0));

                    YecaoAppBean bean = (YecaoAppBean) gson.fromJson(processedData, YecaoAppBean.class);
                    Log.d(TAG, "解析后: bean=" + (bean != null) +
                               ", resultStatus=" + (bean != null ? bean.resultStatus : "null") +
                               ", resultData=" + (bean != null && bean.resultData != null ? (bean.resultData.size() + "条") : "null") +
                               ", errorMessage=" + (bean != null ? bean.errorMessage : "null"));

                    // Unlike categories, an empty but non-null list counts as success and yields
                    // an empty list.
                    if (bean != null && bean.resultStatus && bean.resultData != null) {
                        List<YecaoApp> apps = convertToAppList(bean.resultData);
                        Log.d(TAG, "成功解析 " + apps.size() + " 个应用");
                        callback.onSuccess(apps);
                    } else {
                        String errorMsg = "数据解析失败";
                        if (bean != null && bean.errorMessage != null) {
                            errorMsg = bean.errorMessage;
                        }
                        Log.e(TAG, "数据解析失败: " + errorMsg + ", bean=" + bean);
                        callback.onError(errorMsg);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析应用数据异常: " + e.getMessage(), e);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(rt0<String> response) {
                String errorMsg = "网络请求失败";
                if (response != null) {
                    if (response.b != null) {
                        errorMsg = "网络异常: " + response.b.getMessage();
                        Log.e(TAG, "获取应用列表网络请求异常", response.b);
                    } else {
                        errorMsg = "HTTP错误: " + response.a() + " - " + response.c();
                    }
                }
                Log.e(TAG, "获取应用列表网络请求失败: " + errorMsg);
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * Uses id 0, which getAppsByCategory treats as "no category filter".
     */
    public void getAllApps(ApiCallback<List<YecaoApp>> callback) {
        getAppsByCategory(0, callback);
    }

    /**
     * Maps server records to YecaoApp, replacing null strings with "", and returns them sorted.
     */
    private List<YecaoApp> convertToAppList(List<YecaoAppBean.AppData> dataList) {
        List<YecaoApp> apps = new ArrayList<>();
        for (YecaoAppBean.AppData data : dataList) {
            // Entries with bEnable 0 are skipped, so isVisible set below is never 0 in the result.
            if (data.bEnable == 0) {
                Log.d(TAG, "跳过禁用应用: " + data.appName);
                continue;
            }
            YecaoApp app = new YecaoApp();
            app.id = data.id;
            app.categoryId = data.typeId;
            app.name = data.appName != null ? data.appName : "";
            app.icon = data.iconUrl != null ? data.iconUrl : "";
            app.version = data.version != null ? data.version : "";
            app.star = data.star;
            app.shareCode = data.yecaoCode != null ? data.yecaoCode : "";
            app.description = data.brief != null ? data.brief : "";
            app.downloadUrl = data.apkUrl != null ? data.apkUrl : "";
            app.packageName = data.pkgName != null ? data.pkgName : "";
            app.isRecommend = data.isRecommend;
            app.isVisible = data.bEnable;
            // A missing or unparseable time becomes the current time, so such an app sorts as the
            // newest among apps with the same recommend value.
            app.updateTime = parseDateTime(data.updateTime);
            // The response carries no separate publish time, so it copies the update time.
            app.publishTime = app.updateTime;
            apps.add(app);
        }
        // 推荐优先，其次按更新时间从新到旧
        Collections.sort(apps, (a1, a2) -> {
            // Example: a1 recommended (1) and a2 not (0) gives 0 - 1 = -1, so a1 comes first.
            if (a1.isRecommend != a2.isRecommend) {
                return a2.isRecommend - a1.isRecommend;
            }
            // With equal recommend values, the larger updateTime is placed first, giving
            // newest-first order.
            if (a2.updateTime < a1.updateTime) return -1;
            if (a2.updateTime == a1.updateTime) return 0;
            return 1;
        });
        return apps;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds; null, empty or failed input gives
     * System.currentTimeMillis().
     */
    private long parseDateTime(String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            Date date = dateFormat.parse(dateStr);
            // parse can return null, so that case falls back to the current time too.
            return date != null ? date.getTime() : System.currentTimeMillis();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
