package com.jalrezo.home.ui.activity;

import android.widget.TextView;

import androidx.base.Prefs;
import androidx.base.AccountManager;

import com.talrora.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The ban screen: shows the stored account's ban and cannot be left with Back. */
@RunWith(RobolectricTestRunner.class)
public class AccountBannedActivityTest {

    @Test
    public void showsTheBanOfTheStoredAccountAndKeepsBack() {
        Prefs.d().edit().putString(AccountManager.KEY_USER_BEAN, "{\"code\":200,\"msg\":{\"token\":\"t1\",\"info\":{\"id\":7,\"name\":\"dev\","
                + "\"vip\":0,\"ban\":\"2099/01/01 00:00:00\",\"ban_notice\":\"违规使用\"}}}").commit();
        AccountBannedActivity banned = Robolectric.buildActivity(AccountBannedActivity.class).setup().get();
        assertEquals("禁用到期：2099/01/01 00:00:00", ((TextView) banned.findViewById(R.id.tv_ban_expire_time)).getText().toString());
        assertEquals("禁用原因：违规使用", ((TextView) banned.findViewById(R.id.tv_ban_reason)).getText().toString());
        banned.onBackPressed();
        assertFalse(banned.isFinishing());
    }
}
