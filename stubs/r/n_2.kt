// Stands for foundation.layout's RowScope as the files name it (the receiver of a Row's content): the real interface,
// the scope the served Row hands in wrapped by rowScope(scope), the inlined Row's instance INSTANCE.
// (app.arrangement.PressableScope is the same type.)
package r

import androidx.compose.foundation.layout.RowScope

interface n_2 : app.arrangement.PressableScope {
    companion object {
        @JvmField
        val INSTANCE: n_2 = rowScope(Instances.row())
    }
}
