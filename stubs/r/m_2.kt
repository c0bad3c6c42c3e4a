// Stands for foundation.layout's BoxMeasurePolicy: the policy maybeCachedBoxMeasurePolicy gave (real), measuring as it
// does; a = its alignment. An i0.C_2, the files' MeasurePolicy.
package r

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

class m_2(real: MeasurePolicy, @JvmField val a: Alignment) : i0.C_2.Of(real)
