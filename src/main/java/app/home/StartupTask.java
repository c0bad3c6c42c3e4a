/*
 * A Runnable of refresh and startup jobs keyed by kind. 0 refreshes the wallpaper with a false
 * flag, rotates the photo and refreshes weather; 1 and 3 check for updates; 2 runs the wallpaper
 * and weather refreshes with true flags; 4 activates, 5 bumps the installer revision and 6 hides
 * the HUD. Any other kind walks the pooled view roots to refresh their layout-bounds drawing.
 */
package app.home;

import android.os.Build;

import com.talrora.app.MainActivity;

import app.aerial.ActivationManager;
import app.collection.ViewPool;
import app.installer.PushInstaller;
import app.media.WallpaperRepository;
import app.remote.AerialHud;
import app.ui.DebugFlags;
import app.ui.ViewRootHolder;
import app.update.AppUpdater;
import app.weather.WeatherRepository;

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean dreamDisabled = MainActivity.dreamDisabled;
                WallpaperRepository wallpaperRepository = WallpaperRepository.INSTANCE;
                WallpaperRepository.maybeRefresh(false);
                WallpaperRepository.rotatePhotoIfNeeded();
                WeatherRepository.refreshIfStale(false);
                return;
            case 1:
                boolean dreamFlag = MainActivity.dreamDisabled;
                AppUpdater.INSTANCE.checkForUpdates(false, false);
                return;
            case 2:
                WallpaperRepository wallpaperRepository2 = WallpaperRepository.INSTANCE;
                WallpaperRepository.maybeRefresh(true);
                WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
                WeatherRepository.refreshIfStale(true);
                return;
            case 3:
                AppUpdater.INSTANCE.checkForUpdates(false, false);
                return;
            case 4:
                ActivationManager.activate();
                return;
            case 5:
                PushInstaller.bumpRevision();
                return;
            case 6:
                AerialHud.hide(true);
                return;
            default:
                ViewPool pool = ViewRootHolder.S0;
                // The walk runs under the pool's lock and reads only the first b slots of a.
                synchronized (pool) {
                    // Below API 30 each root's flag is reset from DebugFlags.l() and the root is
                    // refreshed only if the flag changed; from API 30 every root is refreshed and
                    // its flag is left as it is.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] views = pool.a;
                        int size = pool.b;
                        for (int index = 0; index < size; index++) {
                            ViewRootHolder viewRootHolder = (ViewRootHolder) views[index];
                            boolean showLayoutBounds = viewRootHolder.getShowLayoutBounds();
                            Class<?> viewClass = ViewRootHolder.P0;
                            viewRootHolder.setShowLayoutBounds(DebugFlags.l());
                            // Compares with the value read before the update: false before and
                            // true after makes q run for that root.
                            if (showLayoutBounds != viewRootHolder.getShowLayoutBounds()) {
                                ViewRootHolder.q(viewRootHolder.getRoot());
                            }
                        }
                    } else {
                        Object[] allViews = pool.a;
                        int count = pool.b;
                        for (int position = 0; position < count; position++) {
                            ViewRootHolder viewRootHolder2 = (ViewRootHolder) allViews[position];
                            ViewRootHolder.q(viewRootHolder2.getRoot());
                        }
                    }
                }
                return;
        }
    }
}
