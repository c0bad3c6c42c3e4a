// Stands for the selection holder ActionRunner task 21 (a library lambda nothing in the program builds) reads: handlers
// (run in order on a builder), selection.
package app.selection;

import app.route.Target;
import app.snapshot.SnapshotList;

public abstract class Holder {
    public SnapshotList handlers;
    public Target selection;
}
