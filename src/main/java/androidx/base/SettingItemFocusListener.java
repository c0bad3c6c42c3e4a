package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SettingActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Setting screen: moving the selection along the menu marks its page as the one to show; the
 * screen's page-switch task shows it once keys are idle. The selected title grows a little.
 */
public final class SettingItemFocusListener implements TvRecyclerView.OnItemListener {

    public final SettingActivity activity;

    public SettingItemFocusListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        if (itemView != null) {
            itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();
        }
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        if (itemView != null) {
            itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).start();
        }
        activity.pendingPageSwitch = true;
        activity.targetPage = position;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
