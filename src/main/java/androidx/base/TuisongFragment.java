package androidx.base;

import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.TuisongActivity;

/** Settings page "远程推送": opens the remote push screen. */
public class TuisongFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_tuisong;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, TuisongActivity.class);
    }
}
