package androidx.base;

import android.view.View;
import android.widget.TextView;

import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.ui.activity.AppgengxinActivity;

import java.util.ArrayList;

/** Click handlers (R8 lambda group qa). Kind 1: AppgengxinActivity's "推荐卸载" shows the recommended-uninstall list. */
public final class qa implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public qa(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (kind != 1) {
            return;
        }
        AppgengxinActivity activity = (AppgengxinActivity) owner;
        activity.highlightMenu(com.talrora.app.R.id.rl_recommended_uninstall);
        activity.showAppListTitle();
        TextView title = activity.findViewById(com.talrora.app.R.id.tv_list_title);
        if (title != null) {
            title.setText("推荐卸载");
        }
        if (activity.updateAdapter == null) {
            activity.updateAdapter = new q11(new ArrayList<RenewBean>());
        }
        activity.recyclerView.setAdapter(activity.updateAdapter);
        activity.updateAdapter.notifyDataSetChanged();
    }
}
