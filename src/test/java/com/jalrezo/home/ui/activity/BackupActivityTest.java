package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.base.Prefs;
import androidx.base.AccountManager;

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
        Prefs.c(4, AccountManager.KEY_BOTTOM_STYLE);
        Prefs.d().edit().putString(AccountManager.KEY_USER, "old-account").commit();
        BackupActivity a = Robolectric.buildActivity(BackupActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_backup_empty).getVisibility());
        a.findViewById(R.id.btn_backup_now).performClick();
        LinearLayout list = a.findViewById(R.id.ll_backup_list);
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_backup_empty).getVisibility());

        Hawk.put("play_scale", 0);
        Hawk.put("is_banned", true);
        Prefs.c(1, AccountManager.KEY_BOTTOM_STYLE);
        Prefs.d().edit().putString(AccountManager.KEY_USER, "new-account").commit();
        chooseOnFirstRow(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(3), Hawk.get("play_scale"));
        assertEquals(4, AccountManager.getCurrentStyle());
        assertEquals(Boolean.TRUE, Hawk.get("is_banned"));
        assertEquals("new-account", AccountManager.l());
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
        assertNull(Prefs.getString(AccountManager.KEY_USER_BEAN, null));
        assertNull(Hawk.get("ban_error_notice"));
        assertEquals("9", AccountManager.c());

        chooseOnFirstRow(a, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(false, file.exists());
        assertEquals(View.VISIBLE, ((TextView) a.findViewById(R.id.tv_backup_empty)).getVisibility());
    }
}
