package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.base.AccountManager;
import androidx.base.WallpaperApiManager;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.install;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Digit shortcuts: a bound app starts only with valid VIP; unpaid gets the VIP notice and its way to VipActivity. */
@RunWith(RobolectricTestRunner.class)
public class ZhidaActivityTest {
    private static VendorApiServer api;
    private static int accounts;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    /** Registers an account at the stand-in with the VIP end given (0: none) and logs in through the app's login centre. */
    static void login(VendorApiServer api, long vipEnd) throws Exception {
        String account = "tapps" + System.nanoTime() + (accounts++);
        api.addUser(account, "123456");
        api.setVip(account, vipEnd);
        WallpaperApiManager.getInstance().autoLogin(RuntimeEnvironment.getApplication(), account, "123456");
        await(() -> AccountManager.getUser() != null && account.equals(AccountManager.getUser().msg.info.name));
    }

    private ZhidaActivity openWithSlot1Bound() {
        install("com.zhida.target", "Target");
        Hawk.put("zhida_app_11", "com.zhida.target");
        return Robolectric.buildActivity(ZhidaActivity.class).setup().get();
    }

    @Test
    public void validVipStartsTheAppBoundToTheDigit() throws Exception {
        login(api, System.currentTimeMillis() / 1000 + 86400 * 30);
        ZhidaActivity activity = openWithSlot1Bound();
        activity.findViewById(R.id.rl11_key).performClick();
        assertEquals("com.zhida.target", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void unpaidAccountIsRefusedAndOfferedVip() throws Exception {
        login(api, 0);
        ZhidaActivity activity = openWithSlot1Bound();
        activity.findViewById(R.id.rl11_key).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("VIP会员已过期"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutLoginTheShortcutAsksToLogIn() {
        ZhidaActivity activity = openWithSlot1Bound();
        activity.findViewById(R.id.rl11_key).performClick();
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("请先登录"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
