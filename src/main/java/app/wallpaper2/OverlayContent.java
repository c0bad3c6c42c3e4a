/*
 * Captures the arguments of WallpaperFilmKt.showFilm so the call can be replayed as a two-argument
 * callback taking a Composer and an int. invoke passes the stored values to showFilm in the order
 * they were given, together with the composer.
 */
package app.wallpaper2;

import app.main.ComposeHelper;
import app.main.Composer;
import l.Animatable;
import l3.Function0;
import l3.Function2;
import W2.Unit;

public final class OverlayContent implements l3.e_2.ByInvoke {

    public final boolean enabled;
    public final boolean animate;
    public final long durationMs;
    public final Animatable easing;
    public final boolean clipToBounds;
    public final boolean showHandle;
    public final boolean fullscreen;
    public final OverlayController controller;
    public final Function0 offsetState;

    public OverlayContent(boolean z, boolean z2, long j, Animatable animatable,
                          boolean z3, boolean z4, boolean z5,
                          OverlayController overlayController, Function0 action, int i) {
        this.enabled = z;
        this.animate = z2;
        this.durationMs = j;
        this.easing = animatable;
        this.clipToBounds = z3;
        this.showHandle = z4;
        this.fullscreen = z5;
        this.controller = overlayController;
        this.offsetState = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always rebuilt from the fixed value 4097 through
        // updateChangedFlags, independent of the int argument, which is only checked by its cast.
        WallpaperFilmKt.showFilm(this.enabled, this.animate, this.durationMs, this.easing, this.clipToBounds, this.showHandle, this.fullscreen, this.controller, this.offsetState, composer, ComposeHelper.updateChangedFlags(4097));
        return Unit.INSTANCE;
    }
}
