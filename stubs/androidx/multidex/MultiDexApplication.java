/** Stand-in for AndroidX's MultiDexApplication (androidx.multidex): an android.app.Application; the runtime (API 21 and up) loads every dex file itself. */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
