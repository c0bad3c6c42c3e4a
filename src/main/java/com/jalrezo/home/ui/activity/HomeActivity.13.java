package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.base.a10;
import androidx.base.b60;
import androidx.base.fu;
import androidx.base.g50;
import androidx.base.gn;
import androidx.base.h50;
import androidx.base.i50;
import androidx.base.iv0;
import androidx.base.ne0;
import androidx.base.p60;
import androidx.base.q50;
import androidx.base.q60;
import androidx.base.r50;
import androidx.base.u01;
import androidx.base.v50;
import androidx.base.yd0;
import androidx.fragment.app.Fragment;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

/**
 * Main screen of the app.
 */
public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b  {

    private static final String TAG = "HomeActivity";
    
    // UI Components
    public FrameLayout topLayout;
    public FrameLayout bottomContainer;
    public ViewGroup contentLayout;
    
    public a10 networkStateReceiver;
    
    // Bottom Fragment Manager
    public fu bottomFragment;
    public v50 desktopStyleController;
    public u01 dialogHelper;
    
    public q60 countdownTask;
    public p60 announcementTimeoutTask;
    
    // Current fragment management
    public Fragment currentFragment;

    // Double back to exit
    public long lastBackPressTime = 0L;
    
    public b60 chatHelper2;
    public Handler handler2;
    public boolean bannedPageShown;

    /**
     * Show banned message overlay - 显示禁用通知页面并隐藏所有其他内容
     */
    public final void showBannedPage() {
        try {
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            Log.w(TAG, "⚠️  账号已被禁用，显示禁用通知页面  ⚠️");
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            
            String banTime = null;
            String banNotice = null;
            
            // 优先从本地保存读取
            if (Hawk.get("is_banned", false)) {
                banTime = Hawk.get("ban_error_time", "");
                banNotice = Hawk.get("ban_error_notice", "");
                Log.w(TAG, "✓ 从本地禁用记录读取信息");
            }
            
            // 从 LoginManager 读取
            if ((banTime == null || banTime.isEmpty()) && yd0.d()) {
                ReUserBean user = yd0.b();
                banTime = (user != null && user.msg != null && user.msg.info != null) ? user.msg.info.ban : null;
                ReUserBean noticeUser = yd0.b();
                banNotice = (noticeUser != null && noticeUser.msg != null && noticeUser.msg.info != null) ? noticeUser.msg.info.banNotice : "未提供原因";
                Log.w(TAG, "✓ 从 LoginManager 读取信息");
            }
            
            Log.w(TAG, "禁用到期时间: " + banTime);
            Log.w(TAG, "禁用原因: " + banNotice);
            
            // 🔥 隐藏首页所有内容
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
                Log.d(TAG, "✓ topLayout 已隐藏");
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
                Log.d(TAG, "✓ contentLayout 已隐藏");
            }
            
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
                Log.d(TAG, "✓ bottomLayout 已隐藏");
            }
            
            // 🔥 清空根视图
            ViewGroup rootView = findViewById(android.R.id.content);
            // Returning here leaves the top, content and bottom layouts hidden with nothing shown
            // in their place.
            if (rootView == null) {
                Log.e(TAG, "❌ 无法获取根视图");
                return;
            }
            // This detaches every view under the content root, including the three layouts hidden
            // above, and nothing in this method puts them back. From here on the banned page is
            // the only content.
            rootView.removeAllViews();
            Log.d(TAG, "✓ 根视图已清空");
            
            // 创建禁用页面容器
            LinearLayout bannedLayout = new LinearLayout(this);
            bannedLayout.setOrientation(LinearLayout.VERTICAL);
            bannedLayout.setGravity(android.view.Gravity.CENTER);
            bannedLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            bannedLayout.setBackgroundColor(0xFF000000); // 纯黑背景
            
            // 警告图标
            android.widget.ImageView warningIcon = new android.widget.ImageView(this);
            warningIcon.setImageResource(android.R.drawable.ic_dialog_alert);
            warningIcon.setColorFilter(0xFFFF5252);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(120, 120);
            iconParams.setMargins(0, 0, 0, 40);
            bannedLayout.addView(warningIcon, iconParams);
            
            // 标题
            TextView titleText = new TextView(this);
            titleText.setText("账号已被禁用");
            titleText.setTextColor(0xFFFF5252);
            titleText.setTextSize(36);
            titleText.setTypeface(null, android.graphics.Typeface.BOLD);
            titleText.setGravity(android.view.Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            titleParams.setMargins(0, 0, 0, 80);
            bannedLayout.addView(titleText, titleParams);
            
            // 到期时间
            TextView timeText = new TextView(this);
            // The exact string 9999/99/99 is displayed as a permanent ban rather than as a date.
            if (banTime != null && banTime.equals("9999/99/99")) {
                timeText.setText("永久禁用");
            } else {
                timeText.setText("禁用到期：" + (banTime != null ? banTime : "未知"));
            }
            timeText.setTextColor(0xFFFFFFFF);
            timeText.setTextSize(28);
            timeText.setGravity(android.view.Gravity.CENTER);
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            timeParams.setMargins(0, 0, 0, 50);
            bannedLayout.addView(timeText, timeParams);
            
            // 原因
            TextView reasonText = new TextView(this);
            // Both a null and an empty notice fall back to 未提供原因.
            reasonText.setText("禁用原因：" + (banNotice != null && !banNotice.isEmpty() ? banNotice : "未提供原因"));
            reasonText.setTextColor(0xFFCCCCCC);
            reasonText.setTextSize(24);
            reasonText.setGravity(android.view.Gravity.CENTER);
            reasonText.setPadding(60, 0, 60, 0);
            LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            reasonParams.setMargins(0, 0, 0, 80);
            bannedLayout.addView(reasonText, reasonParams);
            
            // 联系客服
            TextView contactText = new TextView(this);
            contactText.setText("如有疑问，请联系客服");
            contactText.setTextColor(0xFF999999);
            contactText.setTextSize(18);
            contactText.setGravity(android.view.Gravity.CENTER);
            bannedLayout.addView(contactText);
            
            // 🔥 将禁用页面添加到根视图
            rootView.addView(bannedLayout);
            
            Log.w(TAG, "✅ 禁用通知页面已显示（首页所有内容已隐藏）");
            Log.w(TAG, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            
        } catch (Exception e) {
            Log.e(TAG, "❌ 显示禁用通知失败", e);
        }
    }

    /**
     * The message is spoken, not displayed.
     */
    public final void showMessage(String message) {
        speakText(message);
    }

    
    /**
     * 设置底部风格（0=默认,1=苹果,2=华为,3=梯形,4=Win）
     */
    public final void switchBottomStyle2(int style) {
        try {
            // The style is saved before the name lookup. A value outside 0–4 is therefore stored,
            // then throws at the lookup and ends in the catch, which toasts and speaks a failure.
            iv0.c(style, "SELECTED_BOTTOM_STYLE");

            String[] styleNames = {"默认", "苹果", "华为", "梯形", "Win"};
            String styleName = styleNames[style];

            Log.d(TAG, "语音命令：切换底部风格为" + styleNames[style]);
            Log.d(TAG, "风格编号: " + style + " → " + styleName);

                checkBottomBarChange();

                String message = "✓ 底部已切换为" + styleName + "风格";
            // The toast appears only when ne0.f(0) returns 0. The delayed task below is posted
            // either way.
            if (ne0.f(0) == 0) {
                gn.b(this, message);
            }
            
            // 延迟显示提示信息
            new Handler().postDelayed(new r50(this, styleName, message), 500);
            
        } catch (Exception e) {
            Log.e(TAG, "设置底部风格失败", e);
            if (ne0.f(0) == 0) {
                gn.b(this, "抱歉，设置底部风格失败");
            }
            speakText("设置风格失败");
        }
    }

    /**
     * 调节屏幕亮度
     * @param increase true 增加亮度，false 降低亮度
     */
    public final void adjustBrightness(boolean increase) {
        try {
            // 获取当前亮度
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            float currentBrightness = params.screenBrightness;

            // 如果当前亮度值无效，使用默认值 0.5
            if (currentBrightness < 0) {
                currentBrightness = 0.5f;
            }

            // 计算新亮度（每次调整 20%）
            float newBrightness;
            if (increase) {
                newBrightness = Math.min(1.0f, currentBrightness + 0.2f);
            } else {
                // The floor is 0.1, so lowering never blanks the screen. For example, 0.25 lowered
                // gives 0.1, logged as 10%.
                newBrightness = Math.max(0.1f, currentBrightness - 0.2f);
            }

            // 应用新亮度
            params.screenBrightness = newBrightness;
            window.setAttributes(params);

            // The cast truncates rather than rounds.
            int brightnessPercent = (int) (newBrightness * 100);
            Log.d(TAG, "✓ 亮度已调整为: " + brightnessPercent + "%");

            // 延迟执行亮度后续任务
            new Handler().postDelayed(new q50(this, brightnessPercent), 500);

        } catch (Exception e) {
            Log.e(TAG, "调整亮度失败", e);
        }
    }

    /**
     * 设置图标尺寸（0=小,1=中,2=大）
     */
    public final void setIconSize(int sizeEnum) {
        try {
            // The size is saved first. Only 0–2 have names, and any other value throws at the
            // lookup and lands in the catch.
            iv0.c(sizeEnum, "SELECTED_BOTTOM_SIZE");

            String[] sizeNames = {"小尺寸", "中等尺寸", "大尺寸"};
            String sizeName = sizeNames[sizeEnum];

            speakText("已设置为" + sizeName);
            Log.d(TAG, "语音命令：设置图标尺寸为" + sizeName);

                // 刷新Fragment以应用新尺寸
                if (bottomFragment != null) {
                    bottomFragment.a0();
                    postBottomBarUpdate();
                }
            
        } catch (Exception e) {
            Log.e(TAG, "设置图标尺寸失败", e);
            speakText("图标尺寸设置失败");
        }
    }

    /**
     * 竖屏小屏幕且用户未设置时，将顶部样式默认设为无Logo无名称
     */
    public final void applyDefaultTopStyle() {
        try {
            android.util.DisplayMetrics displayMetrics =
                    getResources().getDisplayMetrics();
            // The width is converted to dp so the 600 dp threshold does not depend on pixel
            // density. For example, 1080 px at density 3.0 is 360 dp, which counts as small.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            int orientation = getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
            boolean isSmallScreen = screenWidthDp < 600;

            boolean hasUserSetting = Hawk.contains("top_style");

            // The default is written only when the key is absent. Once stored, later calls take
            // the branch below and treat the stored 2 as a user setting.
            if (isPortrait && isSmallScreen && !hasUserSetting) {
                Hawk.put("top_style", 2);

                Log.d(TAG, "竖屏小屏幕：用户未自定义设置，自动设置顶部为简化版（无Logo无名称）");
            } else if (hasUserSetting) {
                int userSetting = Hawk.get("top_style", 0);
                String styleName = "未知";
                String[] styleNames = {"默认", "不显示", "无Logo无名称"};
                // Stored values outside 0–2 are logged as 未知 and are not otherwise changed.
                if (userSetting >= 0 && userSetting < styleNames.length) {
                    styleName = styleNames[userSetting];
                }

                Log.d(TAG, "竖屏小屏幕：检测到用户已自定义设置顶部样式为: " + styleName + "，使用用户设置");
            }
        } catch (Exception e) {

            Log.e(TAG, "调整顶部样式失败", e);
        }
    }

    /**
     * 设置顶部风格（0=默认,1=不显示,2=无Logo无名称）
     */
    public final void setTopStyle(int style) {
        try {
            // The style is saved before the lookup. Only 0–2 are named, and other values throw
            // into the catch after being stored.
            Hawk.put("top_style", style);

            String[] styleNames = {"默认", "不显示", "无Logo无名称"};
            String styleName = styleNames[style];

            Log.d(TAG, "语音命令：切换顶部风格为" + styleName);
            Log.d(TAG, "风格编号: " + style + " → " + styleName);

                applyTopStyle();
                // The broadcast carries the new style under the same top_style key used for the
                // stored setting.
                Intent intent = new Intent("com.jalrezo.home.REFRESH_TOP_STYLE");
            intent.putExtra("top_style", style);
            sendBroadcast(intent);

                // Style 1 (hidden) skips the delayed g50 task, as does a null dialogHelper.
                if (dialogHelper != null && style != 1) {
            new Handler().postDelayed(new g50(this, style), 100);
                }

                String message = "✓ 顶部已切换为" + styleName + "风格";
            if (ne0.f(0) == 0) {
                gn.b(this, message);
            }
            
            // 延迟显示提示信息
            new Handler().postDelayed(new h50(this, styleName, message), 500);
            
        } catch (Exception e) {
            Log.e(TAG, "设置顶部风格失败", e);
            if (ne0.f(0) == 0) {
                gn.b(this, "抱歉，设置顶部风格失败");
            }
            speakText("设置风格失败");
        }
    }

    public final void adjustVolume(boolean increase) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                // Each call moves the music stream one step, and FLAG_SHOW_UI shows the system
                // volume panel.
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI
                );
                Log.d(TAG, "✓ 音量已调整: " + (increase ? "增大" : "减小"));
            }
        } catch (Exception e) {
            Log.e(TAG, "调整音量失败", e);
        }
    }

    /**
     * 将顶部布局高度设为 65dp
     */
    public final void adjustTopLayoutHeight() {
        if (topLayout == null) {
            return;
        }
        try {
            android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

            int orientation = getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;

            boolean isSmallScreen = screenWidthDp < 600;

                // The height is always 65 dp. Orientation and screen size only affect the log
                // text. For example, at density 2.75 it becomes 178 px, since 178.75 is truncated.
                int defaultHeight = 65;
                int targetHeight = defaultHeight;

                android.view.ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                // Without layout params the height is left unchanged.
                if (params != null) {
                    params.height = (int) (targetHeight * displayMetrics.density);
                    topLayout.setLayoutParams(params);
                    Log.d(TAG, String.format("顶部布局高度已调整（%s%s）：%ddp",
                            isPortrait ? "竖屏" : "横屏", isSmallScreen ? "小屏" : "大屏",
                            defaultHeight));
                }
        } catch (Exception e) {
            Log.e(TAG, "调整顶部布局高度失败", e);
        }
    }

    /**
     * 设置中间布局（0=空布局,1=栅格风格,2=天气风格,3=Win风格,4=市场风格）
     */
    public final void switchMiddleLayout2(int layout) {
        try {
            // This runs before the lookup. Only 0–4 have names, and any other value throws into
            // the catch, so switchContentFragment is not called.
            ne0.p(layout);
            
            String[] layoutNames = {"空布局", "栅格风格", "天气风格", "Win风格", "市场风格"};
            String layoutName = layoutNames[layout];
            
            speakText("正在切换为" + layoutName);
            Log.d(TAG, "语音命令：切换中间布局为" + layoutName);
            
                // 触发Fragment切换
                switchContentFragment();
            
        } catch (Exception e) {
            Log.e(TAG, "设置中间布局失败", e);
            speakText("布局切换失败");
        }
    }

    @Override
    public final void initWindowBackground() {
        // A ColorDrawable of 0 is fully transparent, so whatever lies behind the window shows
        // through until the layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final int getLayoutResID() {
        return com.talrora.app.R.layout.activity_home;
    }

    @Override
    public final void initData() {}

    @Override
    public void onClick(View view) {
        Log.d(TAG, "View clicked: " + view.getId());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 在主线程延迟执行指定动作
     */
    public final void postDelayedAction(int action, long delayMillis) {
        // Unlike the other delayed posts, this one names the main Looper, so it can be called from
        // any thread.
        new Handler(Looper.getMainLooper()).postDelayed(new i50(this, action, 0), delayMillis);
    }

}
