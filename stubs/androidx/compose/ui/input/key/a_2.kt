// Forwards to the ui's key modifiers under their short names: a = onPreviewKeyEvent, b = onKeyEvent. The handler gets
// the event as c0.b_2 (its Android KeyEvent) and answers whether it consumed it.
@file:JvmName("a_2")

package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

fun a(modifier: Modifier, onEvent: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.onPreviewKeyEvent { onEvent.invoke(c0.b_2.of(it)) as Boolean })

fun b(modifier: Modifier, onEvent: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.onKeyEvent { onEvent.invoke(c0.b_2.of(it)) as Boolean })
