package com.jalrezo.home.ui.activity;

import androidx.base.r71;

import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * MyAppActivity's wallpaper change listener for the WallpaperManager. All instances are equal, so the
 * removal in onDestroy takes out any one that was registered.
 */
public final class MyAppWallpaperListener implements r71.i {
    @Override
    public final void b(String url) {
        // MyAppActivity follows the wallpaper in onResume; nothing is done here.
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MyAppWallpaperListener;
    }

    @Override
    public final int hashCode() {
        return MyAppWallpaperListener.class.hashCode();
    }
}
