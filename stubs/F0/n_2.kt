// Stands for androidx.compose.ui.unit.TextUnit (a packed long: the value's float bits low, the unit type high):
// c = value (TextUnit.getValue-impl).
package F0

object n_2 {
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits(packed.toInt())
}
