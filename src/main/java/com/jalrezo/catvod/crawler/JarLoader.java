package com.jalrezo.catvod.crawler;

import android.content.Context;

import com.jalrezo.home.base.App;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;

import org.json.JSONObject;

/**
 * Loads spider jars (dex inside) with a DexClassLoader and makes the site crawlers from them:
 * api "csp_Name" is the class com.github.catvod.spider.Name. The jar's local proxy
 * (com.github.catvod.spider.Proxy.proxy) and its parsers (com.github.catvod.parser.Json<key> /
 * Mix<key>, static parse) are called the same way; null when the jar has none.
 */
public class JarLoader {
    private final List<String> loadedPaths = new ArrayList<>();
    private final List<ClassLoader> classLoaders = new ArrayList<>();
    private final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();

    public synchronized void clear() {
        spiders.clear();
        loadedPaths.clear();
        classLoaders.clear();
    }

    public synchronized boolean load(String jarPath) {
        if (jarPath == null || !new File(jarPath).exists()) {
            return false;
        }
        if (loadedPaths.contains(jarPath)) {
            return true;
        }
        try {
            Context context = App.instance;
            File optDir = new File(context.getCacheDir(), "catvod_csp");
            if (!optDir.exists()) {
                optDir.mkdirs();
            }
            ClassLoader loader = new DexClassLoader(jarPath, optDir.getAbsolutePath(), null, context.getClassLoader());
            classLoaders.add(loader);
            loadedPaths.add(jarPath);
            SpiderDebug.log("jar loaded: " + jarPath);
            return true;
        } catch (Throwable th) {
            SpiderDebug.log(th);
            return false;
        }
    }

    /**
     * A jar downloaded for a site is stored under the MD5 of its URL, so a URL counts as loaded when
     * a loaded file carries that name (or the URL is itself a loaded path).
     */
    public synchronized boolean isJarLoaded(String jarUrl) {
        if (jarUrl == null) {
            return false;
        }
        String md5 = md5(jarUrl);
        for (String path : loadedPaths) {
            if (path.equals(jarUrl) || path.endsWith(md5 + ".jar")) {
                return true;
            }
        }
        return false;
    }

    public Spider getSpider(String key, String api, String ext) {
        Spider cached = spiders.get(key);
        if (cached != null) {
            return cached;
        }
        if (api == null || !api.startsWith("csp_")) {
            return new SpiderNull();
        }
        String className = "com.github.catvod.spider." + api.substring(4);
        List<ClassLoader> loaders;
        synchronized (this) {
            loaders = new ArrayList<>(classLoaders);
        }
        for (int i = loaders.size() - 1; i >= 0; i--) {
            try {
                Class<?> cls = loaders.get(i).loadClass(className);
                Spider spider = (Spider) cls.newInstance();
                spider.init(App.instance, ext);
                spiders.put(key, spider);
                return spider;
            } catch (Throwable th) {
                SpiderDebug.log(th);
            }
        }
        return new SpiderNull();
    }

    public Object[] proxyInvoke(Map params) {
        Object result = invokeStatic("com.github.catvod.spider.Proxy", "proxy", params);
        return result instanceof Object[] ? (Object[]) result : null;
    }

    public JSONObject jsonExt(String key, LinkedHashMap<String, String> jxs, String url) {
        Object result = invokeStatic("com.github.catvod.parser.Json" + key, "parse", jxs, url);
        return result instanceof JSONObject ? (JSONObject) result : null;
    }

    public JSONObject jsonExtMix(String flag, String key, String name, LinkedHashMap<String, HashMap<String, String>> jxs, String url) {
        Object result = invokeStatic("com.github.catvod.parser.Mix" + key, "parse", jxs, name, flag, url);
        return result instanceof JSONObject ? (JSONObject) result : null;
    }

    /** Calls the first static method of that name and arity found in a loaded jar (newest first). */
    private Object invokeStatic(String className, String methodName, Object... args) {
        List<ClassLoader> loaders;
        synchronized (this) {
            loaders = new ArrayList<>(classLoaders);
        }
        for (int i = loaders.size() - 1; i >= 0; i--) {
            try {
                Class<?> cls = loaders.get(i).loadClass(className);
                for (Method method : cls.getMethods()) {
                    if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                        return method.invoke(null, args);
                    }
                }
            } catch (Throwable th) {
                SpiderDebug.log(th);
            }
        }
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            return "";
        }
    }
}
