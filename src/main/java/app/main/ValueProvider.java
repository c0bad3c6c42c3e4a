// compile-only: named by TileExportTask.kt kind 2 (a snapshot-flow block, kind 3), which no file builds, and by
// ComputedValueHolder.java (compute), which no file builds either; no caller shows what the block does.
// ValueProviderBlock.kt makes the block under this name.
package app.main;

public interface ValueProvider {
    Object compute(ComposeNode child);
}
