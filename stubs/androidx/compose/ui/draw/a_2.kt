// Forwards to the ui's draw modifiers under their short names: b = drawBehind (the block gets the files' DrawScope view,
// V.d_2.of), c = drawWithCache (the block gets a Q.f_2 and gives back the DrawResult its c() made).
@file:JvmName("a_2")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

fun b(modifier: Modifier, block: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.drawBehind { block.invoke(V.d_2.of(this)) })

fun c(modifier: Modifier, block: Function1<Any?, Any?>): M.m_2 =
    M.m_2.of(modifier.drawWithCache { block.invoke(Q.f_2(this)) as DrawResult })
