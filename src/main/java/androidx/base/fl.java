package androidx.base;

import android.util.Log;

import com.jalrezo.home.api.CustomApiManager;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.ui.activity.BofangqiActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Reply of BofangqiActivity's custom-API config request: the config's source address (app_json,
 * else app_jsonb) becomes json_url and the source config is loaded; without one, or on an error,
 * the public config path is taken instead.
 */
public final class fl implements CustomApiManager.ConfigCallback {
    public final BofangqiActivity a;

    public fl(BofangqiActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onConfigLoaded(InitBean initBean) {
        a.handler.post(() -> {
            a.initBean = initBean;
            String key = null;
            if (initBean != null && initBean.msg != null) {
                if (e51.f(initBean.msg.appJson)) {
                    key = initBean.msg.appJson;
                } else if (e51.f(initBean.msg.appJsonb)) {
                    key = initBean.msg.appJsonb;
                }
            }
            if (key != null && !key.isEmpty()) {
                Hawk.put("json_url", key);
                BofangqiActivity.loadApiConfig(a);
            } else {
                a.fetchPublicConfig();
            }
        });
    }

    @Override
    public final void onConfigError(String error) {
        Log.e("BofangqiActivity", "自定义API配置获取失败: " + error);
        a.handler.post(a::fetchPublicConfig);
    }
}
