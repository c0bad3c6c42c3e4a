/*
 * Sends spider debug messages and throwables to Android's log under one fixed tag.
 */
package com.jalrezo.catvod.crawler;

import android.util.Log;

public class SpiderDebug {
/**
 * spider 调试日志
 * 日志TAG: SpiderLog
 * 日志等级: DEBUG
 */

public static void log(Throwable th) {
    // Any Throwable raised while logging is caught and dropped, so logging can never break the
    // calling spider code.
    try {
        Log.d("SpiderLog", th.getMessage(), th);
    } catch (Throwable unused) {
    }
}

public static void log(String str) {
    try {
        Log.d("SpiderLog", str);
    } catch (Throwable unused) {
    }
}

/**
 * spider 错误编码
 */
public static String ec(int errorCode) {
    String errorText = "";
    return errorText;
}
}
