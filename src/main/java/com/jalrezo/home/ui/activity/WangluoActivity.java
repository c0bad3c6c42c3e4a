/*
 * Shows a network screen that reports the live state of Wi‑Fi, Bluetooth, Ethernet and hotspot,
 * and opens the matching system settings page when a row is tapped. init looks up the views, gets
 * the Wi‑Fi manager and default Bluetooth adapter, and wires the click and switch listeners. It
 * then applies the theme and fills the status labels. refreshConnectionStatus reads each radio
 * from Android APIs on every call and writes text and color into the four status TextViews; init,
 * applyTheme, onResume and the broadcast receiver all call it. The receiver is registered in
 * onResume and removed in onPause, so broadcast-driven updates happen only while the screen is in
 * the foreground, and darkMode is shared by init, onResume and applyTheme to pick light or dark
 * resources.
 */
package com.jalrezo.home.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.ip;
import androidx.base.ThemeHelper;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Set;

public class WangluoActivity extends BaseActivity {
    public View backButton;
    public TextView wifiStatus;
    public TextView ethernetStatus;
    public TextView hotspotStatus;
    public TextView bluetoothStatus;
    /**
     * Comes from the application context in init and is reused by the Wi‑Fi and hotspot sections
     * of refreshConnectionStatus; if it is null, the hotspot lookup throws and the label falls
     * back to "not enabled".
     */
    public WifiManager wifiManager;
    public BluetoothAdapter bluetoothAdapter;
    public Switch dnsAutoSwitch;
    public Switch proxyEnableSwitch;
    public LinearLayout dnsManualLayout;
    public LinearLayout networkTestLayout;
    /**
     * Non-null exactly while registered: onResume sets it and onPause clears it, and the null
     * check in onResume stops a second registration of the same receiver.
     */
    public NetworkStateReceiver receiver;
    /**
     * Holds the theme last applied, so onResume can compare it with the current theme and re-apply
     * only when it has changed.
     */
    public boolean darkMode = false;

    public LinearLayout wifiSettingsLayout;
    public LinearLayout ethernetSettingsLayout;
    public LinearLayout hotspotSettingsLayout;
    public LinearLayout bluetoothSettingsLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wangluo;
    }

    /**
     * Views are looked up first because the listeners, applyTheme and refreshConnectionStatus all
     * use these fields; darkMode is read before applyTheme so the right drawables are chosen on
     * first display.
     */
    @Override
    public final void init() {
        darkMode = ThemeHelper.isDarkMode(this);
        backButton = findViewById(R.id.iv_back);
        // The back arrow and the title both call the base back handling, so tapping the title also
        // leaves the screen.
        backButton.setOnClickListener(view -> super.onBackPressed());
        findViewById(R.id.tv_title).setOnClickListener(view -> super.onBackPressed());
        wifiStatus = findViewById(R.id.tv_wifi_status);
        ethernetStatus = findViewById(R.id.tv_ethernet_status);
        hotspotStatus = findViewById(R.id.tv_hotspot_status);
        bluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        dnsAutoSwitch = findViewById(R.id.switch_dns_auto);
        proxyEnableSwitch = findViewById(R.id.switch_proxy_enable);
        dnsManualLayout = findViewById(R.id.ll_dns_manual);
        networkTestLayout = findViewById(R.id.ll_network_test);
        wifiSettingsLayout = findViewById(R.id.ll_wifi_settings);
        ethernetSettingsLayout = findViewById(R.id.ll_ethernet_settings);
        hotspotSettingsLayout = findViewById(R.id.ll_hotspot_settings);
        bluetoothSettingsLayout = findViewById(R.id.ll_bluetooth_settings);

        // 初始化管理器
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The default adapter is null on devices without Bluetooth; refreshConnectionStatus checks
        // for that before using it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 设置点击事件
        // WiFi设置：打开系统WiFi列表页
        wifiSettingsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        });

        // 以太网设置：打开系统以太网/网络设置页
        ethernetSettingsLayout.setOnClickListener(v -> {
            // This action string is not a public Settings constant, so startActivity can throw
            // when nothing handles it. The chain then tries wireless settings and finally general
            // settings, and that last call has no catch, so a failure there leaves the click
            // handler.
            try {
                // 尝试打开以太网设置
                Intent intent = new Intent("android.settings.ETHERNET_SETTINGS");
                startActivity(intent);
            } catch (Exception e) {
                // 如果打开以太网设置失败，打开网络设置
                try {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                } catch (Exception e2) {
                    // 如果也失败，打开通用网络设置
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // 热点设置：直接跳转到系统热点设置页面
        hotspotSettingsLayout.setOnClickListener(v -> {
            // Same three-step fallback as the Ethernet row: the tether page, then wireless
            // settings, then general settings, with only the first two attempts guarded.
            try {
                // 尝试直接跳转到热点设置页面
                Intent intent = new Intent("android.settings.TETHER_SETTINGS");
                startActivity(intent);
            } catch (Exception e) {
                // 如果直接跳转失败，打开网络和互联网设置页面
                try {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                } catch (Exception e2) {
                    // 如果也失败，打开通用设置页面
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // 蓝牙设置：打开系统蓝牙设备列表页
        bluetoothSettingsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        });

        // 设置开关监听
        dnsAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener fires only on later toggles, not when it is attached, so the manual DNS
            // section starts with whatever visibility the layout gives it until the switch is
            // first changed.
            if (isChecked) {
                // 自动DNS模式：隐藏手动配置选项
                dnsManualLayout.setVisibility(android.view.View.GONE);
            } else {
                // 手动DNS模式：显示手动配置选项
                dnsManualLayout.setVisibility(android.view.View.VISIBLE);
            }
        });

        proxyEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        networkTestLayout.setOnClickListener(v -> Toast.makeText(this, "功能开发中", Toast.LENGTH_SHORT).show());

        // 应用主题
        applyTheme();

        // 初始化连接状态
        refreshConnectionStatus();
    }

    /**
     * 应用主题（深色/浅色）
     */
    public final void applyTheme() {
        // 统一应用卡片主题
        int[] cardIds = {
            R.id.card_network_connections,
            R.id.card_dns_settings,
            R.id.card_proxy_settings
        };
        ip.a(this, cardIds);

        // 应用网络连接项背景
        int[] networkItemIds = {
            R.id.ll_wifi_settings,
            R.id.ll_ethernet_settings,
            R.id.ll_hotspot_settings,
            R.id.ll_bluetooth_settings,
            R.id.ll_dns_auto,
            R.id.ll_proxy_enable
        };
        
        // Each id is looked up and null-checked, so a layout that lacks one of these rows skips it
        // instead of crashing.
        for (int id : networkItemIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setBackgroundResource(darkMode ? 
                    R.drawable.btn_network_item_dark : R.drawable.btn_network_item);
            }
        }

        // 应用输入框背景
        View dnsPrimaryEdit = findViewById(R.id.et_dns_primary);
        // The two DNS input fields get the same light or dark background and are also skipped if
        // absent.
        if (dnsPrimaryEdit != null) {
            dnsPrimaryEdit.setBackgroundResource(darkMode ? 
                R.drawable.edit_text_apple_dark : R.drawable.edit_text_apple);
        }

        View dnsSecondaryEdit = findViewById(R.id.et_dns_secondary);
        if (dnsSecondaryEdit != null) {
            dnsSecondaryEdit.setBackgroundResource(darkMode ? 
                R.drawable.edit_text_apple_dark : R.drawable.edit_text_apple);
        }

        // 更新文字颜色
        int textColor = darkMode ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
        // textColor holds a color resource id, not a color value; each setTextColor call resolves
        // it through getColorStateList.
        TextView tvNetworkTitle = findViewById(R.id.tv_network_title);
        TextView tvDnsTitle = findViewById(R.id.tv_dns_title);
        TextView tvProxyTitle = findViewById(R.id.tv_proxy_title);
        if (tvNetworkTitle != null) tvNetworkTitle.setTextColor(getResources().getColorStateList(textColor));
        if (tvDnsTitle != null) tvDnsTitle.setTextColor(getResources().getColorStateList(textColor));
        if (tvProxyTitle != null) tvProxyTitle.setTextColor(getResources().getColorStateList(textColor));
        
        TextView tvWifiLabel = findViewById(R.id.tv_wifi_label);
        TextView tvEthernetLabel = findViewById(R.id.tv_ethernet_label);
        TextView tvHotspotLabel = findViewById(R.id.tv_hotspot_label);
        TextView tvBluetoothLabel = findViewById(R.id.tv_bluetooth_label);
        TextView tvDnsAutoLabel = findViewById(R.id.tv_dns_auto_label);
        TextView tvProxyLabel = findViewById(R.id.tv_proxy_label);
        if (tvWifiLabel != null) tvWifiLabel.setTextColor(getResources().getColorStateList(textColor));
        if (tvEthernetLabel != null) tvEthernetLabel.setTextColor(getResources().getColorStateList(textColor));
        if (tvHotspotLabel != null) tvHotspotLabel.setTextColor(getResources().getColorStateList(textColor));
        if (tvBluetoothLabel != null) tvBluetoothLabel.setTextColor(getResources().getColorStateList(textColor));
        if (tvDnsAutoLabel != null) tvDnsAutoLabel.setTextColor(getResources().getColorStateList(textColor));
        if (tvProxyLabel != null) tvProxyLabel.setTextColor(getResources().getColorStateList(textColor));

        // 刷新连接状态显示
        refreshConnectionStatus();

        Log.d("WangluoActivity", "🎨 主题已应用 (使用 AppleThemeHelper): " + (darkMode ? "暗色" : "浅色"));
    }

    /**
     * 获取以太网 IP（遍历名称含 eth / lan 的接口）
     */
    public final String getEthernetIp() {
        // Returns the first non-loopback IPv4 address of the first matching interface in
        // enumeration order. It returns null when nothing matches, and any exception thrown while
        // listing interfaces or addresses also ends in null.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                String name = intf.getName().toLowerCase();
                // 只对名称含 eth/lan 的接口抓 IP
                if (name.startsWith("wlan") || (!name.contains("eth") && !name.contains("lan"))) continue;
                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    // IPv6 and loopback addresses are passed over, so an interface that only has
                    // those yields no result and the loop moves on to the next interface.
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Calls isConnected on the device by reflection. A missing method, a failed invocation or any
     * other exception gives false, and a null result also gives false because only Boolean.TRUE
     * matches.
     */
    private boolean isDeviceConnected(BluetoothDevice d) {
        try {
            Method m = d.getClass().getMethod("isConnected");
            return Boolean.TRUE.equals(m.invoke(d));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新各连接状态显示
     * 每次从Android API实时读取，不做静态缓存
     */
    public final void refreshConnectionStatus() {
        // ══ WiFi ══
        try {
            // Wi‑Fi counts as connected only when the manager exists, Wi‑Fi is enabled, the
            // network id is not -1, and the SSID is a real name; every other path, including any
            // exception, shows gray "not connected".
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                    String ssid = wifiInfo.getSSID();
                    // These placeholder SSIDs are treated as no connection. Surrounding quotes are
                    // then stripped, so a reported "\"Home\"" displays as Home.
                    if (ssid != null && !ssid.equals("<unknown ssid>") && !ssid.equals("0x")) {
                        ssid = ssid.replace("\"", "");
                        // 同时获取IP地址
                        String ip = null;
                        // The IP lookup has its own try, so a failure here leaves ip null and the
                        // label still shows the SSID alone.
                        try {
                            if (wifiManager != null) {
                                WifiInfo info = wifiManager.getConnectionInfo();
                                if (info != null) {
                                    int ipInt = info.getIpAddress();
                                    if (ipInt != 0) {
                                        ip = String.format("%d.%d.%d.%d",
                                            (ipInt & 0xff),
                                            (ipInt >> 8 & 0xff),
                                            (ipInt >> 16 & 0xff),
                                            (ipInt >> 24 & 0xff));
                                    }
                                }
                            }
                        } catch (Exception ignored) {}
                        if (ip != null && !ip.isEmpty()) {
                            wifiStatus.setText("已连接：" + ssid + "\nIP：" + ip);
                        } else {
                            wifiStatus.setText("已连接：" + ssid);
                        }
                        // Each branch sets both text and color together: green for connected, gray
                        // otherwise, so a label never keeps a stale color from an earlier refresh.
                        wifiStatus.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        wifiStatus.setText("未连接");
                        wifiStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    }
                } else {
                    wifiStatus.setText("未连接");
                    wifiStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
                }
            } else {
                wifiStatus.setText("未连接");
                wifiStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {
            wifiStatus.setText("未连接");
            wifiStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

        // ══ 蓝牙 ══
        try {
            // Shows "not connected" when the adapter is missing or off, when there are no bonded
            // devices, or when no bonded device both has a name and reports a live connection. A
            // permission or other exception from the adapter calls lands in the catch with the
            // same result.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> bonded = bluetoothAdapter.getBondedDevices();
                if (bonded != null && !bonded.isEmpty()) {
                    boolean found = false;
                    // Only paired devices that report a live connection count. The first such device
                    // with a non-null name is shown and the loop stops, so the set's iteration order
                    // decides which name appears.
                    for (BluetoothDevice d : bonded) {
                        if (d.getName() != null && isDeviceConnected(d)) {
                            bluetoothStatus.setText("已连接：" + d.getName());
                            bluetoothStatus.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                            found = true;
                            break;
                        }
                    }
                    // 没有已连接的带名称设备
                    if (!found) {
                        bluetoothStatus.setText("未连接");
                        bluetoothStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    }
                } else {
                    bluetoothStatus.setText("未连接");
                    bluetoothStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
                }
            } else {
                bluetoothStatus.setText("未连接");
                bluetoothStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {
            bluetoothStatus.setText("未连接");
            bluetoothStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

        // ══ 以太网 ══
        try {
            // The connected state comes from ConnectivityManager, while the address comes from the
            // separate interface scan. The label can therefore read connected without an IP when
            // no interface name matches the filter.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ethInfo = null;
            if (cm != null) {
                ethInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            }
            if (ethInfo != null && ethInfo.isConnected()) {
                // 抓取以太网接口 IP
                String ethIp = getEthernetIp();
                if (ethIp != null && !ethIp.isEmpty()) {
                    ethernetStatus.setText("已连接\nIP：" + ethIp);
                } else {
                    ethernetStatus.setText("已连接");
                }
                ethernetStatus.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            } else {
                ethernetStatus.setText("未连接");
                ethernetStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {
            ethernetStatus.setText("未连接");
            ethernetStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

        // ══ 热点 ══
        try {
            // getDeclaredMethod finds only methods declared on the runtime class itself, not
            // inherited ones. A missing method, a null wifiManager, a denied call or a null result
            // that fails to unbox all fall into the catch and show "not enabled".
            Method isWifiApEnabled = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            isWifiApEnabled.setAccessible(true);
            boolean isEnabled = (Boolean) isWifiApEnabled.invoke(wifiManager);
            if (isEnabled) {
                hotspotStatus.setText("已开启");
                hotspotStatus.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            } else {
                hotspotStatus.setText("未开启");
                hotspotStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {
            hotspotStatus.setText("未开启");
            hotspotStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Runs on every return to the foreground. When the theme has changed, applyTheme already
     * refreshes the statuses, so they are refreshed twice on that pass.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // 每次回到前台检查主题是否变化
        boolean currentDarkMode = ThemeHelper.isDarkMode(this);
        if (currentDarkMode != darkMode) {
            darkMode = currentDarkMode;
            applyTheme();
        }
        
        // 注册网络状态变化监听
        if (receiver == null) {
            // The filter holds the same four actions that onReceive checks: Wi‑Fi network state,
            // Wi‑Fi on/off, Bluetooth on/off and general connectivity.
            receiver = new NetworkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
        }
        
        // 每次回到前台刷新连接状态
        refreshConnectionStatus();
    }
    
    /**
     * Unregisters so broadcasts stop reaching a paused screen. Any exception from unregistering is
     * swallowed, and the field is cleared so the next onResume registers a new receiver.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // 取消注册监听
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                // 忽略异常
            }
            receiver = null;
        }
    }

    /**
     * 网络状态变化监听器
     */
    public final class NetworkStateReceiver extends BroadcastReceiver {
        /**
         * Inner, non-static class, so it can call the activity's refreshConnectionStatus directly.
         * Any of the four registered actions triggers a full refresh of all four status labels,
         * not just the one that changed, and it runs on the main thread, so it can update the
         * views directly.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) ||
                WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) ||
                BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) ||
                ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // 网络状态变化，刷新连接状态
                refreshConnectionStatus();
            }
        }
    }
}
