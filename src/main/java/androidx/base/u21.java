package androidx.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.File;

import androidx.core.content.FileProvider;

/**
 * UpdateManager (R8 name u21), one per process: the app update that {@link r21} downloads in the
 * background. Its state is kept in Hawk ("update.status": downloading / ready / failed,
 * "update.version", "update.desc", "update.url", "update.file"); once the file is ready the home
 * screen offers to install it.
 */
public final class u21 {

    private static u21 instance;
    /** Set while the install prompt is on screen, so it is not shown twice. */
    public boolean showing;

    public static synchronized u21 d() {
        if (instance == null) {
            instance = new u21();
        }
        return instance;
    }

    /** Folder of the downloaded update. */
    public static File a(Context context) {
        File dir = new File(context.getCacheDir(), "update");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** When a downloaded update is ready, asks whether to install it now. */
    public final void h(final Activity activity) {
        if (showing || !"ready".equals(Hawk.get("update.status", ""))) {
            return;
        }
        final File apk = new File(Hawk.get("update.file", ""));
        if (!apk.isFile()) {
            Hawk.put("update.status", "");
            return;
        }
        String version = Hawk.get("update.version", "");
        String desc = Hawk.get("update.desc", "");
        showing = true;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(desc == null || desc.isEmpty() ? "新版本已下载完成，是否立即安装？" : desc)
                .setPositiveButton("立即安装", (d, which) -> install(activity, apk))
                .setNegativeButton("稍后", null)
                .create();
        dialog.setOnDismissListener(d -> showing = false);
        dialog.show();
    }

    /** Hands the APK to the system installer. */
    public final void install(Context context, File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            Hawk.put("update.status", "");
        } catch (Exception e) {
            Log.e("UpdateManager", "启动安装失败", e);
        }
    }
}
