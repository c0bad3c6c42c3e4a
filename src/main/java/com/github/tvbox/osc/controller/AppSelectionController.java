/*
 * Builds and drives a dialog that lets the user pick a built-in page or an installed launcher app,
 * saves the pick as a text entry per numbered slot through MMkvUtils, and later reads a slot back
 * to launch it. The dialog list is built by loadAppList: addBuiltInPages first refreshes the
 * shared config from UploadManager and puts the enabled built-in entries at the front, then every
 * launcher activity found by PackageManager is appended. Built-in entries are told apart only by
 * their package-name prefix, "com.function." or "com.github.tvbox.osc.ui.activity.", and
 * isLaunchApp routes on that prefix to the two handle methods or to the system launch intent. The
 * config object and currentDialog are state shared across these calls.
 */
package com.github.tvbox.osc.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.ui.activity.AppshopActivity;
import com.github.tvbox.osc.ui.activity.FxmActivity;
import com.github.tvbox.osc.ui.activity.HomeysActivity;
import com.github.tvbox.osc.ui.adapter.AppSelectionAdapter;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.UploadManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最小应用选择控制器
 * 处理最小应用的选择对话框
 */
public class AppSelectionController {

    private static final String TAG = "AppSelectionController";
    private Context context;
    /**
     * Set while the selection dialog is open and cleared by its dismiss listener, so that an item
     * click and dismissDialog can close the dialog from outside showAppSelectionDialog.
     */
    private AlertDialog currentDialog;
    
    // 配置管理
    private PageVisibilityConfig config;
    
    /**
     * Per-page visibility flags mirrored from UploadManager by loadConfig. Only the value 1 shows
     * a page; 0 or any other number hides it, because every check is an == 1 comparison.
     */
    public static class PageVisibilityConfig {
        public int xsYysc = 0;     // 1-应用市场
        public int xsQhzt = 0;     // 1-直播
        public int xsDszb = 0;     // 1-搜索、影视
        public int xsYsdb = 0;     // 1-共享市场
        public int xsFxm = 0;      // 1-分享码
        public int xsHyzx = 0;     // 1-会员中心

        // 默认构造函数
        public PageVisibilityConfig() {
            // 构造函数为空，字段已经在声明时初始化为0
        }
    }

    
    /**
     * Receives the chosen entry before the dialog closes; built-in entries arrive with the
     * prefixed pseudo package names set in addBuiltInPages.
     */
    public interface OnAppSelectedListener {
        void onAppSelected(AppInfo appInfo);
    }
    
    /**
     * Called by the reset button, and only when one was passed in, just before the dialog is
     * dismissed.
     */
    public interface OnResetListener {
        void onReset();
    }
    
    /**
     * The config object must exist before loadConfig runs, since loadConfig writes into its fields
     * instead of replacing it.
     */
    public AppSelectionController(Context context) {
        this.context = context;
        this.config = new PageVisibilityConfig();
        
        // 加载配置
        loadConfig();
    }
    
    /**
     * 添加内置页面选项到列表中
     * @param appInfoList 应用信息列表
     */
    private void addBuiltInPages(List<AppInfo> appInfoList) {
        // Rebuilds the built-in part of the list from fresh config each time the dialog opens, so
        // visibility changes in UploadManager show up on the next open without a new controller.
        Log.d(TAG, "开始添加内置页面选项");
        
        // 加载最新配置
        loadConfig();
        
        // 记录当前配置
        Log.d(TAG, "当前配置状态:");
        Log.d(TAG, "  xsYysc (应用市场): " + config.xsYysc + " -> " + (config.xsYysc == 1 ? "显示" : "隐藏"));
        Log.d(TAG, "  xsQhzt (直播): " + config.xsQhzt + " -> " + (config.xsQhzt == 1 ? "显示" : "隐藏"));
        Log.d(TAG, "  xsDszb (搜索/影视): " + config.xsDszb + " -> " + (config.xsDszb == 1 ? "显示" : "隐藏"));
        Log.d(TAG, "  xsYsdb (共享市场): " + config.xsYsdb + " -> " + (config.xsYsdb == 1 ? "显示" : "隐藏"));
        Log.d(TAG, "  xsFxm (分享码): " + config.xsFxm + " -> " + (config.xsFxm == 1 ? "显示" : "隐藏"));
        Log.d(TAG, "  xsHyzx (会员中心): " + config.xsHyzx + " -> " + (config.xsHyzx == 1 ? "显示" : "隐藏"));
        
        // Built-ins are gathered in a separate list so they can be inserted as one block ahead of
        // the launcher apps, keeping their own order.
        List<AppInfo> builtInApps = new ArrayList<>();
        
        // 应用市场
        if (config.xsYysc == 1) {
            builtInApps.add(createWebAppInfo("应用市场", "com.function.appmarket", R.drawable.appshop));
            Log.d(TAG, "✓ 添加应用市场选项");
        } else {
            Log.d(TAG, "✗ 跳过应用市场选项 (配置为隐藏)");
        }
        
        // 直播
        if (config.xsQhzt == 1) {
            builtInApps.add(createWebAppInfo("直播", "com.github.tvbox.osc.ui.activity.LivePlayActivity", R.drawable.icon_p));
            Log.d(TAG, "✓ 添加直播选项");
        } else {
            Log.d(TAG, "✗ 跳过直播选项 (配置为隐藏)");
        }
        
        // 搜索、影视
        if (config.xsDszb == 1) {
            builtInApps.add(createWebAppInfo("搜索", "com.github.tvbox.osc.ui.activity.SearchActivity", R.drawable.soso));
            // One flag controls two entries. For example, with xsYysc=1, xsDszb=1 and all other
            // flags 0, the list starts with 应用市场, 搜索, 影视, followed by the launcher apps.
            builtInApps.add(createWebAppInfo("影视", "com.function.tv", R.drawable.ic_video));
            Log.d(TAG, "✓ 添加搜索和影视选项");
        } else {
            Log.d(TAG, "✗ 跳过搜索和影视选项 (配置为隐藏)");
        }
        
        // 共享市场强制隐藏，不在最小应用选择列表中显示
        config.xsYsdb = 0;
        // The shared config field was just set to 0, so getConfig reports 0 for this page until
        // the next loadConfig, whatever UploadManager holds.
        Log.d(TAG, "✗ 跳过共享市场选项 (强制隐藏)");
        
        // 分享码
        if (config.xsFxm == 1) {
            builtInApps.add(createWebAppInfo("分享码", "com.function.sharecode", R.drawable.fxm));
            Log.d(TAG, "✓ 添加分享码选项");
        } else {
            Log.d(TAG, "✗ 跳过分享码选项 (配置为隐藏)");
        }
        
        // 会员中心
        config.xsHyzx = 0;
        // As above, this zeroes the shared config field, so no member-center entry is ever added
        // here.
        Log.d(TAG, "✗ 跳过会员中心选项 (强制隐藏)");
        
        // 将内置页面添加到列表开头
        appInfoList.addAll(0, builtInApps);
        
        // addAll at index 0 puts the built-ins before whatever the caller already had; loadAppList
        // calls this on an empty list, so they end up first.
        Log.d(TAG, "内置页面添加完成，共添加 " + builtInApps.size() + " 个内置页面选项");
        if (builtInApps.isEmpty()) {
            Log.w(TAG, "⚠️ 警告：没有任何内置页面显示，请检查配置是否正确加载");
        }
    }
    
    /**
     * 强制启用所有内置页面（用于测试）
     */
    public void enableAllBuiltInPagesForTesting() {
        Log.d(TAG, "强制启用所有内置页面用于测试");
        // Writes 1 into all six arguments in UploadManager itself, so the change outlasts this
        // controller, and then reloads so the local config matches.
        UploadManager.getInstance().setViewVisibilityConfig(1, 1, 1, 1, 1, 1);
        loadConfig();
        Log.d(TAG, "所有内置页面已强制启用");
    }
    
    /**
     * 创建Web应用信息
     */
    public AppInfo createWebAppInfo(String label, String packageName, int iconRes) {
        // Entries made here carry an icon and a system mark, unlike the launcher entries in
        // loadAppList, which never have setSystem called.
        AppInfo appInfo = new AppInfo();
        appInfo.setLabel(label);
        appInfo.setPackage_name(packageName);
            appInfo.setIcon(context.getResources().getDrawable(iconRes));
        appInfo.setSystem(true); // 标记为系统应用
        return appInfo;
    }
    
    /**
     * Each call builds a new dialog and overwrites currentDialog; an already open dialog is not
     * dismissed first.
     */
    public void showAppSelectionDialog(String title, OnAppSelectedListener listener, OnResetListener resetListener) {
        Log.d(TAG, "显示应用选择对话框: " + title);
        
        // 调试配置信息
        debugConfig();
        
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_app_dialog, null);
        builder.setView(dialogView);
        
        AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own background and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        
        currentDialog = dialog;
        // Clearing on dismiss means a later item click or dismissDialog does not act on a dialog
        // that is already closed.
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        
        // 设置对话框大小
        Window window = dialog.getWindow();
        // The size is a share of the screen. For example, a 1920x1080 display gives 1536x756
        // pixels, with the int cast dropping fractions.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
        window.setLayout(width, height);
        
        // 设置标题
        TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
        titleTextView.setText(title);
        
        // 设置重置和取消按钮
        Button resetButton = dialogView.findViewById(R.id.reset_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        
        // 确保按钮文字颜色设置生效
        resetButton.setTextColor(0xFFFFFFFF);
        resetButton.setBackgroundResource(R.drawable.button_unified_selector); // 统一按钮样式
        cancelButton.setTextColor(0xFFFFFFFF);
        cancelButton.setBackgroundResource(R.drawable.button_unified_selector); // 统一按钮样式
        
        // The reset callback runs before the dismiss, so it still sees currentDialog set.
        resetButton.setOnClickListener(v -> {
            if (resetListener != null) {
                resetListener.onReset();
            }
            dialog.dismiss();
        });
        
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        
        // 设置应用列表
        TvRecyclerView appListView = dialogView.findViewById(R.id.app_list_view);
        // The list is filled while the dialog is still hidden, so it appears with its entries
        // already in place.
        appListView.setLayoutManager(new LinearLayoutManager(context));
        
        // 加载应用列表
        loadAppList(appListView, listener);
        
        dialog.show();
    }
    
    /**
     * Builds the list in one pass on the calling thread: built-in entries first, then one entry
     * per launcher activity, each label and icon loaded from PackageManager.
     */
    private void loadAppList(TvRecyclerView appListView, OnAppSelectedListener listener) {
        List<AppInfo> appInfoList = new ArrayList<>();
        
        // 添加内置页面选项
        addBuiltInPages(appInfoList);
        
        // 获取系统应用列表
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The query returns launcher activities, not packages, so a package with more than one
        // launcher activity appears once for each.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        
        // No filtering happens here, so this app's own launcher activity is listed along with the
        // others.
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            String label = resolveInfo.loadLabel(packageManager).toString();
            Drawable icon = resolveInfo.loadIcon(packageManager);
            
            AppInfo appInfo = new AppInfo();
            appInfo.setLabel(label);
            appInfo.setPackage_name(packageName);
            appInfo.setIcon(icon);
            
            appInfoList.add(appInfo);
        }
        
        Log.d(TAG, "应用列表加载完成，共 " + appInfoList.size() + " 个应用（包含内置页面）");
        
        // 设置适配器
        AppSelectionAdapter adapter = new AppSelectionAdapter(context, appInfoList, new AppSelectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AppInfo appInfo) {
                // The listener is called first and the dialog closed afterwards, so the callback
                // runs while the dialog is still showing.
                if (listener != null) {
                    listener.onAppSelected(appInfo);
                }
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        });
        appListView.setAdapter(adapter);
    }
    
    // 获取AppInfo的图标
    public Drawable getIcon(String packageName) {
        // 如果是内置的Activity页面，需要特殊处理
        if (packageName.startsWith("com.function.") || packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            // Pseudo package names get fixed drawables. A prefixed name with no match here falls
            // through to the PackageManager lookup below, which fails and returns the launcher
            // icon.
            if (packageName.equals("com.function.appmarket")) {
                return context.getResources().getDrawable(R.drawable.appshop);
            } else if (packageName.equals("com.github.tvbox.osc.ui.activity.LivePlayActivity")) {
                return context.getResources().getDrawable(R.drawable.icon_p);
            } else if (packageName.equals("com.github.tvbox.osc.ui.activity.SearchActivity")) {
                return context.getResources().getDrawable(R.drawable.soso);
            } else if (packageName.equals("com.function.tv")) {
                return context.getResources().getDrawable(R.drawable.ic_video);
            } else if (packageName.equals("com.function.sharemarket")) {
                return context.getResources().getDrawable(R.drawable.ic_win);
            } else if (packageName.equals("com.function.sharecode")) {
                return context.getResources().getDrawable(R.drawable.fxm);
            } else if (packageName.equals("com.function.vip")) {
                return context.getResources().getDrawable(R.drawable.icon_navbar_vip);
            }
        }
        
        // 尝试获取应用图标
        try {
            // Any lookup failure, such as an app that is no longer installed, is logged and
            // answered with the app's own launcher icon, so this never returns through an
            // exception.
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            Log.e(TAG, "获取应用图标失败: " + packageName, e);
            return context.getResources().getDrawable(R.drawable.ic_launcher);
        }
    }
    
    /**
     * 处理Activity启动
     */
    public void handleActivityLaunch(String packageName) {
        // Names without the activity prefix are ignored without any message.
        Log.d(TAG, "处理Activity启动: " + packageName);
        
        // 根据Activity包名启动对应的Activity
        if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            // The short name is used only for the log line; the class itself is loaded by its full
            // name.
            String activityName = packageName.substring("com.github.tvbox.osc.ui.activity.".length());
            
            try {
                // The pseudo package name is the activity's fully qualified class name, so
                // renaming or moving one of these activities breaks saved slots that refer to it.
                // Only ClassNotFoundException is caught here; exceptions from startActivity go to
                // the caller, and launchApp turns them into false.
                Class<?> activityClass = Class.forName(packageName);
                Intent intent = new Intent(context, activityClass);
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity forward
                // and drops the activities above it, instead of starting a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                
                Log.d(TAG, "启动Activity: " + activityName);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "找不到Activity类: " + packageName, e);
                Toast.makeText(context, "找不到对应的页面", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * 处理功能应用点击
     */
    public void handleFunctionButtonClick(String packageName) {
        // Maps the text after "com.function." to an activity in this app; names without that
        // prefix are ignored without any message.
        Log.d(TAG, "处理功能按钮点击: " + packageName);
        
        // 根据包名启动对应的功能应用
        if (packageName.startsWith("com.function.")) {
            String functionName = packageName.substring("com.function.".length());
            
            Intent intent;
            switch (functionName) {
                case "appmarket":
                    // 应用市场 - 启动应用市场页面
                    intent = new Intent(context, AppshopActivity.class);
                    break;
                case "tv":
                    // 影视 - 启动影视首页
                    intent = new Intent(context, HomeysActivity.class);
                    break;
                // sharemarket and sharecode both open FxmActivity.
                case "sharemarket":
                    // 共享市场 - 启动分享码页面
                    intent = new Intent(context, FxmActivity.class);
                    break;
                case "sharecode":
                    // 分享码 - 启动分享码页面
                    intent = new Intent(context, FxmActivity.class);
                    break;
                // Any other function name, such as vip, shows a toast and returns before
                // startActivity.
                default:
                    Toast.makeText(context, "功能暂未实现", Toast.LENGTH_SHORT).show();
                    return;
            }
            // The same flags as in handleActivityLaunch, so a page that is already open is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            
            Log.d(TAG, "启动功能应用: " + functionName);
        }
    }
    
    /**
     * Returns true as soon as a built-in prefix matches, even if the handler then only showed a
     * toast. False means null input, no launch intent for the package, or an exception while
     * starting an external app.
     */
    public boolean isLaunchApp(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        
        String packageName = appInfo.getPackage_name();
        
        // 如果是功能按钮，直接处理
        if (packageName.startsWith("com.function.")) {
            // Prefix checks run before the PackageManager lookup, so pseudo names never reach
            // getLaunchIntentForPackage.
            handleFunctionButtonClick(packageName);
            return true;
        }
        
        // 如果是Activity页面，直接启动
        if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            handleActivityLaunch(packageName);
            return true;
        }
        
        // 否则启动外部应用
        try {
            // getLaunchIntentForPackage returns null for packages that are not installed or have
            // no launcher activity; that case falls through to false without an error log.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "启动应用失败: " + packageName, e);
        }
        
        return false;
    }
    
    /**
     * 保存AppInfo到指定位置
     */
    public void saveAppInfo(int position, AppInfo appInfo) {
        try {
            // 使用MMkvUtils保存应用信息
            com.github.tvbox.osc.util.MMkvUtils.saveAppInfo(position, appInfo.getPackage_name() + "@" + appInfo.getLabel());
            Log.d(TAG, "保存应用信息成功: position=" + position + ", app=" + appInfo.getLabel() + ", package=" + appInfo.getPackage_name());
        } catch (Exception e) {
            Log.e(TAG, "保存应用信息失败", e);
        }
    }
    
    /**
     * 根据固定位置加载AppInfo
     */
    public AppInfo loadAppInfo(int position) {
        // Rebuilds an AppInfo from the stored "package@label" text. An empty or missing slot
        // returns null, and any error is logged and also returns null.
        try {
            // 使用MMkvUtils加载应用信息
            String stored = com.github.tvbox.osc.util.MMkvUtils.loadAppInfo(position, "");
            // An empty stored value is how clearAppInfo marks a cleared slot, so it is read the
            // same as no entry.
            if (stored != null && !stored.isEmpty()) {
                String packageName;
                String appName;
                
                if (stored.contains("@")) {
                    // Limit 2 splits at the first '@' only, so a label may itself contain '@'. For
                    // example, "com.example.app@My@App" gives package "com.example.app" and label
                    // "My@App". A value ending in '@' gives an empty label, because the second
                    // part is always present.
                    String[] parts = stored.split("@", 2);
                    packageName = parts[0];
                    appName = parts.length > 1 ? parts[1] : packageName;
                } else {
                    packageName = stored;
                    appName = packageName;
                }
                
                // 创建AppInfo对象
                AppInfo appInfo = new AppInfo();
                appInfo.setPackage_name(packageName);
                appInfo.setLabel(appName);
                
                // 获取应用图标
                try {
                    // Built-in pseudo names cannot be resolved by PackageManager, so their icons
                    // come from getBuiltInAppIcon instead.
                    if (isBuiltInApp(packageName)) {
                        // 内置应用使用特定图标
                        int iconRes = getBuiltInAppIcon(packageName);
                        if (iconRes != 0) {
                            appInfo.setIcon(context.getResources().getDrawable(iconRes));
                        }
                    } else {
                        // 外部应用从包管理器获取图标
                        PackageManager pm = context.getPackageManager();
                        // Throws for packages that are no longer installed. The inner catch then
                        // only logs, so the entry is still returned, just without an icon.
                        ApplicationInfo appInfoData = pm.getApplicationInfo(packageName, 0);
                        Drawable icon = pm.getApplicationIcon(appInfoData);
                        appInfo.setIcon(icon);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "获取应用图标失败: " + packageName, e);
                }
                
                Log.d(TAG, "加载应用信息: position=" + position + ", app=" + appInfo.getLabel() + ", package=" + appInfo.getPackage_name());
                // The returned entry never has setSystem called, even for built-ins, unlike those
                // made by createWebAppInfo.
                return appInfo;
            }
            
            Log.d(TAG, "加载应用信息: position=" + position + ", app=null");
            return null;
        } catch (Exception e) {
            Log.e(TAG, "加载应用信息失败", e);
            return null;
        }
    }
    
    /**
     * 根据固定位置启动应用
     */
    public boolean launchApp(int position) {
        // Any failure in loading or launching, including exceptions passed on from
        // handleActivityLaunch, ends as false.
        try {
            AppInfo appInfo = loadAppInfo(position);
            if (appInfo != null) {
                return isLaunchApp(appInfo);
            }
            
            Log.d(TAG, "启动应用失败: position=" + position + ", appInfo=null");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "启动应用失败", e);
            return false;
        }
    }
    
    /**
     * 检查指定位置是否有应用信息
     */
    public boolean hasAppInfo(int position) {
        // Only checks that a non-empty value is stored; it does not check that the app is still
        // installed.
        try {
            String info = com.github.tvbox.osc.util.MMkvUtils.loadAppInfo(position, "");
            boolean hasInfo = info != null && !info.isEmpty();
            Log.d(TAG, "检查应用信息: position=" + position + ", hasInfo=" + hasInfo);
            return hasInfo;
        } catch (Exception e) {
            Log.e(TAG, "检查应用信息失败", e);
            return false;
        }
    }
    
    /**
     * 清除指定位置的AppInfo
     */
    public void clearAppInfo(int position) {
        // Writes an empty value instead of removing the key; loadAppInfo and hasAppInfo both treat
        // that as no entry.
        try {
            com.github.tvbox.osc.util.MMkvUtils.saveAppInfo(position, "");
            Log.d(TAG, "清除应用信息成功: position=" + position);
        } catch (Exception e) {
            Log.e(TAG, "清除应用信息失败", e);
        }
    }
    
    /**
     * 显示删除确认对话框
     */
    public void showDeleteConfirmDialog(int position, String keyName, Runnable onConfirm) {
        // keyName is used only in the message text; the slot that gets cleared is chosen by
        // position alone.
        Log.d(TAG, "显示删除确认对话框: position=" + position + ", keyName=" + keyName);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("确认删除");
        builder.setMessage("确定要删除 " + keyName + " 的应用设置吗？");
        
        // The slot is cleared before onConfirm runs, so the callback already sees the empty slot.
        // Cancel only logs.
        builder.setPositiveButton("确定", (dialog, which) -> {
            Log.d(TAG, "用户确认删除: position=" + position);
            // 调用清除方法
            clearAppInfo(position);
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        
        builder.setNegativeButton("取消", (dialog, which) -> {
            Log.d(TAG, "用户取消删除: position=" + position);
        });
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * 检查是否为内置应用
     */
    private boolean isBuiltInApp(String packageName) {
        // Matches prefixes only, so any name under either prefix counts as built-in, whether or
        // not a page exists for it.
        return packageName != null && (packageName.startsWith("com.function.") || 
                                      packageName.startsWith("com.github.tvbox.osc.ui.activity."));
    }
    
    /**
     * 获取内置应用图标资源ID
     */
    private int getBuiltInAppIcon(String packageName) {
        // Returns 0 only for null or unprefixed names; every prefixed name gets a drawable, with
        // ic_apk or ic_launcher as the fallback for names not listed.
        if (packageName == null) {
            return 0;
        }
        
        // Three function names and two activity names have their own icons here, fewer than
        // getIcon handles; sharemarket and vip, for example, get ic_apk from this method.
        if (packageName.startsWith("com.function.")) {
            String funcName = packageName.substring("com.function.".length());
            switch (funcName) {
                case "appmarket":
                    return R.drawable.appshop;
                case "tv":
                    return R.drawable.ic_video;
                case "sharecode":
                    return R.drawable.fxm;
                default:
                    return R.drawable.ic_apk;
            }
        } else if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
            String activityName = packageName.substring("com.github.tvbox.osc.ui.activity.".length());
            switch (activityName) {
                case "SearchActivity":
                    return R.drawable.soso;
                case "LivePlayActivity":
                    return R.drawable.icon_p;
                default:
                    return R.drawable.ic_launcher;
            }
        }
        
        return 0;
    }
    
    // 清理资源
    public void dismissDialog() {
        // The dismiss listener set in showAppSelectionDialog then clears currentDialog.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
    
    // ============================================
    // 配置管理方法
    // ============================================
    
    /**
     * 加载配置
     * 从UploadManager获取最新的配置数据
     */
    private void loadConfig() {
        try {
            // Copies each flag into the existing config object field by field, so anyone holding
            // the object from getConfig, or the one passed to setConfig, sees the new values.
            UploadManager uploadManager = UploadManager.getInstance();
            UploadManager.ViewVisibilityConfig uploadConfig = uploadManager.getViewVisibilityConfig();
            
            // 更新配置对象
            config.xsYysc = uploadConfig.xsYysc;
            config.xsQhzt = uploadConfig.xsQhzt;
            config.xsDszb = uploadConfig.xsDszb;
            config.xsYsdb = uploadConfig.xsYsdb;
            config.xsFxm = uploadConfig.xsFxm;
            config.xsHyzx = uploadConfig.xsHyzx;
            
            Log.d(TAG, "从UploadManager加载配置完成:");
            Log.d(TAG, "  xsYysc (应用市场): " + config.xsYysc);
            Log.d(TAG, "  xsQhzt (直播): " + config.xsQhzt);
            Log.d(TAG, "  xsDszb (搜索/影视): " + config.xsDszb);
            Log.d(TAG, "  xsYsdb (共享市场): " + config.xsYsdb);
            Log.d(TAG, "  xsFxm (分享码): " + config.xsFxm);
            Log.d(TAG, "  xsHyzx (会员中心): " + config.xsHyzx);
            
        } catch (Exception e) {
            // If UploadManager fails, the fallback shows only the live page;
            // updateConfigFromInitData also defaults that flag to 1 when it is missing.
            Log.e(TAG, "从UploadManager加载配置失败", e);
            // 使用默认值 - 仅显示直播
            config.xsYysc = 0;   // 应用市场
            config.xsQhzt = 1;   // 直播（默认显示）
            config.xsDszb = 0;   // 搜索、影视
            config.xsYsdb = 0;   // 共享市场
            config.xsFxm = 0;    // 分享码
            config.xsHyzx = 0;   // 会员中心
            Log.d(TAG, "使用默认配置值");
        }
    }
    
    /**
     * 获取当前配置
     */
    public PageVisibilityConfig getConfig() {
        // Returns the live object, not a copy; later loadConfig calls and addBuiltInPages change
        // its fields in place.
        return config;
    }
    
    /**
     * 设置配置
     */
    public void setConfig(PageVisibilityConfig config) {
        // The object passed in is kept, but the next loadConfig overwrites its fields from
        // UploadManager, so values set here last only until the dialog next opens.
        this.config = config;
    }
    
    /**
     * 调试方法：显示当前配置信息
     */
    public void debugConfig() {
        // Only logs. Unlike loadConfig, it does not catch exceptions from UploadManager, and it is
        // called at the start of every showAppSelectionDialog.
        Log.d(TAG, "=== 配置调试信息 ===");
        
        // 显示UploadManager中的配置
        UploadManager uploadManager = UploadManager.getInstance();
        UploadManager.ViewVisibilityConfig uploadConfig = uploadManager.getViewVisibilityConfig();
        Log.d(TAG, "UploadManager中的配置值:");
        Log.d(TAG, "  uploadConfig.xsYysc: " + uploadConfig.xsYysc);
        Log.d(TAG, "  uploadConfig.xsQhzt: " + uploadConfig.xsQhzt);
        Log.d(TAG, "  uploadConfig.xsDszb: " + uploadConfig.xsDszb);
        Log.d(TAG, "  uploadConfig.xsYsdb: " + uploadConfig.xsYsdb);
        Log.d(TAG, "  uploadConfig.xsFxm: " + uploadConfig.xsFxm);
        Log.d(TAG, "  uploadConfig.xsHyzx: " + uploadConfig.xsHyzx);
        
        // 显示当前存储的PageVisibilityConfig
        Log.d(TAG, "当前AppSelectionController配置对象的值:");
        Log.d(TAG, "  config.xsYysc: " + config.xsYysc);
        Log.d(TAG, "  config.xsQhzt: " + config.xsQhzt);
        Log.d(TAG, "  config.xsDszb: " + config.xsDszb);
        Log.d(TAG, "  config.xsYsdb: " + config.xsYsdb);
        Log.d(TAG, "  config.xsFxm: " + config.xsFxm);
        Log.d(TAG, "  config.xsHyzx: " + config.xsHyzx);
        
        Log.d(TAG, "=== 配置调试信息结束 ===");
    }
    
    /**
     * 从InitBean更新配置数据
     * 用于在收到配置数据后更新本地配置
     */
    public void updateConfigFromInitData(InitBean initData) {
        // A null initData or msg leaves everything unchanged with no log entry.
        if (initData != null && initData.msg != null) {
            try {
                // 提取配置数据
                int xs_yysc = initData.msg.xs_yysc != null ? Integer.parseInt(initData.msg.xs_yysc) : 0;
                int xs_dszb = initData.msg.xs_dszb != null ? Integer.parseInt(initData.msg.xs_dszb) : 0;
                int xs_ysdb = initData.msg.xs_ysdb != null ? Integer.parseInt(initData.msg.xs_ysdb) : 0;
                int xs_fxm = initData.msg.xs_fxm != null ? Integer.parseInt(initData.msg.xs_fxm) : 0;
                // Numbers other than 0 and 1 are passed through unchanged and later act as hidden,
                // since the visibility checks compare with 1.
                int xs_qhzt = initData.msg.xs_qhzt != null ? Integer.parseInt(initData.msg.xs_qhzt) : 1;
                int xs_hyzx = initData.msg.xs_hyzx != null ? Integer.parseInt(initData.msg.xs_hyzx) : 0;
                
                // 通过UploadManager更新配置
                UploadManager.getInstance().setViewVisibilityConfig(xs_yysc, xs_dszb, xs_ysdb, xs_fxm, xs_qhzt, xs_hyzx);
                
                // 重新加载配置
                loadConfig();
                
                // UploadManager is written first and then read back through loadConfig, so the
                // local config reflects what UploadManager actually stored.
                Log.d(TAG, "从InitBean更新UploadManager配置完成: " + config.toString());
            } catch (NumberFormatException e) {
                Log.e(TAG, "从InitBean更新配置失败", e);
            }
        }
    }
}
