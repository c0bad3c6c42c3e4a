// Stands for androidx.compose.ui.unit.Velocity (a packed long: x float bits high, y low) under an invented name:
// x, y, format = toString.
package units

import androidx.compose.ui.unit.Velocity as RealVelocity

object Velocity {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun format(packed: Long): String = RealVelocity(x(packed), y(packed)).toString()
}
