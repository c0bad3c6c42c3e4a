package androidx.base;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.jalrezo.home.ui.activity.PingbaoActivity;

/** PingbaoActivity's slideshow image load: when the image is ready its name is shown and kept as the title. */
public final class ScreensaverLoadListener implements qs0<Drawable> {
    public final PingbaoActivity owner;
    public final String name;

    public ScreensaverLoadListener(PingbaoActivity owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final boolean a(p30 e) {
        Log.w("PingbaoActivity", "屏保图片加载失败: " + name);
        return false;
    }

    @Override
    public final void b(Drawable resource) {
        owner.title = name;
        if (owner.adNameView != null) {
            owner.adNameView.setText(name);
        }
    }
}
