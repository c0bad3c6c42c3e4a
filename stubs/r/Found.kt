// Not a library name: helpers the foundation and animation stand-ins share (the Modifier they hand back, the files'
// boxed values turned into Compose's value classes and back, the scopes the served layouts hand to the files' lambdas).
@file:JvmName("Found")

package r

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/** The Modifier a short forwarder hands back: the files' M.m_2 holding the real one. */
fun Modifier.out(): M.m_2 = M.m_2.of(this)

/** An IntOffset from what a files' offset lambda returns: the value class boxed, or its packed long. */
fun toIntOffset(value: Any?): IntOffset = when (value) {
    is IntOffset -> value
    is Long -> IntOffset((value shr 32).toInt(), value.toInt())
    is app.units.IntOffset -> IntOffset((value.packedValue shr 32).toInt(), value.packedValue.toInt())
    else -> throw IllegalArgumentException("not an IntOffset: $value")
}

/** A state whose value is read through [map] (the files read Color as T.u_2, for example). */
class MappedState<T, R>(@JvmField val real: State<T>, private val map: (T) -> R) : State<R> {
    override val value: R get() = map(real.value)

    override fun equals(other: Any?): Boolean = other is MappedState<*, *> && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

/** A files' composable lambda (scope, composer, changed) with the scope handed in as [wrap] makes it. */
@Suppress("UNCHECKED_CAST")
fun <S> scoped(block: Any?, wrap: (S) -> Any): Function3<S, Composer, Int, Unit> {
    // A plain cast: Kotlin's own takes a class that is several FunctionN (I.e_2) for the lowest, Function2.
    val fn = app.main.Composer.function3(block)
    return { scope, composer, changed ->
        fn.invoke(wrap(scope), app.main.Composer.of(composer), changed)
        Unit
    }
}

internal class RowScopeOf(@JvmField val real: RowScope) : n_2, RowScope by real {
    override fun equals(other: Any?): Boolean = other is RowScopeOf && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

internal class ColumnScopeOf(@JvmField val real: ColumnScope) : app.layout.ColumnScope, ColumnScope by real {
    override fun equals(other: Any?): Boolean = other is ColumnScopeOf && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

fun rowScope(real: RowScope): n_2 = if (real is n_2) real else RowScopeOf(real)

fun columnScope(real: ColumnScope): s_2 = if (real is s_2) real else ColumnScopeOf(real)
