/*
 * Lets the user switch six page-visibility flags on or off through checkboxes and writes them back
 * through AppSelectionController. Each flag is an int, and 1 means shown. onCreate builds the
 * views, gets the controller and its config object, and then copies the flags into the checkboxes.
 * The save, reset and test buttons all act on that one config instance: its fields are changed in
 * place and it is handed back through setConfig. Messages passed to showToast go only to the debug
 * log.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AppInfo;
import com.github.tvbox.osc.controller.AppSelectionController;

/**
 * 应用选择设置Activity
 * 用于配置页面应用选择显示状态
 */
public class AppSelectionSettingsActivity extends BaseActivity {
    
    private static final String TAG = "AppSelectionSettings";
    
    private AppSelectionController controller;
    /**
     * Obtained once in initController. loadConfig reads it, while saveConfig and resetConfig
     * overwrite its fields before passing it to setConfig.
     */
    private AppSelectionController.PageVisibilityConfig config;
    
    // UI组件
    private CheckBox cbYysc;
    private CheckBox cbQhzt;
    private CheckBox cbDszb;
    private CheckBox cbYsdb;
    private CheckBox cbFxm;
    private CheckBox cbHyzx;
    private Button btnSave;
    private Button btnReset;
    private Button btnTest;
    
    @Override
    public int getLayoutResID() {
        return R.layout.activity_app_selection_settings;
    }
    
    @Override
    public void init() {
    }
    
    /**
     * 初始化视图
     */
    private void initView() {
        // 设置标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("应用选择设置");
        
        // 初始化CheckBox
        cbYysc = findViewById(R.id.cb_yysc);
        cbQhzt = findViewById(R.id.cb_qhzt);
        cbDszb = findViewById(R.id.cb_dszb);
        cbYsdb = findViewById(R.id.cb_ysdb);
        cbFxm = findViewById(R.id.cb_fxm);
        cbHyzx = findViewById(R.id.cb_hyzx);
        
        // 初始化按钮
        btnSave = findViewById(R.id.btn_save);
        btnReset = findViewById(R.id.btn_reset);
        btnTest = findViewById(R.id.btn_test);
        
        // 设置按钮点击事件
        btnSave.setOnClickListener(v -> saveConfig());
        btnReset.setOnClickListener(v -> resetConfig());
        btnTest.setOnClickListener(v -> testAppSelection());
    }
    
    /**
     * 初始化控制器
     */
    private void initController() {
        controller = new AppSelectionController(this);
        config = controller.getConfig();
    }
    
    /**
     * 加载配置
     */
    private void loadConfig() {
        // Only the exact value 1 checks a box. Any other value, such as 2 or -1, shows as
        // unchecked, and a later save then stores it as 0.
        cbYysc.setChecked(config.xsYysc == 1);
        cbQhzt.setChecked(config.xsQhzt == 1);
        cbDszb.setChecked(config.xsDszb == 1);
        cbYsdb.setChecked(config.xsYsdb == 1);
        cbFxm.setChecked(config.xsFxm == 1);
        cbHyzx.setChecked(config.xsHyzx == 1);
        
        Log.d(TAG, "配置加载完成: " + config.toString());
    }
    
    /**
     * 重置配置
     */
    private void resetConfig() {
        // 清除所有配置
        config.xsYysc = 0;
        config.xsQhzt = 0;
        config.xsDszb = 0;
        config.xsYsdb = 0;
        config.xsFxm = 0;
        config.xsHyzx = 0;
        
        controller.setConfig(config);
        loadConfig(); // 重新加载界面
        
        showToast("配置已重置");
        Log.d(TAG, "配置重置完成");
    }
    
    /**
     * 保存配置
     */
    private void saveConfig() {
        // 从界面收集配置
        config.xsYysc = cbYysc.isChecked() ? 1 : 0;
        config.xsQhzt = cbQhzt.isChecked() ? 1 : 0;
        config.xsDszb = cbDszb.isChecked() ? 1 : 0;
        config.xsYsdb = cbYsdb.isChecked() ? 1 : 0;
        config.xsFxm = cbFxm.isChecked() ? 1 : 0;
        config.xsHyzx = cbHyzx.isChecked() ? 1 : 0;
        
        // 保存配置
        controller.setConfig(config);
        
        showToast("配置保存成功");
        Log.d(TAG, "配置保存完成: " + config.toString());
    }
    
    /**
     * 显示Toast
     */
    private void showToast(String message) {
        // 使用Log代替Toast
        android.util.Log.d(TAG, "Toast: " + message);
    }
    
    /**
     * 启动设置页面
     */
    public static void start(Context context) {
        // Opens this screen with no extras, because the screen reads everything it shows from the
        // controller.
        Intent intent = new Intent(context, AppSelectionSettingsActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_selection_settings);
        
        // Order matters: initView must fill the checkbox fields and initController must set config
        // before loadConfig dereferences both.
        initView();
        initController();
        loadConfig();
    }
    
    /**
     * 测试应用选择功能
     */
    private void testAppSelection() {
        // Opens the controller's dialog with two callbacks. The first receives the chosen AppInfo
        // and logs its label and package name, and the second runs when the selection is reset.
        // Neither callback changes config.
        controller.showAppSelectionDialog("测试应用选择",
                appInfo -> {
                    showToast("选择了应用: " + appInfo.getLabel());
                    Log.d(TAG, "选择了应用: " + appInfo.getLabel() + " (" + appInfo.getPackage_name() + ")");
                },
                () -> {
                    showToast("重置了应用选择");
                    Log.d(TAG, "重置了应用选择");
                });
    }
}
