package com.jalrezo.home.ui.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.base.WallpaperApiManager;

import com.jalrezo.home.beanry.ReLevelBean;
import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import standin.VendorApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallpapers: the list from the `level` act, localized into files, shown and chosen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = TestEnv.api();
    }

    private static int indexOf(String url) {
        ReLevelBean data = WallpaperApiManager.getInstance().wallpaperData;
        for (int i = 0; data != null && data.msg != null && i < data.msg.size(); i++) {
            if (url.equals(data.msg.get(i).extend)) return i;
        }
        return -1;
    }

    @Test
    public void listIsLoadedLocalizedAndChosen() throws Exception {
        String url = api.baseUrl() + "/app/pingbao.png";
        api.addLevel("湖", url, 1);
        WallpaperApiManager.getInstance().wallpaperData = null;
        ActivityController<WallpaperActivity> first = Robolectric.buildActivity(WallpaperActivity.class).setup();
        TestEnv.await(() -> indexOf(url) >= 0);
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("act=level")));
        first.pause().resume();
        int index = indexOf(url);
        assertEquals(WallpaperApiManager.getInstance().wallpaperData.msg.size(), first.get().wallpaperAdapter.getItemCount());

        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TestEnv.await(() -> a.localizeProgress.getVisibility() == View.GONE);
        File local = new File(WallpaperApiManager.getInstance().localPath(index));
        assertTrue(local.getPath().startsWith(a.getFilesDir().getPath()));
        assertTrue(local.length() > 0);
        assertStatusCounts(a);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = a.wallpaperRecycler.findViewHolderForAdapterPosition(index).itemView;
        item.performClick();
        assertEquals(Integer.valueOf(index), Hawk.get("user_selected_wallpaper_index"));
        assertEquals(index, WallpaperApiManager.getInstance().currentIndex);
        assertEquals(local.getAbsolutePath(), WallpaperApiManager.getInstance().currentUrl);
        assertFalse(a.randomSwitch.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.wallpaperRecycler.findViewHolderForAdapterPosition(index).itemView
                .findViewById(R.id.iv_selected).getVisibility());
    }

    @Test
    public void failedDownloadIsReportedAndLeftUnlocalized() throws Exception {
        String url = api.baseUrl() + "/wallpaper/missing.png";
        api.addLevel("缺", url, 1);
        WallpaperApiManager.getInstance().wallpaperData = null;
        Robolectric.buildActivity(WallpaperActivity.class).setup();
        TestEnv.await(() -> indexOf(url) >= 0);
        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TestEnv.await(() -> a.localizeProgress.getVisibility() == View.GONE);
        assertFalse(WallpaperApiManager.getInstance().hasLocalCopy(indexOf(url)));
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertStatusCounts(a);
    }

    private static void assertStatusCounts(WallpaperActivity a) {
        int done = WallpaperApiManager.getInstance().localizedCount(), total = WallpaperApiManager.getInstance().wallpaperData.msg.size();
        String status = ((TextView) a.findViewById(R.id.tv_localize_status)).getText().toString();
        assertTrue(status, status.contains(done == total ? "已全部本地化 (" + total + "张" : done + "/" + total));
    }
}
