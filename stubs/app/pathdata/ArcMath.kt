// Stands for parts of Compose's vector path parser under the files' name: FLOAT_POWERS_OF_TEN and MANTISSA_TABLE are
// the served FastFloatParser's tables (PowersOfTen, Mantissa64); addArc draws an SVG elliptical arc onto a path as
// cubic Béziers (the SVG arc endpoint-to-centre conversion, then one cubic per quarter turn or less).
package app.pathdata

import app.canvas.PathResult
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object ArcMath {
    @JvmField
    val FLOAT_POWERS_OF_TEN: FloatArray = FloatTables.powersOfTen()

    @JvmField
    val MANTISSA_TABLE: LongArray = FloatTables.mantissa64()

    @JvmStatic
    fun addArc(
        path: PathResult, x0: Float, y0: Float, x1: Float, y1: Float, radiusX: Float, radiusY: Float,
        rotation: Float, largeArc: Boolean, sweep: Boolean,
    ) = arc(path.androidPath, x0.toDouble(), y0.toDouble(), x1.toDouble(), y1.toDouble(), radiusX.toDouble(),
        radiusY.toDouble(), rotation.toDouble(), largeArc, sweep)

    private fun arc(
        p: android.graphics.Path, x0: Double, y0: Double, x1: Double, y1: Double, a: Double, b: Double,
        theta: Double, largeArc: Boolean, positive: Boolean,
    ) {
        val thetaR = Math.toRadians(theta)
        val cosTheta = cos(thetaR)
        val sinTheta = sin(thetaR)
        // The end points in the ellipse's own (unrotated, unit-circle) frame.
        val x0p = (x0 * cosTheta + y0 * sinTheta) / a
        val y0p = (-x0 * sinTheta + y0 * cosTheta) / b
        val x1p = (x1 * cosTheta + y1 * sinTheta) / a
        val y1p = (-x1 * sinTheta + y1 * cosTheta) / b
        val dx = x0p - x1p
        val dy = y0p - y1p
        val xm = (x0p + x1p) / 2
        val ym = (y0p + y1p) / 2
        val dsq = dx * dx + dy * dy
        if (dsq == 0.0) return
        val disc = 1.0 / dsq - 1.0 / 4.0
        if (disc < 0.0) {
            // The radii are too small for the end points: scale them up just enough.
            val adjust = (sqrt(dsq) / 1.99999).toFloat()
            arc(p, x0, y0, x1, y1, a * adjust, b * adjust, theta, largeArc, positive)
            return
        }
        val s = sqrt(disc)
        val sdx = s * dx
        val sdy = s * dy
        var cx: Double
        var cy: Double
        if (largeArc == positive) {
            cx = xm - sdy
            cy = ym + sdx
        } else {
            cx = xm + sdy
            cy = ym - sdx
        }
        val eta0 = atan2(y0p - cy, x0p - cx)
        val eta1 = atan2(y1p - cy, x1p - cx)
        var sweep = eta1 - eta0
        if (positive != (sweep >= 0)) {
            sweep += if (sweep > 0) -2 * PI else 2 * PI
        }
        cx *= a
        cy *= b
        val tcx = cx
        cx = cx * cosTheta - cy * sinTheta
        cy = tcx * sinTheta + cy * cosTheta
        toBezier(p, cx, cy, a, b, x0, y0, thetaR, eta0, sweep)
    }

    private fun toBezier(
        p: android.graphics.Path, cx: Double, cy: Double, a: Double, b: Double, startX: Double, startY: Double,
        theta: Double, start: Double, sweep: Double,
    ) {
        val segments = ceil(abs(sweep * 4 / PI)).toInt()
        var eta1 = start
        val cosTheta = cos(theta)
        val sinTheta = sin(theta)
        var e1x = startX
        var e1y = startY
        var ep1x = -a * cosTheta * sin(eta1) - b * sinTheta * cos(eta1)
        var ep1y = -a * sinTheta * sin(eta1) + b * cosTheta * cos(eta1)
        val step = sweep / segments
        for (i in 0 until segments) {
            val eta2 = eta1 + step
            val sinEta2 = sin(eta2)
            val cosEta2 = cos(eta2)
            val e2x = cx + a * cosTheta * cosEta2 - b * sinTheta * sinEta2
            val e2y = cy + a * sinTheta * cosEta2 + b * cosTheta * sinEta2
            val ep2x = -a * cosTheta * sinEta2 - b * sinTheta * cosEta2
            val ep2y = -a * sinTheta * sinEta2 + b * cosTheta * cosEta2
            val t = tan((eta2 - eta1) / 2)
            val alpha = sin(eta2 - eta1) * (sqrt(4 + 3 * t * t) - 1) / 3
            p.cubicTo(
                (e1x + alpha * ep1x).toFloat(), (e1y + alpha * ep1y).toFloat(),
                (e2x - alpha * ep2x).toFloat(), (e2y - alpha * ep2y).toFloat(),
                e2x.toFloat(), e2y.toFloat(),
            )
            eta1 = eta2
            e1x = e2x
            e1y = e2y
            ep1x = ep2x
            ep1y = ep2y
        }
    }
}
