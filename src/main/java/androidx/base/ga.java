package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** Click handlers (R8 lambda group ga). Kind 2: the dimmed background of MyAppActivity's app menu closes it. */
public final class ga implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ga(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 2) {
            ((MyAppActivity) owner).dismissAppMenu();
        }
    }
}
