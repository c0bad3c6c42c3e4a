package com.jalrezo.home.ui.activity;

import androidx.base.WallpaperApiManager;

import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * MyAppActivity's wallpaper list observer for the WallpaperManager. All instances are equal, so the
 * removal in onDestroy takes out any one that was registered.
 */
public final class MyAppWallpaperObserver implements WallpaperApiManager.WallpaperListObserver {
    @Override
    public final void onWallpaperListLoaded(ReLevelBean data) {
        // MyAppActivity follows the wallpaper in onResume; nothing is done here.
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MyAppWallpaperObserver;
    }

    @Override
    public final int hashCode() {
        return MyAppWallpaperObserver.class.hashCode();
    }
}
