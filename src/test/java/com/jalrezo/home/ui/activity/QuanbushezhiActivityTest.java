package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.base.PifuFragment;
import androidx.base.TuisongFragment;
import androidx.base.WallpaperFragment;
import androidx.base.WangluoFragment;
import androidx.base.XitongFragment;

import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: the sidebar shows one settings page per menu item, and a page opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class QuanbushezhiActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void focusOnEachMenuItemShowsItsPage() {
        QuanbushezhiActivity activity = Robolectric.buildActivity(QuanbushezhiActivity.class).setup().get();
        int[] items = {R.id.menu_auxiliary_features, R.id.menu_wallpaper_settings, R.id.menu_system_settings,
                R.id.menu_remote_push, R.id.menu_network_settings};
        Class<?>[] pages = {PifuFragment.class, WallpaperFragment.class, XitongFragment.class,
                TuisongFragment.class, WangluoFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).requestFocus();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getClass());
        }
    }

    @Test
    public void aboutPageShowsTheAppsVersion() {
        QuanbushezhiActivity activity = Robolectric.buildActivity(QuanbushezhiActivity.class,
                new Intent().putExtra("target_menu", "about")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String about = ((TextView) activity.findViewById(R.id.tv_setting_status)).getText().toString();
        assertTrue(about, about.contains("版本：1.0 (1)"));
    }

    @Test
    public void targetMenuOpensThatPageAndItsEntryStartsTheScreen() {
        Intent intent = new Intent().putExtra("target_menu", "system");
        QuanbushezhiActivity activity = Robolectric.buildActivity(QuanbushezhiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_setting_backup).performClick();
        assertEquals(BackupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
