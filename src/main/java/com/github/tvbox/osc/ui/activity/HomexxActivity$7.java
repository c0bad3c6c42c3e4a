/*
 * Relays battery readings to HomexxActivity's battery icon. Each reading is posted to the UI
 * thread, since views may only change there, and is drawn by the activity's battery manager.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BatteryStatusManager;

class HomexxActivity$7 implements BatteryStatusManager.BatteryCallback {
    final HomexxActivity this$0;

    public HomexxActivity$7(HomexxActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BatteryStatusManager.BatteryCallback
    public void onBatteryChanged(BatteryStatusManager.BatteryInfo info) {
        this.this$0.runOnUiThread(() -> updateBatteryIcon(info));
    }

    private void updateBatteryIcon(BatteryStatusManager.BatteryInfo info) {
        ImageView ivBattery = (ImageView) this.this$0.findViewById(R.id.iv_battery_icon);
        // A missing icon view means the reading is ignored rather than causing a crash.
        if (ivBattery != null) {
            HomexxActivity.getBatteryManager(this.this$0).setBatteryDisplay(ivBattery, info);
        }
    }
}
