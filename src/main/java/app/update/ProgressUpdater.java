package app.update;

/**
 * Hands one progress value to the callback. Posted to the main handler by CallbackAdapter.
 */
public final class ProgressUpdater implements Runnable {
    public final l3.c_2 $progress;
    public final float $value;

    public ProgressUpdater(l3.c_2 callback, float value) {
        this.$progress = callback;
        this.$value = value;
    }

    @Override
    public final void run() {
        this.$progress.a(Float.valueOf(this.$value));
    }
}
