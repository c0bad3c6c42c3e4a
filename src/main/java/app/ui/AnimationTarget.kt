// compile-only: named by TileExportTask.kt kind 7, which no file builds; no caller shows what it does (what
// playAnimation takes).
package app.ui

abstract class AnimationTarget
