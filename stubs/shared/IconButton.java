// Forwards to Kotlin stdlib statics R8 merged into one class (an invented name): compareValues = kotlin.comparisons.ComparisonsKt.compareValues,
// and Compose's Size.center (a packed size's centre, a packed Offset): centerOf.
package shared;

import kotlin.comparisons.ComparisonsKt;

public final class IconButton {
    private IconButton() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static long centerOf(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float height = Float.intBitsToFloat((int) size) / 2f;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
