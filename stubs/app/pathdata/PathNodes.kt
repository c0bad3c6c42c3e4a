// Stand for Compose's vector path nodes (androidx.compose.ui.graphics.vector.PathNode, a sealed class the files'
// inlined PathParser builds its own copies of) under the files' names: ScreensaverMode is the base (isCurve, isQuad),
// then one class per command, absolute and relative, with the coordinates as fields; equal by value like PathNode's.
package app.pathdata

abstract class ScreensaverMode(@JvmField val isCurve: Boolean = false, @JvmField val isQuad: Boolean = false)

object CloseCommand : ScreensaverMode()

data class MoveAbsolute(@JvmField val x: Float, @JvmField val y: Float) : ScreensaverMode()

data class MoveRelative(@JvmField val dx: Float, @JvmField val dy: Float) : ScreensaverMode()

data class LineAbsolute(@JvmField val x: Float, @JvmField val y: Float) : ScreensaverMode()

data class LineRelative(@JvmField val dx: Float, @JvmField val dy: Float) : ScreensaverMode()

data class HorizontalAbsolute(@JvmField val x: Float) : ScreensaverMode()

data class HorizontalRelative(@JvmField val dx: Float) : ScreensaverMode()

data class VerticalAbsolute(@JvmField val y: Float) : ScreensaverMode()

data class VerticalRelative(@JvmField val dy: Float) : ScreensaverMode()

data class CubicAbsolute(
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float,
    @JvmField val x3: Float, @JvmField val y3: Float,
) : ScreensaverMode(isCurve = true)

data class CubicRelative(
    @JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float,
    @JvmField val dx3: Float, @JvmField val dy3: Float,
) : ScreensaverMode(isCurve = true)

data class SmoothCubicAbsolute(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float) :
    ScreensaverMode(isCurve = true)

data class SmoothCubicRelative(@JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float) :
    ScreensaverMode(isCurve = true)

data class QuadAbsolute(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float) :
    ScreensaverMode(isQuad = true)

data class QuadRelative(@JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float) :
    ScreensaverMode(isQuad = true)

data class SmoothQuadAbsolute(@JvmField val x: Float, @JvmField val y: Float) : ScreensaverMode(isQuad = true)

data class SmoothQuadRelative(@JvmField val dx: Float, @JvmField val dy: Float) : ScreensaverMode(isQuad = true)

data class ArcAbsolute(
    @JvmField val radiusX: Float, @JvmField val radiusY: Float, @JvmField val rotation: Float,
    @JvmField val largeArc: Boolean, @JvmField val sweep: Boolean, @JvmField val x: Float, @JvmField val y: Float,
) : ScreensaverMode()

data class ArcRelative(
    @JvmField val radiusX: Float, @JvmField val radiusY: Float, @JvmField val rotation: Float,
    @JvmField val largeArc: Boolean, @JvmField val sweep: Boolean, @JvmField val dx: Float, @JvmField val dy: Float,
) : ScreensaverMode()
