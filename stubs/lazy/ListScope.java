// Stands for foundation.lazy's MutableIntervalList holder as the inlined items() reads it: itemCount (the items so far)
// and intervals (the list the next interval is added to, which hands it to the served LazyListScope).
package lazy;

import androidx.compose.foundation.lazy.LazyListScope;

public final class ListScope {
    public int itemCount;
    public final Object intervals;

    public ListScope(LazyListScope real) {
        this.intervals = new structures.IntervalList(real);
    }
}
