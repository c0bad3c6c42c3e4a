// Stands for foundation.layout's RowScope as the receiver of a Pressable's content, under the name MediaCard gives it
// (r.n_2 is the same type).
package app.arrangement

import androidx.compose.foundation.layout.RowScope

interface PressableScope : RowScope
