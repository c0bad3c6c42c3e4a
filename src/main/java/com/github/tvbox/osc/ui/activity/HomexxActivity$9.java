/*
 * Updates HomexxActivity's Bluetooth icon on each Bluetooth state change, posting the work to the
 * UI thread. Unlike the activity's other Bluetooth callback, it draws through getBluetoothManager
 * rather than getStatusManager.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BluetoothStatusManager;

class HomexxActivity$9 implements BluetoothStatusManager.BluetoothCallback {
    final HomexxActivity this$0;

    public HomexxActivity$9(HomexxActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BluetoothStatusManager.BluetoothCallback
    public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo info) {
        this.this$0.runOnUiThread(() -> updateBluetoothIcon(info));
    }

    private void updateBluetoothIcon(BluetoothStatusManager.BluetoothInfo info) {
        ImageView ivBluetooth = (ImageView) this.this$0.findViewById(R.id.iv_bluetooth);
        // Null means the current layout has no Bluetooth icon, so nothing is drawn.
        if (ivBluetooth != null) {
            HomexxActivity.getBluetoothManager(this.this$0).setBluetoothDisplay(ivBluetooth, info);
        }
    }
}
