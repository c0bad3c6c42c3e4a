/*
 * Keeps HomexxActivity's Bluetooth icon in step with the reported Bluetooth state. Each change is
 * posted to the UI thread, and the activity's status manager draws the icon there.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BluetoothStatusManager;

class HomexxActivity$32 implements BluetoothStatusManager.BluetoothCallback {
    final HomexxActivity this$0;

    public HomexxActivity$32(HomexxActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BluetoothStatusManager.BluetoothCallback
    public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo info) {
        this.this$0.runOnUiThread(() -> updateBluetoothIcon(info));
    }

    private void updateBluetoothIcon(BluetoothStatusManager.BluetoothInfo info) {
        ImageView ivBluetooth = (ImageView) this.this$0.findViewById(R.id.iv_bluetooth);
        // When the layout has no Bluetooth icon, the lookup is null and the change is dropped.
        if (ivBluetooth != null) {
            HomexxActivity.getStatusManager(this.this$0).setBluetoothDisplay(ivBluetooth, info);
        }
    }
}
