// Forwards to the ui's focus modifiers under their short names: a = focusProperties (the block gets R.n_2),
// b = focusRequester, c = onFocusChanged (the listener gets R.w_2).
@file:JvmName("a_2")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

fun a(modifier: Modifier, block: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.focusProperties { block.invoke(R.n_2(this)) })

fun b(modifier: Modifier, requester: FocusRequester): M.m_2 = M.m_2.of(modifier.focusRequester(requester))

fun c(modifier: Modifier, onChanged: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.onFocusChanged { onChanged.invoke(R.w_2(it)) })
