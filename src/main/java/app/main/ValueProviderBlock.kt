// compile-only: the snapshot-flow block (kind 3) TileExportTask.kt kind 2 makes under the name ValueProvider, which no
// file builds; no caller shows what it reads.
@file:JvmName("ValueProviderBlock")

package app.main

import com.talrora.app.MainActivity

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ValueProvider(key: String, activity: MainActivity, name: String, kind: Int): () -> Any? =
    throw IllegalStateException("TileExportTask kind 2")
