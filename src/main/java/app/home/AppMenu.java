/*
 * Immutable value for an app-menu destination: a non-null key and anchor, an optional folder id
 * and an install-methods flag. Equality, hashing and text output are all built from these four
 * fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class AppMenu implements HomeDestination {
    public final S.c_2 anchor;
    public final String inFolder;
    public final boolean installMethods;
    public final String key;

    /**
     * key and anchor are null-checked on entry, and inFolder may be null.
     */
    public AppMenu(String key, S.c_2 anchor, String inFolder, boolean installMethods) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.key = key;
        this.anchor = anchor;
        this.inFolder = inFolder;
        this.installMethods = installMethods;
    }

    /**
     * In this constructor, bit 4 of i replaces the given inFolder with null, and installMethods is
     * always false. For example, i = 4 gives inFolder null, while i = 0 keeps the passed value.
     */
    public AppMenu(String key, S.c_2 anchor, String inFolder, int i) {
        this(key, anchor, (i & 4) != 0 ? null : inFolder, false);
    }

    public final S.c_2 getAnchor() {
        return this.anchor;
    }

    public final boolean getInstallMethods() {
        return this.installMethods;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppMenu)) {
            return false;
        }
        AppMenu appMenu = (AppMenu) other;
        if (Intrinsics.areEqual(this.key, appMenu.key) && Intrinsics.areEqual(this.anchor, appMenu.anchor) && Intrinsics.areEqual(this.inFolder, appMenu.inFolder) && this.installMethods == appMenu.installMethods) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold over key, anchor, inFolder (null counts as 0) and
        // installMethods. 1231 and 1237 are what Boolean.hashCode returns for true and false, so
        // menus that are equal also hash equally.
        int hashCode = (this.anchor.hashCode() + (this.key.hashCode() * 31)) * 31;
        String string = this.inFolder;
        return ((hashCode + (string == null ? 0 : string.hashCode())) * 31) + (this.installMethods ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AppMenu(key=" + this.key + ", anchor=" + this.anchor + ", inFolder=" + this.inFolder + ", installMethods=" + this.installMethods + ")";
    }
}
