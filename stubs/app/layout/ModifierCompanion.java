// Stands for Modifier.Companion under the name app.layout.ModifierCompanion (INSTANCE): the files' empty modifier, M.j_2.
package app.layout;

public final class ModifierCompanion extends M.j_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }
}
