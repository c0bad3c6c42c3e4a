// compile-only: named by TileExportTask.kt kind 9, which no file builds; no caller shows what it does (what that kind
// hands LifecycleTask).
package app.settings

abstract class SettingsController
