// Stands for foundation.gestures' DraggableNode as UiActionLambda kind 11 (its velocity lambda, which nothing in the
// program builds) reads it: dispatcher = the drag events' channel. The served draggable keeps its own.
package gestures;

public abstract class Owner {
    public channels.Sink dispatcher;
}
