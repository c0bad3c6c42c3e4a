/*
 * Runnable that hands one boxed float to a Function1 callback. CallbackAdapter posts it to
 * AppUpdater.mainHandler, so the callback runs on that handler's thread.
 */
package app.update;

public final class ProgressUpdater implements Runnable {
    public final kotlin.jvm.functions.Function1 $progress;
    public final float $value;

    public ProgressUpdater(kotlin.jvm.functions.Function1 callback, float value) {
        this.$progress = callback;
        this.$value = value;
    }

    @Override
    public final void run() {
        this.$progress.invoke(Float.valueOf(this.$value));
    }
}
