// Stands for animation-core's FiniteAnimationSpec (the real interface): springs (l.L_2), snaps (l.J_2) and tweens
// (l.e0_2) the files pick between.
package l

import androidx.compose.animation.core.FiniteAnimationSpec

interface w_2 : FiniteAnimationSpec<Any?>
