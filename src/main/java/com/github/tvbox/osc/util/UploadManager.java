/*
 * Holds one process-wide copy of six integer feature-button flags parsed from an InitBean, and
 * passes change events on to registered listeners. processUploadInfo is the main entry point. It
 * parses the flags from initBean.msg, which sends onViewVisibilityUpdated if every field parses.
 * It then hands the bean to UpdateManager for the update check, and finally sends
 * onUploadInfoProcessed. setViewVisibilityConfig overwrites the flags directly and sends the same
 * visibility notification, while getViewVisibilityConfig reads them back as an immutable snapshot.
 * applyViewVisibilityConfig picks a branch from the activity's simple class name, and each branch
 * logs the six values through applyCommonViewConfig.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.github.tvbox.osc.beanry.InitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * UploadManager - 上传信息统一管理器
 * 
 * 功能：
 * 1. 解析初始化数据中的功能按钮配置
 * 2. 为各首页Activity输出视图可见性配置
 * 3. 触发更新检查
 * 4. 提供回调机制通知各模块配置更新
 */
public class UploadManager {
    
    private static final String TAG = "UploadManager";
    
    /**
     * Created lazily by getInstance; the flags and the listener list live on this one object, so
     * every caller reads and changes the same values.
     */
    private static UploadManager instance;
    
    // 功能按钮配置字段 - 默认值
    private int xsYysc = 0;      // 应用市场
    private int xsDszb = 0;      // 影视直播
    private int xsYsdb = 0;      // 共享市场
    private int xsFxm = 0;       // 分享码
    /**
     * Unlike the other five flags this one defaults to 1, both here and in
     * processViewVisibilityConfig when msg.xs_qhzt is null.
     */
    private int xsQhzt = 1;      // 切换主题
    private int xsHyzx = 0;      // 会员中心
    
    // 回调接口列表
    private List<UploadCallback> callbacks = new ArrayList<>();
    
    /**
     * 回调接口，用于通知各模块上传处理完成
     */
    public interface UploadCallback {
        /**
         * 上传信息处理完成回调
         * @param initBean 处理完成的初始化数据
         */
        void onUploadInfoProcessed(InitBean initBean);
        
        /**
         * 视图可见性配置更新完成回调
         */
        void onViewVisibilityUpdated();
    }
    
    private UploadManager() {
        // 私有构造函数，防止外部实例化
    }
    
    /**
     * 为指定Activity输出当前的视图配置
     */
    private void applyCommonViewConfig(Activity activity, String activityName) {
        try {
            // Writes the six flag values to the debug log, labelled with the screen name that
            // applyViewVisibilityConfig chose.
            Log.d(TAG, "为 " + activityName + " 应用视图配置:");
            Log.d(TAG, "  - 应用市场(xsYysc): " + xsYysc);
            Log.d(TAG, "  - 影视直播(xsDszb): " + xsDszb);
            Log.d(TAG, "  - 共享市场(xsYsdb): " + xsYsdb);
            Log.d(TAG, "  - 分享码(xsFxm): " + xsFxm);
            Log.d(TAG, "  - 切换主题(xsQhzt): " + xsQhzt);
            Log.d(TAG, "  - 会员中心(xsHyzx): " + xsHyzx);
            
        } catch (Exception e) {
            Log.e(TAG, "应用 " + activityName + " 视图配置失败", e);
        }
    }
    
    /**
     * 应用HomeActivity视图配置
     */
    private void applyHomeActivityConfig(Activity activity) {
        applyCommonViewConfig(activity, "HomeActivity");
    }
    
    /**
     * 应用HomedbActivity视图配置
     */
    private void applyHomedbActivityConfig(Activity activity) {
        applyCommonViewConfig(activity, "HomedbActivity");
    }
    
    /**
     * 应用HomewinActivity视图配置
     */
    private void applyHomewinActivityConfig(Activity activity) {
        applyCommonViewConfig(activity, "HomewinActivity");
    }
    
    /**
     * 应用HomexxActivity视图配置
     */
    private void applyHomexxActivityConfig(Activity activity) {
        applyCommonViewConfig(activity, "HomexxActivity");
    }
    
    /**
     * 获取单例实例
     */
    public static synchronized UploadManager getInstance() {
        // The method is synchronized on the class, so two threads that reach first use together
        // cannot each build their own instance.
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }
    
    /**
     * 通知上传信息处理完成
     */
    private void notifyUploadInfoProcessed(InitBean initBean) {
        // Listeners are called in registration order; an exception from one is logged and the loop
        // continues, so later listeners still receive the bean.
        for (UploadCallback callback : callbacks) {
            try {
                callback.onUploadInfoProcessed(initBean);
            } catch (Exception e) {
                Log.e(TAG, "通知上传信息处理完成回调失败", e);
            }
        }
    }
    
    /**
     * 通知视图可见性更新
     */
    private void notifyViewVisibilityUpdated() {
        // Same isolation as notifyUploadInfoProcessed: a listener that throws is logged and
        // skipped, and the rest are still notified.
        for (UploadCallback callback : callbacks) {
            try {
                callback.onViewVisibilityUpdated();
            } catch (Exception e) {
                Log.e(TAG, "通知视图可见性更新回调失败", e);
            }
        }
    }
    
    /**
     * 处理功能按钮配置
     */
    private void processViewVisibilityConfig(InitBean initBean) {
        // A null bean or msg leaves all six flags as they were and sends no notification.
        if (initBean == null || initBean.msg == null) {
            return;
        }
        
        // Each field goes through Integer.parseInt, and a null field falls back to its default. A
        // non-numeric string such as "yes" throws and jumps to the catch. Flags assigned before
        // that field keep their new values, later ones keep their old values, and no listener is
        // notified.
        try {
            // 解析功能按钮配置字段
            xsYysc = initBean.msg.xs_yysc != null ? Integer.parseInt(initBean.msg.xs_yysc) : 0;
            xsDszb = initBean.msg.xs_dszb != null ? Integer.parseInt(initBean.msg.xs_dszb) : 0;
            xsYsdb = initBean.msg.xs_ysdb != null ? Integer.parseInt(initBean.msg.xs_ysdb) : 0;
            xsFxm = initBean.msg.xs_fxm != null ? Integer.parseInt(initBean.msg.xs_fxm) : 0;
            xsQhzt = initBean.msg.xs_qhzt != null ? Integer.parseInt(initBean.msg.xs_qhzt) : 1;
            xsHyzx = initBean.msg.xs_hyzx != null ? Integer.parseInt(initBean.msg.xs_hyzx) : 0;
            
            // Reached only when all six fields parsed, so onViewVisibilityUpdated is only sent
            // after a complete update.
            Log.d(TAG, "功能按钮配置已更新 - 应用市场:" + xsYysc + ", 影视直播:" + xsDszb + ", 共享市场:" + xsYsdb + 
                  ", 分享码:" + xsFxm + ", 切换主题:" + xsQhzt + ", 会员中心:" + xsHyzx);
            
            // 通知视图可见性更新
            notifyViewVisibilityUpdated();
            
        } catch (NumberFormatException e) {
            Log.e(TAG, "解析功能按钮配置失败", e);
        }
    }
    
    /**
     * 应用视图可见性配置
     */
    public void applyViewVisibilityConfig(Activity activity) {
        // A null activity is logged and ignored.
        if (activity == null) {
            Log.w(TAG, "Activity为空，无法应用视图配置");
            return;
        }
        
        Log.d(TAG, "开始应用视图可见性配置到: " + activity.getClass().getSimpleName());
        
        // 根据Activity类型应用不同的配置
        String activityName = activity.getClass().getSimpleName();
        // Matching uses the simple class name only, so an Activity with one of these four names
        // takes that branch whatever its package; any other name is logged and skipped.
        switch (activityName) {
            case "HomeActivity":
                applyHomeActivityConfig(activity);
                break;
            case "HomexxActivity":
                applyHomexxActivityConfig(activity);
                break;
            case "HomedbActivity":
                applyHomedbActivityConfig(activity);
                break;
            case "HomewinActivity":
                applyHomewinActivityConfig(activity);
                break;
            default:
                Log.d(TAG, "未知的Activity类型: " + activityName + "，跳过配置应用");
                break;
        }
    }
    
    /**
     * 注册回调
     */
    public void registerCallback(UploadCallback callback) {
        // Null is ignored, and contains() compares with equals, so registering the same listener
        // twice keeps one entry, which is notified once per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
    
    /**
     * 取消注册回调
     */
    public void unregisterCallback(UploadCallback callback) {
        // Removing a listener that was never registered, or null, leaves the list unchanged.
        callbacks.remove(callback);
    }
    
    /**
     * 获取当前功能按钮配置
     */
    public ViewVisibilityConfig getViewVisibilityConfig() {
        // Builds a new snapshot on each call; its final fields do not follow later changes to the
        // manager's flags.
        return new ViewVisibilityConfig(xsYysc, xsDszb, xsYsdb, xsFxm, xsQhzt, xsHyzx);
    }
    
    /**
     * 手动设置功能按钮配置
     */
    public void setViewVisibilityConfig(int xsYysc, int xsDszb, int xsYsdb, int xsFxm, int xsQhzt, int xsHyzx) {
        // Values are stored as given with no range check; listeners get onViewVisibilityUpdated
        // but not onUploadInfoProcessed.
        this.xsYysc = xsYysc;
        this.xsDszb = xsDszb;
        this.xsYsdb = xsYsdb;
        this.xsFxm = xsFxm;
        this.xsQhzt = xsQhzt;
        this.xsHyzx = xsHyzx;
        
        Log.d(TAG, "手动设置功能按钮配置 - 应用市场:" + xsYysc + ", 影视直播:" + xsDszb + ", 共享市场:" + xsYsdb + 
              ", 分享码:" + xsFxm + ", 切换主题:" + xsQhzt + ", 会员中心:" + xsHyzx);
        
        // 通知视图可见性更新
        notifyViewVisibilityUpdated();
    }
    
    /**
     * 功能按钮配置数据类
     */
    public static class ViewVisibilityConfig {
        /**
         * Immutable copy of the six flags as they stood when getViewVisibilityConfig was called.
         */
        public final int xsYysc;  // 应用市场
        public final int xsDszb;  // 影视直播
        public final int xsYsdb;  // 共享市场
        public final int xsFxm;   // 分享码
        public final int xsQhzt;  // 切换主题
        public final int xsHyzx;  // 会员中心

        public ViewVisibilityConfig(int xsYysc, int xsDszb, int xsYsdb, int xsFxm, int xsQhzt, int xsHyzx) {
            this.xsYysc = xsYysc;
            this.xsDszb = xsDszb;
            this.xsYsdb = xsYsdb;
            this.xsFxm = xsFxm;
            this.xsQhzt = xsQhzt;
            this.xsHyzx = xsHyzx;
        }

        @Override
        public String toString() {
            return "ViewVisibilityConfig{" +
                    "xsYysc=" + xsYysc +
                    ", xsDszb=" + xsDszb +
                    ", xsYsdb=" + xsYsdb +
                    ", xsFxm=" + xsFxm +
                    ", xsQhzt=" + xsQhzt +
                    ", xsHyzx=" + xsHyzx +
                    '}';
        }
    }

    /**
     * 处理上传信息
     * @param context 上下文
     * @param initBean 初始化数据
     */
    public void processUploadInfo(Context context, InitBean initBean) {
        // Order matters to listeners: once parsing succeeds, onViewVisibilityUpdated fires before
        // the update check and before onUploadInfoProcessed. A listener that reads
        // getViewVisibilityConfig in either callback therefore sees the new flags.
        Log.d(TAG, "开始处理上传信息");
        
        // Checked here as well as in processViewVisibilityConfig, so that without msg neither the
        // update check nor onUploadInfoProcessed runs.
        if (initBean == null || initBean.msg == null) {
            Log.w(TAG, "配置数据为空，跳过处理");
            return;
        }
        
        // 处理功能按钮配置
        processViewVisibilityConfig(initBean);
        
        // 处理更新检查
        processUpdateCheck(context, initBean);
        
        // 通知其他模块上传信息处理完成
        notifyUploadInfoProcessed(initBean);
        
        Log.d(TAG, "上传信息处理完成");
    }
    
    /**
     * 处理更新检查
     */
    private void processUpdateCheck(Context context, InitBean initBean) {
        // 委托给UpdateManager处理更新逻辑
        UpdateManager.getInstance().checkAndShowUpdate(context, initBean);
    }
    
    /**
     * 销毁管理器
     */
    public void destroy() {
        // Only the listeners are dropped; the singleton and its flags remain, so later getInstance
        // calls return the same object with the last parsed values.
        callbacks.clear();
        Log.d(TAG, "UploadManager已销毁");
    }
}
