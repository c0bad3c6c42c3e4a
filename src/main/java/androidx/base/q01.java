package androidx.base;

import android.content.DialogInterface;

/** Confirm listener of a message dialog that only acknowledges it: the dialog closes. */
public final class q01 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
