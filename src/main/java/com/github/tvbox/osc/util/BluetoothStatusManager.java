/*
 * Tracks Bluetooth and network connectivity for the app through one shared instance and reports
 * changes to registered listeners. `init` stores the application context, looks up the Bluetooth
 * adapter and connectivity service, and registers two broadcast receivers. Those receivers turn
 * system broadcasts into fresh `BluetoothInfo` or `NetworkInfo` snapshots and pass them to every
 * listener in the matching list. Callers can also poll the current state directly and map a
 * snapshot to a drawable on an `ImageView`. `destroy` unregisters the receivers, empties both
 * listener lists and drops the system references, so `init` must run again before further use.
 */
package com.github.tvbox.osc.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.ImageView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothStatusManager {
    private static final String TAG = "BluetoothStatusManager";
    
    // 蓝牙状态常量
    public static final int BLUETOOTH_STATE_OFF = 10;
    /**
     * These values match `BluetoothAdapter.STATE_*` (10 off, 11 turning on, 12 on, 13 turning
     * off), so a raw `EXTRA_STATE` value can be compared with them directly.
     */
    public static final int BLUETOOTH_STATE_ON = 12;
    public static final int BLUETOOTH_STATE_TURNING_OFF = 13;
    public static final int BLUETOOTH_STATE_TURNING_ON = 11;
    
    // 网络类型常量
    public static final int NETWORK_TYPE_NONE = -1;
    /**
     * These match the `ConnectivityManager.TYPE_*` values, so `networkType` can hold
     * `NetworkInfo.getType()` unchanged, with -1 added for "no connection".
     */
    public static final int NETWORK_TYPE_MOBILE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_ETHERNET = 9;
    
    /**
     * Created lazily by `getInstance` and never cleared, not even by `destroy`.
     */
    private static BluetoothStatusManager instance;
    /**
     * Holds the application context, never an Activity, so the long-lived singleton does not keep
     * a screen alive; it is null before `init` and after `destroy`.
     */
    private Context context;
    
    // 回调接口
    private List<BluetoothCallback> callbacks = new ArrayList<>();
    /**
     * Null when the device has no Bluetooth adapter, and also before `init` and after `destroy`;
     * every Bluetooth query checks for null first.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver bluetoothReceiver;
    /**
     * Guards against registering the same receiver twice and against unregistering one that was
     * never registered.
     */
    private boolean isBluetoothRegistered = false;
    
    // 网络相关
    private ConnectivityManager connectivityManager;
    /**
     * Network listeners are kept apart from the Bluetooth ones so that each broadcast type only
     * reaches its own subscribers.
     */
    private List<NetworkCallback> networkCallbacks = new ArrayList<>();
    private BroadcastReceiver networkReceiver;
    private boolean isNetworkRegistered = false;

    public interface BluetoothCallback {
        void onBluetoothChanged(BluetoothInfo info);
    }

    // 蓝牙信息类
    public static class BluetoothInfo {
        public boolean isEnabled;
        public boolean isConnected;
        /**
         * Holds a raw `BluetoothAdapter` state when it comes from a state-change broadcast, but
         * only 12 or 10 when it is derived from the enabled flag.
         */
        public int state;
        
        @Override
        public String toString() {
            return String.format("BluetoothInfo{enabled=%s, connected=%s, state=%d}", 
                isEnabled, isConnected, state);
        }
    }

    public interface NetworkCallback {
        void onNetworkChanged(NetworkInfo info);
    }

    // 网络信息类
    public static class NetworkInfo {
        public boolean isConnected;
        public int networkType; // -1:无网络, 0:移动网络, 1:WiFi, 9:以太网
        public String connectionType; // 字符串描述：WiFi, 移动网络, 以太网, 其他网络, 无网络
        public String networkName; // 网络名称
        
        @Override
        public String toString() {
            return String.format("NetworkInfo{connected=%s, type=%d, connectionType='%s', name='%s'}", 
                isConnected, networkType, connectionType, networkName);
        }
    }
    
    // 单例模式
    private BluetoothStatusManager() {}
    
    /**
     * The method is synchronized so that two threads calling it at the same time cannot create two
     * instances.
     */
    public static synchronized BluetoothStatusManager getInstance() {
        if (instance == null) {
            instance = new BluetoothStatusManager();
        }
        return instance;
    }
    
    // 初始化
    public void init(Context context) {
        // Only the application context is stored, because the receivers registered on it outlive
        // any single screen.
        this.context = context.getApplicationContext();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both receivers need the context assigned above, since each register method skips
        // registration while the context is null.
        registerBluetoothReceiver();
        registerNetworkReceiver();
    }
    
    // 注册蓝牙广播接收器
    private void registerBluetoothReceiver() {
        // The receiver object is built once and reused, so a later `init` after `destroy`
        // registers the same instance again.
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        updateBluetoothState(intent);
                    } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                        updateBluetoothConnection(true);
                    } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                        updateBluetoothConnection(false);
                    }
                }
            };
        }
        
        // A second `init` call sees the flag set and does not register again.
        if (!isBluetoothRegistered && context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            
            // The filter covers adapter on/off transitions and link connects and disconnects for
            // any remote device.
            context.registerReceiver(bluetoothReceiver, filter);
            isBluetoothRegistered = true;
            Log.d(TAG, "蓝牙状态广播接收器已注册");
        }
    }
    
    // 注册网络广播接收器
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        updateNetworkState();
                    }
                }
            };
        }
        
        // Uses the same guard as the Bluetooth receiver: it registers once per `init`/`destroy`
        // cycle and is skipped while the context is null.
        if (!isNetworkRegistered && context != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, filter);
            isNetworkRegistered = true;
            Log.d(TAG, "网络状态广播接收器已注册");
        }
    }
    
    /**
     * 注册蓝牙状态回调
     */
    public void registerCallback(BluetoothCallback callback) {
        // Duplicates are detected with `equals`, so adding the same listener twice still produces
        // only one notification per change.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
            Log.d(TAG, "蓝牙状态回调已注册");
        }
    }

    /**
     * 取消蓝牙状态订阅
     */
    public void unregisterCallback(BluetoothCallback callback) {
        if (callback != null) {
            // Removing a listener that was never added does nothing, but the log line is written
            // anyway.
            callbacks.remove(callback);
            Log.d(TAG, "蓝牙状态回调已取消注册");
        }
    }
    
    // 注册网络状态回调
    public void registerNetworkCallback(NetworkCallback callback) {
        if (callback != null && !networkCallbacks.contains(callback)) {
            networkCallbacks.add(callback);
            Log.d(TAG, "网络状态回调已注册");
        }
    }
    
    // 取消网络状态回调
    public void unregisterNetworkCallback(NetworkCallback callback) {
        if (callback != null) {
            networkCallbacks.remove(callback);
            Log.d(TAG, "网络状态回调已取消注册");
        }
    }

    
    /**
     * 设置蓝牙图标
     */
    public void setBluetoothDisplay(ImageView imageView, BluetoothInfo info) {
        // A null view or null snapshot is ignored, so callers can pass the result of a lookup
        // without checking it first.
        if (imageView == null || info == null) return;
        imageView.setImageResource(getBluetoothIconResource(info));
    }
    
    /**
     * 设置网络图标
     */
    public void setNetworkDisplay(ImageView imageView, NetworkInfo info) {
        if (imageView == null || info == null) return;
        imageView.setImageResource(getNetworkIconResource(info));
    }

    /**
     * 更新蓝牙连接状态
     */
    private void updateBluetoothConnection(boolean isConnected) {
        // Called on link connect or disconnect events, which carry no adapter state, so the
        // enabled flag is read live from the adapter; `isConnected` is taken from the event and
        // reports only the latest link change.
        BluetoothInfo info = new BluetoothInfo();
        info.isEnabled = isBluetoothEnabled();
        info.isConnected = isConnected;
        info.state = info.isEnabled ? BLUETOOTH_STATE_ON : BLUETOOTH_STATE_OFF;
        
        notifyBluetoothChanged(info);
        Log.d(TAG, String.format("蓝牙连接状态更新: %s", 
            isConnected ? "已连接" : "已断开"));
    }

    /**
     * 更新蓝牙状态
     */
    private void updateBluetoothState(Intent intent) {
        // If the broadcast lacks the extra, `BluetoothAdapter.ERROR` is stored, which counts as
        // not enabled.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        
        BluetoothInfo info = new BluetoothInfo();
        // Only the fully-on state counts as enabled; for example, state 11 (turning on) gives
        // `isEnabled=false`, while `state` still reports 11.
        info.isEnabled = state == BluetoothAdapter.STATE_ON;
        // Because `&&` short-circuits, the bonded-device scan runs only when the adapter is
        // reported on.
        info.isConnected = info.isEnabled && isBluetoothConnected();
        info.state = state;
        
        notifyBluetoothChanged(info);
        Log.d(TAG, String.format("蓝牙状态更新: %s, 连接状态: %s", 
            info.isEnabled ? "开启" : "关闭",
            info.isConnected ? "已连接" : "未连接"));
    }
    
    /**
     * 更新网络状态
     */
    private void updateNetworkState() {
        // Requires `init` to have run and `destroy` not yet, because `connectivityManager` is
        // dereferenced without a null check.
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        NetworkInfo info = new NetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            info.isConnected = true;
            // The platform type number is stored as is; `getNetworkIconResource` later compares it
            // with the `NETWORK_TYPE_*` constants.
            info.networkType = networkInfo.getType();
            info.networkName = getNetworkName(networkInfo);
            
            // 设置连接类型字符串
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // `connectionType` is a short label, while `getNetworkName` gives a separate name,
                // for example "WiFi" versus "WiFi网络".
                info.connectionType = "WiFi";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                info.connectionType = "移动网络";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                info.connectionType = "以太网";
            } else {
                info.connectionType = "其他网络";
            }
        } else {
            info.isConnected = false;
            // With no network, the type is -1 and the name is empty rather than null, so callers
            // can show the fields without null checks.
            info.networkType = NETWORK_TYPE_NONE;
            info.connectionType = "无网络";
            info.networkName = "";
        }
        
        notifyNetworkChanged(info);
        Log.d(TAG, String.format("网络状态更新: %s, 类型: %s", 
            info.isConnected ? "已连接" : "未连接", info.connectionType));
    }
    
    /**
     * 获取当前蓝牙信息
     */
    public BluetoothInfo getCurrentBluetoothInfo() {
        // Polls the adapter directly instead of relying on broadcasts, so it gives a valid answer
        // even before any event has arrived.
        BluetoothInfo info = new BluetoothInfo();
        info.isEnabled = isBluetoothEnabled();
        info.isConnected = info.isEnabled && isBluetoothConnected();
        // The derived state is only ever 12 or 10, so transitional states such as turning on are
        // not reported here.
        info.state = info.isEnabled ? BLUETOOTH_STATE_ON : BLUETOOTH_STATE_OFF;
        return info;
    }
    
    // 获取当前网络信息
    public NetworkInfo getCurrentNetworkInfo() {
        // Builds the same snapshot as `updateNetworkState` but returns it instead of notifying
        // listeners, so changes to one branch must be made in both.
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        NetworkInfo info = new NetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            info.isConnected = true;
            info.networkType = networkInfo.getType();
            info.networkName = getNetworkName(networkInfo);
            
            // 设置连接类型字符串
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                info.connectionType = "WiFi";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                info.connectionType = "移动网络";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                info.connectionType = "以太网";
            } else {
                info.connectionType = "其他网络";
            }
        } else {
            info.isConnected = false;
            info.networkType = NETWORK_TYPE_NONE;
            info.connectionType = "无网络";
            info.networkName = "";
        }
        
        return info;
    }

    /**
     * 获取蓝牙状态对应的 drawable 资源 ID
     */
    private int getBluetoothIconResource(BluetoothInfo info) {
        // The checks run in order: disabled wins over connected, so a stale connected flag with
        // Bluetooth off still shows the off icon.
        if (!info.isEnabled) {
            return R.drawable.bluetooth_off;  // 蓝牙关闭
        } else if (info.isConnected) {
            return R.drawable.bluetooth_connected;  // 蓝牙已连接
        } else {
            return R.drawable.bluetooth_on;  // 蓝牙已开但未连接
        }
    }
    
    // 获取网络状态对应的drawable资源ID
    private int getNetworkIconResource(NetworkInfo info) {
        // Only the type number is consulted, not `connectionType`; for example, type 9 with
        // `isConnected=true` gives `net_eth`.
        if (!info.isConnected) {
            return R.drawable.net_no;  // 断开
        } else {
            // 根据网络类型返回不同的图标
            if (info.networkType == NETWORK_TYPE_WIFI) {
                return R.drawable.net_wifi;  // WiFi图标
            } else if (info.networkType == NETWORK_TYPE_MOBILE) {
                // Mobile data uses the generic other-network drawable.
                return R.drawable.ic_other_net;  // 移动网络图标
            } else if (info.networkType == NETWORK_TYPE_ETHERNET) {
                return R.drawable.net_eth;  // 以太网图标
            } else {
                // Any type other than 0, 1 or 9, for example a VPN, falls back to the WiFi
                // drawable.
                return R.drawable.net_wifi;  // 默认使用WiFi图标
            }
        }
    }
    
    // 获取网络名称
    private String getNetworkName(android.net.NetworkInfo networkInfo) {
        // Types other than WiFi, mobile and Ethernet all share the "未知网络" label.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi网络";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "移动网络";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "以太网";
        }
        return "未知网络";
    }
    
    // 检查蓝牙是否已启用
    private boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
    
    // 检查蓝牙是否已连接
    private boolean isBluetoothConnected() {
        // The enabled check is repeated so the method stays correct when it is called on its own.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // 检查已绑定的设备
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                try {
                    // 使用反射检查设备是否已连接
                    java.lang.reflect.Method method = device.getClass().getMethod("isConnected");
                    Boolean isConnected = (Boolean) method.invoke(device);
                    // The null check guards the unboxing of the reflective result; the scan stops
                    // at the first connected device.
                    if (isConnected != null && isConnected) {
                        return true;
                    }
                } catch (Exception e) {
                    // 反射失败时仅记录日志
                    Log.d(TAG, "无法检查设备连接状态: " + e.getMessage());
                }
            }
        }
        // Also reached when no adapter is present, when it is off, or when no bonded device
        // reports a connection.
        return false;
    }
    
    // 通知网络状态变化
    private void notifyNetworkChanged(NetworkInfo info) {
        // Each callback runs in its own try block, so one failing listener does not stop the rest
        // from being notified.
        for (NetworkCallback callback : networkCallbacks) {
            try {
                callback.onNetworkChanged(info);
            } catch (Exception e) {
                Log.e(TAG, "网络状态回调执行失败", e);
            }
        }
    }
    
    // 通知蓝牙状态变化
    private void notifyBluetoothChanged(BluetoothInfo info) {
        // Listeners are called in the order they were registered, on the thread that delivered the
        // broadcast.
        for (BluetoothCallback callback : callbacks) {
            try {
                callback.onBluetoothChanged(info);
            } catch (Exception e) {
                Log.e(TAG, "蓝牙状态回调执行失败", e);
            }
        }
    }
    
    public void destroy() {
        // Each unregister step is guarded separately, so a failure on the Bluetooth receiver does
        // not prevent the network receiver from being unregistered.
        if (isBluetoothRegistered && context != null && bluetoothReceiver != null) {
            try {
                context.unregisterReceiver(bluetoothReceiver);
                // The flag is reset only after a successful unregister; if it throws, the flag
                // stays true.
                isBluetoothRegistered = false;
                Log.d(TAG, "蓝牙状态广播接收器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销蓝牙状态广播接收器失败", e);
            }
        }
        
        if (isNetworkRegistered && context != null && networkReceiver != null) {
            try {
                context.unregisterReceiver(networkReceiver);
                isNetworkRegistered = false;
                Log.d(TAG, "网络状态广播接收器已注销");
            } catch (Exception e) {
                Log.e(TAG, "注销网络状态广播接收器失败", e);
            }
        }
        
        // Listeners are dropped too, so after `destroy` and a new `init`, subscribers must
        // register again.
        callbacks.clear();
        networkCallbacks.clear();
        // With the context null, a later register call does nothing until `init` supplies a new
        // context.
        context = null;
        bluetoothAdapter = null;
        connectivityManager = null;
    }
}
