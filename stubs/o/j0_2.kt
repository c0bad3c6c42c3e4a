// Stands for a foundation gestures node that holds a TransformableState (L). Unsure: only BubbleAnimation.kt's kinds
// other than 0 read it, and no file builds those kinds; the served foundation keeps its nodes internal.
package o

import androidx.compose.foundation.gestures.TransformableState

class j0_2(@JvmField val L: TransformableState)
