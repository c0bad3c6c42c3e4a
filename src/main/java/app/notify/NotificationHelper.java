/*
 * Wraps the system NotificationManager taken from a context. It also holds static shared state: a
 * lock object, a set of pending entries and the last channel name.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public static final Object lock = new Object();
    public static HashSet pending = new HashSet();
    public static String lastChannel = null;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService("notification");
    }
}
