// Stands for Compose's Path (drawn by drawPath) as the files name the paths their icon code draws: real() is a served
// Path the desktop can draw (PathResult, the AndroidPath, converts its android.graphics.Path).
package app.canvas

interface PathShape {
    fun real(): androidx.compose.ui.graphics.Path
}
