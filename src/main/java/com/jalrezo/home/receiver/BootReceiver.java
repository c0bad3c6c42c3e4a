package com.jalrezo.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Package install/uninstall receiver of the app screens. It hands each broadcast on through the
 * EventBus: the Intent itself (for the screens that read it), and for an install or uninstall
 * also the text "package:NAME==安装" / "package:NAME==卸载".
 */
public class BootReceiver extends BroadcastReceiver {

    /** -1: posts the Intent and the text; 0: posts only the text. */
    public final int kind;

    public BootReceiver() {
        this.kind = -1;
    }

    public BootReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 0) {
            EventBus.getDefault().post(intent);
        }
        if (intent.getData() == null) {
            return;
        }
        String action = intent.getAction();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            EventBus.getDefault().post(intent.getDataString() + "==安装");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            EventBus.getDefault().post(intent.getDataString() + "==卸载");
        }
    }
}
