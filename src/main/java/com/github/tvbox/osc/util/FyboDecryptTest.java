/*
 * Logs manual checks of LvdouDecryptUtils. testDecryption runs decryptPlayUrl on a fixed fybo+
 * sample and treats any change from the input as success. testBasicDecryption logs the
 * decryptLvdouData output for a short fybo+ sample and for a plain http URL. Nothing is asserted;
 * results appear only in log output under this tag.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

/**
 * fybo+解密功能测试类
 * 用于验证fybo+解密功能是否正常工作
 */
public class FyboDecryptTest {
    
    private static final String TAG = "FyboDecryptTest";
    
    /**
     * 测试fybo+解密功能
     */
    public static void testDecryption() {
        Log.d(TAG, "=== 开始测试 fybo+ 解密功能 ===");
        
        // 测试数据
        String testEncryptedData = "fybo+WukBqcAmqhDNuS15l8P3r3bV/pgdZzTl1J4fHTLqjEgLch1fpW9gIgscj87+JbHVTmKnPmG+pQOZJVWsq80EbKI9tINtJiSVA0KaunZodiNZVVUyyqsBbarzSPgP5EFNCW6aHXdv3YLSA6Sc5n/4MM/AzX0zMKBocCEkb77g8bQVkObW9CPLOYgC6uUvfSRDoyHxi4HAKQQGp0G7VQWS78kg3m9zDL4VlWzdlYAfwjrlmffDLlG0YpHh+2gY/TP4";
        
        Log.d(TAG, "原始加密URL: " + testEncryptedData);
        Log.d(TAG, "URL长度: " + testEncryptedData.length());
        
        // 执行解密
        String decryptedUrl = LvdouDecryptUtils.decryptPlayUrl(testEncryptedData);
        
        Log.d(TAG, "解密后URL: " + decryptedUrl);
        // Assumes decryptPlayUrl returns non-null, since length() is called directly on the
        // result.
        Log.d(TAG, "解密后URL长度: " + decryptedUrl.length());
        
        // 验证解密结果
        if (!decryptedUrl.equals(testEncryptedData)) {
            // An unchanged result is the only failure signal; a changed but wrong result still
            // logs success.
            Log.d(TAG, "✅ 解密成功！");
            
            // 检查解密结果是否包含http
            Log.d(TAG, "解密结果是否包含HTTP: " + decryptedUrl.startsWith("http"));
        } else {
            Log.e(TAG, "❌ 解密失败！");
        }
        
        Log.d(TAG, "=== fybo+ 解密功能测试完成 ===");
    }
    
    /**
     * 测试基本解密功能
     */
    public static void testBasicDecryption() {
        Log.d(TAG, "=== 开始测试基本解密功能 ===");
        
        // 测试简单解密
        String testData = "fybo+test";
        String result = LvdouDecryptUtils.decryptLvdouData(testData);
        Log.d(TAG, "测试数据: " + testData);
        Log.d(TAG, "解密结果: " + result);
        
        // 测试普通URL（不应该被解密）
        String normalUrl = "http://example.com/video.mp4";
        // Logs what decryptLvdouData returns for input without the fybo+ marker; nothing compares
        // it with the input.
        String normalResult = LvdouDecryptUtils.decryptLvdouData(normalUrl);
        Log.d(TAG, "普通数据: " + normalUrl);
        Log.d(TAG, "处理结果: " + normalResult);
        
        Log.d(TAG, "=== 基本解密功能测试完成 ===");
    }
}
