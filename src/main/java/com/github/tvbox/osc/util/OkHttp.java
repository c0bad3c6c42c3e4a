/*
 * Keeps one lazily built OkHttpClient with 30-second connect, read and write timeouts, and turns a
 * URL into an unexecuted GET call on it.
 */
package com.github.tvbox.osc.util;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp {
    /**
     * In milliseconds: 30 × 1000 = 30,000 ms, so each timeout is 30 seconds.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static OkHttpClient client;

    public static OkHttpClient client() {
        if (client != null) {
            return client;
        }
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    public static Call newCall(String url) {
        // Request.Builder defaults to GET; an invalid URL makes url() throw
        // IllegalArgumentException before any call exists.
        return client().newCall(new Request.Builder().url(url).build());
    }
}
