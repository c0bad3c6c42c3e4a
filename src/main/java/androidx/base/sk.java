package androidx.base;

import android.util.Log;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.ui.activity.BofangqiActivity;
import com.talrora.app.R;

/**
 * Outcome of BofangqiActivity's source-config load: on success the config counts as loaded (and
 * the jar too when the config names no spider) and loading goes on; an error of "-1" counts as
 * loaded, any other error is shown and loading goes on with what ApiConfig holds; retry loads
 * again.
 */
public final class sk implements ApiConfig.LoadConfigCallback {
    public final BofangqiActivity a;

    public sk(BofangqiActivity activity) {
        this.a = activity;
    }

    @Override
    public final void success() {
        a.configLoaded = true;
        if (ApiConfig.get().getSpider() == null || ApiConfig.get().getSpider().isEmpty()) {
            a.jarLoaded = true;
        }
        a.handler.post(a::loadContent);
    }

    @Override
    public final void retry() {
        a.handler.post(() -> BofangqiActivity.loadApiConfig(a));
    }

    @Override
    public final void error(String msg) {
        Log.e("BofangqiActivity", "配置加载失败: " + msg);
        a.handler.post(() -> {
            if (msg == null || !msg.equalsIgnoreCase("-1")) {
                e51.q(a, R.drawable.toast_err, "配置加载失败: " + msg);
            }
            a.configLoaded = true;
            a.jarLoaded = true;
            a.loadContent();
        });
    }
}
