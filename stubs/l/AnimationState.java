// Stands for animation-core's animation state as DisposeAction kind 2 (which nothing in the program builds) resets it
// when it leaves the composition: reset.
package l;

public interface AnimationState {
    void reset();
}
