// Stands for a route token carrying a value as ActionRunner task 22 (a library lambda nothing in the program builds)
// reads it: value.
package app.route;

public abstract class Leaf extends Token {
    public Object value;
}
