// Forwards to androidx.compose.ui.graphics.ColorKt (colours as packed longs): b = Color(argb), r = toArgb.
@file:JvmName("q_2")

package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun b(argb: Int): Long = Color(argb).value.toLong()

fun r(color: Long): Int = Color(color.toULong()).toArgb()
