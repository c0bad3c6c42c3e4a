/*
 * Checks a JAR on disk in up to three stages: it opens the archive to confirm the zip structure is
 * readable, finds class entries under the com/github/catvod/spider/ path, and loads a named class
 * through a DexClassLoader to confirm it extends Spider and can be constructed. validateJar runs
 * these stages and records each outcome in a ValidationResult, while validateJarContainsSpider
 * runs them as a single yes-or-no check that only logs its reasons. Each helper opens the file on
 * its own, so no state is kept between calls. The loading stage needs App.instance to be set,
 * because it uses that object's cache directory and class loader.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import com.jalrezo.catvod.crawler.Spider;
import com.jalrezo.home.base.App;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * JAR文件验证工具类
 * 用于验证JAR文件的有效性和爬虫类的可用性
 */
public class JarValidator {
    private static final String TAG = "JarValidator";
    
    /**
     * 验证结果类
     */
    public static class ValidationResult {
        /**
         * validateJar fills these in stage by stage. Flags for a stage that was never reached stay
         * false, so a false canLoadExpectedSpider may mean the load failed or was never tried.
         */
        public String jarPath;
        public String expectedSpiderClass;
        /**
         * Set once the archive opens without an exception, even when the expected spider is
         * absent.
         */
        public boolean isValid = false;
        public boolean containsExpectedSpider = false;
        public boolean canLoadExpectedSpider = false;
        public List<String> availableSpiderClasses = new ArrayList<>();
        /**
         * Null after a full run; otherwise holds the failure message, and exception is set only
         * when something threw.
         */
        public String error;
        public Exception exception;
        
        @Override
        public String toString() {
            return "ValidationResult{" +
                    "jarPath='" + jarPath + '\'' +
                    ", expectedSpiderClass='" + expectedSpiderClass + '\'' +
                    ", isValid=" + isValid +
                    ", containsExpectedSpider=" + containsExpectedSpider +
                    ", canLoadExpectedSpider=" + canLoadExpectedSpider +
                    ", availableSpiderClasses=" + availableSpiderClasses +
                    ", error='" + error + '\'' +
                    '}';
        }
    }
    
    /**
     * 完整验证JAR文件
     * @param jarPath JAR文件路径
     * @param expectedSpiderClass 期望的爬虫类名（可为null）
     * @return 验证结果
     */
    public static ValidationResult validateJar(String jarPath, String expectedSpiderClass) {
        ValidationResult result = new ValidationResult();
        result.jarPath = jarPath;
        result.expectedSpiderClass = expectedSpiderClass;
        
        if (jarPath == null || jarPath.isEmpty()) {
            result.error = "JAR路径为空";
            return result;
        }
        
        File jarFile = new File(jarPath);
        if (!jarFile.exists()) {
            result.error = "JAR文件不存在: " + jarPath;
            return result;
        }
        
        try {
            // 1. 验证JAR文件格式
            if (!isJarFileValid(jarFile)) {
                result.error = "JAR文件无效";
                return result;
            }
            
            // 2. 检查是否包含爬虫类
            result.availableSpiderClasses = getAvailableSpiderClasses(jarPath);
            
            // 3. 验证期望的爬虫类
            if (expectedSpiderClass != null && !expectedSpiderClass.isEmpty()) {
                // Matching uses the package scan, so an expected class outside
                // com.github.catvod.spider, or an inner class, counts as absent even if the JAR
                // holds it. validateJarContainsSpider instead looks up the exact entry.
                result.containsExpectedSpider = result.availableSpiderClasses.contains(expectedSpiderClass);
                
                if (result.containsExpectedSpider) {
                    // 4. 尝试加载期望的爬虫类
                    result.canLoadExpectedSpider = canLoadSpiderClass(jarFile, expectedSpiderClass);
                }
            }
            
            result.isValid = true;
            result.error = null;
            
        } catch (Exception e) {
            // The helpers above catch their own exceptions, so this handler covers only what
            // escapes them.
            result.error = "验证JAR文件时发生异常: " + e.getMessage();
            result.exception = e;
        }
        
        return result;
    }
    
    /**
     * 验证JAR文件是否包含指定的爬虫类
     */
    public static boolean validateJarContainsSpider(String jarPath, String spiderClass) {
        if (jarPath == null || jarPath.isEmpty() || spiderClass == null || spiderClass.isEmpty()) {
            Log.w(TAG, "JAR路径或爬虫类名为空");
            return false;
        }
        
        File jarFile = new File(jarPath);
        if (!jarFile.exists()) {
            Log.w(TAG, "JAR文件不存在: " + jarPath);
            return false;
        }
        
        try {
            // 1. 验证JAR文件格式
            if (!isJarFileValid(jarFile)) {
                Log.w(TAG, "JAR文件无效: " + jarPath);
                return false;
            }
            
            // 2. 检查是否包含爬虫类
            if (!jarContainsClass(jarFile, spiderClass)) {
                Log.w(TAG, "JAR文件中不包含爬虫类: " + spiderClass);
                return false;
            }
            
            // 3. 尝试加载爬虫类
            if (!canLoadSpiderClass(jarFile, spiderClass)) {
                Log.w(TAG, "无法加载爬虫类: " + spiderClass);
                return false;
            }
            
            Log.d(TAG, "JAR文件验证成功: " + jarPath + " 包含爬虫类: " + spiderClass);
            return true;
            
        } catch (Exception e) {
            Log.e(TAG, "验证JAR文件时发生异常: " + e.getMessage(), e);
            return false;
        }
    }
    
    /**
     * 获取JAR文件中所有可用的爬虫类
     */
    public static List<String> getAvailableSpiderClasses(String jarPath) {
        List<String> spiderClasses = new ArrayList<>();
        // Returns whatever was built so far: an empty list for a bad path, or a partial list if
        // reading stops midway, since the exception is only logged.
        if (jarPath == null || jarPath.isEmpty()) {
            return spiderClasses;
        }
        
        File jarFile = new File(jarPath);
        if (!jarFile.exists()) {
            return spiderClasses;
        }
        
        try (JarFile jar = new JarFile(jarFile)) {
            Enumeration<JarEntry> entries = jar.entries();
            
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String entryName = entry.getName();
                
                // 检查是否是com.github.catvod.spider包下的类
                if (entryName.startsWith("com/github/catvod/spider/") && 
                    entryName.endsWith(".class") && 
                    !entryName.contains("$")) { // 排除内部类
                    
                    String className = entryName.replace('/', '.').replace(".class", "");
                    spiderClasses.add(className);
                }
            }
            
            Log.d(TAG, "JAR文件中找到 " + spiderClasses.size() + " 个爬虫类: " + spiderClasses);
            
        } catch (Exception e) {
            Log.e(TAG, "获取JAR文件中的爬虫类时发生异常: " + e.getMessage(), e);
        }
        
        return spiderClasses;
    }
    
    /**
     * 验证JAR文件格式是否有效
     */
    private static boolean isJarFileValid(File jarFile) {
        // Opening reads the zip structure and throws on a corrupt or non-zip file. The archive is
        // closed at once, since only the open matters.
        try (JarFile jar = new JarFile(jarFile)) {
            // 尝试读取JAR文件，如果成功说明格式有效
            return true;
        } catch (Exception e) {
            Log.e(TAG, "JAR文件无效: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 检查JAR文件是否包含指定类
     */
    private static boolean jarContainsClass(File jarFile, String className) {
        try (JarFile jar = new JarFile(jarFile)) {
            String entryName = className.replace('.', '/') + ".class";
            JarEntry entry = jar.getJarEntry(entryName);
            return entry != null;
        } catch (Exception e) {
            Log.e(TAG, "检查JAR文件内容时发生异常: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 尝试加载爬虫类
     */
    private static boolean canLoadSpiderClass(File jarFile, String className) {
        try {
            // 创建临时的ClassLoader来加载JAR文件
            File tempDir = new File(App.instance.getCacheDir(), "temp_jar_validation");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            
            // With the app class loader as parent, Spider resolves to the same class on both
            // sides, so isAssignableFrom holds for real subclasses.
            DexClassLoader classLoader = new DexClassLoader(
                jarFile.getAbsolutePath(),
                tempDir.getAbsolutePath(),
                null,
                App.instance.getClassLoader()
            );
            
            // 尝试加载类
            Class<?> clazz = classLoader.loadClass(className);
            if (clazz == null) {
                return false;
            }
            
            // 检查类是否是Spider的子类
            if (!Spider.class.isAssignableFrom(clazz)) {
                Log.w(TAG, "类不是Spider的子类: " + className);
                return false;
            }
            
            // 尝试实例化类
            Object instance = clazz.newInstance();
            if (instance == null) {
                return false;
            }
            
            Log.d(TAG, "爬虫类加载和实例化成功: " + className);
            return true;
            
        } catch (Exception e) {
            Log.e(TAG, "加载爬虫类失败: " + className + " - " + e.getMessage());
            return false;
        }
    }
}
