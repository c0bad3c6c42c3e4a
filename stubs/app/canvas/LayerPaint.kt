// Stands for Compose's Paint (AndroidPaint) under the files' name: setAlpha; real = the served Paint it sets.
package app.canvas

import androidx.compose.ui.graphics.Paint

class LayerPaint @JvmOverloads constructor(@JvmField val real: Paint = Paint()) {
    fun setAlpha(alpha: Float) {
        real.alpha = alpha
    }
}
