// Forwards to the Kotlin outline helpers R8 merged (string concatenation, SharedPreferences editing).
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static SharedPreferences.Editor editPreferences(Context context, String name, int mode, String expression) {
        return ComposeHelperKt.editPreferences(context, name, mode, expression);
    }
}
