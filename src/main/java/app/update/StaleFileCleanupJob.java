/*
 * Coroutine body working on one file and an expected version string, with the task picked by kind.
 * l copies the job with the same file, version and kind for each new completion, mapping any kind
 * other than 0 or 1 to 2, and g runs o on the copy. For kind 0, g returns Unit after o finishes.
 */
package app.update;

import java.io.File;

import m3.i_2;

public final class StaleFileCleanupJob extends d3.i_2 implements l3.e_2 {
    // 0: drop a stale download; 1, 2: look up the ready package
    public final int kind;
    public final File $file;
    public final String $expectedVersion;

    public StaleFileCleanupJob(File file, String expectedVersion, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.$file = file;
        this.$expectedVersion = expectedVersion;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        switch (kind) {
            case 0:
                return new StaleFileCleanupJob(this.$file, this.$expectedVersion, completion, 0);
            case 1:
                return new StaleFileCleanupJob(this.$file, this.$expectedVersion, completion, 1);
            default:
                return new StaleFileCleanupJob(this.$file, this.$expectedVersion, completion, 2);
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        switch (kind) {
            case 0:
                {
                    StaleFileCleanupJob job = (StaleFileCleanupJob) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    job.o(unit);
                    return unit;
                }
            case 1:
                return ((StaleFileCleanupJob) l(completion, scope)).o(W2.o_2.a);
            default:
                return ((StaleFileCleanupJob) l(completion, scope)).o(W2.o_2.a);
        }
    }

    @Override
    public final Object o(Object obj) {
        File file = this.$file;
        String expectedVersion = this.$expectedVersion;
        switch (kind) {
            case 0:
                {
                    S0.b_2.G(obj);
                    String readyVersion = AppUpdater.prefs.getString("ready_ver", null);
                    // Deletion needs all three conditions: the path is a regular file, i_2.a
                    // returns false for the stored ready_ver and expectedVersion, and the last
                    // change is more than 24 * 60 * 60 * 1000 = 86,400,000 ms old. Example: a file
                    // modified 25 hours ago is 90,000,000 ms old and passes the age test, while
                    // one modified 23 hours ago (82,800,000 ms) is kept. isFile runs first, so a
                    // missing path never reaches the lastModified check.
                    if (file.isFile() && !i_2.a(readyVersion, expectedVersion) && System.currentTimeMillis() - file.lastModified() > 24 * 60 * 60 * 1000) {
                        file.delete();
                        // ready_ver is removed together with the file, so the stored value does
                        // not outlive the deleted download.
                        AppUpdater.prefs.edit().remove("ready_ver").apply();
                    }
                    return W2.o_2.a;
                }
            case 1:
                S0.b_2.G(obj);
                // AppUpdater.app is passed as the context because this job holds none of its own.
                return AppUpdater.getReadyPackage(AppUpdater.app, file, expectedVersion);
            default:
                S0.b_2.G(obj);
                return AppUpdater.getReadyPackage(AppUpdater.app, file, expectedVersion);
        }
    }
}
