package androidx.base;

import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** MyAppActivity's video wallpaper: once it plays the image under it hides; on failure the image wallpaper is used. */
public final class ej0 implements hy.c {
    public final MyAppActivity activity;
    public final String url;

    public ej0(MyAppActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void a(VideoView videoView) {
        if (activity.isDestroyed()) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        if (activity.screensaverView != null) {
            activity.screensaverView.setVisibility(View.INVISIBLE);
        }
        Log.d("MyAppActivity", "视频壁纸播放中: " + url);
    }

    @Override
    public final void b(String error) {
        Log.w("MyAppActivity", "视频壁纸失败，改用静态壁纸: " + error);
        if (activity.isDestroyed()) {
            return;
        }
        View overlay = activity.findViewById(com.talrora.app.R.id.wallpaper_overlay);
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        if (activity.screensaverView != null) {
            activity.screensaverView.setVisibility(View.VISIBLE);
        }
        activity.showFrozenWallpaper();
    }
}
