package androidx.base;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.bean.RenewBean;
import com.jalrezo.home.ui.activity.FxmActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Click on a share-code app of FxmActivity: an installed, current app starts; otherwise its APK is
 * downloaded and handed to the system installer. The chosen app becomes FxmActivity.selectedBean.
 */
public final class r20 implements as0.b {
    public final FxmActivity activity;

    public r20(FxmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(as0 adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof RenewBean)) {
            return;
        }
        final RenewBean bean = (RenewBean) item;
        FxmActivity.selectedBean = bean;
        boolean installed = t7.a(activity, bean.getBm());
        if (installed && hb.a(activity, bean.getBm()).equals(bean.getBbh())) {
            p01.k(activity, bean.getBm());
            return;
        }
        final String url = bean.getDownloadUrl();
        if (!p01.e(url)) {
            Toast.makeText(activity, "没有下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "开始下载: " + bean.getTitle(), Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File dir = new File(activity.getCacheDir(), "apk");
            dir.mkdirs();
            File target = new File(dir, bean.getBm() + ".apk");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
                activity.runOnUiThread(() -> u21.d().install(activity, target));
            } catch (Exception e) {
                target.delete();
                Log.e("FxmActivity", "下载失败: " + url, e);
                activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
