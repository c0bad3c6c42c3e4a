package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

/**
 * TV message dialog (title, scrollable message, confirm button) built from the layout
 * tv_exit_dialog_layout; {@link a} holds what the caller sets before building it.
 */
public final class x60 extends Dialog {

    public x60(Context context) {
        super(context);
    }

    /** What the dialog shows: a context, title, message, confirm text and confirm listener. */
    public static final class a {
        public final Context a;
        public String b;
        public String c;
        public String d;
        public DialogInterface.OnClickListener e;
        /** The confirm button's container, set when the dialog is built. */
        public LinearLayout f;

        public a(Context context) {
            this.a = context;
        }
    }
}
