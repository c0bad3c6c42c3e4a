/*
 * Logs diagnostics for loading a site's spider class, all under one tag. debugSpiderLoading is the
 * entry point. After a null check it logs the site's fields, then runs the JAR check, the class
 * lookup and a trial instantiation in that order. The lookup and instantiation steps catch their
 * own exceptions, so one failure is logged and the sequence goes on. checkJarFile has no handler,
 * so an exception there leaves debugSpiderLoading before the later steps. checkProxyServerStatus
 * and listAvailableSpiderClasses are independent public checks.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import androidx.base.rd;
import androidx.base.s70;
import androidx.base.we;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.api.ApiConfig;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.server.ControlManager;

import java.io.File;

/**
 * 爬虫调试工具类
 * 用于诊断爬虫类加载问题
 */
public class SpiderDebugUtil {
    private static final String TAG = "SpiderDebugUtil";

    /**
     * 检查JAR文件
     */
    private static void checkJarFile(SourceBean sourceBean) {
        Log.d(TAG, "--- 检查JAR文件 ---");
        
        // A site without its own JAR path falls back to the global spider path from ApiConfig. If
        // both are null or empty, only a warning is logged.
        String jarPath = sourceBean.getJar();
        if (jarPath == null || jarPath.isEmpty()) {
            Log.d(TAG, "使用全局spider JAR");
            jarPath = ApiConfig.get().getSpider();
        }

        if (jarPath != null && !jarPath.isEmpty()) {
            // 检查JAR文件内容
            JarContentChecker.checkJarContent(jarPath);
            
            // 检查文件是否存在
            String jarName = "csp_" + sourceBean.getKey() + ".jar";
            File jarFile = new File(App.getInstance().getFilesDir().getAbsolutePath() + "/" + jarName);
            if (jarFile.exists()) {
                Log.d(TAG, "站点独立JAR文件存在: " + jarFile.getAbsolutePath());
                Log.d(TAG, "站点JAR文件大小: " + jarFile.length() + " bytes");
            } else {
                Log.d(TAG, "站点独立JAR文件不存在: " + jarFile.getAbsolutePath());
            }
        } else {
            Log.w(TAG, "JAR路径为空");
        }
    }

    /**
     * 检查代理服务器状态
     */
    public static void checkProxyServerStatus() {
        Log.d(TAG, "--- 检查代理服务器状态 ---");
        
        try {
            ControlManager controlManager = ControlManager.get();
            boolean isRunning = controlManager.isProxyServersRunning();
            if (isRunning) {
                Log.d(TAG, "✓ 代理服务器正在运行");
                Log.d(TAG, "可用端口: " + controlManager.getAvailableProxyPorts());
            } else {
                Log.w(TAG, "✗ 代理服务器未运行");
            }
        } catch (Exception e) {
            we.c(e, new StringBuilder("检查代理服务器状态时发生异常: "), TAG, e);
        }
    }

    /**
     * 调试爬虫加载问题
     */
    public static void debugSpiderLoading(SourceBean sourceBean) {
        // Returns early so the getters below are never called on null.
        if (sourceBean == null) {
            Log.e(TAG, "sourceBean为null，无法调试");
            return;
        }


        Log.d(TAG, "=== 开始调试爬虫加载 ===");
        Log.d(TAG, "站点Key: " + sourceBean.getKey());
        Log.d(TAG, "站点名称: " + sourceBean.getName());
        Log.d(TAG, "API类名: " + sourceBean.getApi());
        Log.d(TAG, "扩展URL: " + sourceBean.getExt());
        Log.d(TAG, "独立JAR: " + sourceBean.getJar());

        // 检查JAR文件
        checkJarFile(sourceBean);

        // 检查爬虫类
        checkSpiderClass(sourceBean);

        // 测试爬虫实例化
        testSpiderInstantiation(sourceBean);

        Log.d(TAG, "=== 爬虫加载调试完成 ===");
    }

    /**
     * 检查爬虫类
     */
    private static void checkSpiderClass(SourceBean sourceBean) {
        Log.d(TAG, "--- 检查爬虫类 ---");
        
        String apiClass = sourceBean.getApi();
        if (apiClass == null || apiClass.isEmpty()) {
            Log.w(TAG, "API类名为空");
            return;
        }

        // 检查期望的类名
        String expectedClass = s70.a("com.github.catvod.spider.", apiClass.replace("csp_", ""));
        rd.c("期望的爬虫类名: ", expectedClass, TAG);

        try {
            // Class.forName with one argument uses this class's own loader, so the lookup reports
            // only classes visible to that loader.
            Class<?> spiderClass = Class.forName(expectedClass);
            Log.d(TAG, "爬虫类存在: " + expectedClass);
            Log.d(TAG, "爬虫类包名: " + spiderClass.getPackage().getName());
            Log.d(TAG, "爬虫类简单名: " + spiderClass.getSimpleName());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "爬虫类不存在: " + expectedClass);
            Log.w(TAG, "可能的原因: 1. JAR文件中未包含此爬虫 2. 爬虫类名不匹配 3. JAR文件未正确加载");
        } catch (Exception e) {
            we.c(e, new StringBuilder("检查爬虫类时发生异常: "), TAG, e);
        }
    }

    /**
     * 测试爬虫实例化
     */
    private static void testSpiderInstantiation(SourceBean sourceBean) {
        Log.d(TAG, "--- 测试爬虫实例化 ---");
        
        try {
            // Instantiation and init sit in separate try blocks. An init failure is logged on its
            // own, while an exception from getCSPDirect goes to the outer catch.
            Spider spider = ApiConfig.get().getCSPDirect(sourceBean);
            if (spider != null) {
                Log.d(TAG, "爬虫实例化成功: " + spider.getClass().getSimpleName());
                
                // 尝试调用init方法
                try {
                    spider.init(App.getInstance(), sourceBean.getExt());
                    Log.d(TAG, "爬虫初始化成功");
                } catch (Exception e) {
                    Log.e(TAG, "爬虫初始化失败: " + e.getMessage(), e);
                }
            } else {
                Log.w(TAG, "爬虫实例化为null");
            }
        } catch (Exception e) {
            we.c(e, new StringBuilder("爬虫实例化失败: "), TAG, e);
        }
    }

    /**
     * 列出所有可用的爬虫类
     */
    public static void listAvailableSpiderClasses() {
        Log.d(TAG, "--- 列出所有可用的爬虫类 ---");
        
        try {
            // 尝试加载一些常见的爬虫类
            String[] commonSpiders = {
                "com.github.catvod.spider.Bili",
                "com.github.catvod.spider.XYQHiker",
                "com.github.catvod.spider.TTian",
                "com.github.catvod.spider.AppYsV2"
            };
            
            // Each lookup has its own catch, so a missing class is logged and the loop moves on to
            // the next name.
            for (String spiderName : commonSpiders) {
                try {
                    Class.forName(spiderName);
                    Log.d(TAG, "✓ 爬虫类存在: " + spiderName);
                } catch (ClassNotFoundException e) {
                    Log.d(TAG, "✗ 爬虫类不存在: " + spiderName);
                }
            }
        } catch (Exception e) {
            we.c(e, new StringBuilder("列出爬虫类时发生异常: "), TAG, e);
        }
    }
}
