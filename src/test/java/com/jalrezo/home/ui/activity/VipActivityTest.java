package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.base.AccountManager;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.item;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP screen: the account's VIP state and the vendor's plans; choosing a plan explains it and grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addGoods("VipMonthPlan", 30, "30 days", "contact the seller");
    }

    @Test
    public void showsPlansAndChoosingOneGrantsNothing() throws Exception {
        ZhidaActivityTest.login(api, 0);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_vip_status)).getText().toString().contains("未开通"));
        View list = activity.findViewById(R.id.rv_vip_goods);
        await(() -> texts(list).contains("VipMonthPlan"));
        item(list, "VipMonthPlan").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("contact the seller"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0L, api.user(AccountManager.getUser().msg.info.name).vip);
    }

    @Test
    public void withoutLoginAsksToLogIn() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("未登录，请先登录账号", ((TextView) activity.findViewById(R.id.tv_vip_status)).getText().toString());
    }
}
