package androidx.base;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

/**
 * "下载" of the download dialog: hands the app's download URL to the system DownloadManager
 * (saved as <name>.apk under Downloads).
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final YecaoKoulingActivity a;
    public final YecaoApp b;

    public DownloadConfirmListener(YecaoKoulingActivity activity, YecaoApp app) {
        this.a = activity;
        this.b = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(b.downloadUrl));
            request.setTitle(b.name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, b.name + ".apk");
            dm.enqueue(request);
            Toast.makeText(a, "开始下载 " + b.name, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(a, "下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
