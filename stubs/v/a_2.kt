// compile-only: R8 merged foundation's bring-into-view request (b() = the rectangle to bring into view) into
// TileExportTask.kt's last kind, which nothing builds.
package v

@Suppress("UNUSED_PARAMETER", "ClassName")
class a_2(node: b_2, coordinates: k0.e0_2, bounds: Q.c_2) {
    fun b(): Any? = throw IllegalStateException("TileExportTask last kind")
}
