package androidx.base;

import android.text.TextUtils;
import android.util.Log;

import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.ui.activity.HomeActivity;


/**
 * Tasks (R8 lambda group tf). Kind 0: two seconds after the home screen was created, the current
 * wallpaper is shown if none is on screen yet (for instance when the list arrived late). Kind 2,
 * on a worker thread after the online TTS was created: reports whether it is ready.
 */
public final class tf implements Runnable {
    public final int a;
    public final Object b;

    public tf(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                BaseHomeActivity activity = (BaseHomeActivity) b;
                if (!activity.isAlive() || activity.screensaverView == null || activity.wallpaperManager == null) {
                    return;
                }
                String url = activity.wallpaperManager.currentUrl;
                if (activity.screensaverView.getDrawable() == null && !TextUtils.isEmpty(url)
                        && !activity.loadingWallpaper && !activity.isGifUrl(url)) {
                    Log.d("BaseHomeActivity", "壁纸尚未显示，加载当前壁纸: " + url);
                    activity.loadingWallpaper = true;
                    activity.loadStaticWallpaper(url);
                }
                break;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) b;
                Log.d("HomeActivity", activity.onlineTts != null ? "✓ 在线TTS播报器就绪" : "⚠️ 在线TTS播报器不可用");
                break;
            }
            default:
                break;
        }
    }
}
