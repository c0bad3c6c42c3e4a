/*
 * Keeps one process-wide object that listens, after init, for the system's sticky battery-changed
 * broadcast. It turns each broadcast into a BatteryInfo with a 0–100 percentage and hands it to
 * every registered callback. getCurrentBatteryInfo reads the same sticky broadcast on demand
 * without keeping a receiver, and setBatteryDisplay maps a BatteryInfo to a drawable. Both
 * broadcast delivery and getCurrentBatteryInfo need the application context stored by init, so
 * init must come first. destroy unregisters the receiver, drops every callback and clears the
 * context.
 */
package com.github.tvbox.osc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;
import android.widget.ImageView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池状态管理器
 * 专门监听电池状态变化，使用BroadcastReceiver实现
 */
public class BatteryStatusManager {
    
    private static final String TAG = "BatteryStatusManager";
    
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls all share one
     * object.
     */
    private static BatteryStatusManager instance;
    
    private BatteryStatusManager() {}
    
    // 单例模式
    public static synchronized BatteryStatusManager getInstance() {
        if (instance == null) {
            instance = new BatteryStatusManager();
        }
        return instance;
    }
    
    /**
     * Set by init and cleared by destroy; while it is null, no receiver is registered and
     * getCurrentBatteryInfo returns null.
     */
    private Context context;
    /**
     * Built once and kept across destroy, so a later init registers the same receiver object
     * again.
     */
    private BroadcastReceiver batteryReceiver;
    /**
     * Listeners are notified in registration order; registerCallback keeps out null and duplicate
     * entries.
     */
    private List<BatteryCallback> callbacks = new ArrayList<>();
    /**
     * Stops a second init from registering the receiver twice; only a successful unregister in
     * destroy resets it.
     */
    private boolean isRegistered = false;
    
    /**
     * 电池状态信息
     */
    public static class BatteryInfo {
        public int level;           // 电量百分比 (0-100)
        public int status;          // 电池状态
        public int health;          // 电池健康状态
        public boolean isPresent;   // 电池是否存在
        public boolean isCharging;  // 是否正在充电
        public boolean isFull;      // 电池是否已满
        
        @Override
        public String toString() {
            return String.format("BatteryInfo{level=%d%%, status=%d, health=%d, present=%s, charging=%s, full=%s}",
                    level, status, health, isPresent, isCharging, isFull);
        }
    }
    
    /**
     * 电池状态回调接口
     */
    public interface BatteryCallback {
        /**
         * 电池状态发生变化时的回调
         * @param batteryInfo 电池状态信息
         */
        void onBatteryChanged(BatteryInfo batteryInfo);
    }
    
    /**
     * 初始化
     * @param context 应用上下文
     */
    public void init(Context context) {
        // Storing the application context rather than the caller's lets the receiver outlive
        // whichever component called init.
        this.context = context.getApplicationContext();
        registerBatteryReceiver();
    }
    
    /**
     * 注册电池状态广播接收器
     */
    private void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                        updateBatteryStatus(intent);
                    }
                }
            };
        }
        
        if (!isRegistered && context != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // The battery broadcast is sticky, so registering delivers the current state to
            // onReceive right away, and callbacks get a first update without waiting for a change.
            context.registerReceiver(batteryReceiver, filter);
            isRegistered = true;
            Log.d(TAG, "电池状态广播接收器已注册");
        }
    }
    
    /**
     * 更新电池状态
     * @param intent 广播Intent
     */
    private void updateBatteryStatus(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        
        // Missing extras default to -1, so this drops incomplete intents and a zero scale that
        // would divide by zero; such intents notify nobody.
        if (level >= 0 && scale > 0) {
            // Integer division truncates, e.g. level 45 of scale 50 gives 90, and level 7 of scale
            // 9 gives 77.
            int batteryLevel = level * 100 / scale;
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
            boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
            
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.level = batteryLevel;
            batteryInfo.status = status;
            batteryInfo.health = health;
            batteryInfo.isPresent = present;
            batteryInfo.isCharging = isCharging;
            batteryInfo.isFull = isFull;
            
            notifyBatteryChanged(batteryInfo);
            
            Log.d(TAG, String.format("电池状态更新: %d%%, 充电状态: %s, 健康状态: %d", 
                    batteryLevel, isCharging ? "充电中" : "未充电", health));
        }
    }
    
    /**
     * 通知所有注册的回调
     * @param batteryInfo 电池信息
     */
    private void notifyBatteryChanged(BatteryInfo batteryInfo) {
        // Callbacks run on the thread the receiver is delivered on, which is the main thread here
        // because no handler was passed; a callback that throws is logged and the rest still run.
        for (BatteryCallback callback : callbacks) {
            try {
                callback.onBatteryChanged(batteryInfo);
            } catch (Exception e) {
                Log.e(TAG, "电池状态回调执行失败", e);
            }
        }
    }
    
    /**
     * 获取当前电池状态（同步方法）
     * @return 当前电池信息，如果获取失败返回null
     */
    public BatteryInfo getCurrentBatteryInfo() {
        if (context == null) {
            return null;
        }
        
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registers nothing and only returns the last sticky battery intent, or
        // null if there is none.
        Intent intent = context.registerReceiver(null, filter);
        
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            
            // Uses the same check and arithmetic as updateBatteryStatus, but returns the result
            // instead of sending it to callbacks.
            if (level >= 0 && scale > 0) {
                int batteryLevel = level * 100 / scale;
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
                
                BatteryInfo batteryInfo = new BatteryInfo();
                batteryInfo.level = batteryLevel;
                batteryInfo.status = status;
                batteryInfo.health = health;
                batteryInfo.isPresent = present;
                batteryInfo.isCharging = isCharging;
                batteryInfo.isFull = isFull;
                
                return batteryInfo;
            }
        }
        
        return null;
    }
    
    /**
     * 注册电池状态回调
     * @param callback 回调函数
     */
    public void registerCallback(BatteryCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
            Log.d(TAG, "电池状态回调已注册");
        }
    }
    
    /**
     * 取消注册电池状态回调
     * @param callback 回调函数
     */
    public void unregisterCallback(BatteryCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
            Log.d(TAG, "电池状态回调已取消注册");
        }
    }
    
    /**
     * 设置电量显示图标
     * @param imageView 显示图标的ImageView
     * @param batteryInfo 电池信息
     */
    public void setBatteryDisplay(ImageView imageView, BatteryInfo batteryInfo) {
        if (imageView == null || batteryInfo == null) {
            return;
        }
        
        int batteryIcon = getBatteryIconResource(batteryInfo);
        imageView.setImageResource(batteryIcon);
    }
    
    // 电池状态常量
    public static final int BATTERY_STATUS_UNKNOWN = 1;
    /**
     * These status values, and the health values below, match the platform BatteryManager
     * constants, so BatteryInfo.status and BatteryInfo.health can be compared with them.
     */
    public static final int BATTERY_STATUS_CHARGING = 2;
    public static final int BATTERY_STATUS_DISCHARGING = 3;
    public static final int BATTERY_STATUS_NOT_CHARGING = 4;
    public static final int BATTERY_STATUS_FULL = 5;
    
    public static final int BATTERY_HEALTH_UNKNOWN = 1;
    public static final int BATTERY_HEALTH_GOOD = 2;
    public static final int BATTERY_HEALTH_OVERHEAT = 3;
    public static final int BATTERY_HEALTH_DEAD = 4;
    public static final int BATTERY_HEALTH_OVER_VOLTAGE = 5;
    public static final int BATTERY_HEALTH_UNSPECIFIED_FAILURE = 6;
    public static final int BATTERY_HEALTH_COLD = 7;
    
    /**
     * 根据电池状态获取对应的图标资源ID
     * @param batteryInfo 电池信息
     * @return 图标资源ID
     */
    private int getBatteryIconResource(BatteryInfo batteryInfo) {
        // 如果电池不存在，显示空电池图标
        if (!batteryInfo.isPresent) {
            return R.drawable.battery_empty;
        }
        
        // 如果正在充电，显示充电图标
        if (batteryInfo.isCharging) {
            return R.drawable.battery_charging;
        }
        
        // 如果电池已满，显示满电图标
        if (batteryInfo.isFull) {
            return R.drawable.battery_full;
        }
        
        // 根据电量百分比显示对应的图标
        int level = batteryInfo.level;
        // This is reached only for a present battery that is neither charging nor full. The
        // thresholds are inclusive upper bounds, e.g. 25 picks battery_30, 0 picks battery_10, and
        // anything above 90 falls through to battery_full.
        if (level <= 10) {
            return R.drawable.battery_10;
        } else if (level <= 20) {
            return R.drawable.battery_20;
        } else if (level <= 30) {
            return R.drawable.battery_30;
        } else if (level <= 50) {
            return R.drawable.battery_50;
        } else if (level <= 70) {
            return R.drawable.battery_70;
        } else if (level <= 90) {
            return R.drawable.battery_90;
        } else {
            return R.drawable.battery_full;
        }
    }
    
    /**
     * 销毁资源
     */
    public void destroy() {
        // Unregistering is tried only after a registration; if it throws, isRegistered stays true.
        if (isRegistered && context != null) {
            try {
                if (batteryReceiver != null) {
                    context.unregisterReceiver(batteryReceiver);
                    isRegistered = false;
                    Log.d(TAG, "电池状态广播接收器已注销");
                }
            } catch (Exception e) {
                Log.e(TAG, "注销电池状态广播接收器失败", e);
            }
        }
        
        // Callbacks and context are cleared even when unregistering failed; after a successful
        // unregister, init can be called again to register the kept receiver object.
        callbacks.clear();
        context = null;
    }
}
