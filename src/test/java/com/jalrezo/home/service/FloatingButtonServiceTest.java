package com.jalrezo.home.service;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalrezo.home.ui.activity.SearchDetailsActivity;
import com.orhanobut.hawk.Hawk;
import com.talrora.app.TestEnv;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating back button: started and stopped as activities resume, its tap takes the visible screen back. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonServiceTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @After
    public void reset() {
        FloatingButtonService.a = false;
        Hawk.delete("floating_button_enabled");
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static Intent nextServiceStart() {
        Intent next;
        while ((next = app().getNextStartedService()) != null) {
            if (FloatingButtonService.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void resumedScreenStartsButtonWhoseTapTakesOnlyTheVisibleScreenBack() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SearchDetailsActivity> below = Robolectric.buildActivity(SearchDetailsActivity.class).setup();
        ActivityController<SearchDetailsActivity> top = Robolectric.buildActivity(SearchDetailsActivity.class).setup();
        below.pause();
        assertTrue(nextServiceStart() != null);
        ServiceController<FloatingButtonService> service = Robolectric.buildService(FloatingButtonService.class).create();
        assertTrue(FloatingButtonService.a);
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(WindowManager.class));
        View button = windows.getViews().stream().filter(v -> v instanceof ImageView).findFirst().get();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top.get().isFinishing());
        assertFalse(below.get().isFinishing());
        service.destroy();
        assertFalse(FloatingButtonService.a);
    }

    @Test
    public void switchedOffSettingStopsRunningButtonOnNextResume() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(FloatingButtonService.class).create();
        Hawk.put("floating_button_enabled", false);
        Robolectric.buildActivity(SearchDetailsActivity.class).setup();
        Intent stopped = app().getNextStoppedService();
        assertEquals(FloatingButtonService.class.getName(), stopped.getComponent().getClassName());
        assertNull(nextServiceStart());
    }

    @Test
    public void withoutOverlayPermissionNothingStartsAndTheSettingIsTurnedOff() {
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(SearchDetailsActivity.class).setup();
        assertNull(nextServiceStart());
        assertEquals(Boolean.FALSE, Hawk.get("floating_button_enabled"));
    }
}
