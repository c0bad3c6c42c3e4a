/*
 * Shows the push-service screen: it tints the info rows for the current theme, makes a call on
 * LocalServer, then displays the internal address, a fixed external address, the port and the push
 * status. Each address is written both as text and as a QR code through loadQrCode. The init order
 * matters: the darkMode flag must be set before the background is picked, the view fields must be
 * bound before they are written, and the status is read only after the LocalServer call. Clicks
 * and the back key close the screen, and the auto-play row flips its switch.
 */
package com.jalrezo.home.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.LocalServer;
import androidx.base.ip;
import com.github.tvbox.osc.ui.tv.QRCodeGen;
import androidx.base.yr0;
import androidx.base.ThemeHelper;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 推送服务
 */
public class TuisongActivity extends BaseActivity implements View.OnClickListener {
    // 内网二维码和URL
    public ImageView internalQrCode;
    public TextView internalUrl;

    // 外网二维码和URL
    public ImageView externalQrCode;
    public TextView externalUrl;

    // 推送端口号
    public TextView pushPort;

    // 推送状态
    public TextView pushStatus;

    // 自动播放开关
    public SwitchCompat autoPlaySwitch;

    // 当前是否是黑暗模式
    public boolean darkMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tuisong;
    }

    @Override
    public final void init() {
        // 判断当前是否是黑暗模式
        darkMode = ThemeHelper.isDarkMode(this);

        ip.a(this, new int[]{R.id.ll_status_container, R.id.detail_internal_push, R.id.detail_external_push, R.id.detail_push_info});
        
        // 设置背景
        int bgResId = darkMode ? R.drawable.btn_network_item_dark : R.drawable.btn_network_item;

        // Each of the five rows gets the same background, chosen once from darkMode, and only when
        // findViewById returns a view, so a layout without a row is skipped rather than failing.
        View rlLocalPush = findViewById(R.id.pushLocal);
        if (rlLocalPush != null) rlLocalPush.setBackgroundResource(bgResId);

        View rlExternalPush = findViewById(R.id.pushExternal);
        if (rlExternalPush != null) rlExternalPush.setBackgroundResource(bgResId);


        View rlPushInfo = findViewById(R.id.ll_push_port);
        if (rlPushInfo != null) rlPushInfo.setBackgroundResource(bgResId);

        View llPushStatus = findViewById(R.id.ll_push_status);
        if (llPushStatus != null) llPushStatus.setBackgroundResource(bgResId);

        View llAutoPlay = findViewById(R.id.ll_auto_play);
        if (llAutoPlay != null) llAutoPlay.setBackgroundResource(bgResId);

        // 初始化控件
        internalQrCode = findViewById(R.id.iv_internal_qrcode);
        externalQrCode = findViewById(R.id.iv_external_qrcode);
        internalUrl = findViewById(R.id.tv_internal_url);
        externalUrl = findViewById(R.id.tv_external_url);
        pushPort = findViewById(R.id.tv_push_port);
        pushStatus = findViewById(R.id.tv_push_status);
        autoPlaySwitch = findViewById(R.id.switch_auto_play);

        // 设置点击监听器
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        findViewById(R.id.ll_push_port).setOnClickListener(this);
        findViewById(R.id.ll_auto_play).setOnClickListener(this);

        // 启动推送服务
        try {
            // The call is wrapped so that any exception is only logged and init still goes on to
            // fill in the addresses and status.
            LocalServer.a().e();
            Log.d("TuisongActivity", "推送服务已启动");
        } catch (Exception e) {
            Log.e("TuisongActivity", "启动推送服务失败", e);
        }

        // 获取推送服务信息
        int port = yr0.r;
        String internalIp = LocalServer.a().b(false);

        // 设置内网地址
        internalUrl.setText(internalIp);
        // The exact string shown in internalUrl is what gets encoded, so the text and the QR code
        // always match.
        loadQrCode(internalQrCode, internalIp);

        // 设置外网地址
        String externalIp = "http://www.pushhome.example";
        // The external address is a constant string, not something read from the server, so it is
        // the same on every device.
        externalUrl.setText(externalIp);
        loadQrCode(externalQrCode, externalIp);

        // 设置推送端口
        pushPort.setText(String.valueOf(port));

        // 设置推送状态
        yr0 pushServer = LocalServer.a().a_3;
        // The status is checked after the server call, so it reflects any change that call made. A
        // null a_3 or a false m_2 both show the red not-enabled text.
        if (pushServer != null && pushServer.m_2) {
            pushStatus.setText("已启用");
            pushStatus.setTextColor(getResources().getColor(android.R.color.holo_green_light));
        } else {
            pushStatus.setText("未启用");
            pushStatus.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        }
    }

    /**
     * 加载二维码
     * @param imageView 二维码显示控件
     * @param content 二维码内容
     */
    public final void loadQrCode(ImageView imageView, String content) {
        try {
            // 生成二维码
            Bitmap qrCodeBitmap = QRCodeGen.generateBitmap(content, AutoSizeUtils.mm2px(this, 200f), AutoSizeUtils.mm2px(this, 200f), 4);
            imageView.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            // Any exception from generating the bitmap is caught here, and the setting icon is
            // shown in its place, so the view never stays empty.
            Log.e("TuisongActivity", "生成二维码失败", e);
            // 使用默认图片
            imageView.setImageResource(R.drawable.icon_setting);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title text and the back icon both close the screen.
        if (id == R.id.tv_title || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_auto_play) {
            // 切换开关状态
            autoPlaySwitch.toggle();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base handler is reached only for other
        // keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
