// Stands for a foundation UI state as DeferredAction kind 6 (which nothing in the program builds) passes it on.
package n;

public abstract class T_2 {
}
