// Stands for androidx.compose.runtime.SnapshotMutableLongStateImpl (mutableLongStateOf) and is one: h = getLongValue,
// i = setLongValue.
package A;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

public class t0_2 extends SnapshotMutableLongStateImpl {
    public t0_2(long value) {
        super(value);
    }

    public final long h() {
        return getLongValue();
    }

    public final void i(long value) {
        setLongValue(value);
    }
}
