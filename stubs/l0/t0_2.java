// compile-only: R8 merged ui's GlobalSnapshotManager (b = its sent flag) into TileExportTask.kt kind 11, which nothing
// builds; the served ui keeps its own.
package l0;

public abstract class t0_2 {
    public static java.util.concurrent.atomic.AtomicBoolean b;
}
