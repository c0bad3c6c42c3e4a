// Stands for animation-core's TweenSpec(duration, delay, easing) under the name MultiLambda gives it (l.e0_2).
package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

class Effect(duration: Int, delay: Int, easing: Easing) : l.e0_2(TweenSpec(duration, delay, easing))
