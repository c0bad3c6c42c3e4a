package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.item;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Plugin market: a web plugin added here is kept and shows in the light apps, where it opens its page; a bad address is refused. */
@RunWith(RobolectricTestRunner.class)
public class PluginMarketActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    private static PluginMarketActivity add(String name, String url) {
        PluginMarketActivity activity = Robolectric.buildActivity(PluginMarketActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);
        item(list, "＋ 添加插件").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText(name);
        ((EditText) form.getChildAt(1)).setText(url);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void addedWebPluginOpensFromTheLightApps() throws Exception {
        add("MyPlugin", "http://127.0.0.1/plugin");
        QingYingYongActivity light = Robolectric.buildActivity(QingYingYongActivity.class).setup().get();
        View list = light.findViewById(R.id.rv_apps);
        await(() -> texts(list).stream().anyMatch(t -> t.endsWith("MyPlugin")));
        View plugin = null;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).stream().anyMatch(t -> t.endsWith("MyPlugin"))) plugin = ((ViewGroup) list).getChildAt(i);
        }
        plugin.performClick();
        Intent started = shadowOf(light).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/plugin", started.getStringExtra("url"));
    }

    @Test
    public void pluginWithoutWebAddressIsRefused() {
        PluginMarketActivity activity = add("BadPlugin", "ftp://x");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(texts(activity.findViewById(R.id.rv)).stream().anyMatch(t -> t.contains("BadPlugin")));
        assertFalse(new java.io.File(activity.getFilesDir(), "android_plugins.json").exists());
    }
}
