// Forwards to androidx.compose.ui.graphics.ColorKt and its neighbours (colours as packed longs): b = Color(argb int),
// c = Color(argb long), a = Color(red, green, blue, alpha, colour space) and (the field) RectangleShape, r = toArgb, f = TransformOrigin(x, y) (its
// packed long: the two fractions' bits), q = Rect.toAndroidRect
// (Compose for Android's, which the desktop lacks: the edges cut to whole pixels).
@file:JvmName("q_2")

package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

fun b(argb: Int): Long = Color(argb).value.toLong()

fun c(argb: Long): Long = Color(argb).value.toLong()

fun a(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
    Color(red, green, blue, alpha, colorSpace).value.toLong()

fun r(color: Long): Int = Color(color.toULong()).toArgb()

fun f(pivotFractionX: Float, pivotFractionY: Float): Long =
    (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)

fun q(rect: S.c_2): android.graphics.Rect =
    android.graphics.Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt())

@JvmField
val a: M_2 = M_2.a
