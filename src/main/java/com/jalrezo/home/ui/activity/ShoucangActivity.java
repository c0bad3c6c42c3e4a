/*
 * Shows the collected items from the app database in a grid, and clicking the delete label toggles
 * an edit mode. init registers with EventBus before it loads, and onDestroy unregisters. While the
 * screen exists, a RefreshEvent of type 1 reloads the list on the main thread. Pressing back first
 * leaves edit mode, and only a second press closes the screen.
 */
package com.jalrezo.home.ui.activity;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.base.AppDatabase;
import org.greenrobot.eventbus.EventBus;
import androidx.base.CollectAdapter;
import androidx.base.CollectItemClickListener;
import org.greenrobot.eventbus.Subscribe;
import androidx.base.GridItemListener;
import androidx.base.RefreshEvent;
import androidx.base.VodCollect;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ShoucangActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public TvRecyclerView gridView;
    public CollectAdapter adapter;
    /**
     * Public and changed only by toggleEditMode; the item click listener is constructed with this
     * activity.
     */
    public boolean editMode = false;
    public TextView delText;
    public TextView delTipText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shoucang;
    }

    @Override
    public final void init() {
        // 注册事件总线
        EventBus.getDefault().register(this);

        // 设置返回按钮点击事件
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title).setOnClickListener(v -> finish()); 
        delText = findViewById(R.id.tvDel);
        delTipText = findViewById(R.id.tvDelTip);
        gridView = findViewById(R.id.mGridView);
        adapter = new CollectAdapter();
        gridView.setHasFixedSize(true);
        
        // 根据设备和屏幕方向设置列数
        int spanCount;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // screenIsLand is true when height exceeds width in dp, which gives 3 columns; for
        // example, 1080 wide by 1920 high gives true and so 3 columns.
        boolean screenIsLand = dm.heightPixels / dm.density > dm.widthPixels / dm.density;
        if (screenIsLand) {
            spanCount = 3;
        } else {
            // Otherwise the column count is 5 when BaseActivity's isBaseOnWidth() is true, and 6
            // when it is false.
            spanCount = isBaseOnWidth() ? 5 : 6;
        }
        
        gridView.setLayoutManager(new V7GridLayoutManager(currentActivity, spanCount));
        gridView.setAdapter(adapter);
        
        // 设置编辑模式切换点击事件
        delText.setOnClickListener(v -> toggleEditMode());
        
        // 设置网格视图超出边界时的按键处理
        gridView.setOnInBorderKeyEventListener((direction, view) -> {
            // At the grid's right edge a right key press moves focus to the delete label instead
            // of leaving focus where it is.
            if (direction == View.FOCUS_RIGHT) {
                View focusedTitle = findViewById(R.id.tvDel);
                if (focusedTitle != null) {
                    focusedTitle.requestFocus();
                }
                // Returning true consumes the right key; every other direction returns false, so
                // the grid's own handling runs.
                return true;
            }
            return false;
        });
        
        // 设置网格项选中监听
        gridView.setOnItemListener(new GridItemListener());
        
        // 设置网格项点击监听
        adapter.setOnItemClickListener(new CollectItemClickListener(this));
        
        // 加载收藏数据
        loadData();
    }
    
    public final void loadData() {
        // 从数据库加载收藏数据
        List<VodCollect> data = AppDatabase.getInstance().getCollectDao().getAll();
        
        // 复制到新列表
        ArrayList<VodCollect> vodInfoList = new ArrayList<>();
        // Copies the DAO result into a new ArrayList before passing it to the adapter; an empty
        // result gives an empty grid.
        for (VodCollect item : data) {
            vodInfoList.add(item);
        }
        
        // 更新适配器数据
        adapter.setItems(vodInfoList);
    }

    public final void toggleEditMode() {
        editMode = !editMode;
        delTipText.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Edit mode shows the tip and colours the label with the color_FF0057 resource; leaving it
        // hides the tip and restores white.
        delText.setTextColor(editMode ? getResources().getColor(R.color.color_FF0057) : Color.WHITE);
    }

    @Override
    public final void onBackPressed() {
        // 如果处于编辑模式，退出编辑模式
        if (editMode) {
            toggleEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters so that this destroyed activity stops receiving refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // Only type 1 reloads the list; events of any other type are ignored.
        if (event.type == 1) {
            // 当收藏状态发生变化时，重新加载数据
            loadData();
        }
    }
}
