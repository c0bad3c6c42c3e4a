/*
 * Tracks the screen's display rotation as an ActivityInfo orientation constant without ever
 * applying it to the activity. init stores the activity and window manager and starts an
 * OrientationEventListener. Each sensor callback reads the display rotation, which must repeat in
 * two consecutive callbacks and arrive at least 500 ms after the last accepted change before
 * currentOrientation is updated. setFixedOrientation, enable, disable and destroy change the same
 * shared fields; destroy also resets the debounce state and drops the activity, after which
 * callbacks do nothing until init runs again.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationManager {

    private static final String TAG = "OrientationManager";
    private static OrientationManager instance;
    private Activity activity;
    private WindowManager windowManager;
    private OrientationEventListener orientationListener;
    /**
     * Stays -1 until a rotation is detected or set; getOrientationName reports -1 as unknown.
     */
    private int currentOrientation = -1;
    /**
     * Checked at the top of each callback, so disable stops updates even if the listener still
     * fires.
     */
    private boolean isEnabled = true;
    private long lastOrientationChangeTime = 0;

    // 旋转稳定性检测
    private int lastValidRotation = -1;
    private int stableRotationCount = 0;

    // 防抖动配置
    private static final long ORIENTATION_CHANGE_DELAY = 500; // 方向变化延迟500ms
    private static final int STABLE_ROTATION_THRESHOLD = 2; // 连续2次相同角度才确认

    private OrientationManager() {
        Log.d(TAG, "OrientationManager 构造函数");
    }

    public static synchronized OrientationManager getInstance() {
        if (instance == null) {
            instance = new OrientationManager();
        }
        return instance;
    }

    // 初始化方向管理器
    public void init(Activity activity) {
        // The field is assigned before the null check, so init(null) clears a previous activity
        // and later callbacks return early.
        this.activity = activity;
        if (activity == null) {
            Log.w(TAG, "Activity为null，无法初始化方向管理器");
            return;
        }

        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Log.d(TAG, "初始化方向管理器");

        // 初始化方向监听器
        initOrientationListener();
    }

    // 检测当前手机方向
    private void detectCurrentOrientation() {
        // The decision uses the display rotation, and the configuration orientation is only
        // logged; an unmapped rotation falls back to currentOrientation, so a -1 result leaves it
        // unchanged.
        if (activity == null || windowManager == null) return;
        
        try {
            // 获取当前屏幕方向
            int orientation = activity.getResources().getConfiguration().orientation;
            int rotation = windowManager.getDefaultDisplay().getRotation();
            
            // 根据旋转角度确定方向
            int detectedOrientation = getOrientationFromRotation(rotation);

            if (detectedOrientation != -1) {
                currentOrientation = detectedOrientation;
                Log.d(TAG, "检测到当前方向: " + getOrientationName(currentOrientation) +
                        " (旋转: " + rotation + ", 配置: " + orientation + ")");
            } else {
                Log.d(TAG, "无法确定当前方向，等待系统自然处理");
            }
        } catch (Exception e) {
            Log.e(TAG, "检测当前方向失败: " + e.getMessage());
        }
    }
    
    // 根据旋转角度获取方向常量
    private int getOrientationFromRotation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0: // 0度，竖屏
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case Surface.ROTATION_90: // 90度，横屏
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180: // 180度，反向竖屏
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270: // 270度，反向横屏
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            // Returning currentOrientation can yield -1 before any detection; callers treat -1 as
            // undetermined.
            default:
                // 对于未知的旋转角度，返回当前方向
                return currentOrientation;
        }
    }

    // 获取方向名称
    private String getOrientationName(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "竖屏 (ROTATION_0)";
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "横屏 (ROTATION_90)";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return "反向竖屏 (ROTATION_180)";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return "反向横屏 (ROTATION_270)";
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                return "传感器模式";
            default:
                return "未知方向";
        }
    }

    // 初始化方向监听器
    private void initOrientationListener() {
        if (activity == null || windowManager == null) return;

        // The angle argument is only checked for ORIENTATION_UNKNOWN; the decision itself uses the
        // display rotation the system is currently showing.
        orientationListener = new OrientationEventListener(activity) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (!isEnabled || activity == null || activity.isFinishing()) {
                        return;
                    }

                    // orientation为-1表示无法确定方向
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }

                    // 获取基于旋转角度的当前方向（更准确）
                    int rotation = windowManager.getDefaultDisplay().getRotation();
                    
                    // 稳定性检测 - 避免频繁旋转
                    if (!isRotationStable(rotation)) {
                        return;
                    }

                    // 确定新方向
                    int newOrientation = getOrientationFromRotation(rotation);

                    // 如果方向发生变化
                    if (newOrientation != currentOrientation && newOrientation != -1) {
                        // Example: ROTATION_90 seen in two consecutive callbacks maps to
                        // LANDSCAPE. If currentOrientation was PORTRAIT and the last change was
                        // 300 ms ago, the update is skipped without resetting the counters, so a
                        // later callback is accepted once 500 ms have passed.
                        long currentTime = System.currentTimeMillis();

                        // 防抖动检测 - 避免快速切换
                        if (currentTime - lastOrientationChangeTime < ORIENTATION_CHANGE_DELAY) {
                            return;
                        }

                        currentOrientation = newOrientation;
                        lastOrientationChangeTime = currentTime;

                        Log.d(TAG, "检测到方向变化: " + getOrientationName(newOrientation) +
                                " (旋转: " + rotation + ")");

                        // 重置稳定性检测计数
                        stableRotationCount = 0;
                        // Clearing the counters means the next different rotation needs two fresh
                        // matching samples.
                        lastValidRotation = -1;
                    }
                }
            };

            // Without a usable sensor the listener stays disabled and currentOrientation keeps its
            // value, because detection runs only after enabling.
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
                Log.d(TAG, "方向监听器已启用");

                // 初始化方向，检测当前真实方向
                detectCurrentOrientation();
            } else {
                Log.w(TAG, "无法检测设备方向");
            }
    }

    // 旋转稳定性检测
    private boolean isRotationStable(int currentRotation) {
        // Trace with the threshold at 2. Samples ROTATION_90, ROTATION_90: the first stores it
        // with count 1 and returns false, the second raises the count to 2 and returns true.
        // Samples 90, 0, 0: the 0 resets the count to 1, and only the next 0 returns true. Once
        // stable, each further equal sample keeps returning true.
        if (lastValidRotation == -1) {
            // 首次记录
            lastValidRotation = currentRotation;
            stableRotationCount = 1;
            return false; // 首次不立即旋转
        }

        if (currentRotation == lastValidRotation) {
            stableRotationCount++;
            // 连续多次相同角度才认为稳定
            if (stableRotationCount >= STABLE_ROTATION_THRESHOLD) {
                return true;
            }
        } else {
            // 角度变化，重置计数
            stableRotationCount = 1;
            lastValidRotation = currentRotation;
        }

        return false;
    }

    // 记录方向变化
    private void updateScreenOrientation(int orientation) {
        // Only logs; no state changes.
        Log.d(TAG, "方向变化已记录: " + getOrientationName(orientation));
    }

    // 重置稳定性检测状态
    public void resetStabilityState() {
        // Also clears the debounce time, so the next stable change is accepted at once, regardless
        // of the 500 ms window.
        lastValidRotation = -1;
        stableRotationCount = 0;
        lastOrientationChangeTime = 0;
        Log.d(TAG, "防抖状态已重置");
    }

    // 记录固定方向，不强制设置
    public void setFixedOrientation(int orientation) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // 记录当前方向，但不强制设置系统方向
        currentOrientation = orientation;
        Log.d(TAG, "记录固定方向: " + getOrientationName(orientation) + " (不强制设置，让系统自然处理)");
    }

    // 禁用方向监听
    public void disable() {
        isEnabled = false;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        Log.d(TAG, "方向感应已禁用");
    }

    // 启用方向监听
    public void enable() {
        // Both the flag and the listener are toggled; before init there is no listener, so only
        // the flag changes.
        isEnabled = true;
        if (orientationListener != null) {
            orientationListener.enable();
        }
        Log.d(TAG, "方向感应已启用");
    }

    // 恢复自动旋转，仅记录日志
    public void restoreAutoRotation() {
        Log.d(TAG, "恢复自动旋转模式 (不强制设置，让系统自然处理)");
    }

    // 手动触发方向检测
    public void forceOrientationDetection() {
        // Requires a listener from init and a usable sensor, although the detection itself reads
        // only the display rotation.
        if (orientationListener == null || !orientationListener.canDetectOrientation()) {
            Log.w(TAG, "无法进行方向检测");
            return;
        }

        // 重新检测当前方向
        detectCurrentOrientation();
        Log.d(TAG, "手动触发方向检测完成");
    }

    // 获取当前方向
    public int getCurrentOrientation() {
        return currentOrientation;
    }

    // 获取当前方向名称
    public String getCurrentOrientationName() {
        return getOrientationName(currentOrientation);
    }

    // 检查是否启用
    public boolean isEnabled() {
        return isEnabled;
    }

    // 销毁方向管理器
    public void destroy() {
        // currentOrientation is kept, so getCurrentOrientation still returns the last value after
        // destroy.
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        // 重置稳定性检测状态
        resetStabilityState();

        // With the activity cleared, setFixedOrientation returns early and init must be called
        // again before tracking resumes.
        activity = null;
        Log.d(TAG, "方向管理器已销毁");
    }
}
