// Stands for ui.semantics' SemanticsNode under its short name (real): h = its configuration (the files' view, g =
// getOrNull), c(key) = the configuration's value for the key.
package r0

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

class o_2(@JvmField val real: SemanticsNode) {
    @JvmField
    val h = Config(real.config)

    fun <T> c(key: SemanticsPropertyKey<T>): T = real.config[key]

    class Config(@JvmField val real: SemanticsConfiguration) {
        fun <T> g(key: SemanticsPropertyKey<T>): T? = real.getOrNull(key)
    }
}
