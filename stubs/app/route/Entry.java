// Stands for a route entry as ActionRunner task 22 (a library lambda nothing in the program builds) reads it: token.
package app.route;

public abstract class Entry {
    public Object token;
}
