/*
 * Screen that lists saved monitoring cameras in a grid and manages camera permission and a picker
 * of the device's cameras. init themes the views, links clicks and D-pad focus between the two nav
 * buttons and the grid, builds the adapter over cameraList and fills that list from the Hawk key
 * camera_list; updateEmptyState then shows either the empty view or the grid. cameraList is the
 * shared state: the adapter renders it and saveCameraList writes it back under the same key.
 * Permission state is mirrored in the Hawk flag camera_permission_granted, which
 * hasCameraPermission, requestCameraPermission and onRequestPermissionsResult each read or write.
 */
package com.jalrezo.home.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.CameraActionHandler;
import androidx.base.CameraAdapter;
import androidx.base.CaseClickListener;
import androidx.base.FocusStateHandler;
import androidx.base.IndexedClickListener;
import androidx.base.NavButtonFocusListener;
import androidx.base.OpenSettingsClickListener;
import androidx.base.ThemeHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MonitorActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    // UI组件
    public RecyclerView cameraRecycler;

    /**
     * Shown instead of the grid when cameraList is empty; updateEmptyState always sets the two to
     * opposite visibilities.
     */
    public View emptyView;
    /**
     * onDestroy dismisses this dialog only if it is showing, and only then clears the reference.
     */
    public Dialog tipDialog;

    // 摄像头管理
    public CameraAdapter cameraAdapter;
    /**
     * init fills this raw list in place with clear and addAll after the adapter is built on it,
     * instead of assigning a new list; saveCameraList persists the same object.
     */
    public ArrayList cameraList;

    // 权限和设备检测
    public Dialog pendingDialog;
    /**
     * The group to fill once permission arrives; onRequestPermissionsResult loads into it on a
     * grant and then sets it to null, so each stored group is reloaded once.
     */
    public RadioGroup pendingRadioGroup;

    // 主题相关
    public boolean isDarkTheme = false;
    
    // 导航栏相关
    public View navbarView; // 导航栏视图
    /**
     * Stays -1 if the navbar or its layout params are missing; a saved layout height can itself be
     * negative, since MATCH_PARENT is -1 and WRAP_CONTENT is -2.
     */
    public int navbarHeight = -1; // 导航栏原始高度

    // RecyclerView 和焦点管理相关
    public GridLayoutManager layoutManager;

    /**
     * Sets the text color of a view and all its children to match theme.
     */
    public static void applyTextColor(View view, boolean isDarkTheme) {
        // Depth-first walk: a view's own text color is set before its children are visited;
        // EditText and RadioButton are TextView subclasses, so they pass through this branch and
        // get their extra handling here.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            int textColor = isDarkTheme ? Color.WHITE : Color.BLACK;
            textView.setTextColor(textColor);

            // EditText 的 hint 颜色特殊处理
            if (view instanceof EditText) {
                // Alpha 0x99 is 153 of 255, about 0.6, laid over white in dark mode or black in
                // light mode.
                int hintColor = isDarkTheme ? 0x99FFFFFF : 0x99000000; // 60% opacity
                textView.setHintTextColor(hintColor);
            }

            // RadioButton 颜色也需要处理
            if (view instanceof RadioButton) {
                int radioTextColor = isDarkTheme ? Color.WHITE : Color.BLACK;
                textView.setTextColor(radioTextColor);
            }
        }

        // 递归处理子视图
        if (view instanceof ViewGroup) {
            // Only containers recurse; a TextView is not a ViewGroup, so leaves stop after the
            // color step and recursion depth matches the view tree's depth.
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTextColor(viewGroup.getChildAt(i), isDarkTheme);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    public final void init() {
        Log.d("MonitorActivity", "========== 监控中心启动 ==========");

        // 检测主题模式
        isDarkTheme = ThemeHelper.isDarkMode(this);
        Log.d("MonitorActivity", "🌓 当前主题模式: " + (isDarkTheme ? "暗色" : "浅色"));

        // 检查摄像头权限，未授予时请求
        // 使用 Hawk 缓存检查权限状态，避免重复请求
        if (!hasCameraPermission()) {
            // The request is reached only when the live check fails; it may show a rationale
            // dialog or the system prompt, whose answer arrives later in
            // onRequestPermissionsResult under request code 1001.
            if (!hasCameraPermission()) {
                requestCameraPermission();
            }
        }

        // 应用主题资源
        View rootLayout = findViewById(R.id.root_layout);
        // Each themed lookup is null-checked, so a layout without one of these ids only skips that
        // styling.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(isDarkTheme ?
                    R.drawable.bg_apple_style_dark : R.drawable.bg_apple_style);
        }

        // 应用导航栏背景
        View navbar = findViewById(R.id.navbar);
        if (navbar != null) {
            navbar.setBackgroundResource(isDarkTheme ?
                    R.drawable.bg_apple_navbar_dark : R.drawable.bg_apple_navbar);
        }

        // 应用导航栏文字颜色（标题是 TextView）
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setTextColor(isDarkTheme ? Color.WHITE : Color.BLACK);
        }

        // 应用空状态文字颜色
        TextView tvEmptyTitle = (TextView) findViewById(R.id.tv_empty_title);
        if (tvEmptyTitle != null) {
            // In both themes the hint gets less contrast than the title: dark uses 0xFFAAAAAA for
            // the title and the dimmer 0xFF888888 for the hint, light uses 0xFF666666 and the
            // paler 0xFF999999.
            tvEmptyTitle.setTextColor(isDarkTheme ? 0xFFAAAAAA : 0xFF666666);
        }
        
        TextView tvEmptyHint = (TextView) findViewById(R.id.tv_empty_hint);
        if (tvEmptyHint != null) {
            tvEmptyHint.setTextColor(isDarkTheme ? 0xFF888888 : 0xFF999999);
        }

        // 应用按钮背景
        LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setBackgroundResource(isDarkTheme ?
                    R.drawable.btn_apple_circle_tv_dark : R.drawable.btn_apple_circle_tv);
        }

        LinearLayout btnAddCamera = (LinearLayout) findViewById(R.id.btn_add_camera);
        if (btnAddCamera != null) {
            btnAddCamera.setBackgroundResource(isDarkTheme ?
                    R.drawable.btn_apple_circle_tv_dark : R.drawable.btn_apple_circle_tv);
        }

        Log.d("MonitorActivity", "✓ 主题已应用: " + (isDarkTheme ? "暗色" : "浅色"));

        // 保存原始导航栏高度
        navbarView = findViewById(R.id.navbar);
        // The height is read from the layout params, so it is the declared value, not a measured
        // one.
        if (navbarView != null) {
            android.view.ViewGroup.LayoutParams params = navbarView.getLayoutParams();
            if (params != null) {
                navbarHeight = params.height;
                Log.d("MonitorActivity", "✓ 导航栏原始高度已保存: " + navbarHeight);
            }
        }
        
        // 找到视图
        btnBack = (LinearLayout) findViewById(R.id.btn_back);
        // From here on btnBack, btnAddCamera and cameraRecycler are dereferenced without null
        // checks, so the layout must contain these three ids.
        btnAddCamera = (LinearLayout) findViewById(R.id.btn_add_camera);

        // 设置点击事件
        btnBack.setOnClickListener(new IndexedClickListener(0, this));
        btnAddCamera.setOnClickListener(new CaseClickListener(1, this));

        // 配置RecyclerView焦点
        cameraRecycler = (RecyclerView) findViewById(R.id.recycler_cameras);
        emptyView = findViewById(R.id.empty_view);

        // 设置RecyclerView的焦点属性
        cameraRecycler.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // With FOCUS_AFTER_DESCENDANTS and focusability turned off, focus entering the grid goes
        // to its item views, never to the container.
        cameraRecycler.setFocusable(false);
        cameraRecycler.setFocusableInTouchMode(false);

        // 设置焦点导航，确保焦点可以从按钮到列表
        btnBack.setNextFocusRightId(btnAddCamera.getId());
        // Down from either nav button targets the grid by id and the grid passes focus to a child;
        // left and right link the two buttons to each other.
        btnBack.setNextFocusDownId(cameraRecycler.getId());
        btnAddCamera.setNextFocusLeftId(btnBack.getId());
        btnAddCamera.setNextFocusDownId(cameraRecycler.getId());

        // 设置焦点监听器
        NavButtonFocusListener focusListener = new NavButtonFocusListener();
        // A single listener instance handles focus changes for both buttons.
        btnBack.setOnFocusChangeListener(focusListener);
        btnAddCamera.setOnFocusChangeListener(focusListener);

        // 根据屏幕方向确定列数（横屏显示4列，竖屏显示2列）
        int spanCount = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 2;
        // Landscape gives 4 columns and any other orientation 2; for example 6 cameras take 2 rows
        // in landscape and 3 in portrait.
        layoutManager = new GridLayoutManager(this, spanCount);
        cameraRecycler.setLayoutManager(layoutManager);

        // 初始化列表和适配器
        cameraList = new ArrayList();
        // The adapter starts with the still-empty list; the saved cameras arrive below through the
        // same list object.
        cameraAdapter = new CameraAdapter(this, cameraList);

        // 添加适配器监听器
        cameraAdapter.setOnCameraActionListener(new CameraActionHandler(this));

        // backButtonId and focusStateListener are plain fields set after setAdapter, but still
        // inside init before the saved list is loaded, so they are in place before the grid binds
        // any items.
        cameraRecycler.setAdapter(cameraAdapter);

        // 设置适配器的返回按钮ID
        cameraAdapter.backButtonId = btnBack.getId();

        // 设置焦点状态监听器
        cameraAdapter.focusStateListener = new FocusStateHandler(this);

        Log.d("MonitorActivity", "✓ 视图初始化完成，列数: " + spanCount);

        // 加载保存的摄像头列表
        try {
            // A missing key returns the empty default, so a first launch shows the empty state; if
            // Hawk.get throws, the error is logged and the list stays empty as created above.
            List savedCameras = Hawk.get("camera_list", new ArrayList());
            cameraList.clear();
            cameraList.addAll(savedCameras);
            cameraAdapter.notifyDataSetChanged();
            Log.d("MonitorActivity", "✓ 加载了 " + cameraList.size() + " 个摄像头");
        } catch (Exception e) {
            Log.e("MonitorActivity", "加载摄像头列表失败", e);
        }

        // 更新空状态视图
        updateEmptyState();
    }

    /**
     * 检查摄像头权限
     */
    public final boolean hasCameraPermission() {
        // 优先从 Hawk 缓存读取权限状态
        if (Hawk.get("camera_permission_granted", false)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // The cached flag alone never returns true: the live check must agree too, so a
            // permission revoked in system settings falls through to the live branch below.
            Log.d("MonitorActivity", "✓ 摄像头权限已授予（从缓存）");
            return true;
        }
        
        // 如果缓存中没有，则实时检查权限
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) 
            == PackageManager.PERMISSION_GRANTED;
        
        // 将权限状态保存到 Hawk 缓存
        if (granted) {
            // The flag is written on both outcomes, so every call that reaches here resyncs it;
            // after a revocation the first call flips it from true to false.
            Hawk.put("camera_permission_granted", true);
            Log.d("MonitorActivity", "✓ 摄像头权限已授予（已更新缓存）");
        } else {
            Hawk.put("camera_permission_granted", false);
            Log.w("MonitorActivity", "⚠️ 摄像头权限未授予");
        }
        
        return granted;
    }

    /**
     * 加载系统摄像头列表
     */
    public final void loadCameraOptions(RadioGroup radioGroup) {
        if (radioGroup == null) {
            Log.e("MonitorActivity", "RadioGroup为null，无法加载摄像头列表");
            return;
        }

        // 检查摄像头权限
        if (!hasCameraPermission()) {
            // Without permission the group's children are replaced by one tip; a reload after a
            // later grant happens only through pendingRadioGroup in onRequestPermissionsResult.
            Log.w("MonitorActivity", "⚠️ 没有摄像头权限，无法加载摄像头列表");

            // 显示提示信息（根据主题设置颜色）
            TextView tipText = new TextView(this);
            tipText.setText("需要摄像头权限才能使用本地摄像头");
            tipText.setTextColor(isDarkTheme ? 0x99FFFFFF : 0x99000000);
            tipText.setTextSize(14);
            // setPadding takes raw pixels, while setTextSize(14) is in scaled pixels, so the
            // spacing looks smaller on denser screens.
            tipText.setPadding(12, 24, 12, 24);
            radioGroup.removeAllViews();
            radioGroup.addView(tipText);
            return;
        }

        // Cleared before the camera query, so if it throws CameraAccessException the group stays
        // empty and only a toast and a log report it.
        radioGroup.removeAllViews();

        try {
            CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            String[] cameraIds = cameraManager.getCameraIdList();

            Log.d("MonitorActivity", "========== 检测到 " + cameraIds.length + " 个摄像头 ==========");

            if (cameraIds.length == 0) {
                TextView tipText = new TextView(this);
                tipText.setText("未检测到可用摄像头");
                tipText.setTextColor(isDarkTheme ? 0x99FFFFFF : 0x99000000);
                tipText.setTextSize(14);
                tipText.setPadding(12, 24, 12, 24);
                radioGroup.addView(tipText);
                Log.w("MonitorActivity", "⚠️ 设备没有可用摄像头");
                return;
            }

            // 遍历所有摄像头并添加到RadioGroup
            for (int i = 0; i < cameraIds.length; i++) {
                // Each id becomes one RadioButton in the order CameraManager returns; for example
                // id 1 with LENS_FACING_FRONT is labelled 前置摄像头（摄像头1）.
                String cameraId = cameraIds[i];
                CameraCharacteristics characteristics =
                    cameraManager.getCameraCharacteristics(cameraId);

                // 获取摄像头方向
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                String facingText = "未知";
                if (facing != null) {
                    // A null facing, or any value other than front, back or external, keeps the
                    // default label 未知.
                    switch (facing) {
                        case CameraCharacteristics.LENS_FACING_FRONT:
                            facingText = "前置";
                            break;
                        case CameraCharacteristics.LENS_FACING_BACK:
                            facingText = "后置";
                            break;
                        case CameraCharacteristics.LENS_FACING_EXTERNAL:
                            facingText = "外置";
                            break;
                    }
                }

                // 创建RadioButton选项
                RadioButton radioButton = new RadioButton(this);
                // Generated ids keep each option unique within the group, which RadioGroup needs
                // for single selection; the camera id itself travels in the tag.
                radioButton.setId(View.generateViewId());
                radioButton.setText(facingText + "摄像头（摄像头" + cameraId + "）");
                radioButton.setTextColor(isDarkTheme ? Color.WHITE : Color.BLACK);
                radioButton.setTextSize(14);
                radioButton.setPadding(12, 12, 12, 12);

                // 存储摄像头ID
                radioButton.setTag(cameraId);

                // 默认选中第一个
                if (i == 0) {
                    // RadioGroup.addView records a button that is already checked, so the first
                    // camera starts as the selection even though it is checked before being added.
                    radioButton.setChecked(true);
                }

                radioGroup.addView(radioButton);

                Log.d("MonitorActivity", "✓ 添加摄像头选项: " + facingText + " (ID: " + cameraId + ")");
            }
        } catch (CameraAccessException e) {
            Log.e("MonitorActivity", "❌ 获取摄像头列表失败", e);
            Toast.makeText(this, "获取摄像头列表失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求摄像头权限，需要时先弹窗说明
     */
    public final void requestCameraPermission() {
        // 优先从 Hawk 缓存检查权限状态
        if (Hawk.get("camera_permission_granted", false)) {
            // A true cached flag returns without a live check; when it is false,
            // hasCameraPermission does the live check and rewrites the flag.
            Log.d("MonitorActivity", "权限已授予（从缓存），无需再次请求");
            return;
        }
        
        // 检查是否已有权限
        if (hasCameraPermission()) {
            Log.d("MonitorActivity", "已有摄像头权限，无需请求");
            return;
        }

        // The rationale is shown when the user has denied once without blocking further prompts;
        // then the dialog's positive button goes to OpenSettingsClickListener instead of prompting
        // again, and cancel does nothing. Otherwise the system prompt is sent with code 1001,
        // which onRequestPermissionsResult matches.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // 解释为什么需要权限
            new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("需要摄像头权限")
                .setMessage("使用本地摄像头功能需要摄像头权限，请在设置中授予权限。")
                .setPositiveButton("去设置", new OpenSettingsClickListener(this))
                .setNegativeButton("取消", null)
                .show();
        } else {
            // 直接请求权限
            ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, 1001);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 屏幕方向改变时，更新RecyclerView的列数
        int spanCount = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 2;
        // Runs only if the activity handles configuration changes itself, otherwise it is
        // recreated and init picks the columns; the cast relies on the GridLayoutManager set in
        // init.
        GridLayoutManager layoutManager = (GridLayoutManager) cameraRecycler.getLayoutManager();
        // Same 4 or 2 rule as init, applied to the existing manager so the adapter and its items
        // stay in place.
        layoutManager.setSpanCount(spanCount);
        Log.d("MonitorActivity", "✓ 屏幕方向改变，更新列数: " + spanCount);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 清理Dialog
        if (pendingDialog != null && pendingDialog.isShowing()) {
            // A dialog that exists but is hidden is neither dismissed nor cleared here.
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 1001, the one requestCameraPermission sends, is handled; an empty
        // grantResults, as when the request is cancelled, counts as a denial and stores false.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，保存到 Hawk 缓存
                Hawk.put("camera_permission_granted", true);
                Log.d("MonitorActivity", "✓ 摄像头权限已授予（已保存到缓存）");
                Toast.makeText(this, "摄像头权限已授予", Toast.LENGTH_SHORT).show();

                // 如果pendingRadioGroup不为null，重新加载摄像头列表
                if (pendingRadioGroup != null) {
                    // Loaded before the field is nulled, so each stored group is reloaded once per
                    // grant.
                    loadCameraOptions(pendingRadioGroup);
                    pendingRadioGroup = null;
                }
            } else {
                // 权限被拒绝，清除缓存
                Hawk.put("camera_permission_granted", false);
                Log.w("MonitorActivity", "⚠️ 摄像头权限被拒绝（已清除缓存）");
                Toast.makeText(this, "需要摄像头权限才能使用本地摄像头功能", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("MonitorActivity", "MonitorActivity onResume");
    }

    /**
     * 保存摄像头列表到Hawk
     */
    public final void saveCameraList() {
        try {
            Log.d("MonitorActivity", "开始保存摄像头列表...");
            // Writes the whole list under camera_list, the key init reads; the read-back below
            // only logs its size and changes no state.
            Hawk.put("camera_list", cameraList);
            Log.d("MonitorActivity", "✓ 保存了 " + cameraList.size() + " 个摄像头");

            // 验证保存是否成功
            List verifyList = Hawk.get("camera_list", new ArrayList());
            Log.d("MonitorActivity", "验证: 从Hawk读取到 " + verifyList.size() + " 个摄像头");
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers get no signal that saving failed.
            Log.e("MonitorActivity", "❌ 保存摄像头列表失败", e);
        }
    }

    /**
     * 更新空状态视图
     */
    public final void updateEmptyState() {
        Log.d("MonitorActivity", "更新空状态视图，当前列表大小: " + cameraList.size());
        // Within this class only init calls this, after loading; other code that changes
        // cameraList must also call it for the empty view and the grid to follow.
        if (cameraList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            cameraRecycler.setVisibility(View.GONE);
            Log.d("MonitorActivity", "显示空状态视图");
        } else {
            emptyView.setVisibility(View.GONE);
            cameraRecycler.setVisibility(View.VISIBLE);
            Log.d("MonitorActivity", "显示摄像头列表");
        }
    }

}
