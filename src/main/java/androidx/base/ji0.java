package androidx.base;

import android.content.DialogInterface;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** MyAppActivity's "取消" of the permission dialog: without the app list the screen closes. */
public final class ji0 implements DialogInterface.OnClickListener {
    public final MyAppActivity activity;
    public final int kind;

    public ji0(MyAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.finish();
        }
    }
}
