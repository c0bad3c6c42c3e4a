package com.jalrezo.home.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.install;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.item;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App store: the vendor's shopapp list by category; an installed store app starts; 推荐卸载 keeps apps this launcher installed. */
@RunWith(RobolectricTestRunner.class)
public class AppshopActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        store("901", "ShopVideo", "com.shop.video", 1);
        store("902", "ShopGame", "com.shop.game", 5);
        store("903", "ShopTool", "com.shop.tool", 4);
    }

    private static void store(String id, String title, String pkg, int type) {
        Map<String, Object> app = VendorApiServer.app(id, title, pkg, "1", "", "");
        app.put("type_id", type);
        api.addStoreApp(app);
    }

    @Test
    public void categoriesListTheirAppsAndAnInstalledOneStarts() throws Exception {
        install("com.shop.game", "ShopGame");
        AppshopActivity activity = Robolectric.buildActivity(AppshopActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);
        await(() -> texts(list).contains("ShopVideo"));
        assertFalse(texts(list).contains("ShopGame"));
        activity.findViewById(R.id.rl_youxi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("ShopGame"));
        assertFalse(texts(list).contains("ShopVideo"));
        item(list, "ShopGame").performClick();
        assertEquals("com.shop.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void uninstallCategoryKeepsStoreAppsThisLauncherInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.shop.video", "ShopVideo");
        install("com.shop.tool", "ShopTool");
        app.getPackageManager().setInstallerPackageName("com.shop.video", app.getPackageName());
        Intent intent = new Intent(app, AppshopActivity.class).putExtra("open_category", "uninstall");
        AppshopActivity activity = Robolectric.buildActivity(AppshopActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.rv);
        await(() -> texts(list).contains("ShopVideo"));
        assertFalse(texts(list).contains("ShopTool"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_list_title)).getText().toString().startsWith("推荐卸载"));
    }
}
