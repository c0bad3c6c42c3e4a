// Forwards to the Kotlin outline helpers R8 merged (string concatenation, SharedPreferences editing).
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static SharedPreferences.Editor editPreferences(Context context, String name, int mode, String expression) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        return preferences.edit();
    }
}
