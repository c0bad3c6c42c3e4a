package androidx.base;

import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.api.YecaoApiManager;
import com.jalrezo.home.bean.YecaoCategory;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills YecaoKoulingActivity's category row: a "全部" tab (ALL_CATEGORY_ID) first, then the
 * categories from the API.
 */
public final class CategoriesCallback implements YecaoApiManager.ApiCallback<List<YecaoCategory>> {
    public final YecaoKoulingActivity a;

    public CategoriesCallback(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onSuccess(List<YecaoCategory> result) {
        final ArrayList<YecaoCategory> list = new ArrayList<>();
        YecaoCategory all = new YecaoCategory("全部", null, 0);
        all.id = YecaoKoulingActivity.ALL_CATEGORY_ID;
        list.add(all);
        if (result != null) {
            list.addAll(result);
        }
        a.runOnUiThread(() -> {
            if (a.categoryAdapter != null) {
                a.categoryAdapter.setItems(list);
            }
        });
    }

    @Override
    public final void onError(String error) {
        Log.e("YecaoKoulingActivity", "加载分类失败: " + error);
        a.runOnUiThread(() -> Toast.makeText(a, "加载分类失败: " + error, Toast.LENGTH_SHORT).show());
    }
}
