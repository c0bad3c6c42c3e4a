// Stands for Compose for Android's path factory: newPath = Path() (an AndroidPath, here PathResult); toAndroidDirection
// maps Path.Direction to android.graphics.Path.Direction.
package app.canvas

object PathPool {
    @JvmStatic
    fun newPath(): PathResult = PathResult()

    @JvmStatic
    fun toAndroidDirection(direction: PathDirection): android.graphics.Path.Direction =
        if (direction == PathDirection.CounterClockwise) android.graphics.Path.Direction.CCW else android.graphics.Path.Direction.CW
}
