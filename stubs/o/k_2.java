// Stands for foundation.gestures' velocity tracker holder as MultiStepLambda kind 5 (which nothing in the program
// builds) names it.
package o;

public abstract class k_2 {
}
