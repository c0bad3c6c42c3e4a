/*
 * A settings screen where the user picks the home layout, the top bar style, the bottom navigation
 * style and size, and the "my apps" layout. Each picker method stores the choice, shows one check
 * icon in its group and hides the rest, and some also send a broadcast. init binds the views,
 * wires every button and restores the stored choices, but in portrait it shows fixed selections
 * for top and bottom without storing them. applyTheme recolours labels and button backgrounds for
 * dark or light mode. settingsInFront on WallpaperApiManager is set in init and cleared in
 * onDestroy.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ip;
import androidx.base.Prefs;
import androidx.base.AccountManager;
import androidx.base.WallpaperApiManager;
import androidx.base.ThemeHelper;
import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.dialog.PasswordDialog;
import com.talrora.app.R;
import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

/**
 * Each group of check-icon fields below is expected to show at most one VISIBLE icon, and the
 * matching set method keeps it that way by hiding the whole group before showing one.
 */
public class PifuActivity extends BaseHomeActivity {
    public ImageView aiChatSelected;
    public TextView vipStatus;
    public ImageView topDefaultSelected;
    public ImageView topHiddenSelected;
    public ImageView topSimpleSelected;
    public ImageView bottomDefaultSelected;
    public ImageView bottomAppleSelected;
    public ImageView bottomHuaweiSelected;
    public ImageView bottomWinSelected;
    public ImageView bottomJianjieSelected;
    public ImageView bottomHiddenSelected;
    public ImageView bottomJianyueSelected;
    public ImageView bottomSizeSmallSelected;
    public ImageView bottomSizeMediumSelected;
    public ImageView bottomSizeLargeSelected;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Together with aiChatSelected these form the home-layout group; cleanSelected and
     * jicheSelected are null-checked wherever they are used, the others are dereferenced directly.
     */
    public ImageView gridSelected, simpleSelected, winSelected, shopSelected, cleanSelected, jicheSelected;
    /**
     * Set once in init from the configuration and not re-read in onResume; any orientation other
     * than portrait, including undefined, is treated as landscape.
     */
    public boolean isPortrait = false;

    @Override
    public final void init() {
        // Stays true until onDestroy resets it, so it covers this screen's whole lifetime.
        WallpaperApiManager.getInstance().settingsInFront = true;

        // 读取并打印当前屏幕方向
        int orientation = getResources().getConfiguration().orientation;
        // Only ORIENTATION_LANDSCAPE gets the landscape label; every other value, including
        // undefined, is logged as portrait.
        String orientationStr = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? "横屏" : "竖屏";
        android.util.Log.d("PifuActivity", "========================================");
        android.util.Log.d("PifuActivity", "📱 当前屏幕方向: " + orientationStr + " (orientation=" + orientation + ")");
        android.util.Log.d("PifuActivity", "========================================");

        // Back only finishes the activity; the choices are already stored by the time each button
        // is tapped.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(v -> {
        });
        
        // VIP状态点击（添加密码保护）
        vipStatus = findViewById(R.id.tv_fxm_status);
        // Tapping the status re-checks the VIP state, but only after requirePassword lets the
        // action through; a wrong password leaves the label as it was.
        vipStatus.setOnClickListener(v -> {
            requirePassword(() -> {
                // 密码验证通过后执行的操作
                try {
                    if (isVipValid()) {
                        vipStatus.setText("✅ VIP可用");
                        vipStatus.setTextColor(ContextCompat.getColor(PifuActivity.this, R.color.color_00FF0A));
                    } else {
                        // 获取过期时间
                        ReUserBean userInfo = AccountManager.getUser();
                        long currentTime = System.currentTimeMillis() / 1000;
                        
                        // The expiry is in seconds, like currentTime, and equality counts as
                        // expired: with vip = 1500 and currentTime = 1500 the label shows expired.
                        if (userInfo.msg.info.vip <= currentTime) {
                            vipStatus.setText("⏰ VIP已过期");
                            vipStatus.setTextColor(ContextCompat.getColor(PifuActivity.this, R.color.color_FF0057));
                        } else {
                            vipStatus.setText("✅ VIP可用");
                            vipStatus.setTextColor(ContextCompat.getColor(PifuActivity.this, R.color.color_00FF0A));
                        }
                    }
                } catch (Exception e) {
                    vipStatus.setText("❌ 需要VIP");
                    vipStatus.setTextColor(ContextCompat.getColor(PifuActivity.this, R.color.color_FFB800));
                }
            });
        });

        // 初始化VIP状态显示
        try {
            // Same decision as the click handler, run once so the label is filled before any tap.
            if (isVipValid()) {
                vipStatus.setText("✅ VIP可用");
                vipStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
            } else {
                // 获取过期时间
                ReUserBean userInfo = AccountManager.getUser();
                long currentTime = System.currentTimeMillis() / 1000;

                if (userInfo.msg.info.vip <= currentTime) {
                    vipStatus.setText("⏰ VIP已过期");
                    vipStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0057));
                } else {
                    vipStatus.setText("✅ VIP可用");
                    vipStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00FF0A));
                }
            }
        } catch (Exception e) {
            vipStatus.setText("❌ 需要VIP");
            vipStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FFB800));
        }
        
        // These must be bound before setLayoutStyle runs below, because it calls setVisibility on
        // most of them without a null check.
        aiChatSelected = findViewById(R.id.iv_ai_chat_selected);
        gridSelected = findViewById(R.id.iv_grid_selected);
        simpleSelected = findViewById(R.id.iv_simple_selected);
        winSelected = findViewById(R.id.iv_win_selected);
        shopSelected = findViewById(R.id.iv_shop_selected);
        cleanSelected = findViewById(R.id.iv_clean_selected);
        jicheSelected = findViewById(R.id.iv_jiche_selected);

        // 检测屏幕方向，横竖屏使用不同的界面类型
        int currentOrientation = getResources().getConfiguration().orientation;
        isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT;

        // Button-to-index mapping: grid 1, simple 2, AI chat 0, win 3, shop 4, clean 5, jiche 6,
        // matching the switch in setLayoutStyle.
        findViewById(R.id.btn_grid_layout).setOnClickListener(v -> {
            setLayoutStyle(1);
        });
        findViewById(R.id.btn_simple_layout).setOnClickListener(v -> {
            setLayoutStyle(2);
        });
        findViewById(R.id.btn_ai_chat_layout).setOnClickListener(v -> {
            setLayoutStyle(0);
        });
        findViewById(R.id.btn_win_layout).setOnClickListener(v -> {
            setLayoutStyle(3);
        });
        findViewById(R.id.btn_shop_layout).setOnClickListener(v -> {
            setLayoutStyle(4);
        });
        findViewById(R.id.btn_clean_layout).setOnClickListener(v -> {
            setLayoutStyle(5);
        });
        findViewById(R.id.btn_jiche_layout).setOnClickListener(v -> {
            setLayoutStyle(6);
        });

        // 竖屏强制使用 AI风格（index 0），横屏根据之前用户选择
        int layoutStyle;
        // Portrait always selects index 0, and because this goes through setLayoutStyle,
        // AccountManager.p(0) is called too, unlike the top and bottom sections, which in portrait
        // only change icons.
        if (isPortrait) {
            layoutStyle = 0;
        } else {
            layoutStyle = AccountManager.f(2);
        }

        setLayoutStyle(layoutStyle);

        // 初始化顶部样式选中图标
        topDefaultSelected = findViewById(R.id.iv_top_default_selected);
        topHiddenSelected = findViewById(R.id.iv_top_hidden_selected);
        topSimpleSelected = findViewById(R.id.iv_top_simple_selected);

        bottomDefaultSelected = findViewById(R.id.iv_bottom_default_selected);
        bottomAppleSelected = findViewById(R.id.iv_bottom_apple_selected);
        bottomHuaweiSelected = findViewById(R.id.iv_bottom_huawei_selected);
        bottomWinSelected = findViewById(R.id.iv_bottom_win_selected);
        bottomJianjieSelected = findViewById(R.id.iv_bottom_jianjie_selected);
        bottomJianyueSelected = findViewById(R.id.iv_bottom_jianyue_selected);
        bottomHiddenSelected = findViewById(R.id.iv_bottom_hidden_selected);

        // 初始化底部大小选中图标
        bottomSizeSmallSelected = findViewById(R.id.iv_bottom_size_small_selected);
        bottomSizeMediumSelected = findViewById(R.id.iv_bottom_size_medium_selected);
        bottomSizeLargeSelected = findViewById(R.id.iv_bottom_size_large_selected);

        // 顶部样式点击事件
        findViewById(R.id.btn_top_default).setOnClickListener(v -> setTopStyle(0));
        findViewById(R.id.btn_top_hidden).setOnClickListener(v -> setTopStyle(1));
        findViewById(R.id.btn_top_simple).setOnClickListener(v -> setTopStyle(2));

        findViewById(R.id.btn_bottom_default).setOnClickListener(v -> setBottomStyle(0));
        findViewById(R.id.btn_bottom_apple).setOnClickListener(v -> setBottomStyle(1));
        findViewById(R.id.btn_bottom_huawei).setOnClickListener(v -> setBottomStyle(2));
        // Win maps to 4 and jianjie to 3, so the button order here differs from the index order;
        // the switch in setBottomStyle uses the same numbers.
        findViewById(R.id.btn_bottom_win).setOnClickListener(v -> setBottomStyle(4));
        findViewById(R.id.btn_bottom_jianjie).setOnClickListener(v -> setBottomStyle(3));
        // 简约风格（index 5）
        View btnBottomJianyue = findViewById(R.id.btn_bottom_jianyue);
        // These two buttons are null-checked so a layout without them still works; setBottomStyle
        // and applyTheme guard the matching icons and backgrounds in the same way.
        if (btnBottomJianyue != null) {
            btnBottomJianyue.setOnClickListener(v -> setBottomStyle(5));
        }
        // 无底部导航（index 6）
        View btnBottomHidden = findViewById(R.id.btn_bottom_hidden);
        if (btnBottomHidden != null) {
            btnBottomHidden.setOnClickListener(v -> setBottomStyle(6));
        }

        // 我的应用布局点击事件
        View btnMyappGrid = findViewById(R.id.btn_myapp_grid);
        if (btnMyappGrid != null) {
            btnMyappGrid.setOnClickListener(v -> setMyappLayout(0));
        }
        View btnMyappList = findViewById(R.id.btn_myapp_list);
        if (btnMyappList != null) {
            btnMyappList.setOnClickListener(v -> setMyappLayout(1));
        }
        View btnMyappLong = findViewById(R.id.btn_myapp_long);
        if (btnMyappLong != null) {
            btnMyappLong.setOnClickListener(v -> setMyappLayout(2));
        }
        // 加载我的应用布局设置
        int myappWay = Hawk.get("myapp_layout_style", 1);
        setMyappLayout(myappWay);

        // 初始化底部大小选项点击事件
        findViewById(R.id.btn_bottom_size_small).setOnClickListener(v -> {
            setBottomSize(0); // 小尺寸
        });

        findViewById(R.id.btn_bottom_size_medium).setOnClickListener(v -> {
            setBottomSize(1); // 中尺寸
        });

        findViewById(R.id.btn_bottom_size_large).setOnClickListener(v -> {
            setBottomSize(2); // 大尺寸
        });

        // 加载顶部样式设置
        int way;
        if (isPortrait) {
            // The portrait value is only shown, not stored under "top_style", so a later
            // landscape visit still reads back the user's choice.
            way = 1; // 竖屏固定使用隐藏顶部样式
        } else {
            // With no stored value the default style 0 is used.
            way = Hawk.get("top_style", 0);
        }
        // Portrait sets the icons directly rather than calling setTopStyle, so nothing is stored
        // and no REFRESH_TOP_STYLE broadcast is sent.
        if (isPortrait) {
            topDefaultSelected.setVisibility(View.GONE);
            topHiddenSelected.setVisibility(View.VISIBLE);
            topSimpleSelected.setVisibility(View.GONE);
        } else {
            setTopStyle(way);
        }

        // 加载底部样式设置
        int bottomStyle;
        if (isPortrait) {
            bottomStyle = 6; // 竖屏强制使用无底部样式（索引6）
        } else {
            // Whatever AccountManager.getCurrentStyle returns is passed to setBottomStyle, which
            // hands it to Prefs.c again; a value outside 0–6 leaves every bottom icon hidden.
            bottomStyle = AccountManager.getCurrentStyle();
        }
        if (isPortrait) {
            // 竖屏只显示图标，不覆盖横屏保存的底部样式
            bottomDefaultSelected.setVisibility(View.GONE);
            bottomAppleSelected.setVisibility(View.GONE);
            bottomHuaweiSelected.setVisibility(View.GONE);
            bottomWinSelected.setVisibility(View.GONE);
            bottomJianjieSelected.setVisibility(View.GONE);
            if (bottomJianyueSelected != null) bottomJianyueSelected.setVisibility(View.GONE);
            if (bottomHiddenSelected != null) bottomHiddenSelected.setVisibility(View.VISIBLE);
        } else {
            setBottomStyle(bottomStyle);
        }

        // 加载底部大小设置
        int bottomSize;
        // Integer.MIN_VALUE is passed as the fallback, so any other result counts as a size having
        // been stored before.
        boolean landscapeDefaultSet = Prefs.a("SELECTED_BOTTOM_SIZE", Integer.MIN_VALUE) != Integer.MIN_VALUE;
        // The large default applies only on a first visit in true landscape. A first visit in
        // portrait uses AccountManager.d() instead.
        if (!landscapeDefaultSet && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏首次进入：默认底部大小最大
            bottomSize = 2; // 大尺寸
            android.util.Log.d("PifuActivity", "横屏首次进入皮肤设置，默认选中底部大尺寸图标");
        } else {
            // Used both on later visits and on a first visit that is not in landscape.
            bottomSize = AccountManager.d();
        }

        // This runs on every visit, in either orientation, so the size is handed to Prefs.c and
        // the UPDATE_BOTTOM_SIZE broadcast goes out even when nothing changed.
        setBottomSize(bottomSize);

        // Run here and again from onResume, so a dark/light mode change made while away is picked
        // up on return.
        applyTheme();
    }

    @Override
    public final void onDestroy() {
        // Cleared before the superclass teardown, ending the span that init started.
        WallpaperApiManager.getInstance().settingsInFront = false;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only for logging; the orientation read here does not change isPortrait or the
        // selections.
        int orientation = getResources().getConfiguration().orientation;
        String orientationStr = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? "横屏" : "竖屏";
        android.util.Log.d("PifuActivity", "========== onResume() [" + orientationStr + "] ==========");
        // 每次回到页面时刷新标签颜色和按钮背景
        applyTheme();
    }

    /**
     * Chooses the dark or light text colour and button background from ThemeHelper.isDarkMode,
     * passes the four card ids to ip.a, then applies the colour and background by view id. Ids
     * missing from the layout are skipped by the null checks in the helpers.
     */
    public final void applyTheme() {
        boolean isDark = ThemeHelper.isDarkMode(this);
        int tc = isDark ? R.color.apple_text_primary_dark : R.color.apple_text_primary;

        ip.a(this, new int[]{
            R.id.card_center_layout, R.id.card_top_style,
            R.id.card_bottom_style, R.id.card_myapp_layout
        });

        // 标题
        setTextColorRes(R.id.tv_center_layout_title, tc);
        setTextColorRes(R.id.tv_top_style_title, tc);
        setTextColorRes(R.id.tv_bottom_style_title, tc);

        // 界面样式标签
        setTextColorRes(R.id.tv_ai_chat_label, tc);
        setTextColorRes(R.id.tv_grid_label, tc);
        setTextColorRes(R.id.tv_simple_label, tc);
        setTextColorRes(R.id.tv_win_label, tc);
        setTextColorRes(R.id.tv_shop_label, tc);
        setTextColorRes(R.id.tv_clean_label, tc);

        // 顶部样式标签
        setTextColorRes(R.id.tv_top_default_label, tc);
        setTextColorRes(R.id.tv_top_hidden_label, tc);
        setTextColorRes(R.id.tv_top_simple_label, tc);

        // 底部大小标签
        setTextColorRes(R.id.tv_size_small_label, tc);
        setTextColorRes(R.id.tv_size_medium_label, tc);
        setTextColorRes(R.id.tv_size_large_label, tc);

        // 底部样式标签
        setTextColorRes(R.id.tv_bottom_default_label, tc);
        setTextColorRes(R.id.tv_bottom_apple_label, tc);
        setTextColorRes(R.id.tv_bottom_huawei_label, tc);
        setTextColorRes(R.id.tv_bottom_win_label, tc);
        setTextColorRes(R.id.tv_bottom_jianjie_label, tc);
        setTextColorRes(R.id.tv_bottom_jianyue_label, tc);
        setTextColorRes(R.id.tv_bottom_hidden_label, tc);

        // 我的应用布局
        setTextColorRes(R.id.tv_myapp_layout_title, tc);
        setTextColorRes(R.id.tv_myapp_grid_label, tc);
        setTextColorRes(R.id.tv_myapp_list_label, tc);
        setTextColorRes(R.id.tv_myapp_long_label, tc);

        // 按钮背景随深色/浅色模式切换
        int bgRes = isDark ? R.drawable.btn_network_item_dark : R.drawable.btn_network_item;
        int[] btnIds = {
            R.id.btn_ai_chat_layout, R.id.btn_grid_layout, R.id.btn_simple_layout,
            R.id.btn_win_layout, R.id.btn_shop_layout, R.id.btn_clean_layout,
            R.id.btn_top_default, R.id.btn_top_hidden, R.id.btn_top_simple,
            R.id.btn_bottom_size_small, R.id.btn_bottom_size_medium, R.id.btn_bottom_size_large,
            R.id.btn_bottom_default, R.id.btn_bottom_apple, R.id.btn_bottom_huawei,
            R.id.btn_bottom_win, R.id.btn_bottom_jianjie, R.id.btn_bottom_jianyue,
            R.id.btn_bottom_hidden,
            R.id.btn_myapp_grid, R.id.btn_myapp_list, R.id.btn_myapp_long};
        // setViewBackground ignores ids whose view is not found, so this list may name optional
        // buttons such as jianyue and hidden.
        for (int id : btnIds) {
            setViewBackground(id, bgRes);
        }
    }

    /**
     * Runs onSuccess at once when AccountManager.b() is false or AccountManager.c() gives a null
     * or empty string; otherwise it waits for the dialog.
     */
    public final void requirePassword(Runnable onSuccess) {
        // 检查是否启用密码保护
        if (!AccountManager.b()) {
            // 密码保护未启用，直接执行操作
            onSuccess.run();
            return;
        }

        String correctPassword = AccountManager.c();
        if (TextUtils.isEmpty(correctPassword)) {
            // 没有设置密码，直接执行操作
            onSuccess.run();
            return;
        }

        // 显示密码输入对话框
        PasswordDialog.create("请输入密码", (dialog, password) -> {
            dialog.dismiss();
            if (password.equals(correctPassword)) {
                onSuccess.run();
            }
        }).show(getSupportFragmentManager(), null);
    }
    
    /**
     * Valid only while the stored vip value, in seconds, is strictly greater than the current
     * epoch second: vip = 2000 with now = 1999 is valid, now = 2000 is not. Any exception is
     * logged and treated as not valid.
     */
    public final boolean isVipValid() {
        try {
            ReUserBean userInfo = AccountManager.getUser();
            long currentTime = System.currentTimeMillis() / 1000; // 转换为秒
            return userInfo.msg.info.vip > currentTime;
        } catch (Exception e) {
            Log.e("PifuActivity", "检查VIP状态失败: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Hands the size to Prefs.c, shows the matching icon and broadcasts it. Values outside 0–2
     * hide all three icons but are still passed on and sent.
     */
    public final void setBottomSize(int size) {
        // 保存选中的尺寸
        Prefs.c(size, "SELECTED_BOTTOM_SIZE");

        // 更新选中图标
        bottomSizeSmallSelected.setVisibility(View.GONE);
        bottomSizeMediumSelected.setVisibility(View.GONE);
        bottomSizeLargeSelected.setVisibility(View.GONE);

        switch (size) {
            case 0:
                bottomSizeSmallSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                bottomSizeMediumSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                bottomSizeLargeSelected.setVisibility(View.VISIBLE);
                break;
        }


        // Any size other than 1 or 2, including out-of-range values, is logged as small.
        Log.d("PifuActivity", "底部大小已更改为: " + (size == 1 ? "中尺寸" : size == 2 ? "大尺寸" : "小尺寸"));

        // 发送广播通知底部大小变化
        Intent intent = new Intent("com.jalrezo.home.UPDATE_BOTTOM_SIZE");
        intent.putExtra("size", size);
        sendBroadcast(intent);
    }

    /**
     * Index order: 0 default, 1 apple, 2 huawei, 3 jianjie, 4 win, 5 jianyue, 6 hidden. Unlike
     * setBottomSize and setTopStyle this sends no broadcast.
     */
    public final void setBottomStyle(int index) {
        // 保存选中的样式
        Prefs.c(index, "SELECTED_BOTTOM_STYLE");

        // 更新选中图标
        bottomDefaultSelected.setVisibility(View.GONE);
        bottomAppleSelected.setVisibility(View.GONE);
        bottomHuaweiSelected.setVisibility(View.GONE);
        bottomWinSelected.setVisibility(View.GONE);
        bottomJianjieSelected.setVisibility(View.GONE);
        // Jianyue and hidden are optional views, so they are null-checked here and in the switch
        // below.
        if (bottomJianyueSelected != null) bottomJianyueSelected.setVisibility(View.GONE);
        if (bottomHiddenSelected != null) bottomHiddenSelected.setVisibility(View.GONE);

        switch (index) {
            case 0:
                bottomDefaultSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                bottomAppleSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                bottomHuaweiSelected.setVisibility(View.VISIBLE);
                break;
            case 3:
                bottomJianjieSelected.setVisibility(View.VISIBLE);
                break;
            case 4:
                bottomWinSelected.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (bottomJianyueSelected != null) bottomJianyueSelected.setVisibility(View.VISIBLE);
                break;
            case 6:
                if (bottomHiddenSelected != null) bottomHiddenSelected.setVisibility(View.VISIBLE);
                break;
        }

        // Only used for the log line; unknown indices are logged as an unknown style rather than
        // rejected.
        String styleName;
        switch (index) {
            case 0: styleName = "默认风格"; break;
            case 1: styleName = "苹果风格"; break;
            case 2: styleName = "华为风格"; break;
            case 3: styleName = "梯形风格"; break;
            case 4: styleName = "Win风格"; break;
            case 5: styleName = "简约风格"; break;
            case 6: styleName = "无底部"; break;
            default: styleName = "未知风格"; break;
        }
        Log.d("PifuActivity", "底部样式已更改为: " + styleName);
    }

    /**
     * A missing view is skipped silently, which lets one id list serve layouts with or without the
     * optional buttons.
     */
    public final void setViewBackground(int viewId, int bgRes) {
        View v = findViewById(viewId);
        if (v != null) v.setBackgroundResource(bgRes);
    }

    /**
     * Shows the check icon for the home layout index (0 AI, 1 grid, 2 simple, 3 win, 4 shop, 5
     * clean, 6 jiche) and passes the index to AccountManager.p. An index outside 0–6 hides all icons but is
     * still passed on.
     */
    public final void setLayoutStyle(int index) {
        // 更新选中图标
        aiChatSelected.setVisibility(View.GONE);
        gridSelected.setVisibility(View.GONE);
        simpleSelected.setVisibility(View.GONE);
        winSelected.setVisibility(View.GONE);
        shopSelected.setVisibility(View.GONE);
        // Clean and jiche are optional, the other five icons are assumed present.
        if (cleanSelected != null) cleanSelected.setVisibility(View.GONE);
        if (jicheSelected != null) jicheSelected.setVisibility(View.GONE);

        switch (index) {
            case 0:
                aiChatSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                gridSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                simpleSelected.setVisibility(View.VISIBLE);
                break;
            case 3:
                winSelected.setVisibility(View.VISIBLE);
                break;
            case 4:
                shopSelected.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (cleanSelected != null) cleanSelected.setVisibility(View.VISIBLE);
                break;
            case 6:
                if (jicheSelected != null) jicheSelected.setVisibility(View.VISIBLE);
                break;
        }

        // Called for every index, including the forced portrait 0 from init and values outside
        // 0–6.
        AccountManager.p(index);
    }

    /**
     * Stores the index under "myapp_layout_style" before any icon work, so a missing icon view
     * never prevents the value being saved.
     */
    public final void setMyappLayout(int index) {
        Hawk.put("myapp_layout_style", index);
        
        // 更新选中图标
        ImageView gridSelected = findViewById(R.id.iv_myapp_grid_selected);
        ImageView listSelected = findViewById(R.id.iv_myapp_list_selected);
        ImageView longSelected = findViewById(R.id.iv_myapp_long_selected);
        
        if (gridSelected != null) gridSelected.setVisibility(View.GONE);
        if (listSelected != null) listSelected.setVisibility(View.GONE);
        if (longSelected != null) longSelected.setVisibility(View.GONE);
        
        switch (index) {
            case 0:
                if (gridSelected != null) gridSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (listSelected != null) listSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (longSelected != null) longSelected.setVisibility(View.VISIBLE);
                break;
        }
        
        // Any index other than 0 or 1 is logged as the long style, even when no icon matched it.
        String layoutName = index == 0 ? "网格布局" : index == 1 ? "简约风格" : "简约长风格";
        Log.d("PifuActivity", "我的应用布局已更改为: " + layoutName);
    }

    /**
     * Missing TextViews are skipped; the colour is loaded as a ColorStateList so selector colours
     * keep their states.
     */
    public final void setTextColorRes(int viewId, int colorRes) {
        TextView tv = findViewById(viewId);
        if (tv != null) tv.setTextColor(getResources().getColorStateList(colorRes));
    }

    /**
     * Stores the style under "top_style", shows the matching icon, then broadcasts. The intent
     * carries no extras, so the new value is only in Hawk; styles outside 0–2 are stored and
     * broadcast with every icon hidden.
     */
    public final void setTopStyle(int style) {
        Hawk.put("top_style", style);

        // 更新选中图标
        topDefaultSelected.setVisibility(View.GONE);
        topHiddenSelected.setVisibility(View.GONE);
        topSimpleSelected.setVisibility(View.GONE);

        switch (style) {
            case 0:
                topDefaultSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                topHiddenSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                topSimpleSelected.setVisibility(View.VISIBLE);
                break;
        }

        // 通知刷新顶部样式
        sendBroadcast(new Intent("com.jalrezo.home.REFRESH_TOP_STYLE"));
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain every id that init dereferences without a null check, or init
        // will throw.
        return R.layout.activity_pifu;
    }
}
