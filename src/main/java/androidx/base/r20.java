package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.ui.activity.FxmActivity;

/**
 * Click on a share-code app of FxmActivity: an installed, current app starts; otherwise its APK is
 * downloaded and handed to the system installer. The chosen app becomes FxmActivity.selectedBean.
 */
public final class r20 implements as0.b {
    public final FxmActivity activity;

    public r20(FxmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(as0 adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof RenewBean)) {
            return;
        }
        RenewBean bean = (RenewBean) item;
        FxmActivity.selectedBean = bean;
        boolean installed = t7.a(activity, bean.getBm());
        if (installed && hb.a(activity, bean.getBm()).equals(bean.getBbh())) {
            AppUtils.k(activity, bean.getBm());
            return;
        }
        QuickAppItemClickListener.downloadAndInstall(activity, bean.getDownloadUrl(), bean.getTitle(),
                bean.getBm() + ".apk", "FxmActivity");
    }
}
