// Forwards to foundation.layout's RowScope.weight under the name ScreenComposablesKt gives it: rowWeight() =
// Modifier.weight(1f) in a Row.
package app.animation

import androidx.compose.ui.Modifier
import r.out

object TextDefaults {
    @JvmStatic
    fun rowWeight() = with(r.n_2.INSTANCE) { Modifier.weight(1f) }.out()
}
