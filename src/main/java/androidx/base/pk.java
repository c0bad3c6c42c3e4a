package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.BofangqiActivity;
import com.jalrezo.home.ui.activity.VipActivity;

/**
 * Click handlers of BofangqiActivity (one class, switched on the kind): 0 is the VIP status text,
 * which opens the VIP screen.
 */
public final class pk implements View.OnClickListener {
    public final BofangqiActivity a;
    public final int b;

    public pk(BofangqiActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public final void onClick(View view) {
        if (b == 0) {
            a.launchActivity(VipActivity.class);
        }
    }
}
