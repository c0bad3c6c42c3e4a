package androidx.base;

import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.MonitorActivity;

/** Settings page "监控": opens the camera monitor screen. */
public class MonitorFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_monitor;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, MonitorActivity.class);
    }
}
