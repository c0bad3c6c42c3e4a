// compile-only: R8 merged foundation's bring-into-view node (v = its scrolling container: o0 = the rectangle is in view
// at C, y.a = the queued requests, D = an animation runs, p0 = start one) into TileExportTask.kt's last kind, which
// nothing builds.
package v

@Suppress("ClassName", "PropertyName", "FunctionName")
abstract class b_2 {
    abstract val v: Container

    abstract class Container {
        abstract val C: Long
        abstract val D: Boolean
        abstract val y: Requests
        abstract fun o0(rect: S.c_2, size: Long): Boolean
        abstract fun p0()
    }

    abstract class Requests {
        abstract val a: C.e_2
    }
}
