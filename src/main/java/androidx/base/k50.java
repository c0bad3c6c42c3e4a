package androidx.base;

import android.content.DialogInterface;

/** "知道了" button of the voice command help dialog: closes the dialog. */
public final class k50 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
