// Stands for androidx.compose.ui.unit.Constraints boxed (a = packed value); h = maxWidth, g = maxHeight of a packed
// value. The packed constructor is internal to the served library: box/unbox go through its box-impl/unbox-impl.
package F0

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is a_2 && a == other.a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = real(a).toString()

    companion object {
        private val box = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
        private val unbox = Constraints::class.java.getMethod("unbox-impl")

        /** The served Constraints for a packed value. */
        @JvmStatic
        fun real(packed: Long): Constraints = box.invoke(null, packed) as Constraints

        /** The packed value of served Constraints. */
        @JvmStatic
        fun packed(constraints: Constraints): Long = unbox.invoke(constraints) as Long

        @JvmStatic
        fun h(packed: Long): Int = real(packed).maxWidth

        @JvmStatic
        fun g(packed: Long): Int = real(packed).maxHeight
    }
}
