// Stands for androidx.compose.ui.layout.MeasurePolicy under its short name; it extends the other names the files give it
// (app.measure.MeasurePolicy). A real one is held by C_2.of (by delegation; Kotlin, as measure takes
// Constraints); real() gives the node setter the policy itself.
package i0

import androidx.compose.ui.layout.MeasurePolicy

interface C_2 : MeasurePolicy, app.measure.MeasurePolicy {
    open class Of(@JvmField val real: MeasurePolicy) : C_2, MeasurePolicy by real {
        override fun equals(other: Any?): Boolean = other === this || other is MeasurePolicy && real == real(other)
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }

    companion object {
        @JvmStatic
        fun of(policy: MeasurePolicy): C_2 = policy as? C_2 ?: Of(policy)

        @JvmStatic
        fun real(policy: Any?): MeasurePolicy? = if (policy is Of) policy.real else policy as MeasurePolicy?
    }
}
