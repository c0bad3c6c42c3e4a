// Stands for androidx.compose.runtime.Composer.Companion: a = Empty, the very object the composer hands back for an
// empty slot.
package A;

public final class o_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private o_2() {
    }
}
