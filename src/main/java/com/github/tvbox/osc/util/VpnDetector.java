/*
 * Detects a VPN or HTTP proxy, and reacts either by restarting into HomeActivity or by ending the
 * process. Proxy detection reads the http.proxyHost and http.proxyPort system properties. VPN
 * detection either scans network interfaces for tun0 or ppp0 (isUseVpn, with a toast) or asks
 * ConnectivityManager for a VPN transport (isVpnActive, silent). detectVpnOrProxy and
 * exitOnVpnOrProxy act only when the config value is exactly "0", while the one-argument
 * checkAndHandleVpnProxy always checks.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.HomeActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class VpnDetector {

    private static final String TAG = "VpnDetector";

    // 按配置值检测VPN/代理，检测到时跳转到启动页
    public static boolean checkAndHandleVpnProxy(Context context, String configValue) {
        // Returns exactly what detectVpnOrProxy returns for the same arguments.
        return detectVpnOrProxy(context, configValue);
    }

    /**
     * VPN和代理检测逻辑
     * @param context 上下文
     * @param configValue 配置值，"0"表示需要检测
     * @return true=检测到VPN/代理并已跳转到启动页，false=检测通过或不需要检测
     */
    public static boolean detectVpnOrProxy(Context context, String configValue) {
        // 配置值为"0"时才需要检测
        if ("0".equals(configValue)) {
            // 检查是否使用了 VPN 或者 代理
            if (isUseProxy(context) || isUseVpn(context)) {
                // 重启应用到StartActivity
                restartToStartActivity(context);
                // Reached only for "0" when a check hits. isUseProxy runs first, and if it hits,
                // isUseVpn is skipped, so at most one toast is shown before HomeActivity starts.
                return true; // 检测到VPN/代理并已处理
            }
        }
        // Any other config value, including null, skips detection entirely.
        return false; // 检测通过
    }

    /**
     * 检测手机是否全局代理了网络
     * 判断 依据是 http.proxyHost 和 http.proxyPort 是否为空
     *
     * @return boolean true 走了代理，false未走代理
     */
    public static boolean isProxyNet() {
        String proxyHost = System.getProperty("http.proxyHost");
        // A missing port property reads as -1, while a non-numeric one makes parseInt throw to the
        // caller. A true result needs both a non-empty host and a port other than -1.
        int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort", "-1"));
        return (proxyHost != null && !proxyHost.isEmpty()) && proxyPort != -1;
    }

    public static boolean isUseProxy(Context context) {
        if (isProxyNet()) {
            // The toast is shown as part of detection; isProxyNet gives the same answer without a
            // message.
            Toast.makeText(context, "请关闭代理或者VPN,APP已自动退出", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /** True when a network with VPN transport is up; unlike isUseVpn, it shows nothing. */
    public static boolean isVpnActive(Context context) {
        try {
            // Every network the ConnectivityManager reports is checked for TRANSPORT_VPN; a
            // missing manager or any exception counts as no VPN.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "VPN检测失败", e);
        }
        return false;
    }

    /**
     * With the check on (configValue "0") and a VPN (isVpnActive) or proxy (isProxyNet) in use:
     * shows the toast when one is given, then finishes every screen and ends the process.
     */
    public static void exitOnVpnOrProxy(Activity activity, String configValue, String toast) {
        // Returns early unless the config is "0" and a check hits. These checks show no toast of
        // their own, so only the given text, if any, is shown.
        if (!"0".equals(configValue) || !(isVpnActive(activity) || isProxyNet())) {
            return;
        }
        Log.w(TAG, "检测到VPN/代理，即将关闭应用: " + activity.getClass().getSimpleName());
        if (toast != null) {
            Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
        }
        // finishAffinity closes this activity and those below it in its task with the same
        // affinity, and then the process is killed.
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static boolean isUseVpn(Context context) {
        //通过遍历网络接口来检查VPN配置文件
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                for (NetworkInterface intf : Collections.list(en)) {
                    // Only interfaces that are up and have at least one address are checked, and
                    // the name must equal tun0 or ppp0 exactly.
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                        Log.d(TAG, "isVpnUsed() NetworkInterface Name: " + intf.getName());
                        if ("tun0".equals(intf.getName())) {
                            Toast.makeText(context, "检测到Vpn或代理工具，APP已自动退出", Toast.LENGTH_LONG).show();
                            return true;
                        } else if ("ppp0".equals(intf.getName())) {//部分vpn为ppp0
                            Toast.makeText(context, "检测到Vpn或代理工具，APP已自动退出", Toast.LENGTH_LONG).show();
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the interface scan is printed and treated as no VPN.
            e.printStackTrace();
        }
        return false;
    }
    
    private static void restartToStartActivity(Context context) {
        // 重启到启动画面
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK is required when context is not an Activity, and CLEAR_TASK removes the
        // existing task's activities so HomeActivity starts a fresh stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        
        // 关闭当前Activity
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // 便捷方法：总是检测，检测到时跳转到启动页
    public static boolean checkAndHandleVpnProxy(Context context) {
        // Ignores any config value. Proxy is checked before VPN, and either hit restarts into
        // HomeActivity and returns true.
        if (!isUseProxy(context) && !isUseVpn(context)) {
            return false;
        }
        restartToStartActivity(context);
        return true;
    }
}
