package androidx.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.jalrezo.home.beanry.ReLevelBean;
import com.jalrezo.home.ui.activity.WallpaperActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Click on a wallpaper of the wallpaper screen: makes it the fixed wallpaper (saved under
 * "user_selected_wallpaper_index", which turns random mode off), shows it at once through the
 * wallpaper manager's listeners, and refreshes the grid and the preview.
 */
public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperActivity.WallpaperAdapter adapter;
    public final int position;

    public WallpaperClickListener(WallpaperActivity.WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WallpaperActivity activity = findActivity(v.getContext());
        if (activity == null || activity.wallpaperManager2 == null) {
            return;
        }
        WallpaperApiManager manager = activity.wallpaperManager2;
        ReLevelBean data = manager.wallpaperData;
        if (data == null || data.msg == null || position < 0 || position >= data.msg.size()) {
            return;
        }
        Hawk.put("user_selected_wallpaper_index", position);
        activity.hasUserSelection = true;
        manager.currentIndex = position;
        String localPath = manager.localPath(position);
        String url = localPath != null ? localPath : data.msg.get(position).extend;
        if (AppUtils.isNotEmpty(url)) {
            manager.currentUrl = url;
            manager.currentUrlChanged = true;
            manager.saveCurrent();
            for (WallpaperApiManager.WallpaperChangeListener listener : (ArrayList<WallpaperApiManager.WallpaperChangeListener>) manager.wallpaperListeners) {
                if (listener != null) {
                    listener.onWallpaperChanged(url);
                }
            }
        }
        if (activity.randomSwitch != null && activity.randomSwitch.isChecked()) {
            activity.randomSwitch.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        activity.refreshPreview();
    }

    private static WallpaperActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof WallpaperActivity) {
                return (WallpaperActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
