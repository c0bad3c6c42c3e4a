// Stands for androidx.compose.runtime.SnapshotMutableStateImpl (what mutableStateOf makes) and is one, with the structural policy.
package app.main;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public class MutableStateValue extends SnapshotMutableStateImpl<Object> {
    public MutableStateValue(Object value) {
        super(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
