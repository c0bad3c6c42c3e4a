package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrora.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.item;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 口令 screen: the Yecao store's categories filter its apps by keywords, search filters locally, an app downloads or copies its code. */
@RunWith(RobolectricTestRunner.class)
public class YecaoKoulingActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    @Before
    public void emptyStore() {
        api.clearYecao();
    }

    private static void app(int id, String name, String brief, String code, String url, int enable, int recommend) {
        Map<String, Object> a = new HashMap<>();
        a.put("id", id);
        a.put("appName", name);
        a.put("brief", brief);
        a.put("pkgName", "com.yecao.app" + id);
        a.put("yecaoCode", code);
        a.put("apkUrl", url);
        a.put("version", "1.0");
        a.put("bEnable", enable);
        a.put("isRecommend", recommend);
        a.put("updateTime", "2024-01-0" + id + " 10:00:00");
        api.addYecaoApp(a);
    }

    private static YecaoKoulingActivity open() throws Exception {
        YecaoKoulingActivity activity = Robolectric.buildActivity(YecaoKoulingActivity.class).setup().get();
        await(() -> !activity.allApps.isEmpty());
        // The category row's answer too (its items, or the toast of an empty list): one still in flight reached the
        // next test's screen.
        await(() -> activity.categoryAdapter.getItemCount() > 0 || ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryShowsItsAppsSearchFiltersAndDownloadStarts() throws Exception {
        api.addYecaoCategory(1, "影视", "", "movie");
        api.addYecaoCategory(2, "游戏", "", "game");
        app(1, "MoviePlayer", "movie box", "1001", "http://127.0.0.1/m.apk", 1, 0);
        app(2, "GameHall", "game center", "1002", "http://127.0.0.1/g.apk", 1, 0);
        YecaoKoulingActivity activity = open();
        View categories = activity.findViewById(R.id.rvCategory);
        View apps = activity.findViewById(R.id.rvAppList);
        await(() -> texts(categories).containsAll(Arrays.asList("全部", "影视", "游戏")));
        assertTrue(texts(apps).containsAll(Arrays.asList("MoviePlayer", "GameHall")));
        item(categories, "游戏").performClick();
        idle();
        assertTrue(texts(apps).contains("GameHall"));
        assertFalse(texts(apps).contains("MoviePlayer"));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("movieP");
        idle();
        assertEquals(1, activity.appAdapter.getItemCount());
        assertTrue(texts(apps).contains("MoviePlayer"));
        downloadButton(item(apps, "MoviePlayer")).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("开始下载 MoviePlayer", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("http://127.0.0.1/m.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    private static View downloadButton(View card) {
        return ((ViewGroup) card).getChildAt(((ViewGroup) card).getChildCount() - 1);
    }

    @Test
    public void emptyCategoryListShowsErrorButAppsStillLoad() throws Exception {
        app(1, "OnlyApp", "", "1001", "", 1, 0);
        YecaoKoulingActivity activity = open();
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("加载分类失败"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rvCategory)).getChildCount());
        assertTrue(texts(activity.findViewById(R.id.rvAppList)).contains("OnlyApp"));
    }

    @Test
    public void focusedCategoryWithNoMatchingAppsEmptiesListAndAllRestoresIt() throws Exception {
        api.addYecaoCategory(3, "音乐", "", "music,song");
        app(1, "MoviePlayer", "movie box", "1001", "", 1, 0);
        YecaoKoulingActivity activity = open();
        View categories = activity.findViewById(R.id.rvCategory);
        View apps = activity.findViewById(R.id.rvAppList);
        await(() -> item(categories, "音乐") != null);
        item(categories, "音乐").requestFocus();
        idle();
        assertEquals(0, activity.appAdapter.getItemCount());
        item(categories, "全部").requestFocus();
        idle();
        assertTrue(texts(apps).contains("MoviePlayer"));
    }

    @Test
    public void disabledAppsAreHiddenAndRecommendedComeFirst() throws Exception {
        app(1, "Older", "", "", "", 1, 0);
        app(2, "Newer", "", "", "", 1, 0);
        app(3, "Hidden", "", "", "", 0, 1);
        app(4, "Pick", "", "", "", 1, 1);
        YecaoKoulingActivity activity = open();
        assertEquals(Arrays.asList("Pick", "Newer", "Older"),
                Arrays.asList(activity.appAdapter.apps.get(0).name, activity.appAdapter.apps.get(1).name, activity.appAdapter.apps.get(2).name));
        assertEquals(3, activity.appAdapter.getItemCount());
    }

    @Test
    public void searchMatchesShareCodeAndEmptyTextRestoresAll() throws Exception {
        app(1, "MoviePlayer", "", "7788", "", 1, 0);
        app(2, "GameHall", "", "1002", "", 1, 0);
        YecaoKoulingActivity activity = open();
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("7788");
        idle();
        assertEquals(1, activity.appAdapter.getItemCount());
        assertEquals("MoviePlayer", activity.appAdapter.apps.get(0).name);
        search.setText("");
        idle();
        assertEquals(2, activity.appAdapter.getItemCount());
    }

    @Test
    public void cardClickCopiesShareCodeAndMissingUrlOrCodeOnlyToasts() throws Exception {
        app(1, "NoLinks", "", "", "", 1, 0);
        app(2, "Coded", "", "4455", "", 1, 0);
        YecaoKoulingActivity activity = open();
        View apps = activity.findViewById(R.id.rvAppList);
        item(apps, "Coded").performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4455", cm.getPrimaryClip().getItemAt(0).getText().toString());
        item(apps, "NoLinks").performClick();
        assertEquals("该应用暂无口令码", ShadowToast.getTextOfLatestToast());
        downloadButton(item(apps, "NoLinks")).performClick();
        assertEquals("暂无下载链接", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
