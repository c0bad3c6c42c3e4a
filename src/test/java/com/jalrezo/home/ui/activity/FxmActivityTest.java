package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share code: with VIP a known code lists its apps, an unknown one lists none; without VIP the search is refused. */
@RunWith(RobolectricTestRunner.class)
public class FxmActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addShareCodeApp("2468", VendorApiServer.app("f1", "FxmShared", "com.fxm.shared", "3", "", ""));
    }

    private FxmActivity search(int... digits) {
        FxmActivity activity = Robolectric.buildActivity(FxmActivity.class).setup().get();
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (int d : digits) activity.findViewById(keys[d]).performClick();
        activity.findViewById(R.id.tvSearch).performClick();
        return activity;
    }

    @Test
    public void knownCodeListsItsApps() throws Exception {
        ZhidaActivityTest.login(api, System.currentTimeMillis() / 1000 + 86400);
        FxmActivity activity = search(2, 4, 6, 8);
        View list = activity.findViewById(R.id.rv);
        await(() -> texts(list).contains("FxmShared"));
        assertEquals("1个应用", ((TextView) activity.findViewById(R.id.tv_app_count)).getText().toString());
    }

    @Test
    public void unknownCodeListsNoApps() throws Exception {
        ZhidaActivityTest.login(api, System.currentTimeMillis() / 1000 + 86400);
        FxmActivity activity = search(9, 9, 9);
        await(() -> api.requests().stream().anyMatch(r -> r.endsWith("act=shopappfxm&id=999")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(activity.findViewById(R.id.rv)).isEmpty());
        assertFalse(((TextView) activity.findViewById(R.id.tv_app_count)).getText().toString().contains("个应用"));
    }

    @Test
    public void searchWithoutVipIsRefused() throws Exception {
        ZhidaActivityTest.login(api, 0);
        long asked = api.requests().stream().filter(r -> r.contains("act=shopappfxm")).count();
        FxmActivity activity = search(2, 4, 6, 8);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("VIP会员专属"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(asked, api.requests().stream().filter(r -> r.contains("act=shopappfxm")).count());
    }
}
