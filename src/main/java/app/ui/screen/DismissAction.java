/*
 * A no-argument callback that, when invoked, hands its stored ScreensaverMode to
 * WallpaperRepository.setScreensaverMode and returns Kotlin's Unit.
 */
package app.ui.screen;

import app.functions.Action;
import app.media.ScreensaverMode;
import app.media.WallpaperRepository;

import kotlin.Unit;

public final class DismissAction implements l3.a_2.ByInvoke {
    public final int id;
    public final ScreensaverMode action;

    public DismissAction(ScreensaverMode screensaverMode, int i) {
        this.id = i;
        this.action = screensaverMode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScreensaverMode screensaverMode = this.action;
        // Id 0 and every other id take the same path, so the id never changes which mode is set.
        switch (this.id) {
            case 0:
                WallpaperRepository.setScreensaverMode(screensaverMode);
                return unit;
            default:
                WallpaperRepository.setScreensaverMode(screensaverMode);
                return unit;
        }
    }
}
