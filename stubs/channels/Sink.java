// Stands for kotlinx.coroutines.channels.SendChannel under another name the files give it and is one: send, from outside
// a coroutine, = trySend.
package channels;

import kotlinx.coroutines.channels.SendChannel;

public interface Sink extends SendChannel<Object> {
    default void send(Object element) {
        app.channels.Sinks.trySend(this, element);
    }
}
