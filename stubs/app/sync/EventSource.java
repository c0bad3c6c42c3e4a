// Stands for kotlinx.coroutines.flow.Flow under a name the files give it and is one.
package app.sync;

public interface EventSource extends kotlinx.coroutines.flow.Flow<Object> {
}
