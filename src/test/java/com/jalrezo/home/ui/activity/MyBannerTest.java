package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.base.WallpaperApiManager;

import com.jalrezo.home.beanry.ReLevelBean;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screensaver: the idle player home opens it, it shows the wallpaper list's images and closes on a key. */
@RunWith(RobolectricTestRunner.class)
public class MyBannerTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = TestEnv.api();
    }

    private static Intent started(ShadowActivity home, Class<?> type) {
        Intent next;
        while ((next = home.getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void idlePlayerHomeOpensScreensaverShowingWallpaperUntilAKey() throws Exception {
        api.addLevel("屏保", api.baseUrl() + "/app/pingbao.png", 1);
        WallpaperApiManager.getInstance().wallpaperData = null;
        WallpaperApiManager.getInstance().loadWallpaperList("1");
        await(() -> WallpaperApiManager.getInstance().wallpaperData != null);
        BofangqiActivity home = Robolectric.buildActivity(BofangqiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        Intent next = started(shadowOf(home), MyBanner.class);
        MyBanner banner = Robolectric.buildActivity(MyBanner.class, next).setup().get();
        ImageView image = banner.findViewById(R.id.iv_banner);
        await(() -> image.getDrawable() != null);
        banner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(banner.isFinishing());
        banner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(banner.isFinishing());
    }

    @Test
    public void emptyWallpaperListOpensNoScreensaver() {
        ReLevelBean empty = new ReLevelBean();
        empty.msg = new ArrayList<>();
        WallpaperApiManager.getInstance().wallpaperData = empty;
        BofangqiActivity home = Robolectric.buildActivity(BofangqiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertNull(started(shadowOf(home), MyBanner.class));
        assertTrue(Robolectric.buildActivity(MyBanner.class).setup().get().isFinishing());
    }
}
