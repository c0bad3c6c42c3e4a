// compile-only: named by TileExportTask.kt kind 6, which no file builds; no caller shows what it does (loadAll by
// context).
package app.tiles

import android.content.Context

abstract class TileCatalog {
    companion object {
        @JvmStatic
        fun loadAll(context: Context): Any? = throw IllegalStateException("TileExportTask kind 6")
    }
}
