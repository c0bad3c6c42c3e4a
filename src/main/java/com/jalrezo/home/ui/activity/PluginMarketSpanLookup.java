/*
 * Every grid position gets a span of one, so each item takes exactly one column whatever view type
 * the adapter reports.
 */
package com.jalrezo.home.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

// 自定义 SpanSizeLookup
public final class PluginMarketSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final PluginMarketActivity activity;

    public PluginMarketSpanLookup(PluginMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        activity.adapter.getItemViewType(position);
        // 始终返回 1，表示每个Item占 1 个网格
        return 1;
    }
}
