/*
 * Feeds Bluetooth state changes to HomewinActivity's Bluetooth icon. Each change is posted to the
 * UI thread, and the activity's status manager then draws the icon from the reported state.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BluetoothStatusManager;

class HomewinActivity$11 implements BluetoothStatusManager.BluetoothCallback {
    final HomewinActivity this$0;

    public HomewinActivity$11(HomewinActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BluetoothStatusManager.BluetoothCallback
    public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo info) {
        this.this$0.runOnUiThread(() -> updateBluetoothIcon(info));
    }

    private void updateBluetoothIcon(BluetoothStatusManager.BluetoothInfo info) {
        ImageView ivBluetooth = (ImageView) this.this$0.findViewById(R.id.iv_bluetooth);
        // Null means the current layout has no Bluetooth icon, so the update is skipped rather
        // than failing.
        if (ivBluetooth != null) {
            HomewinActivity.getStatusManager(this.this$0).setBluetoothDisplay(ivBluetooth, info);
        }
    }
}
