// Stands for kotlinx.coroutines.channels.SendChannel under the name the files give it and is one: accept = trySend.
@file:JvmName("Sinks")

package app.channels

import kotlinx.coroutines.channels.SendChannel

interface Sink : SendChannel<Any?> {
    fun accept(element: Any?) {
        trySend(element)
    }
}

/** trySend, for Java (its ChannelResult dropped). */
fun trySend(channel: SendChannel<Any?>, element: Any?) {
    channel.trySend(element)
}
