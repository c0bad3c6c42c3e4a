package com.jalrezo.home.ui.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.base.TuisongFragment;
import androidx.base.UserFragment;
import androidx.base.WenjianFragment;
import androidx.base.ZhidaFragment;
import androidx.base.v21;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My apps: the installed launchable apps, starting one, and install/remove broadcasts refreshing the list. */
@RunWith(RobolectricTestRunner.class)
public class MyAppActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    static void install(String pkg, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static View item(View list, String label) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(label)) return group.getChildAt(i);
        }
        return null;
    }

    @Test
    public void listsInstalledAppsAndStartsTheChosenOne() throws Exception {
        install("com.example.player", "Player");
        install("com.example.news", "News");
        MyAppActivity activity = Robolectric.buildActivity(MyAppActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);
        await(() -> texts(list).contains("Player"));
        assertTrue(texts(list).contains("News"));
        item(list, "Player").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.player", started.getComponent().getPackageName());
    }

    @Test
    public void builtInAppsDrawerAndTheLoginPromptOpenTheSettingsPageTheyName() throws Exception {
        install("com.example.player", "Player");
        MyAppActivity activity = Robolectric.buildActivity(MyAppActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);
        await(() -> item(list, "内置应用") != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String[][] entries = {{"远程推送", TuisongFragment.class.getName()}, {"文件管理", WenjianFragment.class.getName()},
                {"开机直达", ZhidaFragment.class.getName()}, {"分享码", UserFragment.class.getName()}};
        v21.a().d = 1;
        for (String[] entry : entries) {
            item(list, "内置应用").performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            item(activity.drawerRecyclerView, entry[0]).performClick();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            QuanbushezhiActivity page = Robolectric.buildActivity(QuanbushezhiActivity.class, settings).setup().get();
            assertEquals(entry[1], page.getSupportFragmentManager().findFragmentById(R.id.content_container).getClass().getName());
        }
    }

    @Test
    public void installAndRemoveBroadcastsRefreshTheList() throws Exception {
        install("com.example.player", "Player");
        install("com.example.news", "News");
        ActivityController<MyAppActivity> controller = Robolectric.buildActivity(MyAppActivity.class).setup();
        View list = controller.get().findViewById(R.id.rv);
        await(() -> texts(list).contains("Player"));
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.game", "Game");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(app.getPackageManager()).deletePackage("com.example.news");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.news")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.pause().resume();
        await(() -> texts(list).contains("Game"));
        assertFalse(texts(list).contains("News"));
    }
}
