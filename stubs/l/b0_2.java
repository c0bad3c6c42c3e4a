// compile-only: R8 merged a transition state (animation-core's, which kind 10 observes through a snapshot flow) into
// TileExportTask.kt kind 10, which nothing builds.
package l;

public abstract class b0_2 {
}
