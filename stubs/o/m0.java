// Stands for foundation.gestures' ScrollScope as a scroll animation's frame block (MultiStepLambda kind 5, which nothing
// in the program builds) reads it: a = scrollBy. The served scrollable keeps its own.
package o;

public interface m0 {
    float a(float pixels);
}
