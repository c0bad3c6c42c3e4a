// Stands for foundation.lazy's LazyItemScope under the name MediaRow gives it: the served item scope (real).
package app.lazy

class LazyItemScope(@JvmField val real: androidx.compose.foundation.lazy.LazyItemScope) :
    androidx.compose.foundation.lazy.LazyItemScope by real {
    override fun equals(other: Any?): Boolean = other is LazyItemScope && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic
        fun of(real: androidx.compose.foundation.lazy.LazyItemScope): LazyItemScope =
            real as? LazyItemScope ?: LazyItemScope(real)
    }
}
