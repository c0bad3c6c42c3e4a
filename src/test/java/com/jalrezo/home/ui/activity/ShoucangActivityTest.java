package com.jalrezo.home.ui.activity;

import android.widget.TextView;

import androidx.base.AppDatabase;
import androidx.base.VodCollect;

import com.talrora.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites from the local database: shown newest first, deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class ShoucangActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    @Before
    public void store() {
        for (VodCollect old : AppDatabase.getInstance().getCollectDao().getAll()) {
            AppDatabase.getInstance().getCollectDao().delete(old);
        }
        add("1", "旧收藏", 1000L);
        add("2", "新收藏", 2000L);
    }

    private static void add(String id, String name, long time) {
        VodCollect item = new VodCollect();
        item.vodId = id;
        item.sourceKey = "src";
        item.name = name;
        item.updateTime = time;
        AppDatabase.getInstance().getCollectDao().insert(item);
    }

    private static String name(ShoucangActivity activity, int i) {
        return ((TextView) activity.gridView.getChildAt(i).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void storedFavouritesShownAndDeletedInEditMode() {
        ShoucangActivity activity = Robolectric.buildActivity(ShoucangActivity.class).setup().get();
        assertEquals(2, activity.gridView.getChildCount());
        assertEquals("新收藏", name(activity, 0));
        assertEquals("旧收藏", name(activity, 1));
        activity.delText.performClick();
        activity.gridView.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, AppDatabase.getInstance().getCollectDao().getAll().size());
        assertEquals("旧收藏", AppDatabase.getInstance().getCollectDao().getAll().get(0).name);
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void clickOutsideEditModeOpensDetailsAndBackFirstLeavesEditMode() {
        ActivityController<ShoucangActivity> controller = Robolectric.buildActivity(ShoucangActivity.class).setup();
        ShoucangActivity activity = controller.get();
        activity.gridView.getChildAt(0).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals(2, AppDatabase.getInstance().getCollectDao().getAll().size());
        activity.delText.performClick();
        activity.onBackPressed();
        assertFalse(activity.editMode);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
