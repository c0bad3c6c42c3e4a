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
public final class s71 extends TextCallback {
    public final r71 a;

    public s71(r71 manager) {
        this.a = manager;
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
        a.a_3 = bean;
        if (a.b_3 < 0 || a.b_3 >= bean.msg.size()) {
            a.b_3 = 0;
        }
        Log.d("WallpaperManager", "壁纸数据加载完成，共 " + bean.msg.size() + " 张");
        for (Object observer : new ArrayList<Object>(a.s)) {
            if (observer instanceof r71.b) {
                ((r71.b) observer).a(bean);
            }
        }
        if (a.x()) {
            a.y(true);
        } else {
            int index = com.orhanobut.hawk.Hawk.get(r71.KEY_SELECTED_INDEX, -1);
            if (index >= 0 && index < bean.msg.size()) {
                a.b_3 = index;
                a.f = bean.msg.get(index).extend;
                a.g = true;
            }
            a.B();
            final String url = a.f;
            for (Object listener : new ArrayList<Object>(a.e)) {
                if (listener instanceof r71.i && url != null && !url.isEmpty()) {
                    ((r71.i) listener).b(url);
                }
            }
        }
    }
}
