// compile-only: the settings write DeferredAction kind 1, which nothing builds, ends with; no file has it.
package app.wallpaper2;

public final class PrefActions {
    private PrefActions() {
    }

    public static void apply(app.prefs.PrefStore store, app.prefs.PrefEdit edit, boolean commit) {
        throw new UnsupportedOperationException("DeferredAction kind 1, which nothing builds");
    }
}
