package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.base.a10;
import androidx.base.b21;
import androidx.base.bp0;
import androidx.base.d00;
import androidx.base.e50;
import androidx.base.e60;
import androidx.base.f60;
import androidx.base.fn;
import androidx.base.fu;
import androidx.base.g10;
import androidx.base.g60;
import androidx.base.h60;
import androidx.base.hb0;
import androidx.base.iv0;
import androidx.base.l20;
import androidx.base.l60;
import androidx.base.le;
import androidx.base.lz;
import androidx.base.n60;
import androidx.base.ne0;
import androidx.base.o40;
import androidx.base.o60;
import androidx.base.p01;
import androidx.base.p60;
import androidx.base.q60;
import androidx.base.r61;
import androidx.base.r71;
import androidx.base.t50;
import androidx.base.tf;
import androidx.base.tw0;
import androidx.base.u01;
import androidx.base.u50;
import androidx.base.uf;
import androidx.base.v61;
import androidx.base.vw0;
import androidx.base.w0;
import androidx.base.wm0;
import androidx.base.x61;
import androidx.base.y40;
import androidx.base.yd0;
import androidx.base.z40;
import androidx.base.zl0;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.voice.VoiceDialogView;
import com.orhanobut.hawk.Hawk;
import java.text.SimpleDateFormat;

// Start-up sequence of HomeActivity: account ban check, API configuration, fragment setup,
// broadcast receivers and voice and AI services.
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {
    public static final int DEFAULT_STYLE;
    public ViewGroup contentLayout;
    public VoiceDialogView voiceDialog;               // 语音对话框
    public l20 voiceManager;                // FunASR语音管理器（用于启动/停止录音）
    public r61 bottomBarController; // 系统TTS播报器（备用）
    public zl0 onlineTts; // 在线TTS播报器（百度API）
    public x61 wakeWordDetector; // 语音唤醒词检测器
    public fn aiCommandReceiver; // AI命令广播接收器
    public vw0 aiAssistant; // AI智能语音助手
    public w0 aiChatManager; // AI对话管理器
    public a10 auxManager;
    public n60 contentReloadReceiver; // 布局重新加载广播接收器
    public o60 myAppReloadReceiver; // '我的应用'预加载刷新广播接收器
    public q60 networkStateReceiver;
    public p60 desktopStyleController; // 系统应用变化广播接收器
    public u01 dialogHelper; // 顶部Fragment
    public fu bottomFragment; // 底部Fragment，缓存实例避免重复创建
    public long lastBackPressTime = 0;
    public boolean isAutoLoginRunning = false;
    public int currentLayout = -1; // 当前布局
    public int bottomStyleIndex = -1;// 底部风格
    public int iconSize = -1;// 底部大小
    public boolean autoHideEnabled = true;
    public FrameLayout topLayout, bottomContainer;
    public View bottomFocusLine;
    public boolean layoutAdjusted = false;
    public int stateIndex;
    public String pendingText;
    // 空闲检测相关变量
    public Handler handler2;
    public l60 idleCheckTask;
    public long lastInteractionTime;
    public boolean isAdShown = false;

    @Override
    public final void init() {

        Log.d("HomeActivity", "");
        Log.d("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("HomeActivity", "║ HomeActivity.init() 开始执行");
        Log.d("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 显示设备性能等级
        int perfLevel = wm0.a(this);
        String perfLevelName = wm0.b(perfLevel);
        Log.d("HomeActivity", "║ 设备性能等级: " + perfLevelName);

        // ==================== 检查账号是否被禁用 ====================
        // 如果账号被禁用，不再继续初始化
        try {
            Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            Log.d("HomeActivity", "开始检查账号禁用状态...");

            // 只在已登录时检查禁用状态
            boolean isLoggedIn = yd0.d();
            if (!isLoggedIn) {
                Log.d("HomeActivity", "✓ 用户未登录，跳过禁用检查，正常显示首页");
                // 清除旧的禁用记录
                boolean wasBanned = Hawk.get("is_banned", false);
                if (wasBanned) {
                    Log.d("HomeActivity", "✓ 清除旧的禁用记录");
                    Hawk.put("is_banned", false);
                    Hawk.put("ban_error_time", "");
                    Hawk.put("ban_error_notice", "");
                }
                Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            } else {
                Log.d("HomeActivity", "✓ 用户已登录，检查禁用状态...");

                // 第一步：检查本地禁用标记（登录时保存的）
                boolean isBannedLocal = Hawk.get("is_banned", false);
                if (isBannedLocal) {
                    Log.w("HomeActivity", "⚠️ 检测到本地禁用记录（登录时保存）");
                    Log.w("HomeActivity", "⚠️ 验证账号实际禁用状态...");
                }

                // 第二步：检查账号数据中的 ban 字段
                boolean isBanned = false;
                ReUserBean reUserBean = yd0.b();
                if (reUserBean != null && reUserBean.msg != null && reUserBean.msg.info != null) {
                    String banTime = reUserBean.msg.info.ban;
                    Log.d("HomeActivity", "账号数据中的 ban 字段: " + (banTime != null ? "'" + banTime + "'" : "null"));
                    if (banTime != null && !banTime.isEmpty()) {
                        // ban 字段不为空，账号被禁用
                        // 特殊值 9999/99/99 表示永久禁用，无需解析
                        if (banTime.equals("9999/99/99")) {
                            Log.w("HomeActivity", "账号被永久禁用");
                            isBanned = true;
                        } else {
                            // 解析到期时间（格式：yyyy/MM/dd HH:mm:ss）
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                java.util.Date banDate = sdf.parse(banTime);
                                long banEndMillis = banDate.getTime();

                                // 如果当前时间 < 到期时间，说明还在被禁用期内
                                if (System.currentTimeMillis() < banEndMillis) {
                                    Log.w("HomeActivity", "账号被禁用，到期时间: " + banTime);
                                    isBanned = true;
                                } else {
                                    Log.d("HomeActivity", "账号禁用已过期: " + banTime);
                                }
                            } catch (Exception e) {
                                Log.e("HomeActivity", "解析禁用时间失败: " + banTime, e);
                            }
                        }
                    } else {
                        Log.d("HomeActivity", "账号数据中没有 ban 字段，账号正常");
                    }
                }

                if (isBanned) {
                    Log.w("HomeActivity", "");
                    Log.w("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
                    Log.w("HomeActivity", "\u2551  \u26a0\ufe0f  \u8d26\u53f7\u5df2\u88ab\u7981\u7528  \u26a0\ufe0f          \u2551");
                    Log.w("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
                    Log.w("HomeActivity", "");
                    Log.w("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
                    return; // 直接返回，不继续执行初始化
                } else {
                    // 账号正常，清除本地的禁用标记
                    if (isBannedLocal) {
                        Log.w("HomeActivity", "✓ 账号已恢复正常，清除本地禁用记录");
                        Hawk.put("is_banned", false);
                        Hawk.put("ban_error_time", "");
                        Hawk.put("ban_error_notice", "");
                    }
                    Log.d("HomeActivity", "✓ 账号状态正常，未被禁用");
                    Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "❌ 检查账号禁用状态失败: " + e.getMessage(), e);
            Log.d("HomeActivity", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        }
        // ========================================

        // 每次进入首页时检测 VPN
        try {
            v61.a(this, o40.d);
            Log.d("HomeActivity", "VPN检测完成");
        } catch (Exception e) {
            le.b(e, new StringBuilder("VPN检测失败: "), "HomeActivity", e);
        }

        // 获取init接口
        Log.d("HomeActivity", "→ 调用 WallpaperManager.getAppIni() 获取init接口");
        b21.j();

        r71.j().i(this);

        // 延迟500ms后保存API配置URL到Hawk
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InitBean initBean = ne0.h();
                if (initBean != null && initBean.msg != null) {
                    // 优先顺序：app_json > app_jsonb > app_jsonc
                    String apiUrl = null;

                    // 1. 优先使用 app_json
                    if (initBean.msg.appJson != null && !initBean.msg.appJson.isEmpty()) {
                        apiUrl = initBean.msg.appJson;
                        d00.b("✓ 使用app_json: ", apiUrl, "HomeActivity");
                    }
                    // 2. 如果 app_json 为空，使用 app_jsonb
                    else if (initBean.msg.appJsonb != null && !initBean.msg.appJsonb.isEmpty()) {
                        apiUrl = initBean.msg.appJsonb;
                        d00.b("✓ 使用app_jsonb（备用）: ", apiUrl, "HomeActivity");
                    }
                    // 3. 如果 app_jsonb 也为空，使用 app_jsonc
                    else if (initBean.msg.appJsonc != null && !initBean.msg.appJsonc.isEmpty()) {
                        apiUrl = initBean.msg.appJsonc;
                        d00.b("✓ 使用app_jsonc（备用）: ", apiUrl, "HomeActivity");
                    }

                    if (apiUrl != null && !apiUrl.isEmpty()) {
                        Hawk.put("json_url", apiUrl);
                        Log.d("HomeActivity", "✓ API配置URL已保存到Hawk");
                        // 重新加载API配置
                        initApiConfig();
                    } else {
                        Log.e("HomeActivity", "✗ 未找到有效的API配置URL");
                        // 即使没有URL，也尝试加载API配置
                        initApiConfig();
                    }
                } else {
                    Log.e("HomeActivity", "✗ 从MMKV加载InitBean失败");
                    // 即使没有InitBean，也尝试加载API配置
                    initApiConfig();
                }
            }
        }, 500);
        topLayout = findViewById(R.id.topLayout);
        contentLayout = findViewById(R.id.contentLayout);
        bottomContainer = findViewById(R.id.bottomLayout);
        ImageView ivScreensaver = findViewById(R.id.iv_screensaver);

        // 1. 获取焦点线
        bottomFocusLine = findViewById(R.id.view_bottom_focus_line);

        // 2. 设置焦点线的焦点监听器
        if (bottomFocusLine != null) {
            bottomFocusLine.setOnFocusChangeListener(new u50(0, this));
        }

        // 获取当前底部图标尺寸（没有值时为 Integer.MIN_VALUE）
        int currentStyle = iv0.a("SELECTED_BOTTOM_SIZE", Integer.MIN_VALUE);
        boolean hasStyle = currentStyle != Integer.MIN_VALUE;
        if (!hasStyle) {
        Log.d("HomeActivity", "首次横屏进入首页，默认将底部图标尺寸设置为大尺寸");
        iv0.c(2, "SELECTED_BOTTOM_SIZE"); // 2 = 大尺寸风格
    }
        updateScaleType();
        applyDefaultTopStyle();
        adjustTopLayoutHeight();

        updateTopLayout();
        updateBottomLayout();

        // 检查用户是否已同意协议
        android.content.SharedPreferences prefs = getSharedPreferences("app_config", MODE_PRIVATE);
        boolean hasAgreedPolicy = prefs.getBoolean("agreement_accepted", false);

        if (!hasAgreedPolicy) {
            Log.d("HomeActivity", "首次启动，自动同意用户协议");
            // 自动标记为已同意
            prefs.edit().putBoolean("agreement_accepted", true).apply();

            // 直接执行自动注册登录
            autoLoginRegister();
        } else {
            // 已同意协议，直接执行自动注册登录
            autoLoginRegister();
        }

        // 使用 SupportFragmentManager 来管理v4 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 查找已存在的相关Fragment
        Fragment existingTopFragment = fragmentManager.findFragmentById(R.id.topLayout);
        Fragment existingBottomFragment = fragmentManager.findFragmentById(R.id.bottomLayout);
        Fragment existingContentFragment = fragmentManager.findFragmentById(R.id.contentLayout);

        // 如果存在旧Fragment且类型不匹配，则移除
        if (existingTopFragment != null && !(existingTopFragment instanceof u01)) {
            transaction.remove(existingTopFragment);
            Log.d("HomeActivity", "移除旧的顶部Fragment: " + existingTopFragment.getClass().getSimpleName());
        }

        // 添加或替换Fragment - 优先使用已存在的Fragment实例
        if (existingTopFragment instanceof u01) {
            dialogHelper = (u01) existingTopFragment;
            Log.d("HomeActivity", "✓ 复用已存在的TopFragment，避免重复创建");
        } else {
            if (dialogHelper == null) {
                if (existingTopFragment != null) {
                    transaction.remove(existingTopFragment);
                }
                dialogHelper = new u01();
                transaction.add(R.id.topLayout, dialogHelper);
                Log.d("HomeActivity", "创建新的TopFragment");
            }
        }

        // 优先使用已存在的DibuFragment实例
        if (existingBottomFragment instanceof fu) {
            bottomFragment = (fu) existingBottomFragment;
            Log.d("HomeActivity", "✓ 复用已存在的DibuFragment，避免重复创建");
        } else {
            if (bottomFragment == null) {
                if (existingBottomFragment != null) {
                    transaction.remove(existingBottomFragment);
                }
                bottomFragment = createBottomFragment();
                transaction.add(R.id.bottomLayout, bottomFragment);
                Log.d("HomeActivity", "创建新的DibuFragment");
            }
        }

        // 底部Fragment存在时，延后到底部容器的消息队列中处理
        if (bottomFragment != null && bottomContainer != null) {
            bottomContainer.post(new hb0(2, this));
        }

// 切换主页面布局
        switchContentFragment();

        currentLayout = ne0.f(2);
        bottomStyleIndex = ne0.e();
        iconSize = ne0.d();

        // 提交事务
        transaction.commit();

        new Handler(Looper.getMainLooper()).postDelayed(new z40(0, this), 300);
// 检查并显示开机启动通知
        try {
            boolean startupAppReady = Hawk.get("startup_app_ready", false);
            if (startupAppReady) {
                String packageName = Hawk.get("startup_app_package", "");
                String appName = Hawk.get("startup_app_name", "");

                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName)) {
                    Log.d("HomeActivity", "收到开机启动通知 - 包名: " + packageName + ", 应用名: " + appName);

                    // 重置标志位
                    Hawk.put("startup_app_ready", false);
                    Hawk.put("startup_app_package", "");
                    Hawk.put("startup_app_name", "");

                    // 显示 Dialog
                    showStartupDialog(packageName, appName);
                } else {
                    Log.d("HomeActivity", "开机启动应用信息不完整");
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "检查开机启动通知失败", e);
        }

// 初始化完成后，获取并显示消息
        Log.d("HomeActivity", "获取公告信息");

// 获取公告并显示
        String url = p01.o("notice");
        new bp0<>(url).execute(new e60(this));

        // 自动登录逻辑：如果用户未登录，尝试自动登录
        if (yd0.d()) {
            Log.d("HomeActivity", "✅ 用户已登录，无需自动登录");
        } else {
            Log.d("HomeActivity", "用户未登录，尝试自动登录");

            // 首先检查是否有保存过的账号信息（用于普通登录模式）
            String username = ne0.l(); // 获取保存的用户名
            String password = ne0.i(); // 获取保存的密码

            // 如果有保存过的账号信息，优先使用普通登录
            if (!username.equals("") && !password.equals("")) {
                Log.d("HomeActivity", "发现已保存的账号信息，执行自动登录: " + username);
                autoLogin(username, password);
            } else {
                // 没有保存过账号信息时，检查是否需要自动注册模式（logonWay=2）
                InitBean appIniBean = ne0.h();
                if (appIniBean != null && appIniBean.msg != null && p01.e(appIniBean.msg.logonWay)) {
                    if ("2".equals(appIniBean.msg.logonWay)) {
                        // MAC地址登录模式（logonWay=2）
                        String macAddress = b21.j(); // 获取 MAC 地址
                        Log.d("HomeActivity", "使用MAC地址自动注册登录: " + macAddress);
                        autoLogin(macAddress, "12345678");
                    }
                }
            }
        }

        // 如果用户已经登录，立即上传一次设备信息
        if (yd0.d()) {
            Log.d("HomeActivity", "✅ 用户已登录，立即上传设备信息");
            r71.j().D(this);
        } else {
            Log.d("HomeActivity", "用户未登录，等待登录成功后上传设备信息");
        }

        Log.d("HomeActivity", "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("HomeActivity", "║ Root权限检测已改为懒加载模式，启动时不执行su命令");
        Log.d("HomeActivity", "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        //=======================语音识别相关代码==========================================
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "======== initVoiceRecognition() 开始 ========");
        Log.d("HomeActivity", "==========================================");
        Log.d("HomeActivity", "==========================================");

        try {
            // 步骤1：创建语音对话框
            Log.d("HomeActivity", "步骤1：创建语音对话框...");

            voiceDialog = new VoiceDialogView(this);
            Log.d("HomeActivity", "✓ 语音对话框创建成功");

            // 把VoiceDialogView添加到Activity的根View中
            ViewGroup rootView = findViewById(android.R.id.content); // 获取Activity的根View
            if (rootView != null) {
                rootView.addView(voiceDialog); // 将对话框添加到屏幕最上层
            }

            initFloatingPosition();

            // ========== FunASR 初始化 ==========
            Log.d("HomeActivity", "步骤2：初始化FunASR语音识别...");

            // FunASR 语音识别管理器（单例）
            l20 manager;
            synchronized (l20.class) {
                if (l20.o == null) {
                    l20.o = new l20(getApplicationContext());
                }
                manager = l20.o;
            }
            voiceManager = manager;
            Log.d("HomeActivity", "✓ FunASR语音管理器创建成功");
            Log.d("HomeActivity", "✓ 服务器地址: ws://203.0.113.10:10095/ws/asr");
            Log.d("HomeActivity", "✓ 识别模式: WebSocket流式传输（边录边传）");
            Log.d("HomeActivity", "✓ 识别准确率: 95%+");
            Log.d("HomeActivity", "✓ 响应速度: 实时（<500ms）");
            Log.d("HomeActivity", "✓ 完全免费，无次数限制");

            // 绑定回调函数
            voiceManager.h = new f60(this);
            setupVoiceRecognition();
            Log.d("HomeActivity", "==========================================");
            // ========== TTS播报功能初始化 ==========
            Log.d("HomeActivity", "开始初始化TTS播报功能...");

            try {
                // 优先使用在线TTS（百度API，无需系统TTS支持）
                onlineTts = zl0.d(this);
                Log.d("HomeActivity", "✓ 在线TTS播报器已创建");
                Log.d("HomeActivity", "✓ 使用百度语音合成API");
                Log.d("HomeActivity", "✓ 无需设备TTS支持");
                Log.d("HomeActivity", "✓ 中文播报效果优秀");

                // 可选：保留系统TTS作为备用
                try {
                    bottomBarController = r61.b(this);
                    Log.d("HomeActivity", "✓ 系统TTS作为备用（如设备支持）");
                } catch (Exception ttsE) {
                    Log.w("HomeActivity", "⚠️ 系统TTS不可用，仅使用在线TTS");
                    bottomBarController = null;
                }

                if (onlineTts != null) {
                    new Thread(new tf(2, this)).start();
                }
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ TTS初始化失败", e);
                onlineTts = null;
                bottomBarController = null;
            }

            Log.d("HomeActivity", "==========================================");

            // ========== 语音唤醒词功能初始化（云端ASR识别） ==========
            Log.d("HomeActivity", "步骤3：初始化语音唤醒词功能...");
            Log.d("WakeWordDetector", "✅ 使用云端ASR唤醒词检测，无需本地样本");
            Log.d("HomeActivity", "✓ 已有唤醒词样本: " + 1 + "个，启动唤醒功能");

            // 初始化唤醒词检测器
            try {
                wakeWordDetector = x61.f(this);

                // 设置唤醒回调
                wakeWordDetector.e = new g60(this);

                autoHideEnabled = true;
                Log.d("HomeActivity", "✓ 唤醒词检测器已启用");

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new uf(3, this), 1000);

            } catch (Exception e) {
                Log.e("HomeActivity", "❌ 唤醒词检测器创建失败", e);
                wakeWordDetector = null;
            }

            Log.d("HomeActivity", "==========================================");

            // ========== AI智能语音助手初始化 ==========
            Log.d("HomeActivity", "初始化AI智能语音助手...");
            try {
                aiAssistant = new vw0(this);

                h60 callback = new h60(this);
                new tw0(aiAssistant, callback).execute();

                Log.d("HomeActivity", "✓ AI智能助手已启用");
                Log.d("HomeActivity", "✓ AI服务: http://203.0.113.20:10096");
                Log.d("HomeActivity", "✓ 支持语义理解、个性化学习");
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ AI助手初始化失败，降级到本地", e);
                aiAssistant = null;
                Log.d("HomeActivity", "✓ 使用本地命令匹配模式（降级）");
            }

            // ========== AI对话功能初始化 ==========
            Log.d("HomeActivity", "初始化AI对话功能...");
            try {
                aiChatManager = w0.a(this);
                Log.d("HomeActivity", "✓ AI对话管理器初始化成功");
                Log.d("HomeActivity", "✓ 对话服务: http://203.0.113.10:10097");
                Log.d("HomeActivity", "✓ 支持自然对话、情感交互");
            } catch (Exception e) {
                Log.e("HomeActivity", "❌ AI对话初始化失败", e);
                aiChatManager = null;
            }

            // 注册AI命令广播接收器
            e50 aiCallback = new e50(this);
            fn receiver = new fn(aiCallback);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.AI_COMMAND");
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("ChatBridge", "✓ AI命令接收器已注册");
            aiCommandReceiver = receiver;
            Log.d("HomeActivity", "✓ AI命令接收器已注册");

            if (!lz.b().e(this)) {
                lz.b().j(this); // 注册事件订阅
            }
            Log.d("HomeActivity", "==========================================");


            Log.d("HomeActivity", "✅ FunASR语音识别初始化完成");
            Log.d("HomeActivity", "✓ 服务器地址: wss://203.0.113.10:10095");
            Log.d("HomeActivity", "✓ 协议: WebSocket + SSL");
            Log.d("HomeActivity", "✓ 响应速度: 1-2秒");
            Log.d("HomeActivity", "✓ 识别准确率: 95%+");
            Log.d("HomeActivity", "✓ 完全免费，无次数限制");
            Log.d("HomeActivity", "✓ 隐私安全，数据在自己服务器");
            Log.d("HomeActivity", "==========================================");
            detectBluetoothRemote();

        } catch (Exception e) {
            Log.e("HomeActivity", "❌ 语音识别初始化失败", e);
        }

        //开启悬浮按钮
        try {
            // 默认开启悬浮按钮
            boolean floatingEnabled = Hawk.get("floating_button_enabled", true);
            Log.d("HomeActivity", "悬浮按钮设置状态: " + floatingEnabled);


            boolean hasOverlayPermission = g10.a(this);
            Log.d("HomeActivity", "悬浮窗权限状态: " + hasOverlayPermission);

            if (floatingEnabled) {
                if (hasOverlayPermission) {
                    // 用户设置为开启 且 有权限 → 启动悬浮按钮
                    g10.e(this);

                    Hawk.put("floating_button_enabled", true);
                    Log.d("HomeActivity", "悬浮按钮已启动");
                } else {
                    // 用户设置为开启 但 没有权限 → 保持开启状态，等用户主动授权
                    Log.d("HomeActivity", "悬浮按钮已启用，但缺少悬浮窗权限");
                }
            } else {
                // 用户明确关闭了悬浮按钮
                Log.d("HomeActivity", "悬浮按钮已被用户关闭");
            }
        } catch (Exception e) {
            le.b(e, new StringBuilder("悬浮按钮初始化失败: "), "HomeActivity", e);
        }
        // 监听布局重新加载广播
        try {
            contentReloadReceiver = new n60(this);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.RELOAD_CONTENT_FRAGMENT");
            ContextCompat.registerReceiver(this, contentReloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("HomeActivity", "✓ 布局重新加载广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册布局重新加载广播接收器失败", e);
        }

        // 监听'我的应用'预加载刷新广播
        try {
            myAppReloadReceiver = new o60(this);
            IntentFilter filter = new IntentFilter("com.jalrezo.home.RELOAD_MYAPP_PRELOAD");
            ContextCompat.registerReceiver(this, myAppReloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d("HomeActivity", "✓ '我的应用'预加载刷新广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册'我的应用'预加载刷新广播接收器失败", e);
        }

        // 注册系统应用变化监听器
        try {
            desktopStyleController = new p60(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);     // 应用安装
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);   // 应用卸载
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);  // 应用更新
            filter.addDataScheme("package");
            registerReceiver(desktopStyleController, filter);
            Log.d("HomeActivity", "✅ 系统应用变化广播接收器已注册");
        } catch (Exception e) {
            Log.e("HomeActivity", "注册系统应用变化广播接收器失败", e);
        }

        // 注册网络状态监听器
        try {
            networkStateReceiver = new q60(this);
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            networkFilter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
            networkFilter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);

            registerReceiver(networkStateReceiver, networkFilter);
            Log.d("HomeActivity", "✓ 网络状态监听器已注册");

            // 初始化网络状态显示
            updateNetworkIcon();
        } catch (Exception e) {
            Log.e("HomeActivity", "注册网络状态监听器失败", e);
        }

        new Handler().postDelayed(new y40(0, this), 1000);

        // 初始化空闲检测
        handler2 = new Handler(Looper.getMainLooper());
        lastInteractionTime = System.currentTimeMillis();
        idleCheckTask = new l60(this);
        handler2.postDelayed(idleCheckTask, 60000); // 延迟60秒后开始检测
        Log.d("HomeActivity", "✓ 空闲检测更新功能已初始化");

        // 检查是否需要预加载（优先检查Hawk总开关，如果未设置则根据设备性能等级判断）
        Boolean preloadEnabled = Hawk.get("preload_enabled", null);

        boolean shouldPreload;
        if (preloadEnabled == null) {
            // 自动判断：低端设备（等级0）跳过，其余设备预加载
            shouldPreload = wm0.a(this) >= 1;
        } else {
            // 使用用户设置的值
            shouldPreload = preloadEnabled;
        }

        if (!shouldPreload) {
            Log.d("HomeActivity", "低端设备：跳过预加载以节省内存");
        } else {
            // 根据设备性能等级设置延迟时间
            int perfLevelForDelay = wm0.a(this);
            int delayMs;
            switch (perfLevelForDelay) {
                case 0:
                    delayMs = 500;  // 低端设备延迟更长，避免卡顿
                    break;
                case 2:
                    delayMs = 100;
                    break;
                default:
                    delayMs = 200;
                    break;
            }
            delayMs = Math.max(delayMs, 300);  // 确保最小延迟300ms
            new Handler(Looper.getMainLooper()).postDelayed(new t50(this, 0), delayMs);
        }
    }
}
