/*
 * Updates HomewinActivity's Bluetooth icon whenever the reported Bluetooth state changes. The
 * update is posted to the UI thread first, because views may only be changed there, and the
 * drawing is left to the activity's status manager.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BluetoothStatusManager;

class HomewinActivity$3 implements BluetoothStatusManager.BluetoothCallback {
    final HomewinActivity this$0;

    public HomewinActivity$3(HomewinActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BluetoothStatusManager.BluetoothCallback
    public void onBluetoothChanged(BluetoothStatusManager.BluetoothInfo btInfo) {
        this.this$0.runOnUiThread(() -> updateBluetoothIcon(btInfo));
    }

    private void updateBluetoothIcon(BluetoothStatusManager.BluetoothInfo btInfo) {
        ImageView ivBluetooth = (ImageView) this.this$0.findViewById(R.id.iv_bluetooth);
        // The state is discarded when the icon is not part of the current layout.
        if (ivBluetooth != null) {
            HomewinActivity.getStatusManager(this.this$0).setBluetoothDisplay(ivBluetooth, btInfo);
        }
    }
}
