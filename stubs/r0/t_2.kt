// Stands for ui.semantics' SemanticsProperties under its short name: t = VerticalScrollAxisRange.
package r0

import androidx.compose.ui.semantics.SemanticsProperties

object t_2 {
    @JvmField
    val t = SemanticsProperties.VerticalScrollAxisRange
}
