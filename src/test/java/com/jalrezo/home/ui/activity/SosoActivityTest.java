package com.jalrezo.home.ui.activity;

import android.widget.TextView;

import androidx.base.Prefs;

import com.jalrezo.home.api.ApiConfig;
import com.talrora.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search screen: the configured sources from the site list are searched, matches shown, words kept. */
@RunWith(RobolectricTestRunner.class)
public class SosoActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addSite("搜索测试源", api.baseUrl() + "/t-media/vod.json", 1, "");
        api.putFile("/t-media/vod.json", "{\"list\":[{\"vod_id\":\"7\",\"vod_name\":\"流浪地球\",\"vod_remarks\":\"HD\"},"
                + "{\"vod_id\":\"8\",\"vod_name\":\"别的片子\"}]}");
    }

    @AfterClass
    public static void removeSites() {
        api.removeSite("搜索测试源");
    }

    private static SosoActivity loaded() throws Exception {
        SosoActivity activity = Robolectric.buildActivity(SosoActivity.class).setup().get();
        await(() -> activity.dataInitOk && activity.jarInitOk && ApiConfig.get().getSource("搜索测试源") != null);
        return activity;
    }

    @Test
    public void typedWordSearchesSiteListSourceShowsMatchesAndKeepsHistory() throws Exception {
        SosoActivity activity = loaded();
        activity.searchInput.setText("流浪");
        activity.searchButton.performClick();
        await(() -> activity.resultAdapter.getItemCount() == 1 && activity.resultGridView.getChildCount() == 1);
        assertEquals("流浪地球", ((TextView) activity.resultGridView.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("搜索测试源", ((TextView) activity.resultGridView.getChildAt(0).findViewById(R.id.tvSite)).getText().toString());
        assertTrue(api.requests().stream().anyMatch(r -> r.startsWith("/api.php?app=10001&act=site")));
        assertTrue(api.requests().stream().anyMatch(r -> r.startsWith("/t-media/vod.json?ac=detail&wd=")));
        assertEquals("流浪", Prefs.getString("KEY_SEARCH", ""));
        assertEquals("流浪", activity.historyTagAdapter.h.get(0));
    }

    @Test
    public void historyPutsLatestWordFirstWithoutRepeatsAndEmptyWordIsRefused() throws Exception {
        Prefs.putString("KEY_SEARCH", "甲#乙");
        SosoActivity activity = loaded();
        assertEquals(java.util.Arrays.asList("甲", "乙"), activity.historyTagAdapter.h);
        activity.searchInput.setText("乙");
        activity.searchButton.performClick();
        assertEquals("乙#甲", Prefs.getString("KEY_SEARCH", ""));
        activity.searchInput.setText("  ");
        activity.searchButton.performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("乙#甲", Prefs.getString("KEY_SEARCH", ""));
    }

    @Test
    public void wordNoSourceMatchesEndsInEmptyResult() throws Exception {
        SosoActivity activity = loaded();
        activity.searchInput.setText("不存在的词");
        activity.searchButton.performClick();
        await(() -> activity.allRunCount.get() <= 0);
        assertEquals(0, activity.resultAdapter.getItemCount());
    }
}
