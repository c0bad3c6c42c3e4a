// Forwards to Kotlin stdlib statics R8 merged into one class (an invented name): compareValues = kotlin.comparisons.ComparisonsKt.compareValues.
package shared;

import kotlin.comparisons.ComparisonsKt;

public final class IconButton {
    private IconButton() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
