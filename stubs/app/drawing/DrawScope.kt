// Stands for Compose's DrawScope under a readable name: getSize (packed).
package app.drawing

interface DrawScope : androidx.compose.ui.graphics.drawscope.DrawScope {
    fun getSize(): Long = size.packedValue
}
