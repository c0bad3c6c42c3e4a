package androidx.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalrezo.home.ui.activity.VipActivity;
import com.jalrezo.home.ui.activity.ZhidaActivity;

/** "立即开通VIP" of ZhidaActivity's VIP dialog: opens the VIP screen. */
public final class pc1 implements DialogInterface.OnClickListener {
    public final ZhidaActivity activity;

    public pc1(ZhidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, VipActivity.class));
    }
}
