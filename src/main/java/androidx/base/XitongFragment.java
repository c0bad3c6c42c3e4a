package androidx.base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.BackupActivity;
import com.jalrezo.home.ui.activity.PlaySettingsActivity;

/** Settings page "系统设置": play settings, backup and restore, and the system's own settings. */
public class XitongFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_xitong;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, PlaySettingsActivity.class);
        bindActivity(root, R.id.btn_setting_backup, BackupActivity.class);
        bindIntent(root, R.id.btn_setting_system, new Intent(Settings.ACTION_SETTINGS));
    }
}
