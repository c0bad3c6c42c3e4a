// Stands for Modifier.Companion under the name app.ui.EmptyModifier (INSTANCE): the files' empty modifier, M.j_2.
package app.ui;

public final class EmptyModifier extends M.j_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
