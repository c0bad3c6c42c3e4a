/*
 * Control-center destination holding which Screen to open; equality and hashing depend on that
 * page alone.
 */
package app.home;

public final class ControlCenter implements HomeDestination {
    public final Screen page;

    /**
     * Bit 1 of i replaces the given screen with Screen.Main, so with i = 1 the result always opens
     * Main.
     */
    public ControlCenter(Screen screen, int i) {
        if ((i & 1) != 0) {
            screen = Screen.Main;
        }
        this.page = screen;
    }

    public final Screen getPage() {
        return this.page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlCenter)) {
            return false;
        }
        ControlCenter controlCenter = (ControlCenter) other;
        if (!(this.page == controlCenter.page)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.page.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The backToWallpaper part is a fixed literal, not a field value.
        return "ControlCenter(page=" + this.page + ", backToWallpaper=null)";
    }
}
