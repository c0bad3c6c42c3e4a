// Stands for media3's CueGroup as a released player leaves it: INSTANCE = the empty group at time zero, or a group
// of the given cues.
package h1;

import java.util.Collections;
import java.util.List;

public final class ClockKey {
    public static final ClockKey INSTANCE = new ClockKey(Collections.emptyList());

    public final List<?> cues;

    public ClockKey(List<?> cues) {
        this.cues = cues;
    }
}
