// Stands for ui.semantics' SemanticsActions under its short name: e = ScrollByOffset.
package r0

import androidx.compose.ui.semantics.SemanticsActions

object i_2 {
    @JvmField
    val e = SemanticsActions.ScrollByOffset
}
