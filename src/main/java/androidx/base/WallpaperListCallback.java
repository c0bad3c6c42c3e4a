package androidx.base;

import android.util.Log;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.ReLevelBean;

import java.util.ArrayList;

/**
 * Reply of the vendor API's "level" action (the wallpaper list) asked for by the home screen:
 * the list goes into the wallpaper manager, which shows a wallpaper at once (the next one when
 * rotating, the stored one when fixed) and tells its list observers.
 */
public final class WallpaperListCallback extends TextCallback {
    public final WallpaperApiManager manager;

    public WallpaperListCallback(WallpaperApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        if (!AppUtils.g(response, null)) {
            Log.w("WallpaperManager", "壁纸数据异常");
            return;
        }
        ReLevelBean bean;
        try {
            bean = new Gson().fromJson(SearchPageState.decode(response.a), ReLevelBean.class);
        } catch (Exception e) {
            Log.e("WallpaperManager", "解析壁纸数据失败", e);
            return;
        }
        if (bean == null || bean.code == null || bean.code != 200 || bean.msg == null || bean.msg.isEmpty()) {
            Log.w("WallpaperManager", "壁纸列表为空");
            return;
        }
        manager.wallpaperData = bean;
        if (manager.currentIndex < 0 || manager.currentIndex >= bean.msg.size()) {
            manager.currentIndex = 0;
        }
        Log.d("WallpaperManager", "壁纸数据加载完成，共 " + bean.msg.size() + " 张");
        for (Object observer : new ArrayList<Object>(manager.listObservers)) {
            if (observer instanceof WallpaperApiManager.WallpaperListObserver) {
                ((WallpaperApiManager.WallpaperListObserver) observer).onWallpaperListLoaded(bean);
            }
        }
        if (manager.isRandomMode()) {
            manager.startRotation(true);
        } else {
            int index = com.orhanobut.hawk.Hawk.get(WallpaperApiManager.KEY_SELECTED_INDEX, -1);
            if (index >= 0 && index < bean.msg.size()) {
                manager.currentIndex = index;
                manager.currentUrl = bean.msg.get(index).extend;
                manager.currentUrlChanged = true;
            }
            manager.saveCurrent();
            final String url = manager.currentUrl;
            for (Object listener : new ArrayList<Object>(manager.wallpaperListeners)) {
                if (listener instanceof WallpaperApiManager.WallpaperChangeListener && url != null && !url.isEmpty()) {
                    ((WallpaperApiManager.WallpaperChangeListener) listener).onWallpaperChanged(url);
                }
            }
        }
    }
}
