package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.TextView;

import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Network screen: shows the Wi-Fi connection and opens the system settings pages. */
@RunWith(RobolectricTestRunner.class)
public class WangluoActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void showsWifiConnectionAndOpensWifiSettings() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"HomeNet\"");
        shadowOf(info).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(info);
        WangluoActivity a = Robolectric.buildActivity(WangluoActivity.class).setup().get();
        assertEquals("已连接：HomeNet", ((TextView) a.findViewById(R.id.tv_wifi_status)).getText().toString());
        assertEquals("未开启", ((TextView) a.findViewById(R.id.tv_hotspot_status)).getText().toString());
        a.findViewById(R.id.ll_wifi_settings).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void wifiOffShowsNotConnected() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        WangluoActivity a = Robolectric.buildActivity(WangluoActivity.class).setup().get();
        assertEquals("未连接", ((TextView) a.findViewById(R.id.tv_wifi_status)).getText().toString());
    }
}
