// compile-only: the composable DeferredAction kind 4, which nothing builds, restarts (an entry with the time and a
// flow); no file has it.
package app.wallpaper2;

public final class ScreensaverComposables {
    private ScreensaverComposables() {
    }

    public static void entryCard(ScreensaverEntry entry, java.time.LocalDateTime time, z3.r_2 flow, A.v_2 composer,
            int changed) {
        throw new UnsupportedOperationException("DeferredAction kind 4, which nothing builds");
    }
}
