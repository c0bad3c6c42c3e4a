/*
 * Relays battery readings to HomedbActivity's battery icon. Each reading is posted to the UI
 * thread, because Android views may only be changed there; the icon is then looked up and passed
 * with the reading to the activity's battery manager, which draws it.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BatteryStatusManager;

class HomedbActivity$10 implements BatteryStatusManager.BatteryCallback {
    final HomedbActivity this$0;

    public HomedbActivity$10(HomedbActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BatteryStatusManager.BatteryCallback
    public void onBatteryChanged(BatteryStatusManager.BatteryInfo info) {
        this.this$0.runOnUiThread(() -> updateBatteryIcon(info));
    }

    private void updateBatteryIcon(BatteryStatusManager.BatteryInfo info) {
        ImageView ivBattery = (ImageView) this.this$0.findViewById(R.id.iv_battery_icon);
        // When the current layout has no battery icon, the lookup returns null and the reading is
        // dropped.
        if (ivBattery != null) {
            HomedbActivity.getBatteryManager(this.this$0).setBatteryDisplay(ivBattery, info);
        }
    }
}
