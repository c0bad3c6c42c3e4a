// Stands for R8's outline class (A.k_2) under another readable name: applyCompositeHash sets a layout node's composite
// key hash (A.k_2.F), stringInGroup reads a string resource in a replace group of its own (A.k_2.y).
package app.main;

public final class ComposerOutlines {
    private ComposerOutlines() {
    }

    public static void applyCompositeHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        A.k_2.F(hash, composer, value, setter);
    }

    public static String stringInGroup(androidx.compose.runtime.Composer composer, int key, int id,
            androidx.compose.runtime.Composer resourceComposer, boolean isNode) {
        return A.k_2.y(composer, key, id, resourceComposer, isNode);
    }
}
