// Stands for the lazy layout's item map as ActionRunner task 20 (a library lambda nothing in the program builds) hands
// it to a LazyMapEntry. The served lazy layout keeps its own.
package app.lazy;

public abstract class LazyMap {
}
