package com.jalrezo.home.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.install;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** App updates: the vendor's xzapp list, kept to the apps this launcher installed, and removals dropping out. */
@RunWith(RobolectricTestRunner.class)
public class AppgengxinActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addUpdateApp(VendorApiServer.app("u1", "UpdMine", "com.upd.mine", "2", "", ""));
        api.addUpdateApp(VendorApiServer.app("u2", "UpdByHand", "com.upd.hand", "2", "", ""));
        api.addUpdateApp(VendorApiServer.app("u3", "UpdAbsent", "com.upd.absent", "2", "", ""));
    }

    private View openUpdateList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.upd.mine", "UpdMine");
        install("com.upd.hand", "UpdByHand");
        app.getPackageManager().setInstallerPackageName("com.upd.mine", app.getPackageName());
        AppgengxinActivity activity = Robolectric.buildActivity(AppgengxinActivity.class).setup().get();
        activity.findViewById(R.id.rl_recommended_uninstall).performClick();
        View list = activity.findViewById(R.id.rv);
        await(() -> texts(list).contains("UpdMine"));
        return list;
    }

    @Test
    public void updateListShowsOnlyInstalledAppsThisLauncherInstalled() throws Exception {
        View list = openUpdateList();
        assertFalse(texts(list).contains("UpdByHand"));
        assertFalse(texts(list).contains("UpdAbsent"));
    }

    @Test
    public void removedAppLeavesTheUpdateList() throws Exception {
        View list = openUpdateList();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.upd.mine")));
        await(() -> !texts(list).contains("UpdMine"));
    }
}
