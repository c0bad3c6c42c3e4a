// Stands for animation-core's Easing as the type of TileKt.ringSpec (the wobble's easing) where MultiStepLambda names
// it; l.r_2, the files' Easing, is one.
package C1

interface m_2 : androidx.compose.animation.core.Easing
