// Stands for Compose's Path (AndroidPath on Android): holds the served Path (path); real(p) unwraps one for a
// forwarder that hands it on (a served Path passes through).
package T

import androidx.compose.ui.graphics.Path

class l_2 @JvmOverloads constructor(@JvmField val path: Path = Path()) {
    companion object {
        @JvmStatic
        fun real(path: Any?): Path = if (path is l_2) path.path else path as Path
    }
}
