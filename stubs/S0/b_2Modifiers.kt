// The foundation modifier that S0.b_2 (and app.effects.Failures, app.support.CommonFunctions) hand on to, callable from
// Java with the width and colour packed: border(width, color, shape).
@file:JvmName("b_2Modifiers")

package S0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
