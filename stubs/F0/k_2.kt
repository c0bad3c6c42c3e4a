// Forwards to androidx.compose.ui.unit.IntSize (a packed long): a = equals-impl (the packed values are equal).
package F0

object k_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
