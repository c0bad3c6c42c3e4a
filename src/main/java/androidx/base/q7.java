package androidx.base;

import android.util.Log;

import com.jalrezo.home.base.App;

import okhttp3.Response;

/**
 * One heartbeat of the app: tells the vendor API (act=motion) that this app is running, with the
 * app id and the time in seconds.
 */
public final class q7 implements Runnable {
    public final App app;

    public q7(App app) {
        this.app = app;
    }

    @Override
    public final void run() {
        // Same URL as AppUtils.getApiUrl("motion"); AppUtils is not named here so that App builds without the screens.
        new bp0<String>(o40.b + "/api.php?app=" + o40.a + "&act=motion")
                .params("app", o40.a)
                .params("t", System.currentTimeMillis() / 1000)
                .execute(new z0<String>() {
                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        return response.body() != null ? response.body().string() : "";
                    }

                    @Override
                    public void onSuccess(rt0<String> response) {
                        Log.d("HeartbeatManager", "心跳成功: " + response.a);
                    }

                    @Override
                    public void onError(rt0<String> response) {
                        Log.w("HeartbeatManager", "心跳失败: " + (response != null && response.b != null ? response.b.getMessage() : ""));
                    }
                });
    }
}
