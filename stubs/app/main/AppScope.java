// Stands for androidx.compose.runtime.SnapshotMutableIntStateImpl (what mutableIntStateOf makes) and is one:
// h = getIntValue, i = setIntValue. A.s0_2 is the same type under its short name.
package app.main;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public class AppScope extends SnapshotMutableIntStateImpl {
    public AppScope(int value) {
        super(value);
    }

    public final int h() {
        return getIntValue();
    }

    public final void i(int value) {
        setIntValue(value);
    }
}
