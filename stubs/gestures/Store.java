// Stands for foundation.gestures' scrollable state as UiActionLambda's kind-10 constructor takes it (and drops). The
// served scrollable keeps its own.
package gestures;

public abstract class Store {
}
