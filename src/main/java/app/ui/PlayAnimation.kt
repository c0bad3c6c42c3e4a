// compile-only: named by TileExportTask.kt kind 7, which no file builds; no caller shows what it does.
@file:JvmName("PlayAnimation")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

@Suppress("UNUSED_PARAMETER")
fun playAnimation(animatable: Animatable<Float, AnimationVector1D>, target: AnimationTarget, extra: W2.h_2): Unit =
    throw IllegalStateException("TileExportTask kind 7")
