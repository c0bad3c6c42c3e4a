package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.base.iv0;
import androidx.base.ne0;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Backup and restore of the settings; account and ban keys stay out of both. */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static void chooseOnFirstRow(BackupActivity a, int button) {
        LinearLayout list = a.findViewById(R.id.ll_backup_list);
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupThenRestoreBringsSettingsBackButNotAccountOrBan() {
        Hawk.put("play_scale", 3);
        Hawk.put("is_banned", false);
        iv0.c(4, ne0.KEY_BOTTOM_STYLE);
        iv0.d().edit().putString(ne0.KEY_USER, "old-account").commit();
        BackupActivity a = Robolectric.buildActivity(BackupActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_backup_empty).getVisibility());
        a.findViewById(R.id.btn_backup_now).performClick();
        LinearLayout list = a.findViewById(R.id.ll_backup_list);
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_backup_empty).getVisibility());

        Hawk.put("play_scale", 0);
        Hawk.put("is_banned", true);
        iv0.c(1, ne0.KEY_BOTTOM_STYLE);
        iv0.d().edit().putString(ne0.KEY_USER, "new-account").commit();
        chooseOnFirstRow(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(3), Hawk.get("play_scale"));
        assertEquals(4, ne0.e());
        assertEquals(Boolean.TRUE, Hawk.get("is_banned"));
        assertEquals("new-account", ne0.l());
    }

    @Test
    public void bannedKeysInAForeignFileAreNotRestoredAndDeleteRemovesTheFile() throws Exception {
        BackupActivity a = Robolectric.buildActivity(BackupActivity.class).setup().get();
        File file = new File(a.backupDir(), "backup_19990101_000000.json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("{\"mmkv\":{\"ReUserBean\":{\"t\":\"s\",\"v\":\"{}\"},\"pwd\":{\"t\":\"s\",\"v\":\"9\"}},"
                    + "\"Hawk2\":{\"ban_error_notice\":{\"t\":\"s\",\"v\":\"x\"}}}").getBytes("UTF-8"));
        }
        a.refreshList();
        chooseOnFirstRow(a, DialogInterface.BUTTON_POSITIVE);
        assertNull(iv0.b(ne0.KEY_USER_BEAN, null));
        assertNull(Hawk.get("ban_error_notice"));
        assertEquals("9", ne0.c());

        chooseOnFirstRow(a, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(false, file.exists());
        assertEquals(View.VISIBLE, ((TextView) a.findViewById(R.id.tv_backup_empty)).getVisibility());
    }
}
