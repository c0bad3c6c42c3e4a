/*
 * Handler tied to an AppshopActivity. On any message it picks the starting category from the
 * "open_category" intent extra, then selects and focuses that menu. It next preloads counts for
 * all categories and loads the chosen category's data. The message's what and obj are only logged
 * and never steer this. Any exception is caught and logged, leaving the screen in whatever state
 * it had reached.
 */
package com.jalrezo.home.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talrora.app.R;

public final class AppshopHandler extends Handler {
    /**
     * The activity every message acts on; its allBean and classificationBean are inspected only
     * for logging.
     */
    public final AppshopActivity owner;

    /**
     * The looper sets the thread handleMessage runs on; since that method touches views, it must
     * be the main looper.
     */
    public AppshopHandler(AppshopActivity activity, Looper looper) {
        super(looper);
        this.owner = activity;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        AppshopActivity activity = owner;

        super.handleMessage(msg);

        Log.d("AppshopActivity", "========== [DEBUG] Handler.handleMessage() 被调用 ==========");
        Log.d("AppshopActivity", "[DEBUG] Message: what=" + msg.what + ", obj=" + msg.obj);
        try {
            Log.d("AppshopActivity", "[DEBUG] 开始处理消息");

            // 检查数据
            Log.d("AppshopActivity", "[DEBUG] 数据检查: bean=" + (activity.allBean != null) + ", classbean=" + (activity.classificationBean != null));
            if (activity.allBean != null && activity.allBean.getMsg() != null) {
                Log.d("AppshopActivity", "[DEBUG] bean.getMsg().size() = " + activity.allBean.getMsg().size());
            }
            if (activity.classificationBean != null && activity.classificationBean.getMsg() != null) {
                Log.d("AppshopActivity", "[DEBUG] classbean.getMsg().size() = " + activity.classificationBean.getMsg().size());
            }

            // 检查是否有跳转参数
            String openCategory = activity.getIntent().getStringExtra("open_category");
            Log.d("AppshopActivity", "[DEBUG] openCategory参数: " + openCategory);

            // Missing or unknown values keep the default: "game" selects rl_youxi, while "foo" or
            // null keeps rl_yingyin.
            int targetMenuId = R.id.rl_yingyin; // 默认是影音
            if (openCategory != null) {
                switch (openCategory) {
                    case "live":
                        targetMenuId = R.id.rl_zhibo;
                        break;
                    case "education":
                        targetMenuId = R.id.rl_jiaoyu;
                        break;
                    case "video":
                        targetMenuId = R.id.rl_yingyin;
                        break;
                    case "tools":
                        targetMenuId = R.id.rl_gongju;
                        break;
                    case "game":
                        targetMenuId = R.id.rl_youxi;
                        break;
                    case "uninstall":
                        targetMenuId = R.id.rl_tuijianxiezai;
                        break;
                }
            }
            Log.d("AppshopActivity", "[DEBUG] 目标菜单ID: " + AppshopActivity.menuIdToString(targetMenuId));

            // 更新菜单选中状态
            Log.d("AppshopActivity", "[DEBUG] 调用updateMenuSelection()");
            // If the chosen id is absent from the layout, the focus call below throws; the catch
            // then logs it and skips the preload and the load.
            activity.updateMenuSelection(targetMenuId);

            // 确保菜单有焦点
            activity.findViewById(targetMenuId).requestFocus();

            // 预加载所有分类的数量 (使用类名调用方法)
            Log.d("AppshopActivity", "[DEBUG] 调用preloadAllCategoryCounts()");
            AppshopActivity.preloadAllCategoryCounts(activity);

            // 加载目标分类的数据
            Log.d("AppshopActivity", "[DEBUG] 调用loadCategoryData() - 目标分类: " + AppshopActivity.menuIdToString(targetMenuId));
            activity.loadCategoryData(targetMenuId);

            Log.d("AppshopActivity", "[DEBUG] handleMessage() 处理完成");

        } catch (Exception e) {
            Log.e("AppshopActivity", "[DEBUG] ❌ handleMessage 异常");
            Log.e("AppshopActivity", "[DEBUG] 异常类型: " + e.getClass().getName());
            Log.e("AppshopActivity", "[DEBUG] 异常信息: " + e.getMessage(), e);
        }
    }
}
