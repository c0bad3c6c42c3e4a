package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.base.a50;
import androidx.base.b60;
import androidx.base.c60;
import androidx.base.fu;
import androidx.base.gn;
import androidx.base.l50;
import androidx.base.ne0;
import androidx.base.p01;
import androidx.base.rt0;
import androidx.base.u01;
import androidx.base.v50;
import androidx.base.x20;
import androidx.base.z0;
import androidx.base.zl0;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;
import java.util.Calendar;
import okhttp3.Response;

public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {

    private static final String TAG = "HomeActivity";
    public BluetoothAdapter bluetoothAdapter;

    public FrameLayout topLayout;  // 顶部布局容器

    public int bottomStyleIndex = -1;  // 底层样式索引
    public int previousIndex = -1;
    public String currentText = "";
    public long lastTime = 0L;
    public boolean handled = false;
    public c60 chatHelper;

    // 开机启动倒计时任务
    public b60 countdownTask;
    public boolean bannedPageShown;

    // 语音播报功能
    public zl0 TTSUtils;

    public v50 announcementTimeoutTask;

    public VoiceBroadcastReceiver hotSearchListener;

    public final void loadHotResources() {
        Log.d(TAG, "获取热门资源并展示在AI聊天窗口");
        try {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            // Zero-padding is not applied: 5 March 2024 gives "202435". The value is only compared
            // for equality with the stored "home_hot_day".
            final String today = String.format("%d%d%d", year, month, day);
            String last = Hawk.get("home_hot_day", ""); // 上次保存的日期
            // The cache is used only when it was saved today and its body is non-empty. Otherwise
            // the list is fetched again.
            if (last.equals(today)) {
                String response = Hawk.get("home_hot", ""); // 加载上次缓存
                if (!response.isEmpty()) {
                    Log.d(TAG, "✓ 从缓存加载热门资源");
                    // 缓存的数据也要通过AI聊天窗口展示
                    sendHotSearchResults(response);
                    return;
                }
            }
            Log.d(TAG, "→ 从网络加载热门资源...");
            // 使用豆瓣热门电影API
            String url = "https://movie.douban.com/j/new_search_subjects?sort=U&range=0,10&tags=&playable=1&start=0&year_range=" + year + "," + year;
            new x20<String>(url)
                    .execute(new z0<String>() {
                        @Override
                        public String convertResponse(Response response) throws Throwable {
                            return response.body().string();
                        }

                        @Override
                        public void onSuccess(rt0<String> response) {
                            String resp = response.a;
                            // The day and body are written only after a successful fetch, so a
                            // failed request leaves the earlier cache in place.
                            Hawk.put("home_hot_day", today);
                            Hawk.put("home_hot", resp);
                            // The result is passed to the UI thread before it is shown.
                            runOnUiThread(() -> sendHotSearchResults(resp));
                        }

                        @Override
                        public void onError(rt0<String> response) {
                            runOnUiThread(() -> {
                                // The toast is shown only when ne0.f(0) returns 0; the spoken
                                // failure message is given either way.
                                if (ne0.f(0) == 0) {
                                    gn.b(HomeActivity.this, "抱歉，热门资源功能暂时不可用");
                                }
                                speakText("获取失败");
                            });
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "获取热门资源失败", e);
            if (ne0.f(0) == 0) {
                gn.b(HomeActivity.this, "抱歉，热门资源功能暂时不可用");
            }
            speakText("获取失败");
        }
    }

    public final void switchMiddleStyle() {
        try {
            // 循环切换:0 → 1 → 2 → 3 → 4 → 5 → 6 → 0
            int nextStyle = (ne0.f(0) + 1) % 7;
            speakText("正在切换中间风格");
            switchMiddleLayout2(nextStyle);
        } catch (Exception e) {
            Log.e(TAG, "切换中间布局失败", e);
            speakText("中间风格切换失败");
        }
    }

    public final void showNetworkInfo() {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo netInfo = cm.getActiveNetworkInfo();
            String netType = "未连接";
            String ipAddress = "无";
            if (netInfo != null && netInfo.isConnected()) {
                if (netInfo.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                    netType = "WiFi";
                    android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        int ip = wifiInfo.getIpAddress();
                        ipAddress = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff),
                                (ip >> 16 & 0xff), (ip >> 24 & 0xff));
                    }
                } else if (netInfo.getType() == android.net.ConnectivityManager.TYPE_ETHERNET) {
                    netType = "有线网络";
                    try {
                        java.util.Enumeration<java.net.NetworkInterface> en = java.net.NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            java.net.NetworkInterface intf = en.nextElement();
                            // Every interface whose name contains "eth" is scanned. The break
                            // leaves only the inner loop, so the last matching interface's first
                            // non-loopback IPv4 address wins.
                            if (intf.getName().toLowerCase().contains("eth")) {
                                java.util.Enumeration<java.net.InetAddress> ipEnum = intf.getInetAddresses();
                                while (ipEnum.hasMoreElements()) {
                                    java.net.InetAddress inetAddress = ipEnum.nextElement();
                                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof java.net.Inet4Address) {
                                        ipAddress = inetAddress.getHostAddress();
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 忽略，使用默认值
                    }
                }
            }
            String info = "网络类型: " + netType + "\nIP地址: " + ipAddress;
            gn.b(HomeActivity.this, "📡 网络状态\n" + info);
            Log.d(TAG, "✓ 网络信息: " + info);
        } catch (Exception e) {
            Log.e(TAG, "获取网络信息失败", e);
            gn.b(HomeActivity.this, "⚠️ 获取网络信息失败");
        }
    }

    public final void switchTopStyle() {
        try {
            // An unset "top_style" counts as 0, so the first switch selects style 1.
            int newStyle = (Hawk.get("top_style", 0) + 1) % 3;  // 循环0→1→2→0
            setTopStyle(newStyle);
        } catch (Exception e) {
            Log.e(TAG, "切换顶部风格失败", e);
        }
    }

    /**
     * Shows a non-cancelable launch dialog with a countdown. clazz is either an in-app activity
     * class name or an installed package name. A package that cannot be resolved falls back to the
     * launcher icon.
     */
    public final void showStartupDialog(String clazz, String appName) {
        try {
            Log.d(TAG, "===========================================");
            Log.d(TAG, "=== 显示启动弹窗: " + appName + " ===");
            Log.d(TAG, "===========================================");

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_startup_app, null);

            android.widget.ImageView ivIcon = dialogView.findViewById(R.id.iv_app_icon);
            TextView tvMessage = dialogView.findViewById(R.id.tv_startup_message);
            TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
            TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);
            android.widget.Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // 设置图标
            if (clazz.startsWith("com.jalrezo.home.ui.activity.")) {
                // 应用内页面 - 使用内置图标
                int iconRes = getActivityIconRes(clazz);
                ivIcon.setImageResource(iconRes);
            } else {
                // 其他应用 - 使用PackageManager获取图标
                try {
                    android.content.pm.PackageManager pm = getPackageManager();
                    android.graphics.drawable.Drawable icon = pm.getApplicationIcon(clazz);
                    ivIcon.setImageDrawable(icon);
                } catch (Exception e) {
                    ivIcon.setImageResource(R.drawable.ic_launcher);
                }
            }

            // 设置消息
            String message = "正在启动开机启动软件";
            // The "com.function." prefix is checked first. It takes the built-in icon path only if
            // it also matches the in-app activity prefix.
            if (clazz.startsWith("com.function.")) {
                message = "正在启动内置页面";
            } else if (clazz.startsWith("com.jalrezo.home.ui.activity.")) {
                message = "正在启动应用页面";
            }
            tvMessage.setText(message);
            tvAppName.setText(appName);

            // 创建对话框
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            // 居中显示对话框
            Window window = dialog.getWindow();
            window.setGravity(android.view.Gravity.CENTER);

            // 重置禁止状态
            bannedPageShown = false;

            // 设置取消按钮点击事件
            btnCancel.setOnClickListener(new a50(this, dialog));

            // The dialog is shown before the countdown is posted. Because it is not cancelable,
            // back and outside touches do not dismiss it.
            dialog.show();

            // 启动倒计时
            countdownTask = new b60(this, tvCountdown, dialog, clazz, appName);
            // Posted to the main looper, so the countdown's first run comes after this method
            // returns.
            new Handler(Looper.getMainLooper()).post(countdownTask);

        } catch (Exception e) {
            Log.e(TAG, "显示启动弹窗失败", e);
        }
    }

    public final void switchWallpaper() {
        try {
            Log.d(TAG, "========== 语音命令：切换壁纸 ==========");
            if (wallpaperManager != null) {
                wallpaperManager.h();
                Log.d(TAG, "已调用forceNextWallpaper()强制切换壁纸");
                // The plain Handler uses the calling thread's looper. The follow-up runs 600 ms
                // after the switch request.
                new Handler().postDelayed(new l50(this, 0), 600);
            } else {
                Log.w(TAG, "WallpaperManager为空，无法切换壁纸");
                gn.b(HomeActivity.this, "壁纸管理器未初始化");
            }
            Log.d(TAG, "========================================");
        } catch (Exception e) {
            Log.e(TAG, "切换壁纸失败: " + e.getMessage(), e);
            gn.b(HomeActivity.this, "切换壁纸失败");
        }
    }

    public final void showStorageInfo() {
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            long total = stat.getTotalBytes();
            long available = stat.getAvailableBytes();
            long used = total - available;
            // Sizes are in units of 1024³ bytes: 34359738368 bytes shows as "32.00".
            String totalStr = String.format("%.2f", total / (1024.0 * 1024.0 * 1024.0));
            String usedStr = String.format("%.2f", used / (1024.0 * 1024.0 * 1024.0));
            String availableStr = String.format("%.2f", available / (1024.0 * 1024.0 * 1024.0));
            String info = "总空间: " + totalStr + " GB\n已使用: " + usedStr + " GB\n剩余: " + availableStr + " GB";
            new AlertDialog.Builder(this)
                    .setTitle("存储空间")
                    .setMessage(info)
                    .setPositiveButton("确定", null)
                    .show();
            // The spoken amount is the same rounded string shown in the dialog.
            speakText("剩余空间" + availableStr + "GB");
        } catch (Exception e) {
            Log.e(TAG, "获取存储信息失败", e);
            speakText("获取存储信息失败");
        }
    }

    /**
     * Returns true only on API 33 or higher, with a default adapter, when isLeAudioSupported
     * returns 10. Every other path, including reflection failures caught below, returns false.
     */
    public final boolean checkBleAudioSupport() {
        try {
            Log.d(TAG, "━━━ 检查BLE Audio原生支持 ━━━");

            String androidVersion = Build.VERSION.RELEASE;
            int apiLevel = Build.VERSION.SDK_INT;
            Log.d(TAG, "系统版本: Android " + androidVersion + " (API " + apiLevel + ")");

            // TIRAMISU is API 33. The bluetoothAdapter field is assigned only on this branch.
            if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    try {
                        // 通过反射调用LE Audio相关API
                        int result = (int) bluetoothAdapter.getClass()
                                .getMethod("isLeAudioSupported")
                                .invoke(bluetoothAdapter);

                        if (result == 10) {  // BluetoothStatusCodes.FEATURE_SUPPORTED
                            Log.d(TAG, "✅ 系统支持BLE Audio (LE Audio API可用)");
                            return true;
                        } else {
                            Log.w(TAG, "⚠️ 系统不支持BLE Audio (返回码: " + result + ")");
                        }
                    } catch (NoSuchMethodException e) {
                        Log.w(TAG, "⚠️ 系统API不包含BLE Audio方法");
                    }
                }
            } else {
                Log.d(TAG, "⚠️ 系统版本过低，不支持原生BLE Audio（需要Android 13+）");
            }

            Log.d(TAG, "━━━━━━━━━━━━━━━━━━━━");
            return false;

        } catch (Exception e) {
            Log.e(TAG, "检查BLE Audio支持失败", e);
            return false;
        }
    }

    public final void showSystemInfo() {
        try {
            // 获取应用版本
            android.content.pm.PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersion = pInfo.versionName;

            // 获取系统信息
            String androidVersion = android.os.Build.VERSION.RELEASE;
            String deviceModel = android.os.Build.MODEL;

            // 检查登录信息
            ReUserBean beanRoot = ne0.k();
            String accountName;
            String accountId;
            String vipExpiry;
            String vipStatus;

            // The user counts as logged in only when the bean, its msg and its info are all
            // non-null.
            if (beanRoot != null && beanRoot.msg != null && beanRoot.msg.info != null) {
                // 已登录：显示登录账号的名字和账号
                if (p01.e(ne0.l())) {
                    // 优先使用登录时保存的用户名
                    accountName = ne0.l();
                } else if (p01.e(beanRoot.msg.info.name)) {
                    accountName = beanRoot.msg.info.name;
                } else {
                    accountName = "用户" + beanRoot.msg.info.id;
                }
                accountId = String.valueOf(beanRoot.msg.info.id);

                int vipEndTime = beanRoot.msg.info.vip;
                // Both values are whole seconds since the epoch. An end time equal to now counts
                // as expired.
                long currentTime = System.currentTimeMillis() / 1000;
                if (vipEndTime > currentTime) {
                    vipExpiry = p01.q(vipEndTime);
                    vipStatus = " ✅";
                } else {
                    vipExpiry = "已到期";
                    vipStatus = " ⚠️";
                }
            } else {
                // 未登录
                accountName = "未登录";
                accountId = "未登录";
                vipExpiry = "未开通";
                vipStatus = "";
            }

            // 显示系统信息
            String info = "💻 系统信息\n" +
                    "\n" +
                    "📱 应用版本: " + appVersion + "\n" +
                    "🤖 Android版本: " + androidVersion + "\n" +
                    "📟 设备型号: " + deviceModel + "\n" +
                    "👤 账号: " + accountName + "\n" +
                    "🆔 ID: " + accountId + "\n" +
                    "👑 VIP到期: " + vipExpiry + vipStatus;

            gn.b(HomeActivity.this, info);

            // 如果TTS开启，播报简要信息
            if (Hawk.get("voice_tts_enabled", true) && TTSUtils != null) {
                String text = "应用版本" + appVersion + "，";
                // These branches test the placeholder strings assigned above, so p01.q must never
                // return "已到期" or "未开通".
                if (!vipExpiry.equals("已到期") && !vipExpiry.equals("未开通")) {
                    // Every '-' becomes 年 and every space becomes 日. The spoken result therefore
                    // depends on the format p01.q returns.
                    String chineseDate = vipExpiry.replace("-", "年").replace(" ", "日");
                    text += "会员有效期至" + chineseDate;
                } else if (vipExpiry.equals("已到期")) {
                    text += "会员已到期";
                } else {
                    text += "未开通会员";
                }
                TTSUtils.j(text);
            }

            Log.d(TAG, "✓ 系统信息已显示（AI对话方式）");
        } catch (Exception e) {
            Log.e(TAG, "获取系统信息失败", e);
            gn.b(HomeActivity.this, "❌ 获取系统信息失败，请稍后重试");

            if (Hawk.get("voice_tts_enabled", true) && TTSUtils != null) {
                TTSUtils.k("获取系统信息失败");
            }
        }
    }

    public final void checkNetworkStatus() {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no ConnectivityManager nothing is spoken.
            if (cm != null) {
                android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    speakText("网络已连接，类型：" + networkInfo.getTypeName());
                } else {
                    speakText("网络未连接");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "检查网络状态失败", e);
            speakText("网络状态检查失败");
        }
    }

}
