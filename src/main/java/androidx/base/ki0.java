package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

/** Click on an app of MyAppActivity: a built-in function runs, another app starts. */
public final class ki0 implements ht.a {
    public final MyAppActivity activity;

    public ki0(MyAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view, AppInfo app, int position) {
        if (app == null) {
            return;
        }
        if (MyAppActivity.isBuiltIn(app)) {
            activity.handleFunctionClick(app);
        } else if (app.getPackage_name() != null && !AppUtils.k(activity, app.getPackage_name())) {
            Toast.makeText(activity, "无法启动该应用", Toast.LENGTH_SHORT).show();
        }
    }
}
