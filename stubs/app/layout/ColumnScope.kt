// Stands for foundation.layout's ColumnScope under the name ScreenComposablesKt gives it (r.s_2 is the same type):
// INSTANCE is the inlined Column's scope.
package app.layout

interface ColumnScope : r.s_2 {
    companion object {
        @JvmField
        val INSTANCE: ColumnScope = r.columnScope(r.Instances.column()) as ColumnScope
    }
}
