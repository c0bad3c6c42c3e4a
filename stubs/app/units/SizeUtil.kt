// Forwards to androidx.compose.ui.geometry.Size (a packed long): minDimension.
package app.units

import androidx.compose.ui.geometry.Size

object SizeUtil {
    @JvmStatic
    fun minDimension(packed: Long): Float = Size(packed).minDimension
}
