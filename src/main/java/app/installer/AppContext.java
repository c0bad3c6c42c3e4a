/*
 * Holds a process-wide Android context slot and one shared value built when the class loads.
 */
package app.installer;

import A.v0_2;

import android.content.Context;

public abstract class AppContext {
    public static Context context;
    public static final v0_2 lazyScope = A.b_2.s(X2.w_2.h);
}
