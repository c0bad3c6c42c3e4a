package androidx.base;

import android.content.DialogInterface;
import android.view.View;

/** Click on the confirm button of an {@link x60} dialog: hands the click to the builder's listener. */
public final class v60 implements View.OnClickListener {
    public final x60.a a;
    public final x60 b;

    public v60(x60.a builder, x60 dialog) {
        this.a = builder;
        this.b = dialog;
    }

    @Override
    public final void onClick(View view) {
        a.e.onClick(b, DialogInterface.BUTTON_POSITIVE);
    }
}
