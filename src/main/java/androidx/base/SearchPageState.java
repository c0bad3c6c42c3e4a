package androidx.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Readable name of the app helper {@link n9}: the stack of open activities and the decoding of the
 * vendor server's encoded replies.
 */
public final class SearchPageState {

    /** Open activities: the same stack that BaseActivity keeps in {@link n9#a}. */
    public static Stack<Activity> activityStack;

    static {
        if (n9.a == null) {
            n9.a = new Stack<>();
        }
        activityStack = n9.a;
    }

    /** Decodes a reply body of the vendor API (see {@link n9#b}). */
    public static String decode(String body) {
        return n9.b(body);
    }
}
