package com.talrora.app.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import app.guard.BootDelayTask;

import launch.HomeIntents;

/**
 * The boot broadcasts: each keeps Home Guard on and, once the user is unlocked, brings Aerial's
 * desktop forward (BootDelayTask, on its own thread while the broadcast is held open).
 */
public final class BootReceiver extends BroadcastReceiver {
    /** The last boot broadcast handled: 0 none yet, 1 LOCKED_BOOT_COMPLETED, 2 another boot action. */
    public static volatile int bootState;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        bootState = action.equals("android.intent.action.LOCKED_BOOT_COMPLETED") ? 1 : 2;
        BootDelayTask task = new BootDelayTask(context.getApplicationContext(), action, this, SystemClock.elapsedRealtime(), goAsync());
        new Thread(task::invoke, "BootDelayTask").start();
    }

    /** Starts Aerial's Home; a failed start is logged. */
    public static void bringDesktopForward(Context context) {
        try {
            context.startActivity(HomeIntents.homeIntent(context));
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not bring the desktop forward", th);
        }
    }
}
