/*
 * Finds a spider JAR in the app's internal files directory from its source path and inspects it
 * for debugging, either logging what it finds or returning it. Each public entry point strips any
 * ";md5;" suffix and passes the rest to findActualJarFile. That method prefers a fixed csp.jar for
 * paths naming 0831.jar; otherwise it matches a .jar whose file name contains the path's absolute
 * hash code. checkJarContent logs the ZIP header and entry counts, getSpiderClasses returns dotted
 * spider class names, and isJarFileValid reports whether the file opens as a JAR. No state is kept
 * between calls, and the public methods catch and log exceptions instead of throwing them.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JAR文件内容检查工具 - 用于调试和验证JAR文件内容
 */
public class JarContentChecker {
    private static final String TAG = "JarContentChecker";
    
    /**
     * 检查JAR文件内容
     * @param jarPath JAR文件路径（可能包含md5参数）
     */
    public static void checkJarContent(String jarPath) {
        Log.d(TAG, "=== 开始检查JAR文件内容 ===");
        Log.d(TAG, "JAR路径: " + jarPath);
        
        try {
            // 提取JAR文件路径（去除md5参数）
            String actualJarPath = jarPath.split(";md5;")[0];
            Log.d(TAG, "JAR URL: " + actualJarPath);
            
            // 查找本地JAR文件
            File localJarFile = findActualJarFile(actualJarPath);
            // Null means no candidate matched. Either case ends the check early with a warning and
            // no content inspection.
            if (localJarFile == null || !localJarFile.exists()) {
                Log.w(TAG, "本地JAR文件不存在或无法找到: " + (localJarFile != null ? localJarFile.getAbsolutePath() : "null"));
                return;
            }

            Log.d(TAG, "本地JAR文件存在: " + localJarFile.getAbsolutePath());
            Log.d(TAG, "JAR文件大小: " + localJarFile.length() + " bytes");

            // 使用简化的JAR文件检查方法
            checkJarFileContentSimple(localJarFile);
            
        } catch (Exception e) {
            Log.e(TAG, "检查JAR文件内容时发生异常: " + e.getMessage(), e);
        }
        
        // Reached after a normal run or a caught exception, but skipped by the early return above.
        Log.d(TAG, "=== JAR文件内容检查完成 ===");
    }
    
    /**
     * 检查本地JAR文件内容（使用JarFile类）
     */
    private static void checkJarFileContent(File jarFile) {
        try {
            Log.d(TAG, "=== 开始检查JAR文件内容 ===");
            Log.d(TAG, "JAR文件路径: " + jarFile.getAbsolutePath());
            Log.d(TAG, "JAR文件大小: " + jarFile.length() + " bytes");
            Log.d(TAG, "JAR文件可读: " + jarFile.canRead());
            Log.d(TAG, "JAR文件存在: " + jarFile.exists());

            // 检查文件的前几个字节来确认是否是有效的ZIP/JAR文件
            java.io.FileInputStream fis = new java.io.FileInputStream(jarFile);
            try {
                byte[] header = new byte[4];
                int bytesRead = fis.read(header);
                Log.d(TAG, "JAR文件头字节数: " + bytesRead);
                if (bytesRead >= 4) {
                    Log.d(TAG, "JAR文件头: " + java.util.Arrays.toString(header));
                    // JAR文件应该以PK开头 (0x50, 0x4B)
                    if (header[0] == 0x50 && header[1] == 0x4B) {
                        Log.d(TAG, "JAR文件头正确（ZIP格式）");
                    } else {
                        Log.w(TAG, "JAR文件头不正确，可能不是有效的JAR文件");
                    }
                }
            } finally {
                // Closed in finally so the stream is released even when read throws, before
                // JarFile opens the same file.
                fis.close();
            }

            // Opening parses the ZIP central directory; a file that is not a valid archive throws
            // a ZipException here, which the IOException handler catches.
            java.util.jar.JarFile jar = new java.util.jar.JarFile(jarFile);
            try {
                Log.d(TAG, "--- JAR文件内容列表 ---");

                // 统计信息
                List<String> spiderClasses = new ArrayList<>();
                List<String> allClasses = new ArrayList<>();
                List<String> allEntries = new ArrayList<>();

                java.util.Enumeration<java.util.jar.JarEntry> entries = jar.entries();
                int totalEntries = 0;
                while (entries.hasMoreElements()) {
                    totalEntries++;
                    java.util.jar.JarEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    allEntries.add(entryName);

                    // Entries are classified by name only: every .class entry is counted, and
                    // those under the spider package prefix are also turned into class names.
                    if (entryName.endsWith(".class")) {
                        allClasses.add(entryName);

                        // 检查是否是目标爬虫类
                        if (entryName.startsWith("com/github/catvod/spider/")) {
                            // Converts a path to a dotted name: a/b/Bili.class becomes
                            // a.b.Bili.class, then a.b.Bili; a nested a/b/Bili$1.class becomes
                            // a.b.Bili$1.
                            String className = entryName.replace("/", ".").replace(".class", "");
                            spiderClasses.add(className);
                            Log.d(TAG, "发现爬虫类: " + className);
                        }
                    }
                }

                Log.d(TAG, "JAR文件总条目数: " + totalEntries);
                Log.d(TAG, "JAR文件总类数: " + allClasses.size());
                Log.d(TAG, "爬虫类数量: " + spiderClasses.size());

                // 显示所有条目（前20个）
                Log.d(TAG, "--- 所有条目列表（前20个） ---");
                // Math.min caps the listing, so an archive with 25 entries logs 20 lines and then
                // notes 5 omitted.
                for (int i = 0; i < Math.min(allEntries.size(), 20); i++) {
                    Log.d(TAG, "- " + allEntries.get(i));
                }
                if (allEntries.size() > 20) {
                    Log.d(TAG, "... (省略 " + (allEntries.size() - 20) + " 个条目)");
                }

                // 检查特定的爬虫类
                checkSpecificSpiderClasses(spiderClasses);

                // 显示所有爬虫类
                Log.d(TAG, "--- 所有爬虫类列表 ---");
                if (spiderClasses.isEmpty()) {
                    Log.d(TAG, "无");
                } else {
                    for (String className : spiderClasses) {
                        Log.d(TAG, "- " + className);
                    }
                }

                // 显示所有类（前50个）
                Log.d(TAG, "--- 所有类文件列表（前50个） ---");
                // Same capping as the entry listing, with a limit of 50 class files.
                for (int i = 0; i < Math.min(allClasses.size(), 50); i++) {
                    Log.d(TAG, "- " + allClasses.get(i));
                }
                if (allClasses.size() > 50) {
                    Log.d(TAG, "... (省略 " + (allClasses.size() - 50) + " 个类)");
                }
            } finally {
                jar.close();
            }
            
        } catch (IOException e) {
            Log.e(TAG, "读取JAR文件失败: " + e.getMessage(), e);
        } catch (Exception e) {
            Log.e(TAG, "检查JAR文件内容时发生异常: " + e.getMessage(), e);
        }
    }

    /**
     * 简化的JAR文件检查方法，只统计条目、类和爬虫类数量
     */
    private static void checkJarFileContentSimple(File jarFile) {
        try {
            Log.d(TAG, "=== 简化JAR文件检查 ===");
            Log.d(TAG, "JAR文件路径: " + jarFile.getAbsolutePath());
            Log.d(TAG, "JAR文件大小: " + jarFile.length() + " bytes");

            // 检查JAR文件头
            java.io.FileInputStream fis = new java.io.FileInputStream(jarFile);
            try {
                byte[] header = new byte[4];
                int bytesRead = fis.read(header);
                Log.d(TAG, "JAR文件头字节数: " + bytesRead);
                if (bytesRead >= 4) {
                    Log.d(TAG, "JAR文件头: " + java.util.Arrays.toString(header));
                    if (header[0] == 0x50 && header[1] == 0x4B) {
                        Log.d(TAG, "JAR文件头正确（ZIP格式）");
                    } else {
                        Log.w(TAG, "JAR文件头不正确");
                    }
                }
            } finally {
                fis.close();
            }

            // 尝试使用JarFile，如果失败就跳过
            try {
                java.util.jar.JarFile jar = new java.util.jar.JarFile(jarFile);
                try {
                    Log.d(TAG, "JAR文件可以正常打开");
                    // 简单统计
                    java.util.Enumeration<java.util.jar.JarEntry> entries = jar.entries();
                    int totalEntries = 0;
                    int classEntries = 0;
                    int spiderEntries = 0;

                    while (entries.hasMoreElements()) {
                        totalEntries++;
                        java.util.jar.JarEntry entry = entries.nextElement();
                        String entryName = entry.getName();

                        if (entryName.endsWith(".class")) {
                            classEntries++;
                            if (entryName.startsWith("com/github/catvod/spider/")) {
                                spiderEntries++;
                                // Logs the raw entry path, not a dotted class name, since this
                                // variant does no conversion.
                                Log.d(TAG, "发现爬虫类: " + entryName);
                            }
                        }
                    }

                    Log.d(TAG, "JAR文件总条目数: " + totalEntries);
                    Log.d(TAG, "JAR文件总类数: " + classEntries);
                    Log.d(TAG, "爬虫类数量: " + spiderEntries);
                } finally {
                    jar.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "读取JAR文件失败: " + e.getMessage(), e);
            }

        } catch (Exception e) {
            Log.e(TAG, "简化JAR文件检查失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 检查特定的爬虫类是否存在
     */
    private static void checkSpecificSpiderClasses(List<String> spiderClasses) {
        Log.d(TAG, "--- 检查特定爬虫类 ---");
        String[] targetClasses = {
            "com.github.catvod.spider.Bili",
            "com.github.catvod.spider.XYQHiker",
            "com.github.catvod.spider.TTian",
            "com.github.catvod.spider.AppYsV2",
            "com.github.catvod.spider.Bdys01"
        };
        
        for (String targetClass : targetClasses) {
            if (spiderClasses.contains(targetClass)) {
                Log.d(TAG, "✓ " + targetClass + " - 存在");
            } else {
                Log.w(TAG, "✗ " + targetClass + " - 不存在");
            }
        }
    }
    
    /**
     * 查找实际的JAR文件
     * @param actualJarPath JAR文件路径
     * @return 实际的JAR文件，如果找不到返回null
     */
    private static File findActualJarFile(String actualJarPath) {
        Log.d(TAG, "查找JAR文件，URL: " + actualJarPath);

        // 首先尝试查找全局JAR文件
        if (actualJarPath.contains("0831.jar")) {
            File globalJarFile = new File(com.jalrezo.home.base.App.instance.getFilesDir().getAbsolutePath() + "/csp.jar");
            Log.d(TAG, "全局JAR文件路径: " + globalJarFile.getAbsolutePath() + ", 存在: " + globalJarFile.exists());
            if (globalJarFile.exists()) {
                return globalJarFile;
            }
        }

        // 查找下载的JAR文件
        File targetFile = null;
        File filesDir = com.jalrezo.home.base.App.instance.getFilesDir();
        // listFiles returns null when the directory cannot be listed, which the else branch
        // handles. Its order is not guaranteed, so with several matches the first one seen wins.
        File[] files = filesDir.listFiles();

        if (files != null) {
            Log.d(TAG, "files目录中的文件数量: " + files.length);

            // 文件名中包含URL的hash值
            String expectedHash = String.valueOf(Math.abs(actualJarPath.hashCode()));
            Log.d(TAG, "URL hash值: " + expectedHash);

            for (File file : files) {
                Log.d(TAG, "检查文件: " + file.getName());
                if (file.getName().endsWith(".jar") && file.getName().contains(expectedHash)) {
                    targetFile = file;
                    Log.d(TAG, "找到匹配的JAR文件: " + file.getName() + " (hash: " + expectedHash + ")");
                    break;
                }
            }
        } else {
            Log.w(TAG, "files目录为空或无法访问");
        }

        if (targetFile == null) {
            Log.w(TAG, "未找到匹配的JAR文件，返回null");
        }

        return targetFile;
    }

    /**
     * 获取JAR文件中的爬虫类列表
     * @param jarPath JAR文件路径
     * @return 爬虫类列表
     */
    public static List<String> getSpiderClasses(String jarPath) {
        List<String> spiderClasses = new ArrayList<>();
        
        try {
            String actualJarPath = jarPath.split(";md5;")[0];
            Log.d(TAG, "解析JAR路径: " + jarPath + " -> " + actualJarPath);

            File localJarFile = findActualJarFile(actualJarPath);
            
            if (localJarFile != null && localJarFile.exists()) {
                Log.d(TAG, "JAR文件存在，大小: " + localJarFile.length() + " bytes");
                java.util.jar.JarFile jar = new java.util.jar.JarFile(localJarFile);
                try {
                    java.util.Enumeration<java.util.jar.JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        java.util.jar.JarEntry entry = entries.nextElement();
                        String entryName = entry.getName();
                        
                        // Both tests in one condition; names are added in the JAR's entry
                        // enumeration order.
                        if (entryName.startsWith("com/github/catvod/spider/") && entryName.endsWith(".class")) {
                            String className = entryName.replace("/", ".").replace(".class", "");
                            spiderClasses.add(className);
                        }
                    }
                } finally {
                    jar.close();
                }
            } else {
                Log.w(TAG, "JAR文件不存在或无法找到: " + (localJarFile != null ? localJarFile.getAbsolutePath() : "null"));
            }
        } catch (Exception e) {
            Log.e(TAG, "获取JAR文件中的爬虫类失败: " + e.getMessage(), e);
        }
        
        return spiderClasses;
    }
    
    /**
     * 验证JAR文件完整性
     * @param jarPath JAR文件路径
     * @return 是否有效
     */
    public static boolean isJarFileValid(String jarPath) {
        try {
            // The ";md5;" suffix is stripped before the lookup, so the hash is taken over the URL
            // alone.
            File jarFile = findActualJarFile(jarPath.split(";md5;")[0]);
            
            if (jarFile != null && jarFile.exists()) {
                // 尝试打开JAR文件
                java.util.zip.ZipFile zip = new java.util.jar.JarFile(jarFile);
                try {
                    Log.d(TAG, "JAR文件有效，可以正常打开: " + jarFile.getAbsolutePath());
                    // The result is decided before finally runs close; if close throws, the catch
                    // below turns the result into false.
                    return true;
                } finally {
                    zip.close();
                }
            } else {
                Log.w(TAG, "JAR文件不存在或无法找到");
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "JAR文件损坏或无法打开: " + e.getMessage(), e);
            return false;
        }
    }
}
