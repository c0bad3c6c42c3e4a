package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SettingActivity;

/** Setting screen: a click on a menu title opens its page at once. */
public final class SettingItemClickListener implements SettingMenuAdapter.OnItemChildClickListener {

    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(SettingMenuAdapter adapter, View view, int position) {
        activity.pendingPageSwitch = false;
        activity.targetPage = position;
        if (activity.currentPage != position) {
            activity.currentPage = position;
            activity.viewPager.setCurrentItem(position, false);
        }
    }
}
