/*
 * Closes whichever dialog its button belongs to; FxmActivity uses it as the cancel action.
 */
package com.jalrezo.home.ui.activity;

import android.content.DialogInterface;

// 点击后关闭对话框
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
