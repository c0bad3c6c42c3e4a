/*
 * Logs every connected device's name and address, but only for the profile id held in
 * BLE_AUDIO_PROFILE_ID. The list comes from calling the proxy's public getConnectedDevices method
 * by reflection, so any lookup, invocation or cast failure is caught and logged instead of
 * escaping the callback. Disconnecting that profile is logged, and other profiles are ignored in
 * both callbacks.
 */
package com.jalrezo.home.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.List;

// BLE Audio服务监听器
public final class BleAudioServiceListener implements BluetoothProfile.ServiceListener {

    private static final String TAG = "HomeActivity";
    // BluetoothProfile.LE_AUDIO
    private static final int BLE_AUDIO_PROFILE_ID = 22;
    
    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BLE_AUDIO_PROFILE_ID) {
            Log.d(TAG, "✅ BLE Audio服务已连接");
            
            try {
                // 尝试获取BLE Audio设备列表
                java.lang.reflect.Method getConnectedDevicesMethod = 
                        proxy.getClass().getMethod("getConnectedDevices");
                // The cast is unchecked, so a wrong element type would only show up as an
                // exception inside the loop, which the catch below also handles.
                List<BluetoothDevice> devices = 
                        (List<BluetoothDevice>) getConnectedDevicesMethod.invoke(proxy);
                
                if (devices != null && !devices.isEmpty()) {
                    Log.d(TAG, "✅ 找到" + devices.size() + "个BLE Audio设备：");
                    for (BluetoothDevice device : devices) {
                        Log.d(TAG, "  - " + device.getName() + " [" + device.getAddress() + "]");
                    }
                } else {
                    Log.w(TAG, "⚠️ 未找到已连接的BLE Audio设备");
                }
            } catch (Exception e) {
                Log.w(TAG, "获取BLE Audio设备列表失败", e);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile == BLE_AUDIO_PROFILE_ID) {
            Log.d(TAG, "BLE Audio服务已断开");
        }
    }
}
