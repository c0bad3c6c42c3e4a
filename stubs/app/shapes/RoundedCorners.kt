// Forwards to foundation.shape's RoundedCornerShape(dp) under the name ScreenComposablesKt gives it: rounded.
package app.shapes

object RoundedCorners {
    @JvmStatic
    fun rounded(radius: Float): Shape = w.e_2.b(radius)
}
