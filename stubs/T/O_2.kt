// Stands for Compose's ShaderBrush as the files name it (the base of their shader brushes T.r_2 and T.F_2); it is one.
package T

import androidx.compose.ui.graphics.ShaderBrush

abstract class O_2 : ShaderBrush()
