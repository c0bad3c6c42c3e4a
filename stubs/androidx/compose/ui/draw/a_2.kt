// Forwards to the ui's draw modifiers under their short names: b = drawBehind (the block gets the files' DrawScope view,
// V.d_2.of), c = drawWithContent (the block gets a k0.F_2, which draws the content on c()).
@file:JvmName("a_2")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

fun b(modifier: Modifier, block: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.drawBehind { block.invoke(V.d_2.of(this)) })

fun c(modifier: Modifier, block: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.drawWithContent { block.invoke(k0.F_2(this)) })
