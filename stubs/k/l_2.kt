// Stands for animation's AnimatedContentScope as an AnimatedContent content receives it: the served scope (real; an
// AnimatedVisibilityScope by it, as the sealed AnimatedContentScope may not be implemented here); also the files'
// app.transitions.AnimatedContentReceiver.
package k

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

class l_2(@JvmField val real: AnimatedContentScope) : AnimatedVisibilityScope by real,
    app.transitions.AnimatedContentReceiver {
    override fun equals(other: Any?): Boolean = other is l_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
