/*
 * Decides whether a saved boot-time app should be opened and, if so, opens it after a delay.
 * startAppWithDelay is the entry point: it records the app and activity, checks membership from
 * stored user data, checks that the launch looks like a fresh start, then posts a Runnable to a
 * main-thread Handler that calls launchApp 3000 ms later. When user data is missing, a
 * device-based register/login chain runs in the background, and its success re-enters
 * startAppWithDelay through restartStartupProcess. The singleton's fields (pending app and
 * activity, first-launch and cancel flags, posted Runnable) are shared by these paths.
 * cancelStartup removes the posted task, and cleanup resets all state.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.base.c;
import androidx.base.em0;
import androidx.base.uh0;

import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.AppshopActivity;
import com.github.tvbox.osc.ui.activity.FxmActivity;
import com.github.tvbox.osc.ui.activity.HomeysActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 开机启动应用管理器
 * 负责开机启动应用的会员检查、延迟启动与取消
 */
public class StartupAppManager {
    
    private static final String TAG = "StartupAppManager";
    
    // 开机启动延迟时间（毫秒）
    private static final int STARTUP_DELAY = 3000;
    
    // 倒计时间隔（毫秒）
    private static final int COUNTDOWN_INTERVAL = 1000;
    
    /**
     * Created lazily by getInstance, so one instance and one set of flags serves the whole
     * process.
     */
    private static StartupAppManager instance;
    /**
     * Bound to the main Looper, so the delayed launch Runnable runs on the UI thread, where
     * activities are started.
     */
    private Handler handler;
    
    // 开机启动应用信息
    private AppInfo pendingStartupApp;
    
    // 当前Activity
    private Activity currentActivity;
    
    // 待启动的Activity引用
    private Activity pendingActivity;
    
    // 是否为首次启动
    private boolean isFirstLaunch = true;
    
    // 应用启动时间记录
    private long appStartTime;
    
    // 是否在启动后被取消
    private boolean isStartupCancelled = false;
    
    // 延迟启动的Runnable引用
    private Runnable startupRunnable;
    
    /**
     * appStartTime is taken when the singleton is first built, not when an activity starts;
     * isNormalStartup measures its 10-second window from this moment until cleanup resets it.
     */
    private StartupAppManager() {
        Log.d(TAG, "=== StartupAppManager 构造函数 ===");
        handler = new Handler(Looper.getMainLooper());
        appStartTime = System.currentTimeMillis();
        Log.d(TAG, "Handler创建完成: " + handler);
        Log.d(TAG, "应用启动时间: " + appStartTime);
    }

    /**
     * 自动登录方法
     * @param user 用户名
     * @param passwd 密码
     * @param isLogin true为登录，false为注册
     */
    private void autoLoginReg(String user, String passwd, boolean isLogin) {
        // The action string picks the endpoint that ToolUtils.setApi builds; the same callback
        // handles both register and login, branching on isLogin.
        String action = isLogin ? "user_logon" : "user_reg";
        Log.d(TAG, "执行" + (isLogin ? "登录" : "注册") + "操作，用户名: " + user);
        
        String api = ToolUtils.setApi(action);
        // Sends the credentials as request parameters; the outcome is handled in the callbacks
        // below, so this method returns before the server answers.
        new uh0<String>(api)
                .params("user", user)
                .params("passwd", passwd)
                .execute(new c<String>() {
                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        // Returns the raw body text unchanged; decryption and JSON parsing happen
                        // in onSuccess.
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(em0<String> response) {
                        try {
                            // The body is decrypted with BaseR.decry_R before parsing; a
                            // decryption, JSON or missing-key failure lands in the catch below and
                            // is only logged, which ends the chain.
                            JSONObject json = new JSONObject(BaseR.decry_R(response.a));
                            int code = json.getInt("code");
                            if (code == 200) {
                                if (isLogin) {
                                    // 登录成功，保存用户信息
                                    Log.d(TAG, "自动登录成功");
                                    // Credentials and the parsed ReUserBean are stored so that
                                    // isVipUser, which reads MMkvUtils.loadReUserBean, finds a
                                    // filled user record on the next pass.
                                    MMkvUtils.saveUser(user);
                                    MMkvUtils.savePasswd(passwd);
                                    ReUserBean reUserBean = new Gson().c(ReUserBean.class, BaseR.decry_R(response.a));
                                    MMkvUtils.saveReUserBean(reUserBean);
                                    // 登录成功后，重新启动开机启动流程
                                    Log.d(TAG, "自动登录成功，重新启动开机启动流程");
                                    // Re-runs startAppWithDelay with the saved pending app and
                                    // activity; with the user record now stored, the membership
                                    // check can pass this time.
                                    restartStartupProcess();
                                } else {
                                    // 注册成功，继续登录
                                    Log.d(TAG, "自动注册成功，继续登录");
                                    // Registration success is followed by a login with the same
                                    // credentials, whose own success triggers the restart above.
                                    autoLoginReg(user, passwd, true);
                                    MMkvUtils.saveReUserBean(null);
                                }
                            } else {
                                // On a non-200 code, a registration rejected because the account
                                // exists (message containing 已存在) falls through to login; every
                                // other failure stops here, so the chain never loops.
                                String msg = json.optString("msg", "未知错误");
                                Log.d(TAG, (isLogin ? "登录" : "注册") + "失败: " + msg);
                                
                                // 如果是注册时账号已存在，尝试直接登录
                                if (!isLogin && msg.contains("已存在")) {
                                    Log.d(TAG, "账号已存在，直接尝试登录");
                                    autoLoginReg(user, passwd, true);
                                }
                                // 其他失败不再重试
                                else {
                                    Log.d(TAG, "自动登录失败: " + msg);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "解析响应失败", e);
                        }
                    }

                    @Override
                    public void onError(em0<String> response) {
                        // Network errors are only logged; the pending launch is not retried in
                        // this run.
                        Log.e(TAG, "网络请求失败: " + response.b.getMessage());
                        // 网络错误时不再重试
                    }
                });
    }

    /**
     * synchronized so that concurrent first calls still build a single instance.
     */
    public static synchronized StartupAppManager getInstance() {
        if (instance == null) {
            instance = new StartupAppManager();
        }
        return instance;
    }
    
    /**
     * 检查是否为正常启动
     * @param activity 当前Activity
     * @return true表示正常启动，false表示从后台拉起或其他非正常启动
     */
    private boolean isNormalStartup(Activity activity) {
        // Returns false in three cases: a launch already cleared isFirstLaunch, more than 10000 ms
        // have passed since appStartTime, or the intent carries BROUGHT_TO_FRONT or
        // REORDER_TO_FRONT. Every other path, including exceptions, returns true.
        Log.d(TAG, "=== 开始检查启动状态 ===");
        try {
            // 检查是否为首次启动
            Log.d(TAG, "检查首次启动状态 - isFirstLaunch: " + isFirstLaunch);
            if (!isFirstLaunch) {
                Log.d(TAG, "非首次启动，跳过开机启动");
                return false;
            }
            
            // 检查应用启动时间，如果应用启动时间过长，可能是从后台恢复
            long currentTime = System.currentTimeMillis();
            // Example: if appStartTime is 50000 and the check runs at 62000, appRunTime is 12000,
            // which exceeds 10000, so the boot launch is skipped.
            long appRunTime = currentTime - appStartTime;
            Log.d(TAG, "检查启动时间 - 当前时间: " + currentTime + ", 应用启动时间: " + appStartTime + ", 时间差: " + appRunTime + "ms");
            if (appRunTime > 10000) { // 10秒
                Log.d(TAG, "应用启动时间过长(" + appRunTime + "ms > 10000ms)，可能是从后台恢复，跳过开机启动");
                return false;
            }
            
            // 检查Activity的启动标志
            if (activity.getIntent() != null) {
                int flags = activity.getIntent().getFlags();
                Log.d(TAG, "检查Intent标志 - flags: " + flags);
                
                // 检查是否有从后台拉起的标志
                boolean isFromBackground = (flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 ||
                                         (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
                if (isFromBackground) {
                    Log.d(TAG, "检测到从后台拉起标志，跳过开机启动");
                    return false;
                }
            } else {
                Log.d(TAG, "Activity.getIntent() 为 null");
            }
            
            // 检查是否为正常启动的标志
            boolean isTaskRoot = activity.isTaskRoot();
            Log.d(TAG, "检查任务根状态 - isTaskRoot: " + isTaskRoot);
            // Both this branch and the fall-through return true, so isTaskRoot only affects the
            // log output.
            if (isTaskRoot) {
                Log.d(TAG, "检测到正常启动（任务根Activity）");
                return true;
            }
            
            // 非任务根Activity也默认允许启动
            Log.d(TAG, "默认允许启动");
            return true;
            
        } catch (Exception e) {
            // An exception is treated as a normal startup, so the launch proceeds.
            Log.e(TAG, "检查启动状态失败", e);
            // 异常时默认返回true，允许启动
            return true;
        }
    }
    
    /**
     * 检查是否为会员用户
     * @return true表示会员，false表示非会员
     */
    private boolean isVipUser() {
        // Four cases start the background auto login and return false at once: no stored bean, a
        // null msg, a token rejected by ToolUtils.getIsEmpty, or a null info. The launch then
        // waits for restartStartupProcess rather than blocking here.
        Log.d(TAG, "=== 开始检查会员状态 ===");
        try {
            // 加载用户数据
            ReUserBean userBean = MMkvUtils.loadReUserBean("");
            
            Log.d(TAG, "用户数据: " + (userBean != null ? "存在" : "null"));
            
            if (userBean == null) {
                Log.d(TAG, "用户数据为null，开始自动注册登录");
                performAutoLogin();
                Log.d(TAG, "自动登录已启动，等待登录完成...");
                return false; // 等待自动登录完成，暂时返回false
            }
            
            if (userBean.msg == null) {
                Log.d(TAG, "用户数据msg为null，开始自动注册登录");
                performAutoLogin();
                Log.d(TAG, "自动登录已启动，等待登录完成...");
                return false; // 等待自动登录完成，暂时返回false
            }
            
            Log.d(TAG, "Token: " + (userBean.msg.token != null ? "***" : "null"));
            
            // 检查登录状态
            boolean isLogin = ToolUtils.getIsEmpty(userBean.msg.token);
            Log.d(TAG, "Token是否为空: " + (!isLogin ? "是" : "否"));
            
            // Continues only when ToolUtils.getIsEmpty returns true for the token; a false result
            // is handled like missing data.
            if (!isLogin) {
                Log.d(TAG, "Token为空，开始自动注册登录");
                performAutoLogin();
                Log.d(TAG, "自动登录已启动，等待登录完成...");
                return false; // 等待自动登录完成，暂时返回false
            }
            
            if (userBean.msg.info == null) {
                Log.d(TAG, "用户数据info为null，开始自动注册登录");
                performAutoLogin();
                Log.d(TAG, "自动登录已启动，等待登录完成...");
                return false; // 等待自动登录完成，暂时返回false
            }
            
            // 检查VIP状态
            long currentTime = System.currentTimeMillis() / 1000;
            // vip is compared with the current time in seconds, so it is read as an expiry
            // timestamp in seconds. Example: vip 1700000100 against now 1700000000 gives true; an
            // equal value gives false.
            boolean isVip = userBean.msg.info.vip > currentTime;
            Log.d(TAG, "会员状态检查: " + (isVip ? "会员" : "非会员") + 
                      ", VIP到期时间: " + userBean.msg.info.vip + 
                      ", 当前时间: " + currentTime);
            
            return isVip;
        } catch (Exception e) {
            Log.e(TAG, "检查会员状态失败", e);
            Log.d(TAG, "异常详情: " + e.getMessage());
            e.printStackTrace();
            // Any exception counts as non-member, so nothing is launched.
            return false;
        }
    }

    
    /**
     * 启动应用
     * @param activity 当前Activity
     * @param app 要启动的应用信息
     */
    private void launchApp(Activity activity, AppInfo app) {
        // Shared by the delayed Runnable and startAppDirectly. The cancel flag is checked first,
        // then the given activity, falling back to currentActivity when it is null, finishing or
        // destroyed.
        try {
            // 检查是否在启动后被取消
            if (isStartupCancelled) {
                Log.d(TAG, "开机启动已被取消，不启动应用: " + app.getLabel());
                return;
            }
            
            // 使用传入的activity或保存的currentActivity
            Activity targetActivity = activity;
            if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
                targetActivity = currentActivity;
            }
            
            if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
                Log.w(TAG, "所有Activity都已销毁，无法启动应用: " + app.getLabel());
                return;
            }
            
            Log.d(TAG, "正在启动应用: " + app.getLabel());
            
            // 检查是否为内置网页选项（以com.function.开头或com.github.tvbox.osc.ui.activity.开头）
            if (app.getPackage_name().startsWith("com.function.") || 
                app.getPackage_name().startsWith("com.github.tvbox.osc.ui.activity.")) {
                // Package names with either built-in prefix are internal pages and are opened as
                // activities of this app; anything else goes to ToolUtils.launchApp as an
                // installed package.
                handleFunctionButtonClick(targetActivity, app.getPackage_name());
            } else {
                // 普通应用
                ToolUtils.launchApp(app.getPackage_name(), targetActivity);
            }
            
            // Logged once the launch call returns without throwing.
            Log.d(TAG, "应用启动成功: " + app.getLabel());
        } catch (Exception e) {
            Log.e(TAG, "应用启动失败: " + app.getLabel(), e);
        }
    }
    
    /**
     * 处理内置网页选项点击
     * @param activity 当前Activity
     * @param packageName 功能包名
     */
    private void handleFunctionButtonClick(Activity activity, String packageName) {
        // Repeats the cancel and activity checks so it behaves the same when reached directly. The
        // names are routed in two ways: com.function. suffixes map to fixed activities, and full
        // class names are loaded by reflection.
        try {
            // 检查开机启动是否已被取消
            if (isStartupCancelled) {
                Log.d(TAG, "开机启动已被取消，不处理内置页面: " + packageName);
                return;
            }
            
            // 确保Activity未销毁
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activity = currentActivity;
            }
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                Log.w(TAG, "所有Activity都已销毁，无法处理内置网页选项: " + packageName);
                return;
            }
            
            Log.d(TAG, "处理内置页面启动: " + packageName);
            
            // 根据功能标识符启动对应的页面
            if (packageName.startsWith("com.function.")) {
                // Example: com.function.live gives the suffix live, which opens LivePlayActivity.
                String functionType = packageName.substring("com.function.".length());
                switch (functionType) {
                    case "sharecode":
                        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and
                        // clears activities above it, instead of stacking a duplicate page.
                        activity.startActivity(new Intent(activity, PushActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动分享码");
                        break;
                    case "sharemarket":
                        activity.startActivity(new Intent(activity, FxmActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动共享市场");
                        break;
                    case "tv":
                        activity.startActivity(new Intent(activity, HomeysActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动影视直播");
                        break;
                    case "movie":
                        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动影视");
                        break;
                    case "live":
                        activity.startActivity(new Intent(activity, LivePlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动直播");
                        break;
                    case "search":
                        activity.startActivity(new Intent(activity, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动搜索");
                        break;
                    case "appmarket":
                        activity.startActivity(new Intent(activity, AppshopActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Log.d(TAG, "启动应用市场");
                        break;
                    // An unknown suffix opens nothing and is only logged.
                    default:
                        Log.w(TAG, "未知的内置功能: " + functionType);
                        break;
                }
            } else if (packageName.startsWith("com.github.tvbox.osc.ui.activity.")) {
                // 直接启动Activity
                try {
                    // The package string is used as a fully qualified class name; if no such class
                    // exists, the error is logged and nothing opens.
                    Class<?> activityClass = Class.forName(packageName);
                    activity.startActivity(new Intent(activity, activityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    Log.d(TAG, "启动Activity: " + packageName);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "找不到Activity类: " + packageName, e);
                }
            } else {
                Log.w(TAG, "未知的包名格式: " + packageName);
            }
        } catch (Exception e) {
            Log.e(TAG, "启动内置网页选项失败: " + packageName, e);
        }
    }
    
    /**
     * 执行自动注册登录
     */
    private void performAutoLogin() {
        // The username is the device MAC, or the Android ID of currentActivity when the MAC is
        // null or contains 00:00. The password is fixed, so repeated runs on one device reuse the
        // same account.
        Log.d(TAG, "=== 开始执行自动注册登录 ===");
        String mac = MacUtils.getMac(true);
        if (mac == null || mac.contains("00:00")) {
            mac = ToolUtils.getAndroidId(currentActivity);
            Log.d(TAG, "MAC地址获取失败，使用Android ID: " + mac);
        }
        
        Log.d(TAG, "开始自动注册登录，用户名: " + mac);
        // Registration always comes first; an existing account is handled in onSuccess by
        // switching to login.
        autoLoginReg(mac, "12345678", false); // 先注册
    }
    
    /**
     * 重新启动开机启动流程
     */
    private void restartStartupProcess() {
        Log.d(TAG, "=== 重新启动开机启动流程 ===");
        
        // Both pending fields come from startAppWithDelay, and cleanup clears them, so a login
        // that finishes after cleanup launches nothing.
        if (pendingStartupApp != null && pendingActivity != null) {
            if (!pendingActivity.isFinishing() && !pendingActivity.isDestroyed()) {
                Log.d(TAG, "准备重新启动开机启动应用: " + pendingStartupApp.getLabel());
                startAppWithDelay(pendingActivity, pendingStartupApp);
            } else {
                Log.d(TAG, "Activity已销毁，跳过重新启动");
            }
        } else {
            Log.d(TAG, "没有待启动的应用信息，跳过重新启动");
        }
    }

    
    /**
     * 发送开机启动广播通知
     * @param app 启动的应用信息
     */
    private void sendStartupNotification(AppInfo app) {
        // Writes three Hawk keys that cancelStartupBroadcast later overwrites with false and empty
        // strings.
        Log.d(TAG, "=== 发送开机启动通知 ===");
        Log.d(TAG, "应用信息 - 包名: " + app.getPackage_name() + ", 应用名: " + app.getLabel());
        
        // 写入开机启动应用信息
        Hawk.put("startup_app_package", app.getPackage_name());
        Hawk.put("startup_app_name", app.getLabel());
        Hawk.put("startup_app_ready", true);
        
        Log.d(TAG, "开机启动通知已发送到Hawk");
    }
    
    /**
     * 取消开机启动
     */
    public void cancelStartup() {
        Log.d(TAG, "=== 用户取消开机启动 ===");
        // The flag is set before the task is removed. It is read by the Runnable, launchApp and
        // handleFunctionButtonClick, and it stays set until resetCancelState runs, which
        // startAppWithDelay calls only after its checks pass.
        isStartupCancelled = true;
        
        // 移除已提交的延迟启动任务
        if (handler != null && startupRunnable != null) {
            // Removes the delayed task if it has not run yet; once it has run, clearing the
            // reference has no effect.
            handler.removeCallbacks(startupRunnable);
            Log.d(TAG, "已移除延迟启动任务");
        }
        startupRunnable = null;
        
        // 清除开机启动广播
        cancelStartupBroadcast();
        
        Log.d(TAG, "开机启动已取消，不影响二次开机启动");
    }

    /**
     * 取消开机启动广播通知
     */
    private void cancelStartupBroadcast() {
        // Failures while writing to Hawk are logged and swallowed, so cancelStartup still
        // completes.
        try {
            // 清除开机启动应用信息
            Hawk.put("startup_app_ready", false);
            Hawk.put("startup_app_package", "");
            Hawk.put("startup_app_name", "");
            
            Log.d(TAG, "已取消开机启动广播通知");
        } catch (Exception e) {
            Log.e(TAG, "取消开机启动广播通知失败: " + e.getMessage());
        }
    }
    
    /**
     * 清理资源
     */
    public void cleanup() {
        // Removing all callbacks with a null token drops every pending post on this Handler. The
        // fields then return to their constructor state, and the 10-second startup window restarts
        // from now.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        currentActivity = null;
        pendingStartupApp = null;
        pendingActivity = null;
        isFirstLaunch = true;
        appStartTime = System.currentTimeMillis();
        isStartupCancelled = false;
        startupRunnable = null;
    }
    
    /**
     * 重置取消状态，允许下次开机启动
     */
    public void resetCancelState() {
        Log.d(TAG, "重置取消状态，允许二次开机启动");
        // Only clears the flag; it does not repost a cancelled task.
        isStartupCancelled = false;
    }
    
    /**
     * 立即启动应用
     * @param activity 当前Activity
     * @param appInfo 应用信息
     */
    public void startAppDirectly(Activity activity, AppInfo appInfo) {
        // Skips the membership, startup-type and delay checks, but launchApp still refuses to run
        // while isStartupCancelled is true. A null app or an empty package name does nothing.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackage_name())) {
            Log.d(TAG, "没有设置开机启动应用");
            return;
        }
        
        // 更新当前Activity引用
        currentActivity = activity;
        
        Log.d(TAG, "准备启动开机启动应用: " + appInfo.getLabel());
        
        // 启动应用
        launchApp(activity, appInfo);
    }
    
    /**
     * 延迟启动应用
     * @param activity 当前Activity
     * @param appInfo 应用信息
     */
    public void startAppWithDelay(Activity activity, AppInfo appInfo) {
        Log.d(TAG, "=== StartupAppManager.startAppWithDelay 开始 ===");
        
        // A null app or an empty package name returns before any state changes or any auto login
        // is triggered.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackage_name())) {
            Log.d(TAG, "没有设置开机启动应用 - appInfo: " + appInfo + ", packageName: " + (appInfo != null ? appInfo.getPackage_name() : "null"));
            return;
        }
        
        Log.d(TAG, "应用信息验证通过 - 包名: " + appInfo.getPackage_name() + ", 应用名: " + appInfo.getLabel());
        
        // Saved before the checks so that restartStartupProcess can retry with the same app and
        // activity after auto login.
        pendingStartupApp = appInfo;
        pendingActivity = activity;
        
        // 1. 检查用户是否为会员（方法内部已处理自动注册登录）
        Log.d(TAG, "开始检查会员状态...");
        // Membership is checked before startup type, so auto login may start even when the launch
        // would later be judged abnormal.
        boolean isVip = isVipUser();
        Log.d(TAG, "会员状态检查结果: " + (isVip ? "会员" : "非会员"));
        
        if (!isVip) {
            Log.d(TAG, "非会员用户，跳过开机启动应用");
            return;
        }
        Log.d(TAG, "会员状态验证通过");
        
        // 2. 检查是否为正常启动
        boolean isNormalStartup = isNormalStartup(activity);
        Log.d(TAG, "启动状态检查结果: " + (isNormalStartup ? "正常启动" : "非正常启动"));
        
        // When restartStartupProcess retries later, this check runs again against the original
        // appStartTime, so a login slower than about 10 seconds leads to a skip here.
        if (!isNormalStartup) {
            Log.d(TAG, "非正常启动，跳过开机启动应用");
            return;
        }
        Log.d(TAG, "启动状态验证通过");
        
        // 3. 更新当前Activity引用
        currentActivity = activity;
        
        // Clearing the cancel flag only after both checks pass means a cancel from an earlier
        // attempt still blocks any launch that fails validation.
        Log.d(TAG, "所有验证通过，准备延迟启动开机启动应用: " + appInfo.getLabel());
        
        // 重置取消状态，允许本次启动
        resetCancelState();
        
        // 保存Runnable引用，用于后续取消
        startupRunnable = new Runnable() {
            // Runs 3000 ms later on the main thread. It rechecks the cancel flag and the captured
            // activity, not currentActivity, before launching. isFirstLaunch is cleared only after
            // a launch attempt, so later calls in this process fail isNormalStartup until cleanup.
            @Override
            public void run() {
                // 检查是否在延迟期间被取消
                if (isStartupCancelled) {
                    Log.d(TAG, "启动任务已取消，不执行启动");
                    return;
                }
                
                // 检查Activity是否仍然有效
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Log.d(TAG, "Activity状态检查通过");
                    Log.d(TAG, "准备启动应用");
                    
                    // 启动应用，传递Activity参数
                    launchApp(activity, appInfo);
                    
                    // 标记为非首次启动
                    isFirstLaunch = false;
                    Log.d(TAG, "标记为非首次启动");
                } else {
                    Log.w(TAG, "Activity已销毁，取消开机启动应用 - activity: " + activity + 
                          ", isFinishing: " + (activity != null ? activity.isFinishing() : "null") + 
                          ", isDestroyed: " + (activity != null ? activity.isDestroyed() : "null"));
                }
            }
        };
        
        // 延迟启动
        Log.d(TAG, "=== 开始延迟启动应用，延迟时间: " + STARTUP_DELAY + "ms ===");
        // The reference is kept in startupRunnable so that cancelStartup can remove this exact
        // task.
        handler.postDelayed(startupRunnable, STARTUP_DELAY);
        Log.d(TAG, "=== 延迟启动任务已提交 ===");
    }

    /**
     * Lets callers see whether a cancel is still in effect, since cleanup and resetCancelState
     * clear it.
     */
    public boolean isStartupCancelled() {
        return isStartupCancelled;
    }
}
