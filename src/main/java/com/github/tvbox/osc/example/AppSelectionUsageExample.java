/*
 * Binds installed apps to numbered slots: each example opens an AppSelectionController dialog, and
 * its selection or reset callback writes or deletes the chosen app's package name and label in
 * Hawk. The keys are a fixed prefix plus the slot index. The read and launch helpers rebuild the
 * same "custom_app_" keys to look the binding up, so the prefixes must stay in step across
 * methods. The last example reads the controller's page visibility config, changes its flags and
 * passes it back.
 */
package com.github.tvbox.osc.example;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.controller.AppSelectionController;
import com.orhanobut.hawk.Hawk;

/**
 * 应用选择功能使用示例类
 * 展示如何在不同场景下使用应用选择功能
 */
public class AppSelectionUsageExample {

    private static final String TAG = "AppSelectionExample";

    /**
     * 示例1：为按钮选择并绑定应用
     *
     * @param context Activity上下文
     * @param buttonIndex 按钮索引（用于存储不同的绑定）
     */
    public static void showAppSelectionInHomePage(Context context, int buttonIndex) {
        // A new controller is built on every call, so nothing is carried over between dialogs.
        AppSelectionController appSelectionController = new AppSelectionController(context);

        appSelectionController.showAppSelectionDialog("选择应用",
            new AppSelectionController.OnAppSelectedListener() {
                @Override
                public void onAppSelected(AppInfo appInfo) {
                    // 应用选择成功，保存绑定信息
                    String customAppKey = "custom_app_" + buttonIndex;
                    String customAppNameKey = "custom_app_name_" + buttonIndex;

                    // For buttonIndex 2 this writes "custom_app_2" = package and
                    // "custom_app_name_2" = label. isAppBound and launchSelectedApp read only the
                    // package key; getBoundAppName reads the label key.
                    Hawk.put(customAppKey, appInfo.getPackage_name());
                    Hawk.put(customAppNameKey, appInfo.getLabel());

                    Log.d(TAG, "选择了应用: " + appInfo.getLabel() + " (" + appInfo.getPackage_name() + ")");
                    Toast.makeText(context, "已绑定应用: " + appInfo.getLabel(), Toast.LENGTH_SHORT).show();
                }
            },
            new AppSelectionController.OnResetListener() {
                @Override
                public void onReset() {
                    // 重置应用绑定
                    String customAppKey = "custom_app_" + buttonIndex;
                    String customAppNameKey = "custom_app_name_" + buttonIndex;

                    // Both keys are removed, so later reads fall back to their "" default and
                    // isAppBound returns false.
                    Hawk.delete(customAppKey);
                    Hawk.delete(customAppNameKey);

                    Log.d(TAG, "重置了应用绑定");
                    Toast.makeText(context, "已重置应用绑定", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * 示例2：为单个按键绑定应用
     *
     * @param context 上下文
     * @param keyIndex 按键索引
     */
    public static void showAppSelectionInQuickAccess(Context context, int keyIndex) {
        AppSelectionController appSelectionController = new AppSelectionController(context);

        // The lambdas implement the same two listener interfaces as example 1. The "quick_access_"
        // prefix keeps key 1 here apart from button 1's "custom_app_1".
        appSelectionController.showAppSelectionDialog("选择按键" + keyIndex + "绑定的应用",
            appInfo -> {
                String appKey = "quick_access_app_" + keyIndex;
                String appNameKey = "quick_access_app_name_" + keyIndex;

                Hawk.put(appKey, appInfo.getPackage_name());
                Hawk.put(appNameKey, appInfo.getLabel());

                Log.d(TAG, "按键" + keyIndex + "绑定了应用: " + appInfo.getLabel());
            },
            () -> {
                String appKey = "quick_access_app_" + keyIndex;
                String appNameKey = "quick_access_app_name_" + keyIndex;

                Hawk.delete(appKey);
                Hawk.delete(appNameKey);

                Log.d(TAG, "重置了按键" + keyIndex + "的绑定");
            });
    }

    /**
     * 示例3：获取已绑定的应用信息
     *
     * @param buttonIndex 按钮索引
     * @return 应用名称，如果未绑定则返回空字符串
     */
    public static String getBoundAppName(int buttonIndex) {
        String appNameKey = "custom_app_name_" + buttonIndex;
        // Returns "" both when the slot was never bound and after a reset.
        return Hawk.get(appNameKey, "");
    }

    /**
     * 示例4：检查按钮是否已绑定应用
     *
     * @param buttonIndex 按钮索引
     * @return true如果已绑定应用，false否则
     */
    public static boolean isAppBound(int buttonIndex) {
        String appKey = "custom_app_" + buttonIndex;
        String packageName = Hawk.get(appKey, "");
        // Whether a slot is bound depends only on the package key, not on the label.
        return !packageName.isEmpty();
    }

    /**
     * 示例5：启动已绑定的应用
     *
     * @param context 上下文
     * @param buttonIndex 按钮索引
     */
    public static void launchSelectedApp(Context context, int buttonIndex) {
        String appKey = "custom_app_" + buttonIndex;
        String packageName = Hawk.get(appKey, "");

        if (!packageName.isEmpty()) {
            try {
                // getLaunchIntentForPackage gives null when the package has no launchable
                // activity, for example because it was uninstalled after binding. That case takes
                // the else branch.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    context.startActivity(intent);
                    Log.d(TAG, "启动应用: " + packageName);
                } else {
                    Log.w(TAG, "无法启动应用: " + packageName);
                    Toast.makeText(context, "应用启动失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception from the lookup or startActivity ends here and shows the same
                // toast as a null intent.
                Log.e(TAG, "启动应用失败", e);
                Toast.makeText(context, "应用启动失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An unbound slot is only logged; the user sees no toast.
            Log.w(TAG, "位置 " + buttonIndex + " 没有绑定应用");
        }
    }

    /**
     * 示例6：配置页面可见性
     *
     * @param context 上下文
     */
    public static void configurePageVisibility(Context context) {
        AppSelectionController controller = new AppSelectionController(context);

        // 获取当前配置
        AppSelectionController.PageVisibilityConfig currentConfig = controller.getConfig();

        // 修改配置项（1 显示，0 隐藏）
        currentConfig.xsYysc = 1;
        currentConfig.xsQhzt = 1;
        currentConfig.xsDszb = 1;
        // Order matters: the object returned by getConfig is changed in place and then handed to
        // setConfig, so a field not set here keeps its current value.
        currentConfig.xsYsdb = 0;
        currentConfig.xsFxm = 1;
        currentConfig.xsHyzx = 0;

        // 保存配置
        controller.setConfig(currentConfig);

        Log.d(TAG, "页面可见性配置已更新: " + currentConfig.toString());
    }
}
