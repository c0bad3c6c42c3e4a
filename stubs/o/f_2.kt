// compile-only: R8 merged foundation's bring-into-view request entry (a = the request, b = its continuation) into
// TileExportTask.kt's last kind, which nothing builds.
package o

import kotlinx.coroutines.CancellableContinuation

@Suppress("ClassName")
class f_2(@JvmField val a: v.a_2, @JvmField val b: CancellableContinuation<Unit>)
