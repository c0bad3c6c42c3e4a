package com.jalrezo.home.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.DeviceInfo;
import androidx.base.Prefs;
import androidx.base.AccountManager;
import androidx.base.WeatherManager;
import androidx.base.WallpaperApiManager;

import com.talrora.app.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: automatic device login, announcement, bottom bar, wallpapers and a banned device account. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    @After
    public void unbanDevice() {
        if (api.user(DeviceInfo.getMacAddress()) != null) api.unban(DeviceInfo.getMacAddress());
    }

    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static TextView text(HomeActivity home, String text) {
        for (View v : views(home.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        }
        return null;
    }

    @Test
    public void startRegistersAndLogsInTheDeviceAndShowsTheNotice() throws Exception {
        api.addNotice("2026-01-01", "公告", "今晚系统维护");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String mac = DeviceInfo.getMacAddress();
        // The app logs in twice at start, each login a new token: wait until the stored token has
        // matched the server's for a whole second.
        long[] since = {0};
        await(() -> {
            boolean same = AccountManager.getUser() != null && api.user(mac) != null
                    && String.valueOf(api.user(mac).token).equals(AccountManager.getUser().msg.token);
            since[0] = same ? (since[0] == 0 ? System.currentTimeMillis() : since[0]) : 0;
            return same && System.currentTimeMillis() - since[0] >= 1000;
        });
        assertEquals("123456", api.user(mac).password);
        assertEquals(mac, AccountManager.l());
        assertEquals(api.user(mac).token, AccountManager.getUser().msg.token);
        assertEquals(String.valueOf(api.user(mac).id), String.valueOf(AccountManager.getUser().msg.info.id));
        await(() -> text(home, "今晚系统维护") != null);
    }

    @Test
    public void weatherLayoutShowsTheWeatherOfTheDevicesCity() throws Exception {
        com.talrora.app.TestEnv.services();
        await(() -> !WeatherManager.getInstance().fetching); // a fetch an earlier test's home screen started
        api.setIpLocation("127.0.0.1", "广东省", "深圳市", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> text(home, "深圳市阵雨，温度28℃") != null);
    }

    @Test
    public void bottomBarEntriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[][] entries = {{"我的应用", MyAppActivity.class.getName()}, {"设置", QuanbushezhiActivity.class.getName()},
                {"搜索", SosoActivity.class.getName()}};
        for (String[] entry : entries) {
            ((View) text(home, entry[0]).getParent()).performClick();
            assertEquals(entry[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void wallpaperListIsLoadedAndShown() throws Exception {
        WallpaperApiManager.getInstance().wallpaperData = null;
        String url = api.baseUrl() + "/app/pingbao.png";
        api.addLevel("蓝天", url, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> WallpaperApiManager.getInstance().wallpaperData != null);
        assertEquals(url, WallpaperApiManager.getInstance().wallpaperData.msg.get(0).extend);
        ImageView wallpaper = home.findViewById(R.id.iv_screensaver);
        await(() -> wallpaper.getDrawable() != null);
    }

    @Test
    public void bannedDeviceAccountGetsTheBanPageInsteadOfHome() throws Exception {
        String mac = DeviceInfo.getMacAddress();
        if (api.user(mac) == null) api.addUser(mac, "123456");
        api.ban(mac, null, "违规使用");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> text(home, "账号已被禁用") != null);
        assertNull(AccountManager.getUser());
        assertNull(text(home, "我的应用"));
        assertNotNull(text(home, "禁用到期"));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void savedBannedAccountOpensTheBanScreenThroughTheAutoLogin() throws Exception {
        if (api.user("saved-user") == null) api.addUser("saved-user", "pw1");
        api.ban("saved-user", null, "违规使用");
        Prefs.d().edit().putString(AccountManager.KEY_USER, "saved-user").putString(AccountManager.KEY_PASSWD, "pw1").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(home::isFinishing);
        assertEquals(AccountBannedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedBannedAccountStopsTheHomeStart() {
        Prefs.d().edit().putString(AccountManager.KEY_USER_BEAN, "{\"code\":200,\"msg\":{\"token\":\"t1\",\"info\":{\"id\":7,"
                + "\"ban\":\"9999/99/99\",\"ban_notice\":\"违规\"}}}").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(text(home, "我的应用"));
    }
}
