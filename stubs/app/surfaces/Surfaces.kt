// Stands for the files' panel surface: panel(modifier, corner) gives a panel a solid dark rounded background (corner
// radius in dp), a plain placeholder colour since the files do not show the original's.
@file:JvmName("Surfaces")

package app.surfaces

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun panel(modifier: Modifier, corner: Float): M.m_2 =
    M.m_2.of(modifier.background(Color(0xF2141C26), RoundedCornerShape(Dp(corner))))
