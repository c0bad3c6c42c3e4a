// Stands for kotlinx.coroutines.channels.Channel under the name the files give it and is one.
package app.channel;

public interface EventChannel extends kotlinx.coroutines.channels.Channel<Object> {
}
