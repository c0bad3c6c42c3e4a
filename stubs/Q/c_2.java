// compile-only: R8 merged a rectangle provider (held by a bring-into-view request) into TileExportTask.kt's last kind,
// which nothing builds.
package Q;

public abstract class c_2 {
}
