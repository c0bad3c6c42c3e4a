// Stands for androidx.compose.runtime.snapshots.SnapshotStateList as the files read it (isEmpty, size, get): a List.
package app.snapshot;

public interface SnapshotList extends java.util.List<Object> {
}
