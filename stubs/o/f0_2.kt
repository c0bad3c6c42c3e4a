// Forwards to foundation.gestures' TransformableStateKt under the files' short name: a = panBy (the offset packed as
// in Offset). Unsure which merged facade member `a` is; BubbleAnimation.kt's kinds other than 0 call it, which no
// file builds.
package o

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.panBy
import androidx.compose.ui.geometry.Offset

object f0_2 {
    @JvmStatic
    suspend fun a(state: TransformableState, offset: Offset) {
        state.panBy(offset)
    }
}
