// Stands for androidx.compose.runtime.Composer.Companion under the name the files give it: EMPTY (also empty, Empty) is
// Composer.Empty, the very object the composer hands back for an empty slot.
package app.main;

public final class ComposerConstants {
    public static final Object EMPTY = A.o_2.a;
    public static final Object empty = EMPTY;
    public static final Object Empty = EMPTY;

    private ComposerConstants() {
    }
}
