/*
 * Runs the same wallpaper refresh and photo rotation as StartupTask kind 0, without the weather
 * step, whatever the intent's action; context and intent must be non-null.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.WallpaperRepository;
import kotlin.jvm.internal.Intrinsics;

public final class StateResetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        WallpaperRepository wallpaperRepository = WallpaperRepository.INSTANCE;
        WallpaperRepository.maybeRefresh(false);
        WallpaperRepository.rotatePhotoIfNeeded();
    }
}
