package androidx.base;

import android.content.DialogInterface;

import com.jalrezo.home.ui.activity.ZhidaActivity;

/** "稍后再说" of ZhidaActivity's VIP dialog: closes it. */
public final class qc1 implements DialogInterface.OnClickListener {
    public final ZhidaActivity activity;

    public qc1(ZhidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
