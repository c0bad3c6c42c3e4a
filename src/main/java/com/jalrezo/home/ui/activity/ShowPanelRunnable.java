/*
 * Brings the LivePlayActivity channel panel on screen. It syncs the group and channel selection to
 * the activity's current indexes and focuses the current channel row if that row is bound. It then
 * slides the panel in by animating its left margin from minus its width to 0 over 200 ms, and
 * ShowPanelListener schedules the auto-hide.
 */
package com.jalrezo.home.ui.activity;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.ui.tv.widget.ViewObj;

public final class ShowPanelRunnable implements Runnable {

    public final LivePlayActivity outer;

    public ShowPanelRunnable(LivePlayActivity livePlayActivity) {
        outer = livePlayActivity;
    }

    @Override
    public final void run() {
        // 列表仍在滚动或布局时稍后重试
        if (outer.groupListView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || outer.channelListView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || outer.groupListView.isComputingLayout() || outer.channelListView.isComputingLayout()) {
            // Reposting itself every 100 ms until both lists are idle avoids changing selection
            // and focus while a scroll or layout pass is still moving the rows.
            outer.handler.postDelayed(this, 100L);
            return;
        }

        int oldGroupDefaultIndex = outer.groupAdapter.selectedPosition; // 获取旧的分组选中索引
        int newGroupDefaultIndex = outer.currentGroupIndex;   // 获取新的分组选中索引

        // Rows are redrawn only when the group changed, and then only the old and new rows; -1
        // means there is no row to refresh.
        if (oldGroupDefaultIndex != newGroupDefaultIndex) {
            // 分组发生变化，更新适配器状态
            outer.groupAdapter.selectedPosition = newGroupDefaultIndex; // 更新适配器中的选中索引

            // 刷新旧选中项
            if (oldGroupDefaultIndex != -1) { // 检查旧索引是否有效
                outer.groupAdapter.notifyItemChanged(oldGroupDefaultIndex);
            }

            // 刷新新选中项
            if (outer.groupAdapter.selectedPosition != -1) { // 检查新索引是否有效
                outer.groupAdapter.notifyItemChanged(outer.groupAdapter.selectedPosition);
            }
        }

        outer.channelAdapter.setSelectedPosition(outer.currentChannelIndex);

        RecyclerView.ViewHolder holder = outer.channelListView.findViewHolderForAdapterPosition(outer.currentChannelIndex);
        // A null holder means the row is not laid out, for example because it is scrolled
        // off-screen, so focus is left where it is.
        if (holder != null) {
            holder.itemView.requestFocus();
        }

        outer.channelPanel.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofObject(
                new ViewObj(outer.channelPanel, (ViewGroup.MarginLayoutParams) outer.channelPanel.getLayoutParams()),
                "marginLeft",
                new IntEvaluator(),
                -outer.channelPanel.getLayoutParams().width, 0);
        animator.setDuration(200);
        animator.addListener(new ShowPanelListener(this));
        animator.start();
    }
}
