// Forwards to foundation.shape's CircleShape under the name PinScreens gives it: circle.
package app.shapes

object Shapes {
    @JvmField
    val circle: Shape = w.e_2.a
}
