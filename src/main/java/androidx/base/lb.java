package androidx.base;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.AppgengxinActivity;
import com.jalrezo.home.ui.activity.FxmActivity;

/**
 * Click handlers (R8 lambda group lb). Kind 0: AppgengxinActivity's "系统应用" shows the system
 * apps. Kind 1: FxmActivity's VIP state line explains the VIP need when VIP is not valid.
 */
public final class lb implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public lb(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AppgengxinActivity activity = (AppgengxinActivity) owner;
                activity.highlightMenu(com.talrora.app.R.id.rl_system_apps);
                activity.showAppListTitle();
                TextView title = activity.findViewById(com.talrora.app.R.id.tv_list_title);
                if (title != null) {
                    title.setText("系统应用");
                }
                activity.appItems.clear();
                activity.appItems.addAll(activity.dataManager.b);
                activity.adapter.g(activity.appItems);
                activity.recyclerView.setAdapter(activity.adapter);
                break;
            }
            case 1: {
                FxmActivity activity = (FxmActivity) owner;
                activity.updateVipStatus();
                if (activity.isVipValid()) {
                    Toast.makeText(activity, "VIP可用，请输入分享码", Toast.LENGTH_SHORT).show();
                } else {
                    activity.showVipDialog();
                }
                break;
            }
            default:
                break;
        }
    }
}
