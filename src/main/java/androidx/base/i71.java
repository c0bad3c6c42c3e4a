package androidx.base;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrezo.home.ui.activity.WallpaperActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Random-wallpaper switch of the wallpaper screen. On: the saved choice is dropped, so the home
 * screen rotates its wallpapers again. Off: the wallpaper shown now becomes the fixed choice.
 */
public final class i71 implements CompoundButton.OnCheckedChangeListener {

    public final WallpaperActivity activity;

    public i71(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Hawk.put("user_selected_wallpaper_index", -1);
            activity.hasUserSelection = false;
            ToastUtils.b("已开启随机壁纸");
        } else if (!activity.hasUserSelection) {
            int current = activity.wallpaperManager2 != null ? activity.wallpaperManager2.currentIndex : 0;
            Hawk.put("user_selected_wallpaper_index", Math.max(current, 0));
            activity.hasUserSelection = true;
            ToastUtils.b("已关闭随机壁纸");
        }
    }
}
