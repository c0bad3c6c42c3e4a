package app.wallpaper2;

import java.util.HashMap;
import java.util.List;

import app.aerial.settings.AerialSettings;

/**
 * Back on the home page (the shelf's BackHandler): off the first row, the focus goes back up to the first row, in the
 * same column, and manual scrolling ends; on the first row Back starts the screensaver when the setting asks for it.
 */
public final class BackPressHandler implements l3.a_2 {
    public final l.c_2 scroll;
    public final int focusedRow;
    public final int focusedIdx;
    public final int columns;
    public final l3.a_2 onStartScreensaver;
    public final A.l0_2 manualScroll;
    public final List tiles;
    public final HashMap focusRequesters;

    public BackPressHandler(l.c_2 scroll, int focusedRow, int focusedIdx, int columns, l3.a_2 onStartScreensaver,
            A.l0_2 manualScroll, List tiles, HashMap focusRequesters) {
        this.scroll = scroll;
        this.focusedRow = focusedRow;
        this.focusedIdx = focusedIdx;
        this.columns = columns;
        this.onStartScreensaver = onStartScreensaver;
        this.manualScroll = manualScroll;
        this.tiles = tiles;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object b() {
        if (this.focusedRow > 0 || ((Number) this.scroll.d()).floatValue() > 0) {
            this.manualScroll.setValue(Boolean.FALSE);
            AppShelfKt.preloadIcon(this.tiles, this.focusRequesters, Math.max(this.focusedIdx, 0) % this.columns);
        } else if ((Boolean) AerialSettings.backStartsScreensaver.getValue()) {
            this.onStartScreensaver.b();
        }
        return W2.o_2.a;
    }
}
