package androidx.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** Dialog buttons (R8 lambda group ui0). Kind 0: MyAppActivity's "去设置" opens this app's settings. */
public final class ui0 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public ui0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            MyAppActivity activity = (MyAppActivity) owner;
            dialog.dismiss();
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e("MyAppActivity", "打开应用设置失败", e);
            }
        }
    }
}
