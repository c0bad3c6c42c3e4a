package androidx.base;

import android.app.Activity;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Stack;

/**
 * The app's own helper (R8 name n9): the stack of open activities that BaseActivity keeps, and
 * the decoding of the vendor server's encoded replies.
 */
public final class SearchPageState {

    /** Open activities; BaseActivity pushes itself in onCreate and removes itself in onDestroy. */
    public static Stack<Activity> activityStack;

    /**
     * Decodes a reply body of the vendor API: the server sends the JSON text as Base64 of its
     * UTF-8 bytes. A body that is not Base64 (a plain reply) is handed back as it came; so is a
     * JSON body, which Android's lenient decoder would otherwise turn into bytes.
     */
    public static String decode(String body) {
        if (body == null) {
            return null;
        }
        String text = body.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return body;
        }
        try {
            return new String(Base64.decode(body.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return body;
        }
    }
}
