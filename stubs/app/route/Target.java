// Stands for a selection target as ActionRunner task 21 (a library lambda nothing in the program builds) passes it.
package app.route;

public abstract class Target {
}
