package androidx.base;

import android.util.Log;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.ui.activity.HomeActivity;

/** Result of loading the backup sites' configuration (app_jsonb/app_jsonc) for the home screen. */
public final class BackupConfigCallback implements ApiConfig.LoadConfigCallback {
    public final HomeActivity activity;

    public BackupConfigCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        Log.d("HomeActivity", "✓ 备用站配置加载完成，备用数据源数量: " + ApiConfig.get().getSourceBeanListBackup().size());
    }

    @Override
    public void retry() {
    }

    @Override
    public void error(String msg) {
        Log.e("HomeActivity", "备用站配置加载失败: " + msg);
    }
}
