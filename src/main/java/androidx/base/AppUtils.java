package androidx.base;

import android.content.Context;
import android.provider.Settings;

/** App helpers under readable names: the vendor API's URL, a text check and the device id. */
public final class AppUtils {

    /** The vendor API's URL for an action, as {@link p01#o}. */
    public static String getApiUrl(String action) {
        return p01.o(action);
    }

    /** True for a text that is neither null nor empty, as {@link p01#e}. */
    public static boolean isNotEmpty(String text) {
        return p01.e(text);
    }

    /** This device's Android id, "" when there is none. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
