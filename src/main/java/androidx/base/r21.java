package androidx.base;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The background download of an app update (run on its own thread); marks it ready when done. */
public final class r21 implements Runnable {
    public final u21 manager;
    public final String url;
    public final Context context;

    public r21(u21 manager, String url, Context context) {
        this.manager = manager;
        this.url = url;
        this.context = context;
    }

    @Override
    public final void run() {
        if (url == null || url.isEmpty()) {
            Hawk.put("update.status", "failed");
            Log.w("UpdateManager", "下载地址为空");
            return;
        }
        File target = new File(u21.a(context), "update.apk");
        File part = new File(target.getPath() + ".part");
        try {
            download(new OkHttpClient(), url, part);
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("无法保存更新文件");
            }
            Hawk.put("update.file", target.getAbsolutePath());
            Hawk.put("update.status", "ready");
            Log.d("UpdateManager", "新版本下载完成: " + target);
        } catch (Exception e) {
            part.delete();
            Hawk.put("update.status", "failed");
            Log.e("UpdateManager", "新版本下载失败", e);
        }
    }

    /**
     * Fetches url into file with client; a failed request or an HTTP error status is an IOException.
     * Also used by WallpaperApiManager (wallpapers) and QuickAppItemClickListener (APKs).
     */
    static void download(OkHttpClient client, String url, File file) throws java.io.IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
    }
}
