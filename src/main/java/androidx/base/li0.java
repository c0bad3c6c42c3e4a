package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

/** Long click on an app of MyAppActivity: opens its menu. */
public final class li0 implements ht.b {
    public final MyAppActivity activity;

    public li0(MyAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, AppInfo app, int position) {
        if (app == null) {
            return false;
        }
        activity.showAppMenu(position, view, app);
        return true;
    }
}
