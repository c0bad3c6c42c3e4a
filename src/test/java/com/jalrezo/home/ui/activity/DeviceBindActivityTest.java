package com.jalrezo.home.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.base.Prefs;
import androidx.base.AccountManager;

import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** Device binding: a bind QR code for the logged-in user, a login request without one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void loggedInUserGetsBindCode() {
        Prefs.d().edit().putString(AccountManager.KEY_USER_BEAN,
                "{\"code\":200,\"msg\":{\"token\":\"tok\",\"info\":{\"id\":42,\"vip\":0}}}").commit();
        DeviceBindActivity a = Robolectric.buildActivity(DeviceBindActivity.class).setup().get();
        assertTrue(((ImageView) a.findViewById(R.id.ivQrCodeDownload)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) a.findViewById(R.id.ivQrCodeBind)).getDrawable() instanceof BitmapDrawable);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutUserNoBindCodeAndLoginAsked() {
        DeviceBindActivity a = Robolectric.buildActivity(DeviceBindActivity.class).setup().get();
        assertFalse(((ImageView) a.findViewById(R.id.ivQrCodeBind)).getDrawable() instanceof BitmapDrawable);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
