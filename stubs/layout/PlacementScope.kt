// Stands for Placeable.PlacementScope under the name layout.PlacementScope, holding the served scope a layout's
// placement block gets: place(scope, placeable, x, y) = placeable.place(x, y).
package layout

import androidx.compose.ui.layout.Placeable.PlacementScope as RealPlacementScope

class PlacementScope(@JvmField val real: RealPlacementScope) {
    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            with(scope.real) { placeable.real.place(x, y) }
        }
    }
}
