// compile-only: named by TileExportTask.kt kind 3, which no file builds; no caller shows what it does (an export by
// context and name, its result a File).
package app.export

import android.content.Context

abstract class TileExporter {
    companion object {
        @JvmStatic
        fun export(context: Context, name: String): Any? = throw IllegalStateException("TileExportTask kind 3")
    }
}
