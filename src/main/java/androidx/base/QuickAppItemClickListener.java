package androidx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.ui.activity.WebViewActivity;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Click on a quick app (R8 name ym): the click is counted (prefs "quick_app_clicks", key
 * "click_" + id) and the app opened: an APK app starts when installed, else its APK is downloaded
 * and installed; any other type opens its target page in WebViewActivity.
 */
public final class QuickAppItemClickListener implements QuickAppAdapter.OnItemClickListener {
    public final Activity activity;

    public QuickAppItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RenewBean item, int position) {
        if (item == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("quick_app_clicks", Context.MODE_PRIVATE);
        String key = "click_" + item.getId();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();

        if ("apk".equalsIgnoreCase(item.getType())) {
            if (AppUtils.isNotEmpty(item.getBm()) && t7.a(activity, item.getBm())) {
                AppUtils.k(activity, item.getBm());
            } else {
                download(item);
            }
            return;
        }
        String target = AppUtils.isNotEmpty(item.getAuthor()) ? item.getAuthor() : item.getDownloadUrl();
        if (!AppUtils.isNotEmpty(target)) {
            Toast.makeText(activity, "该应用没有可打开的地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", target);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("iconUrl", item.getImgurl());
        activity.startActivity(intent);
    }

    private void download(final RenewBean item) {
        downloadAndInstall(activity, item.getDownloadUrl(), item.getTitle(),
                (AppUtils.isNotEmpty(item.getBm()) ? item.getBm() : "app" + item.getId()) + ".apk", "QuickApp");
    }

    /**
     * Downloads an APK into the cache folder "apk" as apkName, off the main thread, and hands it to
     * the installer; toasts tell the start and a failure. Also used by r20 (FxmActivity's apps).
     */
    static void downloadAndInstall(final Activity activity, final String url, String title, final String apkName,
                                   final String logTag) {
        if (!AppUtils.isNotEmpty(url)) {
            Toast.makeText(activity, "没有下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "开始下载: " + title, Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File dir = new File(activity.getCacheDir(), "apk");
            dir.mkdirs();
            File target = new File(dir, apkName);
            try {
                r21.download(new OkHttpClient(), url, target);
                activity.runOnUiThread(() -> u21.d().install(activity, target));
            } catch (Exception e) {
                target.delete();
                Log.e(logTag, "下载失败: " + url, e);
                activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
