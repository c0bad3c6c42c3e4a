/*
 * Runs a background service that floats a translucent remote-control panel, or a small compact
 * button in its place, over other apps. onCreate registers a receiver for four app-private actions
 * and, once overlay permission is granted, builds both views and shows the compact one; show, hide
 * and toggle requests also arrive through onStartCommand. showPanel attaches the panel and
 * detaches the compact button, and hidePanel does the reverse. panelAttached guards against adding
 * or removing the panel twice, and panelVisible drives the toggle. REMOTE_KEY broadcasts end in
 * sendKey, which hands the key name to a shared sw0 instance and rebroadcasts it.
 */
package com.jalrezo.home.remote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.base.ea;
import androidx.base.em0;
import androidx.base.fa;
import androidx.base.fm0;
import androidx.base.gm0;
import androidx.base.hm0;
import androidx.base.sw0;

/**
 * 悬浮窗遥控器服务 - 在TV桌面显示半透明遥控按钮面板
 */
public class OverlayRemoteService extends Service {

    /**
     * Set once in onCreate; every method that touches windows checks it for null first, so calls
     * made before onCreate do nothing.
     */
    public WindowManager windowManager;
    public LinearLayout panelLayout;
    public ImageButton compactButton;
    /**
     * Read only by the toggle branches; in the shown code it is always set together with
     * panelAttached.
     */
    public boolean panelVisible = false;
    /**
     * True only after addView of the panel succeeded, so WindowManager is never asked to add the
     * same view twice, which would throw.
     */
    public boolean panelAttached = false;
    /**
     * The same instance must be passed to registerReceiver in onCreate and unregisterReceiver in
     * onDestroy.
     */
    public final KeyActionReceiver keyReceiver = new KeyActionReceiver();

    private class KeyActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A REMOTE_KEY intent without a "key" extra is ignored; the other three actions need
            // no extras.
            if ("com.github.tvbox.REMOTE_KEY".equals(action)) {
                String key = intent.getStringExtra("key");
                if (key != null) {
                    Log.d("OverlayRemoteService", "处理悬浮窗遥控器按键: " + key);
                    sendKey(key);
                }
            } else if ("com.github.tvbox.SHOW_OVERLAY".equals(action)) {
                showPanel();
            } else if ("com.github.tvbox.HIDE_OVERLAY".equals(action)) {
                hidePanel();
            } else if ("com.github.tvbox.TOGGLE_OVERLAY".equals(action)) {
                // Toggle decides from panelVisible, so if the last showPanel failed, the next
                // toggle tries to show again.
                if (panelVisible) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("OverlayRemoteService", "悬浮框遥控器服务启动");

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.github.tvbox.REMOTE_KEY");
        filter.addAction("com.github.tvbox.SHOW_OVERLAY");
        filter.addAction("com.github.tvbox.HIDE_OVERLAY");
        filter.addAction("com.github.tvbox.TOGGLE_OVERLAY");
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(keyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older releases use a permission string built from the package name instead; senders
            // that lack that permission have their broadcasts dropped for this receiver.
            registerReceiver(keyReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // Below API 23 overlay permission is granted at install, so the check defaults to true.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = Settings.canDrawOverlays(this);
        }

        if (!hasPermission) {
            Log.w("OverlayRemoteService", "没有悬浮窗权限");
            // Returning here leaves compactButton and panelLayout null, so showCompactView and
            // hidePanel return early until a later showPanel builds the views.
            requestOverlayPermission();
            return;
        }

        buildViews();
    }

    /** 创建紧凑视图和面板；无权限时推迟到授权后的 showPanel */
    private void buildViews() {
        // 创建紧凑视图
        compactButton = new ImageButton(this);
        compactButton.setBackground(getDrawable(android.R.drawable.ic_menu_preferences));
        int padding = 10;
        compactButton.setPadding(padding, padding, padding, padding);
        compactButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0x80000000 is black at alpha 128 of 255, roughly half transparent, tinting the
            // preferences icon background.
            compactButton.setBackgroundTintList(ColorStateList.valueOf(0x80000000));
        }
        compactButton.setOnClickListener(new fa(1, this));
        // The same hm0 type is also attached to the panel below, giving both floating views the
        // same touch handling.
        compactButton.setOnTouchListener(new hm0(this));

        // 创建面板布局
        LinearLayout panelLayout = new LinearLayout(this);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        int panelPadding = 20;
        panelLayout.setPadding(panelPadding, panelPadding, panelPadding, panelPadding);
        // 0xCC is alpha 204 of 255, about 80 percent opaque black behind the buttons.
        panelLayout.setBackgroundColor(0xCC000000);

        // 顶部控制栏
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER);

        ImageButton minimizeButton = createKeyButton("⇊", "折叠");
        // setOnClickListener replaces the click listener that createKeyButton installed with the
        // label as key code.
        minimizeButton.setOnClickListener(new em0(this, 0));

        ImageButton closeButton = createKeyButton("✕", "关闭");
        closeButton.setOnClickListener(new ea(1, this));

        topBar.addView(minimizeButton);

        View topSpacer = new View(this);
        // Zero size with weight 1 makes the spacer absorb the spare width, pushing the close
        // button to the far end of the bar.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 0);
        spacerParams.weight = 1f;
        topSpacer.setLayoutParams(spacerParams);
        topBar.addView(topSpacer);

        topBar.addView(closeButton);
        panelLayout.addView(topBar);

        // 方向键
        LinearLayout dpadLayout = new LinearLayout(this);
        dpadLayout.setOrientation(LinearLayout.VERTICAL);
        dpadLayout.setGravity(Gravity.CENTER);

        LinearLayout row1 = new LinearLayout(this);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        row1.setGravity(Gravity.CENTER);
        // Rows 1 and 3 hold a single centred button above and below the middle of row 2, forming a
        // cross.
        row1.addView(createKeyButton("▲", "DPAD_UP"));

        LinearLayout row2 = new LinearLayout(this);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        row2.setGravity(Gravity.CENTER);

        ImageButton leftButton = createKeyButton("◄", "DPAD_LEFT");
        ImageButton centerButton = createKeyButton("●", "DPAD_CENTER");
        ImageButton rightButton = createKeyButton("►", "DPAD_RIGHT");
        row2.addView(leftButton);
        row2.addView(centerButton);
        row2.addView(rightButton);

        LinearLayout row3 = new LinearLayout(this);
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        row3.addView(createKeyButton("▼", "DPAD_DOWN"));

        dpadLayout.addView(row1);
        dpadLayout.addView(row2);
        dpadLayout.addView(row3);
        panelLayout.addView(dpadLayout);

        // 导航行
        LinearLayout navRow = new LinearLayout(this);
        navRow.setOrientation(LinearLayout.HORIZONTAL);
        navRow.setGravity(Gravity.CENTER);

        ImageButton homeButton = createKeyButton("🏠", "HOME");
        ImageButton backButton = createKeyButton("↩", "BACK");
        ImageButton menuButton = createKeyButton("☰", "MENU");
        ImageButton powerButton = createKeyButton("⏻", "POWER");

        navRow.addView(homeButton);
        navRow.addView(backButton);
        navRow.addView(menuButton);
        navRow.addView(powerButton);
        panelLayout.addView(navRow);

        // 音量行
        LinearLayout volumeRow = new LinearLayout(this);
        volumeRow.setOrientation(LinearLayout.HORIZONTAL);
        volumeRow.setGravity(Gravity.CENTER);

        ImageButton volumeDownButton = createKeyButton("🔉", "VOLUME_DOWN");
        ImageButton volumeUpButton = createKeyButton("🔊", "VOLUME_UP");
        volumeRow.addView(volumeDownButton);

        View volumeSpacer = new View(this);
        LinearLayout.LayoutParams volParams = new LinearLayout.LayoutParams(0, 0);
        volParams.weight = 1f;
        volumeSpacer.setLayoutParams(volParams);
        // Same weighted spacer trick as the top bar: volume down sits at one end, volume up at the
        // other.
        volumeRow.addView(volumeSpacer);

        volumeRow.addView(volumeUpButton);
        panelLayout.addView(volumeRow);

        // 媒体行
        LinearLayout mediaRow = new LinearLayout(this);
        mediaRow.setOrientation(LinearLayout.HORIZONTAL);
        mediaRow.setGravity(Gravity.CENTER);

        ImageButton mediaPrevious = createKeyButton("⏮", "MEDIA_PREVIOUS");
        ImageButton mediaPlayPause = createKeyButton("⏯", "MEDIA_PLAY_PAUSE");
        ImageButton mediaNext = createKeyButton("⏭", "MEDIA_NEXT");

        mediaRow.addView(mediaPrevious);
        mediaRow.addView(mediaPlayPause);
        mediaRow.addView(mediaNext);
        panelLayout.addView(mediaRow);

        this.panelLayout = panelLayout;
        panelLayout.setOnTouchListener(new hm0(this));

        // 初始显示紧凑视图
        showCompactView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("OverlayRemoteService", "悬浮框遥控器服务停止");

        // hidePanel re-attaches the compact button through showCompactView, so removing the
        // compact button has to come after it.
        hidePanel();

        if (compactButton != null && windowManager != null) {
            try {
                // If the compact button is not attached, removeView throws; the catch logs it and
                // teardown continues to unregistering.
                windowManager.removeView(compactButton);
                Log.d("OverlayRemoteService", "紧凑视图已隐藏");
            } catch (Exception e) {
                Log.e("OverlayRemoteService", "隐藏紧凑视图失败", e);
            }
        }

        if (keyReceiver != null) {
            try {
                unregisterReceiver(keyReceiver);
            } catch (Exception e) {
                Log.e("OverlayRemoteService", "注销广播接收器失败", e);
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.github.tvbox.SHOW_OVERLAY".equals(action)) {
                showPanel();
            } else if ("com.github.tvbox.HIDE_OVERLAY".equals(action)) {
                hidePanel();
            } else if ("com.github.tvbox.TOGGLE_OVERLAY".equals(action)) {
                if (panelVisible) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        }
        // START_STICKY asks the system to restart the service after it is killed, possibly with a
        // null intent, which is why the intent is null-checked above.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public static final int NONE = 0;

    /**
     * Width and height are pixels or the layout constants, such as -2 for wrap content as
     * showPanel passes.
     */
    public static WindowManager.LayoutParams createLayoutParams(int width, int height) {
        int type;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 only the application overlay type may be used for windows drawn over
            // other apps; older releases fall back to the phone type.
            type = 2038; // TYPE_APPLICATION_OVERLAY
        } else {
            type = 2002; // TYPE_PHONE
        }
        // 40 is 8 (not focusable) plus 32 (not touch modal), so the overlay does not take key
        // focus and touches outside it reach the app underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width, height, type,
                40, // FLAG_NOT_FOCUSABLE + FLAG_NOT_TOUCH_MODAL
                -3  // PixelFormat.TRANSLUCENT
        );
        // 51 is TOP (48) OR LEFT (3), so x and y in the params count from the screen's top-left
        // corner.
        lp.gravity = 51; // TOP | LEFT
        return lp;
    }

    public final void showPanel() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = Settings.canDrawOverlays(this);
        }
        // Permission is checked on every call because the user can revoke it while the service
        // runs.
        if (!hasPermission) {
            requestOverlayPermission();
            return;
        }

        // Covers the case where onCreate returned early for lack of permission; buildViews also
        // shows the compact button, which is removed again below.
        if (panelLayout == null) buildViews();
        if (panelLayout == null || windowManager == null) return;

        if (panelAttached) return;

        try {
            WindowManager.LayoutParams params = createLayoutParams(-2, -2);
            windowManager.addView(panelLayout, params);
            // Both flags change only after addView succeeds, so a failed add leaves the state as
            // hidden.
            panelAttached = true;
            panelVisible = true;

            // 隐藏紧凑视图
            if (compactButton != null && windowManager != null) {
                try {
                    // A failure here is caught separately, so the panel stays shown and its flags
                    // stay set even if the compact button could not be removed.
                    windowManager.removeView(compactButton);
                    Log.d("OverlayRemoteService", "紧凑视图已隐藏");
                } catch (Exception e) {
                    Log.e("OverlayRemoteService", "隐藏紧凑视图失败", e);
                }
            }

            Log.d("OverlayRemoteService", "悬浮窗遥控器已显示");
        } catch (Exception e) {
            Log.e("OverlayRemoteService", "显示悬浮窗失败", e);
        }
    }

    public final void hidePanel() {
        if (panelLayout == null || windowManager == null) return;
        if (!panelAttached) return;

        try {
            windowManager.removeView(panelLayout);
            // If removeView throws, the flags stay true and the compact button is not restored.
            panelAttached = false;
            panelVisible = false;

            showCompactView();

            Log.d("OverlayRemoteService", "悬浮窗遥控器已隐藏");
        } catch (Exception e) {
            Log.e("OverlayRemoteService", "隐藏悬浮窗失败", e);
        }
    }

    /** 显示紧凑视图 */
    public final void showCompactView() {
        if (compactButton == null || windowManager == null) return;

        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = Settings.canDrawOverlays(this);
        }
        // Without permission the compact button is silently not shown, and no settings screen is
        // opened.
        if (!hasPermission) return;

        try {
            // Each call re-adds the 60 by 60 pixel button at (100, 100) from the top-left corner,
            // regardless of earlier positions.
            WindowManager.LayoutParams params = createLayoutParams(60, 60);
            params.x = 100;
            params.y = 100;
            // Adding a view that is already attached throws; the catch logs it and the existing
            // window stays.
            windowManager.addView(compactButton, params);
            Log.d("OverlayRemoteService", "紧凑视图已显示");
        } catch (Exception e) {
            Log.e("OverlayRemoteService", "显示紧凑视图失败", e);
        }
    }

    /** 创建遥控器按键按钮 */
    public final ImageButton createKeyButton(String text, String keyCode) {
        ImageButton button = new ImageButton(this);
        // The label serves both as the accessibility description and as the glyph drawn into the
        // button image.
        button.setContentDescription(text);
        button.setImageDrawable(createTextDrawable(text));
        button.setBackgroundColor(0x66FFFFFF);
        int btnPadding = 15;
        button.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        // 80 pixel minimums keep buttons large enough even when the drawn glyph is only 50 pixels
        // square.
        button.setMinimumWidth(80);
        button.setMinimumHeight(80);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -2, -2
        );
        int btnMargin = 5;
        params.setMargins(btnMargin, btnMargin, btnMargin, btnMargin);
        button.setLayoutParams(params);

        // The key code is handed to both the click and long-click listeners, so callers only pass
        // it here.
        button.setOnClickListener(new fm0(this, keyCode, 0));

        button.setOnLongClickListener(new gm0(this, keyCode));

        return button;
    }

    /** 将按键文字绘制为图片 */
    private Drawable createTextDrawable(String text) {
        // The glyph is rendered into a 50 by 50 pixel bitmap with 36 pixel text centred
        // horizontally by the paint's alignment.
        int size = 50;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36f);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Ascent is negative, so this centres the text box vertically: with ascent -33 and descent
        // 9, y = 25 - (-24 / 2) = 37.
        float y = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, size / 2f, y, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /** 发送遥控器按键（同时交给sw0处理并发送广播） */
    public final void sendKey(String keyCode) {
        sw0 socketClient;
        // Locking on sw0.class makes creation of the shared sw0.x instance happen at most once
        // even if keys arrive from several threads.
        synchronized (sw0.class) {
            if (sw0.x == null) {
                sw0.x = new sw0(this);
            }
            socketClient = sw0.x;
        }
        if (socketClient != null) {
            socketClient.k(keyCode);
        }

        // This action differs from REMOTE_KEY and is not in this service's filter, so the
        // rebroadcast does not loop back into sendKey.
        Intent intent = new Intent("com.github.tvbox.OVERLAY_REMOTE_KEY");
        intent.putExtra("key", keyCode);
        intent.putExtra("source", "overlay");
        // Milliseconds since the epoch, taken when the broadcast is built.
        intent.putExtra("timestamp", System.currentTimeMillis());
        sendBroadcast(intent);
    }

    /** 请求悬浮窗权限 */
    public final void requestOverlayPermission() {
        // On API levels below 23 nothing is shown, matching the permission checks that treat
        // overlays as always allowed there.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            // A service has no task of its own, so starting an activity from it needs this flag or
            // startActivity throws.
            int flags = 268435456; // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(flags);
            try {
                // If no activity handles this settings action, the exception is caught, logged,
                // and the toast is skipped.
                startActivity(intent);
                Toast.makeText(this, "请授权显示悬浮窗权限", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.e("OverlayRemoteService", "无法打开悬浮窗权限设置", e);
            }
        }
    }
}
