// Stands for animation-core's Easing (the real interface; transform = the curve). One type for the files' three
// names of it: app.animation.Easing, app.animspec.Easing and C1.m_2 are its supertypes, so an l.r_2 goes wherever they do;
// of(easing) gives a served easing under this name.
package l

fun interface r_2 : app.animation.Easing, app.animspec.Easing, C1.m_2 {
    companion object {
        /** A served easing under this name (itself when it already is one). */
        @JvmStatic
        fun of(easing: androidx.compose.animation.core.Easing): r_2 = easing as? r_2 ?: Of(easing)
    }

    private class Of(private val real: androidx.compose.animation.core.Easing) : r_2 {
        override fun transform(fraction: Float): Float = real.transform(fraction)

        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
