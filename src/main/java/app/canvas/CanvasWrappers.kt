/*
 * Converts between platform canvases and Compose's AndroidCanvas via its internal canvas field,
 * which the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas

object CanvasWrappers {
    fun wrapCanvas(c: Canvas): AndroidCanvas = AndroidCanvas().also { it.internalCanvas = c }
    fun unwrapCanvas(c: androidx.compose.ui.graphics.Canvas): Canvas = (c as AndroidCanvas).internalCanvas
    val EmptyCanvas = Canvas()
}
