/*
 * Runs one fixed action per instance, chosen by the integer kind given at construction. Each call
 * casts the stored owner to the type that branch needs and returns either a value or Unit. Kinds 0
 * to 10 each have their own branch, and any other kind builds an input connection. If the owner
 * does not match the type a kind expects, the first invoke fails with a ClassCastException.
 */
package app.render

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

class ActionLambda(
    private val kind: Int,
    private val owner: Any,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val node = owner as Q.d_2
            // The holder is created on the first invoke and written back to the node, so later
            // calls reuse the same instance.
            var holder = node.x
            if (holder == null) {
                holder = Q.m_2()
                node.x = holder
            }
            // The graphics context is looked up and attached only while that field is still null,
            // and c() runs just before the assignment.
            if (holder.b == null) {
                val graphicsContext = (k0.j_2.u(node) as l0.u_2).graphicsContext
                holder.c()
                holder.b = graphicsContext
            }
            holder
        }

        1 -> {
            (owner as R.x_2).n0()
            Unit
        }

        2 -> (owner as d0.d_2).d
        3 -> (owner as d0.g_2).m0()
        4 -> {
            val state = owner as i0.r_2
            // l() is called on c only while the flag in g is false, and a null c makes the branch
            // do nothing.
            if (!state.g.value) state.c?.l()
            Unit
        }

        5 -> {
            val state = (owner as i0.Z_2).a()
            val node = state.h
            val currentValue = (node.n() as C.b_2).h.j
            // Nothing below runs unless u differs from the current value read from the node.
            if (state.u != currentValue) {
                // Walk the hash set's control bytes and flag every occupied slot for recomposition.
                val set = state.m
                val elements = set.c
                val metadata = set.a
                // Each long in metadata packs 8 one-byte slots, and if metadata holds fewer than
                // two longs, lastIndex is negative and the walk is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // A full word gives 8 slots and the last word gives 7: for i <
                            // lastIndex, (i - lastIndex).inv() is non-negative, so ushr 31 yields
                            // 0, while at i == lastIndex it is -1, which yields 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks the slot as occupied, and slot j of
                                // word i maps to element (i shl 3) + j, so word 2, slot 3 is
                                // element 19.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as i0.r_2).d = true
                                }
                                slot = slot shr 8
                            }
                            // Only the word at lastIndex is partial, so the walk ends there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Which call is made depends on whether n is set, and in both cases it is skipped
                // when the matching flag is already true.
                if (node.n != null) {
                    if (!node.L_3.e) {
                        k0.D_2.U(node, false, 7)
                    }
                } else if (!node.p()) {
                    k0.D_2.W(node, false, 7)
                }
            }
            Unit
        }

        6 -> {
            val transition = owner as l.b0_2
            val current = transition.c()
            val postExit = k.D_2.PostExit
            // The result is true only when both the current state and the value held in d are
            // PostExit.
            current == postExit && transition.d.value == postExit
        }

        7 -> {
            val delegate = (owner as k0.D_2).L_3
            delegate.p.G = true
            delegate.q?.A = true
            Unit
        }

        8 -> {
            val block = owner as (T.N_2) -> Any?
            val scope = k0.e0_2.Q
            block(scope)
            scope.B = scope.u.a(scope.x, scope.z, scope.y)
            Unit
        }

        9 -> {
            val dispatcher = owner as s0.a_2
            // g is cleared before the dispatch, and the finally block closes the trace section
            // even if b() throws.
            dispatcher.g = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.b()
            } finally {
                Trace.endSection()
            }
            Unit
        }

        // Kind 10 returns the system input method service, and the fallback wraps the same view in
        // a BaseInputConnection with fullEditor set to false.
        10 -> (owner as y0.c_2).a.context.getSystemService("input_method") as InputMethodManager
        else -> BaseInputConnection((owner as y0.c_2).a, false)
    }
}
