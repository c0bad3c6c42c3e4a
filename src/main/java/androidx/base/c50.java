package androidx.base;

import android.media.ToneGenerator;
import android.widget.TextView;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

import java.util.ArrayList;

/**
 * Tasks (R8 lambda group c50). Kind 0: the beep's ToneGenerator is released once the tone is over.
 * Kind 2 (own thread): MyAppActivity's drawer is filled with the system apps.
 */
public final class c50 implements Runnable {
    public final int kind;
    public final Object owner;

    public c50(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ToneGenerator) owner).release();
                break;
            case 2: {
                final MyAppActivity activity = (MyAppActivity) owner;
                final ArrayList<AppInfo> apps = AppLoader.load(activity, true);
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    TextView title = activity.findViewById(com.talrora.app.R.id.drawer_title);
                    if (title != null) {
                        title.setText("系统文件夹");
                    }
                    if (activity.drawerAdapter != null) {
                        activity.drawerAdapter.a(apps);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
