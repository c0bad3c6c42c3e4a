// Forwards to the ui's node helpers (DelegatableNodeKt and the observer) under their short names:
// s = requireLayoutCoordinates (as app.measure.LayoutScope), q = observeReads.
@file:JvmName("j_2")

package k0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutCoordinates

fun s(node: Any): app.measure.LayoutScope = app.measure.LayoutScope((node as DelegatableNode).requireLayoutCoordinates())

fun <T> q(node: T, block: Function0<Any?>) where T : Modifier.Node, T : ObserverModifierNode {
    node.observeReads { block.invoke() }
}
