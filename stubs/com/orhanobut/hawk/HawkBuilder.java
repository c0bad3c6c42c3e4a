/** Stand-in for Hawk's builder (com.orhanobut.hawk.HawkBuilder): picks the storage and makes Hawk ready for use. */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public class HawkBuilder {
    static final String STORAGE_NAME = "Hawk2";

    private final Context context;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the app-private SharedPreferences file that holds all Hawk entries and hands it to Hawk. */
    public void build() {
        SharedPreferences preferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
        Hawk.build(preferences);
    }
}
