// Stands for androidx.compose.runtime.SnapshotMutableFloatStateImpl (mutableFloatStateOf) and is one: i = setFloatValue.
package A;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public class r0_2 extends SnapshotMutableFloatStateImpl {
    public r0_2(float value) {
        super(value);
    }

    public final void i(float value) {
        setFloatValue(value);
    }
}
