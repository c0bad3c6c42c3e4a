/*
 * Picks a Spider for a SourceBean. selectBestSpider loads the configured spider through
 * ApiConfig.getCSPDirect, and when that yields null or a SpiderNull it hands off to
 * tryFallbackSpiderDirect. The fallback routines walk FALLBACK_SPIDER_CLASSES in array order. For
 * each candidate they build a copy of the bean whose API is "csp_" plus the candidate name, and
 * they return the first spider that loads as a non-null, non-SpiderNull instance. Candidates are
 * filtered by the class names JarContentChecker reports for the bean's JAR, or for the global
 * spider JAR when the bean has none; if that list is empty, every candidate is tried unfiltered.
 * Each routine returns SpiderNull rather than null when nothing loads, and the class holds no
 * state beyond constants.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.catvod.crawler.SpiderNull;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.SourceBean;

/**
 * Spider备用加载机制管理器
 * 当原始Spider无法加载时，自动选择可用的备用Spider
 */
public class SpiderFallbackManager {
    private static final String TAG = "SpiderFallbackManager";
    
    // 备用Spider优先级列表（按优先级排序）
    private static final String[] FALLBACK_SPIDER_CLASSES = {
        "AppYsV2",      // 第一优先选择
        "TTian",      // 第一优先备选
        "XYQHiker",       // 第二优先备选
        "Bili"        // 第三优先备选
    };

    /**
     * 创建用于测试的SourceBean，只修改API字段
     */
    private static SourceBean createTestSourceBean(SourceBean originalBean, String spiderClass) {
        // Builds a new bean rather than changing the original, so the caller's SourceBean keeps
        // its own API while each candidate is tried; key, name, type, ext, filter, player and JAR
        // settings are carried over unchanged.
        SourceBean testBean = new SourceBean();
        
        // 复制所有原始字段
        testBean.setKey(originalBean.getKey());
        testBean.setName(originalBean.getName());
        testBean.setType(originalBean.getType());
        
        // 只修改API字段
        testBean.setApi("csp_" + spiderClass);
        
        // 复制其他字段
        testBean.setExt(originalBean.getExt());
        // The getters return booleans while the setters take ints, so true becomes 1 and false
        // becomes 0.
        testBean.setSearchable(originalBean.isSearchable() ? 1 : 0);
        testBean.setQuickSearch(originalBean.isQuickSearch() ? 1 : 0);
        testBean.setFilterable(originalBean.getFilterable());
        testBean.setPlayerUrl(originalBean.getPlayerUrl());
        testBean.setPlayerType(originalBean.getPlayerType());
        testBean.setJar(originalBean.getJar());
        
        return testBean;
    }

    /**
     * 获取可用的备用Spider列表
     * @param sourceBean 源配置信息
     * @return 可用的备用Spider列表
     */
    public static java.util.List<String> getAvailableFallbackSpiders(SourceBean sourceBean) {
        // The result keeps FALLBACK_SPIDER_CLASSES order and holds short names, not class names:
        // if the JAR lists com.github.catvod.spider.TTian and com.github.catvod.spider.Bili, the
        // result is [TTian, Bili].
        java.util.List<String> availableSpiders = new java.util.ArrayList<>();
        
        // A null or empty JAR on the source means the globally configured spider JAR from
        // ApiConfig is inspected instead; every method here that reads the JAR resolves the path
        // the same way.
        String jarPath = sourceBean.getJar();
        if (jarPath == null || jarPath.isEmpty()) {
            jarPath = ApiConfig.get().getSpider();
        }
        
        // 从JAR文件中获取实际可用的Spider类
        java.util.List<String> actualSpiders = JarContentChecker.getSpiderClasses(jarPath);
        
        // 检查每个备用Spider是否在JAR中存在
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            // Matching is an exact string comparison against the fully qualified name under
            // com.github.catvod.spider, so a class with the same simple name in any other package
            // does not count.
            String expectedClass = "com.github.catvod.spider." + spiderName;
            if (actualSpiders.contains(expectedClass)) {
                availableSpiders.add(spiderName);
            }
        }
        
        return availableSpiders;
    }
    
    /**
     * 检查是否有可用的备用Spider
     * @param sourceBean 源配置信息
     * @return 是否有可用的备用Spider
     */
    public static boolean hasAvailableFallbackSpider(SourceBean sourceBean) {
        // Gives the same answer as checking that getAvailableFallbackSpiders is non-empty, but
        // returns at the first candidate found in the JAR.
        String jarPath = sourceBean.getJar();
        if (jarPath == null || jarPath.isEmpty()) {
            jarPath = ApiConfig.get().getSpider();
        }
        
        java.util.List<String> actualSpiders = JarContentChecker.getSpiderClasses(jarPath);
        
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            String expectedClass = "com.github.catvod.spider." + spiderName;
            if (actualSpiders.contains(expectedClass)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 智能Spider选择：按优先级尝试原始Spider和备用Spider
     * 优先级：原始Spider -> AppYsV2 -> TTian -> XYQHiker -> Bili
     * 
     * @param sourceBean 源配置信息
     * @return 成功加载的Spider实例，如果全部失败则返回SpiderNull
     */
    public static Spider selectBestSpider(SourceBean sourceBean) {
        Log.d(TAG, "=== 开始智能选择最佳爬虫 ===");
        
        // 1. 首先尝试原始Spider
        Spider originalSpider = ApiConfig.get().getCSPDirect(sourceBean);
        
        // A SpiderNull counts as a failed load just like null; an exception thrown by getCSPDirect
        // for the original is not caught here and reaches the caller.
        if (originalSpider == null || originalSpider instanceof SpiderNull) {
            Log.w(TAG, "原始爬虫加载失败，尝试备用爬虫");
            
            // 2. 尝试备用爬虫
            return tryFallbackSpiderDirect(sourceBean);
        }
        
        Log.d(TAG, "✓ 原始爬虫加载成功: " + sourceBean.getApi());
        return originalSpider;
    }
    
    /**
     * 不检查JAR内容，按优先级直接加载备用爬虫
     */
    private static Spider tryDirectSpiderLoading(SourceBean originalSourceBean) {
        // Used by tryFallbackSpider when the JAR reports no spider classes, so every candidate is
        // tried unchecked in priority order and the first usable one wins.
        Log.d(TAG, "=== 开始直接爬虫加载测试 ===");
        
        // 按优先级尝试直接加载备用爬虫
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            Log.d(TAG, "直接尝试加载爬虫: " + spiderName);
            
            try {
                // 创建测试用SourceBean
                SourceBean testBean = createTestSourceBean(originalSourceBean, spiderName);
                
                // 直接调用getCSPDirect而不是getCSP
                Spider testSpider = ApiConfig.get().getCSPDirect(testBean);
                
                // Failure is either null or a SpiderNull; either way the loop moves on to the
                // next, lower-priority name.
                if (testSpider != null && !(testSpider instanceof SpiderNull)) {
                    Log.d(TAG, "✓ 直接加载成功: " + spiderName);
                    return testSpider;
                } else {
                    Log.w(TAG, "✗ 直接加载失败: " + spiderName);
                }
                
            } catch (Exception e) {
                // Catching per candidate keeps one broken spider from stopping the search; only
                // the message is logged, not the stack trace.
                Log.w(TAG, "直接加载异常: " + spiderName + " - " + e.getMessage());
            }
        }
        
        Log.w(TAG, "所有直接加载尝试都失败");
        return new SpiderNull();
    }
    
    /**
     * 不检查JAR内容，按优先级直接加载备用爬虫（供tryFallbackSpiderDirect使用）
     */
    private static Spider tryDirectSpiderLoadingDirect(SourceBean originalSourceBean) {
        // Same loop as tryDirectSpiderLoading, reached from tryFallbackSpiderDirect when the JAR
        // class list is empty; it never calls back into the fallback methods, so the chain started
        // by selectBestSpider ends here.
        Log.d(TAG, "=== 开始直接爬虫加载测试（避免递归） ===");
        
        // 按优先级尝试直接加载备用爬虫
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            Log.d(TAG, "直接尝试加载爬虫: " + spiderName);
            
            try {
                // 创建测试用SourceBean
                SourceBean testBean = createTestSourceBean(originalSourceBean, spiderName);
                
                // 直接调用getCSPDirect而不是getCSP
                Spider testSpider = ApiConfig.get().getCSPDirect(testBean);
                
                if (testSpider != null && !(testSpider instanceof SpiderNull)) {
                    Log.d(TAG, "✓ 直接加载成功: " + spiderName);
                    return testSpider;
                } else {
                    Log.w(TAG, "✗ 直接加载失败: " + spiderName);
                }
                
            } catch (Exception e) {
                Log.w(TAG, "直接加载异常: " + spiderName + " - " + e.getMessage());
            }
        }
        
        Log.w(TAG, "所有直接加载尝试都失败");
        return new SpiderNull();
    }
    
    /**
     * 直接尝试JAR中存在的备用爬虫
     */
    public static Spider tryFallbackSpiderDirect(SourceBean originalSourceBean) {
        // Entry point used by selectBestSpider after the original spider fails to load.
        Log.d(TAG, "=== 开始直接尝试备用爬虫 ===");
        Log.d(TAG, "原始爬虫: " + originalSourceBean.getApi());
        
        // 获取JAR文件路径
        String jarPath = originalSourceBean.getJar();
        if (jarPath == null || jarPath.isEmpty()) {
            jarPath = ApiConfig.get().getSpider();
        }
        
        Log.d(TAG, "使用JAR路径: " + jarPath);
        
        // 获取JAR文件中实际可用的Spider类
        java.util.List<String> availableSpiderClasses = JarContentChecker.getSpiderClasses(jarPath);
        Log.d(TAG, "JAR文件中可用的爬虫类: " + availableSpiderClasses);
        
        // An empty class list gives no way to filter, so instead of returning SpiderNull at once,
        // every fallback name is attempted unchecked.
        if (availableSpiderClasses.isEmpty()) {
            Log.w(TAG, "JAR文件中未找到爬虫类，尝试直接加载测试");
            return tryDirectSpiderLoadingDirect(originalSourceBean);
        }
        
        // 按优先级尝试备用爬虫
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            // 检查备用爬虫是否存在于JAR文件中
            String fullSpiderClass = "com.github.catvod.spider." + spiderName;
            // Only candidates the JAR lists are loaded. For example, with a JAR holding only
            // XYQHiker, AppYsV2 and TTian are skipped with a debug log, and XYQHiker is the sole
            // attempt.
            if (availableSpiderClasses.contains(fullSpiderClass)) {
                Log.d(TAG, "直接尝试使用备用爬虫: " + spiderName);
                
                try {
                    // 创建测试用SourceBean
                    SourceBean testBean = createTestSourceBean(originalSourceBean, spiderName);
                    
                    // 直接调用getCSPDirect而不是getCSP
                    Spider testSpider = ApiConfig.get().getCSPDirect(testBean);
                    
                    // The first non-null, non-SpiderNull result is returned immediately, so later
                    // names are never loaded once one succeeds.
                    if (testSpider != null && !(testSpider instanceof SpiderNull)) {
                        Log.d(TAG, "✓ 直接备用爬虫加载成功: " + spiderName);
                        return testSpider;
                    } else {
                        Log.w(TAG, "✗ 直接备用爬虫加载失败: " + spiderName);
                    }
                    
                } catch (Exception e) {
                    Log.w(TAG, "直接备用爬虫测试失败: " + spiderName + " - " + e.getMessage());
                }
            } else {
                Log.d(TAG, "备用爬虫不存在于JAR文件中: " + spiderName);
            }
        }
        
        // 如果所有备用爬虫都失败，返回SpiderNull
        Log.w(TAG, "所有直接备用爬虫都加载失败，返回SpiderNull");
        // Returning a fresh SpiderNull rather than null lets callers test the result with
        // instanceof, the same check used throughout this class.
        return new SpiderNull();
    }

    /**
     * 尝试使用备用Spider
     * @param originalSourceBean 原始源配置信息
     * @return 成功加载的备用Spider实例，如果都失败则返回SpiderNull
     */
    public static Spider tryFallbackSpider(SourceBean originalSourceBean) {
        // Follows the same steps as tryFallbackSpiderDirect, but on an empty class list it falls
        // back to tryDirectSpiderLoading.
        Log.d(TAG, "=== 开始尝试备用爬虫 ===");
        Log.d(TAG, "原始爬虫: " + originalSourceBean.getApi());
        
        // 获取JAR文件路径
        String jarPath = originalSourceBean.getJar();
        if (jarPath == null || jarPath.isEmpty()) {
            jarPath = ApiConfig.get().getSpider();
        }
        
        Log.d(TAG, "使用JAR路径: " + jarPath);
        
        // 获取JAR文件中实际可用的Spider类
        java.util.List<String> availableSpiderClasses = JarContentChecker.getSpiderClasses(jarPath);
        Log.d(TAG, "JAR文件中可用的爬虫类: " + availableSpiderClasses);
        
        if (availableSpiderClasses.isEmpty()) {
            Log.w(TAG, "JAR文件中未找到爬虫类，尝试直接加载测试");
            return tryDirectSpiderLoading(originalSourceBean);
        }
        
        // 按优先级尝试备用爬虫
        for (String spiderName : FALLBACK_SPIDER_CLASSES) {
            // 检查备用爬虫是否存在于JAR文件中
            String fullSpiderClass = "com.github.catvod.spider." + spiderName;
            if (availableSpiderClasses.contains(fullSpiderClass)) {
                Log.d(TAG, "尝试使用备用爬虫: " + spiderName);
                
                try {
                    // 创建测试用SourceBean
                    SourceBean testBean = createTestSourceBean(originalSourceBean, spiderName);
                    
                    // 尝试加载备用爬虫
                    Spider fallbackSpider = ApiConfig.get().getCSPDirect(testBean);
                    
                    if (fallbackSpider != null && !(fallbackSpider instanceof SpiderNull)) {
                        Log.d(TAG, "✓ 备用爬虫加载成功: " + spiderName);
                        return fallbackSpider;
                    } else {
                        Log.w(TAG, "✗ 备用爬虫加载失败: " + spiderName);
                    }
                    
                } catch (Exception e) {
                    Log.w(TAG, "备用爬虫测试失败: " + spiderName + " - " + e.getMessage());
                }
            } else {
                Log.d(TAG, "备用爬虫不存在于JAR文件中: " + spiderName);
            }
        }
        
        // 如果所有备用爬虫都失败，返回SpiderNull
        Log.w(TAG, "所有备用爬虫都加载失败，返回SpiderNull");
        return new SpiderNull();
    }
}
