// Forwards to foundation.shape's RoundedCornerShape(dp) and CircleShape under the name PressableRowContent gives them:
// rounded, circle.
package shapes

object Shapes {
    @JvmField
    val circle: app.shapes.Shape = w.e_2.a

    @JvmStatic
    fun rounded(radius: Float): app.shapes.Shape = w.e_2.b(radius)
}
