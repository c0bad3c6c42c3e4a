package androidx.base;

import android.app.Activity;
import android.view.View;

/** Click handlers (R8 lambda group v9). Kind 4: a click on QingYingYongActivity's background closes it. */
public final class v9 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public v9(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 4) {
            ((Activity) owner).finish();
        }
    }
}
