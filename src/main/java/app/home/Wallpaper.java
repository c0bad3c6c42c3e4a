/*
 * Wallpaper destination with one flag telling whether it was reached from the control center;
 * equals and hashCode depend on that flag only.
 */
package app.home;

public final class Wallpaper implements HomeDestination {
    public final boolean fromControlCenter;

    public Wallpaper(boolean fromControlCenter) {
        this.fromControlCenter = fromControlCenter;
    }

    public final boolean getFromControlCenter() {
        return this.fromControlCenter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Wallpaper)) {
            return false;
        }
        if (this.fromControlCenter != ((Wallpaper) other).fromControlCenter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode of the flag: 1231 for true and 1237 for false.
        int hashCode = this.fromControlCenter ? 1231 : 1237;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "Wallpaper(fromControlCenter=" + this.fromControlCenter + ")";
    }
}
