package com.jalrezo.home.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalrezo.home.ui.activity.WebViewActivity;

/**
 * 悬浮按钮服务: shows a round button over other apps; a tap brings back a minimised web page
 * (WebViewActivity's saved fields), else sends the "com.jalrezo.home.FLOATING_GO_BACK" broadcast,
 * which the visible BaseActivity answers by going back.
 */
public class FloatingButtonService extends Service {
    private static final String TAG = "FloatingButtonService";
    /** True while the button is shown. */
    public static boolean a;

    private WindowManager windowManager;
    private ImageView button;
    private WindowManager.LayoutParams params;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        button = new ImageView(this);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0x99000000);
        button.setBackground(background);
        button.setImageResource(android.R.drawable.ic_menu_revert);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setOnClickListener(v -> {
            if (WebViewActivity.savedUrl != null) {
                // A minimised web page comes back through WebViewActivity's restore path.
                startActivity(new Intent(this, WebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            Intent back = new Intent("com.jalrezo.home.FLOATING_GO_BACK");
            back.setPackage(getPackageName());
            sendBroadcast(back);
        });

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = size * 2;
        try {
            windowManager.addView(button, params);
            a = true;
            Log.d(TAG, "悬浮按钮已显示");
        } catch (Exception e) {
            Log.e(TAG, "悬浮按钮显示失败", e);
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (a && button != null) {
            try {
                windowManager.removeView(button);
            } catch (Exception e) {
                Log.e(TAG, "移除悬浮按钮失败", e);
            }
        }
        a = false;
        Log.d(TAG, "悬浮按钮已移除");
        super.onDestroy();
    }
}
