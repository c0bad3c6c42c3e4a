// Stands for foundation.layout's ColumnScope as the files name it (the receiver of a Column's content): the real
// interface, the scope the served Column hands in wrapped by columnScope(scope), the inlined Column's INSTANCE.
package r

import androidx.compose.foundation.layout.ColumnScope

interface s_2 : ColumnScope {
    companion object {
        @JvmField
        val INSTANCE: s_2 = columnScope(Instances.column())
    }
}
