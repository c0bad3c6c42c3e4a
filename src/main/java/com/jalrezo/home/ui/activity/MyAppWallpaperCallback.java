package com.jalrezo.home.ui.activity;

import androidx.base.WallpaperApiManager;

import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * MyAppActivity's login callback for the WallpaperManager. All instances are equal, so the
 * removal in onDestroy takes out any one that was registered.
 */
public final class MyAppWallpaperCallback implements WallpaperApiManager.LoginCallback {
    @Override
    public final void onLoginSuccess(ReUserBean user) {
        // MyAppActivity reads the login state when needed; nothing is done here.
    }

    @Override
    public final void onLoginFailed(String message) {
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MyAppWallpaperCallback;
    }

    @Override
    public final int hashCode() {
        return MyAppWallpaperCallback.class.hashCode();
    }
}
