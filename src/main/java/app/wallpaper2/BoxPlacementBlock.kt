/*
 * Places each measured child of a box layout. For every placeable, it passes the placement scope,
 * the child's measurable, the layout direction, the final box size and measurePolicy.a to r.k_2.b.
 */
package app.wallpaper2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class BoxPlacementBlock(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Measurable>,
    private val measureScope: MeasureScope,
    private val boxWidth: Ref.IntRef,
    private val boxHeight: Ref.IntRef,
    private val measurePolicy: r.m_2
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        var index = 0
        // placeables and measurables are paired by index, so measurables needs at least as many
        // entries as placeables.
        for (placeable in placeables) {
            // A null entry throws here, so every slot must be filled before placement runs.
            placeable as Placeable
            // The box size is read through the Ref objects at placement time, so values written
            // after construction are used.
            r.k_2.b(
                scope,
                placeable,
                measurables[index],
                measureScope.layoutDirection,
                boxWidth.element,
                boxHeight.element,
                measurePolicy.a
            )
            index++
        }
    }
}
