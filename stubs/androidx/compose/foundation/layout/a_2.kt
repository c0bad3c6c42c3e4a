// Forwards to foundation.layout's PaddingKt and OffsetKt (dp as float): i = padding(start, top, end, bottom) with a
// default mask, h = padding(start, top, end, bottom), f = padding(horizontal, vertical), g = padding(horizontal),
// e = padding(all), d = offset(x, y), c = offset { } (the lambda gives an IntOffset).

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import r.out

object a_2 {
    /** padding(start, top, end, bottom); mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    @JvmStatic
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        Dp(if (mask and 1 != 0) 0f else start),
        Dp(if (mask and 2 != 0) 0f else top),
        Dp(if (mask and 4 != 0) 0f else end),
        Dp(if (mask and 8 != 0) 0f else bottom),
    ).out()

    @JvmStatic
    fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom)).out()

    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical)).out()

    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float) = modifier.padding(horizontal = Dp(horizontal)).out()

    @JvmStatic
    fun e(modifier: Modifier, all: Float) = modifier.padding(Dp(all)).out()

    @JvmStatic
    fun d(modifier: Modifier, x: Float, y: Float) = modifier.offset(Dp(x), Dp(y)).out()

    @JvmStatic
    fun c(modifier: Modifier, offset: Function1<Any?, Any?>) = modifier.offset { r.toIntOffset(offset.invoke(F0.c_2.of(this))) }.out()
}
