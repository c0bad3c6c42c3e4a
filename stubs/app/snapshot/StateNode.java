// Stands for androidx.compose.runtime.snapshots.StateRecord and is one: attach = assign, findById = create(snapshotId).
package app.snapshot;

import androidx.compose.runtime.snapshots.StateRecord;

public abstract class StateNode extends StateRecord {
    public StateNode(long snapshotId) {
        super(snapshotId);
    }

    public abstract void attach(StateNode value);

    public abstract StateNode findById(long snapshotId);

    @Override
    public final void assign(StateRecord value) {
        attach((StateNode) value);
    }

    @Override
    public final StateRecord create() {
        return findById(getSnapshotId$runtime());
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return findById(snapshotId);
    }
}
