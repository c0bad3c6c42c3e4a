// Stands for animation's AnimatedContentTransitionScope (the receiver of an AnimatedContent transition spec) under the
// name MultiLambda gives it; k.q_2 is the same type (the scope the forwarder hands in is one of these).
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope

class AnimatedContentScope(real: AnimatedContentTransitionScope<*>) : k.q_2(real)
