// compile-only: R8 merged a gestures scope (set on the scrolling logic, o.q0_2.k) into TileExportTask.kt kind 17, which
// nothing builds.
package o;

public abstract class Z_2 {
}
