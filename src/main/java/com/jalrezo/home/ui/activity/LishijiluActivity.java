/*
 * Lists watch-history records in a grid whose column count depends on screen orientation and
 * width. init wires the back, title and delete controls and the item listeners, then fills the
 * adapter through loadHistory. loadHistory runs again whenever an EventBus RefreshEvent of type 1
 * arrives, since the activity stays registered from init until onDestroy. toggleEditMode switches
 * an edit mode that shows the delete tip and recolors the delete control, and Back leaves that
 * mode before it closes the screen.
 */
package com.jalrezo.home.ui.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import androidx.base.HistoryAdapter;
import androidx.base.HistoryBackClickListener;
import androidx.base.HistoryBorderKeyListener;
import androidx.base.HistoryDeleteClickListener;
import androidx.base.HistoryItemClickListener;
import androidx.base.HistoryItemListener;
import androidx.base.HistoryTitleClickListener;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.RefreshEvent;
import androidx.base.VodRecordStore;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.VodInfo;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LishijiluActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public TvRecyclerView gridView;
    public HistoryAdapter adapter;
    public TextView deleteView;
    public TextView deleteTipView;

    public boolean editMode = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lishijilu;
    }

    @Override
    public final void init() {
        // Paired with the unregister in onDestroy; without it, the bus would keep a reference to a
        // destroyed activity and keep delivering refresh events to it.
        EventBus.getDefault().register(this);

        findViewById(R.id.iv_back).setOnClickListener(new HistoryBackClickListener(this));
        findViewById(R.id.tv_title).setOnClickListener(new HistoryTitleClickListener(this));
        deleteView = findViewById(R.id.tvDel);
        deleteTipView = findViewById(R.id.tvDelTip);
        gridView = findViewById(R.id.mGridView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        int spanCount;
        // A screen taller than it is wide counts as portrait and gets 3 columns. Landscape picks
        // by width in dp: 1920x1080 px at density 2 is 960 dp wide and gives 4 columns, while at
        // density 1 it is 1920 dp and gives 8.
        boolean isPhone = heightDp > widthDp;
        if (isPhone) {
            spanCount = 3;
        } else {
            if (widthDp >= 1920) {
                spanCount = 8;
            } else if (widthDp >= 1280) {
                spanCount = 6;
            } else if (widthDp >= 1024) {
                spanCount = 5;
            } else {
                spanCount = 4;
            }
        }
        gridView.setLayoutManager(new V7GridLayoutManager(currentActivity, spanCount));
        gridView.setHasFixedSize(true);
        adapter = new HistoryAdapter();
        gridView.setAdapter(adapter);
        deleteView.setOnClickListener(new HistoryDeleteClickListener(this));
        gridView.setOnInBorderKeyEventListener(new HistoryBorderKeyListener(this));
        gridView.setOnItemListener(new HistoryItemListener());
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
        loadHistory();
    }

    public final void loadHistory() {
        // Asks the store with a limit of 100, then copies the result into a new ArrayList before
        // handing it to the adapter.
        List<VodInfo> list = VodRecordStore.getRecords(100);
        ArrayList<VodInfo> arrayList = new ArrayList<>();
        for (VodInfo vodInfo : list) {
            arrayList.add(vodInfo);
        }
        adapter.setItems(arrayList);
    }

    public final void toggleEditMode() {
        editMode = !editMode;
        deleteTipView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        deleteView.setTextColor(editMode ? getResources().getColor(R.color.color_FF0057) : 0xFFFFFFFF);
    }

    @Override
    public final void onBackPressed() {
        // In edit mode, Back only leaves the mode; a second press closes the screen.
        if (editMode) {
            toggleEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // Only type 1 events reload the list; other types are ignored here.
        if (event.type == 1) {
            loadHistory();
        }
    }
}
