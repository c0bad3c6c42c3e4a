// Stands for animation's SizeTransform(clip = true, sizeAnimationSpec): new Y_2(spec), spec a lambda (initial size,
// target size) giving the size's animation spec; real is the served SizeTransform.
package k

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

class Y_2(spec: Function2<Any?, Any?, Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val real: SizeTransform = SizeTransform(true) { initial, target ->
        spec.invoke(initial, target) as FiniteAnimationSpec<IntSize>
    }
}
