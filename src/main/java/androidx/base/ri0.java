package androidx.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

/** Click handlers (R8 lambda group ri0). Kind 0: "卸载" of MyAppActivity's app menu asks the system to remove the app. */
public final class ri0 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ri0(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (kind != 0) {
            return;
        }
        MyAppActivity activity = (MyAppActivity) owner;
        AppInfo app = (AppInfo) item;
        activity.dismissAppMenu();
        if (app == null || app.getPackage_name() == null || MyAppActivity.isBuiltIn(app)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackage_name()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("MyAppActivity", "卸载应用失败: " + app.getPackage_name(), e);
        }
    }
}
