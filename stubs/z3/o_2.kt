// Stands for kotlinx.coroutines.flow.MutableSharedFlow under its short name: the real one (MutableSharedFlow(...),
// z3.v_2.a), handed every member; it is the files' app.flow.EventFlow too.
package z3

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class o_2(@JvmField val real: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by real, r_2, app.flow.EventFlow
