package androidx.base;

import android.content.Intent;
import android.view.View;

import com.jalrezo.home.ui.activity.VipActivity;
import com.jalrezo.home.ui.activity.WenjianGuanLiActivity;

/**
 * Click handlers (one class, switched on the kind): 3 is WenjianGuanLiActivity's VIP status text,
 * which opens the VIP screen.
 */
public final class ab implements View.OnClickListener {
    public final int a;
    public final Object b;

    public ab(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        if (a == 3) {
            WenjianGuanLiActivity activity = (WenjianGuanLiActivity) b;
            activity.startActivity(new Intent(activity, VipActivity.class));
        }
    }
}
