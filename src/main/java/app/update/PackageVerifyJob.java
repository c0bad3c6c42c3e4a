/*
 * Coroutine body that returns the result of one call on a file, chosen by kind. l copies the job
 * for a new completion, turning every nonzero kind into 1, and g runs o on the copy.
 */
package app.update;

import android.content.Context;

import app.installer.ApkInstaller;

import java.io.File;

public final class PackageVerifyJob extends d3.i_2 implements l3.e_2 {
    // 0: install the file; otherwise read its package info
    public final int kind;
    public final Context $this_launchInstallerSync;
    public final File $file;

    public PackageVerifyJob(Context context, File file, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.$this_launchInstallerSync = context;
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        return new PackageVerifyJob(this.$this_launchInstallerSync, this.$file, completion, kind == 0 ? 0 : 1);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((PackageVerifyJob) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(W2.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        File file = this.$file;
        switch (kind) {
            case 0:
                S0.b_2.G(obj);
                // The value from installAuto is passed back unchanged as the job's result.
                return ApkInstaller.instance.installAuto(this.$this_launchInstallerSync, file);
            default:
                S0.b_2.G(obj);
                // Returns what AppUpdater.getArchivePackageInfo gives; DownloadApkJob treats a
                // null from that call as a failed verification.
                return AppUpdater.getArchivePackageInfo(this.$this_launchInstallerSync, file);
        }
    }
}
