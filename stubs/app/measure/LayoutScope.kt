// Stands for androidx.compose.ui.layout.LayoutCoordinates under the name app.measure.LayoutScope, holding the served
// coordinates: boundsOf = localBoundingBoxOf (as S.c_2), size = the packed IntSize, c = localToRoot (packed Offsets).
package app.measure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class LayoutScope(@JvmField val real: LayoutCoordinates) {
    fun boundsOf(other: LayoutScope, clipBounds: Boolean): S.c_2 {
        val r = real.localBoundingBoxOf(other.real, clipBounds)
        return S.c_2(r.left, r.top, r.right, r.bottom)
    }

    fun size(): Long = (real.size.width.toLong() shl 32) or (real.size.height.toLong() and 0xffffffffL)

    fun c(offset: Long): Long {
        val p = real.localToRoot(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
        return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
    }
}
