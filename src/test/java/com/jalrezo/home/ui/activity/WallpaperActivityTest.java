package com.jalrezo.home.ui.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.base.r71;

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
        ReLevelBean data = r71.j().a_3;
        for (int i = 0; data != null && data.msg != null && i < data.msg.size(); i++) {
            if (url.equals(data.msg.get(i).extend)) return i;
        }
        return -1;
    }

    @Test
    public void listIsLoadedLocalizedAndChosen() throws Exception {
        String url = api.baseUrl() + "/app/pingbao.png";
        api.addLevel("湖", url, 1);
        r71.j().a_3 = null;
        ActivityController<WallpaperActivity> first = Robolectric.buildActivity(WallpaperActivity.class).setup();
        TestEnv.await(() -> indexOf(url) >= 0);
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("act=level")));
        first.pause().resume();
        int index = indexOf(url);
        assertEquals(r71.j().a_3.msg.size(), first.get().wallpaperAdapter.getItemCount());

        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TestEnv.await(() -> a.localizeProgress.getVisibility() == View.GONE);
        File local = new File(r71.j().o(index));
        assertTrue(local.getPath().startsWith(a.getFilesDir().getPath()));
        assertTrue(local.length() > 0);
        assertStatusCounts(a);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = a.wallpaperRecycler.findViewHolderForAdapterPosition(index).itemView;
        item.performClick();
        assertEquals(Integer.valueOf(index), Hawk.get("user_selected_wallpaper_index"));
        assertEquals(index, r71.j().b_3);
        assertEquals(local.getAbsolutePath(), r71.j().f);
        assertFalse(a.randomSwitch.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.wallpaperRecycler.findViewHolderForAdapterPosition(index).itemView
                .findViewById(R.id.iv_selected).getVisibility());
    }

    @Test
    public void failedDownloadIsReportedAndLeftUnlocalized() throws Exception {
        String url = api.baseUrl() + "/wallpaper/missing.png";
        api.addLevel("缺", url, 1);
        r71.j().a_3 = null;
        Robolectric.buildActivity(WallpaperActivity.class).setup();
        TestEnv.await(() -> indexOf(url) >= 0);
        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TestEnv.await(() -> a.localizeProgress.getVisibility() == View.GONE);
        assertFalse(r71.j().p(indexOf(url)));
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertStatusCounts(a);
    }

    private static void assertStatusCounts(WallpaperActivity a) {
        int done = r71.j().m(), total = r71.j().a_3.msg.size();
        String status = ((TextView) a.findViewById(R.id.tv_localize_status)).getText().toString();
        assertTrue(status, status.contains(done == total ? "已全部本地化 (" + total + "张" : done + "/" + total));
    }
}
