// Stands for androidx.compose.ui.unit.IntOffset boxed under its short name (a = packed value); the same type as
// app.units.IntOffset, which it extends (forwarders read packedValue).
package F0

class i_2(@JvmField val a: Long) : app.units.IntOffset(a)
