package androidx.base;

import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.api.YecaoApiManager;
import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

import java.util.List;

/**
 * Keeps the full app list of YecaoKoulingActivity (allApps, used for local filtering) and shows it.
 */
public final class AllAppsCallback implements YecaoApiManager.ApiCallback<List<YecaoApp>> {
    public final YecaoKoulingActivity a;

    public AllAppsCallback(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onSuccess(List<YecaoApp> result) {
        a.runOnUiThread(() -> {
            a.allApps.clear();
            if (result != null) {
                a.allApps.addAll(result);
            }
            if (a.appAdapter != null) {
                a.appAdapter.setApps(a.allApps);
            }
        });
    }

    @Override
    public final void onError(String error) {
        Log.e("YecaoKoulingActivity", "加载应用失败: " + error);
        a.runOnUiThread(() -> Toast.makeText(a, "加载应用失败: " + error, Toast.LENGTH_SHORT).show());
    }
}
