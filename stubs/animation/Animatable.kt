// Stands for animation-core's Animatable under the name UiActionLambda and PanelContentLambda give it (l.c_2 is one):
// currentValue = value.
package animation

interface Animatable {
    fun currentValue(): Any?
}
