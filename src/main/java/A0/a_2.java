// R8 lambda group whose kind 11 is an object used as a coroutine-context key (app.slots.ElementHolder.KEY).
package A0;

public final class a_2 implements b3.g_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
