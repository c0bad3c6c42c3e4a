/*
 * Folder destination identified only by a non-null id, which drives equality, hashing and text
 * output.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class Folder implements HomeDestination {
    public final String id;

    public Folder(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Folder) || !Intrinsics.areEqual(this.id, ((Folder) other).id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the id alone, matching equals, so two Folder objects with the same id act as the
        // same key in hashed collections.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return A.k_2.B("Folder(id=", this.id, ")");
    }
}
