package androidx.base;

import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.PifuActivity;

/** Settings page "界面风格": opens the skin screen. */
public class PifuFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_pifu;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, PifuActivity.class);
    }
}
