// Stands for a route token as ActionRunner task 22 (a library lambda nothing in the program builds) reads it.
package app.route;

public abstract class Token {
}
