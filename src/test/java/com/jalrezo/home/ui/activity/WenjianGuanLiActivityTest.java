package com.jalrezo.home.ui.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The file manager's device list: shown once all-files access is granted, else access is asked for. */
@RunWith(RobolectricTestRunner.class)
public class WenjianGuanLiActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    private static void allFilesAccess(int mode) {
        ShadowEnvironment.addExternalDir("sdcard");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void withAccessLocalStorageIsListedAndOpensItsFolder() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        WenjianGuanLiActivity activity = Robolectric.buildActivity(WenjianGuanLiActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.storage_buttons_container);
        ViewGroup card = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("本地储存", ((TextView) card.getChildAt(1)).getText().toString());
        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WenjianGuanLiZiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), next.getStringExtra("storage_path"));
        assertEquals("本地储存", next.getStringExtra("storage_name"));
    }

    @Test
    public void withoutAccessItIsAskedForAndNothingListed() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        WenjianGuanLiActivity activity = Robolectric.buildActivity(WenjianGuanLiActivity.class).setup().get();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals("请允许访问所有文件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.storage_buttons_container)).getChildCount());
    }
}
