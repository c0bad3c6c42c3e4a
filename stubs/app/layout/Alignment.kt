// Stands for ui's Alignment under the name MediaCard gives it (the real interface; Alignments' values hold the real
// alignments by delegation).
package app.layout

interface Alignment : androidx.compose.ui.Alignment

internal class AlignmentOf(@JvmField val real: androidx.compose.ui.Alignment) : Alignment,
    androidx.compose.ui.Alignment by real {
    override fun equals(other: Any?): Boolean = other is AlignmentOf && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
