// Stands for animation's ContentTransform (an AnimatedContent transition spec's result) under the name MultiLambda gives
// it: the real transform (real) of the entering and exiting transitions.
package app.transitions

class ContentTransform(@JvmField val real: androidx.compose.animation.ContentTransform) {
    constructor(enter: k.N_2, exit: k.O_2) : this(androidx.compose.animation.ContentTransform(enter.real, exit.real))
}
