package com.jalrezo.home.ui.activity;

import android.content.Intent;

import com.jalrezo.home.api.ApiConfig;
import com.orhanobut.hawk.Hawk;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: back restarts the home screen only when a setting that needs it has changed. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void backWithoutChangeJustCloses() {
        // The home source of earlier tests stays in ApiConfig: store it as the chosen one.
        String homeKey = ApiConfig.get().getHomeSourceBean().getKey();
        if (homeKey != null) Hawk.put("home_api", homeKey);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void changedHomeRecRestartsHomeFromCacheAndChangedApiWithout() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Hawk.put("home_rec", 2);
        a.onBackPressed();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("useCache", false));

        SettingActivity b = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Hawk.put("api_url", "http://127.0.0.1:1/other.json");
        b.onBackPressed();
        home = shadowOf(b).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("useCache", false));
    }
}
