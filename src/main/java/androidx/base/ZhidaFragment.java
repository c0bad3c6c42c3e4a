package androidx.base;

import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.ZhidaActivity;

/** Settings page "启动设置": opens the shortcut-key and startup screen. */
public class ZhidaFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_zhida;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, ZhidaActivity.class);
    }
}
