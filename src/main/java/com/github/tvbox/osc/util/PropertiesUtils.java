package com.github.tvbox.osc.util;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 属性文件工具类
 * 提供加载和访问Java属性文件的功能
 */
public class PropertiesUtils {
    /**
     * 属性集合，用于存储从属性文件加载的键值对
     */
    private static final Properties properties = new Properties();

    /**
     * 根据指定的键获取属性值
     *
     * @param key 要查找的属性键
     * @return 对应的属性值，如果键不存在则返回空字符串
     */
    public static String getProperties(String key) {
        // 从属性集合中获取值，如果不存在则返回空字符串
        return properties.getProperty(key, "");
    }

    /**
     * 加载属性文件
     *
     * @param propertiesFilePath 属性文件的路径
     */
    public static void load(String propertiesFilePath) {
        // 使用try-with-resources语句确保资源正确关闭
        try (FileInputStream in = new FileInputStream(propertiesFilePath)) {
            // 清空现有的属性值
            properties.clear();
            // 加载属性文件内容
            properties.load(in);
        } catch (IOException e) {
            // 捕获并记录加载属性文件时发生的异常
            Log.e("PropertiesUtils", "加载配置文件失败: " + e.getMessage());
        }
    }

    /**
     * 根据指定的键获取属性值，如果键不存在则返回默认值
     *
     * @param key          要查找的属性键
     * @param defaultValue 如果键不存在时的默认值
     * @return 对应的属性值或默认值
     */
    public static String getProperties(String key, String defaultValue) {
        // 从属性集合中获取值，如果不存在则返回指定的默认值
        return properties.getProperty(key, defaultValue);
    }
}
