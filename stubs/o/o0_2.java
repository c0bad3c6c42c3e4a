// Stands for foundation.gestures' ScrollableNode as the library branches merged into DeferredAction and MultiStepLambda
// (which nothing in the program builds) read it: a = its scrolling logic.
package o;

public abstract class o0_2 {
    public q0_2 a;
}
