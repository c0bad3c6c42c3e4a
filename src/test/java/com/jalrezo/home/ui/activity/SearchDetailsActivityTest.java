package com.jalrezo.home.ui.activity;

import android.content.Intent;

import com.jalrezo.home.api.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details screen, opened by clicking a search result, with the result's id, source and name. */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailsActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addSite("详情测试源", api.baseUrl() + "/t-rest/vod.json", 1, "");
        api.putFile("/t-rest/vod.json", "{\"list\":[{\"vod_id\":\"31\",\"vod_name\":\"星际穿越\",\"vod_remarks\":\"HD\"}]}");
    }

    @AfterClass
    public static void removeSites() {
        api.removeSite("详情测试源");
    }

    @Test
    public void clickedSearchResultOpensDetailsWithItsIdSourceAndName() throws Exception {
        SosoActivity search = Robolectric.buildActivity(SosoActivity.class).setup().get();
        await(() -> search.dataInitOk && search.jarInitOk && ApiConfig.get().getSource("详情测试源") != null);
        search.searchInput.setText("星际");
        search.searchButton.performClick();
        await(() -> search.resultGridView.getChildCount() == 1);
        search.resultGridView.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
        assertEquals("详情测试源", ApiConfig.get().getSource(next.getStringExtra("sourceKey")).getName());
        assertEquals("星际穿越", next.getStringExtra("title"));
        SearchDetailsActivity details = Robolectric.buildActivity(SearchDetailsActivity.class, next).setup().get();
        assertTrue(ShadowView.innerText(details.getWindow().getDecorView()).contains("搜索详情"));
    }
}
