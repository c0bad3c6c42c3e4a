package androidx.base;

import android.view.View;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.WallpaperActivity;

/** Settings page "壁纸设置": opens the wallpaper screen. */
public class WallpaperFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_wallpaper;
    }

    @Override
    public void initView(View root) {
        bindActivity(root, R.id.btn_setting_open, WallpaperActivity.class);
    }
}
