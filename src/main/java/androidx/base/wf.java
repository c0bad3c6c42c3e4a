package androidx.base;

import android.graphics.Color;
import android.util.Log;

import com.jalrezo.home.base.BaseHomeActivity;

/**
 * Listener of the home screen's GIF wallpaper load: once shown, the GIF plays, the view's
 * background turns transparent and the view is registered with the wallpaper manager.
 */
public final class wf implements qs0<a30> {
    public final BaseHomeActivity a;
    public final String b;

    public wf(BaseHomeActivity activity, String url) {
        this.a = activity;
        this.b = url;
    }

    @Override
    public final boolean a(p30 e) {
        Log.e("BaseHomeActivity", "GIF壁纸加载失败: " + b, e);
        a.loadingWallpaper = false;
        return false;
    }

    @Override
    public final void b(a30 resource) {
        a.loadingWallpaper = false;
        if (a.screensaverView == null) {
            return;
        }
        a.screensaverView.setBackgroundColor(Color.TRANSPARENT);
        if (resource != null && !resource.isRunning()) {
            resource.start();
        }
        if (a.wallpaperManager != null && !a.wallpaperManager.wallpaperViews.contains(a.screensaverView)) {
            a.wallpaperManager.wallpaperViews.add(a.screensaverView);
        }
        Log.d("BaseHomeActivity", "✅ GIF壁纸加载成功并开始播放: " + b);
    }
}
