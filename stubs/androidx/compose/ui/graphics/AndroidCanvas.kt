// Stands for Compose for Android's AndroidCanvas, which the desktop lacks: a Compose Canvas that draws into an
// android.graphics.Canvas (internalCanvas). Paints are copied into Android paints (colour, alpha, style, stroke,
// anti-alias, filter quality), paths through their segments, images as Android bitmaps (asAndroidBitmap).
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class AndroidCanvas : Canvas {
    var internalCanvas: android.graphics.Canvas = EmptyCanvas

    override fun save() {
        internalCanvas.save()
    }

    override fun restore() {
        internalCanvas.restore()
    }

    override fun saveLayer(bounds: Rect, paint: Paint) {
        internalCanvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.toAndroid())
    }

    override fun translate(dx: Float, dy: Float) {
        internalCanvas.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        internalCanvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        internalCanvas.rotate(degrees)
    }

    override fun skew(sx: Float, sy: Float) {
        internalCanvas.skew(sx, sy)
    }

    override fun concat(matrix: Matrix) {
        // Compose's 4x4 column-major matrix as Android's 3x3 (the 2-D part).
        val m = matrix.values
        val out = android.graphics.Matrix()
        out.setValues(floatArrayOf(m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]))
        internalCanvas.concat(out)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) {
            internalCanvas.clipOutRect(left, top, right, bottom)
        } else {
            internalCanvas.clipRect(left, top, right, bottom)
        }
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) internalCanvas.clipOutPath(path.toAndroid()) else internalCanvas.clipPath(path.toAndroid())
    }

    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) {
        internalCanvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint.toAndroid())
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        internalCanvas.drawRect(left, top, right, bottom, paint.toAndroid())
    }

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
        internalCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.toAndroid())
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        internalCanvas.drawOval(left, top, right, bottom, paint.toAndroid())
    }

    override fun drawCircle(center: Offset, radius: Float, paint: Paint) {
        internalCanvas.drawCircle(center.x, center.y, radius, paint.toAndroid())
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        internalCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.toAndroid())
    }

    override fun drawPath(path: Path, paint: Paint) {
        internalCanvas.drawPath(path.toAndroid(), paint.toAndroid())
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) {
        internalCanvas.drawBitmap(image.asAndroidBitmap(), topLeftOffset.x, topLeftOffset.y, paint.toAndroid())
    }

    override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) {
        internalCanvas.drawBitmap(
            image.asAndroidBitmap(),
            android.graphics.Rect(srcOffset.x, srcOffset.y, srcOffset.x + srcSize.width, srcOffset.y + srcSize.height),
            android.graphics.Rect(dstOffset.x, dstOffset.y, dstOffset.x + dstSize.width, dstOffset.y + dstSize.height),
            paint.toAndroid(),
        )
    }

    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) {
        val raw = FloatArray(points.size * 2)
        points.forEachIndexed { i, point ->
            raw[i * 2] = point.x
            raw[i * 2 + 1] = point.y
        }
        drawRawPoints(pointMode, raw, paint)
    }

    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {
        val out = paint.toAndroid()
        when (pointMode) {
            PointMode.Lines -> internalCanvas.drawLines(points, 0, points.size - points.size % 4, out)
            PointMode.Polygon -> {
                var i = 0
                while (i + 3 < points.size) {
                    internalCanvas.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], out)
                    i += 2
                }
            }
            else -> internalCanvas.drawPoints(points, 0, points.size - points.size % 2, out)
        }
    }

    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) {
        val mode = when (vertices.vertexMode) {
            VertexMode.TriangleStrip -> android.graphics.Canvas.VertexMode.TRIANGLE_STRIP
            VertexMode.TriangleFan -> android.graphics.Canvas.VertexMode.TRIANGLE_FAN
            else -> android.graphics.Canvas.VertexMode.TRIANGLES
        }
        val indices = vertices.indices
        internalCanvas.drawVertices(
            mode, vertices.positions.size, vertices.positions, 0, vertices.textureCoordinates.takeIf { it.isNotEmpty() }, 0,
            vertices.colors.takeIf { it.isNotEmpty() }, 0, indices.takeIf { it.isNotEmpty() }, 0, indices.size, paint.toAndroid(),
        )
    }

    override fun enableZ() {
        internalCanvas.enableZ()
    }

    override fun disableZ() {
        internalCanvas.disableZ()
    }

    private companion object {
        val EmptyCanvas = android.graphics.Canvas()

        fun Paint.toAndroid(): android.graphics.Paint {
            val paint = android.graphics.Paint()
            paint.isAntiAlias = isAntiAlias
            paint.color = color.toArgb()
            paint.alpha = (alpha * 255f + 0.5f).toInt().coerceIn(0, 255)
            paint.style = if (style == PaintingStyle.Stroke) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
            paint.strokeWidth = strokeWidth
            paint.strokeMiter = strokeMiterLimit
            paint.strokeCap = when (strokeCap) {
                StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
                StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
                else -> android.graphics.Paint.Cap.BUTT
            }
            paint.strokeJoin = when (strokeJoin) {
                StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
                StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
                else -> android.graphics.Paint.Join.MITER
            }
            paint.isFilterBitmap = filterQuality != FilterQuality.None
            return paint
        }

        fun Path.toAndroid(): android.graphics.Path {
            val out = android.graphics.Path()
            out.fillType = if (fillType == PathFillType.EvenOdd) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
            val points = FloatArray(8)
            val segments = iterator(PathIterator.ConicEvaluation.AsQuadratics)
            while (segments.hasNext()) {
                when (segments.next(points, 0)) {
                    PathSegment.Type.Move -> out.moveTo(points[0], points[1])
                    PathSegment.Type.Line -> out.lineTo(points[2], points[3])
                    PathSegment.Type.Quadratic -> out.quadTo(points[2], points[3], points[4], points[5])
                    PathSegment.Type.Cubic -> out.cubicTo(points[2], points[3], points[4], points[5], points[6], points[7])
                    PathSegment.Type.Close -> out.close()
                    else -> {}
                }
            }
            return out
        }
    }
}
