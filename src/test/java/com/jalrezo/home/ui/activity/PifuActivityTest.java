package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.base.BottomStyle2Fragment;
import androidx.base.Prefs;
import androidx.base.AccountManager;
import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.dialog.PasswordDialog;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skin settings: bottom bar style and icon size are stored for the home screen; the VIP status sits behind the settings password. */
@RunWith(RobolectricTestRunner.class)
public class PifuActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void bottomStyleAndSizeAreStoredAndHomeShowsThem() throws Exception {
        PifuActivity pifu = Robolectric.buildActivity(PifuActivity.class).setup().get();
        assertEquals(2, AccountManager.d());
        pifu.findViewById(R.id.btn_bottom_huawei).performClick();
        pifu.findViewById(R.id.btn_bottom_size_small).performClick();
        assertEquals(2, AccountManager.getCurrentStyle());
        assertEquals(0, AccountManager.d());
        assertEquals(View.VISIBLE, pifu.findViewById(R.id.iv_bottom_huawei_selected).getVisibility());
        assertEquals(View.GONE, pifu.findViewById(R.id.iv_bottom_default_selected).getVisibility());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent size = sent.get(sent.size() - 1);
        assertEquals("com.jalrezo.home.UPDATE_BOTTOM_SIZE", size.getAction());
        assertEquals(0, size.getIntExtra("size", -1));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestEnv.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.bottomLayout) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.bottomLayout) instanceof BottomStyle2Fragment);
        assertEquals(0, AccountManager.d());
    }

    @Test
    public void noBottomBarStyleTakesTheBarOffTheRunningHomeScreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause();
        Robolectric.buildActivity(PifuActivity.class).setup().get().findViewById(R.id.btn_bottom_hidden).performClick();
        assertEquals(6, AccountManager.getCurrentStyle());
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        View bottom = home.get().findViewById(R.id.bottomLayout);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, bottom.getLayoutParams().height);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.view_bottom_focus_line).getVisibility());
        assertNull(home.get().getSupportFragmentManager().findFragmentById(R.id.bottomLayout));
    }

    @Test
    public void vipStatusRefreshOnlyAfterTheRightSettingsPassword() {
        Prefs.d().edit().putBoolean(AccountManager.KEY_OPEN_PWD, true).putString(AccountManager.KEY_PWD, "2468").commit();
        PifuActivity pifu = Robolectric.buildActivity(PifuActivity.class).setup().get();
        TextView status = pifu.findViewById(R.id.tv_fxm_status);
        assertEquals("❌ 需要VIP", status.getText().toString());
        Prefs.d().edit().putString(AccountManager.KEY_USER_BEAN,
                "{\"code\":200,\"msg\":{\"token\":\"t\",\"info\":{\"id\":7,\"vip\":1}}}").commit();

        status.performClick();
        enterPassword(pifu, "1357");
        assertEquals("❌ 需要VIP", status.getText().toString());
        status.performClick();
        enterPassword(pifu, "2468");
        assertEquals("⏰ VIP已过期", status.getText().toString());
    }

    private static void enterPassword(PifuActivity pifu, String password) {
        shadowOf(Looper.getMainLooper()).idle();
        PasswordDialog dialog = null;
        for (Fragment f : pifu.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordDialog && f.getView() != null) {
                dialog = (PasswordDialog) f;
            }
        }
        assertNotNull(dialog);
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char digit : password.toCharArray()) {
            dialog.getView().findViewById(keys[digit - '0']).performClick();
        }
        dialog.getView().findViewById(R.id.keyOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
