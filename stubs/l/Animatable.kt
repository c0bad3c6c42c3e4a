// Stands for animation-core's Animatable under the half-readable name IndicatorDrawer and OverlayContent give it (l.c_2
// is one): value.
package l

interface Animatable {
    fun value(): Any?
}
