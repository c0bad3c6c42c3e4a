/** Stand-in for blankj utilcode's Utils, R8-renamed to d (com.blankj.utilcode.util.d): a() is Utils.getApp(), the running Application. */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class d {
    private d() {
    }

    public static Application a() {
        return ActivityThread.currentApplication();
    }
}
