package androidx.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalrezo.home.base.BaseHomeActivity;

/**
 * Wallpaper change listener of a home screen: the new wallpaper is loaded into the second image
 * view, which then slides in from the right while the old one slides out to the left; at the end
 * the main view takes over the new picture. Without a second view the main view loads it directly.
 */
public final class WallpaperSwitchListener implements WallpaperApiManager.WallpaperChangeListener {
    private static final long SLIDE_MS = 600L;

    private String nextUrl;
    /** Counts the switches, so that the end of an earlier one leaves a later one's second view alone. */
    private int switches;

    public final BaseHomeActivity activity;

    public WallpaperSwitchListener(BaseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWallpaperChanged(final String url) {
        final ImageView current = activity.screensaverView;
        final ImageView next = activity.newScreensaverView;
        if (!activity.isAlive() || current == null || url == null || url.isEmpty()) {
            return;
        }
        Log.d("BaseHomeActivity", activity.getClass().getSimpleName() + " 收到壁纸切换: " + url);
        if (next == null || current.getWidth() == 0) {
            load(current, url, null);
            return;
        }
        next.animate().cancel();
        current.animate().cancel();
        next.setTranslationX(current.getWidth());
        next.setVisibility(View.VISIBLE);
        nextUrl = url;
        switches++;
        load(next, url, new Runnable() {
            @Override
            public void run() {
                slide(current, next);
            }
        });
    }

    private void slide(final ImageView current, final ImageView next) {
        if (!activity.isAlive()) {
            return;
        }
        final int width = current.getWidth();
        current.animate().translationX(-width).setDuration(SLIDE_MS).start();
        next.animate().translationX(0).setDuration(SLIDE_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                next.animate().setListener(null);
                final int id = switches;
                load(current, nextUrl, new Runnable() {
                    @Override
                    public void run() {
                        if (id == switches) {
                            next.setVisibility(View.GONE);
                            next.setImageDrawable(null);
                            next.setTranslationX(0);
                        }
                    }
                });
                current.setBackgroundColor(Color.TRANSPARENT);
                current.setTranslationX(0);
                Log.d("BaseHomeActivity", "壁纸滑动切换完成");
            }
        }).start();
    }

    /** After a failed load: hides the wallpaper view, unless it is the screensaver's. */
    private void hideLater(final ImageView view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (view != activity.screensaverView) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /** Loads {@code url} into {@code view} (as a GIF when it is one); {@code done} runs once shown. */
    private void load(final ImageView view, final String url, final Runnable done) {
        if (activity.isGifUrl(url)) {
            com.bumptech.glide.a.h(activity.getApplicationContext()).i().D(url).e(fw.a).n(ip0.HIGH)
                    .C(new qs0<a30>() {
                        @Override
                        public boolean a(p30 e) {
                            Log.e("BaseHomeActivity", "GIF壁纸切换失败: " + url, e);
                            hideLater(view);
                            return false;
                        }

                        @Override
                        public void b(a30 resource) {
                            if (resource != null && !resource.isRunning()) {
                                resource.start();
                            }
                            if (done != null) {
                                view.post(done);
                            }
                        }
                    }).A(view);
        } else {
            com.bumptech.glide.a.h(activity.getApplicationContext()).l(url).e(fw.a).n(ip0.HIGH)
                    .C(new qs0<Drawable>() {
                        @Override
                        public boolean a(p30 e) {
                            Log.e("BaseHomeActivity", "壁纸切换失败: " + url, e);
                            hideLater(view);
                            return false;
                        }

                        @Override
                        public void b(Drawable resource) {
                            view.setBackgroundColor(Color.TRANSPARENT);
                            if (done != null) {
                                view.post(done);
                            }
                        }
                    }).A(view);
        }
    }
}
