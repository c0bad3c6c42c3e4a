// Stands for kotlinx.coroutines' NULL symbol of its flows (A3.c_2.b): what a state flow holds for null.
package A3;

public final class c_2 {
    public static final Object b = new Object();

    private c_2() {
    }
}
