package androidx.base;

import android.content.Context;

/**
 * The remote controller that BackgroundRemoteManager makes for its context.
 */
public final class iz0 {
    public final Context a;

    public iz0(Context context) {
        this.a = context.getApplicationContext();
    }
}
