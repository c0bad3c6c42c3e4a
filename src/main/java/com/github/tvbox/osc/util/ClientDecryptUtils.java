/*
 * Turns strings marked with the "client+" prefix back into plain text, and builds a signed client
 * auth string. decryptClientData does the AES/CBC work for one value. decryptPlayFrom,
 * decryptPlayUrl and decryptJsonData split larger strings or JSON text into pieces and pass each
 * piece through it, so unmarked pieces come back as they were. The public decrypt methods catch
 * exceptions and return their input unchanged rather than throwing. generateClientAuth and md5 use
 * the same key and token constants as the decryption code.
 */
package com.github.tvbox.osc.util;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 客户端解密工具类
 * 实现客户端专用加密的解密算法
 */
public class ClientDecryptUtils {
    
    private static final String TAG = "ClientDecryptUtils";
    
    // 客户端专用密钥
    private static final String CLIENT_KEY = "your_client_key";
    private static final String CLIENT_TOKEN = "your_client_token";
    
    /**
     * 解密客户端专用加密数据
     * 格式: client+Base64(AES加密数据)
     * @param encryptedData 加密的数据
     * @return 解密后的数据
     */
    public static String decryptClientData(String encryptedData) {
        // Null or unmarked input is passed straight through, so callers can feed any segment here
        // without checking it first.
        if (encryptedData == null || !encryptedData.startsWith("client+")) {
            return encryptedData;
        }
        
        try {
            // 去掉前缀
            String dataWithoutPrefix = encryptedData.substring(7);
            
            // 使用AES-256-CBC解密
            byte[] keyBytes = CLIENT_KEY.substring(0, 32).getBytes("UTF-8");
            // The key is the first 32 characters and the IV is everything from index 7 on, both as
            // UTF-8 bytes. Any exception from these substring calls, the Base64 decode or the
            // cipher lands in the catch below.
            byte[] ivBytes = CLIENT_KEY.substring(7).getBytes("UTF-8"); // 从第8个字符起作为IV
            
            // Base64解码
            byte[] encryptedBytes = Base64.decode(dataWithoutPrefix, Base64.DEFAULT);
            
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // doFinal strips the PKCS5 padding. A padding or block-size error throws here and is
            // handled by the catch.
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            
            String result = new String(decryptedBytes, "UTF-8");
            // Logs the full plain text at debug level.
            Log.d(TAG, "解密成功: " + result);
            return result;
            
        } catch (Exception e) {
            Log.e(TAG, "解密失败: " + e.getMessage(), e);
            // On failure the original "client+" string is returned. The prefix still being present
            // is the only sign the value was not decrypted.
            return encryptedData; // 解密失败时返回原数据
        }
    }
    
    /**
     * 解密JSON格式的加密数据
     * 支持解密整个JSON响应中的加密字段
     * @param jsonString JSON字符串
     * @return 解密后的JSON字符串
     */
    public static String decryptJsonData(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return jsonString;
        }
        
        try {
            // 检查是否有客户端加密标识
            if (jsonString.contains("\"client_encrypted\":true")) {
                Log.d(TAG, "检测到客户端加密数据，开始解密...");
                
                // 解密特定字段
                String result = jsonString;
                
                // 解密vod_play_url字段
                result = decryptJsonField(result, "vod_play_url");
                // Each call rescans the text produced by the previous one, so the four fields are
                // handled in sequence. "url" does not match inside "vod_play_url", because the
                // pattern needs a quote right before the name.
                result = decryptJsonField(result, "vod_play_from");
                result = decryptJsonField(result, "parse_api");
                result = decryptJsonField(result, "url");
                
                Log.d(TAG, "客户端数据解密完成");
                return result;
            }
            
            return jsonString;
            
        } catch (Exception e) {
            Log.e(TAG, "解密JSON数据失败: " + e.getMessage(), e);
            return jsonString;
        }
    }
    
    /**
     * 解密JSON中的特定字段
     * @param json JSON字符串
     * @param fieldName 字段名
     * @return 解密后的JSON字符串
     */
    private static String decryptJsonField(String json, String fieldName) {
        try {
            // 使用正则表达式查找字段
            String pattern = "\"" + fieldName + "\"\\s*:\\s*\"([^\"]*)\"";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(json);
            
            while (m.find()) {
                String value = m.group(1);
                
                if (isClientEncrypted(value)) {
                    // 将字符串中所有该加密值替换为解密结果
                    json = json.replace(value, decryptClientData(value));
                }
            }
            
            return json;
            
        } catch (Exception e) {
            Log.e(TAG, "解密字段 " + fieldName + " 失败: " + e.getMessage(), e);
            return json;
        }
    }
    
    /**
     * 解密播放源字符串
     * 格式: "源1$$$源2$$$client+加密数据$$$源4"
     * @param vodPlayFrom 播放源字符串
     * @return 解密后的播放源字符串
     */
    public static String decryptPlayFrom(String vodPlayFrom) {
        if (vodPlayFrom == null || vodPlayFrom.isEmpty()) {
            return vodPlayFrom;
        }
        
        try {
            // A value without "$$$" gives one element, so a single source still goes through
            // decryptClientData. For example, "A$$$client+X" becomes "A" and the decryption of
            // "client+X", rejoined with "$$$".
            String[] sources = vodPlayFrom.split("\\$\\$\\$");
            StringBuilder result = new StringBuilder();
            
            for (int i = 0; i < sources.length; i++) {
                if (i > 0) {
                    result.append("$$$");
                }
                
                String source = sources[i];
                String decrypted = decryptClientData(source);
                result.append(decrypted);
            }
            
            return result.toString();
            
        } catch (Exception e) {
            Log.e(TAG, "解密播放源失败: " + e.getMessage(), e);
            return vodPlayFrom;
        }
    }
    
    /**
     * 解密播放URL字符串
     * 格式: "第1集$url1#第2集$client+加密url2#第3集$url3"
     * @param vodPlayUrl 播放URL字符串
     * @return 解密后的播放URL字符串
     */
    public static String decryptPlayUrl(String vodPlayUrl) {
        if (vodPlayUrl == null || vodPlayUrl.isEmpty()) {
            return vodPlayUrl;
        }
        
        try {
            // String.split drops trailing empty pieces, so "a#b#" is rebuilt as "a#b".
            String[] episodes = vodPlayUrl.split("#");
            StringBuilder result = new StringBuilder();
            
            for (int i = 0; i < episodes.length; i++) {
                if (i > 0) {
                    result.append("#");
                }
                
                String episode = episodes[i];
                // A segment with no "$" is treated as a bare URL and decrypted whole.
                if (!episode.contains("$")) {
                    result.append(decryptClientData(episode));
                    continue;
                }
                
                // Limit 2 splits only at the first "$". "第2集$client+X" gives name "第2集" and URL
                // "client+X", and any later "$" stays in the URL part.
                String[] parts = episode.split("\\$", 2);
                if (parts.length == 2) {
                    String episodeName = parts[0];
                    String episodeUrl = parts[1];
                    
                    String decryptedUrl = decryptClientData(episodeUrl);
                    result.append(episodeName).append("$").append(decryptedUrl);
                } else {
                    result.append(episode);
                }
            }
            
            return result.toString();
            
        } catch (Exception e) {
            Log.e(TAG, "解密播放URL失败: " + e.getMessage(), e);
            return vodPlayUrl;
        }
    }
    
    /**
     * 生成客户端认证头
     * @return 认证头字符串
     */
    public static String generateClientAuth() {
        // The timestamp is in seconds, not milliseconds. The same value goes into both the
        // signature and the returned string, so the two always agree.
        long timestamp = System.currentTimeMillis() / 1000;
        // The signed text is the key, then the timestamp digits, then the token, joined with no
        // separators.
        String signature = md5(CLIENT_KEY + timestamp + CLIENT_TOKEN);
        return "client_token=" + CLIENT_TOKEN + "&timestamp=" + timestamp + "&signature=" + signature;
    }
    
    /**
     * 检查数据是否为客户端加密格式
     * @param data 要检查的数据
     * @return 是否为客户端加密格式
     */
    public static boolean isClientEncrypted(String data) {
        return data != null && data.startsWith("client+");
    }
    
    /**
     * 检查URL是否为加密API
     * @param url API URL
     * @return 是否为加密API
     */
    public static boolean isEncryptedApi(String url) {
        if (url == null) return false;
        // Returns true when any of these substrings appears anywhere in the URL; the check is
        // case-sensitive.
        return url.contains("video_detail") || url.contains("video") || 
               url.contains("videolist") || url.contains("detail");
    }
    
    /**
     * MD5加密
     * @param input 输入字符串
     * @return MD5哈希值
     */
    private static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset.
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0 to 255. A single digit such as "a"
                // for 0x0A is padded to "0a", so the 16-byte digest always yields 32 hex
                // characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "MD5加密失败: " + e.getMessage(), e);
            // If the digest fails, an empty string is returned, and it then appears as an empty
            // signature.
            return "";
        }
    }
}
