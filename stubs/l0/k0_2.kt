// Stands for the ui's platform composition locals under their short names: h = LocalDensity, i = LocalFocusManager,
// t = LocalWindowInfo.
// The files cast what they read to their own types, so each is a local whose value is computed from the served one
// (compositionLocalWithComputedDefaultOf; nothing provides them): h gives an F0.c_2, i an R.m_2, t an l0.w0_2.
package l0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo

object k0_2 {
    @JvmField
    val h: ProvidableCompositionLocal<F0.c_2> = compositionLocalWithComputedDefaultOf { F0.c_2.of(LocalDensity.currentValue) }

    @JvmField
    val i: ProvidableCompositionLocal<R.j_2> = compositionLocalWithComputedDefaultOf { R.m_2(LocalFocusManager.currentValue) }

    @JvmField
    val t: ProvidableCompositionLocal<T0_2> = compositionLocalWithComputedDefaultOf { w0_2(LocalWindowInfo.currentValue) }
}
