/*
 * Receives the loaded app list and stores it on HomedbActivity. It then refreshes the desktop
 * adapter on the UI thread from that stored list.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.util.ToolUtils;

import java.util.List;

class HomedbActivity$13 implements ToolUtils.loadAppInfo {
    final HomedbActivity this$0;

    public HomedbActivity$13(HomedbActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void loadAppInfo(List<AppInfo> appInfoList) {
        // Storing must come first, because the posted refresh reads the list back through
        // getAllAppInfo rather than from the argument.
        HomedbActivity.setAllAppInfo(this.this$0, appInfoList);
        this.this$0.runOnUiThread(() -> refreshAppList());
    }

    private void refreshAppList() {
        HomedbActivity.getDestTopAdapter(this.this$0).setNewData(HomedbActivity.getAllAppInfo(this.this$0));
    }
}
