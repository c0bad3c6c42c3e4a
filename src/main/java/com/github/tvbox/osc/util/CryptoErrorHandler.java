/*
 * Wraps decryption and JSON access in calls that log problems and return a fallback instead of
 * throwing. The RC4 and response paths check their input with isValidInput. safeDecryptRC4 then
 * rejects bad input with null, while safeDecryptResponse passes it back unchanged, before either
 * one delegates to BaseR. The JSON getters fall back to a caller-given default. sanitizeForLog and
 * logCryptoError shape what reaches the log. The class holds no state, so its calls may come in
 * any order.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密解密错误处理工具类
 * 用于规范错误处理和日志记录
 */
public class CryptoErrorHandler {
    
    private static final String TAG = "CryptoErrorHandler";
    
    /**
     * 安全的RC4解密方法
     * @param encryptedData 加密数据
     * @param key 密钥
     * @return 解密结果，失败时返回null
     */
    public static String safeDecryptRC4(String encryptedData, String key) {
        try {
            // 输入验证
            if (!isValidInput(encryptedData, "加密数据")) {
                return null;
            }
            
            if (!isValidInput(key, "密钥")) {
                return null;
            }
            
            // 验证加密数据格式
            if (!isValidHexString(encryptedData)) {
                Log.w(TAG, "数据不是有效的十六进制字符串");
                return null;
            }
            
            String result = BaseR.decry_RC4(encryptedData, key);
            
            // A null from BaseR is logged but still returned. Callers therefore see null both for
            // rejected input and for a failed decryption.
            if (result == null) {
                Log.w(TAG, "RC4解密返回null");
            }
            
            return result;
            
        } catch (Exception e) {
            Log.e(TAG, "RC4解密异常: " + e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * 安全的响应解密方法
     * @param responseData 响应数据
     * @return 解密结果，失败时返回原数据
     */
    public static String safeDecryptResponse(String responseData) {
        try {
            // 输入验证
            if (!isValidInput(responseData, "响应数据")) {
                return responseData;
            }
            
            // 检查是否为JSON格式
            if (isJsonFormat(responseData)) {
                return responseData;
            }
            
            // 尝试解密
            String result = BaseR.decry_R(responseData);
            
            // 如果解密结果有效，返回解密结果；否则返回原数据
            return (result != null) ? result : responseData;
            
        } catch (Exception e) {
            Log.e(TAG, "响应解密异常: " + e.getMessage(), e);
            return responseData; // 异常时返回原数据
        }
    }
    
    /**
     * 安全的JSON解析
     * @param jsonString JSON字符串
     * @return JSONObject，失败时返回null
     */
    public static JSONObject safeParseJson(String jsonString) {
        try {
            if (!isValidInput(jsonString, "JSON字符串")) {
                return null;
            }
            
            return new JSONObject(jsonString);
            
        } catch (JSONException e) {
            Log.e(TAG, "JSON解析失败: " + e.getMessage());
            // Only the first 100 characters are logged, and "..." is appended even when the text
            // is shorter.
            Log.e(TAG, "原始数据: " + (jsonString != null ? jsonString.substring(0, Math.min(100, jsonString.length())) + "..." : "null"));
            return null;
        } catch (Exception e) {
            Log.e(TAG, "JSON解析异常: " + e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * 安全的JSON字段获取
     * @param json JSONObject对象
     * @param key 字段名
     * @param defaultValue 默认值
     * @return 字段值或默认值
     */
    public static String safeGetJsonString(JSONObject json, String key, String defaultValue) {
        try {
            if (json == null || key == null) {
                return defaultValue;
            }
            
            // A missing key yields defaultValue. A number or boolean stored under the key comes
            // back in its text form.
            return json.optString(key, defaultValue);
            
        } catch (Exception e) {
            Log.w(TAG, "获取JSON字段失败: " + key + ", " + e.getMessage());
            return defaultValue;
        }
    }
    
    /**
     * 安全的JSON整数字段获取
     * @param json JSONObject对象
     * @param key 字段名
     * @param defaultValue 默认值
     * @return 字段值或默认值
     */
    public static int safeGetJsonInt(JSONObject json, String key, int defaultValue) {
        try {
            if (json == null || key == null) {
                return defaultValue;
            }
            
            // optInt also converts numeric strings and truncates decimals. It returns defaultValue
            // when the value cannot be read as a number.
            return json.optInt(key, defaultValue);
            
        } catch (Exception e) {
            Log.w(TAG, "获取JSON整数字段失败: " + key + ", " + e.getMessage());
            return defaultValue;
        }
    }
    
    /**
     * 验证输入参数
     * @param input 输入字符串
     * @param paramName 参数名称
     * @return 是否有效
     */
    private static boolean isValidInput(String input, String paramName) {
        if (input == null) {
            Log.w(TAG, paramName + "为null");
            return false;
        }
        
        // Whitespace-only input counts as empty; for example, "   " is rejected.
        if (input.trim().isEmpty()) {
            Log.w(TAG, paramName + "为空字符串");
            return false;
        }
        
        return true;
    }
    
    /**
     * 检查是否为有效的十六进制字符串
     * @param hexString 十六进制字符串
     * @return 是否有效
     */
    private static boolean isValidHexString(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return false;
        }
        
        // 长度必须为偶数
        if (hexString.length() % 2 != 0) {
            Log.w(TAG, "十六进制字符串长度不是偶数: " + hexString.length());
            return false;
        }
        
        // 检查每个字符是否为有效的十六进制字符
        for (char c : hexString.toCharArray()) {
            if (!isHexDigit(c)) {
                Log.w(TAG, "包含非十六进制字符: " + c);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 检查字符是否为十六进制数字
     * @param c 字符
     * @return 是否为十六进制数字
     */
    private static boolean isHexDigit(char c) {
        // Both lower- and upper-case letters a to f are accepted.
        return (c >= '0' && c <= '9') || 
               (c >= 'a' && c <= 'f') || 
               (c >= 'A' && c <= 'F');
    }
    
    /**
     * 检查是否为JSON格式
     * @param data 数据
     * @return 是否为JSON格式
     */
    private static boolean isJsonFormat(String data) {
        if (data == null || data.trim().isEmpty()) {
            return false;
        }
        
        String trimmed = data.trim();
        // Only the first and last characters are checked, so "{not json}" counts as JSON and "{x"
        // does not.
        return (trimmed.startsWith("{") && trimmed.endsWith("}")) ||
               (trimmed.startsWith("[") && trimmed.endsWith("]"));
    }
    
    /**
     * 清理敏感数据用于日志记录
     * @param data 原始数据
     * @return 清理后的数据
     */
    public static String sanitizeForLog(String data) {
        if (data == null || data.isEmpty()) {
            return "null/empty";
        }
        
        // 数据较短时完全隐藏
        if (data.length() <= 10) {
            return "***";
        }
        
        // 只保留首尾各3个字符
        return data.substring(0, 3) + "***" + data.substring(data.length() - 3);
    }
    
    /**
     * 记录加密相关错误
     * @param operation 操作名称
     * @param data 相关数据
     * @param exception 异常信息
     */
    public static void logCryptoError(String operation, String data, Exception exception) {
        Log.e(TAG, "=== 加密解密错误详情 ===");
        Log.e(TAG, "操作: " + operation);
        Log.e(TAG, "输入长度: " + (data != null ? data.length() : 0));
        // Unlike sanitizeForLog, this logs the first 50 characters as they are.
        Log.e(TAG, "输入预览: " + (data != null ? data.substring(0, Math.min(50, data.length())) + "..." : "null"));
        // exception must be non-null, because getClass is called on it here.
        Log.e(TAG, "异常类型: " + exception.getClass().getSimpleName());
        Log.e(TAG, "异常信息: " + exception.getMessage());
        Log.e(TAG, "========================");
    }
}
