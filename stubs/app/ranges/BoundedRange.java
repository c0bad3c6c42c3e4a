// Forwards to kotlin.ranges.IntProgression: first and last as fields.
package app.ranges;

import kotlin.ranges.IntProgression;

public final class BoundedRange extends IntProgression {
    public final int first;
    public final int last;

    public BoundedRange(int first, int last, int step) {
        super(first, last, step);
        this.first = getFirst();
        this.last = getLast();
    }
}
