package androidx.base;

import android.util.Log;

import okhttp3.Response;

/**
 * Callback of App's start-up request to the vendor API ({@code o40.b + "/api.php"}): reports in
 * the log whether the stored base URL answers.
 */
public final class r7 extends z0<String> {

    @Override
    public final String convertResponse(Response response) throws Throwable {
        return response.body() != null ? response.body().string() : "";
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        Log.d("App", "接口地址连接成功: " + o40.b + " -> " + response.a);
    }

    @Override
    public final void onError(rt0<String> response) {
        Log.e("App", "接口地址连接失败: " + o40.b + " " + (response != null && response.b != null ? response.b.getMessage() : ""));
    }
}
