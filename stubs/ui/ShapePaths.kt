// Stands for an R8-outlined helper of Compose graphics: roundedRect = Path().addRoundRect(RoundRect(rect, radiusX,
// radiusY)); mask bit 4 leaves radiusY at radiusX, as RoundRect's default does.
package ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

object ShapePaths {
    @JvmStatic
    fun roundedRect(rect: app.geometry.AnchorInfo, radiusX: Float, radiusY: Float, mask: Int): T.l_2 {
        val ry = if (mask and 4 != 0) radiusX else radiusY
        val path = Path()
        path.addRoundRect(RoundRect(rect.real(), CornerRadius(radiusX, ry)))
        return T.l_2(path)
    }
}
