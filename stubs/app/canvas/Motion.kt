// Stands for Compose's TransformOrigin.Center under the files' name: center (packed, as T.U_2.b).
package app.canvas

object Motion {
    @JvmField
    val center: Long = T.U_2.b
}
