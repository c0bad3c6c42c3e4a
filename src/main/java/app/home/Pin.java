/*
 * Destination for PIN entry that pairs a LockMode with a callback to run when entry is done. Two
 * pins are equal only when both the mode and the callback match.
 */
package app.home;

import app.wallpaper2.LockMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Pin implements HomeDestination {
    public final Function0 onDone;
    public final LockMode mode;

    public Pin(LockMode mode, Function0 onDone) {
        this.mode = mode;
        this.onDone = onDone;
    }

    public final LockMode getMode() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pin)) {
            return false;
        }
        // onDone is compared with equals, so Pins built around different callback objects differ
        // unless that callback's equals reports them equal.
        if (!(this.mode == ((Pin) other).mode) || !Intrinsics.areEqual(this.onDone, ((Pin) other).onDone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Neither field is null-checked in the constructor, so hashing requires both mode and
        // onDone to be non-null.
        return this.onDone.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Pin(mode=" + this.mode + ", onDone=" + this.onDone + ")";
    }
}
