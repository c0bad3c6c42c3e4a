// Stands for androidx.compose.runtime.SnapshotMutableIntStateImpl (what mutableIntStateOf makes) and is one.
package app.main;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public class AppScope extends SnapshotMutableIntStateImpl {
    public AppScope(int value) {
        super(value);
    }
}
