// Stands for foundation.layout's RowScope as the files name it (the receiver of a Row's content): the real interface,
// the scope the served Row hands in wrapped by rowScope(scope), the inlined Row's instance INSTANCE.
package r

import androidx.compose.foundation.layout.RowScope

interface n_2 : RowScope {
    companion object {
        @JvmField
        val INSTANCE: n_2 = rowScope(Instances.row())
    }
}
