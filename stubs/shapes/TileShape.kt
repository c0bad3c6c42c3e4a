// Stands for foundation.shape's RoundedCornerShape (a tile's shape) under the name UiActionLambda gives it: the real
// shape of the given corner radius (dp as float).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

class TileShape(radius: Float) : w.d_2(RoundedCornerShape(Dp(radius)))
