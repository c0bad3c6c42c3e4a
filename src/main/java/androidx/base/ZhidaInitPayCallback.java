package androidx.base;

import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.ui.activity.ZhidaActivity;

/** Reply of ZhidaActivity's "ini&pay" request: the function switches are taken from it. */
public final class ZhidaInitPayCallback extends TextCallback {
    public final ZhidaActivity activity;

    public ZhidaInitPayCallback(ZhidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        if (!AppUtils.g(response, activity)) {
            return;
        }
        InitBean bean = AppUtils.fromReply(response, InitBean.class);
        if (bean != null && bean.code != null && bean.code == 200) {
            ZhidaActivity.applyInitBean(activity, bean);
        }
    }
}
