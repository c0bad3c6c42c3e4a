// compile-only: R8 merged a gestures node (g takes a block) into TileExportTask.kt kinds 15 and 16, which nothing builds.
package o;

public abstract class A_2 {
    public abstract Object g(Object block);
}
