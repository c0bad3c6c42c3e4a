package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** Click handlers (R8 lambda group gh0). Kind 1: "取消" of MyAppActivity's app menu closes it. */
public final class gh0 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public gh0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1) {
            ((MyAppActivity) owner).dismissAppMenu();
        }
    }
}
