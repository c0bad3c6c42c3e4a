@file:JvmName("ShelfEffects")

package app.wallpaper2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.canvas.BackdropLoader

// The suspending body of the shelf's settings snapshot (ShelfEffect's settings kind, in the files' Java), which hands
// its values and the continuation it is given to it.

/** ShelfEffect (settings): the shelf as it stood when settings opened, kept as a picture under the veil. */
suspend fun snapshotShelf(isSettings: Boolean, layer: GraphicsLayer, snapshot: MutableState<Any?>) {
    snapshot.value = if (isSettings) T.h_2(BackdropLoader.toBitmap(layer.toImageBitmap())) else null
}
