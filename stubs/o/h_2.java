// compile-only: R8 merged a gestures value (handed to A.K0_2 kind 21) into TileExportTask.kt kind 15, which nothing builds.
package o;

public abstract class h_2 {
}
