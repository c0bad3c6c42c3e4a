// Stands for foundation.gestures' ScrollingLogic as UiActionLambda kind 10 (its scroll-by lambda) reads it: reversed,
// scrollSession. The served scrollable keeps its own; nothing in the program builds kind 10.
package gestures;

public abstract class ScrollLogic {
    public boolean reversed;
    public Session scrollSession;
}
