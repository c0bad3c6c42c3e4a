// Stands for androidx.compose.runtime.SnapshotMutableStateImpl (what mutableStateOf makes) and is one, with the
// structural policy; app.main.MutableStateValue is the same type under the files' other name.
package A;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public class v0_2 extends SnapshotMutableStateImpl<Object> implements l0_2 {
    public v0_2(Object value) {
        super(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
