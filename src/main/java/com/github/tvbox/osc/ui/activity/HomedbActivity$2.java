/*
 * Reacts to network changes for HomedbActivity. On the UI thread it redraws the Wi-Fi icon through
 * the status manager. If the network is connected, it logs the connection type and refreshes the
 * page; a disconnect is only logged.
 */
package com.github.tvbox.osc.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import androidx.base.qu;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.BluetoothStatusManager;

class HomedbActivity$2 implements BluetoothStatusManager.NetworkCallback {
    final HomedbActivity this$0;

    public HomedbActivity$2(HomedbActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.github.tvbox.osc.util.BluetoothStatusManager.NetworkCallback
    public void onNetworkChanged(BluetoothStatusManager.NetworkInfo networkInfo) {
        this.this$0.runOnUiThread(() -> updateWifiState(networkInfo));
    }

    private void updateWifiState(BluetoothStatusManager.NetworkInfo networkInfo) {
        ImageView wifiIcon = (ImageView) this.this$0.findViewById(R.id.iv_wifi);
        if (wifiIcon != null) {
            HomedbActivity.getStatusManager(this.this$0).setNetworkDisplay(wifiIcon, networkInfo);
        }
        // The refresh runs on every connected report, even when the icon view is missing, so each
        // repeated connected report reloads the page again.
        if (networkInfo.isConnected) {
            qu.a(new StringBuilder("网络已连接，刷新页面数据: "), networkInfo.connectionType, "HomedbActivity");
            HomedbActivity.refreshPage(this.this$0);
            // Returning here keeps the disconnect log for the not-connected case only.
            return;
        }
        Log.d("HomedbActivity", "网络已断开");
    }
}
