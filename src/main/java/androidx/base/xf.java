package androidx.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.jalrezo.home.base.BaseHomeActivity;

/**
 * Listener of the home screen's static wallpaper load: once shown, the view's background turns
 * transparent and the view is registered with the wallpaper manager.
 */
public final class xf implements qs0<Drawable> {
    public final BaseHomeActivity a;
    public final String b;

    public xf(BaseHomeActivity activity, String url) {
        this.a = activity;
        this.b = url;
    }

    @Override
    public final boolean a(p30 e) {
        Log.e("BaseHomeActivity", "壁纸加载失败: " + b, e);
        a.loadingWallpaper = false;
        return false;
    }

    @Override
    public final void b(Drawable resource) {
        a.loadingWallpaper = false;
        if (a.screensaverView == null) {
            return;
        }
        a.screensaverView.setBackgroundColor(Color.TRANSPARENT);
        if (a.wallpaperManager != null && !a.wallpaperManager.wallpaperViews.contains(a.screensaverView)) {
            a.wallpaperManager.wallpaperViews.add(a.screensaverView);
        }
        Log.d("BaseHomeActivity", "✅ 壁纸加载成功: " + b);
    }
}
