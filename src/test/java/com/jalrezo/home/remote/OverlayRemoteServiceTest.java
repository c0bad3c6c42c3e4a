package com.jalrezo.home.remote;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The on-screen remote: the small button opens the key panel, key buttons and REMOTE_KEY broadcasts send keys. */
@RunWith(RobolectricTestRunner.class)
public class OverlayRemoteServiceTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static List<String> sentKeys() {
        List<String> keys = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.github.tvbox.OVERLAY_REMOTE_KEY".equals(i.getAction())) {
                keys.add(i.getStringExtra("key") + "/" + i.getStringExtra("source"));
            }
        }
        return keys;
    }

    private static View button(OverlayRemoteService service, String text) {
        ArrayList<View> found = new ArrayList<>();
        service.panelLayout.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void smallButtonOpensPanelWhoseKeyButtonSendsItsKey() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayRemoteService service = Robolectric.buildService(OverlayRemoteService.class).create().get();
        assertTrue(service.compactButton.isAttachedToWindow());
        service.compactButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.panelVisible);
        assertTrue(service.panelLayout.isAttachedToWindow());
        assertFalse(service.compactButton.isAttachedToWindow());
        button(service, "▲").performClick();
        button(service, "⏻").performLongClick();
        assertEquals(List.of("DPAD_UP/overlay", "POWER/overlay"), sentKeys());
        button(service, "⇊").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.panelLayout.isAttachedToWindow());
        assertTrue(service.compactButton.isAttachedToWindow());
    }

    @Test
    public void broadcastsSendKeysAndToggleThePanelUntilTheServiceStops() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<OverlayRemoteService> controller = Robolectric.buildService(OverlayRemoteService.class).create();
        OverlayRemoteService service = controller.get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.github.tvbox.REMOTE_KEY").putExtra("key", "BACK"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.github.tvbox.TOGGLE_OVERLAY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.panelVisible);
        assertTrue(sentKeys().contains("BACK/overlay"));
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.panelLayout.isAttachedToWindow());
        assertFalse(service.compactButton.isAttachedToWindow());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.github.tvbox.REMOTE_KEY").putExtra("key", "MENU"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sentKeys().contains("MENU/overlay"));
    }

    @Test
    public void withoutOverlayPermissionNoButtonAndThePermissionScreenIsOpened() {
        ShadowSettings.setCanDrawOverlays(false);
        OverlayRemoteService service = Robolectric.buildService(OverlayRemoteService.class).create().get();
        assertNull(service.compactButton);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", next.getAction());
    }

    @Test
    public void keysShowTheirSymbolAndAPermissionGrantedLaterShowsThePanel() {
        ShadowSettings.setCanDrawOverlays(false);
        OverlayRemoteService service = Robolectric.buildService(OverlayRemoteService.class).create().get();
        ShadowSettings.setCanDrawOverlays(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.github.tvbox.SHOW_OVERLAY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.panelVisible);
        assertTrue(service.panelLayout.isAttachedToWindow());
        assertNotNull(((ImageButton) button(service, "▲")).getDrawable());
    }
}
