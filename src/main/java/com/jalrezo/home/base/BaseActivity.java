/*
 * Base for the app's screens. onCreate measures the screen's long-to-short side ratio once per
 * process and may turn off hardware acceleration. It then inflates the subclass layout, pushes the
 * activity onto SearchPageState.activityStack, registers the floating back receiver and sets up
 * the VPN check before calling the subclass init. onResume and onPause bracket visibility: they
 * set visible, start or stop the repeating VPN check, resume or pause a video wallpaper and send
 * the floating-button broadcasts. The static aspectRatio drives density adaptation through
 * isBaseOnWidth and getSizeInDp. The static wallpaperDrawable is shared by every instance as the
 * window background.
 */
package com.jalrezo.home.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.base.hy;
import androidx.base.if_;
import androidx.base.jf;
import androidx.base.kf;
import androidx.base.kt;
import androidx.base.lf;
import androidx.base.SearchPageState;
import androidx.base.AccountManager;
import androidx.base.o40;
import androidx.base.AppUtils;
import androidx.base.WallpaperApiManager;
import com.github.tvbox.osc.util.VpnDetector;

import com.talrora.app.R;
import com.kingja.loadsir.core.LoadService;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.MyAppActivity;
import com.jalrezo.home.ui.activity.QuanbushezhiActivity;
import com.jalrezo.home.ui.activity.VipActivity;
import com.jalrezo.home.ui.activity.WebViewActivity;
import com.jalrezo.home.ui.activity.ZhidaActivity;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * <p>描述：Activity 基类</p>
 * 1. 绑定布局(由子类实现,授权BaseActivity可以得到子类的布局文件id)<br>
 * 2. 初始化数据(由子类实现,授权BaseActivity可以给子类初始化的数据)<br>
 */
public abstract class BaseActivity extends AutoLayoutActivity implements CustomAdapt {

    // 全局按键监听开关（仅ZhidaActivity、MyAppActivity、HomeActivity 启用）
    public boolean keyListenerEnabled = false;
    /**
     * Shared by all activities and shown at once by applyWallpaper. Each applyWallpaper call
     * replaces it with a fresh decode, so other screens pick up a new file on their next resume.
     */
    public static BitmapDrawable wallpaperDrawable;
    /**
     * A negative value means not measured yet. onCreate fills it once per process with long side
     * divided by short side; for example, 1920x1080 gives about 1.78.
     */
    public static float aspectRatio = -100.0F;
    /**
     * Set to this in onCreate; launchActivity uses it as the Intent context, so that method needs
     * onCreate to have run.
     */
    public BaseActivity currentActivity;
    /**
     * True between onResume and onPause; FloatingReturnReceiver reads it to ignore back requests
     * while the screen is hidden.
     */
    public boolean visible = false;
    public LoadService loadService;
    /**
     * 标记子类是否自行处理悬浮按钮恢复逻辑
     */
    public boolean floatingHandledBySubclass = false;

    /**
     * VPN检测定时器
     */
    public Handler vpnHandler;
    /**
     * vpnHandler and vpnCheckTask are both created only when o40.d is "0". They are therefore both
     * null or both set until onDestroy clears them, and every use checks both.
     */
    public lf vpnCheckTask;

    /**
     * 悬浮按钮返回广播接收器
     * 统一处理所有子类的返回请求
     */
    public final FloatingReturnReceiver backReceiver = new FloatingReturnReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        visible = true;

        // 重新调整标题字体大小
        adjustTitleTextSize();

        // 启动VPN定时检测
        if (vpnHandler != null && vpnCheckTask != null) {
            // Removing before posting leaves only one pending run, so repeated onResume calls do
            // not stack up checks.
            vpnHandler.removeCallbacks(vpnCheckTask);
            vpnHandler.post(vpnCheckTask);
            Log.d("BaseActivity", "VPN定时检测已启动: " + getClass().getSimpleName());
        }

        // 恢复视频壁纸播放
        WallpaperApiManager wallpaperHelper = WallpaperApiManager.getInstance();
        // Iterates a copy of wallpaperViews, so changes to that list during the loop do not affect
        // it; only VideoViews that are currently visible are restarted.
        if (hy.b(wallpaperHelper.currentUrl) == hy.b.VIDEO) {
            // 遍历所有依赖的ImageView，找到对应的VideoView并恢复播放
            List<ImageView> imageViews = new ArrayList<>(wallpaperHelper.wallpaperViews);
            for (ImageView iv : imageViews) {
                if (iv != null && iv.getParent() instanceof FrameLayout) {
                    FrameLayout parentLayout = (FrameLayout) iv.getParent();
                    if (parentLayout != null) {
                        VideoView videoView = hy.a(parentLayout);
                        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                            videoView.start();
                            android.util.Log.d("DynamicWallpaperHelper", "恢复视频壁纸播放");
                        }
                    }
                }
            }
        }

        // 🎯 判断是否由子类处理悬浮按钮恢复逻辑
        if (floatingHandledBySubclass) {
            // 子类自行处理，不发送FLOATING_UPDATE_ICON广播
            Log.d("BaseActivity", "跳过发送悬浮按钮广播（子类已处理）: " + getClass().getSimpleName());
            // A subclass that sets floatingHandledBySubclass sends neither broadcast, including
            // APP_VISIBLE. It still gets onFloatingReady, immersive mode and the wallpaper in the
            // same order as the normal path.
            onFloatingReady();
            hideSystemUi();
            applyWallpaper();
            return;
        }

        // 检测是否需要恢复最小化的WebViewActivity
        String minimizedUrl = null;
        try {
            // 从WebViewActivity的静态字段savedIconUrl获取图标URL
            java.lang.reflect.Field field = WebViewActivity.class.getDeclaredField("savedIconUrl");
            // savedIconUrl is read as a static field through field.get(null). If the lookup or
            // access throws, minimizedUrl stays null and the ordinary icon branch is taken.
            field.setAccessible(true);
            minimizedUrl = (String) field.get(null);
        } catch (Exception e) {
            // 反射获取失败，使用默认值
        }
        // A non-empty saved URL is sent as the icon and no APP_VISIBLE follows. Otherwise
        // HomeActivity sends mlogo and every other screen sends back, each followed by
        // APP_VISIBLE.
        if (minimizedUrl != null && !minimizedUrl.isEmpty()) {
            // WebView最小化状态，恢复为最小化图标
            Intent updateIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            updateIntent.putExtra("icon_url", minimizedUrl);
            sendBroadcast(updateIntent);
            Log.d("BaseActivity", "Activity可见，检测到最小化数据，发送最小化图标广播: " + getClass().getSimpleName());
        } else {
            // 普通Activity：恢复对应图标
            String iconUrl;
            if (this instanceof HomeActivity) {
                Log.d("BaseActivity", "Activity可见，HomeActivity，发送mlogo图标");
                // HomeActivity: 应用Logo
                iconUrl = "mlogo";
            } else {
                Log.d("BaseActivity", "Activity可见，普通Activity，发送back图标: " + getClass().getSimpleName());
                // 普通Activity: 返回箭头
                iconUrl = "back";
            }

            Intent updateIntent = new Intent("com.jalrezo.home.FLOATING_UPDATE_ICON");
            updateIntent.putExtra("icon_url", iconUrl);
            sendBroadcast(updateIntent);
            // 广播通知Activity处于可见状态
            Intent visibleIntent = new Intent("com.jalrezo.home.APP_VISIBLE");
            sendBroadcast(visibleIntent);
        }

        // Runs after the broadcasts, so an override of onFloatingReady sees them already sent.
        onFloatingReady();
        hideSystemUi();
        applyWallpaper();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 记录屏幕长短边比例，用于选择适配方向
        try {
            // Only the first activity in the process measures this; later ones reuse the static
            // value. Using max over min makes it independent of orientation, so 1280x720 and
            // 720x1280 both give about 1.78.
            if (aspectRatio < 0) {
                WindowManager windowManager = this.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);

                int widthPixels = dm.widthPixels;
                int heightPixels = dm.heightPixels;

                int max = Math.max(widthPixels, heightPixels);
                int min = Math.min(widthPixels, heightPixels);

                // Float division by a zero short side yields Infinity rather than throwing, which
                // makes isBaseOnWidth return false.
                aspectRatio = (float) max / min;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 【GPU兼容性修复】针对特定设备禁用硬件加速
        // 但尊重用户手动设置
        Boolean disableHwAccel = Hawk.get("disable_hardware_acceleration", null);
        boolean shouldDisable;
        if (disableHwAccel != null) {
            // 用户有手动设置，使用用户设置
            shouldDisable = disableHwAccel;
        } else {
            // 用户没有手动设置，使用自动检测
            shouldDisable = kt.b();
        }

        if (shouldDisable) {
            try {
                // Cleared before super.onCreate and setContentView, so views are attached to a
                // window that already lacks the flag.
                getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                android.util.Log.d("DeviceCompatHelper", "已为 " + getClass().getSimpleName() + " 禁用硬件加速");
            } catch (Exception e) {
                android.util.Log.e("DeviceCompatHelper", "禁用硬件加速失败", e);
            }
        }

        super.onCreate(savedInstanceState);
        // The subclass layout is set here, before init runs, so init can look up its views.
        setContentView(getLayoutId());
        currentActivity = this;
        // 初始化Activity栈（如果还没初始化）
        if (SearchPageState.activityStack == null) {
            // Created by whichever activity is created first; onDestroy removes from it without a
            // null check and relies on this.
            SearchPageState.activityStack = new Stack<>();
        }
        // 添加到Activity栈
        SearchPageState.activityStack.add(this);
        // 注册悬浮按钮返回广播接收器
        IntentFilter filter = new IntentFilter("com.jalrezo.home.FLOATING_GO_BACK");
        // Registered for the whole activity lifetime, not just while resumed, so the receiver
        // checks visible itself; onDestroy unregisters it.
        registerReceiver(backReceiver, filter);

        // 【解决字体过小问题】调整标题字体大小
        adjustTitleTextSize();

        // 初始化VPN检测定时器
        if ("0".equals(o40.d)) {
            // Created only when o40.d equals "0"; otherwise onResume and stopVpnCheck skip the
            // timer because both fields stay null.
            vpnHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            vpnCheckTask = new lf(this);
        }

        // 启动时立即检测一次VPN
        checkVpnAndKill();

        // 直接调用子类实现的init
        init();

        // 启用 ZhidaActivity、MyAppActivity、HomeActivity 的全局按键监听
        if (this instanceof ZhidaActivity
                || this instanceof MyAppActivity
                || this instanceof HomeActivity) {
            // Set after init returns, so key releases during init are not passed to kf.
            keyListenerEnabled = true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止VPN定时检测
        stopVpnCheck();
        vpnHandler = null;
        vpnCheckTask = null;

        // 从Activity栈中移除
        SearchPageState.activityStack.remove(this);
        // 注销广播接收器
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which the catch turns into a log entry.
            unregisterReceiver(backReceiver);
        } catch (Exception e) {
            Log.e("BaseActivity", "注销悬浮按钮返回广播失败", e);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 设备配置改变时（如旋转屏幕），重新调整标题字体大小
        adjustTitleTextSize();
    }

    /**
     * 【解决字体过小问题】调整标题字体大小
     * 在运行时按屏幕方向和宽度设置标题字体大小。
     */
    public void adjustTitleTextSize() {
        try {
            // 尝试查找title_layout中的TextView（通用ID）
            TextView tvTitle = findViewById(R.id.tv_title);
            // Layouts without tv_title return here, which lets onCreate, onResume and
            // onConfigurationChanged call this on every screen.
            if (tvTitle == null) {
                return; // 该Activity没有标准标题，跳过
            }

            // 获取屏幕宽度和方向
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // dm comes through the overridden getResources, so on the main thread its density is
            // the adapted one. widthDp is pixels over density; for example, 1080 / 3.0 = 360 in
            // portrait is under 600 and selects 24 sp.
            float widthDp = dm.widthPixels / dm.density;

            // 检测屏幕方向
            boolean isPortrait = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;

            if (isPortrait && widthDp < 600) {
                // 竖屏小屏幕：将标题字体大小调整为24sp
                tvTitle.setTextSize(24);
                android.util.Log.d("BaseActivity", getClass().getSimpleName() + " 竖屏小屏幕：标题字体大小调整为24sp");
            } else {
                // 横屏或大屏幕：标题字体大小设为36sp
                tvTitle.setTextSize(36);
                android.util.Log.d("BaseActivity", getClass().getSimpleName() + " 横屏/大屏幕：标题字体大小保持36sp");
            }
        } catch (Exception e) {
            android.util.Log.e("BaseActivity", "调整标题字体大小失败", e);
        }
    }

    /**
     * 应用壁纸到窗口背景
     */
    public void applyWallpaper() {
        // 如果已经加载过，直接应用
        if (wallpaperDrawable != null) {
            // Shows the cached drawable at once so the window has a background while the file is
            // decoded again below.
            getWindow().setBackgroundDrawable(wallpaperDrawable);
        }

        // 加载最新壁纸
        try {
            // The wallpaper is the file wp in the app files directory; if it is absent the cache
            // is cleared and app_bg1 is used.
            java.io.File file = new java.io.File(getFilesDir().getAbsolutePath() + "/wp");
            if (file.exists()) {
                // 目标尺寸
                int targetWidth = 1080;
                int targetHeight = 720;

                // 使用inJustDecodeBounds获取图片尺寸
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;

                // 计算缩放比例
                int scaleFactor = 1;
                // Integer division is used. For example, 2160x2160 gives ratios 2 and 3, so
                // scaleFactor becomes 3. 2160x1440 gives 2 and 2, which takes the first branch, so
                // scaleFactor becomes 2.
                if (imageWidth / targetWidth <= imageHeight / targetHeight && imageWidth / targetWidth >= 1) {
                    // 按高度缩放
                    scaleFactor = imageHeight / targetHeight;
                } else if (imageWidth / targetWidth > imageHeight / targetHeight && imageHeight / targetHeight >= 1) {
                    // 按宽度缩放
                    scaleFactor = imageWidth / targetWidth;
                }

                options.inJustDecodeBounds = false;
                // If the needed ratio is below 1, scaleFactor stays 1; for example, 1000x2000
                // gives ratios 0 and 2, both tests fail, and the image decodes at full size. The
                // decoder rounds inSampleSize down to a power of two, so 3 acts as 2.
                options.inSampleSize = scaleFactor;

                // 解码并创建BitmapDrawable
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                wallpaperDrawable = new BitmapDrawable(bitmap);
            } else {
                wallpaperDrawable = null;
            }
        } catch (Throwable e) {
            // Catching Throwable also covers OutOfMemoryError from a large decode; the cache is
            // cleared so the default background is used.
            e.printStackTrace();
            wallpaperDrawable = null;
        }

        // 应用壁纸
        if (wallpaperDrawable != null) {
            getWindow().setBackgroundDrawable(wallpaperDrawable);
        } else {
            // 默认壁纸
            getWindow().setBackgroundDrawableResource(R.drawable.app_bg1);
        }
    }

    /**
     * While aspectRatio is still the unmeasured -100, this returns true and adapts by width.
     */
    @Override
    public final boolean isBaseOnWidth() {
        // 长短边比例小于4.0时按宽度适配，否则按高度适配
        return !(aspectRatio >= 4.0f);
    }

    @Override
    public final float getSizeInDp() {
        // 与isBaseOnWidth()对应，根据屏幕比例动态选择设计稿尺寸
        // 按宽度适配时使用宽度的设计稿（1280dp），按高度适配时使用高度的设计稿（720dp）
        return isBaseOnWidth() ? 1280 : 720;
    }

    /**
     * 悬浮按钮就绪回调，子类重写以执行悬浮按钮相关操作
     */
    public void onFloatingReady() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the broadcasts, so a FLOATING_GO_BACK arriving from now on is ignored by
        // this screen.
        visible = false;

        // 停止VPN定时检测
        stopVpnCheck();

        // 暂停视频壁纸播放
        WallpaperApiManager wallpaperHelper = WallpaperApiManager.getInstance();
        // Mirrors onResume, but only pauses VideoViews that are currently playing.
        if (hy.b(wallpaperHelper.currentUrl) == hy.b.VIDEO) {
            List<ImageView> imageViews = new ArrayList<>(wallpaperHelper.wallpaperViews);
            for (ImageView iv : imageViews) {
                if (iv != null && iv.getParent() instanceof FrameLayout) {
                    FrameLayout parentLayout = (FrameLayout) iv.getParent();
                    if (parentLayout != null) {
                        VideoView videoView = hy.a(parentLayout);
                        if (videoView != null && videoView.isPlaying()) {
                            videoView.pause();
                            android.util.Log.d("DynamicWallpaperHelper", "暂停视频壁纸");
                        }
                    }
                }
            }
        }

        // 广播通知Activity不可见
        Intent invisibleIntent = new Intent("com.jalrezo.home.APP_INVISIBLE");
        // Sent by every screen, including those with floatingHandledBySubclass, unlike APP_VISIBLE
        // which those screens skip.
        sendBroadcast(invisibleIntent);
        Log.d("BaseActivity", "Activity不可见，发送APP_INVISIBLE广播: " + getClass().getSimpleName());
    }

    @Override
    public final Resources getResources() {
        // 确保主线程也应用自定义适配
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Each resource lookup on the main thread reapplies the isBaseOnWidth and getSizeInDp
            // values; calls from other threads return the resources without that conversion.
            AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this);
        }

        return super.getResources();
    }

    /** Puts the view under LoadSir, so loadService can show the loading state over it. */
    public void setupContent(View view) {
        // Only the first view is registered; later calls keep the existing loadService.
        if (loadService == null) {
            loadService = com.kingja.loadsir.core.LoadSir.getDefault().register(view, new ReloadListener(this));
        }
    }

    public void showLoading() {
        // Has no effect until setupContent has created loadService.
        if (loadService != null) {
            loadService.showCallback(androidx.base.LoadingCallback.class);
        }
    }

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void init();

    /**
     * 启动Activity
     *
     * @param cls Activity类
     */
    public final void launchActivity(Class<? extends BaseActivity> cls) {
        final Intent intent = new Intent(currentActivity, cls);
        startActivity(intent);
    }

    /**
     * 隐藏系统UI元素（适配Android全版本）
     */
    public final void hideSystemUi() {
        // Android 4.4+ (API 19) 隐藏导航栏和状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Keeps the existing visibility flags and ORs in the layout and hide flags;
            // IMMERSIVE_STICKY lets bars reappear briefly on swipe and hide again.
            int flags = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // Android 4.4+ (API 19) 添加沉浸式粘性模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            getWindow().getDecorView().setSystemUiVisibility(flags);

            // Android 11+ (API 30) 使用 WindowInsetsController
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the insets controller path runs in addition to the flag
                // path, with if_.c and jf.a called around the hide.
                if_.c(getWindow());
                getWindow().getInsetsController()
                        .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                jf.a(getWindow().getInsetsController());
            }
        }
    }

    /**
     * 停止VPN定时检测
     */
    private void stopVpnCheck() {
        // Only removes pending runs and keeps the handler and task, so the next onResume can post
        // the task again.
        if (vpnHandler != null && vpnCheckTask != null) {
            vpnHandler.removeCallbacks(vpnCheckTask);
            Log.d("BaseActivity", "VPN定时检测已停止: " + getClass().getSimpleName());
        }
    }

    /**
     * 检测VPN并杀死应用
     *
     * @return true=未检测到VPN/代理，false=未开启检测或已杀死应用
     */
    public final boolean checkVpnAndKill() {
        // 只有当o40.d为"0"时才检测
        if (!"0".equals(o40.d)) {
            return false;
        }

        // 检测VPN或代理
        if (VpnDetector.isVpnActive(this) || VpnDetector.isProxyNet()) {
            Log.w("BaseActivity", "检测到VPN/代理，即将杀死应用: " + getClass().getSimpleName());
            // The timer is stopped first so nothing more is queued. finishAffinity closes this
            // task's activities, then the process is killed and exits.
            stopVpnCheck();
            // 关闭所有Activity
            finishAffinity();
            // 杀死进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return false;
        }
        return true;
    }

    /**
     * 检查VIP权限和登录状态
     * 未登录或非VIP用户会自动跳转到相应页面，无需调用者额外处理
     *
     * @return true: VIP有效且已登录，可以继续操作
     * false: 未登录或VIP无效，已自动跳转到设置或VIP购买页面
     */
    public final boolean checkVipAndLogin() {
        // 1. 检查用户是否已登录
        ReUserBean userBean = AccountManager.getUser();
        // A missing user, or a token rejected by AppUtils.e, leads to settings with a focus hint for
        // the member center.
        if (userBean == null || !AppUtils.isNotEmpty(userBean.msg.token)) {
            // 跳转到设置页面
            Intent intent = new Intent(BaseActivity.this, QuanbushezhiActivity.class);
            // 传递焦点到"会员中心"菜单项
            intent.putExtra("focus_target", "menu_member_center");
            BaseActivity.this.startActivity(intent);
            return false;
        }

        // 2. 检查VIP是否有效
        long currentTime = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        // vip is compared in Unix seconds with <=, so a value equal to the current second already
        // counts as expired and opens VipActivity.
        if (userBean.msg.info.vip <= currentTime) {
            launchActivity(VipActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 全局按键监听 - 按键抬起时在新线程中处理
     * 仅在 keyListenerEnabled 为 true 时生效
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 未启用时直接走父类，不拦截任何按键
        if (!keyListenerEnabled) return super.dispatchKeyEvent(event);

        if (event.getAction() == KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            // Each key release starts a new thread running kf with this activity and the key code.
            // The event still goes to super, so it is neither consumed nor delayed.
            new Thread(new kf(this, keyCode, 0)).start();
        }
        return super.dispatchKeyEvent(event);
    }
}
