// Forwards to the ui's currentValueOf under the name app.node.Resolver: resolve(node, local) = the local's value at the
// node.
@file:JvmName("Resolver")

package app.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.currentValueOf

fun resolve(node: app.ui.TextSource, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
