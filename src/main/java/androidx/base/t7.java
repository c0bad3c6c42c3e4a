package androidx.base;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package check (R8 name t7): whether the package is installed. */
public final class t7 {
    public static boolean a(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
