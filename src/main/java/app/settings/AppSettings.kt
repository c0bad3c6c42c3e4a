// compile-only: named by TileExportTask.kt kind 5, which no file builds; no caller shows what it does (isEnabled).
package app.settings

abstract class AppSettings {
    abstract fun isEnabled(): Boolean
}
