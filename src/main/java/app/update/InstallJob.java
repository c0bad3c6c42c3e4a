/*
 * Coroutine body that returns whatever AppUpdater.getReadyPackage gives for the context, APK file
 * and expected version. l copies the job for each new completion, mapping kind 0 to 0 and every
 * other kind to 1, and g runs o on that copy.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class InstallJob extends d3.i_2 implements l3.e_2 {
    // both variants run the same body
    public final int kind;
    public final Context $context;
    public final File $apkFile;
    public final String $expectedVersion;

    public InstallJob(Context context, File file, String expectedVersion, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.$context = context;
        this.$apkFile = file;
        this.$expectedVersion = expectedVersion;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        return new InstallJob(this.$context, this.$apkFile, this.$expectedVersion, completion, kind == 0 ? 0 : 1);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((InstallJob) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(W2.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        S0.b_2.G(obj);
        return AppUpdater.getReadyPackage(this.$context, this.$apkFile, this.$expectedVersion);
    }
}
