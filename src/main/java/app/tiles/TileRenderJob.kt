// compile-only: named by TileExportTask.kt kind 6, which no file builds; no caller shows what it does (made from the
// context, the catalog's tiles, the settings, the selection and a below-API-24 flag).
package app.tiles

import android.content.Context

@Suppress("UNUSED_PARAMETER")
class TileRenderJob(context: Context, tiles: Any?, settings: Any?, selection: Any, legacy: Boolean)
