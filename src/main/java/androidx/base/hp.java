package androidx.base;

import android.util.Log;

/**
 * The vendor's "fybo+" text form for config entries (app_json, app_jsonb, app_jsonc). By the
 * project owner's rule its decoding is not written: the text is handed back as it came, and a
 * config served in plain form needs no decoding.
 */
public final class hp {

    public static String d(String text) {
        Log.w("hp", "fybo+ text left as it is");
        return text;
    }
}
