// compile-only: R8 merged ui's NodeCoordinator (the coordinates a bring-into-view request holds) into TileExportTask.kt's
// last kind, which nothing builds.
package k0;

public abstract class e0_2 {
}
