package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

/** "下移" of MyAppActivity's app menu: moves the app, shows and saves the new order. */
public final class qi0 implements View.OnClickListener {
    public final MyAppActivity activity;
    public final AppInfo app;
    public final int position;

    public qi0(MyAppActivity activity, AppInfo app, int position) {
        this.activity = activity;
        this.app = app;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        oi0.move(activity, app, position, 1);
    }
}
