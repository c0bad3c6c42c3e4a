// Forwards to the ui's layout modifiers under their short names: a = layout (the block gets i0.E_2, i0.B_2 and the
// constraints as F0.a_2), b = onGloballyPositioned (the callback gets the coordinates as app.measure.LayoutScope),
// c = onSizeChanged (the callback gets the size as app.unit.SizeHolder).
@file:JvmName("a_2")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

fun a(modifier: Modifier, measure: Function3<Any?, Any?, Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.layout { measurable, constraints ->
        measure.invoke(i0.E_2(this), i0.B_2(measurable), F0.a_2(F0.a_2.packed(constraints))) as MeasureResult
    })

fun b(modifier: Modifier, onPositioned: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.onGloballyPositioned { onPositioned.invoke(app.measure.LayoutScope(it)) })

fun c(modifier: Modifier, onSizeChanged: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.onSizeChanged {
        onSizeChanged.invoke(app.unit.SizeHolder((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL)))
    })
