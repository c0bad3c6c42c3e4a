// Forwards to foundation.layout's Arrangement under the name PressableRowContent gives it: spacedBy(dp).
package rows

object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): r.d_2 = r.f_2.g(space)
}
