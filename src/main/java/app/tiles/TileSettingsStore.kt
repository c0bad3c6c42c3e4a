// compile-only: named by TileExportTask.kt kind 6, which no file builds; no caller shows what it does (load by context).
package app.tiles

import android.content.Context

abstract class TileSettingsStore {
    companion object {
        @JvmStatic
        fun load(context: Context): Any? = throw IllegalStateException("TileExportTask kind 6")
    }
}
