// Stands for Modifier.Companion under the name app.modifier.ModifierCompanion (INSTANCE): the files' empty modifier, M.j_2.
package app.modifier;

public final class ModifierCompanion extends M.j_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }
}
