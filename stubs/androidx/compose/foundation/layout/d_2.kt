// Forwards to foundation.layout's SizeKt (sizes in dp as float): c = Modifier.fillMaxSize() (FillWholeMaxSize) and
// fillMaxSize(modifier), a = fillMaxSize(), b = fillMaxWidth(fraction), d = height, e = heightIn(max), f = requiredSize,
// g = size, h = size(width, height), i = width, j = widthIn(min, max) with a default mask, k = wrapContentWidth.

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import r.out

object d_2 {
    @JvmField
    val c = Modifier.fillMaxSize().out()

    @JvmStatic
    fun c(modifier: Modifier) = modifier.fillMaxSize().out()

    @JvmStatic
    fun a() = Modifier.fillMaxSize().out()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).out()

    @JvmStatic
    fun d(modifier: Modifier, height: Float) = modifier.height(Dp(height)).out()

    @JvmStatic
    fun e(modifier: Modifier, max: Float) = modifier.heightIn(max = Dp(max)).out()

    @JvmStatic
    fun f(modifier: Modifier, width: Float, height: Float) = modifier.requiredSize(Dp(width), Dp(height)).out()

    @JvmStatic
    fun g(modifier: Modifier, size: Float) = modifier.size(Dp(size)).out()

    @JvmStatic
    fun h(modifier: Modifier, width: Float, height: Float) = modifier.size(Dp(width), Dp(height)).out()

    @JvmStatic
    fun i(modifier: Modifier, width: Float) = modifier.width(Dp(width)).out()

    /** widthIn on Modifier; mask bit 1 leaves min unspecified, bit 2 max. */
    @JvmStatic
    fun j(min: Float, max: Float, mask: Int) = Modifier.widthIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    ).out()

    @JvmStatic
    fun k(align: Alignment.Horizontal, unbounded: Boolean) = Modifier.wrapContentWidth(align, unbounded).out()
}
