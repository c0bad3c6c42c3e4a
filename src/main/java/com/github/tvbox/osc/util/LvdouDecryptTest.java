/*
 * Logs the output of LvdouDecryptUtils for sample inputs so that decryption can be checked by
 * reading the log; nothing is asserted or returned. testBasicDecryption feeds one fybo+ sample and
 * one plain URL to decryptLvdouData, and testDecryption feeds a longer fybo+ string to
 * decryptPlayUrl.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

/**
 * 绿豆解密测试工具
 */
public class LvdouDecryptTest {
    
    private static final String TAG = "LvdouDecryptTest";
    
    /**
     * 测试基本解密功能
     */
    public static void testBasicDecryption() {
        Log.d(TAG, "=== 开始测试基本解密功能 ===");
        
        // 测试 fybo+test 数据
        String testData = "fybo+test";
        String result1 = LvdouDecryptUtils.decryptLvdouData(testData);
        Log.d(TAG, "测试数据: " + testData);
        Log.d(TAG, "解密结果: " + result1);
        
        // 测试正常数据
        String normalData = "http://example.com/video.mp4";
        String result2 = LvdouDecryptUtils.decryptLvdouData(normalData);
        Log.d(TAG, "普通数据: " + normalData);
        Log.d(TAG, "处理结果: " + result2);
        
        Log.d(TAG, "=== 基本解密功能测试完成 ===");
    }
    
    /**
     * 测试实际的解密功能
     */
    public static void testDecryption() {
        Log.d(TAG, "=== 开始测试 fybo+ 解密功能 ===");
        
        // 原始加密的URL数据
        String encryptedUrl = "fybo+WukBqcAmqhDNuS15l8P3r3bV/pgdZzTl1J4fHTLqjEgLch1fpW9gIgscj87+JbHVTmKnPmG+pQOZJVWsq80EbKI9tINtJiSVA0KaunZodiNZVVUyyqsBbarzSPgP5EFNCW6aHXdv3YLSA6Sc5n/4MM/AzX0zMKBocCEkb77g8bQVkObW9CPLOYgC6uUvfSRDoyHxi4HAKQQGp0G7VQWS78kg3m9zDL4VlWzdlYAfwjrlmffDLlG0YpHh+2gY/TP4";
        
        Log.d(TAG, "原始加密URL: " + encryptedUrl);
        Log.d(TAG, "URL长度: " + encryptedUrl.length());
        
        // 测试解密
        String decryptedUrl = LvdouDecryptUtils.decryptPlayUrl(encryptedUrl);
        
        Log.d(TAG, "解密后URL: " + decryptedUrl);
        Log.d(TAG, "解密后URL长度: " + decryptedUrl.length());
        
        // 验证解密结果
        if (!decryptedUrl.equals(encryptedUrl)) {
            Log.d(TAG, "✅ 解密成功！");
            
            // 检查解密结果是否看起来像一个有效的URL
            Log.d(TAG, "解密结果是否包含HTTP: " + decryptedUrl.startsWith("http"));
        } else {
            Log.e(TAG, "❌ 解密失败！");
        }
        
        Log.d(TAG, "=== fybo+ 解密功能测试完成 ===");
    }
    

}
