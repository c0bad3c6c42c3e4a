// Stands for animation's ContentTransform (what an AnimatedContent transition spec gives): the entering and exiting
// transitions and d, the size transform set after construction; real() is the served ContentTransform.
package k

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

open class z_2(@JvmField val enter: N_2, @JvmField val exit: O_2) {
    @JvmField
    var d: Y_2? = null

    fun real(): ContentTransform = ContentTransform(enter.real, exit.real, 0f, d?.real ?: SizeTransform())
}
