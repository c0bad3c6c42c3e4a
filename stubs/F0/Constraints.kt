// Stands for androidx.compose.ui.unit.Constraints boxed, by its readable name (value = packed value).
package F0

class Constraints(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is Constraints && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
