package com.github.tvbox.osc.util;

import android.net.Uri;
import android.util.Log;

import com.github.tvbox.osc.server.RemoteServer;

public class UrlUtil {

    private static final String TAG = "UrlUtil";

    /**
     * 转换 URL，支持 file://、local://、clan://、assets://、proxy:// 协议
     */
    public static String convert(String url) {
        // Null, empty or blank input is returned exactly as given.
        if (url == null || url.trim().isEmpty()) return url;

        // The scheme is read with Uri.parse; a URL without one yields an empty string and falls
        // through unchanged to the end.
        String scheme = scheme(url);
        Log.d(TAG, "Converting URL: " + url + ", scheme: " + scheme);
        
        if("clan".equals(scheme)) {
            // clan 协议 -> file 协议 -> HTTP
            String fileUrl = fixUrl(url);
            String converted = convert(fileUrl);
            Log.d(TAG, "Converted URL: " + url + " -> " + converted);
            return converted;
        } else if ("local".equals(scheme)) {
            // local://xxx -> http://127.0.0.1:PORT/xxx
            String converted = url.replace("local://", "http://127.0.0.1:" + RemoteServer.currentPort + "/");
            // The port is read from RemoteServer.currentPort at the moment of each call, not
            // stored in this class.
            Log.d(TAG, "Converted URL: " + url + " -> " + converted);
            return converted;
        } else if("assets".equals(scheme)) {
            // assets://xxx -> http://127.0.0.1:PORT/xxx
            String converted = url.replace("assets://", "http://127.0.0.1:" + RemoteServer.currentPort + "/");
            Log.d(TAG, "Converted URL: " + url + " -> " + converted);
            return converted;
        } else if ("file".equals(scheme)) {
            // file://xxx -> http://127.0.0.1:PORT/file/xxx
            String converted = url.replace("file://", "http://127.0.0.1:" + RemoteServer.currentPort + "/file/");
            Log.d(TAG, "Converted URL: " + url + " -> " + converted);
            return converted;
        } else if ("proxy".equals(scheme)) {
            // proxy://xxx -> http://127.0.0.1:PORT/proxy?xxx
            String converted = url.replace("proxy://", "http://127.0.0.1:" + RemoteServer.currentPort + "/proxy?");
            Log.d(TAG, "Converted URL: " + url + " -> " + converted);
            return converted;
        }
        
        Log.d(TAG, "Converted URL: " + url + " -> " + url);
        return url;
    }

    /**
     * 修复 clan:// 为 file://
     */
    public static String fixUrl(String text) {
        if (text.contains("/localhost/")) {
            text = text.replace("/localhost/", "/");
        }
        if (text.startsWith("clan")) {
            text = "file" + text.substring(4);
        }

        return text;
    }

    /**
     * 解析相对路径为完整URL
     * 如果路径已经完整(http/https)，直接返回
     * 如果是相对路径，根据基础URL和相对路径构建完整URL
     * 
     * @param baseUrl 基础URL（用于解析相对路径，可能是jar路径）
     * @param relativePath 相对路径
     * @return 完整的URL路径
     */
    public static String resolveRelativePath(String baseUrl, String relativePath) {
        // A null or blank relative path yields the base URL itself.
        if (relativePath == null || relativePath.trim().isEmpty()) {
            return baseUrl;
        }

        // 如果是完整URL，直接返回
        if (UrlUtil.isCompleteUrl(relativePath)) {
            Log.d(TAG, "已经是完整URL，直接返回: " + relativePath);
            return relativePath;
        }
        
        // 如果已经是运行时协议，转换为HTTP URL
        if (relativePath.startsWith("clan://") || relativePath.startsWith("local://") || 
            relativePath.startsWith("assets://") || relativePath.startsWith("file://") || 
            relativePath.startsWith("proxy://")) {
            // The base URL is ignored for these schemes; convert maps them onto the local server.
            return convert(relativePath);
        }

        try {
            // 处理相对路径 "./"
            if (relativePath.startsWith("./")) {
                // uri() trims the base and strips backslashes. A null base throws there, and the
                // catch below then returns relativePath unchanged.
                Uri parentUrl = UrlUtil.uri(baseUrl);                
                // 获取基础路径（去掉文件名部分）
                String basePath = parentUrl.getPath();
                if (basePath == null) basePath = "";
                
                // 移除文件名部分，保留目录路径
                int lastSlash = basePath.lastIndexOf("/");
                // Keeps the trailing slash: /a/b.json gives /a/, and a path with no slash falls
                // back to /.
                String dirPath = lastSlash >= 0 ? basePath.substring(0, lastSlash + 1) : "/";
                
                // 检查是否是JAR中的路径（包含;md5;等特殊标记）
                String relativeWithoutPrefix = relativePath.substring(2); // 去掉"./"
                if (relativeWithoutPrefix.contains(";md5;")) {
                    // JAR路径，需要特殊处理
                    // 找到md5标记的位置，只处理这之前的路径部分
                    int md5Index = relativeWithoutPrefix.indexOf(";md5;");
                    String pathPart = relativeWithoutPrefix.substring(0, md5Index);
                    String md5Part = relativeWithoutPrefix.substring(md5Index);
                    
                    // 构建完整路径，保持md5部分不变
                    Uri.Builder builder = parentUrl.buildUpon();
                    builder.path(dirPath + pathPart);
                    // The md5 part is appended after building because Uri.Builder.path encodes
                    // characters other than '/', which would alter the ';' separators.
                    String result = builder.build().toString() + md5Part;
                    Log.d(TAG, "JAR路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                    return result;
                } else {
                    // 普通相对路径
                    String fullPath = dirPath + relativeWithoutPrefix;
                    Uri.Builder builder = parentUrl.buildUpon();
                    builder.path(fullPath);
                    String result = builder.build().toString();
                    Log.d(TAG, "相对路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                    return result;
                }
            }

            // 处理绝对路径
            if (relativePath.startsWith("/")) {
                Uri parentUrl = UrlUtil.uri(baseUrl);
                
                // 检查是否是JAR中的路径
                if (relativePath.contains(";md5;")) {
                    // JAR路径，只对md5标记之前的部分设置路径
                    int md5Index = relativePath.indexOf(";md5;");
                    String pathPart = relativePath.substring(0, md5Index);
                    String md5Part = relativePath.substring(md5Index);
                    
                    // 构建完整路径，保持md5部分不变
                    Uri.Builder builder = parentUrl.buildUpon();
                    // Same split as in the "./" branch: only the part before ;md5; goes through
                    // Uri.Builder, and the marker and what follows are appended raw.
                    builder.path(pathPart);
                    String result = builder.build().toString() + md5Part;
                    Log.v(TAG, "JAR绝对路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                    return result;
                }
                
                // 处理"./"开头的相对路径
                if (relativePath.startsWith("./")) {
                    String basePath = getParentPath(parentUrl.getPath()) + "/" + relativePath.substring(2);
                    String result = parentUrl.buildUpon().path(basePath).build().toString();
                    Log.v(TAG, "绝对路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                    return result;
                }
                
                // 普通绝对路径
                String result = parentUrl.buildUpon().path(relativePath).build().toString();
                Log.v(TAG, "绝对路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                return result;
            }

            // 处理普通相对路径
            Uri parentUrl = UrlUtil.uri(baseUrl);
            
            // 检查是否是JAR中的路径
            if (relativePath.contains(";md5;")) {
                // JAR路径，只对md5标记之前的部分设置路径
                int md5Index = relativePath.indexOf(";md5;");
                String pathPart = relativePath.substring(0, md5Index);
                String md5Part = relativePath.substring(md5Index);
                
                // 构建完整路径，保持md5部分不变
                Uri.Builder builder = parentUrl.buildUpon();
                builder.path(dirPath(parentUrl) + pathPart);
                String result = builder.build().toString() + md5Part;
                Log.d(TAG, "JAR路径解析: " + baseUrl + " + " + relativePath + " = " + result);
                return result;
            }

            // 构建新的URI路径
            Uri.Builder builder = parentUrl.buildUpon();
            
            // baseUri is the base URL with its path cleared; builder restarts from it with the
            // original path, which the join below then overwrites.
            Uri baseUri = builder.path("").build();
            builder = baseUri.buildUpon();
            builder.path(parentUrl.getPath());
            
            // 规范化相对路径处理
            String resultUrl;
            if (relativePath.startsWith("./")) {
                // 移除 "./" 前缀
                String cleanPath = relativePath.substring(2);
                String parentPath = getParentPath(parentUrl.getPath());
                String joinedPath = parentPath + "/" + cleanPath;
                resultUrl = baseUri.buildUpon().path(joinedPath).build().toString();
            } else {
                resultUrl = builder.path(dirPath(parentUrl) + relativePath).build().toString();
            }
            
            Log.v(TAG, "普通路径解析: " + baseUrl + " + " + relativePath + " = " + resultUrl);
            return resultUrl;
        } catch (Exception e) {
            // A failure while parsing or building is logged by path kind, and the relative path is
            // returned unchanged rather than an exception.
            if (relativePath.startsWith("./")) {
                Log.w(TAG, "相对路径解析失败: " + baseUrl + " + " + relativePath, e);
            } else if (relativePath.startsWith("/")) {
                Log.w(TAG, "绝对路径解析失败: " + baseUrl + " + " + relativePath, e);
            } else {
                Log.w(TAG, "普通路径解析失败: " + baseUrl + " + " + relativePath, e);
            }
            return relativePath;
        }
    }
    
    private static String dirPath(Uri uri) {
        String path = path(uri);
        // Path up to and including the last '/': /a/b.json gives /a/. A path without any '/' gives
        // an empty string, because lastIndexOf returns -1 and the substring ends at 0.
        return path.substring(0, path.lastIndexOf("/") + 1);
    }

    /**
     * 获取父路径
     */
    private static String getParentPath(String path) {
        if (path == null || path.isEmpty()) return "";
        // A trailing slash is dropped first, so /a/b/ and /a/b both give /a. The result has no
        // trailing slash, and a slash-free path gives an empty string.
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int lastSlash = path.lastIndexOf("/");
        return lastSlash >= 0 ? path.substring(0, lastSlash) : "";
    }

    public static String host(String url) {
        // Null gives an empty string; otherwise host(Uri) lower-cases and trims the parsed host.
        return url == null ? "" : host(Uri.parse(url));
    }

    /**检查给定的URL是否为完整的URL
    * 只支持HTTP和HTTPS协议
     * @param url 需要检查的URL字符串
     * @return 如果URL是完整的HTTP或 HTTPS URL ，则返回true；否则返回false
     */
    public static boolean isCompleteUrl(String url){
        if(url == null) return false;
        String scheme = UrlUtil.scheme(url);
        return "http".equals(scheme)||"https".equals(scheme);
    }
    
    public static String path(Uri uri) {
        String path = uri.getPath();
        // A URI whose getPath returns null, such as an opaque one, gives an empty string instead.
        return path == null ? "" : path.trim();
    }
    
    public static String scheme(String url) {
        return url == null ? "" : scheme(Uri.parse(url));
    }

    public static String host(Uri uri) {
        String host = uri.getHost();
        return host == null ? "" : host.toLowerCase().trim();
    }

    public static String scheme(Uri uri) {
        String scheme = uri.getScheme();
        // A URL without a scheme gives an empty string, which matches none of the scheme checks in
        // convert.
        return scheme == null ? "" : scheme.toLowerCase().trim();
    }

    public static Uri uri(String url) {
        // Trims and removes every backslash before parsing. Unlike the other helpers it throws on
        // null, which resolveRelativePath's catch then handles.
        url = url.trim();
        return Uri.parse(url.replace("\\", ""));
    }
}
