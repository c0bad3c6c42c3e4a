// Stands for Compose's RectangleShape under the files' names: rectangle, RECTANGLE.
package app.canvas

object Shapes {
    @JvmField
    val rectangle: T.M_2 = T.M_2.a

    @JvmField
    val RECTANGLE: T.M_2 = T.M_2.a
}
