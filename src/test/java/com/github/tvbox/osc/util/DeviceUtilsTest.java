package com.github.tvbox.osc.util;

import android.content.pm.PackageManager;

import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device kind the player's settings follow. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void phoneWithA16To9ScreenIsAMobile() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        assertEquals(DeviceUtils.DeviceType.MOBILE, DeviceUtils.getDeviceType(RuntimeEnvironment.getApplication()));
    }
}
