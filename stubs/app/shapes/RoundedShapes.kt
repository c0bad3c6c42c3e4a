// Forwards to foundation.shape's RoundedCornerShape(dp) and CircleShape under the name MediaCard gives them: rounded,
// circle.
package app.shapes

object RoundedShapes {
    @JvmField
    val circle: Shape = w.e_2.a

    @JvmStatic
    fun rounded(radius: Float): Shape = w.e_2.b(radius)
}
