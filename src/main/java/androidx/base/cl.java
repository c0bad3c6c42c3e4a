package androidx.base;

import android.util.Log;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.SiteBean;
import com.jalrezo.home.ui.activity.BofangqiActivity;

/**
 * Reply of BofangqiActivity's "site" request: the checked and decoded site list is stored (AccountManager.q),
 * where ApiConfig merges it into the source list when the config loads.
 */
public final class cl extends TextCallback {
    public final BofangqiActivity a;

    public cl(BofangqiActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        if (!AppUtils.g(response, a)) {
            Log.e("BofangqiActivity", "站点源数据验证失败");
            return;
        }
        try {
            SiteBean siteBean = new Gson().fromJson(SearchPageState.decode(response.a), SiteBean.class);
            if (siteBean != null && siteBean.msg != null) {
                AccountManager.q(siteBean);
                Log.d("BofangqiActivity", "站点源已保存，数量: " + siteBean.msg.size());
            }
        } catch (Exception e) {
            Log.e("BofangqiActivity", "站点源解析失败", e);
        }
    }

    @Override
    public final void onError(rt0<String> response) {
        Log.e("BofangqiActivity", "site接口调用失败: " + (response != null && response.b != null ? response.b.getMessage() : "unknown"));
    }
}
