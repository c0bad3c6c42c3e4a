// The DrawScope calls of R8's outline class A.k_2 (and app.main.ComposeHelperKt), with their default masks: a set bit
// takes the parameter's default, as DrawScope's $default functions do. Java hands the value classes (Color, IntOffset,
// IntSize, FilterQuality, BlendMode, …) in packed, as they travel.
@file:JvmName("k_2Draw")

package A

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private fun bit(mask: Int, index: Int) = mask and (1 shl index) != 0

/** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality);
 *  R8 left out srcSize, style and blendMode, always their defaults. */
@JvmName("drawImage")
fun drawImage(scope: DrawScope, image: ImageBitmap, srcOffset: IntOffset, dstOffset: IntOffset, dstSize: IntSize,
    alpha: Float, colorFilter: ColorFilter?, filterQuality: FilterQuality, mask: Int) {
    val real = T.h_2.real(image)
    scope.drawImage(
        real,
        srcOffset = if (bit(mask, 1)) IntOffset.Zero else srcOffset,
        srcSize = IntSize(real.width, real.height),
        dstOffset = if (bit(mask, 3)) IntOffset.Zero else dstOffset,
        dstSize = if (bit(mask, 4)) IntSize(real.width, real.height) else dstSize,
        alpha = if (bit(mask, 5)) DefaultAlpha else alpha,
        colorFilter = if (bit(mask, 7)) null else colorFilter,
        filterQuality = if (bit(mask, 9)) DrawScope.DefaultFilterQuality else filterQuality,
    )
}

/** drawImage(image, topLeft, alpha, style, colorFilter, blendMode), every one but the image its default here. */
fun drawImage(scope: DrawScope, image: ImageBitmap) {
    scope.drawImage(T.h_2.real(image))
}

/** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode); the style and filter the files pass are null. */
@JvmName("drawRect")
fun drawRect(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, alpha: Float, blendMode: BlendMode, mask: Int) {
    val origin = if (bit(mask, 1)) Offset.Zero else topLeft
    scope.drawRect(
        brush,
        topLeft = origin,
        size = if (bit(mask, 2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size,
        alpha = if (bit(mask, 3)) DefaultAlpha else alpha,
        blendMode = if (bit(mask, 6)) DrawScope.DefaultBlendMode else blendMode,
    )
}

/** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode) over the whole scope; R8 kept only alpha. */
@JvmName("drawRect")
fun drawRect(scope: DrawScope, color: Color, alpha: Float, mask: Int) {
    scope.drawRect(color, alpha = if (bit(mask, 3)) DefaultAlpha else alpha)
}

/** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode); R8 kept size and radius. */
@JvmName("drawRoundRect")
fun drawRoundRect(scope: DrawScope, color: Color, size: Size, cornerRadius: CornerRadius, mask: Int) {
    scope.drawRoundRect(
        color,
        size = if (bit(mask, 2)) scope.size else size,
        cornerRadius = if (bit(mask, 3)) CornerRadius.Zero else cornerRadius,
    )
}

/** drawPath(path, color) with every other parameter its default. */
@JvmName("drawPath")
fun drawPath(scope: DrawScope, path: androidx.compose.ui.graphics.Path, color: Color) {
    scope.drawPath(path, color)
}

/** Dp.roundToPx in a density (a placement scope is one). */
@JvmName("roundToPx")
fun roundToPx(density: androidx.compose.ui.unit.Density, dp: androidx.compose.ui.unit.Dp): Int = with(density) { dp.roundToPx() }

/** RoundRect(left, top, right, bottom, cornerRadius): every corner the same radius. */
@JvmName("roundRect")
fun roundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius): androidx.compose.ui.geometry.RoundRect =
    androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, cornerRadius)
