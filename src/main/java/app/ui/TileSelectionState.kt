// compile-only: named by TileExportTask.kt kind 6, which no file builds; no caller shows what it does (selection()).
package app.ui

abstract class TileSelectionState {
    abstract fun selection(): Any?
}
