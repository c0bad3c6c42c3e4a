package androidx.base;

import android.util.Log;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.ui.activity.BofangqiActivity;
import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;

/**
 * Outcome of BofangqiActivity's retried spider-jar load (without the cache): either way the jar
 * step counts as done and loading goes on; a success also refreshes the jar cache stamp.
 */
public final class qk implements ApiConfig.LoadConfigCallback {
    public final BofangqiActivity a;
    public final String b;

    public qk(BofangqiActivity activity, String spiderUrl) {
        this.a = activity;
        this.b = spiderUrl;
    }

    @Override
    public final void success() {
        a.jarLoaded = true;
        Hawk.put("jar_cache_timestamp", System.currentTimeMillis());
        Hawk.put("jar_cache_url", b);
        a.handler.postDelayed(() -> {
            e51.q(a, R.drawable.toast_smile, "同步成功...");
            a.loadContent();
        }, 50);
    }

    @Override
    public final void retry() {
        a.handler.post(() -> a.loadSpiderJar(b));
    }

    @Override
    public final void error(String msg) {
        a.jarLoaded = true;
        Log.e("HomeysActivity", "JAR重试加载失败: " + msg);
        a.handler.post(() -> {
            e51.q(a, R.drawable.toast_err, "加载失败: " + msg);
            a.loadContent();
        });
    }
}
