// Stands for kotlinx.coroutines.flow.Flow under a name the files give it and is one.
package app.flow;

public interface FlowSource extends kotlinx.coroutines.flow.Flow<Object> {
}
