package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/** Play settings: each option stores its Hawk setting and shows its label or indicator. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingsActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static String text(PlaySettingsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void optionsStoreTheirSettingAndLabel() {
        PlaySettingsActivity a = Robolectric.buildActivity(PlaySettingsActivity.class).setup().get();
        a.findViewById(R.id.llDebug).performClick();
        a.findViewById(R.id.llRender).performClick();
        a.findViewById(R.id.llSearchView).performClick();
        a.findViewById(R.id.setting_playercore_system_linear).performClick();
        a.findViewById(R.id.setting_playeratio_4_3_linear).performClick();
        a.findViewById(R.id.setting_llHomeRec_history_linear).performClick();
        assertEquals(Boolean.TRUE, Hawk.get("debug_open"));
        assertEquals("【开】", text(a, R.id.tvDebugOpen));
        assertEquals(Integer.valueOf(1), Hawk.get("play_render"));
        assertEquals("SurfaceView", text(a, R.id.tvRenderType));
        assertEquals(Integer.valueOf(1), Hawk.get("search_view"));
        assertEquals("文字列表", text(a, R.id.tvSearchView));
        assertEquals(Integer.valueOf(0), Hawk.get("play_type"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_setting_playercore_system_linear).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_setting_playercore_ijk_linear).getVisibility());
        assertEquals(Integer.valueOf(2), Hawk.get("play_scale"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_setting_playeratio_4_3_linear).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_setting_playeratio_default_linear).getVisibility());
        assertEquals(Integer.valueOf(2), Hawk.get("home_rec"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_setting_llHomeRec_history_linear).getVisibility());
    }

    @Test
    public void storedValuesShowOnOpenAndDnsChoiceIsStored() {
        Hawk.put("play_scale", 5);
        Hawk.put("show_preview", false);
        PlaySettingsActivity a = Robolectric.buildActivity(PlaySettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_setting_playeratio_caijian_linear).getVisibility());
        assertEquals("关闭", text(a, R.id.showPreviewText));
        a.findViewById(R.id.llDns).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(Integer.valueOf(1), Hawk.get("doh_url"));
        assertEquals(dialog.getListView().getAdapter().getItem(1).toString(), text(a, R.id.tvDns));
    }
}
