package androidx.base;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * HomeActivity's login callback for the automatic login by device id: once logged in, the
 * device's information is uploaded for the account; a refusal that names a ban goes to the home
 * screen's ban handling (which keeps the ban and shows the banned page).
 */
public final class ChatHelper implements WallpaperApiManager.LoginCallback {
    public final HomeActivity activity;
    public final String identity;

    public ChatHelper(HomeActivity activity, String identity) {
        this.activity = activity;
        this.identity = identity;
    }

    @Override
    public void onLoginSuccess(ReUserBean user) {
        Log.d("HomeActivity", "✅ 自动登录成功: " + identity);
        WallpaperApiManager.getInstance().uploadDeviceInfo(activity);
    }

    @Override
    public void onLoginFailed(String message) {
        Log.w("HomeActivity", "自动登录失败: " + message);
        try {
            HomeActivity.handleBanError(activity, 0, new JSONObject().put("msg", message));
        } catch (JSONException e) {
            Log.e("HomeActivity", "处理登录失败信息出错", e);
        }
    }
}
