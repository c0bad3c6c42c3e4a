package com.jalrezo.home.ui.activity;

import android.widget.TextView;

import androidx.base.VodRecordStore;

import com.jalrezo.home.bean.VodInfo;
import com.talrora.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Watch history from the local database: shown with the episode reached, deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class LishijiluActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    @Before
    public void store() {
        for (VodInfo old : VodRecordStore.getRecords(100)) {
            VodRecordStore.delete(old.sourceKey, old.id);
        }
        save("1", "先看的", "第1集");
        save("2", "后看的", "第5集");
    }

    private static void save(String id, String name, String note) {
        VodInfo info = new VodInfo();
        info.id = id;
        info.sourceKey = "src";
        info.name = name;
        info.playNote = note;
        VodRecordStore.save(info);
    }

    private static String text(LishijiluActivity activity, int i, int id) {
        return ((TextView) activity.gridView.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void storedRecordsShownAndDeletedInEditMode() {
        LishijiluActivity activity = Robolectric.buildActivity(LishijiluActivity.class).setup().get();
        assertEquals(2, activity.gridView.getChildCount());
        String first = text(activity, 0, R.id.tvName);
        assertEquals(first.equals("后看的") ? "第5集" : "第1集", text(activity, 0, R.id.tvNote));
        activity.deleteView.performClick();
        activity.gridView.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, VodRecordStore.getRecords(100).size());
        assertEquals(first.equals("后看的") ? "先看的" : "后看的", VodRecordStore.getRecords(100).get(0).name);
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void clickOutsideEditModeKeepsRecordAndOpensDetails() {
        LishijiluActivity activity = Robolectric.buildActivity(LishijiluActivity.class).setup().get();
        activity.gridView.getChildAt(1).performClick();
        assertEquals(activity.adapter.items.get(1).id, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        assertEquals(2, VodRecordStore.getRecords(100).size());
        activity.deleteView.performClick();
        activity.onBackPressed();
        assertFalse(activity.editMode);
        assertFalse(activity.isFinishing());
    }
}
