package app.installer;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.talrora.app.R;

import app.aerial.ActivationManager;

import java.io.File;
import java.io.IOException;

/**
 * The download thread of a push install (PushInstaller.startDownload): fetches the APK of [entry] into
 * PushInstaller.apkFile, showing its progress in pendingStatus (percent), then hands it to ApkInstaller with [method]
 * (Auto; an install-method row of the app's menu, A.y_2 kind 3, installs the APK already fetched with the one chosen).
 * The running method is pendingEntry. A job that a later one replaced ([jobId] no longer current) changes no shared state.
 */
public final class ApkDownloadTask implements Runnable {
    public final Context context;
    public final String pkg;
    public final String url;
    public final int jobId;
    public final AppEntry entry;
    public final InstallMethod method;

    public ApkDownloadTask(Context context, String pkg, String url, int jobId, AppEntry entry) {
        this(context, pkg, url, jobId, entry, InstallMethod.Auto);
    }

    public ApkDownloadTask(Context context, String pkg, String url, int jobId, AppEntry entry, InstallMethod method) {
        this.context = context;
        this.pkg = pkg;
        this.url = url;
        this.jobId = jobId;
        this.entry = entry;
        this.method = method;
    }

    private boolean current() {
        return jobId == PushInstaller.jobCounter.get();
    }

    private void post(Runnable action) {
        PushInstaller.mainHandler.post(() -> {
            if (current()) {
                action.run();
            }
        });
    }

    @Override
    public void run() {
        post(() -> {
            PushInstaller.pendingEntry.setValue(method);
            PushInstaller.pendingPhase.setValue(DownloadPhase.Downloading);
        });
        File target = PushInstaller.apkFile(context, pkg);
        File part = new File(target.getPath() + ".part");
        try {
            if (!PushInstaller.isApkCached(context, pkg)) {
                download(part);
                if (!part.renameTo(target)) {
                    throw new IOException("could not move " + part + " to " + target);
                }
            }
        } catch (IOException e) {
            Log.w("PushApps", "download failed " + url, e);
            part.delete();
            post(() -> {
                PushInstaller.pendingKey.setValue(null);
                PushInstaller.pendingStatus.i(-1);
                PushInstaller.resetPending();
                Toast.makeText(context, context.getString(R.string.store_download_failed, entry.label), Toast.LENGTH_SHORT).show();
            });
            return;
        }
        post(() -> {
            PushInstaller.pendingKey.setValue(null);
            PushInstaller.pendingStatus.i(-1);
            PushInstaller.pendingPhase.setValue(DownloadPhase.Installing);
            PushInstaller.bumpRevision();
        });
        InstallResult result = ApkInstaller.instance.install(context, target, method);
        Log.i("PushApps", "install " + pkg + ": " + result);
        if (result == InstallResult.SilentOk) {
            post(() -> PushInstaller.onInstallSuccess(context, entry.label, method, method));
        } else if (result == InstallResult.UiOpened || result == InstallResult.NeedsPermission) {
            // The system's installer screen takes it from here.
            post(PushInstaller::resetPending);
        } else {
            PushInstaller.mainHandler.post(new ShowToastTask(jobId, context, method, entry.packageName));
        }
    }

    /** The download itself is ActivationManager's; each new whole percent goes to the push status. */
    private void download(File into) throws IOException {
        int[] shown = {-1};
        ActivationManager.download(url, into, (done, total) -> {
            int percent = total > 0 ? (int) (done * 100 / total) : -1;
            if (percent != shown[0]) {
                shown[0] = percent;
                post(() -> PushInstaller.pendingStatus.i(percent));
            }
        });
    }
}
