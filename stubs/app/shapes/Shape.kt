// Stands for ui.graphics' Shape under the name PinScreens gives it (the values are foundation's shapes, w.d_2).
package app.shapes

interface Shape : androidx.compose.ui.graphics.Shape
