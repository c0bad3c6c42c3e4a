package androidx.base;

import android.widget.Toast;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.ZhidaActivity;

/** The app picked for an empty shortcut slot: binds it and shows its icon. */
public final class mc1 implements gb.a {
    public final ZhidaActivity activity;
    public final int keyCode;

    public mc1(ZhidaActivity activity, int keyCode) {
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public final void a(AppInfo app) {
        if (app == null || !AppUtils.isNotEmpty(app.getPackage_name())) {
            return;
        }
        gb.h(keyCode, app.getPackage_name());
        new i50(activity, keyCode, 1).run();
        Toast.makeText(activity, ZhidaActivity.getShortcutLabel(keyCode) + "已设置为: " + app.getLabel(),
                Toast.LENGTH_SHORT).show();
    }
}
