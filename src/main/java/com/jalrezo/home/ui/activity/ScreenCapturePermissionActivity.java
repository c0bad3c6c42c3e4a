package com.jalrezo.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.base.ScreenCaptureController;

/**
 * 用于弹出截屏授权，在回调后自动关闭。
 */
public class ScreenCapturePermissionActivity extends Activity {
    /**
     * Request code that onActivityResult checks before handling the result.
     */
    private static final int REQ = 8001;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // MediaProjection needs API 21. On older devices, or if the request throws, the
            // activity just finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaProjectionManager mgr = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                if (mgr != null) {
                    Intent req = mgr.createScreenCaptureIntent();
                    startActivityForResult(req, REQ);
                    // Returning here keeps the activity alive until the consent result arrives.
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("ScreenCapPerm", "start request failed", e);
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ) {
            try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (resultCode == RESULT_OK && data != null) {
                            MediaProjectionManager mgr = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                            if (mgr != null) {
                                // The projection is stored only on RESULT_OK with data. A denial
                                // stores nothing.
                                MediaProjection mp = mgr.getMediaProjection(resultCode, data);
                                if (mp != null) {
                                    // 保存授权结果
                                    ScreenCaptureController.getInstance(this).mediaProjection = mp;
                                }
                            }
                        }
                    }
            } catch (Exception e) {
                // 忽略异常
            }
        }
        // The activity always finishes here, whatever the outcome.
        finish();
    }
}
