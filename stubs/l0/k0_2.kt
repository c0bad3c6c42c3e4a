// Stands for the ui's platform composition locals under their short names: h = LocalDensity, i = LocalFocusManager,
// t = LocalWindowInfo. The files cast what they read to their own types, so each holds the served local with the
// function that gives its value that type (A.n1_2; the composer's consume applies it): h gives an F0.c_2, i an R.m_2,
// t an l0.w0_2.
package l0

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density

object k0_2 {
    @JvmField
    val h: A.n1_2 = A.n1_2(LocalDensity) { F0.c_2.of(it as Density) }

    @JvmField
    val i: A.n1_2 = A.n1_2(LocalFocusManager) { R.m_2(it as FocusManager) }

    @JvmField
    val t: A.n1_2 = A.n1_2(LocalWindowInfo) { w0_2(it as WindowInfo) }
}
