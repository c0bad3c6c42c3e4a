package androidx.base;

import android.view.View;
import android.widget.TextView;

import com.jalrezo.home.ui.activity.AppgengxinActivity;

/** Click handlers (R8 lambda group kb). Kind 0: AppgengxinActivity's "所有应用" shows all installed apps. */
public final class kb implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public kb(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (kind != 0) {
            return;
        }
        AppgengxinActivity activity = (AppgengxinActivity) owner;
        activity.highlightMenu(com.talrora.app.R.id.rl_all_apps);
        activity.showAppListTitle();
        activity.appItems.clear();
        activity.appItems.addAll(activity.dataManager.a);
        activity.adapter.g(activity.appItems);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
