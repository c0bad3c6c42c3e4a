/*
 * Edits the settings for a custom API endpoint (base URL, key, secret and an encryption switch),
 * which are kept in Hawk under four custom_api_* keys. init fills the form from Hawk, and one
 * click handler routes the three buttons. Saving checks the trimmed fields, stores them, passes
 * them to the CustomApiManager singleton and closes the screen with RESULT_OK. Testing passes the
 * unsaved values to the same singleton and fetches a config to report success or failure.
 * Resetting deletes the keys and clears the form.
 */
package com.jalrezo.home.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.talrora.app.R;
import com.jalrezo.home.api.CustomApiManager;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.beanry.InitBean;
import com.orhanobut.hawk.Hawk;

/**
 * The activity is its own click listener, so onClick is the single entry point for all three
 * buttons.
 */
public class ApiConfigActivity extends BaseActivity implements View.OnClickListener {
    
    private static final String TAG = "ApiConfigActivity";
    
    private EditText etApiBaseUrl;
    private EditText etApiKey;
    private EditText etApiSecret;
    private CheckBox cbEncryption;
    private Button btnSave;
    private Button btnTest;
    private Button btnReset;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_api_config;
    }
    
    @Override
    public void init() {
        // initView must run first, because loadCurrentConfig writes into the views it looks up.
        initView();
        loadCurrentConfig();
    }
    
    private void initView() {
        etApiBaseUrl = findViewById(R.id.et_api_base_url);
        etApiKey = findViewById(R.id.et_api_key);
        etApiSecret = findViewById(R.id.et_api_secret);
        cbEncryption = findViewById(R.id.cb_encryption);
        btnSave = findViewById(R.id.btn_save);
        btnTest = findViewById(R.id.btn_test);
        btnReset = findViewById(R.id.btn_reset);
        
        btnSave.setOnClickListener(this);
        btnTest.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }
    
    private void loadCurrentConfig() {
        // 加载当前配置
        String baseUrl = Hawk.get("custom_api_base_url", "");
        String apiKey = Hawk.get("custom_api_key", "");
        String apiSecret = Hawk.get("custom_api_secret", "");
        boolean useEncryption = Hawk.get("custom_api_encryption", false);
        
        etApiBaseUrl.setText(baseUrl);
        etApiKey.setText(apiKey);
        etApiSecret.setText(apiSecret);
        cbEncryption.setChecked(useEncryption);
        
        Log.d(TAG, "加载当前配置: " + baseUrl + ", " + useEncryption);
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches by view id. A click from any other view matches no case and is ignored.
        switch (v.getId()) {
            case R.id.btn_save:
                saveConfig();
                break;
            case R.id.btn_test:
                testConfig();
                break;
            case R.id.btn_reset:
                resetConfig();
                break;
        }
    }
    
    private void saveConfig() {
        // Inputs are trimmed, so a field that holds only spaces counts as empty in the checks
        // below.
        String baseUrl = etApiBaseUrl.getText().toString().trim();
        String apiKey = etApiKey.getText().toString().trim();
        String apiSecret = etApiSecret.getText().toString().trim();
        boolean useEncryption = cbEncryption.isChecked();
        
        // The checks run in the order URL, key, secret and return at the first empty field. At
        // most one Toast is shown, and nothing is stored until all three fields are filled.
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(this, "请输入API服务器地址", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (TextUtils.isEmpty(apiKey)) {
            Toast.makeText(this, "请输入API密钥", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (TextUtils.isEmpty(apiSecret)) {
            Toast.makeText(this, "请输入API秘钥", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 保存配置
        Hawk.put("custom_api_base_url", baseUrl);
        Hawk.put("custom_api_key", apiKey);
        Hawk.put("custom_api_secret", apiSecret);
        Hawk.put("custom_api_encryption", useEncryption);
        
        // 重新初始化API管理器
        CustomApiManager apiManager = CustomApiManager.getInstance();
        apiManager.initApiConfig(baseUrl, apiKey, apiSecret, useEncryption);
        
        Toast.makeText(this, "配置保存成功", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "配置保存成功: " + baseUrl + ", " + useEncryption);
        
        // RESULT_OK tells a caller that started this screen for a result that the settings were
        // saved. The screen then closes.
        setResult(RESULT_OK);
        finish();
    }
    
    private void testConfig() {
        String baseUrl = etApiBaseUrl.getText().toString().trim();
        String apiKey = etApiKey.getText().toString().trim();
        String apiSecret = etApiSecret.getText().toString().trim();
        boolean useEncryption = cbEncryption.isChecked();
        
        // Unlike saveConfig, a single combined check covers all three fields and shows one generic
        // message.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(apiSecret)) {
            Toast.makeText(this, "请先填写完整的配置信息", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 测试API连接
        CustomApiManager apiManager = CustomApiManager.getInstance();
        // The form values are applied to the shared manager but not written to Hawk; only
        // saveConfig stores them.
        apiManager.initApiConfig(baseUrl, apiKey, apiSecret, useEncryption);
        
        Toast.makeText(this, "开始测试连接...", Toast.LENGTH_SHORT).show();
        
        // 尝试获取配置来测试连接
        apiManager.getAppConfig(this, "test", new CustomApiManager.ConfigCallback() {
            @Override
            public void onConfigLoaded(InitBean config) {
                // Both callbacks show their Toast through runOnUiThread, so they work whichever
                // thread the manager calls back on.
                runOnUiThread(() -> {
                    Toast.makeText(ApiConfigActivity.this, "连接测试成功！", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "API连接测试成功");
                });
            }
            
            @Override
            public void onConfigError(String error) {
                runOnUiThread(() -> {
                    Toast.makeText(ApiConfigActivity.this, "连接测试失败: " + error, Toast.LENGTH_LONG).show();
                    Log.e(TAG, "API连接测试失败: " + error);
                });
            }
        });
    }
    
    private void resetConfig() {
        // 重置配置
        Hawk.delete("custom_api_base_url");
        Hawk.delete("custom_api_key");
        Hawk.delete("custom_api_secret");
        Hawk.delete("custom_api_encryption");
        
        // 清空输入框
        etApiBaseUrl.setText("");
        etApiKey.setText("");
        etApiSecret.setText("");
        cbEncryption.setChecked(false);
        
        Toast.makeText(this, "配置已重置", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "配置已重置");
    }
}
