/*
 * Coroutine body that downloads an update APK to a file, reports progress, then checks that the
 * file parses as a package archive, returning TRUE or FALSE. g builds a fresh copy with l for the
 * given completion and runs o on it. o creates the parent directory and streams the download
 * through ActivationManager.download with a CallbackAdapter that posts percent changes. A file
 * whose package info cannot be read is deleted and yields FALSE, and any Exception thrown inside
 * the try is logged and also yields FALSE.
 */
package app.update;

import app.aerial.ActivationManager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;

public final class DownloadApkJob extends d3.i_2 implements l3.e_2 {
    public final File $apkFile;
    public final String $downloadUrl;
    public final Context $context;
    public final boolean $skipSignatureCheck;
    public final String $expectedPackage;
    public final kotlin.jvm.functions.Function1 $progressCallback;

    public DownloadApkJob(File apkFile, String downloadUrl, Context context, boolean skipSignatureCheck, String expectedPackage, kotlin.jvm.functions.Function1 progressCallback, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$apkFile = apkFile;
        this.$downloadUrl = downloadUrl;
        this.$context = context;
        this.$skipSignatureCheck = skipSignatureCheck;
        this.$expectedPackage = expectedPackage;
        this.$progressCallback = progressCallback;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DownloadApkJob) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(W2.o_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        return new DownloadApkJob(this.$apkFile, this.$downloadUrl, this.$context, this.$skipSignatureCheck, this.$expectedPackage, this.$progressCallback, completion);
    }

    @Override
    public final Object o(Object obj) {
        File apkFile = this.$apkFile;
        String downloadUrl = this.$downloadUrl;
        S0.b_2.G(obj);
        try {
            File parentFile = apkFile.getParentFile();
            // getParentFile returns null for a bare relative name, and in that case mkdirs is
            // skipped.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            m3.p_2 fraction = new m3.p_2();
            // -1 lies outside the 0 to 100 bounds used in CallbackAdapter.onProgress, so the first
            // report there is not taken for a repeat.
            fraction.h = -1;
            kotlin.jvm.functions.Function1 progress = this.$progressCallback;
            ActivationManager.download(downloadUrl, apkFile, new CallbackAdapter(fraction, progress));
            // Below API 24 (Android 7.0), the file is made readable by all users after the
            // download finishes.
            if (Build.VERSION.SDK_INT < 24) {
                apkFile.setReadable(true, false);
            }
            PackageInfo pkgInfo = AppUpdater.getArchivePackageInfo(this.$context, apkFile);
            // A null PackageInfo fails verification. The file's length is logged before it is
            // deleted, so the log shows how much arrived.
            if (pkgInfo == null) {
                Log.w("AppUpdates", "download verify failed (" + apkFile.length() + " bytes)");
                apkFile.delete();
                return Boolean.FALSE;
            }
            // markReady runs only when the signature check is not skipped. With skipSignatureCheck
            // true, the file is still kept and TRUE is returned.
            if (!this.$skipSignatureCheck) {
                AppUpdater.markReady(this.$expectedPackage, pkgInfo);
            }
            Log.i("AppUpdates", "downloaded " + apkFile.length() + " bytes for " + downloadUrl);
            return Boolean.TRUE;
        } catch (Exception exception) {
            Log.e("AppUpdates", "download " + downloadUrl, exception);
            return Boolean.FALSE;
        }
    }
}
