package androidx.base;

import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

/**
 * A click on an app card of YecaoKoulingActivity copies the app's share code.
 */
public final class AppItemClickListener implements AppAdapter.OnItemClickListener {
    public final YecaoKoulingActivity a;

    public AppItemClickListener(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onItemClick(YecaoApp app, int position) {
        a.copyShareCode(app);
    }
}
