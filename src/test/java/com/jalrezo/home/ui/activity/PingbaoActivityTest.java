package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.base.AccountManager;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screensaver: slides from the ini's exten; OK searches for the shown slide's name. */
@RunWith(RobolectricTestRunner.class)
public class PingbaoActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    @Test
    public void showsTheIniSlideAndOkSearchesItsName() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> AccountManager.getInitBean() != null);
        PingbaoActivity pingbao = Robolectric.buildActivity(PingbaoActivity.class).setup().get();
        TextView name = pingbao.findViewById(R.id.ad_name);
        await(() -> "屏保".contentEquals(name.getText()));
        pingbao.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent search = shadowOf(pingbao).getNextStartedActivity();
        assertEquals(SosoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("屏保", search.getStringExtra("title"));
    }
}
