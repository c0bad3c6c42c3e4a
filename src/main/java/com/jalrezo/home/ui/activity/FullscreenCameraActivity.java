package com.jalrezo.home.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.dm;
import androidx.base.ea;
import androidx.base.gl;
import androidx.base.h20;
import androidx.base.i20;
import androidx.core.content.ContextCompat;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 全屏摄像头查看Activity，仅支持本地摄像头
 */
public class FullscreenCameraActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextureView previewView;
    public TextView timestampView;
    public ProgressBar loadingProgress;
    /**
     * Shown in place of previewView when opening or configuring fails; the code toggles the two as
     * a pair, one VISIBLE and the other GONE.
     */
    public View offlineLayout;

    /**
     * Set only in onOpened, and nulled by onPause, onDestroy, onDisconnected and onError; onResume
     * treats null here as the sign that the camera must be reopened.
     */
    public CameraDevice cameraDevice;
    /**
     * Stored once the preview session is configured; teardown only drops this reference, after
     * closing the device that owns it.
     */
    public CameraCaptureSession captureSession;
    /**
     * Last texture passed to openCamera; both retry paths reopen with this field, so a retry
     * reuses the texture of the attempt that failed.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Built anew on each openCamera pass that gets past the checks; it is the request's only
     * target and the session's only output, and onPause and onDestroy release it.
     */
    public Surface previewSurface;

    /**
     * Camera object taken from the intent's "camera" extra; getId forms the Hawk keys and getUrl
     * names the local device.
     */
    public gl cameraInfo;
    public i20 openCameraRunnable;
    /**
     * Posts openCameraRunnable once in init; onDestroy removes it if it is still queued.
     */
    public Handler mainHandler;

    // 录像相关（仅用于获取设置，全屏页面不录像）
    public dm cameraSettings;
    
    // 录像指示器闪烁动画（仅用于显示状态，不录像）
    public View recordingIndicator;
    /**
     * Recreated each time refreshRecordingStatus turns the blink on, after the previous runnable
     * has been removed from the old handler.
     */
    public Handler blinkHandler;
    public h20 blinkRunnable;
    
    // 重试次数（用于处理设备占用等问题）
    public int retryCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.jiankong_fullscreen;
    }

    /**
     * Finishes at once when the camera extra is missing. Otherwise it binds views and listeners,
     * then arranges a delayed openCamera through whichever path finds the texture first. Last, it
     * sets the indicator from the stored settings.
     */
    @Override
    public final void init() {
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("FullscreenCamera", "FullscreenCameraActivity init() - 开始初始化");

        // 获取传递的摄像头信息
        cameraInfo = (gl) getIntent().getSerializableExtra("camera");
        // Returning here leaves every view field null; onResume checks cameraInfo and previewView
        // before touching them, and onPause touches only the camera fields.
        if (cameraInfo == null) {
            Log.e("FullscreenCamera", "❌ 摄像头对象为null，无法继续");
            Toast.makeText(this, "摄像头信息错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Log.d("FullscreenCamera", "✓ 摄像头对象已获取: " + cameraInfo.getName() + ", ID: " + cameraInfo.getId());
        
        // 在 checkRecordingStatus() 之前先读取一次设置并记录日志
        String settingsKey = "camera_settings_" + cameraInfo.getId();
        // Hawk.get returns the stored dm under a key such as "camera_settings_5" for id 5, or the
        // new default dm when nothing is stored. This read only feeds the log below.
        dm readSettings = Hawk.get(settingsKey, new dm());
        
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("FullscreenCamera", "测试读取设置（在checkRecordingStatus之前）");
        Log.d("FullscreenCamera", "  settingsKey: " + settingsKey);
        Log.d("FullscreenCamera", "  settings: " + (readSettings != null ? "not null" : "null"));
        if (readSettings != null) {
            Log.d("FullscreenCamera", "  isRecordingEnabled: " + readSettings.isRecordingEnabled());
            Log.d("FullscreenCamera", "  storageType: " + readSettings.getStorageType());
            Log.d("FullscreenCamera", "  localPath: " + readSettings.getLocalPath());
        }
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 初始化UI
        previewView = findViewById(R.id.texture_view);
        timestampView = findViewById(R.id.tv_timestamp);
        loadingProgress = findViewById(R.id.progress_loading);
        offlineLayout = findViewById(R.id.layout_offline);
        recordingIndicator = findViewById(R.id.recording_indicator); // 录像指示器
        
        // 确保录像指示器存在并初始化为隐藏状态
        if (recordingIndicator != null) {
            // Stays hidden until refreshRecordingStatus, at the end of init, picks the green or
            // red background.
            recordingIndicator.setVisibility(View.GONE);
            Log.d("FullscreenCamera", "初始化录像指示器，设置为隐藏");
        } else {
            Log.e("FullscreenCamera", "❌ 录像指示器为null，无法初始化");
        }

        // 初始显示TextureView，隐藏离线提示
        previewView.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        Log.d("FullscreenCamera", "初始化TextureView，可见性: " + (previewView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
        
        // 返回按钮
        LinearLayout btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) {
            // Finishing only leaves the page; the camera is closed later by onPause and onDestroy.
            btnBack.setOnClickListener((view) -> {
                finish();
            });
        }

        // 拍照按钮（如果存在）
        LinearLayout btnSnapshot = findViewById(R.id.btn_snapshot);
        if (btnSnapshot != null) {
            btnSnapshot.setOnClickListener(new ea(4, this));
        }

        // 初始化TextureView监听
        previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                // Stored before the delay, so the retry paths in openCamera can find a texture
                // even when this open is the first attempt.
                FullscreenCameraActivity.this.surfaceTexture = st;
                Log.d("FullscreenCamera", "TextureView已可用，延迟打开摄像头");
                // 设置可见
                previewView.setVisibility(View.VISIBLE);
                // Clears any offline state left by an earlier failure when a new texture arrives.
                offlineLayout.setVisibility(View.GONE);
                
                // 延迟500ms打开摄像头
                Handler handler = new Handler(Looper.getMainLooper());
                // Both this path and the isAvailable path post their own open after 500 ms. These
                // posts use a fresh Handler and are not removed in onDestroy; openCamera returns at
                // once when they run after the activity is destroyed.
                handler.postDelayed(() -> {
                    openCamera(st);
                }, 500);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {}

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                Log.d("FullscreenCamera", "SurfaceTexture已销毁");
                // Returning true lets the TextureView release the SurfaceTexture itself;
                // previewSurface, which wraps it, is released separately in onPause and onDestroy.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });

        // 检查TextureView是否已经可用（避免错过回调）
        if (previewView.isAvailable()) {
            Log.d("FullscreenCamera", "TextureView已可用，延迟打开摄像头");
            SurfaceTexture st = previewView.getSurfaceTexture();
            // The listener is set only just above, so a texture that already existed produced no
            // onSurfaceTextureAvailable call; this branch posts the same 500 ms open in its place.
            if (st != null) {
                // 延迟500ms打开摄像头
                Log.d("FullscreenCamera", "SurfaceTexture不为null，准备延迟打开摄像头");
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    openCamera(st);
                }, 500);
            } else {
                Log.e("FullscreenCamera", "TextureView已可用但SurfaceTexture为null");
            }
        } else {
            Log.d("FullscreenCamera", "TextureView尚未可用，等待onSurfaceTextureAvailable回调");
        }

        mainHandler = new Handler(Looper.getMainLooper());
        openCameraRunnable = new i20(this);
        // Posted without delay; its removal in onDestroy only matters if the page is destroyed
        // before the main looper runs it.
        mainHandler.post(openCameraRunnable);

        // 检查录像状态并显示（调用refreshRecordingStatus）
        refreshRecordingStatus();
        
        Log.d("FullscreenCamera", "FullscreenCameraActivity init() - 初始化完成");
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }
    
    /**
     * 刷新录像状态（从Hawk读取，包含详细日志）
     * 并根据设置启动或停止闪烁动画
     */
    public final void refreshRecordingStatus() {
        // Both guards return before any Hawk read, so when init finished early the indicator and
        // cameraSettings stay untouched.
        if (cameraInfo == null) {
            Log.w("FullscreenCamera", "摄像头对象为null，无法检查录像状态");
            return;
        }
        
        if (recordingIndicator == null) {
            Log.w("FullscreenCamera", "录像指示器为null，无法显示录像状态");
            return;
        }
        
        // 从 Hawk 重新读取设置，确保使用最新的值
        String settingsKey = "camera_settings_" + cameraInfo.getId();
        // Read again on every call rather than cached, so settings changed on another page show up
        // on the next onResume or camera open.
        cameraSettings = Hawk.get(settingsKey, new dm());
        
        // 检查当前是否在录像
        String recordingStateKey = "camera_recording_state_" + cameraInfo.getId();
        // Stored under "camera_recording_state_<id>" with false as the default; the value is only
        // logged and does not affect the indicator.
        boolean isRecording = Hawk.get(recordingStateKey, false);
        
        // 详细日志：显示设置读取情况
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("FullscreenCamera", "checkRecordingStatus - 检查录像状态");
        Log.d("FullscreenCamera", "  摄像头ID: " + cameraInfo.getId());
        Log.d("FullscreenCamera", "  摄像头名称: " + cameraInfo.getName());
        Log.d("FullscreenCamera", "  settingsKey: " + settingsKey);
        Log.d("FullscreenCamera", "  settings: " + (cameraSettings != null ? "not null" : "null"));
        if (cameraSettings != null) {
            Log.d("FullscreenCamera", "  isRecordingEnabled: " + cameraSettings.isRecordingEnabled());
            Log.d("FullscreenCamera", "  storageType: " + cameraSettings.getStorageType());
            Log.d("FullscreenCamera", "  localPath: " + cameraSettings.getLocalPath());
        }
        Log.d("FullscreenCamera", "  当前是否录像: " + isRecording);
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        
        // 根据录像设置决定显示状态
        if (cameraSettings.isRecordingEnabled()) {
            // ✅ 已启用录像：显示绿色闪烁指示器
            // 注意：全屏页面只显示录像状态，不实际录像
            recordingIndicator.setBackgroundResource(R.drawable.circle_indicator_recording); // 绿色
            // Enabled settings give a green, blinking dot; disabled settings give a red, steady
            // one. Either way the dot is made visible.
            recordingIndicator.setVisibility(View.VISIBLE);
            Log.d("FullscreenCamera", "✓ 录像功能已启用，显示绿色闪烁指示器（全屏页面仅展示，不录像）");
            
            // 确保闪烁动画运行
            if (recordingIndicator != null) {
                // 停止之前的动画（如果有）
                if (blinkHandler != null && blinkRunnable != null) {
                    // Removing the earlier runnable first matters because this method runs from
                    // init, onResume and onOpened, and each call posts a new h20.
                    blinkHandler.removeCallbacks(blinkRunnable);
                }
                
                // 启动闪烁动画
                Log.d("FullscreenCamera", "启动录像指示器闪烁动画");
                blinkHandler = new Handler(Looper.getMainLooper());
                blinkRunnable = new h20(this);
                // Posted with no delay on a new main-looper handler; this method does not decide
                // how long the blinking lasts.
                blinkHandler.post(blinkRunnable);
            } else {
                Log.w("FullscreenCamera", "录像指示器为null，无法启动闪烁动画");
            }
        } else {
            // ❌ 未启用录像：显示红色指示器（不闪烁）
            // 确保指示器可见
            recordingIndicator.setBackgroundResource(R.drawable.circle_indicator_offline); // 红色
            recordingIndicator.setVisibility(View.VISIBLE);
            
            // 停止闪烁动画
            if (blinkHandler != null && blinkRunnable != null) {
                blinkHandler.removeCallbacks(blinkRunnable);
                // Nulling the runnable makes later checks, including the one in onDestroy, skip
                // removal of a callback already taken off the queue.
                blinkRunnable = null;
                Log.d("FullscreenCamera", "停止录像指示器闪烁动画");
            }
            Log.d("FullscreenCamera", "录像功能未启用，显示红色指示器（不闪烁）");
        }
    }

    /**
     * 创建截图文件
     */
    public final File createSnapshotFile() {
        // Builds a path only and writes nothing. Every failure comes back as null, so callers must
        // check for null before saving to the result.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String timestamp = sdf.format(new Date());
            // The name carries the local time to the second, so two calls within the same second
            // return the same path.
            String fileName = "SNAPSHOT_" + timestamp + ".jpg";

            File snapshotDir;
            // From API 29 the file goes under the app's own Pictures/Camera folder; earlier
            // versions use the shared DCIM/Camera folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用应用专属目录
                snapshotDir = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Camera");
            } else {
                snapshotDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DCIM), "Camera");
            }

            if (!snapshotDir.exists()) {
                boolean created = snapshotDir.mkdirs();
                // mkdirs returns false on failure, and the method then gives up with null rather
                // than returning a path in a missing folder.
                if (!created) {
                    Log.e("FullscreenCamera", "创建目录失败: " + snapshotDir.getAbsolutePath());
                    return null;
                }
            }

            File snapshotFile = new File(snapshotDir, fileName);
            Log.d("FullscreenCamera", "创建截图文件: " + snapshotFile.getAbsolutePath());
            return snapshotFile;
        } catch (Exception e) {
            Log.e("FullscreenCamera", "创建截图文件失败", e);
            return null;
        }
    }

    /**
     * Runs from the delayed posts, onResume and the retry posts. A wrong URL or a missing
     * permission finishes the activity; an unknown id or a final error shows the offline layout
     * instead. On success the device and preview session are set up asynchronously through the
     * callbacks below.
     */
    public final void openCamera(SurfaceTexture surfaceTexture) {
        Log.d("FullscreenCamera", "开始打开摄像头，camera=" +
              (cameraInfo != null ? cameraInfo.getName() : "null"));

        // 页面已销毁时不再打开（延迟打开和重试可能在 onDestroy 之后才执行，打开的摄像头将无人关闭）
        if (isDestroyed()) {
            return;
        }

        if (cameraInfo == null) {
            Log.e("FullscreenCamera", "摄像头对象为null");
            Toast.makeText(this, "摄像头信息错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 检查URL类型
        String url = cameraInfo.getUrl();
        if (!url.startsWith("camera://")) {
            Log.e("FullscreenCamera", "不是本地摄像头: " + url);
            Toast.makeText(this, "全屏模式仅支持本地摄像头", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is checked but not requested here; without it the page closes.
            Log.e("FullscreenCamera", "没有摄像头权限");
            Toast.makeText(this, "需要摄像头权限", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 检查surfaceTexture
        if (surfaceTexture == null) {
            // Returns without finishing or changing any view, so the caller's state is left as it
            // was.
            Log.e("FullscreenCamera", "SurfaceTexture为null");
            return;
        }

        // Kept for the retry paths, which call openCamera again with this field.
        this.surfaceTexture = surfaceTexture;

        try {
            // 获取摄像头管理器
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

            // 提取摄像头ID
            String cameraId = url.replace("camera://", "");

            // 验证摄像头ID
            String[] cameraIds = cameraManager.getCameraIdList();
            boolean idExists = false;
            for (String id : cameraIds) {
                if (id.equals(cameraId)) {
                    idExists = true;
                    break;
                }
            }

            if (!idExists) {
                Toast.makeText(this, "摄像头ID无效", Toast.LENGTH_SHORT).show();
                // An unknown id is not retried; the page stays open showing the offline layout.
                offlineLayout.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.GONE);
                return;
            }

            // 显示加载中
            loadingProgress.setVisibility(View.VISIBLE);

            Log.d("FullscreenCamera", "准备打开摄像头，ID: " + cameraId);

            // 配置预览Surface（1920x1080）
            surfaceTexture.setDefaultBufferSize(1920, 1080);
            // The buffer size is set before the Surface is built, so preview frames are 1920x1080
            // whatever size the view is; onSurfaceTextureSizeChanged leaves this size unchanged.
            previewSurface = new Surface(surfaceTexture);

            // 打开摄像头
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                // Runs on the main looper, since the callback handler is null and openCamera is
                // called from the main thread; that makes the view updates here valid.
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    // 打开过程中页面已销毁：onDestroy 已执行过，在这里关闭
                    if (isDestroyed()) {
                        camera.close();
                        return;
                    }
                    // Stored before the session is built, so onPause or onDestroy can close the
                    // device even if configuration is still pending.
                    cameraDevice = camera;
                    loadingProgress.setVisibility(View.GONE);
                    // 重置重试计数
                    retryCount = 0;
                    Log.d("FullscreenCamera", "✓ 摄像头已打开");

                    // 刷新录像状态（摄像头打开后确保状态正确）
                    refreshRecordingStatus();

                    // 开始预览会话（不录像）
                    try {
                        // The preview template gives the camera's default settings for a
                        // continuous viewfinder stream.
                        CaptureRequest.Builder previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

                        // 只添加预览目标
                        previewRequestBuilder.addTarget(previewSurface);

                        // Camera2 requires every target of a request to be among the session's
                        // outputs, so the same single previewSurface is used for both.
                        camera.createCaptureSession(
                            Arrays.asList(previewSurface),
                            new CameraCaptureSession.StateCallback() {
                                @Override
                                public void onConfigured(@NonNull CameraCaptureSession session) {
                                    try {
                                        captureSession = session;
                                        // The repeating request keeps frames flowing into the
                                        // texture until the device is closed; null callback and
                                        // handler mean no per-frame results are collected.
                                        session.setRepeatingRequest(previewRequestBuilder.build(), null, null);
                                        Log.d("FullscreenCamera", "✓ 预览会话已启动");
                                        
                                        // 预览会话启动后重新读取设置
                                        String settingsKey = "camera_settings_" + cameraInfo.getId();
                                        // Only refreshes the cached settings; the indicator itself
                                        // is not redrawn here.
                                        cameraSettings = Hawk.get(settingsKey, new dm());
                                        Log.d("FullscreenCamera", "✓ 预览会话已启动（全屏页面仅展示，不录像）");
                                    } catch (CameraAccessException e) {
                                        Log.e("FullscreenCamera", "❌ 启动预览请求失败", e);
                                        offlineLayout.setVisibility(View.VISIBLE);
                                        previewView.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                                    // Configuration failure is not retried and does not close the
                                    // device; only the view switches to offline.
                                    Log.e("FullscreenCamera", "❌ 预览配置失败");
                                    offlineLayout.setVisibility(View.VISIBLE);
                                    previewView.setVisibility(View.GONE);
                                }
                            }, null
                        );
                    } catch (CameraAccessException e) {
                        Log.e("FullscreenCamera", "❌ 创建预览会话失败", e);
                        offlineLayout.setVisibility(View.VISIBLE);
                        previewView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // A disconnect is neither retried nor reported with a toast; onResume reopens
                    // only after a later pause and resume.
                    camera.close();
                    cameraDevice = null;
                    offlineLayout.setVisibility(View.VISIBLE);
                    previewView.setVisibility(View.GONE);
                    Log.w("FullscreenCamera", "摄像头断开连接（不显示提示）");
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    // The failed device is closed and dropped before any retry, so a retry opens a
                    // fresh CameraDevice.
                    camera.close();
                    cameraDevice = null;
                    loadingProgress.setVisibility(View.GONE);

                    // 记录错误信息（方便调试）
                    String errorMsg;
                    // Only the message text depends on the error code; only the device-error and
                    // in-use codes can lead to a retry.
                    switch (error) {
                        case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                            errorMsg = "摄像头正在被使用";
                            break;
                        case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                            errorMsg = "摄像头数量已达上限";
                            break;
                        case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                            errorMsg = "摄像头被禁用";
                            break;
                        case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                            errorMsg = "摄像头设备错误，可能被其他应用占用";
                            break;
                        default:
                            errorMsg = "摄像头打开失败";
                            break;
                    }
                    Log.e("FullscreenCamera", "❌ 摄像头错误: " + error + " - " + errorMsg + ", 重试次数: " + retryCount);

                    // 摄像头设备错误或被使用时，尝试重试
                    if ((error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE || 
                         error == CameraDevice.StateCallback.ERROR_CAMERA_IN_USE) && 
                        retryCount < 3 && FullscreenCameraActivity.this.surfaceTexture != null) {
                        // retryCount grows until a successful onOpened resets it, so there are at
                        // most three retries, with delays of 500, 1000 and 1500 ms.
                        retryCount++;
                        Log.d("FullscreenCamera", "🔄 尝试重试打开摄像头，第 " + retryCount + " 次");
                        // 延迟重试，给摄像头一些时间释放和初始化
                        Handler retryHandler = new Handler(Looper.getMainLooper());
                        // The retry calls openCamera again, which checks isDestroyed first, so a
                        // retry that runs after onDestroy opens nothing.
                        retryHandler.postDelayed(() -> {
                            openCamera(FullscreenCameraActivity.this.surfaceTexture);
                        }, 500 * retryCount); // 递增延迟
                    } else {
                        // With retries used up, or with any other error code, the offline layout
                        // stays up along with a long toast.
                        offlineLayout.setVisibility(View.VISIBLE);
                        previewView.setVisibility(View.GONE);
                        Toast.makeText(FullscreenCameraActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }, null);

        } catch (CameraAccessException e) {
            // Covers exceptions thrown at once by getCameraIdList or openCamera, before any
            // callback runs.
            Log.e("FullscreenCamera", "打开摄像头失败: " + e.getMessage(), e);
            loadingProgress.setVisibility(View.GONE);
            
            // 如果摄像头被占用且未达到重试上限，尝试重试
            if (e.getReason() == CameraAccessException.CAMERA_IN_USE && 
                retryCount < 3 && this.surfaceTexture != null) {
                // Shares retryCount with the onError path, so exceptions and callback errors count
                // toward the same limit of three.
                retryCount++;
                Log.d("FullscreenCamera", "🔄 捕获异常后尝试重试打开摄像头，第 " + retryCount + " 次");
                Handler retryHandler = new Handler(Looper.getMainLooper());
                retryHandler.postDelayed(() -> {
                    openCamera(this.surfaceTexture);
                }, 500 * retryCount); // 递增延迟
            } else {
                offlineLayout.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.GONE);
                Toast.makeText(this, "打开摄像头失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The log lines report fixed values because this page never records. The camera is closed on
     * every pause so other apps can use it, and onResume opens it again.
     */
    @Override
    public final void onPause() {
        super.onPause();

        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("FullscreenCamera", "onPause - 保存所有录像");
        Log.d("FullscreenCamera", "  isRecording: " + false);
        Log.d("FullscreenCamera", "  mediaRecorder: " + ("null"));
        Log.d("FullscreenCamera", "  currentVideoFile: " + ("null"));
        Log.d("FullscreenCamera", "  cameraDevice: " + (cameraDevice != null ? "not null" : "null"));
        Log.d("FullscreenCamera", "  captureSession: " + (captureSession != null ? "not null" : "null"));
        
        // 全屏页面不录像，无需保存
        Log.d("FullscreenCamera", "页面暂停，但未在录像，无需保存");
        
        Log.d("FullscreenCamera", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // 页面暂停时关闭摄像头，让其他应用可以使用；onResume 时重新打开
        if (cameraDevice != null) {
            // Closing the device also ends its capture session, so the session reference is only
            // dropped afterwards.
            cameraDevice.close();
            cameraDevice = null;
        }
        captureSession = null;
        if (previewSurface != null) {
            // Released after the device is closed, so the camera no longer draws into it;
            // openCamera builds a new one.
            previewSurface.release();
            previewSurface = null;
        }
    }

    /**
     * The indicator is refreshed before the camera is reopened; onOpened refreshes it again once
     * the device is ready.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.d("FullscreenCamera", "onResume - 检查设置变化并更新UI（全屏页面仅展示状态，不录像）");
        
        // 每次页面恢复时，重新读取设置，确保显示正确的状态
        // 设置页面可能在全屏页面打开后被修改，需要实时更新录像指示器状态
        if (cameraInfo != null) {
            // 调用 refreshRecordingStatus() 会更新录像指示器状态并按设置启动闪烁动画
            refreshRecordingStatus();
            
            // 全屏页面仅展示录像状态，不实际录像
        }

        // 重新打开 onPause 关闭的摄像头；首次进入时预览尚不可用，由 onSurfaceTextureAvailable 打开
        if (cameraDevice == null && previewView != null && previewView.isAvailable()) {
            // Reopens only when no device is held and the texture exists, which is the state
            // onPause leaves behind.
            openCamera(previewView.getSurfaceTexture());
        }
    }

    /**
     * Removes the posts that this class keeps references to, then closes the device and releases
     * the surface. Posts made on temporary handlers rely on the isDestroyed check in openCamera.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        Log.d("FullscreenCamera", "onDestroy - 清理资源并保存所有录像");
        
        if (mainHandler != null && openCameraRunnable != null) {
            // Harmless if openCameraRunnable has already run; removeCallbacks only drops an entry
            // that is still queued.
            mainHandler.removeCallbacks(openCameraRunnable);
        }
        
        // 停止录像指示器闪烁动画
        if (blinkHandler != null && blinkRunnable != null) {
            // Stops further runs of the blink runnable that is still referenced; after the red
            // branch has nulled it, nothing is left to remove.
            blinkHandler.removeCallbacks(blinkRunnable);
        }

        // 关闭摄像头
        if (cameraDevice != null) {
            // An open that completes after this point is closed in onOpened, since isDestroyed is
            // then true.
            cameraDevice.close();
            cameraDevice = null;
            Log.d("FullscreenCamera", "✓ 摄像头已关闭");
        }
        if (captureSession != null) {
            captureSession = null;
        }
        if (previewSurface != null) {
            // Nulling the field after release keeps a later onPause or onDestroy pass from
            // releasing the same Surface twice.
            previewSurface.release();
            previewSurface = null;
        }

        Log.d("FullscreenCamera", "✓ 所有资源已清理");
    }
}
