/*
 * Hands out queued intents one at a time. poll returns the head only if the last successful poll
 * was within 800 ms; otherwise it discards the whole queue and returns null.
 */
package app.diagnostics;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

import X2.o_2;
import X2.v_2;

public abstract class PendingIntents {
    public static long lastTime;
    public static List queue = v_2.h;

    public static Intent poll() {
        List list = queue;
        // Clearing the queue first means an empty or stale queue is dropped, not kept.
        queue = v_2.h;
        if (list.isEmpty() || SystemClock.uptimeMillis() - lastTime > 800) {
            return null;
        }
        queue = o_2.l0(1, list);
        lastTime = SystemClock.uptimeMillis();
        return (Intent) o_2.m0(list);
    }
}
