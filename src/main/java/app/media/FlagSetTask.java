/*
 * Writes one boolean setting when b() runs. Mode 0 sets whether the wallpaper always moves, mode 1
 * whether weather is shown, and any other mode the screensaver clock, each through a static
 * AerialSettings setter.
 */
package app.media;

import app.aerial.settings.AerialSettings;

public final class FlagSetTask implements l3.a_2 {
    public final int mode;
    public final boolean enabled;

    public FlagSetTask(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                AerialSettings settings = AerialSettings.INSTANCE;
                AerialSettings.setWallpaperAlwaysMoves(this.enabled);
                break;
            case 1:
                AerialSettings settings2 = AerialSettings.INSTANCE;
                AerialSettings.setShowWeather(this.enabled);
                break;
            default:
                AerialSettings settings3 = AerialSettings.INSTANCE;
                AerialSettings.setScreensaverClock(this.enabled);
                break;
        }
        return W2.o_2.a;
    }
}
