package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.FxmActivity;

/** FxmActivity's search: with a valid VIP the entered share code's apps are loaded and shown. */
public final class s20 implements View.OnClickListener {
    public final FxmActivity activity;

    public s20(FxmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isVipValid()) {
            activity.showVipDialog();
            return;
        }
        if (!AppUtils.isNotEmpty(activity.inputText)) {
            Toast.makeText(activity, "请输入分享码", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.loadShopApps(activity.inputText);
        activity.findViewById(com.talrora.app.R.id.rv).setVisibility(View.VISIBLE);
        activity.findViewById(com.talrora.app.R.id.tv_app_count).setVisibility(View.VISIBLE);
    }
}
