// compile-only: R8 merged a flow made from another (kind 13 of a lambda group) into TileExportTask.kt kind 2, which
// nothing builds.
package m2

@Suppress("UNUSED_PARAMETER", "ClassName")
class e_2(kind: Int, flow: kotlinx.coroutines.flow.Flow<Any?>)
