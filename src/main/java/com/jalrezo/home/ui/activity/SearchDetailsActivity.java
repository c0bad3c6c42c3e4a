/*
 * Supplies the search details layout to BaseActivity; init is empty, so it does no setup of its
 * own.
 */
package com.jalrezo.home.ui.activity;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

/**
 * @description: 详情活动
 */
public class SearchDetailsActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_details;

    }

    @Override
    public final void init() {

    }
}
