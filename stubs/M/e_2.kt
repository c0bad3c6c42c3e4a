// Stands for androidx.compose.ui.Alignment (a BiasAlignment) under its short name (also app.layout.Alignment). A real
// one is held by e_2.of (by delegation; Kotlin, as align takes IntSize values); real() gives the served Compose the
// alignment itself.
package M

import androidx.compose.ui.Alignment

interface e_2 : Alignment, app.layout.Alignment {
    class Of(@JvmField val real: Alignment) : e_2, Alignment by real {
        override fun equals(other: Any?): Boolean = other === this || other is Alignment && real == real(other)
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }

    companion object {
        @JvmStatic
        fun of(alignment: Alignment): e_2 = alignment as? e_2 ?: Of(alignment)

        @JvmStatic
        fun real(alignment: Any?): Alignment? = if (alignment is Of) alignment.real else alignment as Alignment?
    }
}
