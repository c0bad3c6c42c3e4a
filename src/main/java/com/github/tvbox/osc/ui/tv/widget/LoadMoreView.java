/*
 * Gives its base class one layout resource and the ids of three views inside it: the loading view,
 * the load-failed view and the load-ended view.
 */
package com.github.tvbox.osc.ui.tv.widget;

import androidx.base.x80;

import com.github.tvbox.osc.R;

public final class LoadMoreView extends x80 {

    @Override
    public int getLayoutId() {
        return R.layout.item_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
