// Builds the served filters behind the files' ColorFilters (T.n_2, T.w_2): tint(color) = ColorFilter.tint, and the
// matrix of an android.graphics.ColorMatrixColorFilter as ColorFilter.colorMatrix.
package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix

object Filters {
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    @JvmStatic
    fun matrix(filter: android.graphics.ColorMatrixColorFilter): ColorFilter {
        val matrix = android.graphics.ColorMatrix()
        filter.getColorMatrix(matrix)
        return ColorFilter.colorMatrix(ColorMatrix(matrix.array.copyOf()))
    }
}
