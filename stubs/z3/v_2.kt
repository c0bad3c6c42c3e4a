// Forwards to kotlinx.coroutines.flow's statics (FlowKt) under their short names: a = MutableSharedFlow with its
// defaults (extraBufferCapacity given; mask bit 0: replay 0, bit 2: onBufferOverflow SUSPEND).
@file:JvmName("v_2")

package z3

import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNUSED_PARAMETER")
fun a(extraBufferCapacity: Int, mask: Int): o_2 = o_2(MutableSharedFlow(extraBufferCapacity = extraBufferCapacity))
