// Stands for Compose's Shape under the files' names (app.canvas.Shape, BasicShape, CanvasShape): each is the real
// interface; T.M_2, the files' view of a served shape, is all of them.
package app.canvas

interface Shape : androidx.compose.ui.graphics.Shape

interface BasicShape : androidx.compose.ui.graphics.Shape

interface CanvasShape : androidx.compose.ui.graphics.Shape
