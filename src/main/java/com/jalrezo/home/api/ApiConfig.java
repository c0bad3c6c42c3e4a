/*
 * Holds the app's single configuration state: main and backup site sources, parsers, live
 * channels, IJK codec options, and the two spider JAR loaders. loadConfig picks a config URL from
 * Hawk, fetches it, hands the text to parseJson to fill the main lists, saves a disk copy, then
 * refreshes server site sources before reporting success. loadBackupConfig fetches the backup
 * configs one after another into a separate map whose keys carry a backup prefix. loadJar and
 * loadBackupJar fill the two JarLoaders, and getCSP picks a loader by that prefix to build a
 * Spider. getSource and getSourceBeanList read across both maps.
 */
package com.jalrezo.home.api;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.base.ConfigUrls;
import androidx.base.bp0;
import androidx.base.LocalServer;
import androidx.base.d00;
import androidx.base.e00;
import androidx.base.f0;
import androidx.base.g40;
import androidx.base.Prefs;
import androidx.base.je0;
import androidx.base.k6;
import com.google.gson.JsonArray;
import androidx.base.le;
import androidx.base.SearchPageState;
import com.google.gson.JsonElement;
import androidx.base.nc0;
import androidx.base.AccountManager;
import androidx.base.o40;
import androidx.base.AppUtils;
import com.google.gson.JsonObject;
import androidx.base.rt0;
import androidx.base.tf0;
import androidx.base.uf0;
import androidx.base.wf0;
import androidx.base.x20;
import androidx.base.z0;
import androidx.base.zd;
import androidx.base.zr;

import com.google.gson.Gson;
import com.jalrezo.catvod.crawler.JarLoader;
import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.home.base.App;
import com.jalrezo.home.bean.IJKCode;
import com.jalrezo.home.bean.LiveChannelGroup;
import com.jalrezo.home.bean.LiveChannelItem;
import com.jalrezo.home.bean.ParseBean;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReJieXiBean;
import com.jalrezo.home.beanry.SiteBean;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Only get() creates an instance. The collections below are plain, unsynchronized objects. They
 * are written from task callbacks and from the thread started in loadSiteJarAsync, and no locking
 * is done here.
 */
public class ApiConfig {
    private static final String TAG = "ApiConfig";
    private static ApiConfig instance;
    /**
     * Rebuilt by each parseJson from the config's ijk array and null before the first parse;
     * getIJKCodec returns a default codec in that case.
     */
    private List<IJKCode> ijkCodes;
    /**
     * setDefaultParse clears the flag on the previous bean before flagging the new one, so at most
     * one bean it has handled is marked default.
     */
    private ParseBean mDefaultParse;
    /**
     * Null until parseJson or setSourceBean assigns it; getHomeSourceBean substitutes emptyHome so
     * callers never receive null.
     */
    private SourceBean mHomeSource;
    private List<String> vipParseFlags;
    /**
     * Global spider spec from the main config's spider field, either a bare URL or url;md5;hash as
     * loadJar splits it.
     */
    private String spider = null;
    /**
     * Set from the first backup config that has a spider entry; later backup configs are ignored
     * while it is non-empty, and loadBackupConfig does not reset it.
     */
    private String spiderBackup = null;
    private SourceBean emptyHome = new SourceBean();
    /**
     * Main sites and csp.jar use jarLoader, while sources whose key begins with backup use
     * jarLoaderBackup in getCSP and getCSPDirect. Each loader is cleared and filled on its own.
     */
    private JarLoader jarLoader = new JarLoader();
    private JarLoader jarLoaderBackup = new JarLoader();//备用站JAR加载器

    /**
     * Insertion ordered and keyed by site key. parseJson puts server SiteBean entries first, then
     * config sites. A config site whose key is already present replaces the value but keeps the
     * earlier position, which decides the fallback home site.
     */
    private LinkedHashMap<String, SourceBean> sourceBeanList;
    /**
     * Keys here always carry a prefix added in loadBackupConfigSequential, such as backup_ or
     * backup2_.
     */
    private LinkedHashMap<String, SourceBean> sourceBeanListBackup;//备用站点数据源列表
    private List<ParseBean> parseBeanList;
    private List<LiveChannelGroup> liveChannelGroupList;

    /**
     * The maps and lists start empty so the clear and put calls in the loaders need no null
     * checks; ijkCodes and vipParseFlags stay null until parseJson runs.
     */
    private ApiConfig() {
        sourceBeanList = new LinkedHashMap<>();
        sourceBeanListBackup = new LinkedHashMap<>();
        liveChannelGroupList = new ArrayList<>();
        parseBeanList = new ArrayList<>();
    }

    //异步下载并加载站点专属JAR文件
    private void downloadSiteJar(String url, File targetFile) {
        Log.d(TAG, "开始异步下载站点JAR文件: " + url + " -> " + targetFile.getAbsolutePath());

        // Writes the whole body into targetFile, replacing any older copy, and on success loads it
        // into the main jarLoader whatever the site. A download or load failure is only logged, so
        // nothing is reported back to the caller.
        z0<File> callback = new z0<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws IOException {
                try {
                    // 确保父目录存在
                    File parentDir = targetFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // 如果文件已存在，先删除
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }

                    // The body is read fully into memory before being written; an exception here
                    // is logged and rethrown out of convertResponse.
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    fos.write(response.body().bytes());
                    fos.flush();
                    fos.close();
                    return targetFile;
                } catch (Exception e) {
                    le.b(e, new StringBuilder("下载站点JAR文件时发生异常: "), TAG, e);
                    throw e;
                }
            }

            @Override
            public void onSuccess(rt0<File> response) {
                try {
                    File file = response.a;
                    if (file != null && file.exists()) {
                        Log.d(TAG, "站点JAR文件下载成功: " + targetFile.getAbsolutePath());
                        // 加载下载的JAR文件
                        jarLoader.load(targetFile.getAbsolutePath());
                    } else {
                        Log.e(TAG, "站点JAR文件下载失败: 文件不存在");
                    }
                } catch (Exception e) {
                    le.b(e, new StringBuilder("加载下载的JAR文件失败: "), TAG, e);
                }
            }

            @Override
            public void onError(rt0<File> response) {
                super.onError(response);
                Log.e(TAG, "站点JAR文件下载失败: " + response.a() + " - " + response.c());
                // 如果下载失败，尝试使用全局spider
                Log.d(TAG, "尝试使用全局spider作为回退方案");
            }
        };

        x20<File> downloadTask = new x20<>(url);
        downloadTask.execute(callback);
    }

    //同步下载站点专属JAR文件
    private File downloadSiteJarSync(String url, String siteKey) throws Exception {
        // A null or empty URL is rejected before any file name is built.
        if (url == null || url.isEmpty()) {
            throw new Exception("JAR URL为空");
        }

        // 使用URL的MD5作为文件名，避免重复下载和文件名冲突
        String urlMd5 = je0.a(url);
        // The name is siteKey, an underscore, je0.a of the URL and .jar. For example, key csp_A
        // gives csp_A_ followed by je0.a(url) and .jar in the files dir. The same site and URL
        // therefore reuse one file, while a changed URL gets a new one.
        String fileName = wf0.a(siteKey, "_").append(urlMd5).append(".jar").toString();
        File cacheFile = new File(App.instance.getFilesDir(), fileName);

        // 如果文件已存在，直接返回
        if (cacheFile.exists()) {
            // Existence alone counts as a hit; the file's content is not checked before it is
            // returned.
            Log.d(TAG, "JAR文件已存在: " + cacheFile.getAbsolutePath());
            return cacheFile;
        }

        Log.d(TAG, "开始下载JAR文件: " + url);

        // 使用OkHttp同步下载
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // A non-success status or missing body throws with the status code, before any file is
            // created.
            if (!response.isSuccessful() || response.body() == null) {
                throw new Exception("下载失败，HTTP状态码: " + response.code());
            }

            // 写入文件
            try (FileOutputStream fos = new FileOutputStream(cacheFile);
                 InputStream is = response.body().byteStream()) {
                // The body is copied in 8192-byte chunks instead of being held in memory whole.
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.flush();
            } catch (Exception e) {
                // A write error deletes the partial file, so the existence check above cannot
                // later treat it as a finished download.
                cacheFile.delete();
                throw e;
            }

            Log.d(TAG, "JAR文件下载成功: " + cacheFile.getAbsolutePath());
            return cacheFile;
        }
    }

    public static ApiConfig get() {
        // Double-checked creation: the outer check skips the lock once instance exists, and the
        // inner one stops two threads that both passed the outer check from each creating an
        // instance.
        if (instance == null) {
            synchronized (ApiConfig.class) {
                if (instance == null) {
                    instance = new ApiConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 获取API配置URL
     * 优先级：api_url > json_url > o40.b + "/app/hzzm.json"
     *
     * @return 配置URL
     */
    private String getApiUrl() {
        // Hawk.get with an empty default makes an absent key and an empty stored value behave the
        // same.
        String url = Hawk.get("api_url", "");
        if (!url.isEmpty()) {
            return url;
        }

        // 如果api_url为空，尝试从json_url获取
        url = Hawk.get("json_url", "");
        if (!url.isEmpty()) {
            return url;
        }

        // 如果都没有，使用默认配置
        return uf0.a(new StringBuilder(), o40.b, "/app/hzzm.json");
    }

    /**
     * 顺序下载备用配置文件
     *
     * @param urls       要下载的配置文件URL列表
     * @param currentIndex 当前正在下载的索引
     * @param callback   加载配置回调
     */
    private void loadBackupConfigSequential(List<String> urls, int currentIndex, LoadConfigCallback callback) {
        // 所有配置文件都下载完成
        if (currentIndex >= urls.size()) {
            // Reached once the index passes the last URL. callback.success runs even if every URL
            // failed, so success does not mean any backup source was added.
            Log.d(TAG, "✓ 全部备用配置加载完成，共 " + sourceBeanListBackup.size() + " 个数据源");
            callback.success();
            return;
        }

        String url = urls.get(currentIndex);
        // 动态生成备用站点键名前缀：第一个是backup_，第二个是backup2_，第N个是backupN_
        String prefix = currentIndex == 0 ? "backup_" : "backup" + (currentIndex + 1) + "_";
        Log.d(TAG, e00.a(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550", "║ 加载备用配置[")
                .append(currentIndex + 1).append("/").append(urls.size())
                .append("]: ").append(url).toString());

        // 创建最终变量供内部类使用
        final String finalPrefix = prefix;

        // The body is read as text, or empty when there is none. Both onSuccess and onError
        // advance to the next URL, so one failing URL does not stop the chain.
        z0<String> callback1 = new z0<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws IOException {
                String text = "";
                if (response.body() != null) {
                    text = response.body().string();
                }
                return text;
            }

            @Override
            public void onSuccess(rt0<String> response) {
                try {
                    String json = response.a;
                    if (json != null && !json.isEmpty()) {
                        Log.d(TAG, "✓ 备用配置文件下载成功，大小: " + json.length() + " 字节");
                        Gson gson = new Gson();
                        // A root that is not a JSON object makes this cast throw; the catch below
                        // logs it and the chain still moves on.
                        JsonObject obj = (JsonObject) gson.fromJson(json, JsonObject.class);

                        // 解析备用数据源列表 - sites数组在返回数据的根级别
                        if (obj.has("sites")) {
                            JsonArray backupSites = (JsonArray) obj.get("sites");
                            Log.d(TAG, "✓ 备用站点数量: " + backupSites.size());
                            for (JsonElement jsonEl : backupSites) {
                                JsonObject obj2 = jsonEl.getAsJsonObject();
                                // Entries lacking key, name, type or api come back null and are
                                // skipped without stopping the loop.
                                SourceBean source = parseSourceBean(obj2, finalPrefix);
                                if (source != null) {
                                    // Relative ./ jar and ext paths are resolved against this
                                    // backup config's own URL, not the main config's.
                                    if (source.getJar().startsWith("./")) {
                                        source.setJar(ConfigUrls.resolveRelative(url, source.getJar()));
                                    }
                                    if (source.getExt().startsWith("./")) {
                                        source.setExt(ConfigUrls.resolveRelative(url, source.getExt()));
                                    }
                                    // 给备用源的key添加前缀，避免冲突
                                    String originalKey = source.getKey();
                                    // The prefix is applied after parsing, so key douban from the
                                    // second URL becomes backup2_douban. A repeated key within one
                                    // config overwrites the earlier map entry.
                                    source.setKey(finalPrefix + originalKey);
                                    sourceBeanListBackup.put(source.getKey(), source);
                                    Log.d(TAG, "  添加备用站点: " + source.getName() + " [" + source.getKey() + "]");
                                }
                            }
                        }

                        // 解析备用spider - spider在返回数据的根级别
                        if (obj.has("spider")) {
                            // Only the first non-empty spider across the backup configs is kept.
                            if (spiderBackup == null || spiderBackup.isEmpty()) {
                                spiderBackup = obj.get("spider").getAsString();
                                Log.d(TAG, "✓ 备用站Spider JAR: " + spiderBackup);
                            }
                        }
                    } else {
                        Log.e(TAG, "✗ 备用配置文件内容为空: " + url);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "✗ 解析备用配置失败: " + url, e);
                }

                // 继续加载下一个
                loadBackupConfigSequential(urls, currentIndex + 1, callback);
            }

            @Override
            public void onError(rt0<String> response) {
                Log.e(TAG, "✗ 下载备用配置文件失败: " + url + " -> " +
                        (response != null && response.b != null ? response.b.getMessage() : "unknown"));
                // 继续加载下一个
                loadBackupConfigSequential(urls, currentIndex + 1, callback);
            }
        };

        x20<String> backupTask = new x20<>(url);
        backupTask.execute(callback1);
    }

    //下载并加载站点配置中的JAR文件
    private void loadSiteJar(String jarUrl, String siteKey, boolean isBackup) throws Exception {
        if (jarUrl == null || jarUrl.isEmpty()) {
            throw new Exception("JAR路径为空");
        }

        JarLoader loader = isBackup ? jarLoaderBackup : jarLoader;
        String logPrefix = isBackup ? "备用站" : "主站";

        // 检查JAR是否已经加载
        if (loader.isJarLoaded(jarUrl)) {
            Log.d(TAG, logPrefix + "JAR文件已加载: " + jarUrl);
            return;
        }

        // 下载站点专属JAR文件
        File jarFile = downloadSiteJarSync(jarUrl, siteKey);
        if (jarFile == null || !jarFile.exists()) {
            throw new Exception("JAR文件下载失败: " + jarUrl);
        }

        // 加载下载的JAR文件
        if (!loader.load(jarFile.getAbsolutePath())) {
            throw new Exception("JAR文件加载失败: " + jarFile.getAbsolutePath());
        }
        Log.d(TAG, wf0.a(logPrefix, "JAR文件加载成功: ").append(jarFile.getAbsolutePath()).toString());
    }

    //异步加载站点JAR文件（不阻塞主线程）
    private void loadSiteJarAsync(String jarUrl, String siteKey, boolean isBackup) {
        // Runs loadSiteJar on a fresh thread so the caller is not blocked. Errors are only logged,
        // and nothing signals when loading has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadSiteJar(jarUrl, siteKey, isBackup);
                } catch (Exception e) {
                    Log.e(TAG, "异步加载站点JAR文件失败: " + jarUrl, e);
                }
            }
        }).start();
    }

    //同步加载站点JAR文件
    private void loadSiteJarSync(String jarUrl, String siteKey, boolean isBackup) throws Exception {
        // Repeats the empty and already-loaded checks before delegating; loadSiteJar performs both
        // checks again.
        if (jarUrl == null || jarUrl.isEmpty()) {
            throw new Exception("JAR路径为空");
        }

        JarLoader loader = isBackup ? jarLoaderBackup : jarLoader;

        // 检查JAR是否已经加载
        if (loader.isJarLoaded(jarUrl)) {
            Log.d(TAG, (isBackup ? "备用站" : "主站") + "JAR文件已加载: " + jarUrl);
            return;
        }

        // 同步下载并加载（下载和加载都在这里完成）
        loadSiteJar(jarUrl, siteKey, isBackup);
    }

    private SourceBean parseSourceBean(JsonObject obj, String keyPrefix) {
        try {
            // All four of key, name, type and api must be present. Any exception during parsing,
            // such as a non-numeric type, turns into null rather than escaping into the caller's
            // loop.
            if (obj.has("key") && obj.has("name") && obj.has("type") && obj.has("api")) {
                SourceBean sb = new SourceBean();
                sb.setKey(obj.get("key").getAsString().trim());
                sb.setName(obj.get("name").getAsString().trim());
                sb.setType(obj.get("type").getAsInt());
                sb.setApi(obj.get("api").getAsString().trim());
                sb.setSearchable(zr.b(obj, "searchable", 1));
                sb.setQuickSearch(zr.b(obj, "quickSearch", 1));
                sb.setFilterable(zr.b(obj, "filterable", 1));
                sb.setPlayerUrl(zr.c(obj, "playUrl"));
                sb.setPlayerType(zr.b(obj, "playerType", 1));
                sb.setJar(zr.c(obj, "jar"));
                sb.setExt(zr.c(obj, "ext"));
                sb.setCategories(zr.d(obj, "categories"));
                return sb;
            }
            Log.w(TAG, "站点配置缺少必要字段，跳过");
            return null;
        } catch (Exception e) {
            Log.e(TAG, "解析站点配置失败", e);
            return null;
        }
    }

    /**
     * With useCache false, the stored URLs are replaced by the first non-empty of app_json,
     * app_jsonb and app_jsonc from the InitBean, and the disk copy is deleted, leaving a network
     * failure with nothing to fall back on. With useCache true, the URL already in Hawk is used
     * and the disk copy is kept for onError. On success the config is parsed, saved and followed
     * by the site refresh before callback.success.
     */
    public void loadConfig(boolean useCache, LoadConfigCallback callback, Activity activity) {
        String apiUrl;

        // 初始化加载流程（useCache=false），需要检查Hawk中是否有旧的配置URL
        if (!useCache) {
            Log.d(TAG, "");
            Log.d(TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            Log.d(TAG, "║ ApiConfig.loadConfig 开始");
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

            // ===== 步骤1：先读取Hawk中保存的旧URL =====
            Log.d(TAG, "║ 步骤1：读取Hawk中的旧配置URL");
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            // The old values are read only so they can be logged before being deleted.
            String oldApiUrl = Hawk.get("api_url", "");
            String oldJsonUrl = Hawk.get("json_url", "");
            Log.d(TAG, "║ 【Hawk缓存中的旧URL】");
            Log.d(TAG, "║   API_URL: " + (oldApiUrl.isEmpty() ? "（空）" : oldApiUrl));
            Log.d(TAG, "║   JSON_URL: " + (oldJsonUrl.isEmpty() ? "（空）" : oldJsonUrl));
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

            // ===== 步骤2：清空Hawk中的旧缓存 =====
            Log.d(TAG, "║ 步骤2：清空Hawk缓存");
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            // Both keys are removed before the new one is written. If the InitBean yields no URL,
            // getApiUrl falls through to its built-in default.
            Hawk.delete("api_url");
            Hawk.delete("json_url");
            Log.d(TAG, "║ ✓ Hawk缓存已清空");
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

            // ===== 步骤3：从MMKV读取最新的InitBean =====
            Log.d(TAG, "║ 步骤3：从MMKV读取InitBean（应该已由HomeActivity更新）");
            Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            InitBean initData = AccountManager.getInitBean();

            if (initData != null && initData.msg != null) {
                String appJson = initData.msg.appJson;
                String appJsonb = initData.msg.appJsonb;
                String appJsonc = initData.msg.appJsonc;

                Log.d(TAG, "║ 【从MMKV读取到的InitBean数据】");
                Log.d(TAG, "║   app_json: " + (appJson != null && !appJson.isEmpty() ? appJson : "（空）"));
                Log.d(TAG, "║   app_jsonb: " + (appJsonb != null && !appJsonb.isEmpty() ? appJsonb : "（空）"));
                Log.d(TAG, "║   app_jsonc: " + (appJsonc != null && !appJsonc.isEmpty() ? appJsonc : "（空）"));
                Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

                // ===== 步骤4：使用MMKV中的数据更新Hawk =====
                Log.d(TAG, "║ 步骤4：使用MMKV中的app_json更新Hawk");
                Log.d(TAG, "\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

                String selectedUrl = null;
                String selectedSource = null;
                // For example, with app_json empty and app_jsonb set, json_url becomes app_jsonb.
                // api_url stays deleted, so getApiUrl returns json_url.
                if (appJson != null && !appJson.isEmpty()) {
                    selectedUrl = appJson;
                    selectedSource = "app_json";
                } else if (appJsonb != null && !appJsonb.isEmpty()) {
                    selectedUrl = appJsonb;
                    selectedSource = "app_jsonb（备用）";
                } else if (appJsonc != null && !appJsonc.isEmpty()) {
                    selectedUrl = appJsonc;
                    selectedSource = "app_jsonc（备用）";
                }

                if (selectedUrl != null) {
                    Hawk.put("json_url", selectedUrl);
                    Log.d(TAG, "║ ✅ 已将MMKV中的" + selectedSource + "写入Hawk");
                    Log.d(TAG, "║   新JSON_URL: " + selectedUrl);
                    Log.d(TAG, "║   来源字段: " + selectedSource);
                } else {
                    Log.w(TAG, "║ ❌ MMKV中的app_json和app_jsonb都为空！");
                }

                // 验证Hawk是否正确更新
                String newJsonUrl = Hawk.get("json_url", "");
                if (!newJsonUrl.isEmpty()) {
                    Log.d(TAG, "║ 【验证：从Hawk读取更新后的URL】");
                    Log.d(TAG, "║   JSON_URL: " + newJsonUrl);
                    if (appJson != null && appJson.equals(newJsonUrl)) {
                        Log.d(TAG, "║ ✅ Hawk更新成功！数据一致");
                    } else if (appJsonb != null && appJsonb.equals(newJsonUrl)) {
                        Log.d(TAG, "║ ✅ Hawk更新成功！数据一致（使用app_jsonb）");
                    } else if (appJsonc != null && appJsonc.equals(newJsonUrl)) {
                        Log.d(TAG, "║ ✅ Hawk更新成功！数据一致（使用app_jsonc）");
                    }
                } else {
                    Log.e(TAG, "║ ❌ Hawk更新失败！");
                }
            } else {
                Log.w(TAG, "║ ❌ 从MMKV加载InitBean失败");
                Log.w(TAG, "║   initData: " + (initData != null ? "存在" : "null"));
                Log.w(TAG, "║   initData.msg: " + (initData == null || initData.msg == null ? "null" : "存在"));
            }
            Log.d(TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }

        // ===== 重要：loadConfig从Hawk读取最新的URL =====
        apiUrl = getApiUrl();
        Log.d(TAG, "");
        Log.d(TAG, "\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        Log.d(TAG, "│ 最终使用的配置URL: " + apiUrl);
        Log.d(TAG, "│ 来源：通过getApiUrl()从Hawk读取");
        Log.d(TAG, "\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        // An empty URL ends the load with error code -1 before any file or network work.
        if (apiUrl.isEmpty()) {
            callback.error("-1");
            return;
        }

        // The file is named by je0.a of the URL, so each config URL keeps its own copy in the
        // files dir.
        File cache = new File(App.instance.getFilesDir().getAbsolutePath() + "/" + je0.a(apiUrl));

        // 清空旧的站点源缓存，确保重启后使用最新接口（useCache时保留，供网络失败时回退）
        if (!useCache && cache.exists()) {
            boolean deleted = cache.delete();
            Log.d(TAG, "删除磁盘缓存文件: " + (deleted ? "成功" : "失败") + " (重启时强制刷新)");
        }

        AccountManager.q(null);
        Log.d(TAG, "已清空MMKV站点源缓存（确保重启后使用最新接口）");

        // 清空ClassLoader，防止JAR文件冲突
        try {
            // Clearing the main loader here means spiders from earlier loads must be loaded again,
            // through loadJar or getCSP, after this config arrives.
            jarLoader.clear();
            Log.d(TAG, "✓ 已清空ClassLoader（防止JAR冲突）");
        } catch (Exception e) {
            zd.a(e, new StringBuilder("清空ClassLoader时出错: "), TAG);
        }

        String configUrl = apiUrl;
        if (apiUrl.startsWith("clan://")) {
            configUrl = clanToAddress(apiUrl);
        }

        x20<String> loadConfigTask = new x20<>(configUrl);
        loadConfigTask.execute(new z0<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws IOException {
                String result = "";
                if (response.body() != null) {
                    result = response.body().string();
                }
                if (apiUrl.startsWith("clan")) {
                    result = clanContentFix(clanToAddress(apiUrl), result);
                }
                return result;
            }

            @Override
            public void onSuccess(rt0<String> response) {
                try {
                    String respData = response.a;
                    // The map is cleared just before parsing, so a parse exception leaves it empty
                    // or partly filled, and the outer catch reports an error.
                    sourceBeanList.clear();
                    parseJson(apiUrl, respData);
                    // The copy is written only after parseJson has succeeded, so unparseable text
                    // never lands on disk. Write errors are swallowed because the parsed config is
                    // already in memory.
                    try {
                        File cacheDir = cache.getParentFile();
                        if (!cacheDir.exists())
                            cacheDir.mkdirs();
                        if (cache.exists()) {
                            cache.delete();
                        }
                        FileOutputStream fos = new FileOutputStream(cache);
                        try {
                            fos.write(respData.getBytes("UTF-8"));
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // loadConfig完成后，立即刷新站点源配置（确保重启后立即使用最新接口）
                    final LoadConfigCallback finalCallback = callback;
                    // Both branches of the site refresh report success, so a failed site call
                    // never fails loadConfig. callback.success waits until the refresh has
                    // answered.
                    refreshSiteSourceFromServerSync(activity, new RefreshSiteSourceCallback() {
                        @Override
                        public void onSuccess() {
                            // 站点源刷新成功，直接回调成功
                            finalCallback.success();
                        }

                        @Override
                        public void onError(String error) {
                            // 站点源刷新失败，但loadConfig已成功
                            Log.w(TAG, "站点源刷新失败，但loadConfig成功: " + error);
                            finalCallback.success();
                        }
                    });
                } catch (Throwable such) {
                    such.printStackTrace();
                    callback.error("解析配置失败，请检查网络");
                }
            }

            @Override
            public void onError(rt0<String> response) {
                super.onError(response);
                // The disk copy is used only when useCache is true and the file exists. If parsing
                // the copy throws, control falls through to the network error.
                if (useCache && cache.exists()) {
                    try {
                        Log.d(TAG, "网络失败，尝试使用文件缓存");
                        parseJson(apiUrl, cache);
                        callback.success();
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                Log.e(TAG, "网络失败且不使用文件缓存，需要网络连接");
                callback.error("连接网络失败\n" + (response.b != null ? response.b.getMessage() : ""));
            }
        });
    }

    // 格式化content中的clan地址
    public String clanContentFix(String clanAddress, String content) {
        return content.replace("clan://", clanAddress.substring(0, clanAddress.indexOf("/file/") + 6));
    }

    // 转换clan地址到http
    public String clanToAddress(String lanLink) {
        if (lanLink.startsWith("clan://localhost/")) {
            return lanLink.replace("clan://localhost/", LocalServer.a().b(true) + "file/");
        } else {
            String link = lanLink.substring(7);
            int end = link.indexOf('/');
            return "http://" + link.substring(0, end) + "/file/" + link.substring(end + 1);
        }
    }

    public Spider getCSP(SourceBean sourceBean) {
        // A null bean gives null. A site with its own jar URL is loaded first, synchronously and
        // on the calling thread. Any failure there is logged, and the spider is still requested
        // from the chosen loader, so callers must handle null or a SpiderNull.
        if (sourceBean == null) {
            return null;
        }

        // 判断是主站还是备用站（备用站的key以"backup"开头）
        boolean isBackup = sourceBean.getKey().startsWith("backup");
        JarLoader loader = isBackup ? jarLoaderBackup : jarLoader;
        String logPrefix = isBackup ? "备用站" : "主站";

        // 如果站点有独立的jar文件，优先尝试加载
        String siteJar = sourceBean.getJar();
        if (siteJar != null && !siteJar.isEmpty()) {
            Log.d(TAG, "pay ==> 使用" + logPrefix + "独立JAR: " + siteJar + " for " + sourceBean.getKey());
            try {
                loadSiteJarSync(siteJar, sourceBean.getKey(), isBackup);
            } catch (Exception e) {
                Log.e(TAG, "pay ==> " + logPrefix + "独立JAR加载失败，回退到全局spider: " + e.getMessage());
                // 检查是否是BindException或类似的不可重试异常
                if (e.getCause() instanceof ClassNotFoundException ||
                        e.getCause() instanceof NoClassDefFoundError ||
                        e.getMessage().contains("BindException")) {
                    Log.w(TAG, "pay ==> 标记源为不可用: " + sourceBean.getKey() + " - " + e.getMessage());
                }
            }
        }

        // The loader receives the site key, api and ext.
        Spider spider = loader.getSpider(sourceBean.getKey(), sourceBean.getApi(), sourceBean.getExt());

        // 检查返回的Spider是否为null（加载失败）
        if (spider == null) {
            Log.e(TAG, logPrefix + "爬虫加载失败，返回null: " + sourceBean.getKey());
        } else if (spider instanceof com.jalrezo.catvod.crawler.SpiderNull) {
            Log.w(TAG, logPrefix + "爬虫加载失败，返回SpiderNull: " + sourceBean.getKey());
        }

        return spider;
    }

    /**
     * 直接加载站点独立spider的CSP方法
     * 优先使用站点独立JAR，如果失败则回退到全局spider
     *
     * @param sourceBean 站点配置
     * @return 加载的Spider实例
     */
    public Spider getCSPDirect(SourceBean sourceBean) {
        if (sourceBean == null) {
            return null;
        }

        // 判断是主站还是备用站
        boolean isBackup = sourceBean.getKey().startsWith("backup");
        JarLoader loader = isBackup ? jarLoaderBackup : jarLoader;

        // 如果站点有独立的jar文件，优先尝试加载
        String siteJar = sourceBean.getJar();
        if (siteJar != null && !siteJar.isEmpty()) {
            Log.d(TAG, "直接加载站点独立JAR: " + siteJar + " for " + sourceBean.getKey());
            try {
                loadSiteJarSync(siteJar, sourceBean.getKey(), isBackup);
            } catch (Exception e) {
                Log.e(TAG, "站点独立JAR加载失败，回退到全局spider: " + e.getMessage());
                // 回退到使用全局spider
                Log.d(TAG, "回退使用全局spider: " + spider + " for " + sourceBean.getKey());
            }
        } else {
            // 如果站点没有独立jar，直接使用全局spider
            Log.d(TAG, "直接加载全局spider: " + spider + " for " + sourceBean.getKey());
        }

        Spider spider = loader.getSpider(sourceBean.getKey(), sourceBean.getApi(), sourceBean.getExt());

        // 检查返回的Spider是否为null（加载失败）
        if (spider == null) {
            Log.e(TAG, "直接加载爬虫失败，返回null");
        } else if (spider instanceof com.jalrezo.catvod.crawler.SpiderNull) {
            Log.w(TAG, "直接加载爬虫失败，返回SpiderNull");
        } else {
            Log.d(TAG, "直接加载爬虫成功: " + spider.getClass().getSimpleName());
        }

        return spider;
    }

    public SourceBean getSource(String key) {
        // A key present in both maps resolves to the main entry; the backup map is only searched
        // on a miss.
        if (sourceBeanList.containsKey(key))
            return sourceBeanList.get(key);
        // 也在备用源中查找
        if (sourceBeanListBackup != null && sourceBeanListBackup.containsKey(key))
            return sourceBeanListBackup.get(key);
        return null;
    }

    public List<SourceBean> getSourceBeanList() {
        // Returns a new list with main sources first, in insertion order, then backups. Changing
        // the list leaves the maps untouched, but the SourceBean objects are shared with them.
        List<SourceBean> allBeans = new ArrayList<>();
        // 添加主站点
        allBeans.addAll(sourceBeanList.values());
        // 添加备用站点
        if (sourceBeanListBackup != null && !sourceBeanListBackup.isEmpty()) {
            allBeans.addAll(sourceBeanListBackup.values());
        }
        return allBeans;
    }

    /**
     * 获取备用站点源列表
     */
    public List<SourceBean> getSourceBeanListBackup() {
        // A new list is returned each time, so callers cannot change the map through it.
        if (sourceBeanListBackup == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(sourceBeanListBackup.values());
    }

    /**
     * The backup loaders report success even when nothing was added, so success here does not mean
     * any source or JAR was loaded.
     */
    public interface LoadConfigCallback {
        void success();

        void retry();

        void error(String msg);
    }

    public void loadBackupConfig(boolean useCache, LoadConfigCallback callback, Activity activity) {
        Log.d(TAG, "");
        Log.d(TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "║ ApiConfig.loadBackupConfig 开始（备用站配置）");
        Log.d(TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 从InitBean中获取备用配置URL
        InitBean initBean = AccountManager.getInitBean();
        // app_jsonb is added before app_jsonc, which fixes the prefixes: with both present they
        // become backup_ and backup2_, and with only app_jsonc it gets backup_.
        List<String> backupUrls = new ArrayList<>();

        if (initBean != null && initBean.msg != null) {
            // 依次加入app_jsonb（备用1）和app_jsonc（备用2），为空的跳过
            if (initBean.msg.appJsonb != null && !initBean.msg.appJsonb.isEmpty()) {
                backupUrls.add(initBean.msg.appJsonb);
            }
            if (initBean.msg.appJsonc != null && !initBean.msg.appJsonc.isEmpty()) {
                backupUrls.add(initBean.msg.appJsonc);
            }
        }

        // With no backup URLs this reports success without clearing the backup map, so entries
        // from an earlier run remain. Otherwise the map is cleared before the chain starts at
        // index 0.
        if (backupUrls.isEmpty()) {
            Log.w(TAG, "⚠️ 未找到备用配置URL（app_jsonb/app_jsonc都为空），跳过备用站加载");
            callback.success();
            return;
        }

        Log.d(TAG, "✓ 待加载的备用配置数量: " + backupUrls.size());

        // 清空备用站点列表
        sourceBeanListBackup.clear();

        // 递归加载所有备用配置
        loadBackupConfigSequential(backupUrls, 0, callback);
    }

    public void loadJar(boolean useCache, String spider, LoadConfigCallback callback) {
        // The spec is url or url;md5;hash. For example, a.jar;md5; ABC gives jarUrl a.jar and md5
        // ABC after trimming, and a spec without the separator gives an empty md5.
        String[] urls = spider.split(";md5;");
        String jarUrl = urls[0];
        String md5 = urls.length > 1 ? urls[1].trim() : "";
        // One fixed file, csp.jar, serves every main global JAR, so a new spider URL overwrites
        // the previous download.
        File cache = new File(App.instance.getFilesDir().getAbsolutePath() + "/csp.jar");

        // 优先尝试从缓存加载
        if ((!md5.isEmpty() || useCache) && cache.exists() && (useCache || je0.b(cache).equalsIgnoreCase(md5))) {
            // Reached when the cache exists and either useCache is true, in which case the file is
            // used as is, or a hash was given and je0.b of the file matches it ignoring case. With
            // no hash and useCache false, the cache is skipped and the JAR is downloaded again.
            Log.d(TAG, "尝试从缓存加载JAR文件: " + cache.getAbsolutePath());
            boolean loadSuccess = jarLoader.load(cache.getAbsolutePath());
            if (loadSuccess) {
                Log.d(TAG, "✓ 缓存JAR文件加载成功");
                callback.success();
                return;
            } else {
                // A failed load removes the file and falls through to the download below instead
                // of reporting an error.
                Log.e(TAG, "✗ 缓存JAR文件加载失败（可能已损坏），删除并重新下载");
                if (cache.exists()) {
                    cache.delete();
                    Log.d(TAG, "已删除损坏的JAR缓存文件");
                }
            }
        }

        // 缓存不存在或加载失败，重新下载
        x20<File> downloadJarTask = new x20<>(jarUrl);
        downloadJarTask.execute(new z0<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws IOException {
                File cacheDir = cache.getParentFile();
                if (!cacheDir.exists())
                    cacheDir.mkdirs();
                // 如果缓存文件已存在（但加载失败了），先删除
                if (cache.exists()) {
                    Log.d(TAG, "检测到旧JAR文件，清空ClassLoader并删除旧文件");
                    // 清空ClassLoader，确保删除文件前不被占用
                    try {
                        jarLoader.clear();
                        Log.d(TAG, "✓ ClassLoader已清空");
                    } catch (Exception e) {
                        zd.a(e, new StringBuilder("清空ClassLoader时出错: "), TAG);
                    }
                    cache.delete();
                }
                FileOutputStream fos = new FileOutputStream(cache);
                try {
                    // The whole body is read into memory and written in one call.
                    fos.write(response.body().bytes());
                    fos.flush();
                } finally {
                    fos.close();
                }
                return cache;
            }

            @Override
            public void onSuccess(rt0<File> response) {
                if (response.a.exists()) {
                    Log.d(TAG, "JAR文件下载成功，准备加载: " + response.a.getAbsolutePath());
                    boolean loadSuccess = jarLoader.load(response.a.getAbsolutePath());
                    if (loadSuccess) {
                        Log.d(TAG, "✓ 下载的JAR文件加载成功");
                        try {
                            // Any exception from this step is ignored, so it never changes the
                            // result reported to callback.
                            File file = nc0.f(spider.split(";md5;")[0]);
                            if (file != null && file.exists()) {
                                nc0.d(file);
                            }
                        } catch (Exception e) {
                        }
                        callback.success();
                    } else {
                        // A downloaded file that will not load is deleted, so the next call
                        // downloads it again instead of reusing it.
                        Log.e(TAG, "✗ 下载的JAR文件加载失败（可能已损坏）");
                        // 删除下载的损坏文件
                        if (response.a.exists()) {
                            response.a.delete();
                            Log.d(TAG, "已删除损坏的下载文件");
                        }
                        // 回调中提供错误信息
                        callback.error("JAR文件加载失败，文件可能已损坏");
                    }
                } else {
                    Log.e(TAG, "✗ 下载的JAR文件不存在");
                    callback.error("JAR文件下载失败");
                }
            }

            @Override
            public void onError(rt0<File> response) {
                super.onError(response);
                // Download errors reach the caller with an empty message.
                callback.error("");
            }
        });
    }

    /**
     * Handles jarLoaderBackup and csp_backup.jar the same way loadJar handles the main loader.
     * Every path, including an empty spec, a failed load, a missing file and a download error,
     * ends in callback.success, so a backup JAR problem never fails the caller.
     */
    public void loadBackupJar(boolean useCache, String backupSpider, LoadConfigCallback callback) {
        if (backupSpider == null || backupSpider.isEmpty()) {
            Log.w(TAG, "备用JAR URL为空，跳过加载");
            callback.success();
            return;
        }

        String[] urls = backupSpider.split(";md5;");
        String jarUrl = urls[0];
        String md5 = urls.length > 1 ? urls[1].trim() : "";
        File backupCache = new File(App.instance.getFilesDir().getAbsolutePath() + "/csp_backup.jar");

        Log.d(TAG, "准备加载备用JAR: " + jarUrl);

        // 优先尝试从缓存加载
        if ((!md5.isEmpty() || useCache) && backupCache.exists() && (useCache || je0.b(backupCache).equalsIgnoreCase(md5))) {
            Log.d(TAG, "尝试从缓存加载备用JAR文件: " + backupCache.getAbsolutePath());
            boolean loadSuccess = jarLoaderBackup.load(backupCache.getAbsolutePath());
            if (loadSuccess) {
                Log.d(TAG, "✓ 备用JAR文件（缓存）加载成功");
                callback.success();
                return;
            } else {
                // A cached backup JAR that fails to load is deleted before a fresh download.
                Log.e(TAG, "✗ 备用JAR文件（缓存）加载失败，删除并重新下载");
                if (backupCache.exists()) {
                    backupCache.delete();
                }
            }
        }

        // 缓存不存在或加载失败，重新下载备用JAR
        x20<File> downloadBackupJarTask = new x20<>(jarUrl);
        downloadBackupJarTask.execute(new z0<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws IOException {
                File cacheDir = backupCache.getParentFile();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                if (backupCache.exists()) {
                    Log.d(TAG, "检测到旧备用JAR文件，清空ClassLoader并删除");
                    try {
                        // The backup loader is cleared before its file is deleted, matching the
                        // order used for csp.jar.
                        jarLoaderBackup.clear();
                        Log.d(TAG, "✓ 备用JAR ClassLoader已清空");
                    } catch (Exception e) {
                        zd.a(e, new StringBuilder("清空备用JAR ClassLoader时出错: "), TAG);
                    }
                    backupCache.delete();
                }
                FileOutputStream fos = new FileOutputStream(backupCache);
                try {
                    fos.write(response.body().bytes());
                    fos.flush();
                } finally {
                    fos.close();
                }
                return backupCache;
            }

            @Override
            public void onSuccess(rt0<File> response) {
                if (response.a.exists()) {
                    Log.d(TAG, "备用JAR文件下载成功，准备加载: " + response.a.getAbsolutePath());
                    boolean loadSuccess = jarLoaderBackup.load(response.a.getAbsolutePath());
                    if (loadSuccess) {
                        Log.d(TAG, "✓ 备用JAR文件加载成功");
                        callback.success();
                    } else {
                        Log.e(TAG, "✗ 备用JAR文件加载失败");
                        if (response.a.exists()) {
                            response.a.delete();
                        }
                        callback.success(); // 备用JAR加载失败不影响主流程
                    }
                } else {
                    Log.e(TAG, "✗ 备用JAR文件不存在");
                    callback.success(); // 备用JAR不存在不影响主流程
                }
            }

            @Override
            public void onError(rt0<File> response) {
                super.onError(response);
                Log.e(TAG, "✗ 下载备用JAR失败");
                callback.success(); // 备用JAR下载失败不影响主流程
            }
        });
    }

    public void loadLives(JsonArray livesArray) {
        // Each group name may carry a password after the first underscore. Sports_1234 gives name
        // Sports and password 1234, and a name without an underscore gets an empty password.
        liveChannelGroupList.clear();
        int groupIndex = 0;
        // channelIndex restarts at 0 for every group, while channelNum keeps counting across all
        // groups, so the third channel overall is numbered 3 whatever its group.
        int channelIndex = 0;
        int channelNum = 0;
        for (JsonElement groupElement : livesArray) {
            LiveChannelGroup liveChannelGroup = new LiveChannelGroup();
            liveChannelGroup.setLiveChannels(new ArrayList<LiveChannelItem>());
            liveChannelGroup.setGroupIndex(groupIndex++);
            JsonObject obj = (JsonObject) groupElement;
            String groupName = obj.get("group").getAsString().trim();
            String[] splitGroupName = groupName.split("_", 2);
            liveChannelGroup.setGroupName(splitGroupName[0]);
            if (splitGroupName.length > 1)
                liveChannelGroup.setGroupPassword(splitGroupName[1]);
            else
                liveChannelGroup.setGroupPassword("");
            channelIndex = 0;
            for (JsonElement channelElement : obj.get("channels").getAsJsonArray()) {
                JsonObject objChannel = (JsonObject) channelElement;
                LiveChannelItem liveChannelItem = new LiveChannelItem();
                liveChannelItem.setChannelName(objChannel.get("name").getAsString().trim());
                liveChannelItem.setChannelIndex(channelIndex++);
                liveChannelItem.setChannelNum(++channelNum);
                // Each url entry is split at its first $ into address and source name. u$HD gives
                // address u and name HD, while an entry without $ is named 源 plus its 1-based
                // position within the channel.
                ArrayList<String> urls = zr.d(objChannel, "urls");
                ArrayList<String> sourceNames = new ArrayList<>();
                ArrayList<String> sourceUrls = new ArrayList<>();
                int index = 1;
                for (String url : urls) {
                    String[] splitUrl = url.split("\\$", 2);
                    sourceUrls.add(splitUrl[0]);
                    if (splitUrl.length > 1)
                        sourceNames.add(splitUrl[1]);
                    else
                        sourceNames.add("源" + Integer.toString(index));
                    ++index;
                }
                liveChannelItem.setChannelSourceNames(sourceNames);
                liveChannelItem.setChannelUrls(sourceUrls);
                liveChannelGroup.getLiveChannels().add(liveChannelItem);
            }
            liveChannelGroupList.add(liveChannelGroup);
        }
    }

    public List<LiveChannelGroup> getChannelGroupList() {
        return liveChannelGroupList;
    }

    public List<ParseBean> getParseBeanList() {
        return parseBeanList;
    }

    public List<String> getVipParseFlags() {
        return vipParseFlags;
    }

    public IJKCode getCurrentIJKCode() {
        String codeName = Hawk.get("ijk_codec", "");
        return getIJKCodec(codeName);
    }

    /**
     * Without parsed codecs, this returns a new default named 默认 with no options, which is not
     * stored in ijkCodes. A name that matches nothing, including null, falls back to the first
     * codec.
     */
    public IJKCode getIJKCodec(String name) {
        if (ijkCodes == null || ijkCodes.isEmpty()) {
            IJKCode ijk = new IJKCode();
            ijk.setName("默认");
            ijk.setOption(new LinkedHashMap<String, String>());
            return ijk;
        }
        for (IJKCode codec : ijkCodes) {
            if (codec.getName().equals(name))
                return codec;
        }
        return ijkCodes.get(0);
    }

    public List<IJKCode> getIjkCodes() {
        return ijkCodes;
    }

    public ParseBean getDefaultParse() {
        return mDefaultParse;
    }

    /**
     * parseBean must be non-null. Its name is saved as parse_default, so the next parseJson can
     * pick it again by name.
     */
    public void setDefaultParse(ParseBean parseBean) {
        if (mDefaultParse != null) {
            mDefaultParse.setDefault(false);
        }
        mDefaultParse = parseBean;
        Hawk.put("parse_default", parseBean.getName());
        mDefaultParse.setDefault(true);
    }

    public SourceBean getHomeSourceBean() {
        return mHomeSource == null ? emptyHome : mHomeSource;
    }

    /**
     * The key is saved as home_api so the next parseJson restores the same home site; sourceBean
     * must be non-null.
     */
    public void setSourceBean(SourceBean sourceBean) {
        mHomeSource = sourceBean;
        Hawk.put("home_api", sourceBean.getKey());
    }

    public List<SourceBean> getSourceBeanListMain() {
        // Unlike getSourceBeanList, this copy holds main sources only.
        return new ArrayList<>(sourceBeanList.values());
    }

    /**
     * Reads the cached text line by line, adding a newline after each line, then parses it exactly
     * like freshly downloaded text.
     */
    private void parseJson(String apiUrl, File f) throws IOException {
        System.out.println("从本地缓存加载" + f.getAbsolutePath());
        BufferedReader bReader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String s = "";
        try {
            while ((s = bReader.readLine()) != null) {
                sb.append(s + "\n");
            }
        } finally {
            bReader.close();
        }
        parseJson(apiUrl, sb.toString());
    }

    /**
     * Rebuilds the main state in a fixed order: spider spec, sites (server SiteBean entries, then
     * config sites), home site, parsers (config entries, then ReJieXiBean entries), default
     * parser, lives, ads, and IJK codecs. sourceBeanList is not cleared here; loadConfig's success
     * path clears it first. Missing sites, parses or ijk arrays throw, lives errors are caught,
     * and ads may be absent.
     */
    private void parseJson(String apiUrl, String jsonStr) {
        Gson gson = new Gson();
        JsonObject infoJson = (JsonObject) gson.fromJson(jsonStr, JsonObject.class);
        spider = zr.c(infoJson, "spider");
        InitBean initBean = AccountManager.getInitBean();

        // 合并站点源列表：读取缓存的SiteBean数据
        String cacheSiteBean = Prefs.getString("SiteBean", "");
        SiteBean siteBean = null;
        // Extra sites and parsers come from JSON cached in Prefs under the keys SiteBean and
        // ReJieXiBean; an empty string means none.
        if (cacheSiteBean != null && cacheSiteBean.length() != 0)
            siteBean = (SiteBean) g40.a().b(SiteBean.class, cacheSiteBean);

        // 读取缓存的ReJieXiBean数据
        String cacheReJieXiBean = Prefs.getString("ReJieXiBean", "");
        ReJieXiBean reJieXiBean = null;
        if (cacheReJieXiBean != null && cacheReJieXiBean.length() != 0)
            reJieXiBean = (ReJieXiBean) g40.a().b(ReJieXiBean.class, cacheReJieXiBean);

        SourceBean firstSourceBean = null;
        // Server sites use gname as both key and name, so two entries with the same gname collapse
        // into one. No jar is set for them.
        if (siteBean != null && siteBean.msg.size() > 0) {
            for (int i = 0; i < siteBean.msg.size(); i++) {
                SourceBean sb = new SourceBean();
                String gname = siteBean.msg.get(i).gname;
                sb.setKey(gname);
                sb.setName(gname);
                sb.setType(siteBean.msg.get(i).type);
                sb.setApi(siteBean.msg.get(i).gapiname);
                sb.setSearchable(siteBean.msg.get(i).searchable);
                sb.setQuickSearch(siteBean.msg.get(i).quicksearch);
                sb.setFilterable(siteBean.msg.get(i).filterable);
                sb.setPlayerUrl(siteBean.msg.get(i).parse);
                sb.setExt(siteBean.msg.get(i).extend);
                ArrayList<String> sup = zr.d(null, "categories");
                sb.setCategories(sup);
                if (initBean != null) {
                    // Hidden server sites are matched by gname.
                    if (AppUtils.isNotEmpty(initBean.msg.uiRemoversc) && initBean.msg.uiRemoversc.contains(gname)) {
                        continue;
                    }
                }
                sourceBeanList.put(gname, sb);
                if (firstSourceBean == null) {
                    firstSourceBean = sb;
                }
            }
        }

        // 从配置文件中读取sites数据
        for (JsonElement opt : infoJson.get("sites").getAsJsonArray()) {
            // Config sites are read directly rather than through parseSourceBean. A missing key,
            // name, type or api therefore throws and aborts the whole parse instead of skipping
            // one site. Hidden sites here are matched by name, not key.
            JsonObject obj = (JsonObject) opt;
            SourceBean sb = new SourceBean();
            String key = obj.get("key").getAsString().trim();
            sb.setKey(key);
            sb.setName(obj.get("name").getAsString().trim());
            sb.setType(obj.get("type").getAsInt());
            sb.setApi(obj.get("api").getAsString().trim());
            sb.setSearchable(zr.b(obj, "searchable", 1));
            sb.setQuickSearch(zr.b(obj, "quickSearch", 1));
            sb.setFilterable(zr.b(obj, "filterable", 1));
            sb.setPlayerUrl(zr.c(obj, "playUrl"));
            sb.setPlayerType(zr.b(obj, "playerType", 1));
            String jar = zr.c(obj, "jar");
            if (!jar.isEmpty()) {
                if (jar.startsWith("./")) {
                    jar = ConfigUrls.resolveRelative(apiUrl, jar);
                }
                sb.setJar(jar);
            } else {
                sb.setJar("");
            }
            String ext = zr.c(obj, "ext");
            if (!ext.isEmpty() && ext.startsWith("./")) {
                ext = ConfigUrls.resolveRelative(apiUrl, ext);
            }
            sb.setExt(ext);
            ArrayList<String> sup = zr.d(obj, "categories");
            sb.setCategories(sup);
            if (initBean != null) {
                if (AppUtils.isNotEmpty(initBean.msg.uiRemoversc)
                        && initBean.msg.uiRemoversc.contains(obj.get("name").getAsString().trim())) {
                    continue;
                }
            }
            sourceBeanList.put(key, sb);
            if (firstSourceBean == null)
                firstSourceBean = sb;
        }

        // 更新首页站点：优先使用已保存的首页源，否则使用第一个站点
        if (sourceBeanList != null && sourceBeanList.size() > 0) {
            // A saved home_api wins if getSource still finds it in either map, which can include a
            // backup source from an earlier backup load. Otherwise the first source added becomes
            // home, and either choice is written back to home_api.
            String home = Hawk.get("home_api", "");
            SourceBean sh = getSource(home);
            if (sh == null)
                setSourceBean(firstSourceBean);
            else
                setSourceBean(sh);
        }
        // The flags array is read through zr.d and replaces the previous list.
        vipParseFlags = zr.d(infoJson, "flags");
        parseBeanList.clear();
        // mDefaultParse is reset so that the fallback below can tell whether a saved default was
        // found among the new parsers.
        mDefaultParse = null;
        for (JsonElement opt : infoJson.get("parses").getAsJsonArray()) {
            JsonObject obj = (JsonObject) opt;
            ParseBean pb = new ParseBean();
            String name = obj.get("name").getAsString().trim();
            pb.setName(name);
            pb.setUrl(obj.get("url").getAsString().trim());
            pb.setType(zr.b(obj, "type", 0));
            pb.setExt(zr.c(obj, "ext"));
            // 过滤对应的解析
            if (initBean != null && AppUtils.isNotEmpty(initBean.msg.uiRemoversc)) {
                if (!initBean.msg.uiRemoversc.contains(name)) {
                    parseBeanList.add(pb);
                    continue;
                }
                continue;
            }
            parseBeanList.add(pb);
        }

        if (reJieXiBean != null && reJieXiBean.msg.size() > 0) {
            for (int i = 0; i < reJieXiBean.msg.size(); i++) {
                // A url holding commas is split into several parsers named after the entry plus a
                // 0-based index. Name VIP with url a,b gives VIP0 for a and VIP1 for b. None of
                // these entries go through the uiRemoversc filter.
                if (!reJieXiBean.msg.get(i).url.contains(",")) {
                    ParseBean pb = new ParseBean();
                    pb.setName(reJieXiBean.msg.get(i).name);
                    pb.setUrl(reJieXiBean.msg.get(i).url);
                    pb.setExt(reJieXiBean.msg.get(i).ext);
                    pb.setType(reJieXiBean.msg.get(i).type);
                    parseBeanList.add(pb);
                } else {
                    String[] pbs = reJieXiBean.msg.get(i).url.split(",");
                    for (int j = 0; j < pbs.length; j++) {
                        ParseBean pb = new ParseBean();
                        pb.setName(reJieXiBean.msg.get(i).name + j);
                        pb.setUrl(pbs[j]);
                        pb.setExt(reJieXiBean.msg.get(i).ext);
                        pb.setType(reJieXiBean.msg.get(i).type);
                        parseBeanList.add(pb);
                    }
                }
            }
        }

        // 设置默认解析
        if (parseBeanList != null && parseBeanList.size() > 0) {
            // If several parsers share the saved name, the last match ends up as default, because
            // each setDefaultParse call clears the previous one.
            String defaultParse = Hawk.get("parse_default", "");
            if (!TextUtils.isEmpty(defaultParse)) {
                for (ParseBean p : parseBeanList) {
                    if (p.getName().equals(defaultParse))
                        setDefaultParse(p);
                }
            }
            if (mDefaultParse == null)
                setDefaultParse(parseBeanList.get(0));
        }
        // 直播源
        liveChannelGroupList.clear();
        try {
            String livesArray = infoJson.get("lives").getAsJsonArray().toString();
            int pos = livesArray.indexOf("proxy://");
            if (pos != -1) {
                String url = livesArray.substring(pos, livesArray.lastIndexOf("\""));
                url = zr.a(url);
                String extUrl = Uri.parse(url).getQueryParameter("ext");
                if (extUrl != null && !extUrl.isEmpty()) {
                    byte[] bb = Base64.decode(extUrl, Base64.URL_SAFE | Base64.NO_WRAP);
                    String ext = new String(bb, StandardCharsets.UTF_8);
                    if (ext.startsWith("clan://")) {
                        String extFix = clanContentFix(clanToAddress(apiUrl), ext);
                        bb = extFix.getBytes(StandardCharsets.UTF_8);
                        url = url.replace(extUrl, Base64.encodeToString(bb, Base64.URL_SAFE | Base64.NO_WRAP));
                    }
                }
                LiveChannelGroup liveChannelGroup = new LiveChannelGroup();
                liveChannelGroup.setGroupName(url);
                liveChannelGroupList.add(liveChannelGroup);
            } else
                loadLives(infoJson.get("lives").getAsJsonArray());
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Each ad entry is read as a string and appended to k6.a, which is not cleared here, so
        // repeated loads add to it.
        JsonArray adsArray = (JsonArray) infoJson.get("ads");
        if (adsArray != null) {
            for (JsonElement ads : adsArray) {
                String url = ads.getAsString();
                k6.a.add(url);
            }
        }

        // The saved ijk_codec picks the matching group. With nothing saved, the first group is
        // picked and its name becomes the target, so only it is marked. A saved name that matches
        // no group leaves the first group marked after the loop. The choice is not written back to
        // Hawk.
        String ijkCodec = Hawk.get("ijk_codec", "");
        ijkCodes = new ArrayList<>();
        boolean foundOldSelect = false;
        for (JsonElement opt : infoJson.get("ijk").getAsJsonArray()) {
            JsonObject obj = (JsonObject) opt;
            String name = obj.get("group").getAsString();
            LinkedHashMap<String, String> baseOpt = new LinkedHashMap<>();
            for (JsonElement cfg : obj.get("options").getAsJsonArray()) {
                JsonObject cObj = (JsonObject) cfg;
                // Option keys join category and name with a bar, so category player and name
                // mediacodec give player|mediacodec.
                String key = cObj.get("category").getAsString() + "|" + cObj.get("name").getAsString();
                String val = cObj.get("value").getAsString();
                baseOpt.put(key, val);
            }
            IJKCode codec = new IJKCode();
            codec.setName(name);
            codec.setOption(baseOpt);
            if (name.equals(ijkCodec) || TextUtils.isEmpty(ijkCodec)) {
                codec.selected(true);
                ijkCodec = name;
                foundOldSelect = true;
            } else {
                codec.selected(false);
            }
            ijkCodes.add(codec);
        }
        if (!foundOldSelect && ijkCodes.size() > 0) {
            ijkCodes.get(0).selected(true);
        }
    }

    /**
     * forceRefreshSiteSource：强制刷新站点源接口（手动触发）
     *
     * @param activity 当前Activity
     */
    public void forceRefreshSiteSource(Activity activity) {
        // A null callback means the result appears only in the log.
        refreshSiteSourceFromServerSync(activity, null);
    }

    /**
     * 刷新站点源接口
     * - 调用site接口获取站点源列表并保存
     * - 更新sourceBeanList以反映最新的站点配置（过滤uiRemoversc中的站点）
     */
    private void refreshSiteSourceFromServerSync(Activity activity, RefreshSiteSourceCallback callback) {
        // A null activity ends the refresh before any request is made and reports an error when a
        // callback is given.
        if (activity == null) {
            Log.w(TAG, "Activity为null，跳过站点源刷新");
            if (callback != null) {
                callback.onError("Activity为null");
            }
            return;
        }

        Log.d(TAG, "========== 开始刷新站点源（ApiConfig） ==========");

        String siteUrl = AppUtils.getApiUrl("site");
        Log.d(TAG, "调用接口: " + siteUrl);

        bp0<String> siteRequest = new bp0<>(siteUrl);
        // t is the current time in whole seconds, sent together with the sign value from
        // AppUtils.p.
        siteRequest.params("t", System.currentTimeMillis() / 1000, new boolean[0]);
        siteRequest.params("sign", AppUtils.p("null"), new boolean[0]);

        siteRequest.execute(new z0<String>() {
            @Override
            public void onSuccess(rt0<String> response) {
                try {
                    Log.d(TAG, "✓ site接口调用成功");

                    // When AppUtils.g rejects the response, nothing is stored and the callback
                    // gets an error.
                    if (!AppUtils.g(response, activity)) {
                        Log.e(TAG, "✗ 站点源数据验证失败");
                        if (callback != null) {
                            callback.onError("数据验证失败");
                        }
                        return;
                    }

                    // The response text goes through SearchPageState.decode before it is logged or
                    // parsed.
                    String respData = SearchPageState.decode(response.a);

                    if (respData == null || respData.isEmpty()) {
                        Log.e(TAG, "✗ site响应数据为空！");
                    } else {
                        int logLength = Math.min(respData.length(), 500);
                        Log.d(TAG, "✓ site响应数据（前" + logLength + "字符）: " + respData.substring(0, logLength));
                    }

                    // 保存到MMKV
                    Gson gson = new Gson();
                    // Gson returns null for null or empty text. That null is still passed to
                    // AccountManager.q, while the in-memory update below is skipped.
                    SiteBean siteBean = (SiteBean) gson.fromJson(respData, SiteBean.class);
                    AccountManager.q(siteBean);
                    Log.d(TAG, "✓ 站点源数据已保存到MMKV");

                    if (siteBean != null && siteBean.msg != null) {
                        Log.d(TAG, "  站点数量: " + siteBean.msg.size());
                        // 更新内存中的sourceBeanList
                        updateSourceBeanListFromSiteData(siteBean);

                        for (int i = 0; i < Math.min(3, siteBean.msg.size()); i++) {
                            Log.d(TAG, "  [" + i + "] " + siteBean.msg.get(i).gname + " | API: " + siteBean.msg.get(i).gapiname);
                        }
                    }

                    // 同时更新缓存
                    Hawk.delete("CACHE_KEY_SITE");
                    // The raw decoded text is cached together with a timestamp in milliseconds,
                    // unlike the request's t, which is in seconds.
                    Hawk.put("CACHE_KEY_SITE", respData);
                    Hawk.put("CACHE_TIMESTAMP", System.currentTimeMillis());

                    Log.d(TAG, "========== 站点源刷新完成（ApiConfig） ==========");

                    if (callback != null) {
                        callback.onSuccess();
                    }

                } catch (Throwable e) {
                    Log.e(TAG, "✗ 站点源数据解析失败", e);
                    if (callback != null) {
                        callback.onError("解析失败: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onError(rt0<String> response) {
                super.onError(response);
                Log.e(TAG, "✗ site接口调用失败: " + (response != null && response.b != null ? response.b.getMessage() : "unknown"));
                Log.e(TAG, "========== 站点源刷新失败（ApiConfig） ==========");
                if (callback != null) {
                    callback.onError(response != null && response.b != null ? response.b.getMessage() : "unknown");
                }
            }

            @Override
            public String convertResponse(Response response) throws IOException {
                // A missing body throws instead of yielding empty text.
                if (response.body() != null) {
                    return response.body().string();
                }
                throw new IllegalStateException("响应body为空");
            }
        });
    }

    /**
     * 根据站点源数据更新内存中的sourceBeanList
     * 根据InitBean的uiRemoversc过滤站点
     */
    private void updateSourceBeanListFromSiteData(SiteBean siteData) {
        // Null or empty data changes nothing. Existing entries keyed by gname are updated in
        // place, keeping their map position and any jar or player type this method does not set,
        // and new gnames are appended. Entries absent from the data are never removed, and hidden
        // gnames are skipped rather than deleted.
        if (siteData == null || siteData.msg == null || siteData.msg.size() == 0) {
            Log.w(TAG, "⚠️ SiteBean数据为空，跳过更新");
            Log.w(TAG, "  siteData: " + (siteData != null ? "存在" : "null"));
            Log.w(TAG, "  siteData.msg: " + (siteData != null && siteData.msg != null ? "存在" : "null"));
            Log.w(TAG, "  size: " + (siteData != null && siteData.msg != null ? siteData.msg.size() : "N/A"));
            return;
        }

        InitBean initConfig = AccountManager.getInitBean();
        int updatedCount = 0;
        int skippedCount = 0;

        // 遍历siteData的msg列表，更新sourceBeanList
        for (int i = 0; i < siteData.msg.size(); i++) {
            // Each entry is handled in its own try, so one bad entry is counted as skipped and the
            // rest still update.
            try {
                if (siteData.msg.get(i) == null) {
                    Log.w(TAG, "⚠️ 站点源数据[" + i + "]为null，跳过");
                    skippedCount++;
                    continue;
                }

                String gname = siteData.msg.get(i).gname;
                if (gname == null || gname.isEmpty()) {
                    Log.w(TAG, "⚠️ 站点源[" + i + "]的gname为空，跳过");
                    skippedCount++;
                    continue;
                }

                // 检查是否应该隐藏此站点
                if (initConfig != null) {
                    if (AppUtils.isNotEmpty(initConfig.msg.uiRemoversc) &&
                        initConfig.msg.uiRemoversc.contains(gname)) {
                        skippedCount++;
                        continue;
                    }
                }

                // 更新或添加到sourceBeanList
                SourceBean sb = sourceBeanList.get(gname);
                if (sb == null) {
                    sb = new SourceBean();
                }

                sb.setKey(gname);
                sb.setName(gname);
                sb.setType(siteData.msg.get(i).type);
                sb.setApi(siteData.msg.get(i).gapiname);
                sb.setSearchable(siteData.msg.get(i).searchable);
                sb.setQuickSearch(siteData.msg.get(i).quicksearch);
                sb.setFilterable(siteData.msg.get(i).filterable);
                sb.setPlayerUrl(siteData.msg.get(i).parse);
                sb.setExt(siteData.msg.get(i).extend);
                ArrayList<String> sup = zr.d(null, "categories");
                sb.setCategories(sup);

                sourceBeanList.put(gname, sb);
                updatedCount++;
            } catch (Exception e) {
                Log.e(TAG, "✗ 更新站点源[" + i + "]失败", e);
                skippedCount++;
            }
        }

        d00.c(tf0.b("✓ 已更新内存中的站点源配置，共 ", updatedCount, " 个站点"), (skippedCount > 0 ? f0.b("（跳过 ", skippedCount, " 个）") : ""), TAG);
    }

    /**
     * Always delegates to the main jarLoader, even when the request concerns a backup source.
     */
    public Object[] proxyLocal(Map param) {
        return jarLoader.proxyInvoke(param);
    }

    /**
     * Uses the main jarLoader only; jarLoaderBackup is never consulted here.
     */
    public JSONObject jsonExt(String key, LinkedHashMap<String, String> jxs, String url) {
        return jarLoader.jsonExt(key, jxs, url);
    }

    public JSONObject jsonExtMix(String flag, String key, String name, LinkedHashMap<String, HashMap<String, String>> jxs, String url) {
        return jarLoader.jsonExtMix(flag, key, name, jxs, url);
    }

    public String getSpider() {
        return spider;
    }

    public String getSpiderBackup() {
        return spiderBackup;
    }

    public static interface RefreshSiteSourceCallback {
        void onSuccess();
        void onError(String error);
    }

    public static interface FastParseCallback {
        void success(boolean parse, String url, Map<String, String> header);

        void fail(int code, String msg);
    }
}
